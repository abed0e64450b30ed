/*
 * Robolectric tests of EvaluatePublishActivity, whose items come from the server's config. setUp
 * resets the environment and sets an empty UserInfoEntity as the current user. open() builds the
 * screen and returns only after the config has filled the list. The publish test checks the
 * validations in order: first the car, then a picture. It supplies the car with request code 1 and
 * a picture with request code 2, then checks the background publish through both the server
 * request and a ShowEventBus event. The draft test backs out after picking only a car and expects
 * a kept draft and no request.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.event.ShowEventBus;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;

/**
 * Evaluation: the items come from the server's config, a car and one picture are required, and
 * the evaluation is then sent in the background (uploaded picture, texts, kind of evaluation).
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluatePublishActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        // Gives both tests a non-null current user, including the draft test, which never signs
        // in.
        AppContextApplication.currentUserInfo = new UserInfoEntity();
    }

    /**
     * Returns only once the list holds its four rows, so later clicks act on config-loaded items
     * and not on an empty list.
     */
    private static EvaluatePublishActivity open() throws Exception {
        final EvaluatePublishActivity activity = Robolectric.setupActivity(EvaluatePublishActivity.class);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.j3);
        // header, the two preset items of "新车", the add row
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));
        return activity;
    }

    @Test
    public void publishesAnEvaluationWithItsPicture() throws Exception {
        OwnerrentTestEnv.signIn(null);
        final List<String> published = new ArrayList<>();
        // Collects msg only for the "upload_true_success" tag, so published counts completed
        // background publishes and not other bus traffic.
        ShowEventBus.getInstance().register(new ShowEventBus.LoginListener() {
            @Override
            public void onEventReceived(String msg, String likeCount, boolean hasMine, String tag, int type) {
                if ("upload_true_success".equals(tag)) published.add(msg);
            }
        });
        EvaluatePublishActivity activity = open();

        // The first click, made before any car is chosen, is refused with the brand and series
        // toast.
        activity.findViewById(R.id.ix).performClick();
        assertEquals("请选择品牌车系", AccountTestUtil.lastToastText());
        // Request code 1 delivers brand and series ids and names, which is what a car picker
        // returns.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("brandid", "1").putExtra("seriesid", "101")
                .putExtra("brandname", "宝马").putExtra("seriesname", "宝马3系"));
        activity.findViewById(R.id.ix).performClick();
        // With a car but no picture, the click is refused for the picture instead; the car is
        // checked first.
        assertEquals("请添加至少一张图片", AccountTestUtil.lastToastText());

        // the first item's picture: the picker returns one picture
        activity.onPicItemClicked(1);
        File picture = new File(RuntimeEnvironment.application.getCacheDir(), "evaluate.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picture is put into PhotoManager, because the result intent below is empty and the
        // screen reads its picture from there.
        PhotoManager.getInstance().add(new PicChartletEntity(picture.getAbsolutePath(), "Camera"));
        activity.onActivityResult(2, Activity.RESULT_OK, new Intent());
        activity.findViewById(R.id.ix).performClick();

        // The screen closes at once and publishing continues in the background, which is why the
        // event is awaited separately.
        assertTrue(activity.isFinishing());
        assertTrue(AppTestSupport.waitFor(() -> published.size() == 1));
        String data = ApiServer.posted("/dbm/show/publish").get(0).get("data");
        // reputation_type "1" marks the kind of evaluation, "外观" is an item title from the config,
        // and series_id comes from the picked car.
        assertTrue(data, data.contains("\"reputation_type\":\"1\""));
        assertTrue(data, data.contains("外观"));
        assertTrue(data, data.contains("/img/" + ApiServer.kept("uploads").get(0)));
        assertTrue(data, data.contains("\"series_id\":\"101\""));
        // The event's msg equals the last id the fake server kept under "shows", that is, the show
        // just published.
        assertEquals(ApiServer.kept("shows").get(ApiServer.kept("shows").size() - 1), published.get(0));
    }

    @Test
    public void leavingWithContentKeepsADraft() throws Exception {
        EvaluatePublishActivity activity = open();
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("brandid", "2").putExtra("seriesid", "201")
                .putExtra("brandname", "奥迪").putExtra("seriesname", "奥迪A4L"));
        // Backing out with content shows a popup; clicking hy in it finishes the screen and keeps
        // a draft.
        activity.onBackPressed();
        android.widget.PopupWindow ask = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ask.getContentView().findViewById(R.id.hy).performClick();
        assertTrue(activity.isFinishing());
        // The draft keeps the picked series and a non-empty evaluate list, although no picture was
        // added.
        PicChartletEntity.NoteUpdateEntity draft = com.selvovel.dbm.publish.PublishQueue.getInstance().getDrafts().get(0);
        assertEquals("201", draft.carSeriesId);
        assertNotNull(draft.evaluate);
        assertFalse(draft.evaluate.isEmpty());
        assertTrue(ApiServer.posted("/dbm/show/publish").isEmpty());
    }
}
