/*
 * Opens WishListKotlinActivity with type 1 and walks its form in the order its checks fire. An
 * empty submit comes first, then a brand picker round trip through a real BrandSelectActivity,
 * then the phone number and the code request. A wrong code follows, then the right one. Each step
 * is judged by the last toast or by what ApiServer recorded (asked, posted). The second submit is
 * read from posted at index 1.
 */
package com.selvovel.wishlist;

import static com.selvovel.ownerrent.ShellViews.tap;
import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.ShellViews.asked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovel.baserent.UserManager;
import com.selvovel.baserent.brand.BrandSelectActivity;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import apiserver.ApiServer;
import com.selvovel.ownerrent.ShellViews;

/**
 * The wish list (from a find-car tab): a series is chosen in the brand picker (all brands), the
 * number and the code are checked with the code's messages, and the wish goes to /zz/wish/submit;
 * a wrong code shows the server's message, a right one closes the form with RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
public class WishListKotlinActivityTest {

    /**
     * Each test starts logged out and in Beijing, the city later sent as city_id 201.
     */
    @Before
    public void setUp() {
        AppTestSupport.inBeijing();
        UserManager.getInstance().updateUser(null);
    }

    @Test
    public void aWishForASeriesIsCheckedAndSubmitted() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WishListKotlinActivity.class).putExtra("type", 1);
        WishListKotlinActivity wish = Robolectric.buildActivity(WishListKotlinActivity.class, intent).setup().get();
        View submit = wish.findViewById(R.id.btnSubmit);
        submit.performClick();
        // With nothing filled in, the series check fires first.
        assertEquals("请选择您的意向车系", lastToast());

        wish.findViewById(R.id.rlSelectBrand).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(wish).getNextStartedActivityForResult();
        assertEquals(BrandSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertTrue(pick.intent.getBooleanExtra("all_brands", false));
        // The picker is built from the very intent the form started, so its all_brands extra
        // reaches it.
        BrandSelectActivity picker = Robolectric.buildActivity(BrandSelectActivity.class, pick.intent).setup().get();
        assertTrue(asked("/zz/brand/list", "all_brands", "1"));
        tap(picker, "宝马");
        tap(picker, "宝马3系");
        assertTrue(picker.isFinishing());
        // The picker's result intent is handed back to the form as the answer to its request,
        // which fills tvBrand with brand and series.
        shadowOf(wish).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("宝马 宝马3系", ((TextView) wish.findViewById(R.id.tvBrand)).getText().toString());

        submit.performClick();
        // The phone number is checked before the code.
        assertEquals("请输入正确的手机号", lastToast());
        ((EditText) wish.findViewById(R.id.etMobile)).setText("13800138000");
        submit.performClick();
        assertEquals("请输入验证码", lastToast());
        wish.findViewById(R.id.tvYanzhengma).performClick();
        // The code request carries the typed number.
        assertTrue(asked("/zz/sms/send_code", "mobile", "13800138000"));

        ((EditText) wish.findViewById(R.id.etVerfyCode)).setText("654321");
        submit.performClick();
        // Waits until the first submit is recorded and a new toast has replaced the code prompt;
        // with the wrong code the form must stay open.
        assertTrue(ShellViews.waitFor(() -> ApiServer.posted("/zz/wish/submit").size() == 1
                && lastToast() != null && !"请输入验证码".equals(lastToast())));
        assertTrue(!wish.isFinishing());

        ((EditText) wish.findViewById(R.id.etVerfyCode)).setText("123456");
        submit.performClick();
        assertTrue(ShellViews.waitFor(wish::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(wish).getResultCode());
        assertEquals("提交成功", lastToast());
        // Index 1 is the second submit, the one that succeeded.
        Map<String, String> sent = ApiServer.posted("/zz/wish/submit").get(1);
        assertEquals("101", sent.get("series_id"));
        // The key souce_type holds 1, the same value as the type extra the form was opened with.
        assertEquals("1", sent.get("souce_type"));
        assertEquals("201", sent.get("city_id"));
    }
}
