/*
 * CommonDialog under another name; the constructor only forwards the context.
 */
package com.selvovel.dbm.utils;

import android.content.Context;

/** 通用对话框(同 CommonDialog) */
public class DialogUtils extends CommonDialog {
    public DialogUtils(Context context) {
        super(context);
    }
}
