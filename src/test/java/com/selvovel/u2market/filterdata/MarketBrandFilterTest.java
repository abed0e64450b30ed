package com.selvovel.u2market.filterdata;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.selvovel.commonmodules.R;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.commonmodules.brand.BrandFilterActivity;
import com.selvovel.u2market.state.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Brand and series choice from the market list's brand tab: the brand screen loads the brands and
 * the chosen brand's series from the stand-in server, the chosen series goes back to the list,
 * and the list asks for that brand and series and shows the series' 3 cars.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketBrandFilterTest {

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
    public void chosenSeriesGoesBackToTheList() throws Exception {
        AppGlobals.filterBean = FilterHelper.createFilterBean(RuntimeEnvironment.getApplication(), "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketFragment fragment = MarketListTest.openMarket(host);
        final SearchResultContract.SearchResultView presenter = MarketListTest.presenterOf(fragment);

        fragment.getView().findViewById(com.selvovel.u2market.R.id.llBrand2).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(BrandFilterActivity.class.getName(), asked.intent.getComponent().getClassName());

        BrandFilterActivity brands = Robolectric.buildActivity(BrandFilterActivity.class, asked.intent).setup().get();
        final ListView brandList = brands.findViewById(R.id.lvCommonBrand);
        await(() -> rowOf(brandList, "宝马") > 0);
        int row = rowOf(brandList, "宝马");
        shadowOf(brandList).performItemClick(row);

        final ListView serieList = brands.findViewById(R.id.lvSerie);
        await(() -> serieList.getAdapter() != null && rowOf(serieList, "宝马3系") >= 0);
        shadowOf(serieList).performItemClick(rowOf(serieList, "宝马3系"));
        assertTrue(brands.isFinishing());
        ShadowActivity shadow = shadowOf(brands);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("1", ((Brand) result.getParcelableExtra("brand")).getBrandid());
        assertEquals("101", ((Serie) result.getParcelableExtra("serie")).getSerieid());

        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, result);
        await(() -> {
            List<Map<String, String>> sent = ApiServer.sent("/search/view/");
            return !presenter.isLoading() && !sent.isEmpty() && "1".equals(sent.get(sent.size() - 1).get("brandid"));
        });
        List<Map<String, String>> sent = ApiServer.sent("/search/view/");
        assertEquals("101", sent.get(sent.size() - 1).get("serieid"));
        assertEquals(3, presenter.getCarList().size());
        for (com.selvovel.modules.bean.SearchViewListData car : presenter.getCarList()) {
            assertEquals("宝马3系", car.getSeriesname());
        }
    }
}
