package com.selvovel.u2market.base;

import android.content.Intent;

import com.solrino.usedcar.ui.base.BaseFragment;
import com.selvovel.u2market.AppResources;

/**
 * Fragment base whose launches go through BaseActivity's path, with its slide-in animation and
 * rapid-click guard.
 */
public abstract class SlideActivity extends BaseFragment
        implements android.view.View.OnClickListener {
    @Override
    public void startActivity(Intent intent) {

        // Request code -1 means no result is expected.
        startActivityWithAnim(intent, -1, AppResources.AnimRes.base_slide_right_in, 0);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        startActivityWithAnim(intent, requestCode, AppResources.AnimRes.base_slide_right_in, 0);
    }

    @Override
    public void startActivityForResultDirectly(Intent intent, int requestCode) {
        super.startActivityForResultDirectly(intent, requestCode);
        // Applied after the super call so the slide-in enter animation is the one used.
        getActivity().overridePendingTransition(AppResources.AnimRes.base_slide_right_in, 0);
    }

    /**
     * 交给宿主页面启动并指定进出动画
     */
    public void startActivityWithAnim(Intent intent, int requestCode, int enterAnim, int exitAnim) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startActivityWithAnim(intent, requestCode, enterAnim, exitAnim);
        } else {
            // Another app's page hosts the list: the fragment starts the page itself, so the
            // result comes back to it.
            super.startActivityForResult(intent, requestCode);
            getActivity().overridePendingTransition(enterAnim, exitAnim);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
