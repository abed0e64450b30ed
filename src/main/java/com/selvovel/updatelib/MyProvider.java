/*
 * Empty FileProvider subclass, so it behaves as the support library FileProvider.
 */
package com.selvovel.updatelib;

import android.support.v4.content.FileProvider;

public class MyProvider extends FileProvider {

}
