// Stand-in for the Tencent X5 web view SDK (not served): a system WebChromeClient whose callbacks carry X5 types.
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;

public class WebChromeClient extends android.webkit.WebChromeClient {

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** File chooser of old system web views (before onShowFileChooser). */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        uploadFile.onReceiveValue(null);
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return false;
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return false;
    }

    public void onProgressChanged(WebView view, int newProgress) {
    }

    // ---- bridges from the system callbacks

    @Override
    public final boolean onShowFileChooser(android.webkit.WebView webView,
                                           final android.webkit.ValueCallback<Uri[]> filePathCallback,
                                           FileChooserParams fileChooserParams) {
        return onShowFileChooser(WebViewClient.x5(webView), new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                filePathCallback.onReceiveValue(value);
            }
        }, fileChooserParams);
    }

    @Override
    public final boolean onJsAlert(android.webkit.WebView view, String url, String message,
                                   android.webkit.JsResult result) {
        return onJsAlert(WebViewClient.x5(view), url, message, wrap(result));
    }

    @Override
    public final boolean onJsConfirm(android.webkit.WebView view, String url, String message,
                                     android.webkit.JsResult result) {
        return onJsConfirm(WebViewClient.x5(view), url, message, wrap(result));
    }

    @Override
    public final boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue,
                                    final android.webkit.JsPromptResult result) {
        return onJsPrompt(WebViewClient.x5(view), url, message, defaultValue, new JsPromptResult() {
            @Override
            public void confirm(String value) {
                result.confirm(value);
            }

            @Override
            public void confirm() {
                result.confirm();
            }

            @Override
            public void cancel() {
                result.cancel();
            }
        });
    }

    @Override
    public final void onProgressChanged(android.webkit.WebView view, int newProgress) {
        onProgressChanged(WebViewClient.x5(view), newProgress);
    }

    private static JsResult wrap(final android.webkit.JsResult result) {
        return new JsResult() {
            @Override
            public void confirm() {
                result.confirm();
            }

            @Override
            public void cancel() {
                result.cancel();
            }
        };
    }
}
