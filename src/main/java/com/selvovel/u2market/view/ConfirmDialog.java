/*
 * Builds a dialog from a confirm layout with an optional title, a message and up to two buttons.
 * Callers set texts and listeners on the nested Builder and then call create. create inflates the
 * layout, hides whatever was left unset and returns the dialog without showing it.
 */
package com.selvovel.u2market.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;

public class ConfirmDialog extends Dialog {
    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * A null text hides this button in create; a text with a null listener shows the button
         * but attaches no click handler here.
         */
        public Builder setPositiveButton(String positiveText,
                                         View.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;

            return this;
        }

        public Builder setNegativeButton(String negativeText,
                                         View.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;

            return this;
        }

        /**
         * Nothing here dismisses the dialog when a button is clicked, and listeners receive only
         * the clicked view, so a caller that needs to close it must keep the returned dialog and
         * dismiss it.
         */
        public ConfirmDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ConfirmDialog dialog = new ConfirmDialog(context, AppResources.ResStyle.umeng_socialize_popup_dialog);
            // Inflated without a parent; addContentView then gives it full width and
            // content-wrapping height.
            View layout = inflater.inflate(AppResources.LayoutRes.confirm_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            Button btn_ok = (Button) layout.findViewById(AppResources.IdRes.bt_confirm_ok);
            Button btn_cancel = (Button) layout.findViewById(AppResources.IdRes.bt_confirm_cancel);
            TextView message_tv = (TextView) layout.findViewById(AppResources.IdRes.tvDialogMessage);
            TextView title_tv = (TextView) layout.findViewById(AppResources.IdRes.tvDialogTitle);

            if (positiveText != null) {

                btn_ok.setText(positiveText);
                if (positiveListener != null) {
                    btn_ok.setOnClickListener(positiveListener);
                }
            } else {
                // if no confirm button just set the visibility to GONE
                btn_ok.setVisibility(View.GONE);
            }
            // set the cancel button text
            if (negativeText != null) {

                btn_cancel.setText(negativeText);
                if (negativeListener != null) {
                    btn_cancel.setOnClickListener(negativeListener);
                }
            } else {

                btn_cancel.setVisibility(View.GONE);
            }
            // set the message text
            if (message != null) {
                // A null message leaves whatever text the layout itself defines.
                message_tv.setText(message);
            }

            //set the title
            if (title != null) {
                // The title view is shown only when a title is set; otherwise it is GONE and takes
                // no space.
                title_tv.setText(title);
                title_tv.setVisibility(View.VISIBLE);
            } else {
                title_tv.setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            return dialog;
        }
    }
}
