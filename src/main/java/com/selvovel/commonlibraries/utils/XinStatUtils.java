/*
 * Passes a page and value to the resolved stat module, doing nothing when none can be resolved.
 */
package com.selvovel.commonlibraries.utils;

import com.selvovel.commonlibraries.router.impl.CommonLibModuleImpl;

/**
 * 新的统计框架
 */
public class XinStatUtils {

    public static void onStatEvent(String page, String value){

        if (CommonLibModuleImpl.getStatXinModule() != null) {

            CommonLibModuleImpl.getStatXinModule().onStatEvent(page, value);

        }
    }


}
