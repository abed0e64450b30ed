package com.selvovel.u2market.checker_info;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.selvovel.modules.bean.CheckVehicleListBean;
import com.selvovel.modules.bean.CheckerInfoBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import apiserver.ApiServer;

/**
 * The inspector page: the profile loads with the counts of the inspector's cars (张师傅: 21 passed,
 * 3 refused), and the passed-cars list is asked page by page with list_type 16 (10 a page, the
 * third page holds the last one; the refused list goes without it).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckerInfoPresenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    static class RecordingView implements CheckerInfoContract.View2 {
        CheckerInfoBean info;
        CheckVehicleListBean list;
        int page;
        boolean error;

        @Override public void onValue(CheckerInfoContract.Presenter value) { }
        @Override public void showVehicleList(CheckVehicleListBean bean, int pageIndex) { list = bean; page = pageIndex; }
        @Override public void showCheckerInfo(CheckerInfoBean bean) { info = bean; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showError() { error = true; }
    }

    @Test
    public void profileAndPassedCarsLoad() throws Exception {
        final RecordingView view = new RecordingView();
        CheckerInfoPresenter presenter = new CheckerInfoPresenter(view);

        presenter.loadCheckerInfo(9001);
        await(() -> view.info != null);
        assertEquals("张师傅", view.info.getInspector_name());
        assertEquals("21", view.info.getPass_nums());
        assertEquals("3", view.info.getRefuse_nums());

        presenter.loadVehicleList(9001, 1, 1);
        await(() -> view.list != null);
        assertEquals(1, view.page);
        assertEquals(10, view.list.getList().size());

        List<Map<String, String>> asked = ApiServer.sent("/inspector/carlist");
        Map<String, String> last = asked.get(asked.size() - 1);
        assertEquals("9001", last.get("inspector_id"));
        assertEquals("1", last.get("status"));
        assertEquals("1", last.get("page"));
        assertEquals("16", last.get("list_type"));

        view.list = null;
        presenter.loadVehicleList(9001, 1, 3);
        await(() -> view.list != null);
        assertEquals(3, view.page);
        assertEquals(1, view.list.getList().size());

        view.list = null;
        presenter.loadVehicleList(9001, -1, 1);
        await(() -> view.list != null);
        asked = ApiServer.sent("/inspector/carlist");
        assertFalse(asked.get(asked.size() - 1).containsKey("list_type"));
        assertEquals(3, view.list.getList().size());
    }
}
