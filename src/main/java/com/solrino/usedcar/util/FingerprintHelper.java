/*
 * Exposes four fingerprint strings read from DeviceFingerprint once, when this class loads, and
 * sends a report for a key and page id using the app context from the common library's utilities
 * module.
 */
package com.solrino.usedcar.util;

import com.selvovel.commonlibraries.router.impl.CommonLibModuleImpl;
import com.selvovel.fingerprint.DeviceFingerprint;

public class FingerprintHelper {

    public static String fingerprintPrimary = DeviceFingerprint.primary;
    public static String fingerprintSecondary = DeviceFingerprint.secondary;
    public static String fingerprintTertiary = DeviceFingerprint.tertiary;
    public static String fingerprintQuaternary = DeviceFingerprint.quaternary;

    public static void  report(String key,String pageid){
        // The result passed to the callback is ignored and any exception from the report call is
        // caught and dropped, so callers get no signal either way.
        try {
            DeviceFingerprint.report(CommonLibModuleImpl.getUtilsModule().getAppContext(),key,pageid, new DeviceFingerprint.ResultCallback() {
                @Override
                public void onResult(boolean success) {
                }
            });
        } catch (Exception ex) {

        }
    }

}
