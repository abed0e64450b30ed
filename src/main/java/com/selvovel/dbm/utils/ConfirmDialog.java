/*
 * CommonDialog under another name; the constructor only passes the context on.
 */
package com.selvovel.dbm.utils;

import android.content.Context;

/** 通用对话框(同 CommonDialog) */
public class ConfirmDialog extends CommonDialog {
    public ConfirmDialog(Context context) {
        super(context);
    }
}
