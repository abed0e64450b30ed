package com.selvovel.u2market.checker_info;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;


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
 * The inspector page: the profile loads, and the passed-cars list is asked page by page with
 * list_type 16 (the refused list goes without it).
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

        presenter.loadCheckerInfo(7);
        await(() -> view.info != null);
        assertNotNull(view.info.getInspector_name());

        presenter.loadVehicleList(7, 1, 1);
        await(() -> view.list != null);
        assertEquals(1, view.page);
        assertFalse(view.list.getList().isEmpty());

        List<Map<String, String>> asked = ApiServer.sent("/inspector/carlist");
        Map<String, String> last = asked.get(asked.size() - 1);
        assertEquals("7", last.get("inspector_id"));
        assertEquals("1", last.get("status"));
        assertEquals("1", last.get("page"));
        assertEquals("16", last.get("list_type"));

        view.list = null;
        presenter.loadVehicleList(7, 2, 1);
        await(() -> view.list != null);
        asked = ApiServer.sent("/inspector/carlist");
        assertFalse(asked.get(asked.size() - 1).containsKey("list_type"));
    }
}
