package com.selvovel.ownerrent;

import static com.selvovel.ownerrent.OwnerrentTestEnv.lastToast;
import static com.selvovel.ownerrent.ShellViews.layout;
import static com.selvovel.ownerrent.ShellViews.tappable;
import static com.selvovel.ownerrent.ShellViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The developer's server-branch choice (opened from its own intent; nothing in the app starts it):
 * a listed or typed branch is kept with beta on and the user signed out (the app then closes
 * itself after a second, which the test does not wait for); a branch ending in "." is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DevelopPathActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.wifi();
        OwnerrentTestEnv.signIn(null);
    }

    @Test
    public void aListedBranchIsKeptAndTheUserSignedOut() throws Exception {
        DevelopPathActivity activity = Robolectric.buildActivity(DevelopPathActivity.class).setup().get();
        assertEquals("develop", activity.getSupportActionBar().getTitle().toString());
        layout(activity);
        View fix = text(activity.findViewById(R.id.rl_deve), 0, "fix");
        assertNotNull(fix);
        tappable(fix).performClick();
        assertEquals("fix", SpUtils.getString("deve_path", "develop"));
        assertEquals(1, SpUtils.getInt("beta", 0));
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertEquals("1s后将自动关闭应用,并会清理用户信息", lastToast());
    }

    @Test
    public void aTypedBranchMustNotEndWithADot() {
        DevelopPathActivity activity = Robolectric.buildActivity(DevelopPathActivity.class).setup().get();
        EditText path = (EditText) activity.findViewById(R.id.ed_deve_path);
        path.setText("feature.");
        path.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入合法的分支 ", lastToast());
        assertTrue(UserManager.getInstance().isLoggedIn());

        path.setText("feature-42");
        path.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("feature-42", SpUtils.getString("deve_path", "develop"));
        assertFalse(UserManager.getInstance().isLoggedIn());
    }
}
