/*
 * Checks that MapNavigator turns a place into map-app URIs and hands them to startActivity, and
 * that its picker falls back to a toast. Some tests call a launch method against a Robolectric
 * activity and read the started intent from the activity's shadow. Others call the build*Uri
 * methods directly and parse the returned string. AppConfig is initialised with the test
 * application before any activity is built.
 */
package com.selvovel.ownerrent.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.selvovel.AppConfig;
import com.selvovel.dbm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Map navigation: the dealer's place goes to the map app by intent (Tencent: converted to its
 * coordinates), and with no map app installed the picker says so.
 */
@RunWith(RobolectricTestRunner.class)
public class MapNavigatorTest {
    private Activity activity;

    @Before
    public void setUp() {
        AppConfig.init(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume. Intents it starts are
        // recorded by its shadow rather than launched.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void tencentMapGetsThePlaceByIntent() {
        // Going by the assertions below, the arguments are the referer app name, the context, the
        // latitude, the longitude and the place name.
        MapNavigator.getInstance().launchTencentMap("示例应用", activity, "31.006", "121.0065", "示例4S店");
        // getNextStartedActivity pops the recorded intent, so a null here means nothing was
        // launched.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        Uri uri = intent.getData();
        assertEquals("qqmap", uri.getScheme());
        assertEquals("示例4S店", uri.getQueryParameter("to"));
        assertEquals("示例应用", uri.getQueryParameter("referer"));
        // BD-09 to GCJ-02: (31.006, 121.0065) is about (31, 121)
        String[] coord = uri.getQueryParameter("tocoord").split(",");
        // tocoord is "lat,lng". The 0.001 tolerance is tighter than the shift of about 0.006, so
        // passing the raw 31.006,121.0065 through unconverted would fail.
        assertEquals(31.0, Double.parseDouble(coord[0]), 0.001);
        assertEquals(121.0, Double.parseDouble(coord[1]), 0.001);
    }

    @Test
    public void tencentMapGetsTheReferenceConversionOfTheBaiduPlace() {
        // buildTencentUri only returns the URI string, so no activity or launch is involved.
        String uri = MapNavigator.getInstance().buildTencentUri("app", "39.915", "116.404", "店");
        // bd09togcj02(116.404, 39.915) of the common coordtransform library
        String[] coord = Uri.parse(uri).getQueryParameter("tocoord").split(",");
        // The 1e-6 tolerance pins the exact converted value. Here 39.915 becomes
        // 39.90865673957631, a shift of about 0.0063.
        assertEquals(39.90865673957631, Double.parseDouble(coord[0]), 1e-6);
        assertEquals(116.39762729119315, Double.parseDouble(coord[1]), 1e-6);
    }

    @Test
    public void baiduAndAmapUrisCarryLatitudeThenLongitude() {
        // Unlike Tencent, the Baidu and Amap URIs carry the input strings unchanged, latitude
        // first in both.
        String baidu = MapNavigator.getInstance().buildBaiduUri("app", "30.1", "120.2", "店");
        // The URI is passed as the assertion message so that a failing contains prints it.
        assertTrue(baidu, baidu.contains("destination=latlng:30.1,120.2|name:店"));
        String amap = MapNavigator.getInstance().buildAmapUri("app", "30.1", "120.2", "店");
        assertTrue(amap, amap.contains("dlat=30.1&dlon=120.2&dname=店"));
    }

    @Test
    public void anInstalledMapAppGetsThePlace() {
        // Registering a PackageInfo with the shadow package manager makes com.tencent.map look
        // installed.
        android.content.pm.PackageInfo tencent = new android.content.pm.PackageInfo();
        tencent.packageName = "com.tencent.map";
        shadowOf(activity.getPackageManager()).installPackage(tencent);
        // With only Tencent installed, the test expects a qqmap intent to be started at once, with
        // no further tap.
        MapNavigator.getInstance().showMapPicker("示例应用", activity, "116.404", "39.915", "示例4S店");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("qqmap", intent.getData().getScheme());
    }

    @Test
    public void withoutAMapAppThePickerSaysSo() {
        // Nothing is installed in this test, so the picker finds no map app and starts no intent.
        MapNavigator.getInstance().showMapPicker("示例应用", activity, "116.404", "39.915", "示例4S店");
        assertNotNull(ShadowToast.getLatestToast());
        // The toast view is read as a TextView and compared with the not_map_msg resource, not a
        // literal, so rewording the string keeps the test valid.
        TextView view = (TextView) ShadowToast.getLatestToast().getView();
        assertEquals(activity.getString(R.string.not_map_msg), view.getText().toString());
    }
}
