/*
 * Holds fixed integer resource identifiers grouped into a view id class and a layout class,
 * letting code refer to views and layouts by constant name. As final compile-time constants they
 * are inlined wherever they are used.
 */
package com.selvovel.resource;

public final class R2 {
    /**
     * View ids for share menu buttons, progress and web views, title bars and the share edit area;
     * each value must match the id assigned to that view in the app's resources, or lookups find
     * nothing or the wrong view.
     */
    public static final class Id {
        public static final int share_cancel = 2131297115;
        public static final int link = 2131296719;
        public static final int qq = 2131296908;
        public static final int sina = 2131297128;
        public static final int wechat = 2131297662;
        public static final int wechat_circle = 2131297663;

        public static final int view_out = 2131297641;
        public static final int progress_bar_parent = 2131296893;

        public static final int umeng_share_btn = 2131297564;
        public static final int umeng_del = 2131297562;
        public static final int umeng_image_edge = 2131297563;
        public static final int umeng_share_icon = 2131297565;

        public static final int socialize_image_view = 2131297136;
        public static final int socialize_text_view = 2131297137;

        public static final int rlShareTop = 2131297010;
        public static final int root = 2131297053;

        public static final int umeng_socialize_share_word_num = 2131297571;

        public static final int umeng_back = 2131297561;

        public static final int umeng_socialize_follow = 2131297566;
        public static final int umeng_socialize_follow_check = 2131297567;

        public static final int umeng_socialize_share_edittext = 2131297569;
        public static final int umeng_socialize_titlebar = 2131297572;

        public static final int share_text = 2131297116;
        public static final int webView = 2131297660;
        public static final int umeng_web_title = 2131297574;
        public static final int umeng_socialize_share_bottom_area = 2131297568;
        public static final int umeng_socialize_share_titlebar = 2131297570;
        public static final int umeng_title = 2131297573;
    }

    /**
     * Layout ids for the share menu item, share boards and the authorization dialog; like the view
     * ids they are plain literals here, so they must be updated by hand when the resources change.
     */
    public static final class Layout2 {
        public static final int socialize_share_menu_item = 2131427723;
        public static final int uxin_share_custom_board = 2131427738;
        public static final int umeng_socialize_share = 2131427736;
        public static final int umeng_socialize_oauth_dialog = 2131427735;
    }
}
