package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.selvovel.ads.widget.XinAdsSplash;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;

/**
 * Start screen of the content app: shows the splash advert (XinAdsSplash requests it by itself)
 * and then opens MainActivity, when the advert's countdown ends, when it is skipped, when no
 * advert comes, or after a short wait if the request never answers.
 */
public class SplashActivity extends BaseActivity implements XinAdsSplash.OnTimerActionListener {

    /** Longest wait for an advert before going on. */
    private static final long AD_WAIT_MS = 3000;

    View rlAdvert;
    XinAdsSplash xinAdvert;

    private final Handler handler = new Handler();
    private boolean jumped;

    private final Runnable noAdRunnable = new Runnable() {
        @Override
        public void run() {
            jumpToMain();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dbm_activity_splash;
    }

    @Override
    public void afterInjectView(View view) {
        xinAdvert.setOnTimerActionListener(this);
        handler.postDelayed(noAdRunnable, AD_WAIT_MS);
    }

    private void jumpToMain() {
        if (jumped) {
            return;
        }
        jumped = true;
        handler.removeCallbacks(noAdRunnable);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onTimerFinished() {
        jumpToMain();
    }

    @Override
    public void onSkipPressed() {
        jumpToMain();
    }

    @Override
    public void onNetTimeOut() {
        jumpToMain();
    }

    @Override
    public void onAdShown() {
        // The advert runs its own countdown from here.
        handler.removeCallbacks(noAdRunnable);
        rlAdvert.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(noAdRunnable);
        super.onDestroy();
    }
}
