/*
 * Keeps a single static progress dialog. showInitDownloadProgress replaces any open dialog with a
 * horizontal bar from 0 to 100, showDownLoadingProgress moves the bar and hideDownLoadingProgress
 * closes it. Callers pass a percentage, not a byte count.
 */
package com.selvovel.updatelib.utils;

import android.app.ProgressDialog;
import android.content.Context;

/** 强制更新时的下载进度对话框(不可取消) */
public class ProgressBarDialogUtils {
    private static ProgressDialog dialog;

    public static void showInitDownloadProgress(Context context, String title, String message) {
        // The previous dialog is closed first, so at most one is ever on screen.
        hideDownLoadingProgress();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(title);
        if (message != null) {
            dialog.setMessage(message);
        }
        dialog.setMax(100);
        dialog.setProgress(0);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void showDownLoadingProgress(int progress) {
        // Calls before show or after hide are ignored.
        if (dialog != null) {
            dialog.setProgress(progress);
        }
    }

    public static void hideDownLoadingProgress() {
        if (dialog != null) {
            try {
                // dismiss can throw when the dialog's window is already gone, and the reference is
                // cleared either way.
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            dialog = null;
        }
    }
}
