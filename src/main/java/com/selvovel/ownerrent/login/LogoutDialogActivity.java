/*
 * Hosts a non-cancelable LogoutDialogFragment whose message comes from the intent extras. The back
 * key is ignored. Whenever the activity pauses, it finishes itself with no transition, so it does
 * not stay behind other screens.
 */
package com.selvovel.ownerrent.login;

import android.view.View;

import com.selvovel.StatusViewController;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.dbm.R;

public class LogoutDialogActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.alertdialog_activity;
    }


    @Override
    public StatusViewController createPresenter(View view) {
        return new StatusViewController(this);
    }

    @Override
    public void afterInjectView(View view) {
        // The "url" extra becomes the dialog message; null makes the fragment use its built-in
        // text.
        String msg = getIntent().getStringExtra("url");
        LogoutDialogFragment alertDialog = new LogoutDialogFragment();
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.show(getSupportFragmentManager(), "logoutdialog");

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing here with zero animations closes this host as soon as it leaves the
        // foreground.
        finish();
        overridePendingTransition(0,0);

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public String getPageId() {
        return null;
    }
}
