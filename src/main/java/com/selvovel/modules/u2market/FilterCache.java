/*
 * A store of FilteUIBean filters keyed by string, returned by IU2AppModule.getFilterCache.
 */
package com.selvovel.modules.u2market;

import com.selvovel.commonmodules.brand.bean.FilteUIBean;

public interface FilterCache {

    void saveFilter(String key, FilteUIBean filteUIBean);

    boolean hasFilter(String key);

}
