package com.selvovel.u2market.filterdata;

import static com.selvovel.ownerrent.AppTestSupport.last;
import static com.selvovel.commonmodules.brand.VechileModelActivityTest.pick;
import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selvovel.commonmodules.R;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.commonmodules.brand.BrandFilterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;



/**
 * Brand and series choice from the market list's brand tab: the brand screen loads the brands and
 * the chosen brand's series from the stand-in server, the chosen series goes back to the list,
 * and the list asks for that brand and series and shows the series' 3 cars.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketBrandFilterTest {

    @Test
    public void chosenSeriesGoesBackToTheList() throws Exception {
        MarketFragment fragment = MarketListTest.openMarket();
        SearchResultContract.SearchResultView presenter = MarketListTest.presenterOf(fragment);
        BrandFilterActivity brands = MarketListTest.opens(fragment, com.selvovel.u2market.R.id.llBrand2, BrandFilterActivity.class);
        pick(brands, "宝马", "宝马3系");
        assertTrue(brands.isFinishing());
        ShadowActivity shadow = shadowOf(brands);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("1", ((Brand) result.getParcelableExtra("brand")).getBrandid());
        assertEquals("101", ((Serie) result.getParcelableExtra("serie")).getSerieid());

        shadowOf(fragment.getActivity()).receiveResult(brands.getIntent(), Activity.RESULT_OK, result);
        await(() -> !presenter.isLoading() && "1".equals(last("/search/view/").get("brandid")));
        assertEquals("101", last("/search/view/").get("serieid"));
        assertEquals(3, presenter.getCarList().size());
        for (com.selvovel.modules.bean.SearchViewListData car : presenter.getCarList()) {
            assertEquals("宝马3系", car.getSeriesname());
        }
    }
}
