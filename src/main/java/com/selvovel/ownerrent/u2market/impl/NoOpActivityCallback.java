/*
 * An ActivityLauncher whose launch ignores its activity and params;
 * U2AppModuleImpl.getActivityLauncher hands these out.
 */
package com.selvovel.ownerrent.u2market.impl;

import android.app.Activity;

import com.selvovel.modules.u2market.ActivityLauncher;

import java.util.Map;

public class NoOpActivityCallback implements ActivityLauncher {

    @Override
    public void launch(Activity activity, Map<String, String> params) {

    }
}
