/*
 * Builds and shows an upgrade dialog entirely in code: a white vertical panel with a title, a body
 * of paragraph text views and a row of two equal-width buttons. Sizes are given in dp and scaled
 * by the screen density. The constructor already shows the dialog, so the chained setters change
 * it while it is on screen. Buttons stay hidden until setCancel or setConfirm gives them text and
 * a listener. The listeners do not dismiss the dialog, so callers close it through getDialog.
 */
package com.selvovel.updatelib.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 升级提示对话框:标题、说明(一段或多段)、取消和确认两个按钮。创建时即显示。
 */
public class AlertDialogHelper {
    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final LinearLayout bodyView;
    private final TextView cancelView;
    private final TextView confirmView;
    /**
     * Remembered so that paragraphs added later by setBody use the gravity from the last
     * setGravity call.
     */
    private int bodyGravity = Gravity.CENTER;

    public AlertDialogHelper(Context context) {
        this.context = context;
        // Pixel sizes below are dp times density, e.g. 280 dp at density 2.0 gives a minimum width
        // of 560 pixels.
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth((int) (280 * d));

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xff333333);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding((int) (16 * d), (int) (16 * d), (int) (16 * d), (int) (8 * d));
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        bodyView = new LinearLayout(context);
        bodyView.setOrientation(LinearLayout.VERTICAL);
        bodyView.setPadding((int) (16 * d), 0, (int) (16 * d), (int) (16 * d));
        root.addView(bodyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        cancelView = button(context, 0xff666666);
        confirmView = button(context, 0xfff85d00);
        // Width 0 with weight 1 splits the row evenly. A GONE button takes no space, so a single
        // visible button fills the whole row.
        buttons.addView(cancelView, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        buttons.addView(confirmView, new LinearLayout.LayoutParams(0, (int) (48 * d), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // The window feature has to be requested before setContentView; Android does not accept it
        // after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the white panel visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog is showing once the constructor returns, before any setter has run.
        dialog.show();
    }

    private static TextView button(Context context, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setTextColor(color);
        // Hidden until setCancel or setConfirm supplies text, so an unused button takes no room.
        tv.setVisibility(View.GONE);
        return tv;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** Gravity of the title and of the body text. */
    public AlertDialogHelper setGravity(int titleGravity, int bodyGravity) {
        titleView.setGravity(titleGravity);
        this.bodyGravity = bodyGravity;
        // Paragraphs that already exist are updated too. The cast holds because setBody adds only
        // TextViews.
        for (int i = 0; i < bodyView.getChildCount(); i++) {
            ((TextView) bodyView.getChildAt(i)).setGravity(bodyGravity);
        }
        return this;
    }

    public AlertDialogHelper setTitle(String title) {
        titleView.setText(title);
        // A null title hides the title row, while an empty string keeps the row shown.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogHelper setBody(String body) {
        // Wraps the text as a single paragraph. A null body still yields one empty text view, not
        // an empty body.
        return setBody(new String[]{body});
    }

    /** One paragraph per entry. */
    public AlertDialogHelper setBody(String[] bodies) {
        // Old paragraphs are removed first, so each call replaces the body. A null array leaves
        // the body empty.
        bodyView.removeAllViews();
        if (bodies != null) {
            for (String b : bodies) {
                TextView tv = new TextView(context);
                tv.setTextSize(15);
                tv.setTextColor(0xff333333);
                tv.setGravity(bodyGravity);
                tv.setText(b);
                bodyView.addView(tv);
            }
        }
        return this;
    }

    public AlertDialogHelper setCancel(String text, View.OnClickListener listener) {
        cancelView.setText(text);
        cancelView.setVisibility(View.VISIBLE);
        cancelView.setOnClickListener(listener);
        return this;
    }

    public AlertDialogHelper setConfirm(String text, View.OnClickListener listener) {
        confirmView.setText(text);
        confirmView.setVisibility(View.VISIBLE);
        confirmView.setOnClickListener(listener);
        return this;
    }
}
