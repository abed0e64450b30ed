/*
 * Implements a video player view that drives the one media player held by VideoPlayerManager
 * through numeric states 0–9, named in setStateAndUi. A caller prepares a source with
 * setUpWithHeaders or prepareSource, then calls start2 or playUrl. startPlayer completes the
 * previous current player, makes this view current and attaches a new ResizeTextureView whose
 * surface goes to the manager. It then requests audio focus and calls play. The manager reports
 * back through the PlayerListener methods, each moving the state and the UI through setStateAndUi.
 * The static fields are shared by every instance, and the last rendered frame is kept as a bitmap
 * and shown in an overlay while paused or hidden.
 */
package com.selvovel.cblplayer.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.selvovel.cblplayer.R;
import com.selvovel.cblplayer.VideoPlayerManager;
import com.selvovel.cblplayer.listener.PlayerListener;
import com.selvovel.cblplayer.listener.VideoCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base Video Player
 *
 */
public class BaseVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener ,PlayerListener{

    /**
     * When false, the next releaseAllVideos call releases nothing and only sets this back to true,
     * so one release is skipped per false setting.
     */
    public static boolean autoReleaseEnabled = true;
    /**
     * Static, so all instances share one timer; starting progress on any player cancels the timer
     * another player started.
     */
    protected static Timer progressTimer;
    /**
     * State saved when buffering starts (onInfo 701); used at buffering end when the state is
     * still 3.
     */
    protected static int sStateBeforeBuffering = -1;
    /**
     * State captured at buffering end (onInfo 702); while it is not -1, entering state 2 does not
     * start the progress timer, and it is reset to -1 after the restore.
     */
    protected static int sStateToRestore = -1;
    /**
     * Compared with the current time in prepareSource and release; within 2000 ms of it, a current
     * player refuses a new source and release does nothing.
     */
    protected static long sLastStartMillis = 0;
    /**
     * When set, either completion callback forwards once to the manager's full-screen listener and
     * clears it.
     */
    protected static boolean sFullScreenPending = false;
    /**
     * Time of the last pause, set by pause2 and by onPrepared when the surface is not ready;
     * onShown and onSurfaceTextureAvailable treat a positive value as a pending resume and reset
     * it to 0.
     */
    protected long pauseTimestamp;
    /**
     * Position in ms that resumePlayer seeks to after start; 0 or less means no seek.
     */
    protected long savedPosition;
    protected ImageView statusImage;
    protected ImageView coverImage;
    protected FrameLayout thumbContainer;
    protected VideoCallback callback;
    private TextView errorText;
    private ResizeImageView cacheImageView;
    /**
     * Set on a surface resize so that the next frame update only clears it instead of hiding the
     * overlay.
     */
    private boolean surfaceSizeChanged;
    private long stateEnteredAt;
    /**
     * playingUrl is what is actually played (the proxy URL when caching applies); currentSource is
     * the URL as given, matched by getVideoSourceIndex.
     */
    protected String playingUrl, currentSource;
    protected String[] videoSources;
    protected Object[] extraArgs;
    protected Surface surface;
    protected ProgressBar loadingBar;
    protected ViewGroup surfaceContainer;
    protected ProgressTask progressTask;
    protected Context playerContext;
    protected int screenWidth, screenHeight;
    protected AudioManager audioManager;
    /**
     * Passed to play; setUpWithHeaders replaces the contents of this map rather than the map
     * itself.
     */
    protected Map<String, String> headers = new HashMap<>();
    protected boolean cacheEnabled = false;
    /**
     * Current state code, -1 before any state is set.
     */
    protected int currentState = -1;
    protected boolean looping = false;
    protected String playTag = "";
    /**
     * Handed to the manager each time this player takes over in startPlayer.
     */
    protected int playPosition = -22;
    protected Handler mainHandler = new Handler();
    protected int resumeIndex = -1;
    protected Bitmap lastFrame = null;
    /**
     * Reset to 3 when playback or buffering starts; isRetryExhausted reads it.
     */
    int retryCount = 3;
    int defaultTimeout = 1000;
    /**
     * Passed to the manager for both channels on every full start; -1 unless setVolume is called.
     */
    private float volume = -1;
    /**
     * Set in onPrepared; resumePlayer starts nothing until it is true.
     */
    private boolean prepared = false;
    /**
     * True while a texture view from addTextureView is in the container; false sends startPlayer
     * down the full setup path.
     */
    private boolean textureAttached = false;
    /**
     * One shared listener is unregistered and then registered for each proxied URL, so it is never
     * registered twice for one URL; its callback does nothing.
     */
    private static final CacheListener CACHE_LISTENER = new CacheListener() {
        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
        }
    };

    // 切到后台时是否已处于暂停状态
    private boolean pausedForFocus = false;
    // 标记是否需要截取当前帧
    private boolean pendingCapture = false;

    /**
     * On permanent focus loss all videos are released on the main thread; on transient loss the
     * media player is only paused, and a failure there moves to error state 8. Other focus changes
     * are ignored.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            releaseAllVideos();
                        }
                    });
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    try {
                        if (VideoPlayerManager.getInstance().getMediaPlayer().isPlaying()) {
                            VideoPlayerManager.getInstance().getMediaPlayer().pause();
                        }
                    } catch (Exception e) {
                        setStateAndUi(8);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Every constructor calls initView, so getLayoutId is called from the super constructor,
     * before any subclass field initializers have run.
     */
    public BaseVideoPlayer(Context context) {
        super(context);
        initView(context);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Needs Lollipop or later, as the four-argument FrameLayout constructor it calls does.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Completes the manager's current player, which resets it to state 0 and clears the manager's
     * current player, then releases the shared media player.
     */
    public static void releaseAllVideos() {
        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", "releaseAllVideos: ");
        }
        if (autoReleaseEnabled) {
            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                VideoPlayerManager.getInstance().getCurrentPlayer().onCompletion();
            }
            VideoPlayerManager.getInstance().releaseMediaPlayer();
        } else {
            autoReleaseEnabled = true;
        }
    }

    public VideoCallback getCallBack() {
        return callback;
    }

    public void setCallBack(VideoCallback callBack) {
        this.callback = callBack;
    }

    /**
     * Child views are looked up by id in the inflated layout; errorText must exist, because a
     * click listener is set on it at once. Screen size is read only here.
     */
    protected void initView(Context context) {
        playerContext = context;
        View.inflate(context, getLayoutId(), this);
        surfaceContainer = (FrameLayout) findViewById(R.id.surface_container);
        statusImage = (ImageView) findViewById(R.id.video_state);
        cacheImageView = (ResizeImageView) findViewById(R.id.cache);
        loadingBar = (ProgressBar) findViewById(R.id.loading);
        coverImage = (ImageView) findViewById(R.id.cover);
        errorText = (TextView) findViewById(R.id.tv_error);
        thumbContainer = (FrameLayout) findViewById(R.id.fl_thumb);

        setShowCover(VISIBLE);
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

        // A tap on the error text retries through start2; states 7 and 8 removed the texture view,
        // so the retry runs the full setup.
        errorText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                start2();
            }
        });

    }


    /**
     * Subclasses may return another layout, but it must define the same view ids.
     */
    protected int getLayoutId() {
        return R.layout.base_video_player;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    /**
     * Set up the playback address list.
     */
    public void setVideoSources(String... sources) {
        this.videoSources = sources;
    }

    /**
     * Returns the index of currentSource in the list by string equality, or -1 with no current
     * source, no list or no match; with duplicates the first index wins.
     */
    public int getVideoSourceIndex() {
        if (TextUtils.isEmpty(currentSource)) {
            return -1;
        }
        if (videoSources != null) {
            for (int i = 0; i < videoSources.length; i++) {
                if (TextUtils.equals(currentSource, videoSources[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void playUrl(String url) {
        captureLastFrame();
        setShowCover(VISIBLE);

        // The position is read before prepareSource, because its move to state 0 releases the
        // media player, and positions are only read in states 2–5.
        savedPosition = getCurrentPositionWhenPlaying();
        if (setUpWithHeaders(url, cacheEnabled, headers, extraArgs)) {
            startPlayer();
        }
    }

    /**
     * Rejects a URL equal to playingUrl. currentSource and cacheEnabled are stored before the 2000
     * ms check, so they change even when the call then returns false.
     */
    public boolean prepareSource(String url, boolean cacheEnable, Object... objects) {
        if (!TextUtils.isEmpty(playingUrl) && TextUtils.equals(playingUrl, url)) {
            return false;
        }
        this.currentSource = url;
        this.cacheEnabled = cacheEnable;

        if (isCurrentPlayer() && (System.currentTimeMillis() - sLastStartMillis < 2000)) {
            return false;
        }
        // Only URLs starting with http go through the cache proxy; a local path is played as given
        // even with caching on.
        if (cacheEnable && url.startsWith("http")) {
            HttpProxyCacheServer proxy = VideoPlayerManager.getProxy(getContext().getApplicationContext());
            proxy.unregisterCacheListener(CACHE_LISTENER, url);
            proxy.registerCacheListener(CACHE_LISTENER, url);
            url = proxy.getProxyUrl(url);
        }
        playingUrl = url;
        extraArgs = objects;
        // State 0 releases the shared media player when this view is current, so each accepted
        // source starts on a fresh player.
        setStateAndUi(0);
        return true;
    }

    /**
     * Public start-or-resume entry, also used by the error-text retry.
     */
    public void start2() {
        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", hashCode() +"start--mCurrentState=" + currentState);
        }
        startPlayer();
    }

    /**
     * Start the player and make playback preparations.
     *
     */
    private void startPlayer() {
        // The full setup runs when no texture view is attached or the state is 0. Paused,
        // preparing or load-failed states (5, 1, 7) only resume, and other states such as playing
        // (2) do nothing.
        if (!textureAttached || currentState == 0) {
            if (VideoPlayerManager.debug) {
                Log.e("VideoPlayer", hashCode() + "start--mCurrentState=" + currentState);
            }
            // The previous current player, even this one, is completed first, so only one view
            // owns the media player at a time.
            if (VideoPlayerManager.getInstance().getCurrentPlayer() != null) {
                VideoPlayerManager.getInstance().getCurrentPlayer().onCompletion();
            }
            VideoPlayerManager.getInstance().setCurrentPlayer(this);
            VideoPlayerManager.getInstance().setPlayTag(playTag);
            VideoPlayerManager.getInstance().setPlayPosition(playPosition);
            // The texture view is added once this view is current, so its surface callback can
            // pass the surface to the manager.
            addTextureView();

            AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // The context must be an Activity, since it is cast to one to keep the screen on
            // during playback.
            am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            VideoPlayerManager.getInstance().setVolume(volume, volume);
            VideoPlayerManager.getInstance().play(playingUrl, headers, looping);
        } else if (currentState == 5 || currentState == 1 || currentState == 7) {
            if (VideoPlayerManager.debug) {
                Log.e("VideoPlayer", hashCode() + "start--暂停--开始");
            }
            // Resuming sets state 2 right after start instead of waiting for render-start info.
            resumePlayer();
            setStateAndUi(2);
        }
    }

    /**
     * 将渲染播放的TextureView添加到当前view中。
     */
    protected void addTextureView() {
        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", hashCode() + "addTextureView--");
        }
        // Replaces the manager's single static texture view with a new one on the application
        // context. It takes the manager's current video size and rotation, and state 9 shows
        // loading until onPrepared.
        removeTextureView();
        VideoPlayerManager.textureView = null;
        VideoPlayerManager.textureView = new ResizeTextureView(getContext().getApplicationContext());
        VideoPlayerManager.textureView.setSurfaceTextureListener(this);
        VideoPlayerManager.textureView.setVideoSize(VideoPlayerManager.getInstance().getVideoSize());
        VideoPlayerManager.textureView.setRotation(VideoPlayerManager.getInstance().rotation);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        surfaceContainer.addView(VideoPlayerManager.textureView, layoutParams);
        textureAttached = true;

        setStateAndUi(9);
        cacheImageView.setVideoSize(VideoPlayerManager.getInstance().getVideoSize());
        cacheImageView.setRotation(VideoPlayerManager.getInstance().rotation);
    }

    /**
     * The flag is cleared only when there is a child to remove, so an empty container leaves it as
     * it was.
     */
    private void removeTextureView() {
        if (surfaceContainer.getChildCount() > 0) {
            textureAttached = false;
            surfaceContainer.removeAllViews();
        }
    }

    //Surface监听

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", hashCode() + "onSurfaceTextureAvailable: " + pauseTimestamp + "---mCurrentState=" + currentState);
        }
        // A Surface from an earlier texture is released before the new one is wrapped.
        if (surface != null) {
            surface.release();
        }
        surface = new Surface(surfaceTexture);
        // 曾被暂停且仍处于准备状态时恢复播放
        if (pauseTimestamp > 0 && currentState == 1) {
            // This covers onPrepared having held playback because no surface was ready; the
            // surface's arrival starts playback and moves to state 2.
            pauseTimestamp = 0;
            resumePlayer();
            setStateAndUi(2);
        }
        // Only the current player hands its surface to the shared media player.
        if (isCurrentPlayer()) {
            VideoPlayerManager.getInstance().setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        // Read by onSurfaceTextureUpdated, which skips one update after a resize.
        surfaceSizeChanged = true;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", hashCode() + "onSurfaceTextureDestroyed: ");
        }
        // The surface is detached only when this view is current, so a stale texture's destruction
        // leaves another player alone.
        if (isCurrentPlayer()) {
            VideoPlayerManager.getInstance().setSurface(null);
        }
        surfaceTexture.release();
        // Progress updates stop together with the surface.
        cancelProgressTimer();
        return true;//return true 释放
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        // A frame arrived with no pending resize: live video is visible, so the cached-frame
        // overlay is hidden and the texture view refreshed.
        if (!surfaceSizeChanged) {
            cacheImageView.setVisibility(INVISIBLE);
            VideoPlayerManager.textureView.refresh();
        } else {
            surfaceSizeChanged = false;
        }
    }

    /**
     * Acts only when this view is current and more than 2000 ms have passed since
     * sLastStartMillis. The texture listener is removed first, so texture callbacks no longer
     * reach this view.
     */
    public void release(){
        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", "release: "+hashCode());
        }
        if (isCurrentPlayer() && System.currentTimeMillis() - sLastStartMillis > 2000) {
            VideoPlayerManager.textureView.setSurfaceTextureListener(null);
            releaseAllVideos();
            clearLastFrame();
        }
    }

    protected boolean isCurrentPlayer() {
        return VideoPlayerManager.getInstance().getCurrentPlayer() != null
                && VideoPlayerManager.getInstance().getCurrentPlayer() == this;
    }

    /**
     * The headers are copied into the existing map only when prepareSource accepts the URL;
     * playUrl passes this view's own map, which the identity check keeps from being cleared.
     */
    public boolean setUpWithHeaders(String url, boolean cacheFile, Map<String, String> mapHeadData, Object... objects) {
        boolean setDataSource = prepareSource(url, cacheFile, objects);
        if (setDataSource) {
            // 传入的就是当前 headers 时不能先清空
            if (mapHeadData != headers) {
                headers.clear();
                headers.putAll(mapHeadData);
            }
        }
        return setDataSource;
    }

    /**
     * Cancels the running timer, then polls every 300 ms starting at once.
     */
    protected void startProgressTimer() {
        cancelProgressTimer();
        progressTimer = new Timer();
        progressTask = new ProgressTask();
        progressTimer.schedule(progressTask, 0, 300);
    }

    /**
     * Timer.cancel drops all scheduled tasks and a cancelled Timer cannot be reused, so
     * startProgressTimer always builds a new one.
     */
    protected void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    /**
     * Reads the position only in states 2, 5, 3 and 4, and returns 0 in any other state. An
     * IllegalStateException moves to state 8 and returns 0.
     */
    public int getCurrentPositionWhenPlaying() {
        int position = 0;
        if (currentState == 2
                || currentState == 5
                || currentState == 3
                || currentState == 4) {
            try {
                position = (int) VideoPlayerManager.getInstance().getMediaPlayer().getCurrentPosition();
            } catch (IllegalStateException e) {
                setStateAndUi(8);
                e.printStackTrace();
            }

        }
        return position;
    }

    /**
     * Queried in any state; an IllegalStateException moves to state 8 and returns 0.
     */
    public int getDuration() {
        int duration = 0;
        try {
            duration = (int) VideoPlayerManager.getInstance().getMediaPlayer().getDuration();
        } catch (IllegalStateException e) {
            setStateAndUi(8);
            e.printStackTrace();
        }
        return duration;
    }

    protected void setTextAndProgress(int secProgress) {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        // A zero duration is replaced by 1 to avoid division by zero; e.g. position 30000 of
        // duration 120000 gives 25.
        int progress = position * 100 / (duration == 0 ? 1 : duration);
        notifyProgress(progress, secProgress, position, duration);
    }

    /**
     * secProgress is the buffered percent from onBufferingUpdate, or 0 when the timer calls.
     */
    protected void notifyProgress(int progress, int secProgress, int currentPosition, int duration) {
        if (callback != null) {
            callback.onProgress(progress, secProgress, currentPosition, duration);
        }
    }

    protected void clearSavedPosition() {
        savedPosition = 0;
    }

    /**
     * Time and position are recorded even when nothing gets paused, so onShown later takes its
     * resume path. State 5 is set before the pause call, and no pause happens unless this view is
     * current and not in state 7.
     */
    public void pause2() {
        pauseTimestamp = System.currentTimeMillis();
        savedPosition = getCurrentPositionWhenPlaying();

        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", hashCode() + "pause");
        }
        if (VideoPlayerManager.getInstance().getMediaPlayer() != null && isCurrentPlayer() && currentState != 7) {
            try {
                setStateAndUi(5);
                VideoPlayerManager.getInstance().getMediaPlayer().pause();
            } catch (Exception e) {
                setStateAndUi(8);
                if (VideoPlayerManager.debug) {
                    Log.e("VideoPlayer", hashCode() + "pause" + e.toString());
                }
            }

        }
    }

    /**
     * The manager's current listener must be a BaseVideoPlayer, or the cast throws.
     */
    private BaseVideoPlayer getCurrentPlayer() {
        PlayerListener listener = VideoPlayerManager.getInstance().getCurrentPlayer();
        if (listener == null) {
            return null;
        }

        return (BaseVideoPlayer) listener;
    }

    //设置起始位置
    public void setStartCurrent(long iCurrent) {
        // Start offset in ms, applied by resumePlayer as a seek after start.
        savedPosition = iCurrent;
    }

    /**
     * 页面切换到后台
     */
    @Override
    public void onHidden() {
        // Already paused (5): only shows the last frame and remembers this, so onShown will not
        // resume. States 6, 7 and 8 are left alone, and any other state is paused through pause2.
        pausedForFocus = false;
        if (currentState == 5) {
            showLastFrame();
            pausedForFocus = true;
        } else if (currentState == 6 || currentState == 7 || currentState == 8) {
        } else {
            pause2();
        }
    }

    /**
     * 页面切换到前台
     */
    @Override
    public void onShown() {
        // Acts only if a pause was recorded: it shows the cached frame and restarts playback
        // unless the player was paused before going to the background.
        if (pauseTimestamp > 0) {
            pauseTimestamp = 0;
            showLastFrame();
            if (pausedForFocus) {
                return;
            }
            startPlayer();
        }
    }

    /**
     * Does nothing until both the container and the image exist.
     */
    public void setShowCover(int state) {
        if (thumbContainer != null && coverImage != null) {
            thumbContainer.setVisibility(state);
            coverImage.setVisibility(state);
        }
    }

    /**
     * The callback gets the old and new state before currentState changes. Each case then sets the
     * cover, loading bar, status icon and error text for that state.
     */
    protected void setStateAndUi(int state) {
        int lastState = currentState;
        if (callback != null) {
            callback.onStateChanged(lastState, state);
        }
        currentState = state;
        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", hashCode() + "当前播放的状态" + currentState);
        }
        switch (currentState) {
            case 0: // 初始
                // Only the current player releases the shared media player, so resetting a stale
                // view leaves another's playback running.
                if (isCurrentPlayer()) {
                    cancelProgressTimer();
                    VideoPlayerManager.getInstance().releaseMediaPlayer();
                }
                errorText.setVisibility(GONE);
                loadingBar.setVisibility(GONE);
                setShowCover(VISIBLE);
                setShowStatusCenter(VISIBLE);
                break;
            case 1: // 准备中
                loadingBar.setVisibility(VISIBLE);
                setShowCover(VISIBLE);
                setShowStatusCenter(GONE);
                break;
            case 2: // 播放中
                // pendingCapture is set before captureLastFrame so a frame is stored on entering
                // playback, and set again afterwards so the next pause stores a newer one.
                pendingCapture = true;
                retryCount = 3;
                loadingBar.setVisibility(INVISIBLE);
                captureLastFrame();
                setShowCover(GONE);
                setShowStatusCenter(VISIBLE);
                showLastFrame();

                // Skipped while a buffering-end restore is in progress.
                if (sStateToRestore == -1) {
                    startProgressTimer();
                }
                pendingCapture = true;
                break;
            case 3: // 缓冲开始
                retryCount = 3;
                loadingBar.setVisibility(VISIBLE);

                break;
            case 4: // 缓冲结束
                loadingBar.setVisibility(INVISIBLE);
                break;
            case 5: // 暂停
                captureLastFrame();
                setShowCover(GONE);
                setShowStatusCenter(VISIBLE);
                // The timer keeps running while paused; ProgressTask reports in states 2 and 5.
                startProgressTimer();
                break;
            case 6: // 播放完成
                loadingBar.setVisibility(GONE);
                setShowCover(VISIBLE);
                setShowStatusCenter(VISIBLE);
                cancelProgressTimer();
                break;
            case 7: // 加载失败
                setShowCover(VISIBLE);
                setShowStatusCenter(GONE);
                loadingBar.setVisibility(GONE);
                errorText.setText("加载失败，点击重试");
                errorText.setVisibility(VISIBLE);
                // Load failure detaches the texture view and, when current, releases the media
                // player, so a retry runs the full setup.
                removeTextureView();
                if (isCurrentPlayer()) {
                    VideoPlayerManager.getInstance().releaseMediaPlayer();
                }
                break;
            case 8: // 播放错误
                setShowCover(VISIBLE);
                setShowStatusCenter(GONE);
                loadingBar.setVisibility(GONE);
                errorText.setText("播放发生错误");
                errorText.setVisibility(VISIBLE);
                // A playback error removes the texture view but does not release the media player.
                removeTextureView();
                break;
            case 9: // 已添加渲染视图，等待准备
                stateEnteredAt = 0;
                errorText.setVisibility(GONE);
                loadingBar.setVisibility(VISIBLE);
                setShowCover(VISIBLE);
                setShowStatusCenter(GONE);
                break;
        }
    }



    public void setShowStatusCenter(int state) {
        if (statusImage != null ) {
            statusImage.setVisibility(state);
        }
    }

    /**
     * Retries count as used up when retryCount is 0 or less.
     */
    protected boolean isRetryExhausted() {
        return retryCount <= 0;
    }

    /**
     * Runs on the timer thread, reads currentState there, and posts the update to the main
     * handler, since setTextAndProgress reaches views and the callback.
     */
    protected class ProgressTask extends TimerTask {
        @Override
        public void run() {
            if (currentState == 2
                    || currentState == 5
            ) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setTextAndProgress(0);
                    }
                });
            }
        }
    }

    @Override
    public boolean isFullScreen() {
        // This base view never reports full screen.
        return false;
    }

    @Override
    public void onPrepared() {
        // State 9 moves to 1. If this view is not current or the texture has no surface yet,
        // playback is held: the pause time is recorded for a later resume, and the player is
        // paused when this view owns it. Otherwise state 1 starts at once; the timer starts either
        // way.
        prepared = true;
        if (currentState == 9) {
            setStateAndUi(1);
        }
        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", hashCode() + "onPrepared"+currentState);
        }
        if (!isCurrentPlayer() || VideoPlayerManager.textureView == null || !VideoPlayerManager.textureView.isAvailable()) {
            pauseTimestamp = System.currentTimeMillis();
            if (isCurrentPlayer() && VideoPlayerManager.getInstance().getMediaPlayer() != null) {
                try {
                    VideoPlayerManager.getInstance().getMediaPlayer().pause();
                } catch (Exception e) {
                    setStateAndUi(8);
                }
            }
        } else if (currentState == 1) {
            resumePlayer();
        }
        startProgressTimer();
    }

    /**
     * Needs this view to be current and prepared; it starts, then seeks to savedPosition if
     * positive. Any exception clears savedPosition and moves to state 8, and callers or
     * render-start info set state 2.
     */
    public void resumePlayer() {
        if (VideoPlayerManager.getInstance().getMediaPlayer() != null && isCurrentPlayer() && prepared ) {
            try {
                VideoPlayerManager.getInstance().getMediaPlayer().start();
                if (VideoPlayerManager.debug) {
                    Log.e("VideoPlayer", hashCode() +"mediaStart=" + savedPosition);
                }
                if (savedPosition > 0) {
                    VideoPlayerManager.getInstance().getMediaPlayer().seekTo(savedPosition);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                savedPosition = 0;
                setStateAndUi(8);
            }
        }
    }

    @Override
    public void onAutoCompletion() {
        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", hashCode() + "onAutoCompletion");
        }
        // Natural end: state 6, resume data cleared, texture removed and video size reset, then
        // audio focus and keep-screen-on are given up. Unlike onCompletion, it leaves this view as
        // the manager's current player.
        setStateAndUi(6);
        resumeIndex = -1;
        savedPosition = 0;
        //全屏
        if (sFullScreenPending) {
            sFullScreenPending = false;
            if (VideoPlayerManager.getInstance().getFullScreenListener() != null) {
                VideoPlayerManager.getInstance().getFullScreenListener().onAutoCompletion();
            }
        }

        removeTextureView();
        VideoPlayerManager.getInstance().setVideoSize(null);

        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(audioFocusListener);

        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * set output is looping
     *
     * @param looping true if output is looping; false otherwise
     */
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void onCompletion() {
        if (VideoPlayerManager.debug) {
            Log.e("VideoPlayer", hashCode() + "onCompletion");
        }
        // Full teardown, used when another player takes over or all are released. State 0 is set
        // while this view is still current, so its release of the media player runs; after that
        // the manager's current player, size, position, duration and rotation are cleared.
        setStateAndUi(0);
        removeTextureView();
        if (sFullScreenPending) {
            sFullScreenPending = false;

            if (VideoPlayerManager.getInstance().getFullScreenListener() != null) {
                VideoPlayerManager.getInstance().getFullScreenListener().onCompletion();
            }
        }

        VideoPlayerManager.getInstance().setCurrentPlayer((PlayerListener) null);
        VideoPlayerManager.getInstance().setVideoSize(null);
        VideoPlayerManager.getInstance().setLastPosition(0);
        VideoPlayerManager.getInstance().setLastDuration(0);
        VideoPlayerManager.getInstance().rotation = 0;

        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(audioFocusListener);

        ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        clearLastFrame();
    }
    
    @Override
    public void onBufferingUpdate(int percent) {
        // Buffer percent is ignored in states 0 and 1.
        if (currentState != 0 && currentState != 1) {
            setTextAndProgress(percent);
        }
    }

    @Override
    public void onSeekComplete() {
    }
    
    @Override
    public void onError(int what, int extra) {
        // 错误码 38 / -38 不作为错误处理
        if (what != 38 && what !=  -38) {
            // Any other error moves to state 7, which releases the media player and detaches the
            // texture.
            setStateAndUi(7);
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == 701) {
            // 缓冲开始
            sStateBeforeBuffering = currentState;
            // The state is saved in both cases, but in looping mode buffering start does not enter
            // state 3, so the loading bar stays as it was.
            if (!looping){
                setStateAndUi(3);
            }
        } else if (what == 702) {
            // 缓冲结束
            sStateToRestore = currentState;
            // After a brief state 4, the state seen at buffering end is restored, or the one saved
            // at buffering start if that was 3. E.g. 2 → 3 → end restores 2; a state of -1 at the
            // end restores nothing.
            setStateAndUi(4);
            if (sStateToRestore != -1) {
                setStateAndUi(sStateToRestore != 3 ? sStateToRestore : sStateBeforeBuffering);
                sStateToRestore = -1;
            }
        } else if (what == 10001) {
            // 视频旋转角度变化
            VideoPlayerManager.getInstance().rotation = extra;
            // The rotation is kept in the manager, so texture views later built by addTextureView
            // reuse it.
            VideoPlayerManager.textureView.setRotation(extra);
            cacheImageView.setRotation(VideoPlayerManager.getInstance().rotation);
        }else if (what == 3) {
            //开始渲染
            setStateAndUi(2);
        }
    }

    @Override
    public void onVideoSizeChanged() {
        // The live texture and the cached-frame overlay get the same size, so they line up.
        VideoPlayerManager.textureView.setVideoSize(VideoPlayerManager.getInstance().getVideoSize());
        cacheImageView.setVideoSize(VideoPlayerManager.getInstance().getVideoSize());
    }

    @Override
    public void onRenderStart() {

    }

    /**
     * Grabs the texture at the video's size once that is known; the bitmap is kept only when a
     * capture is pending, and the flag is then cleared, so at most one frame is stored per
     * request.
     */
    protected void captureLastFrame() {
        Point videoSize = VideoPlayerManager.getInstance().getVideoSize();
        if (null != videoSize) {
            Bitmap bitmap = VideoPlayerManager.textureView.getBitmap(videoSize.x, videoSize.y);
            if (null != bitmap && pendingCapture) {
                pendingCapture = false;
                lastFrame = bitmap;
            }
        }
    }

    /**
     * Puts this view's cached frame on the current player's overlay, which may be another view; it
     * does nothing without a frame or a current player.
     */
    public void showLastFrame() {
        if (null != lastFrame) {
            BaseVideoPlayer bvp = getCurrentPlayer();
            if (bvp != null) {
                bvp.cacheImageView.setImageBitmap(lastFrame);
                bvp.cacheImageView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Drops the cached bitmap and blanks the overlay.
     */
    public void clearLastFrame() {
        lastFrame = null;
        cacheImageView.setImageBitmap(null);
    }

    /**
     * 状态码
     *
     */
    public int getCurrentState() {
        return currentState;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public ImageView getThumb() {
        return coverImage;
    }

    /**
     * Empties the thumb container and detaches the image from any earlier parent, since a view can
     * have only one; getThumb and setShowCover then use the new image.
     */
    public void setThumb(ImageView thumb) {
        if (thumbContainer.getChildCount() > 0){
            thumbContainer.removeAllViews();
        }
        if (thumb.getParent() != null) {
            ((ViewGroup) thumb.getParent()).removeView(thumb);
        }
        this.coverImage = thumb;
        thumbContainer.addView(thumb);
    }
}
