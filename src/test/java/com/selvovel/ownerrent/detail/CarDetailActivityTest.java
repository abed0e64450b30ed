/*
 * Each test builds CarDetailActivity for one model id with the server reset and user 300 signed
 * in. The follow state is read by reflection from the activity's private isFavorite field. After
 * each star tap the test waits until that field flips and the star is enabled again. It then
 * checks the request the server logged and the server's kept "followmode" set. The second test
 * matches rows of the detail list against the model's own record on the server.
 */
package com.selvovel.ownerrent.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selvovel.dbm.R;
import com.selvovel.ownerrent.OwnerrentTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import apiserver.ApiServer;
import com.selvovel.ownerrent.ShellViews;

import static com.selvovel.ownerrent.OwnerrentTestEnv.waitUntil;

/**
 * Following a model from its detail page: the page asks whether the signed-in user follows it,
 * and the star unfollows and follows again on the server, which the followed list reflects.
 */
@RunWith(RobolectricTestRunner.class)
public class CarDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
        // The web pages' token is set too, alongside the app token, for user 300.
        OwnerrentTestEnv.signIn("htk_13800138000");
    }

    /**
     * Reads the field by its exact name. If the field is renamed, getDeclaredField throws
     * NoSuchFieldException and both waits fail.
     */
    private static boolean isFavorite(CarDetailActivity activity) throws Exception {
        Field f = CarDetailActivity.class.getDeclaredField("isFavorite");
        f.setAccessible(true);
        return f.getBoolean(activity);
    }

    @Test
    public void theStarUnfollowsAndFollowsOnTheServer() throws Exception {
        // model 3002 starts in the followed list
        assertTrue(ApiServer.kept("followmode").contains("3002"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class)
                .putExtra("mode_id", "3002");
        final CarDetailActivity activity = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();

        // The status answer arrives asynchronously, so the field is false until it does.
        waitUntil(() -> isFavorite(activity));
        assertTrue(isFavorite(activity));
        List<Map<String, String>> asked = ApiServer.posted("/zz/favorite/status");
        assertEquals("3002", asked.get(0).get("mode_id"));

        final View star = activity.findViewById(R.id.img_right);
        waitUntil(() -> star.getVisibility() == View.VISIBLE);
        star.performClick();
        // The wait also covers isEnabled, so the next tap lands on a star that is enabled again.
        waitUntil(() -> !isFavorite(activity) && star.isEnabled());
        assertFalse(isFavorite(activity));
        assertEquals("3002", ApiServer.posted("/zz/favorite/cancel").get(0).get("mode_id"));
        // The server's own kept set changed, not only the activity's field.
        assertFalse(ApiServer.kept("followmode").contains("3002"));

        star.performClick();
        waitUntil(() -> isFavorite(activity) && star.isEnabled());
        assertTrue(isFavorite(activity));
        assertEquals("3002", ApiServer.posted("/zz/favorite/add").get(0).get("mode_id"));
        assertTrue(ApiServer.kept("followmode").contains("3002"));
    }

    @Test
    public void theParametersAreTheModelsOwn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailActivity.class)
                .putExtra("mode_id", "3013");
        CarDetailActivity activity = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView content = (android.support.v7.widget.RecyclerView) activity.findViewById(R.id.rv_detail);
        // 卡罗拉's size, and the model's own gearbox
        View size = ShellViews.scrollTo(activity, content, R.id.tv_cvalue, "4635*1780*1455");
        assertTrue(size != null);
        // The expected gearbox text comes from the server's "models" record for 3013 rather than a
        // literal. text finds it only among rows already laid out by scrollTo.
        View gearbox = ShellViews.text(content, R.id.tv_cvalue,
                apiserver.Records.str(apiserver.Records.find("models", "mode_id", "3013"), "gearbox"));
        assertTrue(gearbox != null);
    }
}
