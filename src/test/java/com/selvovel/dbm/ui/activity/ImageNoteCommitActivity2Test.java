package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.manager.PicChartletManager;
import com.selvovel.dbm.model.entity.DistinguishTagEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.brand.CarEntitys;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * Picture note: the car recognised in most pictures is suggested, and publishing sends the note in
 * the background (pictures uploaded in their order, car, score); without a car nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageNoteCommitActivity2Test {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        AppContextApplication.currentUserInfo = new UserInfoEntity();
        PhotoManager.getInstance().clear();
        PicChartletManager.getInstance().init(null, "7", "周末提车", false);
    }

    private static PicChartletEntity picture(String name, String seriesId) throws Exception {
        File file = new File(RuntimeEnvironment.application.getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        PicChartletEntity pic = new PicChartletEntity(file.getAbsolutePath(), "Camera");
        pic.infoCar = new DistinguishTagEntity();
        pic.infoCar.positionId = "3";
        if (seriesId != null) {
            CarEntitys car = new CarEntitys();
            ReflectionHelpers.setField(car, "car_brand_id", "1");
            ReflectionHelpers.setField(car, "car_brand_name", "宝马");
            ReflectionHelpers.setField(car, "car_series_id", seriesId);
            ReflectionHelpers.setField(car, "car_series_name", seriesId.equals("101") ? "3系" : "X1");
            pic.infoCar.userCarInfo = new DistinguishTagEntity.UserCarInfo();
            pic.infoCar.userCarInfo.car = car;
        }
        return pic;
    }

    @Test
    public void publishesTheNoteWithTheSuggestedCar() throws Exception {
        PhotoManager.getInstance().add(picture("a", "101"));
        PhotoManager.getInstance().add(picture("b", "102"));
        PhotoManager.getInstance().add(picture("c", "101"));
        final ImageNoteCommitActivity2 activity = Robolectric.setupActivity(ImageNoteCommitActivity2.class);
        assertEquals("#周末提车#", ((TextView) activity.findViewById(R.id.dx)).getText().toString());
        assertEquals("宝马3系", activity.carName);

        activity.findViewById(R.id.ix).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.posted("/dbm/show/publish").isEmpty()));
        String data = ApiServer.posted("/dbm/show/publish").get(0).get("data");
        assertTrue(data, data.contains("\"series_id\":\"101\""));
        assertTrue(data, data.contains("\"topic_id\":\"7\""));
        assertTrue(data, data.contains("/img/article1.png"));
        assertTrue(AppTestSupport.waitFor(() -> PublishQueue.getInstance().items.isEmpty()));
    }

    @Test
    public void withoutACarNothingIsSent() throws Exception {
        PhotoManager.getInstance().add(picture("d", null));
        ImageNoteCommitActivity2 activity = Robolectric.setupActivity(ImageNoteCommitActivity2.class);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.je);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        activity.findViewById(R.id.ix).performClick();
        assertFalse(activity.isFinishing());
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        TextView car = (TextView) list.findViewById(R.id.xo);
        assertEquals(0xFFE73C52, car.getCurrentTextColor());
        assertTrue(ApiServer.posted("/dbm/show/publish").isEmpty());
    }
}
