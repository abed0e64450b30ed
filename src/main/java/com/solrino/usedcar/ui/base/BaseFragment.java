package com.solrino.usedcar.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Base of the market fragments. activity is the host once the fragment is attached.
 * startActivityForResultDirectly starts an activity for a result straight through the fragment,
 * bypassing any override of startActivityForResult.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    public void startActivityForResultDirectly(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
