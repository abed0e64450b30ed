package com.selvovel.dbm.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;

/**
 * Opens the detail screen of a show by its type: 3 gallery, 5 video, 7 special topic, 9 picture
 * and text, 11 a user's community page; every other type the show detail. Each screen gets
 * "owner_show_id" and "type", plus "comment_id", "from", "rec_info" and the caller's extras when
 * given. Screens are named by class name, so this class does not depend on them.
 */
public class ShowNavigator {
    private static final String PKG = "com.selvovel.dbm.ui.activity.";
    static final String OWNER_SHOW_DETAIL = PKG + "OwnerShowDetailActivity";
    static final String GALLERY_DETAIL = PKG + "GalleryShowDetailActivity";
    static final String VIDEO_DETAIL = PKG + "VideoShowDetailActivity";
    static final String SPECIAL_TOPIC = PKG + "SpecialTopicActivity";
    static final String PIC_TXT = PKG + "PicTxtActivity";
    static final String COMMUNITY_DETAIL = PKG + "CommunityDetailActivity";
    static final String COMMENT_LIST = PKG + "CommentListActivity";

    /** The screen that shows a show of this type. */
    static String targetOf(String type) {
        if ("3".equals(type)) {
            return GALLERY_DETAIL;
        } else if ("5".equals(type)) {
            return VIDEO_DETAIL;
        } else if ("7".equals(type)) {
            return SPECIAL_TOPIC;
        } else if ("9".equals(type)) {
            return PIC_TXT;
        } else if ("11".equals(type)) {
            return COMMUNITY_DETAIL;
        }
        return OWNER_SHOW_DETAIL;
    }

    private static Intent intent(Context context, String target, String showId, String commentId, Bundle extras, String type, String from) {
        Intent intent = new Intent().setClassName(context, target);
        intent.putExtra("owner_show_id", showId);
        intent.putExtra("type", type);
        if (!TextUtils.isEmpty(commentId)) {
            intent.putExtra("comment_id", commentId);
        }
        if (!TextUtils.isEmpty(from)) {
            intent.putExtra("from", from);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /** The detail screen of the show. */
    public static Intent createDetailIntent(Context context, String showId, String commentId, Bundle extras, String type, String from) {
        return intent(context, targetOf(type), showId, commentId, extras, type, from);
    }

    /**
     * The detail screen opened at a reply: with toComment the comment input is opened
     * ("inputtype" 1).
     */
    public static Intent createReplyIntent(Context context, String showId, String commentId, Bundle extras, String type, boolean toComment, String from) {
        Intent intent = createDetailIntent(context, showId, commentId, extras, type, from);
        intent.putExtra("inputtype", toComment ? 1 : 0);
        return intent;
    }

    public static Intent getShowIntent(Context context, String showId, String commentId, Bundle extras, String type, boolean toComment, String from) {
        return createReplyIntent(context, showId, commentId, extras, type, toComment, from);
    }

    /** The show's comment list (where a comment came from). */
    public static Intent buildCommentSourceIntent(Context context, String showId, String commentId, Bundle extras, String type, String from) {
        return intent(context, COMMENT_LIST, showId, commentId, extras, type, from);
    }

    /** A user's community page ("show_user_id"). */
    public static Intent getCommunityIntent(Context context, String userId, String commentId, Bundle extras, String type, String from) {
        Intent intent = intent(context, COMMUNITY_DETAIL, userId, commentId, extras, type, from);
        intent.putExtra("show_user_id", userId);
        return intent;
    }

    /** An article opens as the detail of its type. */
    public static Intent buildArticleIntent(Context context, String articleId, String commentId, Bundle extras, String type, String from) {
        return createDetailIntent(context, articleId, commentId, extras, type, from);
    }

    /** Opens the show's detail screen; shared (the tapped image) is not animated here. */
    public static void navigate(Context context, VehicleUserShowEntity show, View shared, Bundle extras, String from) {
        if (context == null || show == null) {
            return;
        }
        Intent intent = createDetailIntent(context, show.getShow_id(), null, extras, show.getType(), from);
        if (show.rec_info != null) {
            intent.putExtra("rec_info", show.rec_info);
        }
        if (!TextUtils.isEmpty(show.data_source)) {
            intent.putExtra("source", show.data_source);
        }
        context.startActivity(intent);
    }

    public static void navigate(Context context, VehicleUserShowEntity show, String from) {
        navigate(context, show, null, null, from);
    }

    public static void open(Context context, VehicleUserShowEntity show, View shared, Bundle extras, String from) {
        navigate(context, show, shared, extras, from);
    }

    public static void openShow(Context context, VehicleUserShowEntity show, View shared, Bundle extras, String from) {
        navigate(context, show, shared, extras, from);
    }

    public static void openDetail(Context context, VehicleUserShowEntity show, View shared, Bundle extras, String from) {
        navigate(context, show, shared, extras, from);
    }

    public static void openShowDetail(Context context, VehicleUserShowEntity show, View shared, Bundle extras, String from) {
        navigate(context, show, shared, extras, from);
    }

    public static void openShowDetail(Context context, VehicleUserShowEntity show, String from) {
        navigate(context, show, null, null, from);
    }

    public static void startShowDetail(Context context, VehicleUserShowEntity show, String from) {
        navigate(context, show, null, null, from);
    }

    public static void startShowDetailWithTransition(Context context, VehicleUserShowEntity show, View shared, Bundle extras, String from) {
        navigate(context, show, shared, extras, from);
    }
}
