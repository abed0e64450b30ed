/*
 * Holds a single process-wide media player and routes its events to whichever player view is
 * registered as current. play() releases any previous player and builds an AndroidMediaPlayer with
 * this manager as every listener. It then reattaches the remembered surface and prepares
 * asynchronously. Each player event is posted to the main thread and delivered to currentPlayer as
 * it is when the post runs. A view should call setCurrentPlayer before play, since play reads it
 * for the data-source context and reports setup failures to it; the static page helpers forward
 * background, foreground and release calls.
 */
package com.selvovel.cblplayer;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.danikula.videocache.HttpProxyCacheServer;
import com.selvovel.cblplayer.listener.PlayerListener;
import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.cblplayer.view.ResizeTextureView;

import java.util.Map;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Owns the one media player of the process and the one texture view it renders into; the player
 * view that starts playback registers as the current player and receives the player's events.
 */
public class VideoPlayerManager implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnInfoListener {

    /**
     * Gates the error logs of play and releaseMediaPlayer; off by default, so failures there are
     * silent unless it is switched on.
     */
    public static boolean debug = false;
    /**
     * Shared view the video renders into; this class itself never assigns or reads it.
     */
    public static ResizeTextureView textureView;

    private static VideoPlayerManager instance;
    private static HttpProxyCacheServer proxy;

    public int rotation;

    private IMediaPlayer mediaPlayer;
    private PlayerListener currentPlayer;
    private PlayerListener fullScreenListener;
    private Point videoSize;
    private String playTag = "";
    private int playPosition = -22;
    private long lastPosition;
    private long lastDuration;
    private Surface surface;
    /**
     * Bound to the main looper so that listener calls, which the player may make on another
     * thread, reach the views on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazy and synchronized, so concurrent first calls still create only one manager.
     */
    public static synchronized VideoPlayerManager getInstance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    /**
     * The caching proxy that HTTP videos are played through.
     */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        // Built from the application context so the long-lived proxy keeps no reference to an
        // activity.
        if (proxy == null) {
            proxy = new HttpProxyCacheServer(context.getApplicationContext());
        }
        return proxy;
    }

    // ---- page helpers ----

    public static boolean isPlaying() {
        IMediaPlayer mp = getInstance().mediaPlayer;
        // isPlaying can throw IllegalStateException for a player in a state that rejects the
        // query; that case counts as not playing.
        try {
            return mp != null && mp.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * True only while a full-screen listener is set and that listener itself reports full screen.
     */
    public static boolean isFullScreen() {
        PlayerListener full = getInstance().fullScreenListener;
        return full != null && full.isFullScreen();
    }

    /**
     * Leaves full screen; the inline player keeps playing.
     */
    public static void exitFullScreen() {
        // Only clears fullScreenListener, so isFullScreen returns false from now on; mediaPlayer
        // and currentPlayer are not touched.
        getInstance().fullScreenListener = null;
    }

    /**
     * The page went to the background: the current player pauses.
     */
    public static void pausePlayer() {
        // Does nothing when no view has registered; what pausing means is left to the view's
        // onHidden.
        PlayerListener player = getInstance().currentPlayer;
        if (player != null) {
            player.onHidden();
        }
    }

    /**
     * The page came back: the current player resumes if it paused for the background.
     */
    public static void resumePlayer() {
        PlayerListener player = getInstance().currentPlayer;
        if (player != null) {
            player.onShown();
        }
    }

    /**
     * releasePlayer, releaseAll and release all end in BaseVideoPlayer.releaseAllVideos, just as
     * pause and resume alias pausePlayer and resumePlayer.
     */
    public static void releasePlayer() {
        BaseVideoPlayer.releaseAllVideos();
    }

    public static void releaseAll() {
        BaseVideoPlayer.releaseAllVideos();
    }

    public static void pause() {
        pausePlayer();
    }

    public static void resume() {
        resumePlayer();
    }

    public static void release() {
        releasePlayer();
    }

    // ---- player ----

    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public PlayerListener getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(PlayerListener player) {
        this.currentPlayer = player;
    }

    public PlayerListener getFullScreenListener() {
        return fullScreenListener;
    }

    public void setFullScreenListener(PlayerListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public Point getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(Point videoSize) {
        this.videoSize = videoSize;
    }

    public void setLastPosition(long lastPosition) {
        this.lastPosition = lastPosition;
    }

    public void setLastDuration(long lastDuration) {
        this.lastDuration = lastDuration;
    }

    /**
     * A negative volume keeps the player's default.
     */
    public void setVolume(float left, float right) {
        // The volume is applied only to the current player and is not stored, so a later play()
        // starts the new player at its own default.
        if (mediaPlayer != null && left >= 0 && right >= 0) {
            mediaPlayer.setVolume(left, right);
        }
    }

    /**
     * Remembered even with no player, so play() can attach it to the next player it creates.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /**
     * Releases the old player and prepares a new one for url; the events go to the current player.
     */
    public void play(String url, Map<String, String> headers, boolean looping) {
        // releaseMediaPlayer clears surface, so it is saved first and restored after, letting the
        // new player draw into the same surface.
        Surface current = surface;
        releaseMediaPlayer();
        surface = current;
        // Cleared so getVideoSize reports nothing until the new player's first onVideoSizeChanged.
        videoSize = null;
        try {
            mediaPlayer = new AndroidMediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setLooping(looping);
            // With a View as current player, the Uri form is used so the headers go with the
            // request; otherwise the plain url form is used and headers are not passed.
            Context context = currentPlayer instanceof View ? ((View) currentPlayer).getContext() : null;
            if (context != null) {
                mediaPlayer.setDataSource(context.getApplicationContext(), Uri.parse(url), headers);
            } else {
                mediaPlayer.setDataSource(url);
            }
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            // Returns at once; the player's onPrepared arrives later and is forwarded as
            // currentPlayer.onPrepared.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (debug) {
                Log.e("VideoPlayer", "play: " + e);
            }
            // Any exception while building or preparing reaches the view as onError(1, 0), called
            // directly rather than posted, so it runs on the caller's thread.
            if (currentPlayer != null) {
                currentPlayer.onError(1, 0);
            }
        }
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            // The field is cleared before release so that, even when release throws, the manager
            // never keeps a released player.
            final IMediaPlayer old = mediaPlayer;
            mediaPlayer = null;
            try {
                old.release();
            } catch (Exception e) {
                if (debug) {
                    Log.e("VideoPlayer", "release: " + e);
                }
            }
        }
        // Cleared whether or not a player existed; a caller that wants to keep drawing must supply
        // the surface again, as play does.
        surface = null;
    }

    // ---- media player events, passed on to the current player on the main thread ----

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // currentPlayer is read when the posted task runs, not when the event fires, so a view
        // that took over in between receives the event; every handler below follows this pattern.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentPlayer != null) {
                    currentPlayer.onPrepared();
                }
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentPlayer != null) {
                    currentPlayer.onAutoCompletion();
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentPlayer != null) {
                    currentPlayer.onBufferingUpdate(percent);
                }
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentPlayer != null) {
                    currentPlayer.onSeekComplete();
                }
            }
        });
    }

    @Override
    public boolean onError(IMediaPlayer mp, final int what, final int extra) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentPlayer != null) {
                    currentPlayer.onError(what, extra);
                }
            }
        });
        // Returning true tells the player the error was handled here.
        return true;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        // Stored at once on the callback thread, so the view reads the new size through
        // getVideoSize when the posted call arrives; sarNum and sarDen are not kept.
        videoSize = new Point(width, height);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentPlayer != null) {
                    currentPlayer.onVideoSizeChanged();
                }
            }
        });
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, final int what, final int extra) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (currentPlayer != null) {
                    currentPlayer.onInfo(what, extra);
                }
            }
        });
        // Returns false: info events are forwarded to the view but never marked handled.
        return false;
    }
}
