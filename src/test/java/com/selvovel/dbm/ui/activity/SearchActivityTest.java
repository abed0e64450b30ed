package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.ownerrent.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Content search: Enter on a word that is no brand opens the result page the server's answer names. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void enterOnAPlainWordOpensItsResults() throws Exception {
        AppTestSupport.wifi();
        final SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        EditText input = (EditText) activity.findViewById(R.id.a2b);
        input.setText("自驾");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(AppTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        PagerTableEntity page = (PagerTableEntity) results.getSerializableExtra("search_tab");
        assertEquals(1000, page.getPage_type());
        assertEquals("自驾", page.getKeyword());
    }
}
