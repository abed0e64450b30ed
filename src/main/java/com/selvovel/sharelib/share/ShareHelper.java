/*
 * Wraps the UMeng share SDK. share2 builds a text, web-card or image share for one platform and
 * checks installation first, except for SINA. copyToClipboard puts the share link, tagged with
 * sharesort=copy, on the clipboard. isPlatformInstalled and appendParam are public helpers used by
 * those paths.
 */
package com.selvovel.sharelib.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.selvovel.sharelib.bean.ShareBean;

public class ShareHelper {

    public static boolean isPlatformInstalled(Activity activity, SHARE_MEDIA share) {
        // QZONE shares go through the QQ app, so QQ's installation is checked for it; only QQ and
        // WEIXIN or WEIXIN_CIRCLE show a missing-app toast.
        SHARE_MEDIA share_media = share == SHARE_MEDIA.QZONE ? SHARE_MEDIA.QQ : share;
        boolean installed = UMShareAPI.get(activity).isInstall(activity, share_media);
        if (!installed) {
            if (share == SHARE_MEDIA.QQ) {
                Toast.makeText(activity, "您还没有安装QQ", Toast.LENGTH_LONG).show();
            } else if (share == SHARE_MEDIA.WEIXIN || share == SHARE_MEDIA.WEIXIN_CIRCLE) {
                Toast.makeText(activity, "您还没有安装微信", Toast.LENGTH_LONG).show();
            }
        }
        return installed;
    }

    /**
     * 分享到第三方
     */
    public static void share2(Activity activity, ShareBean shareBean, SHARE_MEDIA mPlatform, UMShareListener listener) {
        ShareAction shareAction = new ShareAction(activity).setPlatform(mPlatform);

        if (listener != null) {
            shareAction.setCallback(listener);
        }

        // A non-empty image URL takes priority over the bundled drawable.
        UMImage image;
        if (!TextUtils.isEmpty(shareBean.getUrlImage())) {
            image = new UMImage(activity.getApplicationContext(), shareBean.getUrlImage());
        } else {
            image = new UMImage(activity.getApplicationContext(), shareBean.getDrawable());
        }

        //分享类型 新浪微博
        if (mPlatform == SHARE_MEDIA.SINA) {
            // SINA is shared as plain text plus image with no install check; an empty title falls
            // back to a fixed text, and an empty target URL leaves only the title.
            String title = !TextUtils.isEmpty(shareBean.getTitle()) ? shareBean.getTitle() : "来自安途的分享";
            String shareContent = title + "  " + (TextUtils.isEmpty(shareBean.getTargetUrl()) ? ""
                    : shareBean.getTargetUrl());
            shareAction.withText(shareContent).withMedia(image).share();
        } else if (isPlatformInstalled(activity, mPlatform)) {
            String shareContent = shareBean.getShareContent();
            //分享链接
            if (!TextUtils.isEmpty(shareBean.getTargetUrl())) {
                //构建一个Url链接
                UMWeb web = new UMWeb(shareBean.getTargetUrl());
                web.setTitle(shareBean.getTitle());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(shareContent);//描述
                shareAction.withMedia(web).share();
            } else { //分享图片
                image.setTitle(shareBean.getTitle());
                // With no target URL the image itself is shared and reused as its own thumbnail.
                image.setThumb(image);
                image.setDescription(shareContent);
                shareAction.withMedia(image).share();
            }
        }
    }

    /*============================复制链接===============================*/

    public static String appendParam(String url, String key, String value) {
        // A null or empty URL is returned unchanged. Example: "a?x=1" gives
        // "a?x=1&sharesort=copy", and "a" gives "a?sharesort=copy"; the value is appended as is.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return new StringBuffer().append(url).append(url.contains("?") ? "&" : "?").append(key).append("=").append(value).toString();
    }

    /**
     * Only the link is copied; an empty target URL yields a fixed placeholder text instead.
     */
    private static String buildCopyText(ShareBean shareBean) {
        String targetUrl = appendParam(shareBean.getTargetUrl(), "sharesort", "copy");
        StringBuilder builder = new StringBuilder();
        if (TextUtils.isEmpty(targetUrl)) {
            builder.append("暂无链接");
        } else {//只复制链接
            builder.append(targetUrl);
        }
        return builder.toString();
    }

    public static void copyToClipboard(Context context, ShareBean shareBean) {
        // Any failure, such as a missing clipboard service, is printed and swallowed, and the
        // success toast is then skipped.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(buildCopyText(shareBean)); //将内容放入粘贴管理器
            Toast.makeText(context, "已经复制到粘贴板~", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
