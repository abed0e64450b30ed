/*
 * An interface with no members; extending CacheValue lets it be passed as a CacheValue.
 */
package com.selvovel.modules.u2market;

import com.selvovel.d.cache.CacheValue;

public interface IUsedvehicleDetail extends CacheValue{
}
