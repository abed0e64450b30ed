package com.selvovel.ownerrent.article;

import java.util.List;

/**
 * An owner-story article: its title block and its content blocks (title, picture or HTML text).
 */
public class ArticleEntity {

    public TitleInfoBean titleInfo;

    public List<ContentBean> contents;

    public static class TitleInfoBean {
        public String title;
        public String nickname;
        public String views;
    }

    public static class ContentBean {
        /**
         * 1 title, 2 picture, 3 HTML text
         */
        public int type;
        public String content;
        public PicBean pic;
    }

    public static class PicBean {
        public String pic_url;
        public int width;
        public int height;
    }
}
