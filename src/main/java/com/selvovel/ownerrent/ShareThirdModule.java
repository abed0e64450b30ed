/*
 * Shows a share menu built from a parameter map: the share_url, pic_url, title and content entries
 * are copied into a ShareBean, and a ShareMenu popup is anchored at the bottom of the activity
 * window. Activity results from the share flow are passed back to UMShareAPI.
 */
package com.selvovel.ownerrent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.umeng.socialize.UMShareAPI;
import com.selvovel.baserent.IShareThirdModule;
import com.selvovel.ownerrent.share.ShareMenu;
import com.selvovel.sharelib.bean.ShareBean;

import java.util.Map;


public class ShareThirdModule implements IShareThirdModule {
	@Override
	public void share(Context context, Map<String, String> params, ShareCallback callback) {
		ShareBean shareBean = new ShareBean();
		shareBean.setTargetUrl(params.get("share_url"));
		shareBean.setUrlImage(params.get("pic_url"));
		shareBean.setTitle(params.get("title"));
		shareBean.setShareContent(params.get("content"));

		// A non-Activity context has no window to anchor the popup, so nothing is shown and the
		// callback is never handed on.
		if (context instanceof Activity) {
			ShareMenu shareMenu = new ShareMenu((Activity) context, shareBean);
			shareMenu.setParams(params, callback);
			shareMenu.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		}
	}

	@Override
	public void onShareResult(Context context, int requestCode, int resultCode, Intent data) {
		UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
	}

}
