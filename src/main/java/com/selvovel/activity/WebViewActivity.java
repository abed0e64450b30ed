/*
 * Shows a web page inside an activity, driven by intent extras. onCreate finds the views and calls
 * loadFromIntent, which closes at once when "url" is empty. Otherwise it attaches the optional
 * IWebModule, configures the WebView and loads the first page. Every later navigation is cancelled
 * and reissued through the module's parseRequest and loadPage, so the GET or POST "type" chosen at
 * start applies to every load. The WebViewClient callbacks share the hasError, title and
 * pageStarted fields to drive the progress bar, the error overlays and the title. JavaScript
 * dialogs are shown as CommonDialog, and the page title is read back through the "android"
 * JavaScript interface.
 */
package com.selvovel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.ModuleManager;
import com.selvovel.agent.ActivityTracer;
import com.selvovel.dbm.ui.view.ObservableWebView;
import com.selvovel.dbm.utils.CommonDialog;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.res.AppResources;

import java.net.URLDecoder;

public class WebViewActivity extends Activity implements View.OnClickListener {
    /**
     * Values of the "type" extra; loadPage does a GET only for 1, and any other value posts.
     */
    public static int TYPE_URL = 1, TYPE_POST = 2;

    protected ObservableWebView webView;
    protected TextView titleView;
    protected ViewGroup rootLayout;

    /**
     * Bytes of the "data" extra, or an empty array when it is missing; used for the first load and
     * passed to parseRequest on every intercepted navigation.
     */
    private byte[] postData;
    private int type;
    /**
     * From the "return" extra; when true, back closes the activity even if the WebView has
     * history.
     */
    private boolean finishOnBack;
    /**
     * Set by onReceivedError and cleared by onPageStarted; onPageFinished hides the error overlays
     * only while it is false.
     */
    private boolean hasError;
    /**
     * Starts as the intent title, is nulled by onPageStarted so a title from JavaScript can fill
     * the bar, and is set to " " on error so setTitleIfEmpty leaves the emptied bar alone.
     */
    private String title;
    private ProgressBar progressBar;

    /**
     * Overlay for connection, proxy, host lookup and timeout errors; errorViewAlt covers every
     * other error code. Each is inflated once and then reused.
     */
    private View errorView;
    private View errorViewAlt;
    private IWebModule webModule;

    public ActivityTracer agent = new ActivityTracer();

    public WebViewActivity() {
        // May be null; every use below checks it first.
        webModule = ModuleManager.getInstance().getModule(IWebModule.class);
    }

    protected void onCreate(Bundle savedInstanceState) {
        agent.attachActivity(this);
        agent.replaceContentView();
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_newcar_webview);
        webView = (ObservableWebView) findViewById(AppResources.IdRes.Webview);
        titleView = (TextView) findViewById(AppResources.IdRes.tv_title);
        rootLayout = (ViewGroup) findViewById(AppResources.IdRes.rlRoot);
        // Needs webView, titleView and rootLayout, which are found just above.
        loadFromIntent();
        agent.recordCreateEnd();
    }

    public void loadFromIntent() {
        // A missing or empty url ends the activity before the module is attached or the WebView is
        // set up.
        if (TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            finish();
        } else {
            if (webModule != null) {
                webModule.attach(this, webView);
            }

            title = getIntent().getStringExtra("title");
            type = getIntent().getIntExtra("type", TYPE_URL);
            String tpostData = getIntent().getStringExtra("data");
            if (tpostData == null) {
                tpostData = "";
            }
            // Converted with the platform default charset.
            postData = tpostData.getBytes();
            finishOnBack = getIntent().getBooleanExtra("return", false);
            // The top bar stays visible unless the extra is explicitly false.
            final boolean webtopbar = getIntent().getBooleanExtra("webtopbar", true);
            View topBar = findViewById(AppResources.IdRes.rlTitle);
            if (!webtopbar) {
                topBar.setVisibility(View.GONE);
            } else topBar.setVisibility(View.VISIBLE);

            titleView.setText(title);
            findViewById(AppResources.IdRes.btn_back).setOnClickListener(this);
            progressBar = (ProgressBar) findViewById(AppResources.IdRes.pb);
            // The clients and the JavaScript interface must be registered before the first load,
            // or its callbacks would be missed.
            setupWebView();
            loadPage(Uri.parse(getIntent().getStringExtra("url")), postData, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the back button that routes here is an error overlay; a tap disables
        // both overlays and reloads, and onReceivedError turns clicks back on if the reload fails
        // again.
        if (v.getId() == AppResources.IdRes.btn_back) {
            onBackPressed();
        } else {
            if (errorViewAlt != null) {
                errorViewAlt.setClickable(false);
            }
            if (errorView != null) {
                errorView.setClickable(false);
            }
            webView.reload();
        }
    }

    /**
     * Exposed to pages as window.android; its methods run on a WebView thread, not the UI thread.
     */
    public class JsInterface {
        private String appTitle;

        @JavascriptInterface
        public void setTitle(String title) {
            // A pending app title wins once: after setAppTitle("Home"), setTitle("Doc") shows
            // "Home" and clears it, so the next call uses the document title.
            if (!TextUtils.isEmpty(appTitle)) {
                title = appTitle;
                appTitle = null;
            }

            String decodedTitle;
            try {
                // Percent escapes are decoded, for example "a%20b" becomes "a b"; a malformed
                // escape such as a trailing "%" throws, and the raw title is used instead.
                decodedTitle = URLDecoder.decode(title);
            } catch (IllegalArgumentException e) {
                decodedTitle = title;
            }
            setTitleIfEmpty(decodedTitle);
        }

        @JavascriptInterface
        public void setAppTitle(String title) {
            this.appTitle = title;
        }
    }

    private void setupWebView() {
        configureSettings();
        Object jsInterface = new JsInterface();
        // The name must match the window.android calls issued in onProgressChanged.
        webView.addJavascriptInterface(jsInterface, "android");
        webView.setWebViewClient(new WebViewClient() {
            // set while a load is running; a new start before it finishes drops the previous request
            private boolean pageStarted;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Cleared so the reissued load's onPageStarted does not treat this navigation as
                // an overlapping start.
                pageStarted = false;
                ObservableWebView.WebRequestBean webRequestBean = null;
                if (webModule != null) {
                    webRequestBean = webModule.parseRequest(url, postData);
                } else {
                    webRequestBean = new ObservableWebView.WebRequestBean(Uri.parse(url), postData, 1);
                }
                // Returning true cancels the WebView's own navigation; the URL is loaded only
                // through loadPage, so a null bean or uri silently drops the link.
                if (webRequestBean != null && webRequestBean.uri != null) {
                    loadPage(webRequestBean.uri, webRequestBean.data, webRequestBean.methord);
                }
                LogUtils2.logInfo("WebViewActivity", "shouldOverrideUrlLoading=" + url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                hasError = false;
                // Clearing the title lets the new page's JavaScript title reach the bar.
                title = null;
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (webModule != null) {
                            webModule.notifyPageStarted(url);
                        }
                    }
                });

                if (pageStarted) {
                    webView.removeLastRequest();
                }
                pageStarted = true;
                LogUtils2.logDebug("WebViewActivity", "onPageStarted: url=" + url + "-----" + Thread.currentThread().getName());
            }

            @Override
            @SuppressLint("NewApi")
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                pageStarted = false;
                // Cancelling aborts the load whenever a certificate error occurs; pageStarted is
                // reset because no finish is counted for it.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                pageStarted = false;

                // If an error came in during this load, the overlay shown by onReceivedError stays
                // up.
                if (!hasError) {
                    if (null != errorView) {
                        errorView.setVisibility(View.GONE);
                    }
                    if (null != errorViewAlt) {
                        errorViewAlt.setVisibility(View.GONE);
                    }
                }

                LogUtils2.logInfo("WebViewActivity", "onPageFinished: url=" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                pageStarted = false;
                hasError = true;
                // The bar is emptied, and the " " title is non-empty, so setTitleIfEmpty ignores
                // titles from the error page.
                titleView.setText("");
                title = " ";
                // Connectivity codes get errorView with a "network error, tap to reload" text;
                // every other code gets errorViewAlt with the layout's own text plus a toast.
                switch (errorCode) {
                    case ERROR_CONNECT:// -6
                    case ERROR_PROXY_AUTHENTICATION:// -5
                    case ERROR_HOST_LOOKUP:// -2
                    case ERROR_TIMEOUT:// -8
                        // The first failure inflates the overlay and adds it below the title bar
                        // with a title_height top margin; later ones only make it clickable and
                        // visible again, undoing onClick and onPageFinished.
                        if (errorView == null) {
                            errorView = View.inflate(WebViewActivity.this,
                                    AppResources.LayoutRes.include_nonetwork, null);
                            TextView tvEmpty = (TextView) errorView.findViewById(AppResources.IdRes.tv_empty);
                            tvEmpty.setText("网络异常，点击重新加载");
                            RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            rlLp.topMargin = getResources().getDimensionPixelSize(AppResources.DimenRes.title_height);
                            rootLayout.addView(errorView, rlLp);
                            errorView.setOnClickListener(WebViewActivity.this);
                        } else {
                            errorView.setClickable(true);
                            errorView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        if (errorViewAlt == null) {
                            errorViewAlt = View.inflate(WebViewActivity.this,
                                    AppResources.LayoutRes.include_nonetwork, null);
                            RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            rlLp.topMargin = getResources().getDimensionPixelSize(AppResources.DimenRes.title_height);
                            rootLayout.addView(errorViewAlt, rlLp);
                            errorViewAlt.setOnClickListener(WebViewActivity.this);
                        } else {
                            errorViewAlt.setClickable(true);
                            errorViewAlt.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.showToast("网络异常");
                        break;
                }
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // No legacy callback or accept type is passed on this path; returning true means
                // the page waits for filePathCallback.
                WebViewActivity.this.openFileChooser(null, filePathCallback, null);
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                final CommonDialog dialog = new CommonDialog(WebViewActivity.this);
                dialog.getDialog().setCancelable(false);
                dialog.setItems(new String[]{message}, new AdapterView.OnItemClickListener[0]).setCancelButton(null, null)
                        .setConfirmButton(getString(AppResources.StringRes.dialog_confirm),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.getDialog().dismiss();
                                        result.confirm();
                                    }
                                });
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                final CommonDialog dialog = new CommonDialog(WebViewActivity.this);
                dialog.getDialog().setCancelable(false);
                dialog.setItems(new String[]{message}, new AdapterView.OnItemClickListener[0])
                        .setCancelButton(getString(AppResources.StringRes.dialog_cancel),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.getDialog().dismiss();
                                        result.cancel();
                                    }
                                }).setConfirmButton(getString(AppResources.StringRes.dialog_confirm),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.getDialog().dismiss();
                                        result.confirm();
                                    }
                                });
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, final String defaultValue, final JsPromptResult result) {
                final CommonDialog dialog = new CommonDialog(WebViewActivity.this);
                dialog.getDialog().setCancelable(false);
                final EditText input = dialog.showInput(CommonDialog.InputType.EDITTEXT, "");
                // The default value is shown only as a hint, so confirming with an empty field
                // returns defaultValue.
                input.setHint(defaultValue);
                dialog.setTitle(message).setCancelButton(getString(AppResources.StringRes.dialog_cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.getDialog().dismiss();
                                result.cancel();
                            }
                        }).setConfirmButton(getString(AppResources.StringRes.dialog_confirm),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.getDialog().dismiss();
                                if (TextUtils.isEmpty(input.getText())) {
                                    result.confirm(defaultValue);
                                } else {
                                    result.confirm(input.getText().toString());
                                }
                            }
                        });
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newprogress) {
                progressBar.setProgress(newprogress);
                // This fires on every progress update at 80 or above, so the title calls can run
                // several times per page; setAppTitle is issued before setTitle so the app title
                // is waiting when setTitle arrives.
                if (newprogress >= 80) {
                    //执行webview相关的js代码，将对应的title的内容通过上面注入的js接口，传递给java代码
                    webView.loadUrl("javascript:window.android.setAppTitle" + "(document.getElementById('app_title').innerHTML)");
                    webView.loadUrl("javascript:window.android.setTitle" + "(document.title)");
                }
            }
        });
    }

    /**
     * Forwarded as is; the chooser callback above always passes null for uploadMsg and acceptType.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, ValueCallback<Uri[]> filePathCallback, String acceptType) {
        if (webModule != null) {
            webModule.openFileChooser(uploadMsg, filePathCallback, acceptType);
        }
    }

    private void setTitleIfEmpty(final String title) {
        // The field is not updated here, so while it stays empty every later JavaScript title
        // replaces the shown one; posting to the UI thread is needed because JsInterface runs off
        // it.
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
    private void configureSettings() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage APIel
        webSettings.setDatabaseEnabled(true);
        // The database and app cache paths both point to a "webcache" folder under the app's files
        // directory.
        String dbPath = getFilesDir().getAbsolutePath() + "/webcache";
        webSettings.setDatabasePath(dbPath);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setAppCachePath(dbPath);
        // 1024 * 1024 * 800 = 838,860,800 bytes (800 MiB); app cache itself is switched off two
        // lines below.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 800); // 设置缓存大小
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        // Mixed content mode only exists from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    public IWebModule getWebModule() {
        return webModule;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first so it does not stay open over the previous page or screen.
        KeyboardUtils.toggleKeyboard(this, false, getWindow().getDecorView());
        // Back walks the WebView history unless finishOnBack is set or there is no history.
        if (webView.canGoBack() && !finishOnBack) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The activity-wide type picks GET or POST for every load, and data is ignored for GET;
     * methord is passed straight through to ObservableWebView.
     */
    private void loadPage(Uri uri, byte[] data, int methord) {
        if (TYPE_URL == type) {
            webView.loadUrlWithMode(uri.toString(), methord);
        } else webView.postUrlWithMode(uri.toString(), data, methord);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (webModule != null) {
            // Results go only to the module; the module's file chooser flow needs them to
            // complete.
            webModule.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    protected void onResume() {
        super.onResume();
        webView.onResume();
        // pauseTimers and resumeTimers act on all WebViews in the process, so they are paired with
        // onPause and onResume.
        webView.resumeTimers();
    }

    protected void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    protected void onDestroy() {
        super.onDestroy();
        // The module is torn down before the WebView it was attached to is destroyed.
        if (webModule != null) {
            webModule.destroy();
        }
        if (webView != null) {
            webView.clearAnimation();
            webView.freeMemory();
            webView.destroy();
        }
        // Runs last, after the WebView is released.
        agent.uploadViews();
    }

    public void reload() {
        webView.reload();
    }

}
