/*
 * Plays a video URL into a TextureView and coordinates the overlays around it. start checks the
 * network first. It then either plays, or opens the player and sets startWhenPrepared so that
 * onPrepared calls start again. A seek made before preparation is held in resumePosition and
 * applied once the player is prepared. Every call into the player is guarded by the prepared flag,
 * and release resets the player, the flags and the controller together. A connectivity receiver
 * registered in the constructor drives onNetworkChanged and stays registered until
 * unregisterNetworkReceiver is called.
 */
package com.solrino.usedcar.videoplaylib;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Inline video player of the used-car detail, gallery and check-report pages: a texture view
 * rendering the (stand-in) media player, a cover picture, the MediaController bar with the report's
 * point markers, a buffering spinner and a network warning that pauses playback on mobile data or
 * offers a retry when the network is gone or loading failed.
 * <p>
 * Screen states: 0 inline, 1 full screen (landscape, the host moves the view), 2 small window.
 */
public class VideoPlayerView extends FrameLayout implements MediaController.PlayerControl,
        NetworkReceiver.NetworkListener, NetworkToastView.NetworkToastListener, TextureView.SurfaceTextureListener {

    /**
     * Set by the controller when the user presses play; the next start reports recordPlay.
     */
    public static boolean pendingPointRecord;

    /**
     * Hooks for the host's statistics: the position when playback starts and when it pauses.
     */
    public interface MakePointCallback {
        void recordPlay(int position);

        void recordPause(int position);
    }

    private final Context context;
    private final TextureView textureView;
    private final ImageView thumbView;
    private final LoadingView loadingView;
    private final NetworkToastView networkToastView;
    private final MediaController mediaController;
    private NetworkReceiver networkReceiver;

    /**
     * Null until openVideo creates a player, and null again after release.
     */
    private IMediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * True only between onPrepared and release. Every method that queries or moves the player
     * checks it first.
     */
    private boolean prepared;
    /**
     * Set when start runs before the player is ready. onPrepared clears it and calls start again,
     * while pause and release clear it to drop a pending start.
     */
    private boolean startWhenPrepared;
    /**
     * Position in ms to restore. seekTo stores it while unprepared and stopPlayback(false) saves
     * it; onPrepared seeks there and resets it to 0. getCurrentPosition reports it while
     * unprepared.
     */
    private int resumePosition;
    /**
     * Becomes true when the user confirms mobile-data playback and stays true for the life of this
     * view.
     */
    private boolean mobileAllowed;

    private String videoPath;
    private String videoThumb;
    /**
     * Never null, because setPointDataBeanList replaces a null list with an empty one.
     */
    private List<PointDataBean> pointDataBeanList = new ArrayList<>();
    /**
     * Changed only by the host through setVideoScreenState. enterFullScreen and exitFullScreen
     * request an orientation but leave this value alone.
     */
    private int videoScreenState = 0;
    private Activity currentActivity;

    private MakePointCallback makePointCallback;
    private VideoControlListener.ProgressListener attachNormalWindowListener;
    private VideoControlListener reloadListener;
    private VideoControlListener.ControlVisibilityListener completionListener;
    private VideoControlListener.PlayStateListener errorListener;

    public VideoPlayerView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(Color.BLACK);

        // The order of addView sets the stacking: texture at the bottom, then the cover, the
        // spinner and the network toast on top.
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        LayoutParams textureParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textureParams.gravity = Gravity.CENTER;
        addView(textureView, textureParams);

        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingView = new LoadingView(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mediaController = new MediaController(context);
        // The controller is not added as a child here. It is anchored to this view and given this
        // view as its PlayerControl.
        mediaController.setAnchorView(this);
        mediaController.setMediaPlayer(this);

        networkToastView = new NetworkToastView(context);
        networkToastView.setNetWorkCallBack(this);
        networkToastView.setVisibility(GONE);
        addView(networkToastView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the small window brings the player back to its page.
                if (videoScreenState == 2) {
                    if (attachNormalWindowListener != null) {
                        attachNormalWindowListener.onProgress(2);
                    }
                    return;
                }
                // Outside the small window, a tap toggles the control bar.
                if (mediaController.isShowing()) {
                    mediaController.hide();
                } else {
                    mediaController.show();
                }
            }
        });

        // The receiver stays registered for the life of the view. registerNetworkReceiver skips a
        // second registration, and unregisterNetworkReceiver undoes it.
        registerNetworkReceiver();
    }

    // ---- host setters ----

    public void setVideoPath(String path) {
        this.videoPath = path;
    }

    public void setVideoThumb(String url) {
        this.videoThumb = url;
        // An empty or null URL leaves the previous cover in place. Glide gets the application
        // context, so the load is not tied to the page's lifecycle.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context.getApplicationContext()).load(url).centerCrop().into(thumbView);
        }
    }

    public void setPointDataBeanList(List<PointDataBean> list) {
        // Null becomes an empty list. Otherwise the caller's list itself is kept, so later changes
        // to it show up here.
        pointDataBeanList = list == null ? new ArrayList<PointDataBean>() : list;
        mediaController.setMediaPlayer(this);
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public void setMakePointCallBack(MakePointCallback callback) {
        this.makePointCallback = callback;
    }

    public void setOnAttachNormalWindow(VideoControlListener.ProgressListener listener) {
        this.attachNormalWindowListener = listener;
    }

    public void setOnReloadListener(VideoControlListener listener) {
        this.reloadListener = listener;
    }

    public void setOnCompletionListener(VideoControlListener.ControlVisibilityListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(VideoControlListener.PlayStateListener listener) {
        this.errorListener = listener;
    }

    public void setVideoScreenState(int state) {
        this.videoScreenState = state;
        // The small window shows only the picture; inline and full screen show the control bar.
        mediaController.setRootVisibility(state == 2 ? GONE : VISIBLE);
    }

    public void setControllerBackIconVisibilty(int visibility) {
        mediaController.setFullScreenState(visibility);
    }

    // ---- PlayerControl ----

    @Override
    public int getVideoScreenState() {
        return videoScreenState;
    }

    @Override
    public List<PointDataBean> getPointDataBeanList() {
        return pointDataBeanList;
    }

    @Override
    public void start() {
        // Without a path nothing happens: the cover stays and no player is created.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // The network is checked on every start, including the second call from onPrepared. A
        // network lost during loading therefore shows the toast instead of playing.
        int networkType = NetworkUtil.getNetworkType(context);
        if (networkType == NetworkUtil.NETWORK_NONE) {
            showNetworkToast(true);
            return;
        }
        // On mobile data, playback waits for onConfirm to set mobileAllowed.
        if (networkType == NetworkUtil.NETWORK_MOBILE && !mobileAllowed) {
            showNetworkToast(false);
            return;
        }
        // The cover is hidden as soon as the network checks pass, even while the player still has
        // to load.
        thumbView.setVisibility(GONE);
        // If the player is not ready, the start is remembered, and a player is opened only when
        // none exists. Repeated taps during loading therefore never create a second player.
        if (mediaPlayer == null || !prepared) {
            startWhenPrepared = true;
            if (mediaPlayer == null) {
                openVideo();
            }
            return;
        }
        try {
            // An IllegalStateException is treated as a load failure, which releases the player and
            // offers a retry.
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            onLoadFailed();
            return;
        }
        mediaController.showPauseState();
        // recordPlay is reported only for a start flagged by pendingPointRecord. A start that
        // waits for preparation keeps the flag until the second call from onPrepared, and the flag
        // is cleared after any successful start.
        if (pendingPointRecord && makePointCallback != null) {
            makePointCallback.recordPlay(getCurrentPosition());
        }
        pendingPointRecord = false;
    }

    @Override
    public void pause() {
        // recordPause fires only when the player was actually playing, so pausing an idle or
        // loading player reports nothing.
        if (mediaPlayer != null && prepared) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (makePointCallback != null) {
                        makePointCallback.recordPause(getCurrentPosition());
                    }
                }
            } catch (IllegalStateException ignored) {
            }
        }
        // Clearing this cancels a start that is still waiting for preparation, so onPrepared will
        // not begin playback.
        startWhenPrepared = false;
        mediaController.showPlayState();
    }

    @Override
    public boolean isPlaying() {
        try {
            return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    @Override
    public int getDuration() {
        try {
            return mediaPlayer != null && prepared ? (int) mediaPlayer.getDuration() : 0;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public int getCurrentPosition() {
        try {
            // Before preparation the saved resume position is reported, so the controller shows
            // where playback will begin.
            return mediaPlayer != null && prepared ? (int) mediaPlayer.getCurrentPosition() : resumePosition;
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    @Override
    public void seekTo(int position) {
        if (mediaPlayer != null && prepared) {
            try {
                mediaPlayer.seekTo(position);
            } catch (IllegalStateException ignored) {
            }
        } else {
            // A seek before preparation is stored and applied by onPrepared, e.g. seekTo(30000)
            // before loading makes playback begin at 30 s.
            resumePosition = position;
        }
    }

    /**
     * Seeks to a report point (ms) and plays from there.
     */
    public void resumeAt(int position) {
        // The seek comes first, so that it is applied or stored before start runs. The flag is set
        // so that start reports recordPlay.
        seekTo(position);
        pendingPointRecord = true;
        start();
    }

    @Override
    public void enterFullScreen() {
        if (currentActivity != null) {
            // Only the orientation is requested. Moving the view and setting state 1 is left to
            // the host.
            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void exitFullScreen() {
        if (currentActivity != null) {
            currentActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Back key: leaves full screen and says so, otherwise false.
     */
    public boolean exitFullScreenIfNeeded() {
        // Depends on the host having set state 1. Returns true so the caller can consume the back
        // key.
        if (videoScreenState == 1) {
            exitFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // ---- lifecycle ----

    public void stopPlayback(boolean clearPosition) {
        if (mediaPlayer != null) {
            try {
                // With clearPosition false, the current position is saved so that the next start
                // resumes there.
                if (!clearPosition && prepared) {
                    resumePosition = (int) mediaPlayer.getCurrentPosition();
                }
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
            }
        }
        if (clearPosition) {
            resumePosition = 0;
        }
        // The player is freed, so the next start opens a new one and seeks to any saved position.
        release();
    }

    public void release(boolean clearPosition) {
        // release(false) keeps a saved position, and release(true) forgets it.
        if (clearPosition) {
            resumePosition = 0;
        }
        release();
    }

    public void release() {
        // Errors while releasing are ignored and the reference is dropped anyway, so release can
        // be called more than once.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }
        // The flags reset with the player, so a later start opens a new player instead of calling
        // into a released one.
        prepared = false;
        startWhenPrepared = false;
        // The control bar is reset to its play state to match a stopped player.
        mediaController.reset();
        mediaController.showPlayState();
    }

    public void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered. That exception is ignored so the call can be repeated.
                context.unregisterReceiver(networkReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            networkReceiver = null;
        }
    }

    private void registerNetworkReceiver() {
        if (networkReceiver == null) {
            networkReceiver = new NetworkReceiver();
            networkReceiver.setListener(this);
            // Registered on the view's context, the same context that unregisterNetworkReceiver
            // uses.
            context.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    // ---- media player ----

    private void openVideo() {
        // Called only from start when no player exists. The spinner stays until onPrepared, a
        // buffering-end or first-frame event, or onLoadFailed hides it.
        prepared = false;
        loadingView.setVisibility(VISIBLE);
        try {
            mediaPlayer = new AndroidMediaPlayer();
            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    prepared = true;
                    loadingView.setVisibility(GONE);
                    // A position saved by seekTo or stopPlayback is applied once and then reset,
                    // so a later prepare starts from 0 unless a new position is saved.
                    if (resumePosition > 0) {
                        mp.seekTo(resumePosition);
                        resumePosition = 0;
                    }
                    if (startWhenPrepared) {
                        // The flag is cleared before start runs, so that start's own checks
                        // decide. If the network dropped meanwhile, the toast shows and playback
                        // does not begin.
                        startWhenPrepared = false;
                        start();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    // On completion the bar returns to its play state and is shown, and the host
                    // is told through completionListener.onHide.
                    mediaController.showPlayState();
                    mediaController.showWithTimeout(0);
                    if (completionListener != null) {
                        completionListener.onHide();
                    }
                }
            });
            mediaPlayer.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                    mediaController.setBufferProgress(percent);
                }
            });
            mediaPlayer.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                    // The spinner follows buffering: it shows when buffering starts and hides when
                    // buffering ends or the first frame renders.
                    if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        loadingView.setVisibility(VISIBLE);
                    } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END
                            || what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        loadingView.setVisibility(GONE);
                    }
                    return false;
                }
            });
            mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    // Every player error goes through onLoadFailed, which releases the player and
                    // shows the retry toast.
                    onLoadFailed();
                    return true;
                }
            });
            mediaPlayer.setDataSource(context.getApplicationContext(), Uri.parse(videoPath), null);
            // The texture may not be ready yet. In that case onSurfaceTextureAvailable attaches
            // the surface later.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            // Preparation runs asynchronously, and the flow continues in onPrepared or onError.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any exception during setup also ends in the retry toast.
            onLoadFailed();
        }
    }

    private void onLoadFailed() {
        loadingView.setVisibility(GONE);
        // The failed player is released, so the start triggered by a retry opens a fresh one.
        release();
        networkToastView.setToastTitle(context.getString(R.string.video_load_failed));
        networkToastView.setRetryEnable(true);
        networkToastView.setVisibility(VISIBLE);
    }

    private void showNetworkToast(boolean retry) {
        // retry true is the no-network message with a retry choice. false is the mobile-data
        // warning, and onConfirm answers it by allowing mobile playback.
        networkToastView.setToastTitle(context.getString(retry ? R.string.video_network_none : R.string.video_network_mobile));
        networkToastView.setRetryEnable(retry);
        networkToastView.setVisibility(VISIBLE);
    }

    // ---- network ----

    @Override
    public void onNetworkChanged(int currNetworkType) {
        // Only a playing video is interrupted. Moving to mobile data without consent, or losing
        // the network, pauses playback and shows the matching toast; an idle player is left alone.
        if (currNetworkType == NetworkUtil.NETWORK_MOBILE && !mobileAllowed && isPlaying()) {
            pause();
            showNetworkToast(false);
        } else if (currNetworkType == NetworkUtil.NETWORK_NONE && isPlaying()) {
            pause();
            showNetworkToast(true);
        } else if (currNetworkType == NetworkUtil.NETWORK_WIFI) {
            // Wi-Fi hides any toast but does not resume playback.
            networkToastView.setVisibility(GONE);
        }
    }

    @Override
    public void onRetry() {
        networkToastView.setVisibility(GONE);
        if (reloadListener != null) {
            // reloadListener runs before start, so any path it sets is the one that start uses.
            reloadListener.onReset();
        }
        start();
    }

    @Override
    public void onCancel() {
        networkToastView.setVisibility(GONE);
        // mobileAllowed stays false, so the next start on mobile data shows the warning again.
        mediaController.showPlayState();
    }

    @Override
    public void onConfirm() {
        networkToastView.setVisibility(GONE);
        // Consent lasts for this view: later starts and network changes on mobile data no longer
        // warn.
        mobileAllowed = true;
        start();
    }

    // ---- surface ----

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The surface is kept so that a player opened later can attach it in openVideo.
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            // A player created before the texture was ready gets its surface here.
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            // The player is detached before the surface is released, so it never draws into a
            // released surface.
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
        }
        surface = null;
        // Returning true tells TextureView it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
