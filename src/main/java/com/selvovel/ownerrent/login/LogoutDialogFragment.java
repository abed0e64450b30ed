/*
 * Shows a non-cancelable alert that asks the user to sign in again. Its only button dismisses the
 * dialog, clears the stored user through updateUser(null) and asks the base rent module to request
 * the city with the argument 3. The host activity is passed along when there is one.
 */
package com.selvovel.ownerrent.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.selvovel.BaseActivity;
import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.UserManager;

public class LogoutDialogFragment extends DialogFragment {
    /**
     * Set through setMessage before show. It is a plain field, so a recreated fragment sees null
     * and falls back to the built-in text.
     */
    private String message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(message == null ? "你的账号已在另外一个手机登录，请重新登录账号" : message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().overridePendingTransition(0, 0);
                        // The user is cleared before the city request, so that request follows the
                        // sign-out.
                        UserManager.getInstance().updateUser(null);
                        if (getActivity() != null) {
                            ModuleManager.getInstance().getModule(IBaseRentModule.class).requestCity((BaseActivity) getActivity(), 3);
                        } else {
                            ModuleManager.getInstance().getModule(IBaseRentModule.class).requestCity(null, 3);
                        }

                    }
                })
                .setCancelable(false)
                .create();
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
