/*
 * Builds a Dialog in code as a full-width sheet at the bottom of the screen: one white row per
 * item, then a cancel row set apart by a gap. Row taps reach the AvatarPickListener as the row's
 * index. The show and dismiss methods check isShowing, so repeated calls do nothing.
 */
package com.selvovel.dbm.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet that lists text rows and a cancel row. A tap on any row (the first one included)
 * closes the sheet and reports the row's index to the listener; cancel reports nothing.
 */
public class ListDialog {

    /**
     * Receives the index of the tapped row in the items list passed to the constructor.
     */
    public interface AvatarPickListener {
        void onClick(int position);
    }

    private final Dialog dialog;

    public ListDialog(Context context, List<String> items, final AvatarPickListener listener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#f2f2f2"));
        // A null items list gives a sheet that holds only the cancel row.
        List<String> rows = items == null ? new ArrayList<String>() : items;
        for (int i = 0; i < rows.size(); i++) {
            // A final copy of the loop index for the click handler, so each row reports its own
            // position.
            final int position = i;
            TextView row = createRow(context, rows.get(i));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed before the listener is told; with a null listener a
                    // tap only closes the sheet.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50));
            // The 1 px gap lets the grey root background show between rows as a divider line.
            lp.bottomMargin = 1;
            root.addView(row, lp);
        }
        TextView cancel = createRow(context, "\u53d6\u6d88");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 50));
        lp.topMargin = dp(context, 6);
        root.addView(cancel, lp);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // If getWindow returns null, the sheet keeps the default window background, position and
        // size.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView createRow(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#1b1b1b"));
        row.setBackgroundColor(Color.WHITE);
        return row;
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels and truncates; at a density of 2.75, 50 dp becomes 137 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Another name for show.
     */
    public void showDialog() {
        show();
    }

    /** Same as show(): opens the sheet. */
    public void showMenu() {
        show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
