package com.selvovel.dbm.model.entity.response;

import java.io.Serializable;

/**
 * One danmu (a comment flying over a video) at a playback second (duration), with its text and
 * look (barrage); is_me marks the user's own, issend that the server accepted it.
 */
public class DanmuEntity implements Serializable {
    private String article_id;
    private String video_id;
    private String user_id;
    private int duration;
    private boolean is_me;
    private boolean issend;
    private Barrage barrage;

    /** The text and its colour (0xRRGGBB) and size (sp). */
    public static class Barrage implements Serializable {
        private String content;
        private int font_color;
        private int font_size;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFont_color() {
            return font_color;
        }

        public void setFont_color(int font_color) {
            this.font_color = font_color;
        }

        public int getFont_size() {
            return font_size;
        }

        public void setFont_size(int font_size) {
            this.font_size = font_size;
        }
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isIs_me() {
        return is_me;
    }

    public void setIs_me(boolean is_me) {
        this.is_me = is_me;
    }

    public void setIssend(boolean issend) {
        this.issend = issend;
    }

    public Barrage getBarrage() {
        return barrage;
    }

    public void setBarrage(Barrage barrage) {
        this.barrage = barrage;
    }
}
