/*
 * Reads a dimension resource's raw value into one shared TypedValue, locked for each call, and
 * returns the number without unit scaling, truncated to int, so 12dp gives 12.
 */
package com.solrino.usedcar.util;

import android.content.Context;
import android.util.TypedValue;

public class DimensionUtil {
    private static TypedValue typedValue = new TypedValue();

    public static int resolveDimension(Context context, int id) {
        TypedValue outValue = typedValue ;
        synchronized(outValue) {
            context.getResources().getValue(id, outValue, true);
            return (int)(TypedValue.complexToFloat(outValue.data));
        }
    }
}
