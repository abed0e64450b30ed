/*
 * A single-method hook taking an activity and a string map; IU2AppModule.getActivityLauncher
 * returns one.
 */
package com.selvovel.modules.u2market;

import android.app.Activity;

import java.util.Map;

public interface ActivityLauncher {

    void launch(Activity context, Map<String, String> params);

}
