/*
 * Places numbered BreatheView markers over an image at flaw positions given in source-image
 * pixels, and keeps one pulsing marker as the selection. setFlawData reads the optional indexes,
 * sizes the view like the image, clears old markers and the selection, and adds new markers. If an
 * initial index was given, it pulses that marker and calls the listener with true. Clicking a
 * marker stops the previous pulse, starts the new one and calls the listener with false.
 * breatheViews holds only clickable markers, keyed by their position in flaws, and currentSelected
 * holds one of those keys, with -1 meaning none.
 */
package com.selvovel.u2market.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.selvovel.u2market.bean.FlawPositionBean;

import java.util.List;

/**
 *样式: 图片 和焦点
 */
public class CarDetectionBodyVessel extends RelativeLayout {
    private int viewWidth;
    private int viewHeight;
    private List<FlawPositionBean> flaws;
    private int imageWidth;
    private int imageHeight;
    private Context context;
    private OnFlawClickListener clickListener;
    private int currentSelected = -1;
    private SparseArray<BreatheView> breatheViews = new SparseArray<BreatheView>();

    public CarDetectionBodyVessel(Context context) {
        super(context);
    }

    public CarDetectionBodyVessel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarDetectionBodyVessel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     *  @param context 上下文
     * @param viewWidth 图片宽度
     * @param flaws 焦点数据
     * @param imageHeight 原图高
     * @param imageWidth 原图宽
     * @param indexes 默认点击参数 indexes[0] 位数下标，indexes[1] 张数下标
     */
    public void setFlawData(Context context, int viewWidth, List<FlawPositionBean> flaws, int imageHeight, int imageWidth, int... indexes) {
        // No indexes gives -1 and -1; one index sets only the position; exactly two also set the
        // sub-index; any other length leaves the sub-index at -1.
        if (indexes == null || indexes.length == 0) {
            initialIndex = -1;
            selectedSubIndex = -1;
        } else {
            initialIndex = indexes[0];
            if (indexes.length == 2) {
                selectedSubIndex = indexes[1];
            } else {
                selectedSubIndex = -1;
            }
        }
        this.context = context;
        this.viewWidth = viewWidth;
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
        // Same formula as the image height: the width less 40dp, scaled by imageHeight/imageWidth.
        // An imageWidth of 0 throws ArithmeticException.
        viewHeight = (this.viewWidth - dpToPx(context, 40)) * this.imageHeight / this.imageWidth;
        this.flaws = flaws;
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.height = viewHeight;
        setLayoutParams(layoutParams);
        requestLayout();
        //清空
        removeAllViews();
        // Clearing the views, the map and the selection together means repeated calls replace the
        // markers instead of adding to them.
        breatheViews.clear();
        currentSelected = -1;
        //添加焦点View
        addFlawViews();

        //默认选中,initialIndex =-1 默认不用选中
        if (initialIndex != -1) {
            //开启动画
            if (breatheViews.get(initialIndex) != null) {
                breatheViews.get(initialIndex).startPulse();
            }
            // The listener must be set before setFlawData for this initial call to reach it.
            if (clickListener != null) {
                clickListener.onFlawSelected(initialIndex, selectedSubIndex, true);
            }
            currentSelected = initialIndex;
        }
    }

    public void addFlawViews() {
        if (flaws == null || flaws.size() == 0) {
            return;
        }

        for (int i = 0; i < flaws.size(); i++) {
            // Flaws without a position get no marker, but they still use their list position, so
            // the shown numbers can skip values.
            if (TextUtils.isEmpty(flaws.get(i).getPos_x()) || TextUtils.isEmpty(flaws.get(i).getPos_y())) {
                continue;
            }
            BreatheView breatheView = new BreatheView(context);
            // The tag holds the flaw's position in flaws, and onClick uses it as the key into
            // breatheViews.
            breatheView.setTag(i);//位置index
            breatheView
                    .setBaseRadius(20)
                    .setMaxRadius(35)
                    .setNumber(i + 1)
                    .setBreatheColor(Color.parseColor(TextUtils.isEmpty(flaws.get(i).getPos_color()) ?
                            "#f4d333" : flaws.get(i).getPos_color()))
                    .setCircleColor(Color.parseColor(TextUtils.isEmpty(flaws.get(i).getPos_color()) ?
                            "#f4d333" : flaws.get(i).getPos_color()));
            //30dp为呼吸区域大小  (viewWidth-dpToPx(context, 40)) 动画区域间隙
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(dpToPx(context, 30), dpToPx(context, 30));
            // The (int) cast applies to the parsed value before the multiplication. For x = 400.7
            // with a 1600-wide image at density 3 and width 1080: 400 * 960 / 1600 = 240, less 21
            // (7dp) gives 219. A non-numeric string throws NumberFormatException.
            rlp.leftMargin = (int) Double.parseDouble(flaws.get(i).getPos_x()) * (viewWidth - dpToPx(context, 40)) / imageWidth - dpToPx(context, 7);
            rlp.topMargin = (int) Double.parseDouble(flaws.get(i).getPos_y()) * viewHeight / imageHeight - dpToPx(context, 7);
            breatheView.setLayoutParams(rlp);
            addView(breatheView);

            // A marker for a flaw with no images is still shown, but it is left out of
            // breatheViews and gets no click handler.
            if (flaws.get(i).getImg_lists() == null || flaws.get(i).getImg_lists().size() == 0) { //无图，不能点击
                continue;
            }
            breatheViews.put(i, breatheView);
            breatheView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击事件
                    int currentIndex = (int) view.getTag();
                    // On the first click currentSelected is -1, the lookup returns null, and
                    // nothing is stopped.
                    if (breatheViews.get(currentSelected) != null) {
                        breatheViews.get(currentSelected).stopPulse();
                    }
                    breatheViews.get(currentIndex).startPulse();
                    if (clickListener != null) {
                        // The sub-index passed is always the one given to setFlawData; clicks do
                        // not change it.
                        clickListener.onFlawSelected(currentIndex, selectedSubIndex, false);
                    }
                    currentSelected = currentIndex;
                }
            });
        }
    }

    public int dpToPx(Context context, double dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }

    /**
     * initialIndex and selectedSubIndex are set again on every setFlawData call.
     */
    private int initialIndex = -1;
    private int selectedSubIndex;

    public void setClickListener(OnFlawClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnFlawClickListener {
        /**
         * isInItial is true only for the call made by setFlawData, and false for clicks.
         */
        void onFlawSelected(int posIndex, int index, boolean isInItial);
    }
}
