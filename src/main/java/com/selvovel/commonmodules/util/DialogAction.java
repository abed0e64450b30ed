/*
 * Declares an empty interface with no methods to implement.
 */
package com.selvovel.commonmodules.util;

public interface DialogAction {
}
