/*
 * Pages a photo gallery whose URL list holds videos first, then pictures: positions below
 * videoList.size() are videos and the rest map to picList. instantiateItem builds a PhotoVideoView
 * per page. A video page gets the URL and is registered as an overlay with the
 * VideoControlListener. A picture page gets its URL plus a description when picList has one at the
 * shifted index. setVideoList and the listener have to be set before any video page is created,
 * since instantiateItem calls the listener for those pages. setPrimaryItem records the current
 * page's image view on the GalleryViewPager.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.solrino.usedcar.videoplaylib.VideoControlListener;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.bean.Video_list;
import com.selvovel.u2market.view.GalleryViewPager;
import com.selvovel.u2market.view.gallery.PhotoVideoView;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerAdapter extends GalleryPagerAdapter {

    private ArrayList<Pic_list> picList;
    private ArrayList<Video_list> videoList;
    private VideoControlListener videoPlayer;

    public PhotoPagerAdapter(Context context, List<String> urls) {
        super(context, urls);
    }

    public void setPicList(ArrayList<Pic_list> picList) {
        this.picList = picList;
    }

    public void setVideoList(ArrayList<Video_list> videoList) {
        this.videoList = videoList;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object != null) {
            ((GalleryViewPager) container).currentView = ((PhotoVideoView) object).getImageView();
        }
    }

    /**
     * Converts a pager position to a picList index by dropping the videos in front. With 2 videos,
     * position 5 gives picture index 3; with no video list, the position is returned unchanged.
     */
    public int toPicIndex(int pos) {
        if (videoList != null) {
            return pos - videoList.size();
        }
        return pos;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        PhotoVideoView photoView = new PhotoVideoView(this.context);
        String url = urls.get(position);
        if (!TextUtils.isEmpty(url)) {
            if (isVideoPosition(position)) { // 图库视频显示封面
                photoView.setVideoUrl(url);
                videoPlayer.addOverlay(photoView, url);
            } else {
                if (picList != null && picList.size() > 0) {
                    int positions = toPicIndex(position);
                    int pos;
                    // Both branches give the same index: position minus the video count when
                    // videos exist. For example, with 2 videos, position 2 gives 0 and position 4
                    // gives 2. Without a video list, the raw position is used.
                    if (videoList != null && position > videoList.size()) {
                        pos = position - videoList.size();
                    } else {
                        pos = positions;
                    }
                    String pic_desc = picList.get(pos).getPic_desc();
                    if (!TextUtils.isEmpty(pic_desc)) {
                        photoView.setUrlWithDesc(url, pic_desc);
                    } else {
                        photoView.setUrl(url);
                    }
                } else {
                    photoView.setUrl(url);
                }
            }
        }

        photoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inserted at index 0 of the container, and returned as the page object that
        // setPrimaryItem later receives.
        container.addView(photoView, 0);
        return photoView;
    }


    /**
     * With 2 videos, only positions 0 and 1 count as video. A null or empty video list makes every
     * position a picture, because size()-1 is then -1.
     */
    public boolean isVideoPosition(int position) {
        return videoList != null && position <= videoList.size() - 1;
    }

    /**
     * The same as setOnPageSelectedListener.
     */
    public void setVideoAttachListener(VideoControlListener videoPlayer) {
        // Only forwards to setOnPageSelectedListener, so both names set the same videoPlayer
        // field.
        setOnPageSelectedListener(videoPlayer);
    }

    public void setOnPageSelectedListener(VideoControlListener videoPlayer) {
        this.videoPlayer = videoPlayer;
    }
}
