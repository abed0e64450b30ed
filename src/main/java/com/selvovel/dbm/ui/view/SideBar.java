/*
 * A vertical letter index that draws each string of the letters array centred in equal slots and
 * maps a touch's y position back to a slot. While a finger moves onto a new letter, it calls the
 * listener, writes the letter into the optional textView and into the first TextView inside the
 * optional rlView, and shows them. Lifting or cancelling the touch hides both and resets the
 * selection. For wrap-content sizes, measuring uses cellHeight, which is derived from the text
 * size.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selvovel.AppConfig;

/**
 * 字母选择
 */
public class SideBar extends View {

	private OnTouchingLetterChangedListener listener;
	private final Paint paint = new Paint();

	/**
	 * Default index of # followed by A to Z, 27 entries in all, replaced as a whole by setLetter.
	 */
	private String[] letters = new String[]{"#","A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};//默认
	
	/**
	 * Preferred size of one slot in pixels, set together with the text size; only measuring uses
	 * it, not drawing.
	 */
	private int cellHeight;
	
	private TextView textView;
	private View rlView;
	
	/**
	 * -1 means no letter is held; the touch handler compares against it so the listener fires only
	 * when the letter changes.
	 */
	private int selectedIndex = -1;

	public SideBar(Context context) {
		super(context);
		initPaint();
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	/**
	 * A letter box shown while a letter is touched; its first TextView shows the letter.
	 */
	public void setRlView(View rlView) {
		this.rlView = rlView;
	}

	/**
	 * Depth-first and pre-order: returns the view itself if it is a TextView, otherwise the first
	 * TextView among its descendants in child order, or null.
	 */
	private static TextView findTextView(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = findTextView(group.getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * 设置显示当前选中字母的提示
	 * @param mTextDialog
	 */
	public void setTextView(TextView mTextDialog) {
		this.textView = mTextDialog;
	}
	
	/**
	 * 动态设置所有title
	 * @param letters
	 */
	public void setLetter(String[] letters){
		this.letters = letters;
		// A new length changes the wrap-content height, so layout is requested again.
		requestLayout();
	}
	
	private void initPaint(){
		// At density 2 this gives a 20 pixel text size and a cellHeight of 36.
		setTextSize((int)(10 * AppConfig.density));
		paint.setTypeface(Typeface.DEFAULT);
		paint.setAntiAlias(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		int width;
		int height;

		if (widthMode == MeasureSpec.EXACTLY) {
			width = widthSize;
		} else if (widthMode == MeasureSpec.AT_MOST) {
			// Wrap-content width is one cellHeight, capped by the parent's limit.
			width = cellHeight;
			if (width > widthSize) {
				width = widthSize;
			}
		} else {
			width = getSuggestedMinimumWidth();
		}

		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else if (heightMode == MeasureSpec.AT_MOST) {
			if (letters == null || letters.length == 0) {
				height = 0;
			} else {
				// Example: 27 letters at a cellHeight of 36 ask for 972 pixels, clamped to
				// heightSize if that is smaller.
				height = letters.length * cellHeight;
				if (height > heightSize) {
					height = heightSize;
				}
			}
		} else {
			height = getSuggestedMinimumHeight();
		}

		setMeasuredDimension(width, height);
	}

	public void setTextSize(int size) {
		paint.setTextSize(size);
		paint.setTextAlign(Paint.Align.CENTER);
		cellHeight = (int) (size * 1.8f);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		int height = getHeight();
		int width = getWidth();
		// Drawing splits the height into length+1 slots and puts each baseline 1.2 slots below its
		// slot's top. With height 560 and 27 letters a slot is 20 pixels and letter i sits at y =
		// 20i + 24; integer division drops any remainder.
		int singleHeight = height/(letters.length + 1);
		float offsetY = singleHeight * 1.2f;
		for(int i=0; i<letters.length; i++){
			paint.setColor(Color.parseColor("#1e1e1e"));
			// The paint is centre aligned, so this x is the middle of each letter.
			float xPos = width/2;
			float yPos = singleHeight * i + offsetY;
			canvas.drawText(letters[i], xPos, yPos, paint);
		}
		
	}
	

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
        final float y = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Touch uses the length+1 slots of drawing, each moved down 0.2 slots so that it ends at
        // its letter's baseline. Out-of-range values are filtered below.
        final int newSelectedIndex = (int) (y / (getHeight() / (letters.length + 1)) - 0.2f);

        switch (action) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
        	selectedIndex = -1; // reset
        	invalidate();
            if (textView != null) {
            	textView.setVisibility(INVISIBLE);
            }
            if (rlView != null) {
            	rlView.setVisibility(INVISIBLE);
            }
        	break;
        default:
			// Continuing the 560 pixel example, y = 30 gives 30/20 - 0.2 = 1.3, truncated to 1, so
			// A is picked. Truncation toward zero also maps every y below 24 to index 0.
			if (oldSelectedIndex != newSelectedIndex && newSelectedIndex >= 0 && newSelectedIndex < letters.length) {
				if (listener != null) {
					listener.onTouchingLetterChanged(letters[newSelectedIndex]);
				}
				if (textView != null) {
					textView.setText(letters[newSelectedIndex]);
					textView.setVisibility(VISIBLE);
				}
				if (rlView != null) {
					TextView letterView = findTextView(rlView);
					if (letterView != null) {
						letterView.setText(letters[newSelectedIndex]);
					}
					rlView.setVisibility(VISIBLE);
				}
				selectedIndex = newSelectedIndex;
				invalidate();
			}
			break;
        }
        
        // Every touch event is consumed here, and since super is not called, this view's own
        // onTouchEvent never runs.
        return true;
	}

	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	/**
	 * 侧边按钮被触摸到响应
	 */
	public interface OnTouchingLetterChangedListener {
		/**
		 * The view calls only this method, and by default it forwards to onLetterChanged.
		 */
		default void onTouchingLetterChanged(String s) {
			onLetterChanged(s);
		}

		/** Same callback under its other name; implement one of the two. */
		default void onLetterChanged(String s) {
		}
	}

	/**
	 * Adds nothing, so it is accepted wherever OnTouchingLetterChangedListener is.
	 */
	public interface OnLetterChangedListener extends OnTouchingLetterChangedListener {
	}
}
