package com.selvovel.u2market.filterdata;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovel.commonmodules.city.ChooseCityActivity;
import com.selvovel.commonmodules.city.bean.CityView;
import com.selvovel.commonmodules.router.impl.CommonModuleImpl;
import com.selvovel.u2market.R;
import com.selvovel.u2market.filter2.FilterHelper;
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
 * City choice from the market list's city button: the city screen lists the open cities from the
 * stand-in server by letter, a tapped city becomes the current city, and the list asks again for
 * that city.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketCityChoiceTest {

    @Test
    public void tappedCityBecomesTheListsCity() throws Exception {
        AppGlobals.filterBean = FilterHelper.createFilterBean(RuntimeEnvironment.getApplication(), "");
        CityView beijing = new CityView();
        beijing.setCityid("201");
        beijing.setSearch_cityid("201");
        beijing.setCityname("北京");
        CommonModuleImpl.getModule().saveCity(RuntimeEnvironment.getApplication(), beijing);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MarketFragment fragment = MarketListTest.openMarket(host);
        final SearchResultContract.SearchResultView presenter = MarketListTest.presenterOf(fragment);

        fragment.getView().findViewById(R.id.btChooseCity).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(ChooseCityActivity.class.getName(), asked.intent.getComponent().getClassName());

        ChooseCityActivity cities = Robolectric.buildActivity(ChooseCityActivity.class, asked.intent).setup().get();
        final ListView list = cities.findViewById(R.id.lvCityList);
        // header (location), then per letter a title row and a grid row: B, C, G, S
        await(() -> list.getAdapter().getCount() >= 1 + 8);
        int shanghaiRow = -1;
        for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
            if (list.getAdapter().getItemViewType(i) == 1
                    && "S".equals(((com.selvovel.commonmodules.city.bean.CityPackage) list.getAdapter().getItem(i)).getCityTitle())) {
                shanghaiRow = i;
            }
        }
        assertTrue(shanghaiRow > 0);
        View row = list.getAdapter().getView(shanghaiRow, null, list);
        GridView grid = row.findViewById(R.id.gvCity);
        int shanghai = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("上海".equals(((CityView) grid.getAdapter().getItem(i)).getCityname())) {
                shanghai = i;
            }
        }
        shadowOf(grid).performItemClick(shanghai);
        assertTrue(cities.isFinishing());
        assertEquals("202", AppGlobals.currentCity.getSearch_cityid());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());

        shadowOf(host).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("上海", ((TextView) fragment.getView().findViewById(R.id.btChooseCity)).getText().toString());
        await(() -> {
            List<Map<String, String>> sent = ApiServer.sent("/search/view/");
            return !presenter.isLoading() && "202".equals(sent.get(sent.size() - 1).get("search_cityid"));
        });
    }
}
