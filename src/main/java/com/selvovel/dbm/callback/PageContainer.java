package com.selvovel.dbm.callback;

import android.content.Intent;

/**
 * A page (an activity or a fragment of the content part) that opens a screen and gets its result
 * back in its own onActivityResult.
 */
public interface PageContainer {

    void startActivityForResult(Intent intent, int requestCode);
}
