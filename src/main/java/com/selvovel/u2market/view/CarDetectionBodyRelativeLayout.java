/*
 * Sizes itself to an image's aspect ratio and puts one CarCoverMarkView overlay on it for each
 * qualifying part. setData stores its inputs, computes the height as the width less 40dp scaled by
 * imageHeight/imageWidth, and writes that height into the existing layout params. It then calls
 * addPartViews, which passes the same sizes, ratio, image count and colors to each overlay it
 * adds. Only Gujia_lists entries whose getPrecision() is 1 get an overlay.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selvovel.u2market.bean.Gujia_lists;
import com.selvovel.u2market.bean.Maintenance_report_color;

import java.util.List;

public class CarDetectionBodyRelativeLayout extends RelativeLayout {
    private int viewWidth;
    private int viewHeight;
    private List<Gujia_lists> gujiaLists;
    private int ratioNumerator;
    private int ratioDenominator;
    private int imageCount;
    private Context context;
    private List<Maintenance_report_color> colorList;

    public CarDetectionBodyRelativeLayout(Context context) {
        super(context);
    }

    public CarDetectionBodyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarDetectionBodyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param context     上下文
     * @param viewWidth   图片宽度
     * @param part_lists  车损数据
     * @param imageHeight 原图高度
     * @param imageWidth  原图宽度
     * @param colorList 颜色列表
     */
    public void setData(Context context, int viewWidth, List<Gujia_lists> part_lists, int imageHeight, int imageWidth, int imageCount, List<Maintenance_report_color> colorList) {
        this.context = context;
        this.viewWidth = viewWidth;
        this.ratioNumerator = imageHeight;
        this.ratioDenominator = imageWidth;
        this.imageCount = imageCount;
        // The multiplication is done before the integer division. At density 3 with width 1080,
        // 40dp is 120, so an 800×600 image gives 960 * 600 / 800 = 720. An imageWidth of 0 throws
        // ArithmeticException.
        viewHeight = (this.viewWidth - dpToPx(this.context, 40)) * this.ratioNumerator / this.ratioDenominator;
        this.gujiaLists = part_lists;
        this.colorList = colorList;
        // The cast needs layout params that are already RelativeLayout.LayoutParams, so the view
        // must be inside a RelativeLayout before this is called.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.height = viewHeight;
        setLayoutParams(layoutParams);
        requestLayout();
        // Views added by earlier calls are not removed here, so calling setData again adds a
        // second set of overlays.
        addPartViews();
    }

    /**
     * 添加部位层
     */
    public void addPartViews(){
        // A null or empty list adds nothing.
        if(gujiaLists == null || gujiaLists.size() == 0){
            return;
        }

        for(Gujia_lists gujiaList : gujiaLists){
            if(gujiaList.getPrecision() == 1) {
                CarCoverMarkView carCoverMarkView = new CarCoverMarkView(context);
                carCoverMarkView.bind(context, gujiaList.getPart_key(), gujiaList.getDamage_status(), viewWidth, viewHeight, ratioNumerator, ratioDenominator, imageCount, colorList);
                this.addView(carCoverMarkView);
            }
        }
    }

    /**
     * Adds 0.5 before truncating, so the result is rounded to the nearest pixel; at density 3,
     * 40dp gives 120.
     */
    public int dpToPx(Context context, double dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }

}
