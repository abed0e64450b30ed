package com.selvovel.dbm.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.selvovel.ads.widget.XinAdsBase;
import com.selvovel.ads.widget.XinAdsSplash;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Start screen of the content app: shows the splash advert (XinAdsSplash requests it by itself)
 * and then opens MainActivity, when the advert's countdown ends, when it is skipped, when no
 * advert comes, or after a short wait if the request never answers. A page asked for as
 * "initpage" (a push opened while the app was closed) opens over MainActivity with this intent's
 * extras; a tap on the advert opens its landing page over them.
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
        xinAdvert.setOnAdClickListener(new XinAdsBase.OnAdClickListener() {
            @Override
            public void onAdClicked(String adid, String landingurl) {
                jumpTo(new Intent(SplashActivity.this, WebViewActivity.class).putExtra("url", landingurl));
            }
        });
        handler.postDelayed(noAdRunnable, AD_WAIT_MS);
    }

    private void jumpToMain() {
        jumpTo(null);
    }

    /** MainActivity, then the pushed page (if any), then the advert's landing page (if any) on top. */
    private void jumpTo(Intent advert) {
        if (jumped) {
            return;
        }
        jumped = true;
        handler.removeCallbacks(noAdRunnable);
        List<Intent> pages = new ArrayList<>();
        pages.add(new Intent(this, MainActivity.class));
        ComponentName initPage = getIntent().getParcelableExtra("initpage");
        if (initPage != null) {
            pages.add(new Intent().setComponent(initPage).putExtras(getIntent()));
        }
        if (advert != null) {
            pages.add(advert);
        }
        startActivities(pages.toArray(new Intent[pages.size()]));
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
