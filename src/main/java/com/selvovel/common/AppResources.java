package com.selvovel.common;

import com.selvovel.dbm.R;

/**
 * Resource names of the new-car screens (compare list, dealers, discounts, events, model picker),
 * grouped the way those screens look them up; each entry is the app's own resource.
 */
public final class AppResources {

    private AppResources() {
    }

    public static final class Id {
        public static final int btn_back = R.id.btn_back;
        public static final int btn_model_compar = R.id.btn_model_compar;
        public static final int btn_right = R.id.btn_right;
        public static final int dealerpager = R.id.dealerpager;
        public static final int dealertabLayout = R.id.dealertabLayout;
        public static final int event_rv = R.id.event_rv;
        public static final int imgBtBack = R.id.imgBtBack;
        public static final int ivRight = R.id.ivRight;
        public static final int img_back = R.id.img_back;
        public static final int ivEmptyIcon = R.id.ivEmptyIcon;
        public static final int llNoData = R.id.llNoData;
        public static final int ll_title_bar = R.id.ll_title_bar;
        public static final int pk_add = R.id.pk_add;
        public static final int prodealerRecycler = R.id.prodealerRecycler;
        public static final int prodealerRefresh = R.id.prodealerRefresh;
        public static final int reduceRecycler = R.id.reduceRecycler;
        public static final int reduceRefresh = R.id.reduceRefresh;
        public static final int resylerview = R.id.resylerview;
        public static final int sortlayout = R.id.sortlayout;
        public static final int tag = R.id.tag;
        public static final int tvButton = R.id.tvButton;
        public static final int tvCity = R.id.tvCity;
        public static final int tvCommit = R.id.tvCommit;
        public static final int tvEmptyDesc = R.id.tvEmptyDesc;
        public static final int tvTitle = R.id.tvTitle;
        public static final int tv_city_name = R.id.tv_city_name;
        public static final int tv_edit_or_all = R.id.tv_edit_or_all;
        public static final int tv_empty = R.id.tv_empty;
        public static final int tv_title = R.id.tv_title;
        public static final int vb_empty_data = R.id.vb_empty_data;
        public static final int view_line = R.id.view_line;
        public static final int view_pager = R.id.view_pager;
    }

    public static final class Layout {
        public static final int activity_cardealer = R.layout.activity_cardealer;
        public static final int activity_promodealer = R.layout.activity_promodealer;
        public static final int activity_reduceprice = R.layout.activity_reduceprice;
        public static final int item_layout_prodealer = R.layout.item_layout_prodealer;
    }

    public static final class Layout2 {
        public static final int activity_event_list_layout = R.layout.activity_event_list_layout;
        public static final int activity_image_preview = R.layout.activity_image_preview;
        public static final int activity_model_compared = R.layout.activity_model_compared;
    }

    public static final class Drawable2 {
        public static final int blue_chose_small_selector = R.drawable.blue_chose_small_selector;
        public static final int btn_back_white_selector = R.drawable.btn_back_white_selector;
        public static final int btn_login_selecter = R.drawable.btn_login_selecter;
        public static final int empty_car = R.drawable.empty_car;
        public static final int ic_drop_down = R.drawable.ic_drop_down;
        public static final int ic_drop_up = R.drawable.ic_drop_up;
        public static final int icon_empty_activity = R.drawable.icon_empty_activity;
    }

    public static final class StringRes {
        public static final int maxpic_hint = R.string.maxpic_hint;
    }

    public static final class Colors {
        public static final int button_text = R.color.button_text;
        public static final int c1 = R.color.c1;
        public static final int color_2987fb = R.color.color_2987fb;
        public static final int color_e73c52 = R.color.color_e73c52;
        public static final int refresh_scheme = R.color.refresh_scheme;
        public static final int translate_0000 = R.color.translate_0000;
    }
}
