/*
 * Builds and immediately shows a dialog from the dialog_common layout. The constructor calls show
 * and installs the view, so every setter afterwards changes the visible views in place and returns
 * this for chaining. setItems shows either one message or a list of clickable rows. Button setters
 * hide a button whose text is empty, and showInput turns on an input row or a second text. show
 * only returns the dialog that is already showing.
 */
package com.selvovel.dbm.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.base.R;

/**
 * 自定义对话框的工具类
 *
 */
public class CommonDialog {

    private final Context context;
    private final AlertDialog dialog;
    private final View rootView;
    private final View bodyView;
    private final View bodyLineView;
    private final LinearLayout bodyListView;
    private final TextView bodyContentView;
    private final View bodyEditRow;
    private final EditText editText;
    private final TextView unitView;
    private final TextView subContentView;
    private final View bottomLineView;
    private TextView titleView;
    private View titleLineView;
    private View bottomView;
    private TextView cancelButton;
    private TextView confirmButton;

    public CommonDialog(Context context) {
        this.context = context;
        dialog = new AlertDialog.Builder(context).create();
        rootView = View.inflate(context, R.layout.dialog_common, null);
        bodyView = rootView.findViewById(R.id.alertdialog_body);
        titleView = (TextView) rootView.findViewById(R.id.alertdialog_title);
        titleLineView = rootView.findViewById(R.id.alertdialog_title_line);
        bodyContentView = (TextView) rootView.findViewById(R.id.alertdialog_body_content);
        bottomView = rootView.findViewById(R.id.alertdialog_bottom);
        bottomLineView = rootView.findViewById(R.id.alertdialog_bottom_line);
        bodyLineView = rootView.findViewById(R.id.alertdialog_body_line);
        bodyListView = (LinearLayout) rootView.findViewById(R.id.alertdialog_body_list);
        cancelButton = (TextView) rootView.findViewById(R.id.alertdialog_cancel);
        confirmButton = (TextView) rootView.findViewById(R.id.alertdialog_confirm);

        bodyEditRow = rootView.findViewById(R.id.alertdialog_body_edit_rl);
        editText = (EditText) rootView.findViewById(R.id.alertdialog_body_edit);
        unitView = (TextView) rootView.findViewById(R.id.alertdialog_body_unit);
        subContentView = (TextView) rootView.findViewById(R.id.alertdialog_body_subcontent);
        try {
            // The window background is set transparent so that only the inflated layout's own
            // background is drawn.
            dialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.translate_0000));
            // setContentView comes after show because AlertDialog installs its own content when
            // first shown, which would replace a view set earlier. Failures are logged so the
            // constructor still returns.
            dialog.show();
            dialog.setContentView(rootView);
        } catch (Exception e) {
            LogUtils2.logException("", e);
        }
    }

    public CommonDialog setTitle(CharSequence title) {
        // Only null hides the title and its divider; an empty string still shows an empty title
        // row.
        if (title == null) {
            titleView.setVisibility(View.GONE);
            titleLineView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            titleLineView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CommonDialog setItems(final CharSequence[] items, final AdapterView.OnItemClickListener... listeners) {
        // With null or empty items only the bottom divider is hidden and the body is left as it
        // is.
        if (items == null || items.length == 0) {
            bottomLineView.setVisibility(View.GONE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
            // A single item goes into the plain content text and the list stays hidden.
            if (items.length == 1) {
                bodyListView.setVisibility(View.GONE);
                bodyContentView.setText(items[0]);
            } else {
                // Each call adds rows without clearing earlier ones, so calling this twice with
                // several items shows both sets.
                bodyLineView.setVisibility(View.GONE);
                bodyContentView.setVisibility(View.GONE);
                for (int i = 0; i < items.length; i++) {
                    final View itemView = View.inflate(context, R.layout.dialog_common_item, null);
                    TextView itemText = (TextView) itemView.findViewById(R.id.alertdialog_body_item_text);
                    TextView itemRight = (TextView) itemView.findViewById(R.id.alertdialog_body_item_right);
                    // Only the first listener is used. It receives a null parent, the row view,
                    // the row index and id 0.
                    if (listeners != null && listeners.length > 0) {
                        final int index = i;
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listeners[0].onItemClick(null, itemView, index, 0);
                            }
                        });
                    }

                    // "✁" splits an item into left and right text, e.g. "Price✁100" shows "Price"
                    // on the left and "100" on the right with a transparent background. Without it
                    // only the left text is set.
                    String[] split = items[i].toString().split("✁");
                    itemText.setText(split[0]);
                    if (split.length>1){
                        itemRight.setText(split[1]);
                        itemRight.setBackgroundColor(Color.TRANSPARENT);
                    }

                    bodyListView.addView(itemView);
                }
            }
        }
        return this;
    }

    public CommonDialog setConfirmButton(CharSequence textId, final View.OnClickListener listener) {
        // An empty or null label hides the confirm button and the bottom divider but leaves the
        // bottom bar's own visibility unchanged.
        if (TextUtils.isEmpty(textId)) { 
            confirmButton.setVisibility(View.GONE);
            bottomLineView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
            confirmButton.setText(textId);

            // Clicking does not dismiss the dialog by itself; the listener must call
            // getDialog().dismiss() if the dialog should close. A null listener leaves the button
            // with no click handler.
            confirmButton.setOnClickListener(listener);
        }
        return this;
    }

    public CommonDialog setCancelButton(CharSequence textId, final View.OnClickListener listener) {
        // Same rules as the confirm button; either setter showing a label makes the bottom bar
        // visible.
        if (TextUtils.isEmpty(textId)) {
            cancelButton.setVisibility(View.GONE);
            bottomLineView.setVisibility(View.GONE);
        } else {
            bottomView.setVisibility(View.VISIBLE);
            cancelButton.setText(textId);
            cancelButton.setOnClickListener(listener);
        }
        return this;
    }

    public CommonDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog getDialog() {
        return dialog;
    }


    /**
     * 显示输入框或副内容
     */
    public EditText showInput(InputType type, CharSequence text) {
        // Both modes make the body visible, and the EditText is returned in either case. In
        // SUBCONTENT mode its row stays hidden.
        bodyView.setVisibility(View.VISIBLE);
        switch (type) {
            case EDITTEXT:
                // Clearing these window flags lets the EditText take focus and the soft keyboard
                // open; SOFT_INPUT_STATE_VISIBLE then asks for the keyboard to show.
                dialog.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                bodyEditRow.setVisibility(View.VISIBLE);
                // In EDITTEXT mode the text goes into the unit label next to the input, not into
                // the input itself.
                unitView.setText(text);
                break;
            case SUBCONTENT:
                subContentView.setVisibility(View.VISIBLE);
                subContentView.setText(text);
                break;
        }
        return editText;
    }

    public enum InputType {
        EDITTEXT, SUBCONTENT
    }

    /** Same as setItems with one text. */
    public CommonDialog setMessage(CharSequence message) {
        // No listeners are passed, and a single message always takes the plain-text path of
        // setItems.
        return setItems(new CharSequence[]{message});
    }

    /** Same as setItems. */
    public CommonDialog setMessages(CharSequence[] messages, AdapterView.OnItemClickListener... listeners) {
        return setItems(messages, listeners);
    }

    /** Same as setItems. */
    public CommonDialog setSpannedMessages(CharSequence[] messages, AdapterView.OnItemClickListener... listeners) {
        return setItems(messages, listeners);
    }

    /** Same as setItems. */
    public CommonDialog setContent(CharSequence[] items, AdapterView.OnItemClickListener... listeners) {
        return setItems(items, listeners);
    }

    /** Same as setConfirmButton. */
    public CommonDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        return setConfirmButton(text, listener);
    }

    /** Same as setCancelButton. */
    public CommonDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        return setCancelButton(text, listener);
    }

    /** The dialog (already shown when this was built). */
    public AlertDialog show() {
        return dialog;
    }

}
