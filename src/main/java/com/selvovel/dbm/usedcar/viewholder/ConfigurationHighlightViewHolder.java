/*
 * Fills the configuration-highlight section of a car detail page from a list of Custom_configs.
 * Each item becomes a row with an icon and a name inside brightSpotParentLLy. Tapping a row opens
 * the item's URL in WebViewActivity and reports a click statistic tagged with carId. Each row's
 * background image slides sideways in a staggered sequence that repeats 2 seconds after the last
 * slide ends. If the list is null or empty, the whole root view is hidden instead.
 */
package com.selvovel.dbm.usedcar.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.u2market.bean.Custom_configs;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置亮点holder
 */
public class ConfigurationHighlightViewHolder {

    private View rootView;
    private Context context;
    @BindView(R.id.y6)
    ViewGroup vgLiangDian;
    @BindView(R.id.y9)
    LinearLayout brightSpotParentLLy;

    /**
     * Background image of each row, in list order, filled by addHighlightItems.
     * startIconAnimations reads it and needs it to be non-empty.
     */
    private ArrayList<ImageView> highlightIcons;
    private final String carId;

    public ConfigurationHighlightViewHolder(Context context, View view, String carId) {
        this.rootView = view;
        this.context = context;
        this.carId = carId;
        ButterKnife.bind(this, view);
    }

    /**
     * Rows are added before the animation starts because startIconAnimations reads highlightIcons,
     * which addHighlightItems creates.
     */
    public void showHighlights(Context context, final List<Custom_configs> custom_configs_Array) {
        if (custom_configs_Array != null && custom_configs_Array.size() != 0) {
            addHighlightItems(context, custom_configs_Array);
            startIconAnimations();
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    public void startIconAnimations() {

        final ArrayList<Animation> animations = new ArrayList<>();
        // Every slide lasts 250 ms per icon. With 4 icons, each slide takes 1000 ms and the start
        // offsets are 0, 200, 400 and 600 ms.
        int duration = highlightIcons.size() * 250;
        for (int i = 0; i < highlightIcons.size(); i++) {
            ImageView iconView = highlightIcons.get(i);
            iconView.setAlpha(0.65f);
            // Moves the image horizontally from its place to two of its own widths to the right,
            // with no vertical movement.
            TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setDuration(duration);
            // Only the first animation starts here. The others start from the first one's
            // onAnimationStart, so every cycle is driven by that one listener.
            if (i == 0) {
                iconView.startAnimation(animation);
            } else {
                animation.setStartOffset(200 * i);
            }
            animations.add(animation);
        }
        // With a single icon, the first and last animations are the same object. The second
        // setAnimationListener then replaces the first, leaving only the restart listener.
        TranslateAnimation animationStart = (TranslateAnimation) animations.get(0);
        TranslateAnimation animationEnd = (TranslateAnimation) animations.get(animations.size() - 1);
        animationStart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                for (int j = 1; j < highlightIcons.size(); j++) {
                    highlightIcons.get(j).startAnimation(animations.get(j));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
        animationEnd.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This restart starts the first animation again, whose start listener then
                // relaunches the rest, so the sequence loops as long as the animations keep
                // running.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //最后一个动画结束后重新开始第一个
                        highlightIcons.get(0).startAnimation(animations.get(0));

                    }
                }, 2000);
            }
        });
    }

    /**
     * Builds highlightIcons afresh, but appends rows without clearing brightSpotParentLLy. Each
     * call therefore adds another full set of rows.
     */
    private void addHighlightItems(Context context, final List<Custom_configs> custom_configs_Array) {
        highlightIcons = new ArrayList<>();
        for (int i = 0; i < custom_configs_Array.size(); i++) {
            final Custom_configs custom_configs = custom_configs_Array.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.fj, null);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.ya);
            ImageView ivIconBg = (ImageView) view.findViewById(R.id.yb);
            TextView tvName = (TextView) view.findViewById(R.id.yc);
            final LinearLayout llContainer = (LinearLayout) view.findViewById(R.id.y_);
            // The row index is stored as a tag and read back on click to choose which config to
            // open.
            llContainer.setTag(i);
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    int index = (int) llContainer.getTag();
                    openHighlightDetail(custom_configs_Array, index);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            ImageLoader.getInstance().loadImage(this.context, ivIcon, custom_configs.getIcon());
            tvName.setText(custom_configs.getConfigname());
            highlightIcons.add(ivIconBg);
            brightSpotParentLLy.addView(view);
        }
    }

    /**
     * 打开亮点详情
     */
    private void openHighlightDetail(List<Custom_configs> custom_configs_Array, int index) {
        // Guards the index against the list size. Items with an empty URL do nothing on click.
        if (custom_configs_Array != null && custom_configs_Array.size() > 0 && custom_configs_Array.size() > index) {
            if (!TextUtils.isEmpty(custom_configs_Array.get(index).getUrl())) {
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("亮点名称", custom_configs_Array.get(index).getConfigname());

                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "配置亮点");
                intent.putExtra("url", custom_configs_Array.get(index).getUrl());
                context.startActivity(intent);
                StatisticsTracker.getInstance().report("statistic/usedcar_click", "operation", "point",
                        "carid", carId);
            }
        }
    }
}
