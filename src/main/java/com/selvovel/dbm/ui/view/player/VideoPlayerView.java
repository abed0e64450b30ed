/*
 * Wraps the library player view in its own controls and forwards the library's player events to a
 * page-supplied PlayerCallBack. The constructor builds every child view in code, wires the taps
 * and installs one VideoCallback on the superclass. That callback drives the danmu display from
 * the play position and relays progress and state changes. Danmus live in two lists: danmus holds
 * every known one and shownDanmus records those already handled, so each appears once. Full screen
 * moves this view out of its parent into the activity's content view and back, remembering parent,
 * index and layout params in between.
 */
package com.selvovel.dbm.ui.view.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.cblplayer.VideoPlayerManager;
import com.selvovel.cblplayer.callback.PlayerCallBack;
import com.selvovel.cblplayer.listener.VideoCallback;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.DanmuEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The content part's video player: the shared player view (BaseVideoPlayer) with a title bar, the
 * play time and size, a play / pause switch, a definition switch over the video sources (f0 / f1 /
 * f2), a danmu layer with its on/off switch and input button, and a full-screen switch (landscape,
 * the page's top bar handed over). Page events go to a PlayerCallBack: onEvent 8 when a play
 * starts, onProgress every tick, onPlayerCallback with the state, onVideoNormalFull on entering
 * and leaving full screen.
 */
public class VideoPlayerView extends BaseVideoPlayer {

    /**
     * Taps on the definition switch (R.id.qf, its text as tag), the danmu switch (R.id.rh) and the danmu input (R.id.ri).
     * The play / pause and full-screen switches of the same row act on the player itself.
     */
    public interface OnPlayerClickListener extends View.OnClickListener {
    }

    /** onEvent code of a play that started. */
    public static final int EVENT_PLAY_START = 8;
    /** Definition names of the sources, in order. */
    static final String[] DEFINITIONS = {"标清", "高清", "超清"};
    /** Danmus shown at once; older ones leave the layer. */
    static final int MAX_DANMU_LINES = 4;

    /**
     * The page-side callback; it may be null, and every forward checks it first.
     */
    private PlayerCallBack playerCallBack;
    /**
     * Gets the definition, danmu switch and danmu input taps after the player has acted on them;
     * for the danmu switch it gets the tap before.
     */
    private OnPlayerClickListener listener;
    private final TextView titleView;
    private final TextView infoView;
    private final TextView definitionView;
    private final TextView danmuSwitch;
    private final TextView danmuInput;
    private final TextView playPause;
    private final TextView fullScreenSwitch;
    private final LinearLayout danmuLayer;
    /**
     * Every danmu known to the player, in arrival order; it is scanned in full on each progress
     * tick.
     */
    private final List<DanmuEntity> danmus = new ArrayList<>();
    /**
     * Danmus already passed through showDanmu, including those skipped for empty content; the
     * contains check relies on DanmuEntity equality.
     */
    private final List<DanmuEntity> shownDanmus = new ArrayList<>();
    private String time = "";
    private String size = "";
    private boolean autoPlay = true;
    private boolean dmOn = true;
    private boolean fullScreen;
    private View topView;
    /**
     * With normalIndex and normalParams, the place the player held before full screen, so leaving
     * full screen re-inserts it at the same child index with the same layout params.
     */
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    /**
     * Index into both videoSources and DEFINITIONS; reset to 0 whenever new sources are set.
     */
    private int definitionIndex;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical stack of danmu lines at the top; the danmu switch hides or shows the whole
        // stack.
        danmuLayer = new LinearLayout(context);
        danmuLayer.setOrientation(LinearLayout.VERTICAL);
        addView(danmuLayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        titleView = text(context, 15);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        infoView = text(context, 12);
        addView(infoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));

        // Bottom-left control row; the three ids set below let the listener tell the taps apart by
        // view id.
        LinearLayout controls = new LinearLayout(context);
        controls.setOrientation(LinearLayout.HORIZONTAL);
        playPause = text(context, 13);
        playPause.setText("播放");
        fullScreenSwitch = text(context, 13);
        fullScreenSwitch.setText("全屏");
        definitionView = text(context, 13);
        definitionView.setId(R.id.qf);
        danmuSwitch = text(context, 13);
        danmuSwitch.setId(R.id.rh);
        danmuInput = text(context, 13);
        danmuInput.setId(R.id.ri);
        danmuInput.setText("弹幕");
        controls.addView(playPause);
        controls.addView(definitionView);
        controls.addView(danmuSwitch);
        controls.addView(danmuInput);
        controls.addView(fullScreenSwitch);
        addView(controls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));

        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap in state 2 calls pause2, and in any other state start2; the label set in
                // onStateChanged uses the same test.
                if (currentState == 2) {
                    pause2();
                } else {
                    start2();
                }
            }
        });
        fullScreenSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullScreen(!fullScreen);
            }
        });
        definitionView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source switches first, so the tag handed to the listener is the new
                // definition's name.
                switchDefinition();
                v.setTag(definitionName());
                if (listener != null) listener.onClick(v);
            }
        });
        danmuSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads isDmOn() before the switch turns.
                if (listener != null) listener.onClick(v);
                setDmSwitch(!dmOn);
            }
        });
        danmuInput.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick(v);
            }
        });
        // Installed once through super, because this class's own setCallBack only stores the page
        // callback; both the danmus and the page callback are fed from this one library callback.
        super.setCallBack(new VideoCallback() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // Integer division: 12500 gives 12, so every unshown danmu whose getDuration() is
                // 12 or less is shown on this tick.
                showDanmusUpTo(currentPosition / 1000);
                if (playerCallBack != null) {
                    playerCallBack.onProgress(progress, secProgress, currentPosition, duration);
                }
            }

            @Override
            public void onStateChanged(int oldState, int newState) {
                playPause.setText(newState == 2 ? "暂停" : "播放");
                if (playerCallBack == null) return;
                // Event 8 fires only when entering state 2 from a state other than 2, 3, 4 or 5: 1
                // to 2 sends it, 5 to 2 does not. onPlayerCallback follows on every change.
                if (newState == 2 && oldState != 2 && oldState != 5 && oldState != 3 && oldState != 4) {
                    playerCallBack.onEvent(EVENT_PLAY_START, 0, "", null);
                }
                playerCallBack.onPlayerCallback(newState, 0, "", null);
            }
        });
        // Sets the first danmu label and visibility, and hides the definition switch unless
        // videoSources already has more than one entry.
        setDmSwitch(true);
        updateDefinitionText();
    }

    /**
     * Builds the label used for every control and danmu line: white text at the given sp size with
     * 6 dp padding on each side, for example 12 px at density 2, truncated to int.
     */
    private static TextView text(Context context, int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setCallBack(PlayerCallBack callBack) {
        this.playerCallBack = callBack;
    }

    public void setListener(OnPlayerClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleClickListener(View.OnClickListener l) {
        titleView.setOnClickListener(l);
    }

    /** The play time shown at the bottom. */
    public void setTime(String time) {
        // Null becomes an empty string, which updateInfo treats as absent.
        this.time = time == null ? "" : time;
        updateInfo();
    }

    /** The file size shown after the play time. */
    public void setVideoSize(String size) {
        this.size = size == null ? "" : size;
        updateInfo();
    }

    private void updateInfo() {
        // With both set the text is time / size; with one empty only the other shows; with both
        // empty the text is empty.
        infoView.setText(TextUtils.isEmpty(size) ? time : TextUtils.isEmpty(time) ? size : time + " / " + size);
    }

    /** Whether the list row starts playing by itself (the page decides; kept for it). */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Sets the address to play (cache through the proxy when asked); true when it is a new one. */
    public boolean setDataSource(String url, boolean cache, String title) {
        // An empty title keeps the current one; a null url returns false without calling
        // prepareSource.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        return url != null && prepareSource(url, cache);
    }

    public boolean setUp(String url, boolean cache, String title) {
        return setDataSource(url, cache, title);
    }

    @Override
    public void setVideoSources(String... sources) {
        super.setVideoSources(sources);
        // A new set of sources starts again at the first definition.
        definitionIndex = 0;
        updateDefinitionText();
    }

    /** Plays the next of the video sources (wrapping round), from the current position. */
    public void switchDefinition() {
        // With no sources there is nothing to switch.
        if (videoSources == null || videoSources.length == 0) return;
        int next = definitionIndex;
        // Checks the following entries with wrap-round and takes the first non-empty one; as i
        // reaches the length, the current entry is the last candidate. With sources [a, "", c] at
        // index 0 the pick is 2; with [a, "", ""] it comes back to 0 and returns below.
        for (int i = 1; i <= videoSources.length; i++) {
            int candidate = (definitionIndex + i) % videoSources.length;
            if (!TextUtils.isEmpty(videoSources[candidate])) {
                next = candidate;
                break;
            }
        }
        // The same index means no other usable source, so playback is not restarted.
        if (next == definitionIndex) return;
        definitionIndex = next;
        updateDefinitionText();
        playUrl(videoSources[next]);
    }

    private String definitionName() {
        // Clamped to the last name, so an index past the names reuses it: index 4 shows
        // DEFINITIONS[2].
        return DEFINITIONS[Math.min(definitionIndex, DEFINITIONS.length - 1)];
    }

    private void updateDefinitionText() {
        // With fewer than two sources there is nothing to switch to, so the control is removed
        // from the layout.
        boolean several = videoSources != null && videoSources.length > 1;
        definitionView.setVisibility(several ? VISIBLE : GONE);
        definitionView.setText(definitionName());
    }

    public void startPlay() {
        start2();
    }

    /**
     * pause and resume map to the player's hidden and shown handling, stop to pause2; none of them
     * releases the player.
     */
    public void pause() {
        onHidden();
    }

    public void resume() {
        onShown();
    }

    public void stop() {
        pause2();
    }

    public void destroy() {
        // Full screen is left first, so the view goes back to its recorded parent and portrait is
        // requested before release; the danmu lists and lines are emptied afterwards.
        if (fullScreen) {
            exitFullScreen();
        }
        release();
        danmus.clear();
        shownDanmus.clear();
        danmuLayer.removeAllViews();
    }

    // ---- danmu ----

    public boolean isDmOn() {
        return dmOn;
    }

    public void setDmSwitch(boolean on) {
        dmOn = on;
        danmuSwitch.setText(on ? "弹幕开" : "弹幕关");
        danmuLayer.setVisibility(on ? VISIBLE : GONE);
    }

    /** The video's danmus; each shows when playback reaches its second. */
    public void addDanmus(List<DanmuEntity> list) {
        // Appended as given; they appear on the first progress tick that reaches their second.
        if (list != null) danmus.addAll(list);
    }

    /** The user's own danmu: shown at once. */
    public void addDanmu(DanmuEntity danmu) {
        if (danmu == null) return;
        // Also kept in danmus, and showDanmu records it in shownDanmus, so later ticks do not show
        // it again.
        danmus.add(danmu);
        showDanmu(danmu);
    }

    private void showDanmusUpTo(int second) {
        for (DanmuEntity danmu : danmus) {
            if (danmu.getDuration() <= second && !shownDanmus.contains(danmu)) {
                showDanmu(danmu);
            }
        }
    }

    private void showDanmu(DanmuEntity danmu) {
        // Recorded before the content check, so a danmu with no barrage or empty content is marked
        // as handled and never retried.
        shownDanmus.add(danmu);
        DanmuEntity.Barrage barrage = danmu.getBarrage();
        if (barrage == null || TextUtils.isEmpty(barrage.getContent())) return;
        // A font size of 0 or less falls back to 15 sp.
        TextView line = text(getContext(), barrage.getFont_size() > 0 ? barrage.getFont_size() : 15);
        line.setText(barrage.getContent());
        // The top byte is forced to ff so the colour is opaque: 0xff0000 becomes 0xffff0000.
        line.setTextColor(0xff000000 | barrage.getFont_color());
        if (danmu.isIs_me()) {
            line.setBackgroundColor(0x40ffffff);
        }
        danmuLayer.addView(line);
        // Keeps at most MAX_DANMU_LINES lines by dropping the oldest at index 0: a fifth line
        // removes the first.
        while (danmuLayer.getChildCount() > MAX_DANMU_LINES) {
            danmuLayer.removeViewAt(0);
        }
    }

    // ---- full screen ----

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    /** The page's top bar, shown over the video in full screen (null gives it back). */
    public void setTopView(View view) {
        // If this player holds the previous top view, that view goes back to the parent, index and
        // params recorded when it was moved in.
        if (topView != null && topView.getParent() == this) {
            removeView(topView);
            if (normalTopParent != null) normalTopParent.addView(topView, normalTopIndex, normalTopParams);
        }
        topView = view;
        normalTopParent = null;
        // A new top view is moved in only while in full screen and only if it has a ViewGroup
        // parent; otherwise it is just stored and normalTopParent stays null.
        if (view != null && fullScreen && view.getParent() instanceof ViewGroup) {
            normalTopParent = (ViewGroup) view.getParent();
            normalTopIndex = normalTopParent.indexOfChild(view);
            normalTopParams = view.getLayoutParams();
            normalTopParent.removeView(view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    private ViewGroup normalTopParent;
    private int normalTopIndex;
    private ViewGroup.LayoutParams normalTopParams;

    /** Moves the player over the whole window in landscape (true), or back in place (false). */
    public void setFullScreen(boolean full) {
        // Does nothing when already in the requested mode or when the context is not an Activity,
        // which the content view and the orientation request need.
        if (full == fullScreen || !(getContext() instanceof Activity)) return;
        Activity activity = (Activity) getContext();
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (full) {
            normalParent = (ViewGroup) getParent();
            // Without a parent or a content view nothing is moved and the mode stays as it was.
            if (normalParent == null || content == null) return;
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
            // Added to android.R.id.content with match-parent frame params, so it covers the
            // window's content area.
            content.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            fullScreen = true;
            VideoPlayerManager.getInstance().setFullScreenListener(this);
        } else {
            // When leaving, the flag is cleared first; then the view is taken from its current
            // parent and re-inserted at its old index with its old params.
            fullScreen = false;
            VideoPlayerManager.exitFullScreen();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
            if (normalParent != null) normalParent.addView(this, normalIndex, normalParams);
        }
        // Label and page callback are updated in both directions, after the move is done.
        fullScreenSwitch.setText(fullScreen ? "退出全屏" : "全屏");
        if (playerCallBack != null) playerCallBack.onVideoNormalFull(full);
    }

    public void exitFullScreen() {
        setFullScreen(false);
    }
}
