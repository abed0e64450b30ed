/*
 * Wraps the share library's dialog so that it uses the app's ShareDialog as its progress dialog
 * and reports each tapped share target to a callback. setParams stores the params map and the
 * callback. Each later tap goes through the library's own handling first, then passes the same
 * params and a channel key to the callback.
 */
package com.selvovel.ownerrent.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.selvovel.baserent.IShareThirdModule;
import com.selvovel.dbm.R;
import com.selvovel.sharelib.bean.ShareBean;

import java.util.Map;

public class ShareMenu extends com.selvovel.sharelib.share2.ShareDialog {

    private IShareThirdModule.ShareCallback listener;
    Map<String,String> params;

    public ShareMenu(Activity activity, ShareBean shareInfo) {
        super(activity, shareInfo);
        setBackgroundDrawable(new ColorDrawable(0x991B1B1B));
    }

    public void setParams(Map<String, String> param, IShareThirdModule.ShareCallback callback){
        this.listener = callback;
        this.params = param;
    }
    @Override
    protected void initView(Context context) {
        super.initView(context);
        // progressDialog is inherited from the library dialog; setting it after super.initView
        // means the library's instance is replaced by the app-styled one.
        progressDialog = new ShareDialog(context);
    }



    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (listener != null) {
            if (id == R.id.wechat) {
                listener.onClick(params,"weixin");
            } else if (id == R.id.wechat_circle) {
                listener.onClick(params,"weixin_circle");
            } else if (id == R.id.sina) {
                listener.onClick(params,"sina");
            } else if (id == R.id.qq) {
                listener.onClick(params,"qq");
            } else if (id == R.id.link) {
                listener.onClick(params,"link");
            } else if (id == R.id.share_cancel) {
                // Cancel reports a null channel; an id not matched here reports nothing.
                listener.onClick(params,null);
            }
        }
    }


}
