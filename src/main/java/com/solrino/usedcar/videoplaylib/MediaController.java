/*
 * Draws a playback control bar over a video surface and drives a PlayerControl from it.
 * setAnchorView places the bar full-size in a parent, setMediaPlayer supplies the player and its
 * point list, and show, showWithTimeout and hide toggle the bottom bar. One Handler runs three
 * timed jobs on the UI thread: auto-hiding the bar, a 200 ms progress refresh loop that stops on
 * pause or drag, and hiding the point toast. Seek bar progress uses a 0–1000 scale, mapped to and
 * from milliseconds through the player's duration. Clicking a seek bar point pops a positioned
 * toast that seeks to that point when tapped.
 */
package com.solrino.usedcar.videoplaylib;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * 自定义的播放控制栏
 */

public class MediaController extends RelativeLayout implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, XinCustomSeekBar.PointClickListener, VideoPlayMarker {

    /**
     * Inflating with attachToRoot true returns the root, so this is the controller itself. The
     * point toast is added here and therefore takes RelativeLayout params.
     */
    ViewGroup container;
    private String tag = "XinMediaController";
    private RelativeLayout rootLayout;
    private ImageView backButton;
    private TextView currentTimeView;
    private TextView totalTimeView;
    private ImageView playButton, centerPlayButton, fullScreenButton;
    private XinCustomSeekBar seekBar;
    private LinearLayout controlBar;
    private Context context;
    /**
     * Null until setMediaPlayer runs. Most handlers call it without a null check.
     */
    private PlayerControl player;
    private boolean controllerShowing;
    /**
     * True while the user holds the seek bar thumb. While it is true, hide does nothing and the
     * refresh loop stops reposting.
     */
    private boolean dragging = false;
    private TextView toastView;//toast框
    private boolean toastShowing = false;
    /**
     * Index of the point whose toast was last built or moved. -1 means none, so the next point
     * click builds or repositions a toast.
     */
    private int lastToastIndex = -1;
    /**
     * Millisecond time of the most recently clicked point. The toast's click listener reads this
     * field at tap time, so it seeks to the latest clicked point.
     */
    private int pointTime;
    /**
     * Screen size in dp, assigned only when a landscape configuration is seen. layoutToast
     * converts these values to pixels.
     */
    private int screenHeight;
    private int screenWidth;
    private int screenState = 1;//0为横屏 1为竖屏

    public MediaController(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(tag, "********onConfigurationChanged newscreenWidthdp: " + newConfig.screenWidthDp + "newscreenHeightdp: " + newConfig.screenHeightDp);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = newConfig.screenWidthDp;
            screenHeight = newConfig.screenHeightDp;
        } else {
            //当变为竖直时，需要控制toast框的显示，直接隐藏
            seekBar.setCircleVisibility(GONE);
            if (toastView != null) {
                container.removeView(toastView);
                toastView = null;
                lastToastIndex = -1;
            }
        }
    }

    /**
     * Inflates and binds the children. It also seeds the screen size when the view is created
     * while already in landscape.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater inflate = LayoutInflater.from(context);
        container = (ViewGroup) inflate.inflate(R.layout.media_controller, this, true);
        bindViews(container);
        Configuration config = context.getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = config.screenWidthDp;
            screenHeight = config.screenHeightDp;
        }
    }

    private void bindViews(View container) {
        rootLayout = (RelativeLayout) container.findViewById(R.id.rl_mediacontrol_root);
        controlBar = (LinearLayout) container.findViewById(R.id.ll_multi_control);
        backButton = (ImageView) container.findViewById(R.id.image_back);
        currentTimeView = (TextView) container.findViewById(R.id.current);
        totalTimeView = (TextView) container.findViewById(R.id.total);
        playButton = (ImageView) container.findViewById(R.id.start);
        centerPlayButton = (ImageView) container.findViewById(R.id.start_center);
        fullScreenButton = (ImageView) container.findViewById(R.id.fullscreen);
        seekBar = (XinCustomSeekBar) container.findViewById(R.id.bottom_custom_seek_bar);
        // The inner SeekBar reports drags to this class, while the custom wrapper reports point
        // clicks through setToastCallBack.
        seekBar.seekBar.setOnSeekBarChangeListener(this);
        seekBar.setToastCallBack(this);

        //注册监听
        backButton.setOnClickListener(this);
        centerPlayButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
    }

    /**
     * Message 1 hides the bar and message 3 hides the toast. Message 2 refreshes progress and
     * reposts itself every 200 ms. Callers remove message 2 before sending it so that only one
     * refresh loop is alive.
     */
    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://5s后隐藏MediaController
                    hide();
                    break;
                case 2://更新播放进度
                    updateProgress();
                    // The loop ends by itself once playback pauses or a drag starts. show or
                    // showPauseState starts it again.
                    if (!dragging && player.isPlaying()) {
                        msg = obtainMessage(2);
                        sendMessageDelayed(msg, 200);
                    }
                    break;
                case 3://隐藏掉toast
                    if (toastView != null) {
                        toastView.setVisibility(GONE);
                    }
                    toastShowing = false;
                    break;
            }
        }
    };

    private void updateTime(int position, int duration) {
        currentTimeView.setText(formatTime(position));
        totalTimeView.setText(formatTime(duration));
    }

    /**
     * 视屏播放时间格式化
     *
     * @param timeMs
     * @return formatTime
     */
    public static String formatTime(final int timeMs) {
        String formatTime = "00:00";
        // Values at or below zero, or of a full day or more, fall back to "00:00". For example,
        // 3725000 ms gives 3725 s, so hours 1, minutes 62 % 60 = 2 and seconds 5, giving
        // "1:02:05". 90000 ms gives "01:30" because hours is 0.
        if (timeMs > 0 && timeMs < 24 * 60 * 60 * 1000) {
            int totalSeconds = timeMs / 1000;
            int seconds = totalSeconds % 60;
            int minutes = (totalSeconds / 60) % 60;
            int hours = totalSeconds / 3600;
            StringBuilder stringBuilder = new StringBuilder();
            Formatter formatter = new Formatter(stringBuilder, Locale.getDefault());
            formatTime = hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
        }
        return formatTime;
    }

    /**
     * 控制栏是否正在显示
     */
    public boolean isShowing() {
        return controllerShowing;
    }

    /**
     * 隐藏控制栏
     */
    public void hide() {
        if (controllerShowing && !dragging && centerPlayButton.getVisibility() != VISIBLE) {//当进度条在拖动的时候，不隐藏控制栏；当居中播放按钮可见时，不隐藏控制栏
            // Cancels any pending auto-hide so that it cannot fire after the bar is already
            // hidden.
            uiHandler.removeMessages(1);
            controlBar.setVisibility(GONE);
            controllerShowing = false;
        }
    }

    /**
     * TextureView之上添加MediaController
     *
     * @param anchorViewGroup
     */
    public void setAnchorView(ViewGroup anchorViewGroup) {
        // Fills the anchor on both axes with FrameLayout params.
        FrameLayout.LayoutParams frameLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        anchorViewGroup.addView(this, frameLayout);
    }

    /**
     * 播放器控制功能接口
     *
     * @param playerControl
     */
    public void setMediaPlayer(PlayerControl playerControl) {
        // Must run before show, showWithTimeout or any button click, since those call player
        // directly. The player's point list is handed to the seek bar as its points.
        this.player = playerControl;
        seekBar.setUpPoint(player.getPointDataBeanList());//设置打点
    }

    /**
     * 显示控制栏，指定毫秒数后隐藏，为0时不自动隐藏
     */
    public void showWithTimeout(int second) {
        // A player screen state of 1 shows the back button and sets screenState to 0 through
        // setFullScreenState. Any other value hides the button and sets screenState to 1.
        if (player.getVideoScreenState() == 1) {
            setFullScreenState(View.VISIBLE);
        } else {
            setFullScreenState(View.GONE);
        }
        if (controllerShowing) {
            uiHandler.removeMessages(1);
        } else {
            controlBar.setVisibility(VISIBLE);
        }
        controllerShowing = true;
        // The argument is a delay in milliseconds. With 0 no hide is posted, and if the bar was
        // already showing its pending hide was just cancelled, so it stays up until hide is
        // called.
        if (second != 0) {
            uiHandler.removeMessages(1);
            Message msg = uiHandler.obtainMessage(1);
            uiHandler.sendMessageDelayed(msg, second);
        }

    }

    /**
     * 显示MediaController
     */
    public void show() {
        // Unlike showWithTimeout, this always restarts both the 5 s auto-hide and the refresh
        // loop. Message 2 is removed first so two loops never run together.
        if (player.getVideoScreenState() == 1) {
            setFullScreenState(View.VISIBLE);
        } else {
            setFullScreenState(View.GONE);
        }
        controlBar.setVisibility(VISIBLE);
        controllerShowing = true;
        uiHandler.removeMessages(1);
        uiHandler.removeMessages(2);
        Message msg = uiHandler.obtainMessage(1);
        uiHandler.sendMessageDelayed(msg, 5000);//5s后隐藏
        msg = uiHandler.obtainMessage(2);//更新播放进度
        uiHandler.sendMessage(msg);
    }

    /**
     * 重置
     */
    public void reset() {
        // formatTime(0) writes "00:00" to both labels. Stopping message 2 keeps a later tick from
        // writing a stale position back.
        updateTime(0, 0);
        seekBar.seekBar.setProgress(0);
        seekBar.seekBar.setSecondaryProgress(0);
        uiHandler.removeMessages(2);
    }

    /**
     * 设置缓存进度
     *
     * @param percent
     */
    public void setBufferProgress(int percent) {
        // Scales a percentage to the 0–1000 range that updateProgress and onStopTrackingTouch use,
        // so 45 becomes 450.
        seekBar.seekBar.setSecondaryProgress(percent * 10);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh loop so it does not move the thumb under the user's finger.
        dragging = true;
        uiHandler.removeMessages(2);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        dragging = false;
        // Maps the 0–1000 progress back to milliseconds. For example, progress 250 with a 120000
        // ms duration gives 0.25 × 120000 = 30000. show then restarts the refresh loop and the 5 s
        // hide timer.
        int currPos = seekBar.getProgress();
        float progressFloat = currPos / 1000f;
        float ctime = progressFloat * player.getDuration();
        int newposition = (int) ctime;
        player.seekTo(newposition);
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Pausing keeps the bar up indefinitely through showWithTimeout(0). Resuming uses show,
        // which restores the 5 s auto-hide.
        if (id == R.id.start) {
            //点击播放暂停按钮
            if (player.isPlaying()) {//播放情况下，点击暂停
                player.pause();
                playButton.setBackgroundResource(R.drawable.video_normal_start_icon);
                centerPlayButton.setVisibility(VISIBLE);
                //暂停的情况下，显示控制栏
                showWithTimeout(0);
            } else {
                // Sets the static VideoPlayerView.pendingPointRecord flag before starting
                // playback, as the center button does.
                VideoPlayerView.pendingPointRecord = true;
                //暂停情况下，点击播放
                playButton.setBackgroundResource(R.drawable.video_pause_icon);
                centerPlayButton.setVisibility(GONE);
                player.start();
                show();

            }
        } else if (id == R.id.start_center) {
            //点击居中播放按钮
            VideoPlayerView.pendingPointRecord = true;
            centerPlayButton.setVisibility(View.GONE);
            playButton.setBackgroundResource(R.drawable.video_pause_icon);
            player.start();
            show();
        } else if (id == R.id.fullscreen) {
            //点击全屏按钮
            if (screenState == 1) {//点击全屏
                player.enterFullScreen();
                screenState = 0;
            } else if (screenState == 0) {//点击小屏
                player.exitFullScreen();
                screenState = 1;
            }

        } else if (id == R.id.image_back) {
            //点击返回按钮
            player.exitFullScreen();
            // Back always leaves full screen, so the state returns to 1 whatever it was before.
            screenState = 1;
        }
    }

    /**
     * 设置为暂停时的界面：显示播放按钮，停止更新播放进度
     */
    public void showPlayState() {
        playButton.setBackgroundResource(R.drawable.video_normal_start_icon);
        centerPlayButton.setVisibility(View.VISIBLE);
        Message msg = uiHandler.obtainMessage(2);
        // Removing message 2 ends the refresh loop but leaves the bar's visibility unchanged.
        uiHandler.removeMessages(2);
    }

    /**
     * 设置为播放时的界面：显示暂停按钮，200ms后开始更新播放进度
     */
    public void showPauseState() {
        playButton.setBackgroundResource(R.drawable.video_pause_icon);
        centerPlayButton.setVisibility(GONE);
        Message msg = uiHandler.obtainMessage(2);
        uiHandler.sendMessageDelayed(msg, 200);
    }

    @Override
    public void onPointClick(final PointDataBean pointDataBean, int index) {
        // Stored first so the toast's click listener seeks to this point.
        pointTime = pointDataBean.getMillTime();
        // For the same point as last time, a toast already hidden by message 3 is shown again at
        // its old position with a new 5 s timer. A toast still visible is left as it is.
        if (index == lastToastIndex) {
            if (toastShowing) {
                //点击同一个点，且弹框可见，不管
            } else {
                toastView.setVisibility(VISIBLE);
                uiHandler.sendEmptyMessageDelayed(3, 5000);
                toastShowing = true;
            }
        } else {
            //点击不同点时，先隐藏掉上一个点的toast，调整新位置并显示新的toast
            lastToastIndex = index;
            // For a different point with an existing toast, the new text changes its size. The
            // toast is remeasured with UNSPECIFIED specs to get its natural size before
            // positioning, and the hide timer restarts.
            if (toastView != null) {
                toastView.setText(pointDataBean.getToastText());
                int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                toastView.measure(widthSpec, heightSpec);
                int measuredWidth = toastView.getMeasuredWidth();
                int measuredHeight = toastView.getMeasuredHeight();
                layoutToast(measuredWidth, measuredHeight, pointDataBean.getX());
                //重新计时隐藏toast
                uiHandler.removeMessages(3);
                uiHandler.sendEmptyMessageDelayed(3, 5000);
                toastShowing = true;
            } else {
                // The first point click builds the toast once. Later clicks reuse it until a
                // portrait change removes it.
                toastView = new TextView(context);
                toastView.setOnClickListener(new OnClickListener() {//为toastView注册点击监听，跳转到对应视频帧位置
                    @Override
                    public void onClick(View v) {
                        player.seekTo(pointTime);
                    }
                });
                toastView.setText(pointDataBean.getToastText());
                //toast框的内间距
                toastView.setPadding(DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, 8), DensityUtil.dip2px(context, 18), DensityUtil.dip2px(context, 8));
                toastView.setTextSize(DensityUtil.dip2px(context, 5));
                toastView.setGravity(Gravity.CENTER);
                Drawable drawable = getResources().getDrawable(R.drawable.toast_text_right_icon);
                //给right按钮设置图片
                drawable.setBounds(0, 0, DensityUtil.dip2px(context, 14), DensityUtil.dip2px(context, 14));
                toastView.setCompoundDrawables(null, null, drawable, null);
                toastView.setCompoundDrawablePadding(DensityUtil.dip2px(context, 6));
                //toast框背景图片
                toastView.setBackgroundResource(R.drawable.toast_text_bg);
                int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                toastView.measure(widthSpec, heightSpec);
                int measuredWidth = toastView.getMeasuredWidth();
                int measuredHeight = toastView.getMeasuredHeight();

                // The layout params are set before addView, so the toast is added at its computed
                // RelativeLayout position.
                layoutToast(measuredWidth, measuredHeight, pointDataBean.getX());
                uiHandler.sendEmptyMessageDelayed(3, 5000);
                toastShowing = true;
                container.addView(toastView);//RelativeLayout往里加相对位置，需要new Relative
            }
        }
    }

    /**
     * Centers the toast on the point's x pixel, pinning it to the left or right edge when
     * centering would overflow. For a 300 px toast, X 100 gives 100 − 150 < 0, so it sits at the
     * left edge. X 500 on a 1080 px screen gives leftMargin 350. The right-edge test compares
     * against screenWidth converted from dp.
     */
    private void layoutToast(int measuredWidth, int measuredHeight, int X) {
        RelativeLayout.LayoutParams toastViewLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //分别考虑到了靠近屏幕两端时的情况
        if (X - measuredWidth / 2 < 0) {
            toastViewLayoutParams.leftMargin = 0;
            toastViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (X + measuredWidth / 2 > DensityUtil.dip2px(context, screenWidth)) {
            toastViewLayoutParams.rightMargin = 0;
            toastViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else {
            toastViewLayoutParams.leftMargin = X - measuredWidth / 2;
            toastViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        //距离topMargin竖直高度 底下控制栏距离底部的距离24dp 控制栏本身的高度 37dp-toast框高度
        toastViewLayoutParams.topMargin = DensityUtil.dip2px(context, screenHeight - 37) - measuredHeight;
        toastView.setLayoutParams(toastViewLayoutParams);
        toastView.setVisibility(VISIBLE);
    }


    @Override
    public int getDuration() {
        return player.getDuration();
    }

    /**
     * Returns 0 before a player is set. The position is scaled to 0–1000 with long math so the
     * product cannot overflow an int: 30000 of 120000 ms gives 1000 × 30000 / 120000 = 250. A zero
     * duration skips the bar but still updates the time labels.
     */
    private int updateProgress() {
        if (player == null)
            return 0;
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        if (seekBar.seekBar != null) {
            if (duration > 0) {
                //设置当前播放位置
                long pos = 1000L * position / duration;
                seekBar.seekBar.setProgress((int) pos);
            }
        }
        updateTime(position, duration);
        return position;
    }

    public void setRootVisibility(int visibility) {
        rootLayout.setVisibility(visibility);
    }


    /**
     * 设置全屏按钮的状态
     *
     * @param visibility
     */
    public void setFullScreenState(int visibility) {
        // View.VISIBLE equals 0, so a visible back button pairs with the exit-full-screen icon and
        // screenState 0. Any other value shows the enter icon and sets state 1.
        if(visibility == 0){//横屏
            fullScreenButton.setImageResource(R.drawable.exit_full_screen_icon);
        }else{
            fullScreenButton.setImageResource(R.drawable.full_screen_icon);
        }
        backButton.setVisibility(visibility);
        screenState = visibility == VISIBLE ? 0 : 1;
    }

    /**
     * Player operations that the bar calls. Times are milliseconds, as formatTime and seekTo treat
     * them.
     */
    public interface PlayerControl {

        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int position);

        boolean isPlaying();

        List<PointDataBean> getPointDataBeanList();

        /**
         * Read by show and showWithTimeout. A value of 1 switches the bar to its full-screen
         * controls.
         */
        int getVideoScreenState();

        void enterFullScreen();

        void exitFullScreen();
    }

}
