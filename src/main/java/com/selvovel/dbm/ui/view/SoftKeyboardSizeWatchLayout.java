/*
 * A RelativeLayout that infers the soft keyboard from the Activity window's visible frame on each
 * global layout while it is attached. It keeps the largest visible bottom seen as a baseline and
 * treats a shrink of more than twice the status bar height as a shown keyboard. Each registered
 * listener is notified whenever that shrink changes. The context must be an Activity, because the
 * layout listener casts it.
 */
package com.selvovel.dbm.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.selvovel.dbm.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘改变大小的布局
 *
 */
public class SoftKeyboardSizeWatchLayout extends android.widget.RelativeLayout {

	/**
	 * Largest visible bottom edge seen, in window coordinates; 0 means nothing has been measured
	 * yet.
	 */
	protected int maxBottom = 0;
	protected boolean keyboardShowing = false;

	private int orientation;
	private List<OnSoftKeyboardChangeListener> listeners; //监听键盘显示的监听器
	private Context context;
	/**
	 * -1 until the first layout pass, which only records a value and fires no callback.
	 */
	private int lastHeightDiff = -1;
	private int heightDiff = -1;
	private boolean initialized = false;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

	public SoftKeyboardSizeWatchLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Threshold in pixels: twice whatever DisplayUtils.getStatusBarHeight returns.
		final int softKeyboardHeight = DisplayUtils.getStatusBarHeight(context) * 2;
		layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect rect = new Rect();
				((Activity)SoftKeyboardSizeWatchLayout.this.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
				int currentOrientation = ((Activity)SoftKeyboardSizeWatchLayout.this.context).getRequestedOrientation();
				int bottom = rect.bottom;
				// The baseline is the largest bottom seen, reset when the requested orientation
				// changes.
				if (maxBottom == 0 || bottom > maxBottom || orientation != currentOrientation) {
					maxBottom = bottom;
					orientation = currentOrientation;
				}
				// Example: a maxBottom of 1920 and a visible bottom of 1100 give 820. With a 72
				// pixel status bar the threshold is 144, so listeners get onKeyboardShown(820);
				// returning to 1920 gives 0 and onKeyboardHidden.
				heightDiff = maxBottom - bottom;
				// Callbacks fire on any change of the difference, so a keyboard that changes
				// height fires onKeyboardShown again with its new height.
				if(lastHeightDiff != -1 && heightDiff != lastHeightDiff){
					if(heightDiff > softKeyboardHeight){
						keyboardShowing = true;
						if(listeners!=null){
							for(OnSoftKeyboardChangeListener listener : listeners){
								listener.onKeyboardShown(heightDiff);
							}
						}
					}else{
						keyboardShowing = false;
						if(listeners!=null){
							for(OnSoftKeyboardChangeListener listener : listeners){
								listener.onKeyboardHidden();
							}
						}
					}
				}
				lastHeightDiff = heightDiff;
			}
		};
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The listener is registered only while attached and removed on detach, so the window is
		// read only while this view is in a hierarchy.
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		super.onDetachedFromWindow();
	}

	
	public interface OnSoftKeyboardChangeListener {
		public void onKeyboardShown(int height);
	
		public void onKeyboardHidden();
	}
	
	/**
	 * Keyboard listener with either pair of names; implement one of each pair.
	 */
	public interface KeyboardListener extends OnSoftKeyboardChangeListener {
		@Override
		default void onKeyboardShown(int height) {
			onSoftPop(height);
		}

		@Override
		default void onKeyboardHidden() {
			onSoftClose();
		}

		default void onSoftPop(int keyboardHeight) {
		}

		default void onSoftClose() {
		}
	}

	/** Makes listener the only keyboard listener. */
	public void setKeyboardListener(KeyboardListener listener) {
		if (listeners != null) {
			listeners.clear();
		}
		addOnSoftKeyboardChangeListener(listener);
	}

	public void addKeyboardListener(KeyboardListener listener) {
		addOnSoftKeyboardChangeListener(listener);
	}

	public void addOnResizeListener(KeyboardListener listener) {
		addOnSoftKeyboardChangeListener(listener);
	}

	/**
	 * Listeners are called in insertion order and the list is created on first use. Adding the
	 * same listener twice makes it run twice.
	 */
	public void addOnSoftKeyboardChangeListener(OnSoftKeyboardChangeListener listener){
		if(listeners==null){
			listeners = new ArrayList<SoftKeyboardSizeWatchLayout.OnSoftKeyboardChangeListener>();
		}
		listeners.add(listener);
	}
}
