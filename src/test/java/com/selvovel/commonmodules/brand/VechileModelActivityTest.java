/*
 * Tests VechileModelActivity with two inputs: a hand-built Serie put in the intent, and a serie
 * reached through BrandFilterActivity from the server's data. The hand-built Serie has models
 * grouped by year plus displacement and gearbox lists. The list adapter flattens each year into a
 * header row followed by its models. A click on a model row finishes with result code 1 and the
 * chosen ids and names. The popup opened from ll_popup_sort narrows that flattened list by gearbox
 * or by displacement. pick and rowOf are shared helpers that drive the brand screen's two lists by
 * name.
 */
package com.selvovel.commonmodules.brand;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.commonmodules.R;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.GearBox;
import com.selvovel.commonmodules.brand.bean.ModelBean;
import com.selvovel.commonmodules.brand.bean.ModelList;
import com.selvovel.commonmodules.brand.bean.Serie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Choosing a model ("车款选择"): the serie's models are listed by year, a year header does nothing,
 * a model goes back with result code 1, and the gearbox filter narrows the list. From the seller's
 * brand screen the serie comes from the stand-in server, whose displacements the filter reads
 * (宝马3系: a 1.5T and a 2.0T).
 */
@RunWith(RobolectricTestRunner.class)
public class VechileModelActivityTest {

    /**
     * Fields without setters are set by reflection. gearbox holds the id that the GearBox entries
     * use ("1", "2"), not its label.
     */
    private static ModelBean model(String id, String name, String gearbox, String displacement) {
        ModelBean m = new ModelBean();
        ReflectionHelpers.setField(m, "modelid", id);
        m.setModelname(name);
        ReflectionHelpers.setField(m, "gearbox", gearbox);
        ReflectionHelpers.setField(m, "displacement", displacement);
        return m;
    }

    private static Intent intent() {
        Brand brand = new Brand();
        brand.setBrandid("12");
        brand.setBrandname("大众");
        Serie serie = new Serie();
        serie.setSerieid("345");
        serie.setSeriename("速腾");
        // There are three year groups; the empty 2017 group checks that a year with no models adds
        // no header row.
        ReflectionHelpers.setField(serie, "model", new ArrayList<>(Arrays.asList(
                new ModelList("2019款", new ArrayList<>(Arrays.asList(
                        model("1001", "2019款 1.4T 自动舒适型", "1", "1.4T"),
                        model("1002", "2019款 1.6L 手动时尚型", "2", "1.6L")))),
                new ModelList("2018款", new ArrayList<>(Arrays.asList(
                        model("1003", "2018款 1.4T 自动豪华型", "1", "1.4T")))),
                new ModelList("2017款", new ArrayList<ModelBean>()))));
        ReflectionHelpers.setField(serie, "displacement_list", new ArrayList<>(Arrays.asList("1.4T", "1.6L")));
        ReflectionHelpers.setField(serie, "gearbox_list", new ArrayList<>(Arrays.asList(new GearBox("1", "自动"), new GearBox("2", "手动"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VechileModelActivity.class);
        // Brand and serie travel as extras, and their ids and names come back in the result next
        // to the chosen model.
        intent.putExtra("brand", brand);
        intent.putExtra("serie", serie);
        return intent;
    }

    @Test
    public void pickingAModelReturnsItToTheCaller() {
        VechileModelActivity activity = Robolectric.buildActivity(VechileModelActivity.class, intent()).setup().get();
        ListView list = activity.findViewById(R.id.lvCarModel);
        assertEquals("选择车型", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // 2019 header + 2 models, 2018 header + 1 model; the empty 2017 group shows nothing
        assertEquals(5, list.getAdapter().getCount());

        // Row 0 is the 2019 header, so clicking it must leave the screen open.
        shadowOf(list).performItemClick(0); // a year header
        assertFalse(activity.isFinishing());

        // Rows run: header, 1001, 1002, header, 1003. Row 2 is therefore model 1002.
        shadowOf(list).performItemClick(2);
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(1, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("1002", result.getStringExtra("model_id"));
        assertEquals("2019款 1.6L 手动时尚型", result.getStringExtra("model_name"));
        assertEquals("345", result.getStringExtra("serie_id"));
        assertEquals("速腾", result.getStringExtra("serie_name"));
        assertEquals("12", result.getStringExtra("brand_id"));
        assertEquals("大众", result.getStringExtra("brand_name"));
    }

    @Test
    public void gearboxFilterKeepsOnlyMatchingModels() {
        VechileModelActivity activity = Robolectric.buildActivity(VechileModelActivity.class, intent()).setup().get();
        // The filter opens a PopupWindow, fetched as the application's latest popup.
        activity.findViewById(R.id.ll_popup_sort).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View automatic = popup.getContentView().findViewById(R.id.rb_gearbox);
        assertEquals(View.VISIBLE, automatic.getVisibility());
        // Choosing automatic (gearbox "1") keeps 1001 and 1003 with their headers, so the 5 rows
        // become 4.
        automatic.performClick();

        ListView list = activity.findViewById(R.id.lvCarModel);
        // 2019 header + 1.4T automatic, 2018 header + 1.4T automatic
        assertEquals(4, list.getAdapter().getCount());
        TextView gearbox = activity.findViewById(R.id.tv_gearbox);
        assertEquals("自动", gearbox.getText().toString());
        assertEquals(View.VISIBLE, gearbox.getVisibility());
    }

    /** Taps the brand in the brand screen's list once it shows (its series menu opens over the side bar), then its series. */
    public static void pick(BrandFilterActivity brands, String brand, String serie) throws Exception {
        // The brand list loads from the server, so await polls until the brand appears. A match at
        // row 0 does not count here.
        ListView brandList = brands.findViewById(R.id.lvCommonBrand);
        await(() -> rowOf(brandList, brand) > 0);
        shadowOf(brandList).performItemClick(rowOf(brandList, brand));
        // Opening a brand's series menu hides the side bar; the later drag test shows it coming
        // back when the menu closes.
        assertEquals(View.GONE, brands.findViewById(R.id.sidebar).getVisibility());
        ListView serieList = brands.findViewById(R.id.lvSerie);
        // The series list only has an adapter once the brand's series arrive, so both conditions
        // are awaited.
        await(() -> serieList.getAdapter() != null && rowOf(serieList, serie) >= 0);
        shadowOf(serieList).performItemClick(rowOf(serieList, serie));
    }

    /**
     * Scans every row and matches either a Brand by brand name or a Serie by serie name. It
     * returns the first match, or -1 when nothing matches, including on an empty adapter.
     */
    private static int rowOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Brand && name.equals(((Brand) item).getBrandname())
                    || item instanceof Serie && name.equals(((Serie) item).getSeriename())) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void serverSerieFiltersByDisplacement() throws Exception {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BrandFilterActivity.class);
        // With origin c2b_seller_car, picking a serie starts VechileModelActivity for a result, as
        // the next lines check.
        start.putExtra("origin", "c2b_seller_car");
        BrandFilterActivity brands = Robolectric.buildActivity(BrandFilterActivity.class, start).setup().get();
        pick(brands, "宝马", "宝马3系");
        Intent models = shadowOf(brands).getNextStartedActivityForResult().intent;
        assertEquals(VechileModelActivity.class.getName(), models.getComponent().getClassName());
        // a drag of the brand list closes the series menu
        ListView brandList = brands.findViewById(R.id.lvCommonBrand);
        // Sends a DOWN at y 10 and then MOVEs to 60 and 120, a 110 px drag on the brand list.
        for (int y : new int[]{10, 60, 120}) {
            brandList.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 10 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        assertEquals(View.VISIBLE, brands.findViewById(R.id.sidebar).getVisibility());

        // The screen is built from the intent the brand screen started, so it carries the server's
        // 宝马3系.
        VechileModelActivity activity = Robolectric.buildActivity(VechileModelActivity.class, models).setup().get();
        ListView list = activity.findViewById(R.id.lvCarModel);
        assertEquals(3, list.getAdapter().getCount()); // 2021款, 1.5T, 2.0T
        activity.findViewById(R.id.ll_popup_sort).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView volumes = popup.getContentView().findViewById(R.id.recycle_ov);
        // The displacement RecyclerView is measured and laid out by hand at 480 by 100, so its
        // item views exist for getChildAt.
        volumes.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        volumes.layout(0, 0, 480, 100);
        assertEquals("2.0T", ((TextView) volumes.getChildAt(1).findViewById(R.id.rb_Gearbox)).getText().toString());
        // Picking 2.0T leaves the 2021款 header and one model, so the 3 rows become 2 and row 1 is
        // model 3002.
        volumes.getChildAt(1).performClick();
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        assertEquals("3002", shadowOf(activity).getResultIntent().getStringExtra("model_id"));
    }
}
