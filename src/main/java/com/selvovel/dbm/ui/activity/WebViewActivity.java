/*
 * Hosts an embedded web page whose address, title, request type and body arrive as intent extras;
 * with no url extra the activity finishes at once. afterInjectView reads the extras, asks
 * CityManager for a per-page callback object, configures the WebView and issues the first request
 * through loadRequest. Each later navigation the page starts is intercepted, passed through that
 * callback (or used as is when there is none) and reissued through loadRequest too. The client
 * tracks loading and error state to choose between the content, no-network and error views, and
 * page scripts call back through a bridge named android to set the title. Lifecycle methods pause,
 * resume and destroy the WebView and forward results and teardown to the callback.
 */
package com.selvovel.dbm.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.ui.view.ObservableWebView;
import com.selvovel.dbm.utils.DialogBuilder;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.net.URLDecoder;

/**
 * The onCreate, onStart, onStop, post-create and post-resume overrides near the end only add NBS
 * trace calls around the base behaviour.
 */
@NBSInstrumented
public class WebViewActivity extends BaseActivity implements OnClickListener,TraceFieldInterface {

    /**
     * Values for the type extra: TYPE_URL loads the url, and any other value, not only TYPE_DATA,
     * posts the data extra.
     */
    public static int TYPE_URL = 1, TYPE_DATA = 2;

    /**
     * Set from the return extra; when true, back leaves the activity instead of walking the
     * WebView history.
     */
    private boolean returnOnBack;

    private ProgressBar progressBar;
    protected ObservableWebView webView;
    protected TextView titleView;
    private String title;
    /**
     * Bytes of the data extra, empty when that extra is absent. They are sent as the body of a
     * post and handed to the callback on every intercepted navigation.
     */
    private byte[] postData;
    private int requestType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_newcar_webview;
    }

    @Override
    public void injectView(View parent) {
        // The cast assumes the Webview id is an ObservableWebView; loadUrlWithMode,
        // postUrlWithMode and handleRedirect below depend on it.
        webView= (ObservableWebView) findViewById(R.id.Webview);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    public void afterInjectView(View view) {

        // A missing or empty url extra skips all setup and finishes, so the fields below stay
        // unset.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            // The callback may be null, and every use of it below checks for that before calling
            // it.
            webHandler = CityManager.getInstance().createCallback(this, webView);
            if (webHandler != null) {
                webHandler.init();
            }
            setLoadingState(false);
            title = getIntent().getStringExtra("title");
            requestType = getIntent().getIntExtra("type", TYPE_URL);
            String webViewData = getIntent().getStringExtra("data");
            // Normalised to an empty string so postData is never null; getBytes uses the platform
            // default charset.
            webViewData = webViewData == null ? "" : webViewData;
            postData = webViewData.getBytes();
            returnOnBack = getIntent().getBooleanExtra("return", false);

            // The top bar is shown unless the webtopbar extra is false.
            boolean showTopBar = getIntent().getBooleanExtra("webtopbar", true);
            View findViewById = findViewById(R.id.rlTitle);
            if (!showTopBar) {
                findViewById.setVisibility(View.GONE);
            } else {
                findViewById.setVisibility(View.VISIBLE);
            }
            // An intent title set here takes precedence, because showTitle ignores page titles
            // whenever this.title is non-empty.
            titleView.setText(title);
            findViewById(R.id.btn_back).setOnClickListener(this);
            progressBar = (ProgressBar) findViewById(R.id.pb);
            // initWebView must run before loadRequest so that the settings, the bridge and both
            // clients are in place for the first page, which is requested with mode 0.
            initWebView();
            loadRequest(Uri.parse(getIntent().getStringExtra("url")), postData, 0);

            // Taps on the retry views of the loading-state layout reach onClick, which reloads the
            // page.
            setRetryClickListener(this);

        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        int id = v.getId();
        // Any of the three empty-state views acts as a retry by reloading the current page. The
        // back button goes through onBackPressed, so it follows the same history rule as the
        // hardware key.
        if (id == R.id.llNoData || id ==R.id.llError|| id == R.id.llNoNet) {
            webView.reload();
        } else if (id == R.id.btn_back) {
            onBackPressed();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void initWebView() {

        configureWebSettings();
        JavascriptBridge javascriptBridge = new JavascriptBridge();
        webView.addJavascriptInterface(javascriptBridge, "android");
        webView.setWebViewClient(new WebViewClient() {
            // pageLoading is true from onPageStarted until the next finish, error or intercept.
            // errorOccurred records an error since the last start, so that onPageFinished does not
            // replace the error view with content.
            private boolean pageLoading;
            private boolean errorOccurred;
            @Override
            public void onPageFinished(WebView view, String url) {

                // onPageFinished is still called after a failed load, so content is shown only
                // when no error was reported since the page started.
                if (!errorOccurred) {
                    showContent(true);
                }
                progressBar.setVisibility(View.GONE);
                pageLoading = false;
                LogUtils.info( "WebViewActivity", "onPageFinished: url=" + url);
            }

            @Override
            public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
                // Reset on each start, so an error on an earlier page does not hide this one.
                errorOccurred = false;
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webHandler!=null){
                            webHandler.onPageStarted(url);
                        }
                    }
                });
                // a new page started before the previous one finished
                if (pageLoading) {
                    webView.handleRedirect();
                }
                pageLoading = true;
                LogUtils.debug( "WebViewActivity", "onPageStarted: url=" + url + "-----" + Thread.currentThread().getName());
            }

            /**
             * 收到Ssl错误
             */
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // The certificate error is refused by cancelling, which stops the load.
                // pageLoading is cleared so the next start is not treated as a redirect.
                pageLoading = false;
                sslErrorHandler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                pageLoading = false;
                errorOccurred = true;
                // The listed codes, grouped as connection errors by the comment below, show the
                // no-network view. Any other code shows the generic error view and a toast.
                switch (errorCode) {
                    // connection-related errors
                    case -8:
                    case -6:
                    case -5:
                    case -2:
                        showNoNetwork();
                        break;
                    default:
                        showError();
                        ToastUtils.show("网络异常");
                        break;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from following the link itself; the request is
                // reissued through loadRequest instead, so pageLoading is cleared first to keep
                // that new start from counting as a redirect. Without a callback, the url is
                // reissued with mode 1 and the current postData. A null bean or null uri drops the
                // navigation. For example, with type 2 and data "a=1", clicking any link posts the
                // bytes of "a=1" to that link's url.
                pageLoading = false;
                ObservableWebView.WebRequestBean webRequestBean;
                if (webHandler != null) {
                    webRequestBean = webHandler.shouldLoad(url, postData);
                } else {
                    webRequestBean = new ObservableWebView.WebRequestBean(Uri.parse(url), postData, 1);
                }
                if (webRequestBean != null && webRequestBean.uri != null) {
                    loadRequest(webRequestBean.uri, webRequestBean.data, webRequestBean.methord);
                }
                LogUtils.info( "WebViewActivity", "shouldOverrideUrlLoading=" + url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

                // The newer and older file-chooser entry points both route through chooseFile.
                // Returning true tells the WebView that the callback will be answered here.
                chooseFile(null, filePathCallback, null);
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                chooseFile(callback, null, null);

            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                final DialogBuilder dialog = new DialogBuilder(WebViewActivity.this);
                // The dialog cannot be cancelled, so the page's script, which waits on the
                // JsResult, is released only through a button.
                dialog.getDialog()
                        .setCancelable(false);
                // An alert shows just the message with one confirm button; the empty listener
                // array adds no item handlers.
                dialog.setContent(new String[]{message}, new OnItemClickListener[0])
                        .setNegativeButton(null, null)
                        .setPositiveButton(getString(R.string.confirm), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v,this);
                                dialog.getDialog()
                                        .dismiss();
                                result.confirm();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });

                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                final DialogBuilder dialog = new DialogBuilder(WebViewActivity.this);
                dialog.getDialog()
                        .setCancelable(false);
                // Cancel and confirm map to result.cancel and result.confirm, which the page's
                // confirm() call receives as false and true.
                dialog.setContent(new String[]{message}, new OnItemClickListener[0])
                        .setNegativeButton(getString(R.string.cancel), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v,this);
                                dialog.getDialog()
                                        .dismiss();
                                result.cancel();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        })
                        .setPositiveButton(getString(R.string.confirm), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v,this);
                                dialog.getDialog()
                                        .dismiss();
                                result.confirm();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, final String defaultValue, final JsPromptResult result) {
                final DialogBuilder dialog = new DialogBuilder(WebViewActivity.this);
                dialog.getDialog()
                        .setCancelable(false);
                // The page's default value is shown only as a hint, not as prefilled text.
                final EditText text = dialog.addInput(DialogBuilder.DialogViewType.EDITTEXT, "");
                text.setHint(defaultValue);
                dialog.setTitle(message)
                        .setNegativeButton(getString(R.string.cancel), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v,this);
                                dialog.getDialog()
                                        .dismiss();
                                result.cancel();
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        })
                        .setPositiveButton(getString(R.string.confirm), new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v,this);
                                dialog.getDialog()
                                        .dismiss();
                                // Confirming with an empty field returns defaultValue, so tapping
                                // confirm without typing gives the page the hinted default.
                                if (TextUtils.isEmpty(text.getText())) {
                                    result.confirm(defaultValue);
                                } else {
                                    result.confirm(text.getText()
                                            .toString());
                                }
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Both scripts run on every progress update at or above 80, so the title may be
                // set several times per page. setAppTitle is queued first so that setTitle can
                // prefer the element text: with an app_title element reading "Offers" and a
                // document.title of "Home", the bar shows "Offers". If the page has no app_title
                // element, the first script throws inside the page and only document.title
                // arrives.
                if (newProgress>=80){
                    webView.loadUrl("javascript:window.android.setAppTitle(document.getElementById('app_title').innerHTML)");
                    webView.loadUrl("javascript:window.android.setTitle(document.title)");
                }

            }
        });
    }

    /**
     * Page-specific hooks from CityManager, null when none is returned; assigned in
     * afterInjectView before any page loads.
     */
    private CityManager.WebViewCallback webHandler;

    /**
     * Only the Uri[] callback reaches the handler; the other two arguments are passed on as null.
     */
    public void chooseFile(Object fileChooser, ValueCallback<Uri[]> filePathCallback, Object params) {
        if (webHandler != null) {
            webHandler.onFileChooser(null,filePathCallback,null);
        }

    }

    /**
     * Exposed to page scripts as "android"; an app title set by the page takes precedence over document.title.
     */
    public class JavascriptBridge {

        /**
         * Written by setAppTitle and used up by the next setTitle. Both methods run on the thread
         * the WebView calls the bridge on, not the UI thread.
         */
        private String appTitle;

        @JavascriptInterface
        public void setTitle(String title) {

            // A pending app title replaces the page title and is then cleared, so a later setTitle
            // without a new app title falls back to document.title.
            if (!TextUtils.isEmpty(appTitle)){
                title=appTitle;
                appTitle=null;
            }

            String decodedTitle;
            // Titles may arrive percent-encoded, so "My%20Page" shows as "My Page". A malformed
            // escape such as a lone % makes decode throw, and the raw text is used instead.
            try {
                decodedTitle = URLDecoder.decode(title);
            } catch (IllegalArgumentException e) {
                decodedTitle = title;
            }
            showTitle(decodedTitle);
        }

        @JavascriptInterface
        public void setAppTitle(String title) {
            appTitle=title;
        }

    }

    private void showTitle(final String title) {

        // A page title is used only when no title extra was given and the new title is non-empty.
        // The view update is posted to the UI thread because bridge calls arrive off it.
        if (TextUtils.isEmpty(this.title) && !TextUtils.isEmpty(title)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleView.setText(title);
                }
            });
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebSettings() {
        final WebSettings settings = webView.getSettings();
        // JavaScript must be on for the bridge and for the title scripts in onProgressChanged to
        // work.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        String filesDir = getFilesDir()
                .getAbsolutePath();
        // The database and the app cache share one directory under the app's private files dir.
        String path = filesDir + "/webcache";
        settings.setDatabasePath(path);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setAppCachePath(path);
        // 1024 * 1024 * 800 = 838,860,800 bytes, that is 800 MiB.
        settings.setAppCacheMaxSize(1024 * 1024 * 800);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(false);
        // Downloads are not handled in the app: the url goes to whichever activity handles
        // ACTION_VIEW for it, and startActivity throws if none does.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first unless the return extra was set, and hides the
        // soft keyboard after stepping back.
        if (webView.canGoBack() && !returnOnBack) {
            webView.goBack();
            KeyboardUtils.setKeyboardVisible(this, false, getWindow().getDecorView());
        } else {
            super.onBackPressed();
        }
    }

    private void loadRequest(Uri uri, byte[] data, int methord) {
        // requestType, fixed from the type extra, decides between a load and a post for every
        // request, intercepted links included. methord is passed through unchanged.
        if (TYPE_URL == requestType) {
            webView.loadUrlWithMode(uri.toString(), methord);
        } else {
            webView.postUrlWithMode(uri.toString(), data, methord);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only to the callback, and super.onActivityResult is not called.
        if (webHandler != null) {
            webHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // pauseTimers and resumeTimers act on every WebView in the process, not just this one, so
        // they are paired in onPause and onResume.
        webView.resumeTimers();

    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        // Cleanup of the callback runs before the WebView is destroyed. After destroy the WebView
        // must not be used again.
        super.onDestroy();
        if (webHandler != null) {
            webHandler.onDestroy();
        }

        if (webView != null) {
            webView.clearAnimation();
            webView.freeMemory();
            webView.destroy();
        }
    }

    public void reloadPage() {
        webView.reload();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        // Tracing starts after super.onCreate and, like the other hooks below, is keyed by the
        // class name.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // The post-create, post-resume, start and stop hooks report their event before calling
        // super.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
