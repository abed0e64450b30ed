/*
 * Reads an integer-valued resource through one shared TypedValue, locked so concurrent callers
 * don't overwrite each other's result.
 */
package com.selvovel.u2market.filter2;

import android.content.Context;
import android.util.TypedValue;

/**
 * int型数值读取
 */
public class ResourceIntReader {
    private static TypedValue sharedValue = new TypedValue();

    public static int readIntResource(Context context, int resId) {
        synchronized (sharedValue) {
            TypedValue value = ResourceIntReader.sharedValue;
            context.getResources().getValue(resId, value, true);

            // complexToFloat decodes the data as a complex value and the cast truncates, so 12.7
            // becomes 12.
            return (int) TypedValue.complexToFloat(value.data);
        }
    }

}
