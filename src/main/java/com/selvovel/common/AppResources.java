/*
 * Gathers R.id, R.layout, R.drawable, R.anim, R.string and R.color values used by the new-car and
 * publishing screens into nested holder classes, so those screens refer to names like
 * AppResources.Id.tvTitle rather than to R directly. Each field is a plain copy of the matching
 * value in com.selvovel.dbm.R, so the number always equals the one R assigns. A resource renamed
 * or deleted in the app makes this file fail to compile. Some resource kinds are split across two
 * holders (Layout and Layout2, Drawable and Drawable2, Strings and StringRes), and a screen must
 * use the holder that carries the name it needs.
 */
package com.selvovel.common;

import com.selvovel.dbm.R;

/**
 * Resource names of the new-car screens (compare list, dealers, discounts, events, model picker),
 * grouped the way those screens look them up; each entry is the app's own resource.
 */
public final class AppResources {

    /**
     * The private constructor keeps the class from being instantiated; every member is a static
     * holder.
     */
    private AppResources() {
    }

    /**
     * View ids; the entries before the publishing group cover title-bar buttons and titles,
     * empty-state views, tab and pager layouts, and refresh-and-recycler pairs of the list
     * screens.
     */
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
        /**
         * Each id is a separate entry, so names that differ by a letter or two resolve to
         * different views and must be copied exactly.
         */
        public static final int pk_add = R.id.pk_add;
        public static final int prodealerRecycler = R.id.prodealerRecycler;
        public static final int prodealerRefresh = R.id.prodealerRefresh;
        public static final int reduceRecycler = R.id.reduceRecycler;
        public static final int reduceRefresh = R.id.reduceRefresh;
        public static final int recyclerview = R.id.recyclerview;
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
        // publishing screens (word-of-mouth note, model-year picker)
        public static final int tvTCertifyModel = R.id.tvTCertifyModel;
        /**
         * Picked by the publishing screens together with the entries that follow; the copy rule is
         * the same as for the list ids above.
         */
        public static final int tvCertifyModel = R.id.tvCertifyModel;
        public static final int tvCountHint = R.id.tvCountHint;
        public static final int tvModel = R.id.tvModel;
        public static final int etPrice = R.id.etPrice;
        public static final int etDrived = R.id.etDrived;
        public static final int etInviteCode = R.id.etInviteCode;
        public static final int llInviteCode = R.id.llInviteCode;
        public static final int tvBuyDate = R.id.tvBuyDate;
        public static final int tvBuyArea = R.id.tvBuyArea;
        public static final int etOil = R.id.etOil;
        public static final int tvAim = R.id.tvAim;
        public static final int tv4 = R.id.tv4;
        public static final int tv5 = R.id.tv5;
        public static final int tvT1 = R.id.tvT1;
        public static final int tvT2 = R.id.tvT2;
        public static final int tvT3 = R.id.tvT3;
        public static final int tvT4 = R.id.tvT4;
        public static final int tvT5 = R.id.tvT5;
        public static final int tvActiveRule = R.id.tvActiveRule;
        public static final int ll1 = R.id.ll1;
        public static final int ll2 = R.id.ll2;
        public static final int rbScore = R.id.rbScore;
        public static final int rvFeel = R.id.rvFeel;
        public static final int rvComment = R.id.rvComment;
        public static final int rl1 = R.id.rl1;
        public static final int rl2 = R.id.rl2;
        public static final int rl3 = R.id.rl3;
        public static final int rl4 = R.id.rl4;
        public static final int rl5 = R.id.rl5;
        public static final int v1 = R.id.v1;
        public static final int v2 = R.id.v2;
        public static final int v3 = R.id.v3;
        public static final int v4 = R.id.v4;
        public static final int v5 = R.id.v5;
        public static final int ivBack = R.id.ivBack;
        public static final int rvPic = R.id.rvPic;
        public static final int nsv = R.id.nsv;
        public static final int tvConfirm = R.id.tvConfirm;
        public static final int tvClose = R.id.tvClose;
        public static final int tflItem = R.id.tflItem;
        public static final int tv0 = R.id.tv0;
        public static final int tv1 = R.id.tv1;
        public static final int tv2 = R.id.tv2;
        public static final int lv_carmodel = R.id.lv_carmodel;
        public static final int img_empty = R.id.img_empty;
    }

    /**
     * Layouts of the dealer, promotion-dealer, discount-price and car-model screens, a list item
     * layout and include_nodata.
     */
    public static final class Layout {
        public static final int activity_cardealer = R.layout.activity_cardealer;
        public static final int activity_promodealer = R.layout.activity_promodealer;
        public static final int activity_reduceprice = R.layout.activity_reduceprice;
        public static final int item_layout_prodealer = R.layout.item_layout_prodealer;
        public static final int activity_carmodel = R.layout.activity_carmodel;
        public static final int include_nodata = R.layout.include_nodata;
    }

    /**
     * Layouts of the event list, image preview, model comparison, vehicle-model picker and
     * community-add screens, plus the two popups popu_communityadd and popu_three_tab.
     */
    public static final class Layout2 {
        public static final int activity_event_list_layout = R.layout.activity_event_list_layout;
        public static final int activity_image_preview = R.layout.activity_image_preview;
        public static final int activity_model_compared = R.layout.activity_model_compared;
        public static final int activity_select_vehicle_model = R.layout.activity_select_vehicle_model;
        public static final int activity_communityadd = R.layout.activity_communityadd;
        public static final int popu_communityadd = R.layout.popu_communityadd;
        public static final int popu_three_tab = R.layout.popu_three_tab;
    }

    /**
     * Selectors for choice, back and login buttons, the drop-down and drop-up arrows, the load
     * icons, two star drawables and the empty-state images.
     */
    public static final class Drawable2 {
        public static final int blue_chose_small_selector = R.drawable.blue_chose_small_selector;
        public static final int btn_back_white_selector = R.drawable.btn_back_white_selector;
        public static final int btn_login_selecter = R.drawable.btn_login_selecter;
        public static final int empty_car = R.drawable.empty_car;
        public static final int ic_drop_down = R.drawable.ic_drop_down;
        public static final int ic_drop_up = R.drawable.ic_drop_up;
        public static final int icon_empty_activity = R.drawable.icon_empty_activity;
        public static final int icon_load_more = R.drawable.icon_load_more;
        public static final int icon_load_up = R.drawable.icon_load_up;
        public static final int star_yellow = R.drawable.star_yellow;
        public static final int star_grey = R.drawable.star_grey;
    }

    /**
     * Holds only empty_car, which Drawable2 also carries with the same R value, so either
     * reference gives the same image.
     */
    public static final class Drawable {
        public static final int empty_car = R.drawable.empty_car;
    }

    /**
     * The right_in and left_out animation resources.
     */
    public static final class Anim {
        public static final int right_in = R.anim.right_in;
        public static final int left_out = R.anim.left_out;
    }

    /**
     * Messages named for a server error, a timeout and no network.
     */
    public static final class Strings {
        public static final int result_server_error = R.string.result_server_error;
        public static final int result_timeout = R.string.result_timeout;
        public static final int result_no_network = R.string.result_no_network;
    }

    /**
     * Holds only maxpic_hint, kept apart from Strings, so callers must look it up here.
     */
    public static final class StringRes {
        public static final int maxpic_hint = R.string.maxpic_hint;
    }

    /**
     * Color values; color_2987fb and color_e73c52 are named by their hex, so a changed color value
     * leaves the name stale.
     */
    public static final class Colors {
        public static final int button_text = R.color.button_text;
        public static final int c1 = R.color.c1;
        public static final int color_2987fb = R.color.color_2987fb;
        public static final int color_e73c52 = R.color.color_e73c52;
        public static final int refresh_scheme = R.color.refresh_scheme;
        public static final int translate_0000 = R.color.translate_0000;
    }
}
