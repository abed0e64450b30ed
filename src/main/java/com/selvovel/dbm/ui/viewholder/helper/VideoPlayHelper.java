package com.selvovel.dbm.ui.viewholder.helper;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvovel.cblplayer.view.BaseVideoPlayer;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VideoEntity;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NetworkUtils;

import java.util.Locale;

/**
 * Inline video of a feed row: shows the show's video cover in the row's player and its length
 * (mm:ss) in the time view. Only when enabled does the player get the video source (f0 on Wi-Fi,
 * f1 otherwise) and react to taps; disabled, it is a still cover.
 */
public class VideoPlayHelper {
    private final BaseVideoPlayer player;
    private TextView timeView;
    private boolean enabled = true;
    private VehicleUserShowEntity data;

    public VideoPlayHelper(BaseVideoPlayer player, TextView timeView) {
        this.player = player;
        this.timeView = timeView;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (player != null) {
            player.setEnabled(enabled);
            player.setClickable(enabled);
        }
    }

    /** Binds the show and the row position the player reports while playing. */
    public void bind(VehicleUserShowEntity data, int position) {
        if (player != null) {
            player.setPlayPosition(position);
        }
        bind(data);
    }

    public void bind(VehicleUserShowEntity data) {
        this.data = data;
        VideoEntity video = data == null ? null : data.getVideo();
        if (video == null || player == null) {
            showTime();
            return;
        }
        if (player.getThumb() != null) {
            ImageLoader.getInstance().displayThumb(player.getContext(), player.getThumb(), video.getPic_url(), null);
        }
        if (enabled) {
            String url = NetworkUtils.NETWORK_WIFI.equals(NetworkUtils.getNetworkType(player.getContext()))
                    ? video.getF0_url() : video.getF1_url();
            if (!TextUtils.isEmpty(url)) {
                player.prepareSource(url, false);
            }
        }
        showTime();
    }

    public void setTimeView(TextView timeView) {
        this.timeView = timeView;
        showTime();
    }

    /** The video length is given in seconds; an unreadable or missing one hides the time view. */
    private void showTime() {
        if (timeView == null) {
            return;
        }
        VideoEntity video = data == null ? null : data.getVideo();
        int seconds = -1;
        if (video != null && !TextUtils.isEmpty(video.getTime())) {
            try {
                seconds = (int) Float.parseFloat(video.getTime());
            } catch (NumberFormatException e) {
                seconds = -1;
            }
        }
        if (seconds < 0) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(String.format(Locale.CHINESE, "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
