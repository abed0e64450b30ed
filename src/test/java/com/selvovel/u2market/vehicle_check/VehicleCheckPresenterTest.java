package com.selvovel.u2market.vehicle_check;

import static com.selvovel.ownerrent.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.selvovel.u2market.bean.VerifyRecordBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import apiserver.ApiServer;

/**
 * Status tracking of a car: its check records load from the server (80007: checked, then refused
 * by its inspector); an unknown car gets no records (the page keeps what it shows).
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleCheckPresenterTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiServer.start();
    }

    static class RecordingView implements VehicleCheckContract.View2 {
        ArrayList<VerifyRecordBean> records;
        boolean answered;
        boolean retry;

        @Override public void onValue(VehicleCheckContract.Presenter value) { }
        @Override public void showRecords(ArrayList<VerifyRecordBean> r) { records = r; answered = true; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
        @Override public void showRetry() { retry = true; }
    }

    @Test
    public void recordsOfTheCarLoad() throws Exception {
        final RecordingView view = new RecordingView();
        new VehicleCheckPresenterImpl(view).loadRecords("80007");
        await(() -> view.answered || view.retry);
        assertEquals(2, view.records.size());
        assertEquals("张师傅", view.records.get(0).getMastername());
        assertEquals("复检未通过", view.records.get(1).getCarstatus());

        view.answered = false;
        new VehicleCheckPresenterImpl(view).loadRecords("1001");
        await(() -> view.answered || view.retry);
        assertNull(view.records);
    }
}
