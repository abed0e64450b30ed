/*
 * Hooks that WebViewActivity hands its page work to: it attaches the module to the activity and
 * its web view, and asks it to turn each navigated URL plus post bytes into a request. It also
 * forwards file choosing, activity results, page starts and teardown to it.
 */
package com.selvovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.selvovel.d.cache.CacheValue;
import com.selvovel.dbm.ui.view.ObservableWebView;

public interface IWebModule extends CacheValue {
    ObservableWebView.WebRequestBean parseRequest(String url, byte[] data);

    void destroy();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void attach(Activity activity, ObservableWebView webView);

    void openFileChooser(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> filePathCallback, String acceptType);

    void notifyPageStarted(String url);
}
