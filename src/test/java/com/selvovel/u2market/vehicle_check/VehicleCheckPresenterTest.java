package com.selvovel.u2market.vehicle_check;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;


import com.selvovel.u2market.bean.VerifyRecordBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import apiserver.ApiServer;

/**
 * Status tracking of a car: its check records load from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleCheckPresenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    static class RecordingView implements VehicleCheckContract.View2 {
        ArrayList<VerifyRecordBean> records;
        boolean retry;

        @Override public void onValue(VehicleCheckContract.Presenter value) { }
        @Override public void showRecords(ArrayList<VerifyRecordBean> r) { records = r; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showRetry() { retry = true; }
    }

    @Test
    public void recordsOfTheCarLoad() throws Exception {
        final RecordingView view = new RecordingView();
        new VehicleCheckPresenterImpl(view).loadRecords("1001");
        await(() -> view.records != null || view.retry);
        assertNotNull(view.records);
        assertFalse(view.records.isEmpty());
    }
}
