/*
 * Drives the word-of-mouth form end to end. open() builds it with brand, series and model extras
 * and waits for the guide and two feeling rows. fill() then sets every field, partly through views
 * and partly by writing to activity.note directly, and adds a real JPEG to the edit list. The
 * tests submit through tvCommit and read toasts, the posted form of /dbm/praise/publish and the
 * started detail page. ApiServer.use swaps the publish reply, and tearDown resets it.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.CityEntity;
import com.selvovel.dbm.ui.view.PullZoomRecyclerView;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.OwnerrentTestEnv;
import com.selvovel.ownerrent.ShellViews;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import apiserver.ApiServer;

/**
 * Word-of-mouth note: the form guide loads, the fields are checked in the code's order, a full
 * note uploads its picture and is published by the user signed in, a question asked on it stays
 * with it, and the server's refusal (2051) keeps the form open.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityAddActivityTest {

    /**
     * Each test starts from OwnerrentTestEnv.fresh(); only publishesACompleteNote signs in
     * afterwards.
     */
    @Before
    public void setUp() throws Exception {
        OwnerrentTestEnv.fresh();
    }

    /**
     * Restores the default publish reply after refusedNoteStaysOpen switches it to dup. Without
     * this reset, the refusal would carry into later tests.
     */
    @After
    public void tearDown() {
        ApiServer.use("/dbm/praise/publish", null);
    }

    static CommunityAddActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.application, CommunityAddActivity.class)
                .putExtra("brandid", "1").putExtra("seriesid", "101").putExtra("modelid", "3001")
                .putExtra("brandname", "宝马").putExtra("seriesname", "3系").putExtra("modelname", "2021款 1.5T 自动舒适版");
        final CommunityAddActivity activity = Robolectric.buildActivity(CommunityAddActivity.class, intent).setup().get();
        // fill() writes into the feeling rows and into the guide's detail_description, and both
        // exist only after the load, so this waits for note.guide and two feelList rows.
        assertTrue(AppTestSupport.waitFor(() -> activity.note.guide != null && activity.feelList.getChildCount() == 2));
        return activity;
    }

    /** Fills every field the guide asks for, as the user would. */
    static void fill(CommunityAddActivity activity) throws Exception {
        ((EditText) activity.findViewById(R.id.etPrice)).setText("25.5");
        ((EditText) activity.findViewById(R.id.etOil)).setText("7.5");
        // The date, purpose ids and purpose texts are written straight to the note rather than
        // through their pickers.
        activity.note.date = "2024年05月";
        // Request code 5 with a location extra feeds the city in as a picker's return would. Its
        // name, 北京, is later checked as buy_area.
        activity.onActivityResult(5, Activity.RESULT_OK, new Intent().putExtra("location", city("201", "北京")));
        activity.note.purposeIds = "1";
        activity.note.purposeTexts = "上下班代步";
        ((RatingBar) activity.findViewById(R.id.rbScore)).setRating(4);
        typeInto(activity.feelList, "外观大气，线条流畅好看");
        typeInto(activity.commentList, "动力充沛，油耗也比较低");
        // Row i of commentList and entry i of detail_description are paired, so the two must have
        // the same length. Child 1 of each row is cast to RatingBar.
        for (int i = 0; i < activity.commentList.getChildCount(); i++) {
            // a touch on the stars gives the item its score (what the star listener does)
            ((RatingBar) ((ViewGroup) activity.commentList.getChildAt(i)).getChildAt(1)).setRating(5);
            activity.note.guide.detail_description.get(i).score = 5;
        }
        // A 40x30 JPEG in the cache dir gives the upload a real file. Its kept name is later
        // matched inside pics.
        File picture = new File(RuntimeEnvironment.application.getCacheDir(), "praise.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity.note.mEditAllList.add(new PicChartletEntity(picture.getAbsolutePath(), "Camera"));
    }

    private static CityEntity city(String id, String name) {
        CityEntity c = new CityEntity();
        c.setCityid(id);
        c.setCityname(name);
        return c;
    }

    /**
     * Types into the last child of every row, which is cast to EditText; a row whose last child is
     * another view throws ClassCastException.
     */
    private static void typeInto(ViewGroup rows, String text) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            ((EditText) row.getChildAt(row.getChildCount() - 1)).setText(text);
        }
    }

    @Test
    public void publishesACompleteNote() throws Exception {
        AccountTestEnv.signedIn();
        final CommunityAddActivity activity = open();
        fill(activity);
        activity.findViewById(R.id.tvCommit).performClick();

        // Publishing uploads the picture first and then posts, so the test waits for the finish
        // before reading the posted form.
        assertTrue(ShellViews.waitFor(() -> activity.isFinishing()));
        Map<String, String> sent = ApiServer.posted("/dbm/praise/publish").get(0);
        assertEquals("101", sent.get("series_id"));
        assertEquals("25.5", sent.get("price"));
        assertEquals("北京", sent.get("buy_area"));
        assertEquals("1", sent.get("purpose"));
        assertTrue(sent.get("user_feeling"), sent.get("user_feeling").contains("外观大气"));
        assertTrue(sent.get("pics"), sent.get("pics").contains("/img/" + ApiServer.kept("uploads").get(0)));
        // The detail intent carries the new post's id, which is 9101 here.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PublicPraiseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9101", detail.getStringExtra("owner_show_id"));
        // the post is kept: its page reads it back, by its author, the user signed in
        PublicPraiseDetailActivity page = Robolectric.buildActivity(PublicPraiseDetailActivity.class, detail).setup().get();
        assertTrue(ShellViews.shows(page, "宝马3系口碑"));
        assertTrue(ShellViews.shows(page, "我自己"));
        // a question asked there stays with the post
        page.commentInput.setCommentText("油耗多少？");
        page.findViewById(R.id.tv_send).performClick();
        assertTrue(ShellViews.waitFor(() -> "提问成功".equals(AccountTestUtil.lastToastText())));
        // A second page built from the same intent must list the question. ticking advances the
        // clock so that delayed merges run before the list is read.
        PublicPraiseDetailActivity again = Robolectric.buildActivity(PublicPraiseDetailActivity.class, detail).setup().get();
        RecyclerView list = ((PullZoomRecyclerView) again.findViewById(R.id.swipe_target)).getRecyclerView();
        assertTrue(CommunityDetailActivityTest.ticking(() -> list.getAdapter() != null && PicTxtActivityTest.commentTexts(list).contains("油耗多少？")));
    }

    @Test
    public void fieldsAreCheckedInOrder() throws Exception {
        CommunityAddActivity activity = open();
        // With nothing filled in, the first check reached is the empty price.
        activity.findViewById(R.id.tvCommit).performClick();
        assertEquals("请填写'裸车价'", AccountTestUtil.lastToastText());

        ((EditText) activity.findViewById(R.id.etPrice)).setText("0.5");
        activity.findViewById(R.id.tvCommit).performClick();
        assertEquals("裸车价范围在1-5000", AccountTestUtil.lastToastText());

        fill(activity);
        // After fill(), every feeling row is overwritten with two characters, below the ten
        // required. Every earlier check now passes, so the order reaches the feeling check.
        typeInto(activity.feelList, "不错");
        activity.findViewById(R.id.tvCommit).performClick();
        assertEquals("'外观感受'请输入至少10字内容", AccountTestUtil.lastToastText());
        assertTrue(ApiServer.posted("/dbm/praise/publish").isEmpty());
    }

    @Test
    public void refusedNoteStaysOpen() throws Exception {
        // With dup, the publish reply becomes a refusal; tearDown puts the default back
        // afterwards.
        ApiServer.use("/dbm/praise/publish", "dup");
        final CommunityAddActivity activity = open();
        fill(activity);
        activity.findViewById(R.id.tvCommit).performClick();
        assertTrue(AppTestSupport.waitFor(() -> "您已发表过该车型的口碑".equals(AccountTestUtil.lastToastText())));
        assertFalse(activity.isFinishing());
        // The first picture's pic is still set after the refusal, so the form keeps what it holds.
        assertNotNull(activity.note.mEditAllList.get(0).pic);
    }
}
