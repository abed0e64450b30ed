package com.selvovel.dbm.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The find-car tab: it opens on the new-car list (first page of the series from the server) and
 * a tap on the switch's "used cars" side turns it to the used-car market.
 */
@RunWith(RobolectricTestRunner.class)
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

    private static boolean shown(NewFindCarFragment tab, Class<?> cls) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && !f.isHidden()) {
                return true;
            }
        }
        return false;
    }
}
