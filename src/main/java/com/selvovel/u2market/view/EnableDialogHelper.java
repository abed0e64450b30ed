/*
 * Wraps a CommonDialog with a title, a list of items and an enable and a decline button, and
 * reports the choice to an OnEnableChoiceListener. Each button first dismisses the dialog obtained
 * from getDialog, then calls the listener if one was given. The constructor only configures the
 * dialog and does not show it.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.selvovel.u2market.filter2.CommonDialog;

public class EnableDialogHelper {
    private CommonDialog dialog;
    private boolean dialogShown = false;

    public EnableDialogHelper(Context context, String title, String[] items, final OnEnableChoiceListener listener) {
        dialog = new CommonDialog(context);
        dialog.setTitle(title);
        // Items are passed with an empty listener array, so no per-item click handlers are
        // supplied here.
        dialog.setItems(items, new View.OnClickListener[0]);
        dialog.setGravity(Gravity.LEFT, Gravity.CENTER);
        dialog.setPositiveButton("立即开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.getDialog().dismiss();
                if (listener != null) {
                    listener.onEnable();
                }
            }
        });
        dialog.setCancelable(true);
        dialog.setNegativeButton("暂不开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.getDialog().dismiss();
                if (listener != null) {
                    listener.onDecline();
                }
            }
        });
    }

    public interface OnEnableChoiceListener {
        void onEnable();

        void onDecline();
    }
}
