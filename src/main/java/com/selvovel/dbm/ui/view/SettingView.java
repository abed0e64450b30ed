/*
 * A settings row that inflates a shared layout into itself and exposes a left icon, left and right
 * texts, a bottom divider and a small dot badge. Only the attribute constructor inflates the
 * layout and applies the SettingView styled attributes through parseAttributes. The one-argument
 * constructor leaves every child reference null, which is why each public setter checks for null
 * and then does nothing. After construction the setters can change the texts, the divider
 * visibility or the dot at any time.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.AppConfig;
import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.DimenUtils;

public class SettingView extends BaseLayout {

	TextView leftDescView; //左边的文字
	TextView rightDescView; //右边的文字
	ViewGroup rootLayout;
	ImageView leftIcon;
	View bottomLine;
	BadgeView pointBadge; //左边文字右上角的圆点
	
	private Context context;
	private ViewGroup contentView;
	
	public SettingView(Context context) {
		super(context);
		this.context = context;
	}
	
	public SettingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		parseAttributes(attrs);
		setPressedDrawable(context.getResources().getColor(R.color.color_f1f1f1));
	}
	
	public void setRightDesc(String rightDesc){
		if(rightDescView!=null){
			rightDescView.setText(rightDesc);
		}
	}
	
	public void setLeftDesc(String leftDesc){
		if(leftDescView!=null){
			leftDescView.setText(leftDesc);
		}
	}
	
	/**
	 * Showing the dot makes leftDescView the badge target and gives the text 15dp of right
	 * padding. Hiding clears the target and sets all padding to zero, so any padding the layout
	 * gave leftDescView is replaced either way.
	 */
	public void setPointVisible(boolean isShown){
		if(pointBadge!=null && leftDescView!=null){
			
			if(isShown){
				pointBadge.setTargetView(leftDescView);
				leftDescView.setPadding(0, 0, DimenUtils.dip2px(context, 15f), 0);
			}else{
				pointBadge.setTargetView(null);
				leftDescView.setPadding(0, 0, 0, 0);
			}
		}
	}
	
	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setBottonLineVisible(int visibility){
		if(bottomLine!=null){
			bottomLine.setVisibility(visibility);
		}
	}
	
	private void parseAttributes(AttributeSet attrs){
		
		// With attachToRoot true this layout becomes the parent, so the returned view is this
		// layout itself and the lookups below search the inflated children.
		contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_common_setting_layout, this, true);
		rootLayout = (ViewGroup) contentView.findViewById(R.id.vgRoot);
		leftIcon = (ImageView) contentView.findViewById(R.id.ivLeftIcon);
		leftDescView = (TextView) contentView.findViewById(R.id.tvDesc);
		rightDescView = (TextView) contentView.findViewById(R.id.tvNext);
		bottomLine = contentView.findViewById(R.id.bottomLine);
		// The badge is sized from AppConfig.density: at density 2 it is 20 by 20 pixels, with text
		// size 6 and a 2 pixel top margin, pinned to the top right and holding a single space as
		// text.
		pointBadge = new BadgeView(context);
		pointBadge.setHideOnNull(true);
		pointBadge.setTextSize(3 * AppConfig.density);
		pointBadge.setWidth((int)(10 * AppConfig.density));
		pointBadge.setHeight((int)(10 * AppConfig.density));
		pointBadge.setText(" ");
		pointBadge.setBadgeMargins(0, (int)(1 * AppConfig.density), 0, 0);
		pointBadge.setBadgeGravity(Gravity.RIGHT | Gravity.TOP);
		
		// The index loop visits only attributes set in XML, so an absent attribute leaves the
		// inflated layout's own value in place. The defaults passed to the getters apply only when
		// a set value cannot be read as that type.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingView);
		int count  = ta.getIndexCount();
		for (int i = 0; i < count; i++) {
			int index = ta.getIndex(i);
			if (index == R.styleable.SettingView_left_icon) {
				// -1 means the value is not a resource reference, and the icon is then hidden.
				int resId = ta.getResourceId(index, -1);
				if(resId == -1){
					leftIcon.setVisibility(View.GONE);
				}else{
					leftIcon.setVisibility(View.VISIBLE);
					leftIcon.setImageResource(resId);
				}
			}else if(index == R.styleable.SettingView_left_icon_visible){
				boolean isVisible = ta.getBoolean(index, true);
				if(isVisible){
					leftIcon.setVisibility(View.VISIBLE);
				}else{
					leftIcon.setVisibility(View.GONE);
				}
			}else if (index == R.styleable.SettingView_set_desc) {
				String desc  = ta.getString(index);
				leftDescView.setText(desc);
			}else if (index == R.styleable.SettingView_set_desc_bold) {
				boolean isBold = ta.getBoolean(index, false);
				if(isBold){
					leftDescView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}else{
					leftDescView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				}
			}else if (index == R.styleable.SettingView_right_desc) {
				String desc  = ta.getString(index);
				rightDescView.setText(desc);
			} else if (index == R.styleable.SettingView_right_desc_color) {
				// The value must be a colour resource reference; anything else falls back to
				// R.color.c1.
				int resId = ta.getResourceId(index, R.color.c1);
				rightDescView.setTextColor(context.getResources().getColor(resId));
			} else if (index == R.styleable.SettingView_bottom_line) {
				boolean isVisible = ta.getBoolean(index, true);
				if(isVisible){
					bottomLine.setVisibility(View.VISIBLE);
				}else{
					bottomLine.setVisibility(View.GONE);
				}
			} else if (index == R.styleable.SettingView_bottom_line_left_margin) {
				// The dimension is read in pixels with 30 pixels as fallback, and the bottom line
				// must carry RelativeLayout.LayoutParams or the cast throws.
				int margin = (int) ta.getDimension(R.styleable.SettingView_bottom_line_left_margin, 30);
				RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
				params.leftMargin = margin;
				bottomLine.setLayoutParams(params);
			} else if(index == R.styleable.SettingView_right_point_visible){
				// Same effect as setPointVisible, but with 18dp of right padding when shown.
				boolean isShown = ta.getBoolean(index, false);
				if(isShown){
					pointBadge.setTargetView(leftDescView);
					leftDescView.setPadding(0, 0, DimenUtils.dip2px(context, 18f), 0);
				}else{
					pointBadge.setTargetView(null);
					leftDescView.setPadding(0, 0, 0, 0);
				}
			} else if (index == R.styleable.SettingView_left_desc_color) {
				int resId = ta.getResourceId(index, R.color.c1);
				leftDescView.setTextColor(context.getResources().getColor(resId));
			}
		}
		// The TypedArray goes back for reuse and must not be read after this.
		ta.recycle();
	}

}
