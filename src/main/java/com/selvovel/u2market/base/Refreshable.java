/*
 * Single-method contract for anything that can reload its content on request.
 */
package com.selvovel.u2market.base;

public interface Refreshable {
	void refresh();
}
