package com.selvovel.ownerrent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.selvovel.baserent.UserManager;

import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

/**
 * Shared steps of the app shell's screen tests: a connected Wi-Fi network like a device's (the
 * statistics read its type name), waiting for the stand-in server's answers, and the text of the
 * app's toast.
 */
public final class OwnerrentTestEnv {
    private OwnerrentTestEnv() {
    }

    /** The stand-in server up and fresh (no posts, no kept sets), Wi-Fi on. */
    public static void fresh() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        AppTestSupport.wifi();
    }

    /** The test user 300 (13800138000) is signed in (with the web pages' token, if one is given). */
    public static void signIn(String htmlToken) {
        UserManager.UserEntity user = new UserManager.UserEntity();
        user.token = "tk_13800138000";
        user.html_token = htmlToken;
        user.mobile = "13800138000";
        user.user_id = "300";
        UserManager.getInstance().updateUser(user);
    }

    /** Runs the main looper until done holds; fails the test if it does not within 10 s. */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        org.junit.Assert.assertTrue("timed out", AppTestSupport.waitFor(done));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's toasts show their text in a custom view. */
    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null || !(ShadowToast.getLatestToast().getView() instanceof TextView)) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
