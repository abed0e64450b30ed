package com.selvovel;

import android.content.Intent;

/**
 * Something that can start screens: an activity, or a fragment on behalf of its activity.
 */
public interface BaseActivity {
    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void overridePendingTransition(int enterAnim, int exitAnim);
}
