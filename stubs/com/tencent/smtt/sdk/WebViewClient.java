// Stand-in for the Tencent X5 web view SDK (not served): a system WebViewClient whose callbacks carry X5 types.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

public class WebViewClient extends android.webkit.WebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    // ---- bridges from the system callbacks

    @Override
    public final void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        onPageStarted(x5(view), url, favicon);
    }

    @Override
    public final void onPageFinished(android.webkit.WebView view, String url) {
        onPageFinished(x5(view), url);
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onReceivedError(android.webkit.WebView view, int errorCode, String description,
                                      String failingUrl) {
        onReceivedError(x5(view), errorCode, description, failingUrl);
    }

    @Override
    public final void onReceivedSslError(android.webkit.WebView view, final android.webkit.SslErrorHandler handler,
                                         final android.net.http.SslError error) {
        onReceivedSslError(x5(view), new SslErrorHandler() {
            @Override
            public void proceed() {
                handler.proceed();
            }

            @Override
            public void cancel() {
                handler.cancel();
            }
        }, new SslError() {
            @Override
            public int getPrimaryError() {
                return error.getPrimaryError();
            }

            @Override
            public String getUrl() {
                return error.getUrl();
            }
        });
    }

    @SuppressWarnings("deprecation")
    @Override
    public final boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
        return shouldOverrideUrlLoading(x5(view), url);
    }

    static WebView x5(android.webkit.WebView view) {
        return view instanceof WebView ? (WebView) view : null;
    }
}
