/*
 * Builds an alert dialog that cannot be cancelled and has one message and one positive button.
 * Pressing the button dismisses the dialog and then calls the listener given to
 * setOnLogoutListener. The listener is held only in a field and not in the arguments, so a
 * fragment the system recreates starts with none, and its button then only dismisses.
 */
package com.selvovel.dbm.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

/**
 * Dialog telling the user that the account has been signed out; its one button hands over to the
 * listener that the host (LogoutDialogActivity) sets.
 */
public class LogoutDialogFragment extends DialogFragment {

    public interface OnLogoutListener {
        void onLogout();
    }

    private OnLogoutListener onLogoutListener;

    public void setOnLogoutListener(OnLogoutListener listener) {
        this.onLogoutListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Setting this on the DialogFragment keeps back presses and outside taps from dismissing
        // it. The builder's setCancelable below sets the same on the AlertDialog.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setMessage("你的账号已在另外一个手机登录，请重新登录账号")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // With no listener set, a tap only closes the dialog.
                        if (onLogoutListener != null) {
                            onLogoutListener.onLogout();
                        }
                    }
                })
                .setCancelable(false)
                .create();
    }
}
