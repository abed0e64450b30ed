/*
 * Copies the color, drawable, id, layout and style values used by the brand picker, city picker
 * and common dialog into lowercase nested holders named after R's own kinds, so code can write
 * CommonModulesRes.id.gvCity where it would write R.id.gvCity. R is not imported, so it resolves
 * to the R of this same package. Each field equals its R value, and the class holds no state and
 * has no methods.
 */
package com.selvovel.commonmodules;

/**
 * 通用模块（品牌、城市选择、通用弹窗）用到的资源，取自本应用的资源表 R。
 */
public final class CommonModulesRes {
    /**
     * The private constructor keeps the class from being instantiated; only the static holders are
     * used.
     */
    private CommonModulesRes() {
    }

    /**
     * A gray and an orange indicator color for the brand selection, plus plain gray and white.
     */
    public static final class color {
        public static final int brand_select_indicatorGray = R.color.brand_select_indicatorGray;
        public static final int brand_select_indicatorOringe = R.color.brand_select_indicatorOringe;
        public static final int gray = R.color.gray;
        public static final int white = R.color.white;
    }

    /**
     * Backgrounds for hot-city text and list-item selection, a loading image for series and a
     * default hot-brand icon.
     */
    public static final class drawable {
        public static final int bg_city_hot_text = R.drawable.bg_city_hot_text;
        public static final int bg_item_listview_selector = R.drawable.bg_item_listview_selector;
        public static final int icon_car_serier_loading = R.drawable.icon_car_serier_loading;
        public static final int icon_hotbrand_default = R.drawable.icon_hotbrand_default;
    }

    /**
     * The alertdialog_ ids name the parts of the common dialog: title, body text, edit field,
     * unit, list, bottom buttons and their divider lines.
     */
    public static final class id {
        public static final int alertdialog_body = R.id.alertdialog_body;
        public static final int alertdialog_body_content = R.id.alertdialog_body_content;
        public static final int alertdialog_body_edit = R.id.alertdialog_body_edit;
        public static final int alertdialog_body_edit_rl = R.id.alertdialog_body_edit_rl;
        public static final int alertdialog_body_item_text = R.id.alertdialog_body_item_text;
        public static final int alertdialog_body_line = R.id.alertdialog_body_line;
        public static final int alertdialog_body_list = R.id.alertdialog_body_list;
        public static final int alertdialog_body_subcontent = R.id.alertdialog_body_subcontent;
        public static final int alertdialog_body_unit = R.id.alertdialog_body_unit;
        public static final int alertdialog_bottom = R.id.alertdialog_bottom;
        public static final int alertdialog_bottom_line = R.id.alertdialog_bottom_line;
        public static final int alertdialog_cancel = R.id.alertdialog_cancel;
        public static final int alertdialog_confirm = R.id.alertdialog_confirm;
        public static final int alertdialog_title = R.id.alertdialog_title;
        public static final int alertdialog_title_line = R.id.alertdialog_title_line;
        /**
         * The remaining ids serve the brand, series, model and city lists, their headers, side
         * index and menu containers.
         */
        public static final int btLastChoose = R.id.btLastChoose;
        public static final int btManage = R.id.btManage;
        public static final int gvBrandHost = R.id.gvBrandHost;
        public static final int gvCity = R.id.gvCity;
        public static final int hot_brand_icon = R.id.hot_brand_icon;
        public static final int hot_brand_name = R.id.hot_brand_name;
        public static final int id_menu = R.id.id_menu;
        public static final int imgBtBack = R.id.imgBtBack;
        public static final int ivBrandIcom = R.id.ivBrandIcom;
        public static final int ivSelected = R.id.ivSelected;
        public static final int ivSeriePic = R.id.ivSeriePic;
        public static final int ll_popup_sort = R.id.ll_popup_sort;
        public static final int lvCarModel = R.id.lvCarModel;
        public static final int lvCommonBrand = R.id.lvCommonBrand;
        public static final int lvSerie = R.id.lvSerie;
        public static final int relLayRoot = R.id.relLayRoot;
        public static final int rlDialog = R.id.rlDialog;
        public static final int sidebar = R.id.sidebar;
        public static final int tvBrandName = R.id.tvBrandName;
        public static final int tvCityName = R.id.tvCityName;
        public static final int tvLiftOringeIndicator = R.id.tvLiftOringeIndicator;
        public static final int tvModel = R.id.tvModel;
        public static final int tvPinYin = R.id.tvPinYin;
        public static final int tvSerieCounter = R.id.tvSerieCounter;
        public static final int tvSerieName = R.id.tvSerieName;
        public static final int tvTitle = R.id.tvTitle;
        public static final int tv_gearbox = R.id.tv_gearbox;
        public static final int tv_output_volume = R.id.tv_output_volume;
        public static final int v1 = R.id.v1;
        public static final int vgContainer = R.id.vgContainer;
        public static final int vgContainerMenu = R.id.vgContainerMenu;
        public static final int vgItemLayout = R.id.vgItemLayout;
        public static final int vgItemTitle = R.id.vgItemTitle;
    }

    /**
     * Every layout name ends in _com, marking the copies that belong to this module rather than
     * the app's own layouts.
     */
    public static final class layout {
        public static final int activity_advanced_brand_filter_com = R.layout.activity_advanced_brand_filter_com;
        public static final int activity_vechile_model_com = R.layout.activity_vechile_model_com;
        public static final int dialog_common_com = R.layout.dialog_common_com;
        public static final int dialog_common_item_com = R.layout.dialog_common_item_com;
        public static final int item_city_gridview_com = R.layout.item_city_gridview_com;
        public static final int item_gridview_pinpai_filter_com = R.layout.item_gridview_pinpai_filter_com;
        public static final int item_list_pinpai_filter_header_com = R.layout.item_list_pinpai_filter_header_com;
        public static final int item_listview_pinpai_filter_com = R.layout.item_listview_pinpai_filter_com;
        public static final int item_listview_serie_com = R.layout.item_listview_serie_com;
        public static final int item_vechile_model_com = R.layout.item_vechile_model_com;
    }

    /**
     * The dialog theme used with dialog_common_com.
     */
    public static final class style {
        public static final int theme_dialog = R.style.theme_dialog;
    }
}
