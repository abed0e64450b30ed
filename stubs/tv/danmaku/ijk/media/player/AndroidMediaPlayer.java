// Stand-in for ijkplayer (tv.danmaku.ijk, not served): its IMediaPlayer over Android's own MediaPlayer, as ijkplayer's AndroidMediaPlayer is.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

public class AndroidMediaPlayer implements IMediaPlayer {
    private final MediaPlayer mp = new MediaPlayer();

    @Override
    public void setSurface(Surface surface) {
        mp.setSurface(surface);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        mp.setDataSource(context, uri, headers);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        // The path goes to MediaPlayer as is; ijkplayer's AndroidMediaPlayer first turns a file:
        // URI into its plain path.
        mp.setDataSource(path);
    }

    @Override
    public void prepareAsync() {
        mp.prepareAsync();
    }

    @Override
    public void start() {
        mp.start();
    }

    @Override
    public void stop() {
        mp.stop();
    }

    @Override
    public void pause() {
        mp.pause();
    }

    @Override
    public void release() {
        mp.release();
    }

    @Override
    public boolean isPlaying() {
        // MediaPlayer's IllegalStateException from a wrong state passes through here; ijkplayer's
        // version catches it and returns false.
        return mp.isPlaying();
    }

    @Override
    public void seekTo(long msec) {
        mp.seekTo((int) msec);
    }

    @Override
    public long getCurrentPosition() {
        // No catch here; ijkplayer's version returns 0 when MediaPlayer throws
        // IllegalStateException, as its getDuration does too.
        return mp.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mp.getDuration();
    }

    @Override
    public void setLooping(boolean looping) {
        mp.setLooping(looping);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mp.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void setOnPreparedListener(final OnPreparedListener listener) {
        mp.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                listener.onPrepared(AndroidMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener listener) {
        mp.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                listener.onCompletion(AndroidMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener listener) {
        mp.setOnBufferingUpdateListener(listener == null ? null : new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer m, int percent) {
                listener.onBufferingUpdate(AndroidMediaPlayer.this, percent);
            }
        });
    }

    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener listener) {
        mp.setOnSeekCompleteListener(listener == null ? null : new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer m) {
                listener.onSeekComplete(AndroidMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener listener) {
        mp.setOnVideoSizeChangedListener(listener == null ? null : new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer m, int width, int height) {
                listener.onVideoSizeChanged(AndroidMediaPlayer.this, width, height, 1, 1);
            }
        });
    }

    @Override
    public void setOnErrorListener(final OnErrorListener listener) {
        mp.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                return listener.onError(AndroidMediaPlayer.this, what, extra);
            }
        });
    }

    @Override
    public void setOnInfoListener(final OnInfoListener listener) {
        mp.setOnInfoListener(listener == null ? null : new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer m, int what, int extra) {
                return listener.onInfo(AndroidMediaPlayer.this, what, extra);
            }
        });
    }
}
