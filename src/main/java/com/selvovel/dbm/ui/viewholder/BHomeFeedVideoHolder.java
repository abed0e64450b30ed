/*
 * Binds a feed row that plays a video inline, with the owner's avatar, name and play count under
 * it. One VideoPlayerView is built per holder and placed in videoFrame. Each bindData sets its
 * size, time, height, thumbnail, a URL chosen by network type and two listeners. The first start
 * of a video sends a play-count request, which is held in a CompositeSubscription that the next
 * bind clears. Avatar and name clicks open the owner's page, and the divider shows only when the
 * following item has view type 19.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.Dimens;
import com.selvovel.cblplayer.callback.PlayerCallBack;
import com.selvovel.dbm.R;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.http.XinSubscriber;
import com.selvovel.dbm.http.retrofit.RetrofitUtils;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.PlayTimesEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VideoEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;
import com.selvovel.dbm.ui.activity.OtherPersonHomeActivity;
import com.selvovel.dbm.ui.adapter.FeedAdapter;
import com.selvovel.dbm.ui.view.player.VideoPlayerView;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;

import java.util.Locale;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BHomeFeedVideoHolder extends BaseRecyclerHolder<VehicleUserShowEntity> {

    // videoPlayer的容器
    @BindView(R.id.a75)
    FrameLayout videoFrame;

    // 车主头像
    @BindView(R.id.a7m)
    ImageView photo;
    // 车主姓名
    @BindView(R.id.a7n)
    TextView name;
    // 视频播放次数
    @BindView(R.id.a7o)
    TextView times;

    @BindView(R.id.a7p)
    View divider;

    /**
     * This is the entry from the latest non-null bind. The player callback and the click listeners
     * read this field when they fire, so they see the current entry rather than the one present
     * when they were created.
     */
    private VehicleUserShowEntity videoEntity;   // 视频源
    // 播放器
    private VideoPlayerView videoPlayer = createVideoPlayer();

    private FeedAdapter feedAdapter;

    public BHomeFeedVideoHolder(View itemView, Context context,FeedAdapter feedAdapter) {
        super(itemView, context);
        this.feedAdapter=feedAdapter;
    }

    @Override
    public void bindData(VehicleUserShowEntity data, int pos) {
        // A null entry only refreshes the divider and leaves the player and texts as the previous
        // bind left them.
        if (data == null) {
            updateDividerVisibility(pos);
            return;
        }
        if (subscriptions != null) {
            // Clearing unsubscribes any pending play-count request from the previous entry, and
            // the composite stays usable for later additions.
            subscriptions.clear();
        }
        videoEntity=data;
        final VideoEntity entity = videoEntity.getVideo();
        // Without a video object the method returns before the player, the texts and the divider
        // are updated.
        if(entity==null){
            return;
        }
        videoPlayer.setTime(entity.getTime());
        videoPlayer.setVideoSize(NumberUtils.formatSize(entity.getSize()));

        ImageLoader.getInstance().display(context, photo, videoEntity.getAvatar());
        name.setText(videoEntity.getNickname());
        times.setText(String.format(Locale.CHINESE, "%s次播放", entity.getPlay_times()));

        // Any exception while reading the rate leaves height at 2.25 and width at 4, so the ratio
        // falls back to 0.5625. That includes a missing pic or rate, or a number that cannot be
        // parsed. Larger ratios are clamped: a 1080 x 1920 rate gives 1.78, which clamps to
        // 0.5625, so a 1080 px screen gets a 607 px tall player.
        float width = 4f;
        float height = 2.25f;
        float VIDEO_HEIGHT_RATIO = 0.5625f;
        try {
            width = Float.valueOf(videoEntity.getPic().getRate().width);
            height = Float.valueOf(videoEntity.getPic().getRate().height);
        } catch (Exception e) {
            width = 4f;
        }
        // 高宽比最大取 9/16
        float ratio = height / width;
        if (ratio > VIDEO_HEIGHT_RATIO) {
            ratio = VIDEO_HEIGHT_RATIO;
        }
        int actualWidth = Dimens.screenWidth;

        videoPlayer.getLayoutParams().height = (int) (actualWidth * ratio);
        videoPlayer.requestLayout();
        // The f0 URL is used only on Wi-Fi. Every other network type gets the f1 URL.
        String url = NetworkUtils.NETWORK_WIFI.equals(NetworkUtils
                .getNetworkType(context)) ? entity.getF0_url() : entity.getF1_url();
        videoPlayer.setPlayPosition(pos);
        ImageLoader.getInstance().displayThumb(context, videoPlayer
                .getThumb(), entity.getPic_url(), null);
        videoPlayer.setTitle(videoEntity.getTitle());
        videoPlayer.setDataSource(url, false, "");
        videoPlayer.setCallBack(new PlayerCallBack() {

            @Override
            public void onPlayerCallback(int statusCode, int flag, String
                    extraMsg, Bundle data) {
                // Status codes 0 and 3 both count as a start. isPlayed is set before the request,
                // so repeated start events send only one request. A failed request resets the flag
                // so that a later start tries again.
                if (statusCode == 0 || statusCode == 3) {
                    if (!videoEntity.getVideo().isPlayed) {
                        videoEntity.getVideo().isPlayed = true;
                        requestPlayTimes(videoEntity.getVideo().getVideo_id(), videoEntity
                                .getVideo());
                    }
                }
            }
        });

        videoPlayer.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Bundle bundle = new Bundle();
                bundle.putString("ddref", "home");
                bundle.putString("source",videoEntity.data_source);
                ShowNavigator.openDetail(context,videoEntity,null,bundle,"information");
            }
        });

        updateDividerVisibility(pos);
    }

    private void updateDividerVisibility(int position) {
        // Example: with 5 items, position 4 is the last one and hides the divider. Position 2
        // shows the divider only if item 3 has view type 19.
        if (position == feedAdapter.getItemCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            if (feedAdapter.getItemViewType(position + 1)!=19){
                divider.setVisibility(View.GONE);
            }else {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.a7m, R.id.a7n, R.id.a7o, R.id.a7p})
    public void onClick(View v){
        // Only the avatar and name ids open the owner's page, and clicks on the play-count and
        // divider ids match no case. This relies on a bind having already set videoEntity.
        switch (v.getId()){
            case R.id.a7m:
            case R.id.a7n:
                Intent intent = new Intent(context, OtherPersonHomeActivity.class);
                intent.putExtra("show_user_id", videoEntity.getUser_id());
                context.startActivity(intent);
                break;
        }
    }

    private VideoPlayerView createVideoPlayer() {
        // When a player already exists, the frame is emptied first, so the new player is the only
        // child at index 0 and fills the frame.
        if (videoPlayer != null) {
            videoFrame.removeAllViews();
        }
        videoPlayer = new VideoPlayerView(context);
        videoPlayer.setId(10000);
        videoPlayer.setPlayTag("bfeedvideo");
        videoPlayer.getThumb().setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoPlayer.getThumb().setBackgroundResource(R.drawable.ak9);
        videoFrame.addView(videoPlayer, 0, new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return videoPlayer;
    }

    private CompositeSubscription subscriptions;

    protected void addSubscription(Subscription s) {
        if (this.subscriptions == null) {
            this.subscriptions = new CompositeSubscription();
        }
        this.subscriptions.add(s);
    }

    private void requestPlayTimes(String id, final VideoEntity item) {
        addSubscription(AppState.apiService.getPlayTimes(id)
                .compose(RetrofitUtils.wrapperRetrofit())
                .subscribe(new XinSubscriber() {

                    @Override
                    public void onSuccess(Object baseEntity) {
                        handlePlayTimes((BaseEntity<PlayTimesEntity>) baseEntity);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        item.isPlayed = false;
                    }
                }));

    }

    private void handlePlayTimes(BaseEntity<PlayTimesEntity> baseEntity) {
        PlayTimesEntity playTimesEntity = baseEntity.getData();
        if (playTimesEntity != null) {
        }
    }
}
