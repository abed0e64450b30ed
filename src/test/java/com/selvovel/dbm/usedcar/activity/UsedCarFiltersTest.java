package com.selvovel.dbm.usedcar.activity;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.model.UsedAdvanceEvent;
import com.selvovel.dbm.model.entity.response.serie_view.Serie;
import com.selvovel.dbm.usedcar.adapter.BrandAdapter;
import com.selvovel.dbm.usedcar.adapter.SerieAdapter2;
import com.selvovel.dbm.usedcar.bean.UsedBrandEvent;
import com.selvovel.dbm.usedcar.utils.CarFilterUtils;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import butterknife.internal.DebouncingOnClickListener;
import rx.Subscription;
import rx.functions.Action1;

/**
 * The market's filters: the brand screen (opened by the sort bar) loads hot brands and the
 * letter list, a brand opens its series, and a series goes back to the market on RxBus and into
 * the market's filter; the advanced filter shows the server's count for the current conditions,
 * asks again when a colour or a body type comes back from their pickers, and confirms; each body
 * type (the type grid's and the picker's) has its own code and counts the cars of its own category.
 */
@RunWith(RobolectricTestRunner.class)
public class UsedCarFiltersTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        // ButterKnife's click guard is static; an earlier test may have left it closed
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // as the market list starts: every filter on no limit
        CarFilterUtils.createFilter(RuntimeEnvironment.getApplication());
    }

    /** The advanced filter as the sort bar opens it, once it counts 北京's 24 cars. */
    private static AdvancedFilterActivity openAdvanced() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvancedFilterActivity.class).putExtra("origin", "SORTBAR_TO_ADVANCE_FILTER");
        AdvancedFilterActivity activity = Robolectric.buildActivity(AdvancedFilterActivity.class, intent).setup().get();
        await(() -> "查看24辆车".equals(((TextView) activity.findViewById(R.id.r0)).getText().toString()));
        return activity;
    }

    /** The category picker opened from the filter, and its row's type given back to it. */
    private static void pickType(AdvancedFilterActivity activity, int row) {
        ShadowActivity shadow = shadowOf((Activity) activity);
        activity.findViewById(R.id.a0y).performClick();
        Intent typeIntent = shadow.getNextStartedActivityForResult().intent;
        CategoryFilterActivity type = Robolectric.buildActivity(CategoryFilterActivity.class, typeIntent).setup().get();
        ((ListView) type.findViewById(R.id.gc)).performItemClick(null, row, row);
        shadow.receiveResult(typeIntent, Activity.RESULT_OK, shadowOf((Activity) type).getResultIntent());
    }

    @Test
    public void seriesPickedFromTheSortBarGoesToTheMarket() throws Exception {
        final List<UsedBrandEvent> events = new ArrayList<>();
        Subscription sub = RxBus.getInstance().toObservable(UsedBrandEvent.class).subscribe(new Action1<UsedBrandEvent>() {
            @Override
            public void call(UsedBrandEvent e) {
                events.add(e);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandFilterActivity.class).putExtra("origin", "SORTBAR_TO_BRAND");
        BrandFilterActivity activity = Robolectric.buildActivity(BrandFilterActivity.class, intent).setup().get();
        final ListView brands = (ListView) activity.findViewById(R.id.e_);
        final GridView hot = (GridView) activity.findViewById(R.id.aak);
        await(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 4 && brands.getAdapter().getCount() > 6);

        BrandAdapter brandAdapter = (BrandAdapter) ((android.widget.HeaderViewListAdapter) brands.getAdapter()).getWrappedAdapter();
        int row = 0;
        while (brandAdapter.getBrand(row).itemType != 1 || "0".equals(brandAdapter.getBrand(row).getBrandid())) {
            row++;
        }
        final String brandId = brandAdapter.getBrand(row).getBrandid();
        brands.performItemClick(null, row + 1, 0);

        final ListView series = (ListView) activity.findViewById(R.id.ot);
        await(() -> series.getAdapter() != null && series.getAdapter().getCount() > 3);
        assertEquals(brandId, last("/dbm/u2/brand/series").get("brandid"));
        SerieAdapter2 serieAdapter = (SerieAdapter2) series.getAdapter();
        int s = 2;
        while (serieAdapter.getSerie(s).getItemType() != 2) {
            s++;
        }
        Serie picked = serieAdapter.getSerie(s);
        series.performItemClick(null, s, 0);
        sub.unsubscribe();

        assertEquals(1, events.size());
        assertEquals("SORTBAR_TO_BRAND", events.get(0).origin);
        assertEquals(brandId, events.get(0).brand.getBrandid());
        assertEquals(picked.getSerieid(), events.get(0).serie.getSerieid());
        assertEquals(brandId, AppState.globalFilter.pin_pai.getId());
        assertEquals(picked.getSerieid(), AppState.globalFilter.che_xi.getId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoHotBrandsTheTappedBrandOpensItsSeries() throws Exception {
        ApiServer.use("/dbm/u2/brand/hot", "none");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandFilterActivity.class).putExtra("origin", "SORTBAR_TO_BRAND");
        BrandFilterActivity activity = Robolectric.buildActivity(BrandFilterActivity.class, intent).setup().get();
        final ListView brands = (ListView) activity.findViewById(R.id.e_);
        // the empty hot list takes the hot-brand header out of the list
        await(() -> brands.getHeaderViewsCount() == 0 && brands.getAdapter().getCount() > 6);

        BrandAdapter brandAdapter = (BrandAdapter) ((android.widget.HeaderViewListAdapter) brands.getAdapter()).getWrappedAdapter();
        int row = 0;
        while (brandAdapter.getBrand(row).itemType != 1 || "0".equals(brandAdapter.getBrand(row).getBrandid())) {
            row++;
        }
        final String brandId = brandAdapter.getBrand(row).getBrandid();
        brands.performItemClick(null, row, 0);
        await(() -> !ApiServer.sent("/dbm/u2/brand/series").isEmpty());
        assertEquals(brandId, last("/dbm/u2/brand/series").get("brandid"));
    }

    @Test
    public void advancedFilterCountsColourAndBodyTypeAndConfirms() throws Exception {
        AdvancedFilterActivity activity = openAdvanced();
        TextView count = (TextView) activity.findViewById(R.id.r0);
        assertEquals(1, ApiServer.posted("/dbm/u2/search/count").size());
        assertEquals("1", last("/dbm/u2/search/count").get("onlycount"));
        assertEquals("201", last("/dbm/u2/search/count").get("search_cityid"));

        // colour: the picker opens, 白色 (id 4) comes back and is counted
        ShadowActivity shadow = shadowOf((Activity) activity);
        activity.findViewById(R.id.fa).performClick();
        Intent colourIntent = shadow.getNextStartedActivityForResult().intent;
        assertEquals(ColorFilterActivity.class.getName(), colourIntent.getComponent().getClassName());
        ColorFilterActivity colour = Robolectric.buildActivity(ColorFilterActivity.class, colourIntent).setup().get();
        GridView colours = (GridView) colour.findViewById(R.id.ee);
        assertEquals("白色", ((TextView) colours.getChildAt(3)).getText().toString());
        colours.performItemClick(colours.getChildAt(3), 3, 3);
        ShadowActivity colourShadow = shadowOf((Activity) colour);
        assertEquals(Activity.RESULT_OK, colourShadow.getResultCode());
        shadow.receiveResult(colourIntent, Activity.RESULT_OK, colourShadow.getResultIntent());
        await(() -> ApiServer.posted("/dbm/u2/search/count").size() == 2);
        assertEquals("4", last("/dbm/u2/search/count").get("color"));
        // the white cars of 北京: 80002, 80007, 80012, 80014, 80019, 80024 (records/cars.json)
        await(() -> "查看6辆车".equals(count.getText().toString()));

        // body type: SUV from the category picker comes back and is counted with the colour
        pickType(activity, 10);
        await(() -> ApiServer.posted("/dbm/u2/search/count").size() == 3);
        assertEquals(AppState.advanceFilter.lei_bie.getId(), last("/dbm/u2/search/count").get("category"));
        assertFalse("0".equals(AppState.advanceFilter.lei_bie.getId()));
        assertEquals("4", last("/dbm/u2/search/count").get("color"));
        // of the white cars 80002, 80014 (宝马X1) and 80012, 80024 (奇骏) are SUVs
        assertEquals("8", last("/dbm/u2/search/count").get("category"));
        await(() -> "查看4辆车".equals(count.getText().toString()));

        // confirm: the market hears it and the screen closes with RESULT_OK
        final List<UsedAdvanceEvent> events = new ArrayList<>();
        Subscription sub = RxBus.getInstance().toObservable(UsedAdvanceEvent.class).subscribe(new Action1<UsedAdvanceEvent>() {
            @Override
            public void call(UsedAdvanceEvent e) {
                events.add(e);
            }
        });
        activity.findViewById(R.id.r0).performClick();
        sub.unsubscribe();
        assertEquals(1, events.size());
        assertEquals("SORTBAR_TO_ADVANCE_FILTER", events.get(0).origin);
        assertFalse(events.get(0).isBackPressed);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachBodyTypeCountsItsOwnCars() throws Exception {
        AdvancedFilterActivity activity = openAdvanced();
        TextView count = (TextView) activity.findViewById(R.id.r0);

        // the type grid's 面包车 (code 4): 北京 has no van
        ((GridView) activity.findViewById(R.id.a10)).performItemClick(null, 5, 5);
        await(() -> "4".equals(last("/dbm/u2/search/count").get("category")));
        await(() -> "查看0辆车".equals(count.getText().toString()));

        // 中型车 from the category picker has a code of its own: the 10 mid-size cars of 北京 (records/cars.json category 4)
        pickType(activity, 6);
        await(() -> "5".equals(last("/dbm/u2/search/count").get("category")));
        await(() -> "查看10辆车".equals(count.getText().toString()));
    }

    @Test
    public void advancedFilterCountsTheFuelPicked() throws Exception {
        AdvancedFilterActivity activity = openAdvanced();
        TextView count = (TextView) activity.findViewById(R.id.r0);

        // the fuel menu: 油电混合 (fuel 4) below ★, 不限 and its section row, 汽油, 柴油 and 电动
        activity.findViewById(R.id.f9).performClick();
        ListView menu = (ListView) activity.findViewById(R.id.a0x);
        menu.performItemClick(null, 6, 6);
        await(() -> "4".equals(last("/dbm/u2/search/count").get("fueltype")));
        // the hybrids of 北京: 80008 and 80020 (records/cars.json)
        await(() -> "查看2辆车".equals(count.getText().toString()));
    }
}
