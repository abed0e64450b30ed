/*
 * A single-method listener that receives a LocalCacheBean; two IU2AppModule getters return one.
 */
package com.selvovel.modules.u2market;

import com.selvovel.modules.bean.LocalCacheBean;

public interface LocalCacheCallback {

    void onLoaded(LocalCacheBean bean);
}
