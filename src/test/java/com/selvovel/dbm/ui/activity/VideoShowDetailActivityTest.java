/*
 * Opens VideoShowDetailActivity for video show 5003 (type 5) and checks what it asks the server
 * for and what it starts. The comments list is reached through PicTxtActivityTest helpers and a
 * HeaderWrapperAdapter, so a RecyclerView position is the header count plus the CommentAdapter
 * index. row() turns a comment id into a laid-out row view. Playback cases fake the network with
 * wifi() or an LTE NetworkInfo and the media with ShadowMediaPlayer. Cases that sign in clear the
 * UserManager user at the end, since that instance is shared with later cases.
 */
package com.selvovel.dbm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;

import com.selvovel.baserent.UserManager;
import com.selvovel.cblplayer.VideoPlayerManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.CommentEntity;
import com.selvovel.dbm.ui.adapter.CommentAdapter;
import com.selvovel.dbm.ui.view.player.VideoPlayerView;
import com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter;
import com.selvovel.ownerrent.AppTestSupport;
import com.selvovel.ownerrent.ShellViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;

import apiserver.ApiServer;

/**
 * A video show (type 5): the video detail loads, then its play count and danmus are asked for,
 * and the comments fill the list under the player.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoShowDetailActivityTest {

    @Test
    public void videoLoadsWithPlayCountDanmusAndComments() throws Exception {
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.application, VideoShowDetailActivity.class)
                .putExtra("owner_show_id", "5003").putExtra("type", "5");
        org.robolectric.android.controller.ActivityController<VideoShowDetailActivity> screen =
                Robolectric.buildActivity(VideoShowDetailActivity.class, intent).setup();
        final RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.r);
        // The 全部评论 heading among the list's texts is the sign that the comments answer has been
        // bound.
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null
                && PicTxtActivityTest.commentTexts(list).contains("全部评论")));
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/show/danmu_list").isEmpty()));
        // Play count and danmus key the same show differently: play_times takes show_id 5003,
        // while danmu_list takes video_id v5003.
        assertEquals("5003", ApiServer.sent("/dbm/show/play_times").get(0).get("show_id"));
        assertEquals("v5003", ApiServer.sent("/dbm/show/danmu_list").get(0).get("video_id"));
        // closed, so that answers still on their way lay out no window of this screen in the next case
        screen.pause().stop().destroy();
    }

    @Test
    public void onMobileDataGoOnPlays() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds a connected LTE mobile network and makes it the active one, so the screen sees
        // mobile data rather than Wi-Fi.
        NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        // mSubtypeName is set directly so that the network also reports LTE by name.
        ReflectionHelpers.setField(lte, "mSubtypeName", "LTE");
        shadowOf(cm).setActiveNetworkInfo(lte);
        MainActivity.isActive = true;
        Intent intent = new Intent(RuntimeEnvironment.application, VideoShowDetailActivity.class)
                .putExtra("owner_show_id", "5003").putExtra("type", "5");
        Robolectric.buildActivity(VideoShowDetailActivity.class, intent).setup();
        // On mobile data the screen asks before playing, and the dialog is polled for rather than
        // expected straight after setup.
        assertTrue(AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("继续播放", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming must lead to a play_record post carrying owner_show_id 5003.
        assertTrue(AppTestSupport.waitFor(() -> !ApiServer.sent("/dbm/show/play_record").isEmpty()));
        assertEquals("5003", ApiServer.sent("/dbm/show/play_record").get(0).get("owner_show_id"));
    }

    @Test
    public void controlRowPausesPlaysAndGoesFullScreen() throws Exception {
        AppTestSupport.wifi();
        // Registers the video URL served by ApiServer with a length of 60000 ms and no preparation
        // delay, so the shadow media player can prepare it at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ApiServer.start() + "/img/video.mp4"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        com.selvovel.ownerrent.OwnerrentTestEnv.signIn(null);
        Intent intent = new Intent(RuntimeEnvironment.application, VideoShowDetailActivity.class)
                .putExtra("owner_show_id", "5003").putExtra("type", "5");
        VideoShowDetailActivity activity = Robolectric.buildActivity(VideoShowDetailActivity.class, intent).setup().get();
        final View root = activity.getWindow().getDecorView();
        final VideoPlayerView player = (VideoPlayerView) activity.findViewById(R.id.qf).getParent().getParent();
        assertTrue(AppTestSupport.waitFor(() -> player.getCurrentState() == 1));
        // the video is prepared; it plays once the device gives its surface
        VideoPlayerManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 480, 270);
        assertTrue(VideoPlayerManager.isPlaying());

        // The pause and play controls are found by their labels, and the same row flips playback
        // off and then on again.
        ShellViews.text(root, 0, "暂停").performClick();
        assertFalse(VideoPlayerManager.isPlaying());
        ShellViews.text(root, 0, "播放").performClick();
        assertTrue(VideoPlayerManager.isPlaying());

        // Full screen is checked both on the player and on the activity's requested orientation,
        // which must be landscape.
        ShellViews.text(root, 0, "全屏").performClick();
        assertTrue(player.isFullScreen());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // the danmu input of the full-screen player opens the full-screen danmu page
        player.findViewById(R.id.ri).performClick();
        Intent danmu = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullDanmuActivity.class.getName(), danmu.getComponent().getClassName());
        // its one input row: the text typed in its box goes with the 发送 beside it
        FullDanmuActivity input = Robolectric.buildActivity(FullDanmuActivity.class, danmu).setup().get();
        ((android.widget.EditText) input.findViewById(R.id.gt).findViewById(R.id.et_comment)).setText("好看");
        ShellViews.text(input.findViewById(R.id.gt), 0, "发送").performClick();
        // The danmu goes back as the activity result: RESULT_OK with the typed text in the danmu
        // extra.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals("好看", shadowOf(input).getResultIntent().getStringExtra("danmu"));
        ShellViews.text(root, 0, "退出全屏").performClick();
        assertFalse(player.isFullScreen());
        // Clears the user set by signIn so that later cases start signed out.
        UserManager.getInstance().updateUser(null);
    }

    /**
     * Opens show 5003 and returns only once the comments heading is bound, so callers can look up
     * comment rows at once.
     */
    private static VideoShowDetailActivity openWithComments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.application, VideoShowDetailActivity.class)
                .putExtra("owner_show_id", "5003").putExtra("type", "5");
        VideoShowDetailActivity activity = Robolectric.buildActivity(VideoShowDetailActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.r);
        assertTrue(AppTestSupport.waitFor(() -> list.getAdapter() != null
                && PicTxtActivityTest.commentTexts(list).contains("全部评论")));
        return activity;
    }

    /** The first list row that shows the comment, laid out on screen. */
    private static View row(RecyclerView list, String commentId) {
        CommentAdapter comments = PicTxtActivityTest.comments(list);
        // Header rows sit before the comment adapter's items, so the item at index i is at list
        // position headers + i; for example, with 2 headers, index 3 is position 5.
        int headers = AppTestSupport.<HeaderWrapperAdapter>inner(list.getAdapter()).getHeaderCount();
        for (int i = 0; i < comments.getItemCount(); i++) {
            CommentEntity item = comments.getItem(i);
            // Items with a title are passed over, so only rows carrying the comment itself match.
            // The loop returns the first match, so for a comment listed twice it is the earlier
            // one.
            if (item != null && item.title == null && commentId.equals(item.getComment_id())) {
                // Scrolling and laying out make the row's view holder exist;
                // findViewHolderForAdapterPosition returns null for a row that is not laid out.
                list.scrollToPosition(headers + i);
                AccountTestEnv.layout(list);
                return list.findViewHolderForAdapterPosition(headers + i).itemView;
            }
        }
        throw new AssertionError("no row of comment " + commentId);
    }

    @Test
    public void aLikedCommentShowsItsLikeInEitherSection() throws Exception {
        AccountTestEnv.signedIn();
        VideoShowDetailActivity activity = openWithComments();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.r);
        // 50031 is the popular one and heads the full list too, 50032 only in the full list
        row(list, "50032").findViewById(R.id.feeds_comment_like).performClick();
        row(list, "50031").findViewById(R.id.feeds_comment_like).performClick();
        // Rebinding every row makes the checks below read the like state from the data, not the
        // state the clicks left on the tapped views, so both sections must show it.
        list.getAdapter().notifyDataSetChanged();
        assertTrue(row(list, "50032").findViewById(R.id.feeds_comment_like).isSelected());
        assertTrue(row(list, "50031").findViewById(R.id.feeds_comment_like).isSelected());
        UserManager.getInstance().updateUser(null);
    }

    @Test
    public void aRelatedShowOpensFromTheList() throws Exception {
        AppTestSupport.wifi();
        VideoShowDetailActivity activity = openWithComments();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.r);
        final CommentAdapter comments = PicTxtActivityTest.comments(list);
        // the related shows come last, after the comments
        assertTrue(AppTestSupport.waitFor(() -> comments.getItemCount() > comments.getPopularCount() + comments.getDataCount()));
        // The final position counts the header rows too, and by the comment above it belongs to a
        // related show.
        int last = AppTestSupport.<HeaderWrapperAdapter>inner(list.getAdapter()).getItemCount() - 1;
        list.scrollToPosition(last);
        AccountTestEnv.layout(list);
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // screens started before the tap
        }
        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertTrue(opened != null && opened.getStringExtra("owner_show_id") != null);
        assertEquals("relevant", opened.getStringExtra("from"));
    }

    @Test
    public void withoutAShowIdTheScreenClosesCleanly() {
        AppTestSupport.wifi();
        Intent intent = new Intent(RuntimeEnvironment.application, VideoShowDetailActivity.class).putExtra("type", "5");
        // as the system does for a screen that finishes in onCreate: straight on to onDestroy
        org.robolectric.android.controller.ActivityController<VideoShowDetailActivity> screen =
                Robolectric.buildActivity(VideoShowDetailActivity.class, intent).create();
        // Without owner_show_id, create() alone leaves the screen finishing, and destroy() then
        // runs its teardown on a screen that was never started or resumed.
        assertTrue(screen.get().isFinishing());
        screen.destroy();
    }
}
