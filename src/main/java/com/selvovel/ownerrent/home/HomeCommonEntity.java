/*
 * Holds the common home-page response that HomeFragment receives from its first request. It
 * carries a banner list plus sections for history articles, quick and price selections, hot
 * brands, an activity entry and a list link. HomeFragment reads banner and histories directly and
 * hands the whole object to the header holder.
 */
package com.selvovel.ownerrent.home;

import com.selvovel.ownerrent.findcar.entity.NameValuePair;
import com.selvovel.ownerrent.search.SearchHotEntity;

import java.util.List;

public class HomeCommonEntity {

    /**
     * A non-empty histories.list makes HomeFragment add the article footer; a null section or an
     * empty list removes it.
     */
    public HistoriseBean histories;
    public QuickSelectionListBean quick_selection_list;
    public PriceSelectionListBean price_selection_list;
    public HotBrandsBean hot_brands;
    public ActivityBean activity;
    public ListUrlBean list_url;

    /**
     * One or more elements set HomeFragment.hasBanner, which enables the scroll-driven title bar
     * fade. A null or empty list gives the fixed opaque bar instead.
     */
    public List<BannerBean> banner;

    public static class HistoriseBean {
        public String module_title;

        public List<ArticleBean> list;

        public static class ArticleBean {
            public String id;
            public String title;
            public String sub_title;
            public String pic;
        }
    }

    public static class QuickSelectionListBean {
        public int type;
        public String module_title;
        public List<SearchHotEntity> list;
    }

    public static class PriceSelectionListBean {
        public int type;
        public String module_title;
        public List<NameValuePair> list;
    }

    public static class HotBrandsBean {
        public int type;
        public String module_title;
        public List<ListBeanX> list;

        public static class ListBeanX {
            public String brand_id;
            public String brand_name;
            public String pic_url;
        }
    }

    public static class ActivityBean {
        public String id;
        public String title;
        public String pic;
        public String url;
    }

    public static class ListUrlBean {
        public int type;
        public String url;
        public String url_text;
    }

    public static class BannerBean {
        public String banner_id;
        public String url;
        public String pic;
    }
}
