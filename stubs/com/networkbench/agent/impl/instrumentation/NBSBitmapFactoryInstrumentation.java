// Stand-in for the networkbench (Tingyun) APM agent (not served): BitmapFactory wrappers, plain decoding.
package com.networkbench.agent.impl.instrumentation;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class NBSBitmapFactoryInstrumentation {
    private NBSBitmapFactoryInstrumentation() {
    }

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }

    public static Bitmap decodeFile(String pathName) {
        return BitmapFactory.decodeFile(pathName);
    }
}
