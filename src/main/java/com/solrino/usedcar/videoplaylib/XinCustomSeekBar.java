/*
 * Wraps an inflated XinSeekBar and lays clickable circle markers over it, one per PointDataBean.
 * The host sets the point list and a PointClickListener before layout; when the inner seek bar
 * grows wider it calls onSizeReady, which on its first call places a circle at each point's
 * fraction of the listener's duration and stores the circle's screen x in the bean. Later calls
 * only make the existing circles visible again, so positions are not recomputed.
 */
package com.solrino.usedcar.videoplaylib;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class XinCustomSeekBar extends RelativeLayout implements XinSeekBar.LayoutCallback {
    public XinSeekBar seekBar;
    private Context context;
    private RelativeLayout pointContainer;
    private View rootView;
    private List<PointDataBean> pointDataList;
    private List<ImageView> circleViews;
    private boolean dirty = false;
    private PointClickListener pointClickListener;

    public XinCustomSeekBar(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public XinCustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public XinCustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    @TargetApi(21)
    public XinCustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView(context);
    }


    /**
     * With attachToRoot true the inflater returns this layout itself as rootView; registering the
     * size callback here means every constructor wires it.
     */
    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R2.LayoutIds.xin_custom_seekbar, this, true);
        seekBar = (XinSeekBar) rootView.findViewById(R2.ViewIds.xin_seek_bar);
        pointContainer = (RelativeLayout) rootView.findViewById(R2.ViewIds.rl_add_point);
        circleViews = new ArrayList<>();
        seekBar.setSetUpPointCallBack(this);
    }

    /**
     * Stores the list reference only; it must be non-null by the time onSizeReady first runs.
     */
    public void setUpPoint(List<PointDataBean> dataList) {
        pointDataList = dataList;
    }

    public void setCircleVisibility(int visibility) {
        for (int i = 0; i < circleViews.size(); i++) {
            circleViews.get(i).setVisibility(visibility);
        }
    }

    /**
     * Must be set before the first onSizeReady, because it supplies the duration as well as
     * receiving clicks.
     */
    public void setToastCallBack(PointClickListener listener) {
        pointClickListener = listener;
    }

    @Override
    public void onSizeReady(int totalWidth,int paddingLeft,int paddintRight) {
        // Circles are built once; later calls only reveal them, so their margins keep the width
        // from the first call.
        if( circleViews.size()>0)
        {
            //直接显示
            Log.d("jie", "circle size is big 0");
            setCircleVisibility(View.VISIBLE);
        }else
        {
            int[] location = new int[2];
            // The container's screen x is added to each bean's x so that x is in screen
            // coordinates.
            pointContainer.getLocationOnScreen(location);
            Log.d("jie", "dataList size is " + pointDataList.size());
            for (int i = 0; i < pointDataList.size(); i++) {
                final PointDataBean bean = pointDataList.get(i);
                // Fraction of the duration rounded to four places, e.g. 30000 of 120000 gives
                // 0.25, and a 1000px bar with 20px padding on each side gives an offset of 0.25 *
                // 960 = 240. A zero duration yields an infinite or NaN float, which the BigDecimal
                // constructor rejects with NumberFormatException.
                float percentage = (float) bean.getMillTime() / pointClickListener.getDuration();
                BigDecimal exactPercentage = new BigDecimal(percentage);
                BigDecimal roundedDecimal = exactPercentage.setScale(4, BigDecimal.ROUND_HALF_UP);

                double roundedPercentage = roundedDecimal.doubleValue();
                double offsetX = roundedPercentage * (totalWidth - paddingLeft - paddintRight);// x 轴偏移量
                bean.setX((int) (location[0] + offsetX));
                ImageView circle = new ImageView(context);
                LayoutParams layoutParams = new LayoutParams(DensityUtil.dpToPx(context, 12.0F), DensityUtil.dpToPx(context, 12.0F));
                circle.setLayoutParams(layoutParams);
                circle.setBackgroundColor(Color.parseColor("#00000000"));
                circle.setImageResource(R2.DrawableIds.xin_custom_circle);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, 12.0F), DensityUtil.dpToPx(context, 12.0F));
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                // Centers the 12dp circle on its point: offset plus left padding minus half the
                // circle, e.g. 240 + 20 - 18 = 242 where 6dp is 18px.
                params.leftMargin = (int) (offsetX) + paddingLeft-DensityUtil.dpToPx(context, 6.0F);
                Log.d("jie", "************marginLeft is" + params.leftMargin);
                // The stored x includes the left padding, matching the circle's center on screen.
                bean.setX((int)(offsetX+ location[0]+paddingLeft));
                circle.setLayoutParams(params);
                circle.setImageResource(R2.DrawableIds.xin_custom_circle);
                circle.setScaleType(ImageView.ScaleType.CENTER);
                // Final copies let each click handler report its own bean and index.
                final int position = i;
                circle.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("jie", "****第几个被点击的*****" + position);
                        pointClickListener.onPointClick(bean, position);

                    }
                });
                circleViews.add(circle);
                pointContainer.addView(circle);

            }
        }

    }


    /**
     * getDuration must be nonzero and in the same unit as the points' times.
     */
    public interface PointClickListener {

        void onPointClick(PointDataBean bean, int position);

        int getDuration();
    }

}
