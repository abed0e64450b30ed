/*
 * Robolectric tests of EditUserInfoActivity for a signed-in user; setUp opens the screen and sets
 * a text on the ip field that the first test later expects as the saved nickname. The save test
 * writes a real PNG, hands it to the screen through PhotoManager and onActivityResult, saves, and
 * checks the update_info request, the in-memory current user and the name shown by
 * PersonHomeActivity. The other test saves without a picture and expects a refusal.
 */
package com.selvovel.dbm.ui.activity;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.manager.PhotoManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import apiserver.ApiServer;

/**
 * A new user's first profile: an avatar is required; with one, the picture is uploaded, its
 * address and the nickname and gender are saved, and the screen closes with the user kept; the
 * profile read later has them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserInfoActivityTest {
    /**
     * Recreated for each test in setUp, so the tests share no screen state.
     */
    private EditUserInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        AccountTestEnv.signedIn();
        activity = Robolectric.setupActivity(EditUserInfoActivity.class);
        ((EditText) activity.findViewById(R.id.ip)).setText("周末自驾的老王");
    }

    @Test
    public void profileIsSaved() throws Exception {
        // A real, decodable 40x40 PNG in the cache dir gives the upload an actual file to send.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Clearing PhotoManager first leaves this picture as the only selected photo.
        PhotoManager.getInstance().clearPhotos();
        PhotoManager.getInstance().add(PhotoManager.getInstance().createEntity("Camera", picture.getPath()));
        // onActivityResult is called through reflection with request code 1, RESULT_OK and an
        // empty intent; since the intent carries nothing, the picture must be taken from
        // PhotoManager.
        ReflectionHelpers.callInstanceMethod(activity, "onActivityResult", ClassParameter.from(int.class, 1),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, new Intent()));

        activity.findViewById(R.id.is).performClick();
        // Saving uploads and posts in the background, so the test blocks until the screen finishes
        // before reading requests.
        waitUntil(() -> activity.isFinishing());

        Map<String, String> sent = ApiServer.posted("/dbm/user/update_info").get(0);
        assertEquals("周末自驾的老王", sent.get("nickname"));
        // Gender is never set by the test, so "1" is the value the screen sends by default.
        assertEquals("1", sent.get("gender"));
        // The avatar address ends with "/img/" plus the name the fake server kept for the first
        // upload, which ties the saved profile to the uploaded picture.
        assertTrue(sent.get("avatar").endsWith("/img/" + ApiServer.kept("uploads").get(0)));
        assertEquals("周末自驾的老王", AppContextApplication.currentUserInfo.getNickname());
        // the profile read again has the new name
        PersonHomeActivity home = Robolectric.setupActivity(PersonHomeActivity.class);
        // PersonHomeActivity loads the profile asynchronously, so wait for the vz text before
        // asserting on it.
        waitUntil(() -> "周末自驾的老王".equals(((TextView) home.findViewById(R.id.vz)).getText().toString()));
        assertEquals("周末自驾的老王", ((TextView) home.findViewById(R.id.vz)).getText().toString());
    }

    @Test
    public void avatarIsRequired() {
        // With no picture chosen, the click shows the toast, sends no request and leaves the
        // screen open.
        activity.findViewById(R.id.is).performClick();
        assertEquals("请选择头像", lastToast());
        assertTrue(ApiServer.posted("/dbm/user/update_info").isEmpty());
        assertFalse(activity.isFinishing());
    }
}
