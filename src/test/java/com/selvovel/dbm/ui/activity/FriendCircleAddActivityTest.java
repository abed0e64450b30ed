/*
 * Robolectric tests of FriendCircleAddActivity; setUp resets the environment. The publish test
 * signs in, listens for the "publish_success" local broadcast, and writes a real JPEG. It adds the
 * JPEG straight into the activity's note list, types a description and submits. It then checks the
 * single publish request and that the broadcast note carries the new show's id. The other test
 * submits an empty post and expects a refusal.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.PicChartletEntity;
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
import java.util.Map;

import apiserver.ApiServer;

/** Picture post: a picture and text are uploaded and published; an empty post is refused. */
@RunWith(RobolectricTestRunner.class)
public class FriendCircleAddActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
    }

    @Test
    public void publishesUploadedPictureAndText() throws Exception {
        OwnerrentTestEnv.signIn(null);
        final List<Intent> published = new ArrayList<>();
        // Registered before the activity opens, so the broadcast sent after publishing cannot be
        // missed.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.application).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                published.add(intent);
            }
        }, new IntentFilter("publish_success"));

        final FriendCircleAddActivity activity = Robolectric.setupActivity(FriendCircleAddActivity.class);
        File picture = new File(RuntimeEnvironment.application.getCacheDir(), "post.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picture goes straight into noteEntity.mEditAllList, so no picker or PhotoManager is
        // involved.
        activity.noteEntity.mEditAllList.add(new PicChartletEntity(picture.getAbsolutePath(), "Camera"));
        ((EditText) activity.findViewById(R.id.tvDesc)).setText("周末提车，很满意");
        activity.findViewById(R.id.btn_right).performClick();

        // Upload and publish run in the background, so the test waits for the screen to finish.
        assertTrue(AppTestSupport.waitFor(() -> activity.isFinishing()));
        List<Map<String, String>> posts = ApiServer.posted("/dbm/show/publish");
        assertEquals(1, posts.size());
        String data = posts.get(0).get("data");
        assertTrue(data, data.contains("周末提车，很满意"));
        assertTrue(data, data.contains("/img/" + ApiServer.kept("uploads").get(0)));
        assertEquals(1, published.size());
        PicChartletEntity.NoteUpdateEntity note = published.get(0).getParcelableExtra("data");
        // The broadcast note's master_id is the last id the fake server kept under "shows", that
        // is, the show just created.
        assertEquals(ApiServer.kept("shows").get(ApiServer.kept("shows").size() - 1), note.master_id);
    }

    @Test
    public void emptyPostIsRefused() {
        FriendCircleAddActivity activity = Robolectric.setupActivity(FriendCircleAddActivity.class);
        // Neither a picture nor a description is given; either one would be enough, as the toast's
        // wording says.
        activity.findViewById(R.id.btn_right).performClick();
        assertEquals("请选择一张图片或者添加点描述", AccountTestUtil.lastToastText());
        assertFalse(activity.isFinishing());
        assertTrue(ApiServer.posted("/dbm/show/publish").isEmpty());
    }
}
