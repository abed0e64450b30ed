/*
 * Holds a list of activity banners from a server answer. Each DataEntity exposes getters for its
 * fields. is_read is the only field with a setter, which lets callers change the read flag after
 * parsing.
 */
package com.selvovel.dbm.model.entity.response.news;

import java.io.Serializable;
import java.util.List;

/**
 * 活动(横幅)列表
 */
public class ActionEntity implements Serializable {
    public List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /** 一个活动:标题、图片、跳转地址、是否已读、是否要登录和分享信息 */
    public static class DataEntity implements Serializable {
        private int id;
        private String title;
        private String url;
        /**
         * Unlike its neighbours, pic is public, so it can be read either directly or through
         * getPic.
         */
        public String pic;
        private String is_read;
        private String login;
        private String share_content;
        private String share_pic;
        private String share_url;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }

        public String getIs_read() {
            return is_read;
        }

        /**
         * This flips the read state on the held instance only; nothing here sends it back to the
         * server.
         */
        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getLogin() {
            return login;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_pic() {
            return share_pic;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
