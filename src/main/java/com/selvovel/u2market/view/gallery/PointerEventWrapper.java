/*
 * Reads the coordinates of any pointer in a multi-touch event by index, delegating to the wrapped
 * MotionEvent's indexed getX and getY.
 */
package com.selvovel.u2market.view.gallery;

import android.view.MotionEvent;

public class PointerEventWrapper extends MotionEventWrapper {

	protected PointerEventWrapper(MotionEvent event) {
		super(event);
	}

	@Override
	public float getPointerX(int pointerIndex) {
		return event.getX(pointerIndex);
	}

	@Override
	public float getPointerY(int pointerIndex) {
		return event.getY(pointerIndex);
	}
}
