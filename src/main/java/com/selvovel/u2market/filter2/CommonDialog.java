/*
 * Builds a themed AlertDialog around a custom layout and exposes chainable setters that fill in
 * its parts. The constructor inflates the layout, looks up every sub-view once and shows the
 * dialog immediately, so later setters change a dialog already on screen. The title, body and
 * button setters toggle the visibility of their views and dividers depending on whether content
 * was given. setItems chooses between a single text line and a list of inflated rows.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.u2market.AppResources.IdRes;
import com.selvovel.u2market.AppResources.LayoutRes;
import com.selvovel.u2market.AppResources.ResStyle;

/**
 * 通用对话框
 */
public class CommonDialog {

    private final AlertDialog dialog;
    private final Context context;
    private final View body;
    private final TextView titleView;
    private final TextView bodyContent;
    private final View bottomView;
    private final View bodyLine;
    private final View bottomLine;
    private final View titleLine;
    private final LinearLayout bodyList;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private final TextView bodySubContent;
    /**
     * 编辑框
     */
    private final EditText bodyEdit;
    private final View bodyEditRow;
    /**
     * 编辑单位
     */
    private final TextView bodyUnit;

    public CommonDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(this.context, ResStyle.theme_dialog).create();
        View contentView = View.inflate(this.context,
                LayoutRes.dialog_common, null);
        body = contentView.findViewById(IdRes.alertdialog_body);
        titleView = (TextView) contentView.findViewById(IdRes.alertdialog_title);
        titleLine = contentView.findViewById(IdRes.alertdialog_title_line);
        bodyContent = (TextView) contentView
                .findViewById(IdRes.alertdialog_body_content);
        bottomView = contentView.findViewById(IdRes.alertdialog_bottom);
        bottomLine = contentView.findViewById(IdRes.alertdialog_bottom_line);
        bodyLine = contentView.findViewById(IdRes.alertdialog_body_line);
        bodyList = (LinearLayout) contentView.findViewById(IdRes.alertdialog_body_list);
        cancelButton = (TextView) contentView
                .findViewById(IdRes.alertdialog_cancel);
        confirmButton = (TextView) contentView
                .findViewById(IdRes.alertdialog_confirm);
        bodyEditRow = contentView.findViewById(IdRes.alertdialog_body_edit_rl);
        bodyEdit = (EditText) contentView.findViewById(IdRes.alertdialog_body_edit);
        bodyUnit = (TextView) contentView.findViewById(IdRes.alertdialog_body_unit);
        bodySubContent = (TextView) contentView.findViewById(IdRes.alertdialog_body_subcontent);
        // show() runs before setContentView so the custom view replaces the content the
        // AlertDialog installs when it is first shown.
        dialog.show();
        dialog.setContentView(contentView);
    }

    public CommonDialog setTitle(CharSequence title) {
        // A null title hides both the title text and its divider; an empty but non-null title
        // still shows them.
        if (title == null) {
            titleView.setVisibility(View.GONE);
            titleLine.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            titleLine.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CommonDialog setGravity(int gravity, int titleGravity) {
        // gravity applies only to the single-line body text and titleGravity to the title; rows
        // added by setItems are unaffected.
        bodyContent.setGravity(gravity);
        titleView.setGravity(titleGravity);
        return this;
    }

    public CommonDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 多个选项
     */
    public CommonDialog setItems(CharSequence[] items, View.OnClickListener... listeners) {
        // With a null or empty array only bottomLine is hidden; the body is left as it was.
        if (items == null || items.length == 0) {
            bottomLine.setVisibility(View.GONE);
        } else {
            body.setVisibility(View.VISIBLE);
            // A single item goes into the body text view and the list is hidden; no listener is
            // attached in this branch.
            if (items.length == 1) {
                bodyList.setVisibility(View.GONE);
                bodyContent.setText(items[0]);
            } else {
                // With two or more items the body text and its line are hidden and each item
                // becomes an inflated row; listener i is attached to row i only when present, so
                // rows beyond the listeners array get no click handler, and a second call appends
                // more rows.
                bodyLine.setVisibility(View.GONE);
                bodyContent.setVisibility(View.GONE);
                for (int i = 0; i < items.length; i++) {
                    View item = View.inflate(context,
                            LayoutRes.dialog_common_item, null);
                    final TextView tv = (TextView) item.findViewById(IdRes.alertdialog_body_item_text);
                    if (listeners != null && listeners.length > i) {
                        if (listeners[i] != null) {
                            item.setOnClickListener(listeners[i]);
                        }
                    }
                    tv.setText(items[i]);
                    bodyList.addView(item);
                }
            }
        }
        return this;
    }

    /**
     * 提示文字: one line of body text, shown like a single item.
     */
    public CommonDialog setMessage(CharSequence message) {
        // Wrapping the message in a one-element array routes it through the single-item branch of
        // setItems, with no listeners.
        return setItems(new CharSequence[]{message});
    }

    /**
     * 确定按钮
     */
    public CommonDialog setPositiveButton(CharSequence positiveName, View.OnClickListener positiveListener) {
        // TextUtils.isEmpty treats null and "" alike; hiding a button also hides bottomLine, and
        // nothing here makes it visible again.
        if (TextUtils.isEmpty(positiveName)) {
            confirmButton.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
            confirmButton.setText(positiveName);
            confirmButton.setOnClickListener(positiveListener);
        }
        return this;
    }

    /**
     * 取消按钮
     */
    public CommonDialog setNegativeButton(CharSequence negativeName, View.OnClickListener negativeListener) {
        if (TextUtils.isEmpty(negativeName)) {
            cancelButton.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        } else {
            // Supplying either button makes the bottom bar visible.
            bottomView.setVisibility(View.VISIBLE);
            cancelButton.setText(negativeName);
            cancelButton.setOnClickListener(negativeListener);
        }
        return this;
    }

    /**
     * Gives callers the underlying dialog for anything not wrapped here, such as dismissing it.
     */
    public AlertDialog getDialog() {
        return dialog;
    }

}
