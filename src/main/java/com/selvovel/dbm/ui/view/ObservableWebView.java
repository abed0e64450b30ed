/*
 * WebView that keeps its own list of requested URLs next to the WebView back list, so going back
 * can skip pages. Each load through loadUrlWithMode or postUrlWithMode appends a WebRequestBean,
 * then applies a mode that may flag earlier entries as removable. canGoBack and goBack look past
 * flagged entries, and goBack turns the number of entries dropped into one goBackOrForward step
 * count. handleRedirect, removeLastRequest and clearHistory change the list directly.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ObjectUtils;

import java.util.ArrayList;

/**
 * 记录自身请求历史的WebView
 */
public class ObservableWebView extends WebView {

    private ArrayList<WebRequestBean> requestHistory = new ArrayList<WebRequestBean>();

    public ObservableWebView(Context context) {
        // Built on the application context rather than the context passed in.
        super(context.getApplicationContext());
    }


    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context.getApplicationContext(), attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context.getApplicationContext(), attrs, defStyle);
    }


    public void loadUrlWithMode(String url, int mode) {
        // The entry is recorded before setLoadMode runs, so the new URL is the newest entry; 1
        // marks a GET.
        requestHistory.add(new WebRequestBean(Uri.parse(url), null, 1));
        super.loadUrl(url);
        setLoadMode(mode);
        LogUtils2.logInfo("ObservableWebView", requestHistory.size() + "  get   " + url);
    }

    public void postUrlWithMode(String url, byte[] data, int mode) {
        // 2 marks a POST, and the body is kept with the entry.
        requestHistory.add(new WebRequestBean(Uri.parse(url), data, 2));
        super.postUrl(url, data);
        setLoadMode(mode);
        LogUtils2.logInfo("ObservableWebView", requestHistory.size() + "  post  " + url);
    }


    @Override
    public boolean canGoBack() {
        int size = requestHistory.size();
        if (size > 1) {
            // True when any entry older than the current one is unflagged; the current entry
            // itself is not counted.
            for (int i = size - 2; i >= 0; i--) {
                WebRequestBean bean = requestHistory.get(i);
                if (!bean.remove) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void goBack() {
        int size = requestHistory.size();
        if (size > 1) {
            //移除当前页面
            requestHistory.remove(size - 1);
            // Flagged entries directly below the current page are dropped too, stopping at the
            // first unflagged entry, which becomes the new current page.
            for (int i = size - 2; i >= 0; i--) {
                WebRequestBean bean = requestHistory.get(i);
                if (bean.remove) {
                    requestHistory.remove(i);
                }else{
                    break;
                }
            }
            // This is the negative count of entries removed. From 5 entries with two flagged below
            // the current one, the size drops to 2 and the WebView goes back 3 steps. The count
            // assumes each recorded entry matches one WebView history entry.
            size = requestHistory.size() - size;
            goBackOrForward(size);
            LogUtils2.logInfo("ObservableWebView", "goBack" + size);
        }
    }


    public void setLoadMode(int mode) {
        // Modes act only once there are at least two entries; mode values other than -2, -1 and 1
        // leave the list unchanged.
        if (requestHistory.size() > 1) {
            switch (mode) {
                case -2:    //顶替历史式
                    // Flags every entry from the first earlier one with the same host and path as
                    // the new URL up to the entry before it. With A, B, C and then B again, B and
                    // C are flagged, and going back returns to A.
                    Uri lasturi = requestHistory.get(requestHistory.size() - 1).uri;
                    for (int i = 0; i < requestHistory.size() - 1; i++) {
                        WebRequestBean bean = requestHistory.get(i);
                        if (ObjectUtils.isEqual(bean.uri.getPath(), lasturi.getPath())
                                && ObjectUtils.isEqual(bean.uri.getHost(), lasturi.getHost())) {
                            for (int j = i; j < requestHistory.size() - 1; j++) {  //移除之前历史url
                                requestHistory.get(j).remove = true;
                            }
                        }
                    }
                    break;
                case -1:    //紧随式
                    // Flags the unbroken run of entries just before the new one that share its
                    // host and path. With A, B, B and then B, both earlier Bs are flagged, and A
                    // ends the run.
                    lasturi = requestHistory.get(requestHistory.size() - 1).uri;
                    for (int i = requestHistory.size() - 2; i >= 0; i--) {
                        WebRequestBean bean = requestHistory.get(i);
                        if (ObjectUtils.isEqual(bean.uri.getPath(), lasturi.getPath())
                                && ObjectUtils.isEqual(bean.uri.getHost(), lasturi.getHost())) {
                            //移除上一步的历史url
                            bean.remove = true;
                        } else {
                            break;
                        }
                    }
                    break;
                case 1: //默认
                    if (requestHistory.size() > 0) {
                        // Flags the newest unflagged entry, which is the one just added, so going
                        // back from a later page skips it.
                        for (int i = requestHistory.size() - 1; i >= 0; i--) {
                            WebRequestBean bean = requestHistory.get(i);
                            if (!bean.remove) {
                                bean.remove = true;
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }

    public String getCurrentUrl() {
        String uri = null;
        int size = requestHistory.size();
        if (size > 0) {
            // Returns the newest recorded URL whatever its remove flag, or null when nothing is
            // recorded.
            uri = requestHistory.get(size - 1).uri.toString();
        }
        return uri;
    }

    /**
     * Called when a page starts before the previous one finished, i.e. the previous load was a
     * redirect hop: the newest recorded entry is flagged so that going back skips it.
     */
    public void handleRedirect() {
        int size = requestHistory.size();
        if (size > 0) {
            requestHistory.get(size - 1).remove = true;
        }
    }

    public void removeLastRequest() {
        // Drops the newest entry without navigating the WebView.
        if (requestHistory.size() > 0) {
            requestHistory.remove(requestHistory.size() - 1);
        }
    }

    @Override
    public void clearHistory() {
        // Clears the recorded list along with the WebView's own history.
        super.clearHistory();
        if (requestHistory.size() > 0) {
            requestHistory.clear();
        }
    }


    public void setCookie(String url, String cookieStr) {
        // Enables cookies, stores cookieStr for url, then syncs. Any exception is logged with the
        // url and not rethrown.
        try {
            CookieSyncManager.createInstance(getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, cookieStr);
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            LogUtils2.logError("ObservableWebView", "setCookie" + url);
        }
    }

    /**
     * URL请求的地址和方式
     */
    public static class WebRequestBean {
        public Uri uri;
        public byte[] data;
        public int methord;  //1 GET 2 POST
        /**
         * Set when going back should skip this entry; goBack deletes flagged entries instead of
         * navigating to them.
         */
        public boolean remove;

        public WebRequestBean(Uri uri, byte[] data, int methord) {
            this.uri = uri;
            this.data = data;
            this.methord = methord;
        }
    }
}
