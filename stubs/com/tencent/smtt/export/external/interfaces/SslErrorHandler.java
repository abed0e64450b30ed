// Stand-in for the Tencent X5 web view SDK (not served): decision on a page's SSL error.
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
