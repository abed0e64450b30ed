/*
 * Turns a ShareEntity into the share library's ShareBean and shows a ShareMenu along the bottom
 * center of the calling Activity's window.
 */
package com.selvovel.ownerrent.share;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import com.selvovel.sharelib.bean.ShareBean;

public class ShareLauncher {

    public static void show(Context context, ShareEntity shareInfo){
        ShareBean shareBean=new ShareBean();
        shareBean.setTargetUrl(shareInfo.url);
        shareBean.setUrlImage(shareInfo.icon);
        shareBean.setTitle(shareInfo.title);
        shareBean.setShareContent(shareInfo.content);
        // Any other Context shows nothing: the menu needs an Activity, and that Activity's decor
        // view serves as the anchor.
        if(context instanceof Activity) {
            ShareMenu shareMenu=new ShareMenu((Activity)context,shareBean);
            try {
                shareMenu.showAtLocation((((Activity) context).getWindow().getDecorView()), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }catch (Throwable e){

            }
        }
    }

}
