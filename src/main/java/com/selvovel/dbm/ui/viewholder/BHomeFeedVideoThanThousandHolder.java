/*
 * Binds a feed row with a titled inline video, user info and a like section. User info and like
 * data are filled by the base class's bindUserInfo and bindZanInfo, and the like section is hidden
 * when FeedAdapter.zanEnabled is false. The player is created during construction with autoplay
 * off. bindData sizes it by the entry's picture rate and the available width, then sets its
 * thumbnail, long URL and a callback that reports the first start of play. An entry lacking
 * pictures, a rate on the first picture or a video gets a new empty player instead.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvovel.Dimens;
import com.selvovel.cblplayer.callback.PlayerCallBack;
import com.selvovel.dbm.R;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.http.XinSubscriber;
import com.selvovel.dbm.http.retrofit.RetrofitUtils;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.response.ownerdetail.PlayTimesEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VideoEntity;
import com.selvovel.dbm.ui.adapter.FeedAdapter;
import com.selvovel.dbm.ui.view.player.VideoPlayerView;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NumberUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BHomeFeedVideoThanThousandHolder extends BaseFeedViewHolder {

    @BindView(R.id.a73)
    TextView mTvVideotile;
    @BindView(R.id.a6v)
    TextView mTvNickName;
    @BindView(R.id.a6w)
    TextView mTvViewCount;
    @BindView(R.id.x1)
    LinearLayout mRlBottom;
    @BindView(R.id.a6u)
    LinearLayout mTagContainer;
    @BindView(R.id.agy)
    RelativeLayout mRlZan;
    @BindView(R.id.adi)
    ImageView mIvHeart;
    @BindView(R.id.adh)
    TextView mTvZanNum;
    @BindView(R.id.a75)
    FrameLayout videoFrame;
    @BindView(R.id.a74)
    FrameLayout container;
    private VehicleUserShowEntity videoEntity;
    /**
     * This runs before the constructor body but after the superclass constructor, so context and
     * videoFrame must be set by then. The constructor then turns autoplay off on this instance.
     */
    private VideoPlayerView videoPlayer = createVideoPlayer();

    public BHomeFeedVideoThanThousandHolder(View itemView, Context context) {
        super(itemView, context);
        videoPlayer.setAutoPlay(false);
    }

    @Override
    public void bindData(VehicleUserShowEntity vehicleUserShowEntity, int position) {
        bindUserInfo(mRlBottom,mTagContainer,mTvNickName,mTvViewCount, vehicleUserShowEntity);
        if (FeedAdapter.zanEnabled) {
            bindZanInfo(mRlZan,mTvZanNum,mIvHeart, vehicleUserShowEntity);
        } else {
            mRlZan.setVisibility(View.GONE);
        }
        mTvVideotile.setText(vehicleUserShowEntity.getTitle());
        // Entries with no pictures, no rate on the first picture, or no video get a fresh, empty
        // player in place of the one the previous binding set up.
        if (vehicleUserShowEntity.getPics() != null && vehicleUserShowEntity.getPics().size() >
                0 && vehicleUserShowEntity.getPics().get(0).getRate() != null
                && vehicleUserShowEntity.getVideo() != null) {
            // Stored so that the player callback, which reads the field when it fires, sees the
            // latest entry.
            videoEntity=vehicleUserShowEntity;
            final VideoEntity entity = videoEntity.getVideo();

            if(entity==null){
                return;
            }
            videoPlayer.setVideoSize(NumberUtils.formatSize(entity.getSize()));
            int duration = 0;
            // The time string is parsed as a whole number before formatting, so "125" becomes 125.
            // An empty or non-numeric value falls back to 0.
            if(vehicleUserShowEntity.getVideo()!=null&&!TextUtils.isEmpty(vehicleUserShowEntity.getVideo().getTime())){
                try {
                    duration = Integer.parseInt(vehicleUserShowEntity.getVideo().getTime());
                } catch (NumberFormatException e) {
                    //ignore
                }
            }
            videoPlayer.setTime(NumberUtils.formatDuration(duration));

            float width = 4f;
            float height = 2.25f;
            float VIDEO_HEIGHT_RATIO = 0.5625f;
            // The rate here comes from getPic(), not from the first element of getPics() that the
            // guard checked. Any exception leaves height at 2.25 and resets width to 4, giving a
            // ratio of 0.5625, and larger ratios are clamped to that value.
            try {
                width = Float.valueOf(vehicleUserShowEntity.getPic().getRate().width);
                height = Float.valueOf(vehicleUserShowEntity.getPic().getRate().height);
            } catch (Exception e) {
                width = 4f;
            }
            // 高宽比最大取 9/16
            float ratio = height / width;
            if (ratio > VIDEO_HEIGHT_RATIO) {
                ratio = VIDEO_HEIGHT_RATIO;
            }
            int actualWidth = Dimens.screenWidth;
            // The available width subtracts the container's left and right margins, which requires
            // its LayoutParams to be LinearLayout.LayoutParams. For example, 1080 px with 24 px
            // margins on each side gives 1032 px, and a 580 px tall player at the 9/16 ratio.
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams != null) {
                actualWidth = Dimens.screenWidth - ((LinearLayout.LayoutParams) layoutParams).leftMargin - ((LinearLayout.LayoutParams) layoutParams).rightMargin;
            }

            videoPlayer.getLayoutParams().height = (int) (actualWidth * ratio);
            videoPlayer.requestLayout();
            // The long URL is used whatever the network type.
            String url = entity.getUrl_long();

            videoPlayer.setPlayPosition(position);
            ImageLoader.getInstance().displayThumb(context, videoPlayer
                    .getThumb(), entity.getPic_url(), null);
            videoPlayer.setTitle(vehicleUserShowEntity.getTitle());
            videoPlayer.setDataSource(url, false, "");
            videoPlayer.setCallBack(new PlayerCallBack() {

                @Override
                public void onPlayerCallback(int statusCode, int flag, String
                        extraMsg, Bundle data) {
                    // Status 0 or 3 marks a start. The flag is set before the request, so the
                    // entity sends one request while that request is pending or after it succeeds.
                    // A failure clears the flag so the next start tries again.
                    if (statusCode == 0 || statusCode == 3) {
                        if (!videoEntity.getVideo().isPlayed) {
                            videoEntity.getVideo().isPlayed = true;
                            requestPlayTimes(videoEntity.getVideo().getVideo_id(), videoEntity
                                    .getVideo());
                        }
                    }
                }
            });

        } else {
            // createVideoPlayer takes the previous player out of videoFrame before adding the new
            // one. Autoplay has to be turned off again because this is a new instance.
            videoPlayer = createVideoPlayer();
            videoPlayer.setAutoPlay(false);
        }

    }

    private VideoPlayerView createVideoPlayer() {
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

    /**
     * Created on first use and then shared by every later request from this holder.
     */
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
