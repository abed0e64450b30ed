// Stand-in for the Tencent X5 web view SDK (not served): value callback, same as android.webkit's.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
