// Stand-in for the Tencent X5 web view SDK (not served): answer to a JavaScript alert/confirm dialog.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
