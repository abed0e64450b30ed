/*
 * Sizes an image view to follow the aspect ratio of a stored video size, treating a 90 or 270
 * degree rotation as swapped width and height constraints. setVideoSize and setRotation ask for a
 * new layout only when the value really changes, and onMeasure then fits that ratio into whatever
 * the parent allows.
 */
package com.selvovel.cblplayer.view;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ResizeImageView extends ImageView {
	/**
	 * Starts at (0, 0); while either side is zero, onMeasure keeps the plain getDefaultSize result
	 * and ignores the aspect ratio.
	 */
	protected Point videoSize;

	public ResizeImageView(Context context) {
		super(context);
		initVideoSize();
	}

	public ResizeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initVideoSize();
	}

	protected void initVideoSize() {
		videoSize = new Point(0, 0);
	}

	/**
	 * A null point is ignored. Point.equals compares x and y, so passing an equal size does not
	 * trigger a relayout, and the caller's Point object is stored as it is.
	 */
	public void setVideoSize(Point point) {
		if (point == null)
			return;

		if (!videoSize.equals(point)) {
			videoSize = point;
			requestLayout();
		}
	}

	@Override
	public void setRotation(float rotation) {
		if (rotation != getRotation()) {
			super.setRotation(rotation);

			requestLayout();
		}
	}

	/*
	宽高计算
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The cast truncates, and only exactly 90 or 270 swap the specs, so values such as -90 or
		// 450 are measured unrotated.
		int rotation = (int) getRotation();
		if (rotation == 90 || rotation == 270) {
			int temp = widthMeasureSpec;
			widthMeasureSpec = heightMeasureSpec;
			heightMeasureSpec = temp;
		}

		int videoWidth = videoSize.x;
		int videoHeight = videoSize.y;

		int width = getDefaultSize(videoWidth, widthMeasureSpec);
		int height = getDefaultSize(videoHeight, heightMeasureSpec);
		if (videoWidth > 0 && videoHeight > 0) {
			int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
			int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
			int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
			int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

			// adjust size based on aspect ratio
			if (widthSpecMode == MeasureSpec.EXACTLY
					&& heightSpecMode == MeasureSpec.EXACTLY) {
				width = widthSpecSize;
				height = heightSpecSize;
				// Cross-multiplying compares the two ratios without division. Example: an exact
				// 1000x1000 box with a 1920x1080 video gives 1920000 > 1080000, so height becomes
				// 1000*1080/1920 = 562 and width stays 1000.
				if (videoWidth * height < width * videoHeight) {
					width = height * videoWidth / videoHeight;
				} else if (videoWidth * height > width * videoHeight) {
					height = width * videoHeight / videoWidth;
				}
			} else if (widthSpecMode == MeasureSpec.EXACTLY) {
				// only the width is fixed, adjust the height to match aspect
				// ratio if possible
				width = widthSpecSize;
				// Integer division truncates; when the height spec is UNSPECIFIED the derived
				// height is kept even if it is large.
				height = width * videoHeight / videoWidth;
				if (heightSpecMode == MeasureSpec.AT_MOST
						&& height > heightSpecSize) {
					// cap the height and keep the aspect ratio
					height = heightSpecSize;
					width = height * videoWidth / videoHeight;
				}
			} else if (heightSpecMode == MeasureSpec.EXACTLY) {
				// only the height is fixed, adjust the width to match aspect
				// ratio if possible
				height = heightSpecSize;
				width = height * videoWidth / videoHeight;
				if (widthSpecMode == MeasureSpec.AT_MOST
						&& width > widthSpecSize) {
					// cap the width and keep the aspect ratio
					width = widthSpecSize;
					height = width * videoHeight / videoWidth;
				}
			} else {
				// either one limit (or none)
				width = videoWidth;
				height = videoHeight;
				if (heightSpecMode == MeasureSpec.AT_MOST
						&& height > heightSpecSize) {
					height = heightSpecSize;
					width = height * videoWidth / videoHeight;
				}
				if (widthSpecMode == MeasureSpec.AT_MOST
						&& width > widthSpecSize) {
					width = widthSpecSize;
					height = width * videoHeight / videoWidth;
				}
			}
		}

		setMeasuredDimension(width, height);
	}
}
