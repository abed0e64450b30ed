package com.selvovel.dbm.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.BrandFiltedEntity;
import com.selvovel.dbm.ui.activity.NewcarBrandFilterActivity;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The find-car tab: it opens on the new-car list (first page of the series from the server) and
 * a tap on the switch's "used cars" side turns it to the used-car market; a brand picked on the
 * new-car side before the market was ever shown filters the new cars.
 */
@RunWith(RobolectricTestRunner.class)
// by name: the brand case runs first, before the market (shown by the other case) sets its filters
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NewFindCarFragmentTest {

    @Test
    public void newCarsThenTheUsedCarMarket() throws Exception {
        AppTestSupport.wifi();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        final NewFindCarFragment tab = new NewFindCarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(AppTestSupport.shows(host, "宝马3系"));
        assertTrue(shown(tab, NewCarFragment.class));

        tab.uiSwitch.getChildAt(0).performClick();  // 二手车
        assertTrue(AppTestSupport.waitFor(() -> shown(tab, com.selvovel.dbm.usedcar.fragment.MarketFragment.class)));
    }

    @Test
    public void aBrandPickedOnTheNewCarSideFirstFiltersTheNewCars() throws Exception {
        AppTestSupport.wifi();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        final NewFindCarFragment tab = new NewFindCarFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        assertTrue(AppTestSupport.shows(host, "宝马3系"));

        // the new-car sort bar's brand tab; the used-car market has not been shown yet
        NewCarFragment newCars = (NewCarFragment) tab.fragments.get(0);
        ((ViewGroup) newCars.getView().findViewById(R.id.vl)).getChildAt(1).performClick();
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(NewcarBrandFilterActivity.class.getName(), picker.getComponent().getClassName());
        BrandFiltedEntity brand = new BrandFiltedEntity();
        brand.pinPaiId = "1";
        brand.pinPaiTxt = "宝马";
        brand.chexiId = "0";
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("brand", brand));

        assertTrue(AppTestSupport.waitFor(() -> "1".equals(lastSearch().get("brand_id"))));
        assertTrue(AppTestSupport.texts(newCars.getView().findViewById(R.id.vl)).contains("宝马"));
    }

    private static Map<String, String> lastSearch() {
        List<Map<String, String>> sent = ApiServer.sent("/dbm/newcar/search");
        return sent.isEmpty() ? java.util.Collections.<String, String>emptyMap() : sent.get(sent.size() - 1);
    }

    private static boolean shown(NewFindCarFragment tab, Class<?> cls) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }
}
