// Stand-in for the Tencent X5 web view SDK (not served): the settings of a system web view under the X5 type;
// every setting is passed on to the system WebSettings it wraps.
package com.tencent.smtt.sdk;

public class WebSettings extends android.webkit.WebSettings {
    private final android.webkit.WebSettings real;

    WebSettings(android.webkit.WebSettings real) {
        this.real = real;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setNavDump(boolean a0) {
        real.setNavDump(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getNavDump() {
        return real.getNavDump();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSupportZoom(boolean a0) {
        real.setSupportZoom(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean supportZoom() {
        return real.supportZoom();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean a0) {
        real.setMediaPlaybackRequiresUserGesture(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getMediaPlaybackRequiresUserGesture() {
        return real.getMediaPlaybackRequiresUserGesture();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setBuiltInZoomControls(boolean a0) {
        real.setBuiltInZoomControls(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getBuiltInZoomControls() {
        return real.getBuiltInZoomControls();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDisplayZoomControls(boolean a0) {
        real.setDisplayZoomControls(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getDisplayZoomControls() {
        return real.getDisplayZoomControls();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAllowFileAccess(boolean a0) {
        real.setAllowFileAccess(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getAllowFileAccess() {
        return real.getAllowFileAccess();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAllowContentAccess(boolean a0) {
        real.setAllowContentAccess(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getAllowContentAccess() {
        return real.getAllowContentAccess();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setLoadWithOverviewMode(boolean a0) {
        real.setLoadWithOverviewMode(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getLoadWithOverviewMode() {
        return real.getLoadWithOverviewMode();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setEnableSmoothTransition(boolean a0) {
        real.setEnableSmoothTransition(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean enableSmoothTransition() {
        return real.enableSmoothTransition();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUseWebViewBackgroundForOverscrollBackground(boolean a0) {
        real.setUseWebViewBackgroundForOverscrollBackground(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getUseWebViewBackgroundForOverscrollBackground() {
        return real.getUseWebViewBackgroundForOverscrollBackground();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSaveFormData(boolean a0) {
        real.setSaveFormData(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getSaveFormData() {
        return real.getSaveFormData();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSavePassword(boolean a0) {
        real.setSavePassword(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getSavePassword() {
        return real.getSavePassword();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setTextZoom(int a0) {
        real.setTextZoom(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getTextZoom() {
        return real.getTextZoom();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAcceptThirdPartyCookies(boolean a0) {
        real.setAcceptThirdPartyCookies(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getAcceptThirdPartyCookies() {
        return real.getAcceptThirdPartyCookies();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDefaultZoom(android.webkit.WebSettings.ZoomDensity a0) {
        real.setDefaultZoom(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public android.webkit.WebSettings.ZoomDensity getDefaultZoom() {
        return real.getDefaultZoom();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setLightTouchEnabled(boolean a0) {
        real.setLightTouchEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getLightTouchEnabled() {
        return real.getLightTouchEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserAgent(int a0) {
        real.setUserAgent(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getUserAgent() {
        return real.getUserAgent();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUseWideViewPort(boolean a0) {
        real.setUseWideViewPort(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getUseWideViewPort() {
        return real.getUseWideViewPort();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSupportMultipleWindows(boolean a0) {
        real.setSupportMultipleWindows(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean supportMultipleWindows() {
        return real.supportMultipleWindows();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm a0) {
        real.setLayoutAlgorithm(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public android.webkit.WebSettings.LayoutAlgorithm getLayoutAlgorithm() {
        return real.getLayoutAlgorithm();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setStandardFontFamily(java.lang.String a0) {
        real.setStandardFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getStandardFontFamily() {
        return real.getStandardFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setFixedFontFamily(java.lang.String a0) {
        real.setFixedFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getFixedFontFamily() {
        return real.getFixedFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSansSerifFontFamily(java.lang.String a0) {
        real.setSansSerifFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getSansSerifFontFamily() {
        return real.getSansSerifFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSerifFontFamily(java.lang.String a0) {
        real.setSerifFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getSerifFontFamily() {
        return real.getSerifFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setCursiveFontFamily(java.lang.String a0) {
        real.setCursiveFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getCursiveFontFamily() {
        return real.getCursiveFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setFantasyFontFamily(java.lang.String a0) {
        real.setFantasyFontFamily(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getFantasyFontFamily() {
        return real.getFantasyFontFamily();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMinimumFontSize(int a0) {
        real.setMinimumFontSize(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getMinimumFontSize() {
        return real.getMinimumFontSize();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMinimumLogicalFontSize(int a0) {
        real.setMinimumLogicalFontSize(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getMinimumLogicalFontSize() {
        return real.getMinimumLogicalFontSize();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDefaultFontSize(int a0) {
        real.setDefaultFontSize(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getDefaultFontSize() {
        return real.getDefaultFontSize();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDefaultFixedFontSize(int a0) {
        real.setDefaultFixedFontSize(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getDefaultFixedFontSize() {
        return real.getDefaultFixedFontSize();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setLoadsImagesAutomatically(boolean a0) {
        real.setLoadsImagesAutomatically(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getLoadsImagesAutomatically() {
        return real.getLoadsImagesAutomatically();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setBlockNetworkImage(boolean a0) {
        real.setBlockNetworkImage(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getBlockNetworkImage() {
        return real.getBlockNetworkImage();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setBlockNetworkLoads(boolean a0) {
        real.setBlockNetworkLoads(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getBlockNetworkLoads() {
        return real.getBlockNetworkLoads();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setJavaScriptEnabled(boolean a0) {
        real.setJavaScriptEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean a0) {
        real.setAllowUniversalAccessFromFileURLs(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setAllowFileAccessFromFileURLs(boolean a0) {
        real.setAllowFileAccessFromFileURLs(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setPluginsEnabled(boolean a0) {
        real.setPluginsEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setPluginState(android.webkit.WebSettings.PluginState a0) {
        real.setPluginState(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDatabasePath(java.lang.String a0) {
        real.setDatabasePath(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setGeolocationDatabasePath(java.lang.String a0) {
        real.setGeolocationDatabasePath(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDatabaseEnabled(boolean a0) {
        real.setDatabaseEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDomStorageEnabled(boolean a0) {
        real.setDomStorageEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getDomStorageEnabled() {
        return real.getDomStorageEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getDatabasePath() {
        return real.getDatabasePath();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getDatabaseEnabled() {
        return real.getDatabaseEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setGeolocationEnabled(boolean a0) {
        real.setGeolocationEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getJavaScriptEnabled() {
        return real.getJavaScriptEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getAllowUniversalAccessFromFileURLs() {
        return real.getAllowUniversalAccessFromFileURLs();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getAllowFileAccessFromFileURLs() {
        return real.getAllowFileAccessFromFileURLs();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getPluginsEnabled() {
        return real.getPluginsEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public android.webkit.WebSettings.PluginState getPluginState() {
        return real.getPluginState();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean a0) {
        real.setJavaScriptCanOpenWindowsAutomatically(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return real.getJavaScriptCanOpenWindowsAutomatically();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDefaultTextEncodingName(java.lang.String a0) {
        real.setDefaultTextEncodingName(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getDefaultTextEncodingName() {
        return real.getDefaultTextEncodingName();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setUserAgentString(java.lang.String a0) {
        real.setUserAgentString(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public java.lang.String getUserAgentString() {
        return real.getUserAgentString();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setNeedInitialFocus(boolean a0) {
        real.setNeedInitialFocus(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setRenderPriority(android.webkit.WebSettings.RenderPriority a0) {
        real.setRenderPriority(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setCacheMode(int a0) {
        real.setCacheMode(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getCacheMode() {
        return real.getCacheMode();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setMixedContentMode(int a0) {
        real.setMixedContentMode(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getMixedContentMode() {
        return real.getMixedContentMode();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setVideoOverlayForEmbeddedEncryptedVideoEnabled(boolean a0) {
        real.setVideoOverlayForEmbeddedEncryptedVideoEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getVideoOverlayForEmbeddedEncryptedVideoEnabled() {
        return real.getVideoOverlayForEmbeddedEncryptedVideoEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setOffscreenPreRaster(boolean a0) {
        real.setOffscreenPreRaster(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getOffscreenPreRaster() {
        return real.getOffscreenPreRaster();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setSafeBrowsingEnabled(boolean a0) {
        real.setSafeBrowsingEnabled(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean getSafeBrowsingEnabled() {
        return real.getSafeBrowsingEnabled();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void setDisabledActionModeMenuItems(int a0) {
        real.setDisabledActionModeMenuItems(a0);
    }

    @SuppressWarnings("deprecation")
    @Override
    public int getDisabledActionModeMenuItems() {
        return real.getDisabledActionModeMenuItems();
    }

    // App cache settings kept by X5 (the system web view dropped the app cache): accepted, no effect.
    @Override
    public void setAppCacheEnabled(boolean flag) {
    }

    @Override
    public void setAppCachePath(String appCachePath) {
    }

    @Override
    public void setAppCacheMaxSize(long appCacheMaxSize) {
    }

    @Override
    public synchronized void setTextSize(TextSize t) {
        real.setTextSize(t);
    }
}
