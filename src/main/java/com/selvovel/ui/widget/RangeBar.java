/*
 * Draws a horizontal track with two draggable thumbs that mark a lower and an upper value between
 * 0 and maxValue, with optional evenly spaced labels below. Values map linearly onto the pixel
 * span between left and right, which onDraw and onTouchEvent each compute the same way from
 * padding, thumb half widths and half the widths of the outer labels. onTouchEvent tracks the held
 * thumbs in a bit mask (1 left, 2 right, 3 both) and moves them while keeping them apart by
 * stepValue. It reports through OnRangeChangedListener on each move and when the touch ends.
 * Reported values, and the stored ones once a touch ends, are rounded to multiples of minStep.
 */
package com.selvovel.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.selvovel.res.R;

import java.math.BigDecimal;

/**
 * Widget that lets users select a minimum and maximum value on a given
 * numerical range. The reported values are rounded to steps of minStep.
 */
public class RangeBar extends View {

	/**
	 * A callback that notifies clients when the RangeBar has changed.
	 */
	public interface OnRangeChangedListener {
		/**
		 * Called while a thumb is dragged and once more when the touch ends.
		 * 
		 * @param rangeBar
		 *            The changed view.
		 * @param leftValue
		 *            The current minimum value.
		 * @param rightValue
		 *            The current maximum value.
		 * @param byTouch
		 *            true when the touch has ended.
		 */
		void onRangeChanged(View rangeBar, double leftValue, double rightValue, boolean byTouch);
	}

	/**
	 * Pressed state applied to a thumb drawable while it is held; EMPTY_STATE_SET resets it.
	 */
	private static final int[] PRESSED_STATE_SET = { android.R.attr.state_pressed };

	private static final int[] EMPTY_STATE_SET = {};


	// Starting values.
	private double leftValue = 0f, rightValue;
	/**
	 * Upper end of the scale and divisor of every value-to-pixel mapping, so it must not be zero.
	 */
	private double maxValue;
	private int lineHeight;

	private String[] labels;
	private int textPadding;

	// 0 none, 1 left thumb, 2 right thumb, 3 both
	private int touchedThumb;

	// Colors.
	private int defaultColor;
	private int checkColor;

	private int textColor;

	private Drawable leftThumb, rightThumb;
	private OnRangeChangedListener rangeListener;
	/**
	 * Smallest gap kept between the two values while dragging; unrelated to minStep, which only
	 * controls rounding.
	 */
	private double stepValue = 0.1;
	/**
	 * Rounding unit for reported values; its BigDecimal scale also fixes how many decimals are
	 * kept.
	 */
	private BigDecimal minStep = BigDecimal.valueOf(0.1); // 最小步成

	private RectF thumbRect = new RectF();

	private Paint paint;

	public RangeBar(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		lineHeight = getResources().getDimensionPixelOffset(R.dimen.rangebar_lineheight);
		checkColor = getResources().getColor(R.color.rangebar_check);
		defaultColor = getResources().getColor(R.color.rangebar_default);
		textColor = getResources().getColor(R.color.rangebar_text);
		int textSize = context.getResources().getDimensionPixelSize(R.dimen.rangebar_text);
		textPadding = context.getResources().getDimensionPixelSize(R.dimen.rangebar_textpadd);

		maxValue = 100;
		rightValue = 100;

		paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);

		// Each thumb has its own Drawable instance, so the pressed state is kept per thumb.
		leftThumb = ContextCompat.getDrawable(context, R.drawable.rangebar_dot);
		rightThumb = ContextCompat.getDrawable(context, R.drawable.rangebar_dot);
	}

	/**
	 * @param checkColor
	 *            color of the selected range
	 * @param default_Color
	 *            color of the whole line
	 * @return this
	 */
	public RangeBar setColors(int checkColor, int default_Color) {
		this.checkColor = checkColor;
		this.defaultColor = default_Color;
		invalidate();
		return this;
	}

	/**
	 * @param labels
	 *            the labels to set
	 */
	public RangeBar setLabels(String[] labels) {
		this.labels = labels;
		// Labels change the measured height, so a layout pass is needed rather than just a redraw.
		requestLayout();
		return this;
	}

	/**
	 * @param value
	 *            the maximum value
	 * @return this
	 */
	public RangeBar setMaxValue(double value) {
		this.maxValue = value;
		invalidate();
		return this;
	}

	/**
	 * @return this
	 */
	public RangeBar setRange(double left, double right) {
		// Stored as given, with no clamping or rounding; only dragging clamps to 0..maxValue.
		this.leftValue = left;
		this.rightValue = right;
		invalidate();
		return this;
	}

	/**
	 * @return this
	 */
	public RangeBar setStep(double value) {
		// No redraw is needed since this only affects later drags.
		this.stepValue = value;
		return this;
	}

	public BigDecimal getMinStep() {
		return minStep;
	}

	public RangeBar setMinStep(BigDecimal minStep) {
		this.minStep = minStep;
		return this;
	}

	/**
	 * @return the leftValue
	 */
	public double getLeftValue() {
		// Example with minStep 0.1: leftValue 0.26 rounds to 3 steps, which is 0.30000000000000004
		// as a double, and setScale(1, HALF_UP) trims it to 0.3.
		BigDecimal round = BigDecimal.valueOf(roundToStep(leftValue, minStep.doubleValue()));
		return round.setScale(minStep.scale(), BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * @return the rightValue
	 */
	public double getRightValue() {
		BigDecimal round = BigDecimal.valueOf(roundToStep(rightValue, minStep.doubleValue()));
		return round.setScale(minStep.scale(), BigDecimal.ROUND_HALF_UP).doubleValue();

	}

	public void setTextPadding(int textPadding) {
		this.textPadding = textPadding;
	}

	/**
	 * @return this
	 */
	public RangeBar setOnRangeChangedListener(OnRangeChangedListener rangeListener) {
		this.rangeListener = rangeListener;
		return this;
	}

	/*
	 * (non-Jsdoc)
	 * 
	 * @see android.view.View#onMeasure(int, int)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An exact height is used as is. Otherwise the height is the taller of the two thumbs and
		// the line, plus vertical padding, plus one text line and textPadding when labels are set.
		// Width always follows the spec size.
		int mode = MeasureSpec.getMode(heightMeasureSpec);
		if (mode == MeasureSpec.EXACTLY) {
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		} else {
			int thumbHeight = (Math.max(leftThumb.getMinimumHeight(), rightThumb.getMinimumHeight()));
			thumbHeight = Math.max(thumbHeight, lineHeight);
			thumbHeight = thumbHeight + getPaddingTop() + getPaddingBottom();
			if (labels != null && labels.length != 0) {
				Paint.FontMetrics fm = paint.getFontMetrics();
				thumbHeight += (fm.bottom - fm.top + textPadding);
			}
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), thumbHeight);
		}

	}

	@Override
	protected void onDraw(Canvas canvas) {
		float xPos;

		int top = getPaddingTop();
		int width = getWidth();
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();
		int thumbHalfWidth = leftThumb.getMinimumWidth() / 2;
		int rightThumbHalfWidth = rightThumb.getMinimumWidth() / 2;
		int thumbHalfHeight = leftThumb.getMinimumHeight() / 2;
		int rightThumbHalfHeight = rightThumb.getMinimumHeight() / 2;
		int thumbHeight = (Math.max(leftThumb.getMinimumHeight(), rightThumb.getMinimumHeight()));
		thumbHeight = Math.max(thumbHeight, lineHeight);
		// space kept free at both ends for the thumbs and the outer labels
		int leftOffset;
		int rightOffset;

		// Each end is inset by the larger of the thumb half width and half the outer label width,
		// so the first and last labels, centred on the ends, stay inside the view.
		if (labels != null && labels.length != 0) {

			final int ticksCount = labels.length;
			String leftLabel = labels[0];
			String rightLabel = labels[ticksCount - 1];
			float leftLabelWidth = leftLabel == null ? 0 : paint.measureText(leftLabel) / 2f;
			float rightLabelWidth = rightLabel == null ? 0 : paint.measureText(rightLabel) / 2f;
			leftOffset = Math.max(thumbHalfWidth, (int) leftLabelWidth);
			rightOffset = Math.max(rightThumbHalfWidth, (int) rightLabelWidth);
			float startXPos = paddingLeft + leftOffset;
			// Labels are spread evenly from startXPos to the right end; a single label gets
			// separation 0 and sits at the left end.
			float separation = ticksCount > 1 ? (width - paddingRight - rightOffset - startXPos) / (ticksCount - 1) : 0;

			paint.setColor(textColor);
			// fm.top is negative, so subtracting it places the top of the text textPadding below
			// the thumb row.
			float yPos = top + thumbHeight + textPadding - paint.getFontMetrics().top;
			for (int i = 0; i < ticksCount; i++) {
				String label = TextUtils.isEmpty(labels[i]) ? "" : labels[i];
				xPos = (i * separation) + startXPos;
				canvas.drawText(label, xPos, yPos, paint);
			}
		} else {
			rightOffset = rightThumbHalfWidth;
			leftOffset = thumbHalfWidth;
		}
		int left = leftOffset + paddingLeft;
		int right = width - rightOffset - paddingRight;
		// Linear value-to-pixel mapping. Example: width 300, no padding and end insets of 15 give
		// left 15 and right 285; leftValue 25 with maxValue 100 lands at 25 * 270 / 100 + 15 = 82.
		int rightValueX = (int) (rightValue * (right - left) / maxValue + left);
		int leftValueX = (int) (leftValue * (right - left) / maxValue + left);

		// The line and both thumbs are centred vertically on the middle of the thumb row.
		int midHeight = top + thumbHeight / 2;
		int lineTop = midHeight - lineHeight / 2;
		int lineBottom = lineTop + lineHeight;
		paint.setColor(defaultColor);
		thumbRect.set(left, lineTop, right, lineBottom);
		// The full track is drawn in defaultColor first, then the selected span over it in
		// checkColor, then the thumbs on top.
		canvas.drawRoundRect(thumbRect, lineHeight / 2, lineHeight / 2, paint);

		paint.setColor(checkColor);
		thumbRect.set(leftValueX, lineTop, rightValueX, lineBottom);
		canvas.drawRoundRect(thumbRect, lineHeight / 2, lineHeight / 2, paint);

		leftThumb.setBounds(leftValueX - thumbHalfWidth, midHeight - thumbHalfHeight, leftValueX + thumbHalfWidth,
				midHeight + thumbHalfHeight);
		leftThumb.draw(canvas);

		rightThumb.setBounds(rightValueX - rightThumbHalfWidth, midHeight - rightThumbHalfHeight, rightValueX
				+ rightThumbHalfWidth, midHeight + rightThumbHalfHeight);
		rightThumb.draw(canvas);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Errors anywhere in the gesture handling are swallowed, and true is always returned so
		// the view keeps receiving the rest of the gesture.
		try {
			float x = event.getX();
			int paddingLeft = getPaddingLeft();
			int paddingRight = getPaddingRight();
			int width = getWidth();

			int thumbHalfWidth = leftThumb.getMinimumWidth() / 2;
			int rightThumbHalfWidth = rightThumb.getMinimumWidth() / 2;

			// Repeats the inset logic of onDraw so touch positions map to the same values as the
			// drawn thumbs.
			if (labels != null && labels.length != 0) {
				String leftLabel = labels[0];
				String rightLabel = labels[labels.length - 1];
				float leftLabelWidth = leftLabel == null ? 0 : paint.measureText(leftLabel) / 2f;
				float rightLabelWidth = rightLabel == null ? 0 : paint.measureText(rightLabel) / 2f;
				thumbHalfWidth = Math.max(thumbHalfWidth, (int) leftLabelWidth);
				rightThumbHalfWidth = Math.max(rightThumbHalfWidth, (int) rightLabelWidth);
			}

			int startXPos = paddingLeft + thumbHalfWidth;
			int left = startXPos;
			int right = width - rightThumbHalfWidth - paddingRight;
			int rightValueX = (int) (rightValue * (right - left) / maxValue + left);
			int leftValueX = (int) (leftValue * (right - left) / maxValue + left);

			Log.i("dasfasadf", event.getAction() + "  ");
			// On lift or cancel, the listener gets the rounded values with byTouch true. The
			// pressed states are then cleared and the stored values snapped to minStep, so the
			// thumbs jump to their rounded positions.
			if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP
					|| (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL) {
				minStep.doubleValue();
				notifyRangeChanged(true);
				rightThumb.setState(EMPTY_STATE_SET);
				leftThumb.setState(EMPTY_STATE_SET);
				touchedThumb = 0;
				this.leftValue = getLeftValue();
				this.rightValue = getRightValue();
				invalidate();
				// Gives touch interception back to the parent, which ACTION_DOWN took away when a
				// thumb was hit.
				getParent().requestDisallowInterceptTouchEvent(false);
			} else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {

				// A second finger adds its thumb to the mask, so holding both thumbs gives 3; only
				// pointer index 1 is tested.
				touchedThumb |= pickThumb(event.getX(1), left, right);
			} else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
				// The mask is rebuilt from the finger that stays down, the one whose index differs
				// from the lifting one. The released thumb is snapped to minStep: if only the left
				// one is still held, the right value is rounded, and the reverse.
				touchedThumb = pickThumb(event.getX(event.getActionIndex() == 0 ? 1 : 0), left, right);
				if (touchedThumb == 1) {
					this.rightValue = getRightValue();
				} else if (touchedThumb == 2) {
					this.leftValue = getLeftValue();
				}

			} else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {

				// Pointer 0's x is mapped back to a value and clamped to 0..maxValue.
				double d1_x = (x - left) * maxValue / (right - left);
				d1_x = Math.min(Math.max(d1_x, 0), maxValue);

				if (touchedThumb == 1) {
					// Example with stepValue 10 and rightValue 50: dragging the left thumb to 45
					// leaves a gap of only 5, so the right value is pushed to 55 and the left set
					// to 45. If rightValue is already maxValue, the pair is pinned at maxValue -
					// 10 and maxValue instead.
					if (rightValue - d1_x > stepValue) {
						leftValue = d1_x;
					} else if (rightValue >= maxValue) {
						rightValue = maxValue;
						leftValue = maxValue - stepValue;
					} else {
						rightValue = Math.min(d1_x + stepValue, maxValue);
						leftValue = rightValue - stepValue;
					}
				} else if (touchedThumb == 2) {
					// The right thumb mirrors this: it pushes the left value down, or pins the
					// pair at 0 and stepValue when the left value is already 0.
					if (d1_x - leftValue > stepValue) {
						rightValue = d1_x;
					} else if (leftValue <= 0) {
						leftValue = 0;
						rightValue = stepValue;
					} else {
						leftValue = Math.max(d1_x - stepValue, 0);
						rightValue = leftValue + stepValue;
					}
				} else if (touchedThumb == 3) {
					// With two fingers, the smaller position becomes the left value; nothing moves
					// while the fingers are within stepValue of each other.
					double dright_x = (event.getX(1) - left) * maxValue / (right - left);
					dright_x = Math.min(Math.max(dright_x, 0), maxValue);

					if (d1_x > dright_x) {
						if (Math.abs(dright_x - d1_x) > stepValue) {
							rightValue = d1_x;
							leftValue = dright_x;
						}
					} else {
						if (Math.abs(dright_x - d1_x) > stepValue) {
							leftValue = d1_x;
							rightValue = dright_x;
						}
					}

				}
				minStep.doubleValue();
				notifyRangeChanged(false);
				invalidate();
			} else if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
				// A down outside both thumbs leaves the mask at 0, so later moves change no value.
				touchedThumb = pickThumb(x, left, right);
				if (touchedThumb != 0) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}
		} catch (Throwable e) {
			// errors while handling a touch are ignored
		}

		return true;
	}

	/**
	 * @param byTouch
	 *            true when the touch has ended
	 */
	private void notifyRangeChanged(boolean byTouch) {
		if (rangeListener != null) {
			rangeListener.onRangeChanged(this, getLeftValue(), getRightValue(), byTouch);
		}

	}

	/**
	 * Adding half a step before truncating rounds halves up for non-negative values. Example: 0.26
	 * with step 0.1 gives 3.1, which truncates to 3 steps.
	 */
	private double roundToStep(double value, double step) {
		// round to nearest step
		double stepsFromMin = (((step / 2) + value) / step);
		return ((int) stepsFromMin) * step;
	}

	/**
	 * Hit test: x must lie strictly within a thumb's intrinsic half width of its centre. The left
	 * thumb is checked first, so it wins when the thumbs overlap. A hit puts that drawable in the
	 * pressed state; a miss returns 0 and changes nothing.
	 */
	private int pickThumb(float x, int left, int right) {
		int thumbHalfWidth = leftThumb.getMinimumWidth() / 2;
		int rightThumbHalfWidth = rightThumb.getMinimumWidth() / 2;
		int rightValueX = (int) ((right - left) * rightValue / maxValue) + left;
		int leftValueX = (int) ((right - left) * leftValue / maxValue) + left;

		int touch = 0;
		if ((leftValueX - thumbHalfWidth < x) && (x < (leftValueX + thumbHalfWidth))) {
			leftThumb.setState(PRESSED_STATE_SET);
			touch = 1;
		} else if ((rightValueX - rightThumbHalfWidth < x) && (x < (rightValueX + rightThumbHalfWidth))) {
			rightThumb.setState(PRESSED_STATE_SET);
			touch = 2;
		}
		return touch;
	}

}
