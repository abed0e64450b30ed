/*
 * Builds a chainable alert dialog on a custom layout. The constructor inflates the layout, shows
 * the dialog at once and then swaps in that content, so every setter changes a dialog that is
 * already visible. setItems fills the body with one line of text or a list of clickable rows.
 * setConfirm and setCancel show or hide the two buttons and the divider between them, and
 * getDialog exposes the AlertDialog so callers can dismiss it.
 */
package com.selvovel.commonmodules.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.commonmodules.CommonModulesRes;

/**
 * 通用弹窗
 *
 * 主体内容可为一行或多行，按需显示
 * 确认、取消按钮按需显示
 */
public class CommonAlertDialog {

    private final View body;
    private final TextView title;
    private final View titleLine;
    private final TextView bodyContent;
    private final View bottom;
    private final View bottomLine;
    private final View bodyLine;
    private final LinearLayout bodyList;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private final View bodyEditLayout;
    private final EditText bodyEdit;
    private final TextView bodyUnit;
    private final TextView bodySubcontent;

    private final Context context;
    private final android.support.v7.app.AlertDialog dialog;

    public CommonAlertDialog(Context context) {
        this.context = context;
        dialog = new android.support.v7.app.AlertDialog.Builder(context, CommonModulesRes.style.theme_dialog).create();
        View view = View.inflate(context, CommonModulesRes.layout.dialog_common_com, null);
        body = view.findViewById(CommonModulesRes.id.alertdialog_body);
        title = (TextView) view.findViewById(CommonModulesRes.id.alertdialog_title);
        titleLine = view.findViewById(CommonModulesRes.id.alertdialog_title_line);
        bodyContent = (TextView) view.findViewById(CommonModulesRes.id.alertdialog_body_content);
        bottom = view.findViewById(CommonModulesRes.id.alertdialog_bottom);
        bottomLine = view.findViewById(CommonModulesRes.id.alertdialog_bottom_line);
        bodyLine = view.findViewById(CommonModulesRes.id.alertdialog_body_line);
        bodyList = (LinearLayout) view.findViewById(CommonModulesRes.id.alertdialog_body_list);
        cancelButton = (TextView) view.findViewById(CommonModulesRes.id.alertdialog_cancel);
        confirmButton = (TextView) view.findViewById(CommonModulesRes.id.alertdialog_confirm);
        bodyEditLayout = view.findViewById(CommonModulesRes.id.alertdialog_body_edit_rl);
        bodyEdit = (EditText)  view.findViewById(CommonModulesRes.id.alertdialog_body_edit);
        bodyUnit = (TextView) view.findViewById(CommonModulesRes.id.alertdialog_body_unit);
        bodySubcontent = (TextView) view.findViewById(CommonModulesRes.id.alertdialog_body_subcontent);

        // setContentView comes after show because AlertDialog installs its own layout when it is
        // first shown, and that would replace content set earlier.
        dialog.show();
        dialog.setContentView(view);
    }


    /**
     * A null or empty array only hides the bottom divider and leaves the body as it is.
     */
    public CommonAlertDialog setItems(CharSequence[] items, View.OnClickListener... listeners) {
        if (items == null || items.length == 0){
            bottomLine.setVisibility(View.GONE);
        }else {
            body.setVisibility(View.VISIBLE);

            // A single item goes into the one-line text view, and the list stays hidden.
            if (items.length == 1){
                bodyList.setVisibility(View.GONE);
                bodyContent.setText(items[0]);
            }else {
                bodyLine.setVisibility(View.GONE);
                bodyContent.setVisibility(View.GONE);
                // Each item gets its own inflated row, and listener i is attached to row i only
                // when it exists. With 3 items and 2 listeners, the third row is not clickable. A
                // second call appends more rows.
                for (int i = 0; i < items.length; i++){
                    View view = View.inflate(context, CommonModulesRes.layout.dialog_common_item_com, null);
                    TextView item = (TextView) view.findViewById(CommonModulesRes.id.alertdialog_body_item_text);

                    if (listeners != null && listeners.length > i && listeners[i] != null)
                        view.setOnClickListener(listeners[i]);
                    item.setText(items[i]);
                    bodyList.addView(view);
                }
            }

        }

        return this;
    }

    /**
     * Null or empty text hides the button and the divider; otherwise the bottom bar is shown. The
     * listener is attached as given, and nothing here dismisses the dialog.
     */
    public CommonAlertDialog setConfirm(CharSequence text, View.OnClickListener listener){
        if (TextUtils.isEmpty(text)) {
            confirmButton.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }else {
            bottom.setVisibility(View.VISIBLE);
            confirmButton.setText(text);
            confirmButton.setOnClickListener(listener);
        }
        return this;
    }


    /**
     * Follows the same rules as setConfirm, applied to the cancel button.
     */
    public CommonAlertDialog setCancel(CharSequence text, View.OnClickListener listener){
        if (TextUtils.isEmpty(text)) {
            cancelButton.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }else {
            bottom.setVisibility(View.VISIBLE);
            cancelButton.setText(text);
            cancelButton.setOnClickListener(listener);
        }
        return this;
    }

    public android.support.v7.app.AlertDialog getDialog(){
        return dialog;
    }
}
