/*
 * Describes a video rendering view that takes size, sample aspect and rotation from the player and
 * keeps a set of state listeners; a PlayerFactory binds it to an IMediaPlayer and is passed to
 * those listeners.
 */
package com.solrino.usedcar.videoplaylib;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface VideoPlayer {
    void setAspectRatio(int mCurrentAspectRatio);


    boolean isPlaying();

    View getView();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspect(int sarNum, int sarDen);

    void setVideoRotation(int mVideoRotationDegree);

    interface PlayerFactory {
         VideoPlayer getPlayer();

        void setMediaPlayer(IMediaPlayer mMediaPlayer);
    }


    void addListener(PlayerStateListener listener);

    void removeListener(PlayerStateListener playerStateListener);

    interface PlayerStateListener {

        void onVideoSizeChanged(PlayerFactory factory, int videoWidth, int videoHeight);

        void onPrepared(PlayerFactory factory);

        /**
         * A text size is passed along with the sample aspect numerator and denominator.
         */
        void onSarChanged(PlayerFactory factory, int sarNum, int sarDen,int textSize);
    }


}
