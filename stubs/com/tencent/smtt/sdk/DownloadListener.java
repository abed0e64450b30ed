// Stand-in for the Tencent X5 web view SDK (not served): download listener, same as android.webkit's.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
