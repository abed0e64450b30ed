package com.selvovel.ownerrent;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.city.CityInfoEntity;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import apiserver.ApiServer;

/** Shared by the tests: the stand-in server, waiting for the app's HTTP calls, screen pictures. */
public final class AppTestSupport {

    static {
        try {
            ApiServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private AppTestSupport() {
    }

    /** The adapter a list's wrapper (paging footer, header rows) shows: the one the screen set. */
    @SuppressWarnings("unchecked")
    public static <T> T inner(android.support.v7.widget.RecyclerView.Adapter<?> wrapper) {
        return (T) org.robolectric.util.ReflectionHelpers.getField(wrapper, "inner");
    }

    /** The parameters of the last request to the stand-in server's path (none yet: empty). */
    public static java.util.Map<String, String> last(String path) {
        java.util.List<java.util.Map<String, String>> sent = ApiServer.sent(path);
        return sent.isEmpty() ? java.util.Collections.<String, String>emptyMap() : sent.get(sent.size() - 1);
    }

    /** A Wi-Fi connection as a device reports it (Robolectric's default one has no type name). */
    public static void wifi() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment
                .getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0,
                true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.util.ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** A fresh stand-in server, Wi-Fi, and Beijing (201, with new and used cars) as the chosen city. */
    public static void inBeijing() {
        ApiServer.reset();
        wifi();
        CityInfoEntity city = ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
        city.city_id = "201";
        city.city_name = "北京";
        city.is_zz = "1";
        city.is_u2_zz = "1";
    }

    /** The app's answers to the ad library: city 201 (app and location), this user id. */
    public static com.selvovel.ads.XinAds.GetAppInfoListener adsAppInfo(final String userId) {
        return new com.selvovel.ads.XinAds.GetAppInfoListener() {
            @Override
            public String getAppCityId() {
                return "201";
            }

            @Override
            public String getLocationCityId() {
                return "201";
            }

            @Override
            public String getUserId() {
                return userId;
            }
        };
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    public static boolean waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        return waitFor(condition, 10000);
    }

    /** Runs the main looper until the condition holds, up to millis ms. */
    public static boolean waitFor(java.util.concurrent.Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Runs the main looper until done holds (300 turns of 20 ms at most); fails the test if it never does. */
    public static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        await("no answer from the stand-in server", done);
    }

    public static void await(String failure, java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        org.junit.Assert.assertTrue(failure, done.call());
    }

    /** The texts of the shown TextViews under a view. */
    public static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, java.util.List<String> out) {
        if (view instanceof android.widget.TextView && view.isShown()) {
            out.add(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits until a shown text of the activity contains the given one. */
    public static boolean shows(final Activity activity, final String text) throws Exception {
        return waitFor(showing(activity, text));
    }

    /** Whether a shown text of the activity contains the given one. */
    static java.util.concurrent.Callable<Boolean> showing(final Activity activity, final String text) {
        return () -> {
            for (String t : texts(activity.getWindow().getDecorView())) {
                if (t.contains(text)) {
                    return true;
                }
            }
            return false;
        };
    }

    /** Writes a PNG of the activity's window to target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
