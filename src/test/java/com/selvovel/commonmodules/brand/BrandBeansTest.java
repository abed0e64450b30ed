package com.selvovel.commonmodules.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.selvovel.commonmodules.brand.adapter.PinnedBrandAdapter;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.GearBox;
import com.selvovel.commonmodules.brand.bean.ModelBean;
import com.selvovel.commonmodules.brand.bean.ModelList;
import com.selvovel.commonmodules.brand.bean.Serie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The brand and serie handed between the brand pages survive parcelling, and the brand list
 * answers a position it does not hold with the "不限品牌" brand.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandBeansTest {

    @Test
    public void serieWithModelsSurvivesParcel() {
        ModelBean model = new ModelBean();
        model.setModelid("9");
        model.setModelname("2020款");
        model.setGearbox("1");
        model.setDisplacement("2.0T");
        Serie serie = new Serie();
        serie.setSerieid("7");
        serie.setSeriename("帕萨特");
        serie.setSeries_type("1");
        serie.setModel(new ArrayList<>(Arrays.asList(new ModelList("2020款", new ArrayList<>(Arrays.asList(model))))));
        serie.setDisplacement_list(new ArrayList<>(Arrays.asList("2.0T")));
        serie.setGearbox_list(new ArrayList<>(Arrays.asList(new GearBox("1", "自动"))));

        Parcel parcel = Parcel.obtain();
        serie.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Serie copy = Serie.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("7", copy.getSerieid());
        assertEquals("帕萨特", copy.getSeriename());
        assertEquals("1", copy.getSeries_type());
        assertEquals("2020款", copy.getModel().get(0).getYear());
        assertEquals("2.0T", copy.getModel().get(0).getModellist().get(0).getDisplacement());
        assertEquals("自动", copy.getGearbox_list().get(0).getName());
        assertEquals("2.0T", copy.getDisplacement_list().get(0));
    }

    @Test
    public void brandListFallsBackToAnyBrand() {
        Brand title = new Brand();
        title.itemType = 0;
        title.setBrandename("A");
        Brand audi = new Brand();
        audi.setBrandid("1");
        audi.setBrandname("奥迪");
        PinnedBrandAdapter adapter = new PinnedBrandAdapter(new ArrayList<>(Arrays.asList(title, audi)),
                RuntimeEnvironment.getApplication());

        assertFalse(adapter.isEnabled(0));
        assertTrue(adapter.isEnabled(1));
        assertEquals("奥迪", adapter.getBrand(1).getBrandname());
        Brand any = adapter.getBrand(5);
        assertEquals("0", any.getBrandid());
        assertEquals("不限品牌", any.getBrandname());
    }
}
