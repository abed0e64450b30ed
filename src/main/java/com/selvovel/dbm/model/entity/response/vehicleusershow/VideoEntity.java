/*
 * Describes a video: cover picture, several URL variants with matching md5 fields, size, duration
 * and ids. It also holds client playback state (isPlayed, progress, play_url) as public fields.
 * Server values are all strings, so numbers like time and size need parsing before use.
 */
package com.selvovel.dbm.model.entity.response.vehicleusershow;

import java.io.Serializable;

public class VideoEntity implements Serializable {
    private String pic_url;
    private String url;
    private String width;
    private String height;
    /**
     * Both are strings, so a duration of "15" must be parsed before any arithmetic.
     */
    private String time;//秒
    private String size;//B
    private String video_id;
    /**
     * videoId and video_id are two separate fields with their own accessors; setting one does not
     * update the other.
     */
    public String videoId;//往我的车库写车是需要该字段
    private String play_times;
    private String url_long;
    /**
     * Each fN_url has an fN_md5 field of the same index; the class links them only by name, so
     * keep the two in step when you edit either.
     */
    private String f0_url;
    private String f1_url;
    private String f2_url;
    private String f0_md5;
    private String f1_md5;
    private String f2_md5;
    private String short_video_url;
    private String long_video_url;
    /**
     * Public, non-transient fields of a Serializable class, so the playback state is carried along
     * whenever an instance goes through Java serialization.
     */
    public boolean isPlayed;//是否正在播放
    public int progress;//进度
    public String play_url;//播放链接 便与播放列表

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getUrl_long() {
        return url_long;
    }

    public void setUrl_long(String url_long) {
        this.url_long = url_long;
    }

    public String getF0_url() {
        return f0_url;
    }

    public void setF0_url(String f0_url) {
        this.f0_url = f0_url;
    }

    public String getF1_url() {
        return f1_url;
    }

    public void setF1_url(String f1_url) {
        this.f1_url = f1_url;
    }

    public String getF2_url() {
        return f2_url;
    }

    public void setF2_url(String f2_url) {
        this.f2_url = f2_url;
    }

    public String getF0_md5() {
        return f0_md5;
    }

    public void setF0_md5(String f0_md5) {
        this.f0_md5 = f0_md5;
    }

    public String getF1_md5() {
        return f1_md5;
    }

    public void setF1_md5(String f1_md5) {
        this.f1_md5 = f1_md5;
    }

    public String getF2_md5() {
        return f2_md5;
    }

    public void setF2_md5(String f2_md5) {
        this.f2_md5 = f2_md5;
    }

    public String getPlay_times() {
        return play_times;
    }

    public void setPlay_times(String play_times) {
        this.play_times = play_times;
    }

    public String getShort_video_url() {
        return short_video_url;
    }

    public void setShort_video_url(String short_video_url) {
        this.short_video_url = short_video_url;
    }

    public String getLong_video_url() {
        return long_video_url;
    }

    public void setLong_video_url(String long_video_url) {
        this.long_video_url = long_video_url;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
