/*
 * Renders a car inspection flaw map inside a RecyclerView row. It has two groups, body covering
 * parts and lacquer, each with sub-tabs whose data draws numbered points on a
 * CarDetectionBodyVessel over a background drawing, plus an image pager, description and optional
 * list for the chosen point. bind does the full setup only when the car id changes: it resets
 * per-car state, sizes the drawing areas from the screen width, lets bindTabData keep the first
 * data entry per tab type, wires point and arrow listeners in bindListeners, shows the starting
 * tab and then attaches the tab radio listeners. The body sub-tabs' remembered point indices,
 * currentData and selectedPosition are shared by the radio listeners, the vessel click listener
 * and the pager listener. Each tab switch and point click sends a tracking event whose name
 * depends on pageType.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.adapter.FlawImagePagerAdapter;
import com.selvovel.u2market.adapter.FlawPointAdapter;
import com.selvovel.u2market.adapter.FlawPositionAdapter;
import com.selvovel.u2market.bean.FlawBean;
import com.selvovel.u2market.bean.FlawImageBean;
import com.selvovel.u2market.bean.FlawPositionBean;
import com.selvovel.u2market.bean.FlawTabBean;
import com.selvovel.u2market.bean.FlawTabDataBean;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.view.BreatheView;
import com.selvovel.u2market.view.CarDetectionBodyVessel;
import com.selvovel.dbm.ui.view.MyListView;
import com.selvovel.u2market.view.WrapContentHeightViewPager;

/**
 * 瑕疵地图和检测项
 */

public class FlawViewHolder extends RecyclerView.ViewHolder {
    private int selectedTab = 1; //1 外观 2 外饰 3 构造
    private int selectedLacquerTab = 1;//1 外观 3 构造
    /**
     * Remembered point index for each body sub-tab, where -1 means none. bindTabData sets it to 0
     * when the tab has positions, and vessel clicks update it. It is written back into the tab's
     * bean each time that tab is reselected.
     */
    private int appearancePoint = -1;//外观
    private int trimPoint = -1;//外饰
    private int constructionPoint = -1;//构造
    /**
     * Read by bind to choose which group to show first. It is not reset for a new car, so the
     * group chosen last carries over.
     */
    private int selectedGroup = 1;//左右分组
    /**
     * Point whose images are shown. The pager page listener reads this field at each event, so
     * replacing it changes what that listener counts.
     */
    private FlawPositionBean selectedPosition;
    private View itemView;
    public RelativeLayout maintenanceDetailLayout;
    private TextView maintenanceTitle;
    private RadioButton lacquerTabRadio;
    private RadioButton bodyTabRadio;
    private Context mContext;
    private TextView errCountText;
    FlawBean flawBean;//数据
    private RelativeLayout detectionBodyLayout;
    private ImageView coveringBgImage;
    private CarDetectionBodyVessel detectionBodyVessel;
    private ImageView errIcon;
    private String carId;
    private RelativeLayout flawLayout;
    private RadioButton appearanceRadio;
    private RadioButton trimRadio;
    private RadioButton constructionRadio;
    private int screenWidth;
    private LinearLayout lacquerLayout;
    private RadioButton lacquerAppearanceRadio;
    private RadioButton lacquerConstructionRadio;
    private WrapContentHeightViewPager flawImagePager;
    private ImageView leftArrow;
    private ImageView rightArrow;
    private TextView flawDescText;
    private TextView pageCountText;
    private MyListView flawList;
    private FlawImagePagerAdapter imagePagerAdapter;
    /**
     * First data entry for each body sub-tab (big_type 1, 2, 3) and each lacquer sub-tab (big_type
     * 1, 3), filled by bindTabData and cleared by bind for a new car.
     */
    FlawTabDataBean appearanceData;
    FlawTabDataBean trimData;
    FlawTabDataBean constructionData;
    FlawTabDataBean lacquerAppearanceData;
    FlawTabDataBean lacquerConstructionData;
    /**
     * Sub-tab currently shown in each group. The radio listeners swap these, and the vessel click
     * listener indexes into currentData.
     */
    FlawTabDataBean currentData;
    FlawTabDataBean currentLacquerData;
    private RelativeLayout flawImageLayout;
    private TextView abnormalText;
    private BreatheView numberBreatheView;
    private RelativeLayout flawTitleLayout;
    private View flawLine;

    private String titleText;
    private int pageType;
    private LinearLayout reportLayout;
    private View bottomLine;
    private TextView checkAutoText;
    /**
     * Car id of the last full bind; bind skips the rebuild while it matches.
     */
    private String boundCarId = null;
    /**
     * Drawing height in pixels: first the 230:335 container height, then overwritten by
     * showTabData with the current tab's own ratio.
     */
    private int imageHeight;

    /**
     * Looks up every child view once. Only the detail link gets the caller's click listener, and
     * it stays a public field so the caller can reach it.
     */
    public FlawViewHolder(View v, View.OnClickListener onClickListener) {
        super(v);
        itemView = v;
        maintenanceDetailLayout = (RelativeLayout) v.findViewById(R.id.rl_Maintenance_Detailed);
        maintenanceTitle = (TextView) v.findViewById(R.id.tv_maintenance_title);
        lacquerTabRadio = (RadioButton) v.findViewById(R.id.tv_carconstruction);
        bodyTabRadio = (RadioButton) v.findViewById(R.id.tv_carcoveringparts);
        errCountText = (TextView) v.findViewById(R.id.tv_err_count);
        detectionBodyLayout = (RelativeLayout) v.findViewById(R.id.rl_detectionbody);
        coveringBgImage = (ImageView) v.findViewById(R.id.iv_car_covering_bg);
        detectionBodyVessel = (CarDetectionBodyVessel) v.findViewById(R.id.rl_carcovering);

        errIcon = (ImageView) v.findViewById(R.id.iv_left_err_icon);

        flawLayout = (RelativeLayout) v.findViewById(R.id.ll_car_flaw);
        appearanceRadio = (RadioButton) v.findViewById(R.id.rb_appearance);
        trimRadio = (RadioButton) v.findViewById(R.id.rb_trim);
        constructionRadio = (RadioButton) v.findViewById(R.id.rb_construction);
        lacquerLayout = (LinearLayout) v.findViewById(R.id.ll_car_lacquer);
        lacquerAppearanceRadio = (RadioButton) v.findViewById(R.id.rb_lacquer_appearance);
        lacquerConstructionRadio = (RadioButton) v.findViewById(R.id.rb_lacquer_construction);
        flawImagePager = (WrapContentHeightViewPager) v.findViewById(R.id.viewpagerflawimg);
        leftArrow = (ImageView) v.findViewById(R.id.iv_flawimg_left);
        rightArrow = (ImageView) v.findViewById(R.id.iv_flawimg_right);
        flawDescText = (TextView) v.findViewById(R.id.iv_flawimg_str);
        pageCountText = (TextView) v.findViewById(R.id.iv_flawimg_total);
        flawList = (MyListView) v.findViewById(R.id.lv_flaws);
        flawImageLayout = (RelativeLayout) v.findViewById(R.id.rl_flawimgview);
        abnormalText = (TextView) v.findViewById(R.id.tv_portion_abnormal);
        numberBreatheView = (BreatheView) v.findViewById(R.id.brv_flawimgtype_num);
        flawTitleLayout = (RelativeLayout) v.findViewById(R.id.rl_flawtitle);
        flawLine = v.findViewById(R.id.viewflawline);
        reportLayout = (LinearLayout) v.findViewById(R.id.ll_MaintenanceReport);
        bottomLine = v.findViewById(R.id.viewlinee);
        checkAutoText = (TextView) v.findViewById(R.id.tv_car_checkauto);

        maintenanceDetailLayout.setOnClickListener(onClickListener);
    }

    /**
     * Context, title, car id, screen width and pageType are refreshed on every call, even when the
     * rest is skipped. The tab listeners read pageType and carId through the holder at event time.
     */
    public void bind(Context context, FlawBean flawBean, String carId, String titleText, int pageType) {
        mContext = context;
        this.titleText = titleText;
        this.carId = carId;
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        this.pageType = pageType;
        // Same car as last time: views, tabs and chosen points are left as they are, so the
        // selection survives a rebind of the row. A null carId never matches, so it always
        // rebuilds.
        if (boundCarId != null && boundCarId.equals(this.carId)) {
            return;
        }
        boundCarId = this.carId;
        this.flawBean = flawBean;
        // Cleared before bindTabData, because that method fills a slot only while it is null.
        // Without this the previous car's beans would stay in place.
        appearanceData = null;
        trimData = null;
        constructionData = null;
        lacquerAppearanceData = null;
        lacquerConstructionData = null;
        currentData = null;
        currentLacquerData = null;
        appearancePoint = -1;
        trimPoint = -1;
        constructionPoint = -1;
        selectedPosition = null;
        // Container height keeps a 230:335 ratio of the width left after 40dp of margin. For
        // example, 1080px at density 3 gives (1080 - 120) * 230 / 335 = 659 with integer division;
        // multiplying before dividing keeps the fraction from being lost early.
        imageHeight = (screenWidth - dipToPx(mContext, 40)) * 230 / 335;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) detectionBodyLayout.getLayoutParams();
        layoutParams.height = imageHeight;
        detectionBodyLayout.setLayoutParams(layoutParams);

        //flawImageLayout高度
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) flawImageLayout.getLayoutParams();
        // Image area uses a 200:335 ratio; on the same screen 960 * 200 / 335 = 573.
        linearLayoutParams.height = (screenWidth - dipToPx(mContext, 40)) * 200 / 335;
        flawImageLayout.setLayoutParams(linearLayoutParams);
        flawImageLayout.requestLayout();


        //点击标题栏 详细报告
        if (pageType == 2) {
            flawTitleLayout.setVisibility(View.VISIBLE);
            flawLine.setVisibility(View.VISIBLE);
            maintenanceDetailLayout.setVisibility(View.GONE);
        } else {
            flawTitleLayout.setVisibility(View.GONE);
            flawLine.setVisibility(View.GONE);
            if (TextUtils.isEmpty(this.titleText)) {
                maintenanceTitle.setText("查看详细检测报告");
            } else {
                maintenanceTitle.setText(this.titleText);
            }
            maintenanceDetailLayout.setVisibility(View.VISIBLE);
        }
        // The report section and all listeners are set up only when there is at least one tab.
        // Otherwise only the bottom divider is adjusted.
        if (this.flawBean != null && this.flawBean.getTab() != null && this.flawBean.getTab().size() > 0) {
            reportLayout.setVisibility(View.VISIBLE);
            checkAutoText.setText(this.flawBean.getTitle());
            // Must run before the first showTabData, since it fills currentData and
            // currentLacquerData and writes each bean's drawable and size.
            bindTabData();
            bindListeners();
            // selectedGroup may still hold the group chosen for a previous car, so the lacquer
            // group can come up first.
            if (selectedGroup == 1) {
                showTabData(currentData);
                if (currentData != null) {
                    showFlawPosition(currentData.getClickType());
                }
            } else {
                showTabData(currentLacquerData);
                showPositionList(currentLacquerData);
            }
            // setOnCheckedChangeListener replaces the listener from an earlier full bind, so each
            // button keeps a single listener.
            appearanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking the sibling buttons fires their listeners with isChecked false,
                    // and those do nothing. setChecked(true) on this button, which is already
                    // checked, does not fire again, so no loop forms.
                    if (isChecked) {
                        trimRadio.setChecked(false);
                        constructionRadio.setChecked(false);
                        appearanceRadio.setChecked(true);
                        currentData = appearanceData;
                        // The remembered point for this tab is written back into the data before
                        // drawing, so the vessel highlights the point chosen last time and not a
                        // stale one. A tab without its data entry shows an empty body.
                        if (currentData != null) {
                            currentData.setClickPosiontPoint(appearancePoint);
                            currentData.setClickType(1);
                        }
                        showTabData(currentData);
                        // Type 1 makes showFlawPosition use appearancePoint; a value of -1 hides
                        // the image area and the list.
                        showFlawPosition(1);
                        selectedTab = 1;
                        if (FlawViewHolder.this.pageType == 2) {
                            // The event name is defect_examine for pageType 2 and
                            // examine_defect_detail otherwise. tab1 is the group (1 body, 2
                            // lacquer), tab2 is the sub-tab (0 for a group switch), and operation
                            // is 0 for a tab switch and 1 for a point click.
                            StatsTracker.trackEvent("c", "defect_examine#carid=" + FlawViewHolder.this.carId + "/tab1=1/tab2=1/operation=0");
                        } else {
                            StatsTracker.trackEvent("c", "examine_defect_detail#carid=" + FlawViewHolder.this.carId + "/tab1=1/tab2=1/operation=0");
                        }

                    }
                }
            });
            trimRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        constructionRadio.setChecked(false);
                        appearanceRadio.setChecked(false);
                        trimRadio.setChecked(true);
                        // Same flow as the appearance tab, using trimPoint and click type 2.
                        currentData = trimData;
                        if (currentData != null) {
                            currentData.setClickPosiontPoint(trimPoint);
                            currentData.setClickType(2);
                        }
                        showTabData(currentData);
                        showFlawPosition(2);
                        selectedTab = 2;
                        if (FlawViewHolder.this.pageType == 2) {
                            StatsTracker.trackEvent("c", "defect_examine#carid=" + FlawViewHolder.this.carId + "/tab1=1/tab2=2/operation=0");
                        } else {
                            StatsTracker.trackEvent("c", "examine_defect_detail#carid=" + FlawViewHolder.this.carId + "/tab1=1/tab2=2/operation=0");
                        }
                    }
                }
            });
            constructionRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        trimRadio.setChecked(false);
                        appearanceRadio.setChecked(false);
                        constructionRadio.setChecked(true);
                        // Same flow as the appearance tab, using constructionPoint and click type
                        // 3.
                        currentData = constructionData;
                        if (currentData != null) {
                            currentData.setClickPosiontPoint(constructionPoint);
                            currentData.setClickType(3);
                        }
                        showTabData(currentData);
                        showFlawPosition(3);
                        selectedTab = 3;
                        if (FlawViewHolder.this.pageType == 2) {
                            StatsTracker.trackEvent("c", "defect_examine#carid=" + FlawViewHolder.this.carId + "/tab1=1/tab2=3/operation=0");
                        } else {
                            StatsTracker.trackEvent("c", "examine_defect_detail#carid=" + FlawViewHolder.this.carId + "/tab1=1/tab2=3/operation=0");
                        }
                    }
                }
            });
            //车身分部切换效果
            bodyTabRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Redraws the body sub-tab shown last without changing its remembered point.
                    // It restores the description through showFlawPosition only when the body
                    // group has current data.
                    if (isChecked) {
                        bodyTabRadio.setChecked(true);
                        lacquerTabRadio.setChecked(false);
                        flawLayout.setVisibility(View.VISIBLE);
                        lacquerLayout.setVisibility(View.GONE);
                        selectedGroup = 1;
                        showTabData(currentData);
                        if (currentData != null) {
                            showFlawPosition(currentData.getClickType());
                        }
                        if (FlawViewHolder.this.pageType == 2) {
                            StatsTracker.trackEvent("c", "defect_examine#carid=" + FlawViewHolder.this.carId + "/tab1=1/tab2=0/operation=0");
                        } else {
                            StatsTracker.trackEvent("c", "examine_defect_detail#carid=" + FlawViewHolder.this.carId + "/tab1=1/tab2=0/operation=0");
                        }

                    }
                }
            });

            //漆面分部切换效果
            lacquerTabRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Lacquer tabs show no point images: showPositionList hides the image area
                    // and, for pageType 2, lists the positions instead.
                    if (isChecked) {
                        bodyTabRadio.setChecked(false);
                        lacquerTabRadio.setChecked(true);
                        flawLayout.setVisibility(View.GONE);
                        lacquerLayout.setVisibility(View.VISIBLE);
                        selectedGroup = 2;
                        showTabData(currentLacquerData);
                        showPositionList(currentLacquerData);
                        if (FlawViewHolder.this.pageType == 2) {
                            StatsTracker.trackEvent("c", "defect_examine#carid=" + FlawViewHolder.this.carId + "/tab1=2/tab2=0/operation=0");
                        } else {
                            StatsTracker.trackEvent("c", "examine_defect_detail#carid=" + FlawViewHolder.this.carId + "/tab1=2/tab2=0/operation=0");
                        }
                    }
                }
            });

            //漆面摊牌切换效果--外观
            lacquerAppearanceRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lacquerConstructionRadio.setChecked(false);
                        lacquerAppearanceRadio.setChecked(true);
                        // This class never writes a click point or type into lacquer beans, so
                        // showTabData passes along whatever values the bean already holds.
                        currentLacquerData = lacquerAppearanceData;
                        showTabData(lacquerAppearanceData);
                        showPositionList(currentLacquerData);
                        selectedLacquerTab = 1;
                        if (FlawViewHolder.this.pageType == 2) {
                            StatsTracker.trackEvent("c", "defect_examine#carid=" + FlawViewHolder.this.carId + "/tab1=2/tab2=1/operation=0");
                        } else {
                            StatsTracker.trackEvent("c", "examine_defect_detail#carid=" + FlawViewHolder.this.carId + "/tab1=2/tab2=1/operation=0");
                        }
                    }
                }
            });

            //摊牌切换效果--构造
            lacquerConstructionRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        lacquerAppearanceRadio.setChecked(false);
                        lacquerConstructionRadio.setChecked(true);
                        // Same as the lacquer appearance tab, using the big_type 3 entry.
                        currentLacquerData = lacquerConstructionData;
                        showTabData(lacquerConstructionData);
                        showPositionList(currentLacquerData);
                        selectedLacquerTab = 3;
                        if (FlawViewHolder.this.pageType == 2) {
                            StatsTracker.trackEvent("c", "defect_examine#carid=" + FlawViewHolder.this.carId + "/tab1=2/tab2=3/operation=0");
                        } else {
                            StatsTracker.trackEvent("c", "examine_defect_detail#carid=" + FlawViewHolder.this.carId + "/tab1=2/tab2=3/operation=0");
                        }
                    }
                }
            });
        } else {
            // Without tab data the report section is not touched, and the bottom divider is hidden
            // only when the detail link is showing.
            if (maintenanceDetailLayout.getVisibility() == View.VISIBLE) {
                bottomLine.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Walks the tabs in order. Type 1 is the body group and fills the three body slots by
     * big_type; type 2 is the lacquer group and fills big_type 1 and 3. Only the first entry of
     * each kind is kept, though a later duplicate still reassigns the radio caption from the kept
     * entry. Each kept bean gets its drawable and a 335-wide size written into it for showTabData.
     */
    private void bindTabData() {
        for (FlawTabBean flawTabBean : flawBean.getTab()) {
            if (flawTabBean != null) {
                //下面有2个tabs, 分别判断名字
                //tab 我的车身覆盖件
                if (flawTabBean.getType() == 1) {
                    bodyTabRadio.setText(flawTabBean.getName());
                    if (flawTabBean.getTab_data() != null) {
                        for (FlawTabDataBean flawTabDataBean : flawTabBean.getTab_data()) {
                            if (flawTabDataBean != null) {
                                if (flawTabDataBean.getBig_type() == 1) {
                                    // The first appearance entry also preselects its first
                                    // position, so the first draw passes point 0 to the vessel.
                                    // With no positions the point stays -1.
                                    if (appearanceData == null) {
                                        appearanceData = flawTabDataBean;
                                        appearanceData.setImgUrl(R.drawable.u2_bg_carbodycovering);
                                        appearanceData.setImgWith(335);
                                        appearanceData.setImghight(211);
                                        if (appearanceData.getPositions() != null && appearanceData.getPositions().size() > 0) {
                                            selectedPosition = appearanceData.getPositions().get(0);
                                            appearancePoint = 0;
                                        }

                                    }
                                    // Only the appearance entry can become the starting body tab.
                                    // A car without one starts with currentData null and an empty
                                    // drawing.
                                    if (currentData == null) {
                                        currentData = appearanceData;
                                        currentData.setClickPosiontPoint(appearancePoint);
                                        currentData.setClickType(1);
                                    }
                                    appearanceRadio.setText(appearanceData.getCat_name());
                                }
                                if (flawTabDataBean.getBig_type() == 2) {
                                    // Trim and construction only record point 0 when they have
                                    // positions; unlike appearance, they do not set
                                    // selectedPosition.
                                    if (trimData == null) {
                                        trimData = flawTabDataBean;
                                        trimData.setImgUrl(R.drawable.u2_bg_triming);
                                        trimData.setImgWith(335);
                                        trimData.setImghight(230);
                                        trimRadio.setText(trimData.getCat_name());
                                        if (trimData.getPositions() != null && trimData.getPositions().size() > 0) {
                                            trimPoint = 0;
                                        }
                                    }
                                }
                                if (flawTabDataBean.getBig_type() == 3) {
                                    if (constructionData == null) {
                                        constructionData = flawTabDataBean;
                                        constructionData.setImgUrl(R.drawable.u2_bg_carbodycover);
                                        constructionData.setImgWith(335);
                                        constructionData.setImghight(186);
                                        constructionRadio.setText(constructionData.getCat_name());
                                        if (constructionData.getPositions() != null && constructionData.getPositions().size() > 0) {
                                            constructionPoint = 0;
                                        }
                                    }

                                }
                            }
                        }
                    }
                }

                //tab 漆面
                if (flawTabBean.getType() == 2) {
                    lacquerTabRadio.setText(flawTabBean.getName());
                    if (flawTabBean.getTab_data() != null) {
                        for (FlawTabDataBean flawTabDataBean : flawTabBean.getTab_data()) {
                            if (flawTabDataBean != null) {
                                if (flawTabDataBean.getBig_type() == 1) {
                                    if (lacquerAppearanceData == null) {
                                        lacquerAppearanceData = flawTabDataBean;
                                        lacquerAppearanceData.setImgUrl(R.drawable.u2_bg_carbodycovering);
                                        lacquerAppearanceData.setImgWith(335);
                                        lacquerAppearanceData.setImghight(211);
                                    }
                                    // The lacquer group starts on its appearance entry when one is
                                    // present.
                                    if (currentLacquerData == null) {
                                        currentLacquerData = lacquerAppearanceData;
                                    }
                                    lacquerAppearanceRadio.setText(lacquerAppearanceData.getCat_name());
                                }
                                if (flawTabDataBean.getBig_type() == 3) {
                                    if (lacquerConstructionData == null) {
                                        lacquerConstructionData = flawTabDataBean;
                                        lacquerConstructionData.setImgUrl(R.drawable.u2_bg_carbodycover);
                                        lacquerConstructionData.setImgWith(335);
                                        lacquerConstructionData.setImghight(186);
                                    }
                                    lacquerConstructionRadio.setText(lacquerConstructionData.getCat_name());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Null clears the points and returns, leaving the background image and error text as they
     * were. Otherwise the background is resized to the tab's ratio and swapped, old points are
     * removed, and new points are added only when the tab has positions.
     */
    private void showTabData(FlawTabDataBean flawTabDataBean) {
        if (flawTabDataBean == null) {
            detectionBodyVessel.removeAllViews();
            return;
        }
        // Height comes from the bean's size. With 960px of usable width, appearance gives 960 *
        // 211 / 335 = 604, trim 659 and construction 960 * 186 / 335 = 533. The divisor is the 335
        // that bindTabData writes.
        imageHeight = (screenWidth - dipToPx(mContext, 40)) * flawTabDataBean.getImghight() / flawTabDataBean.getImgWith();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coveringBgImage.getLayoutParams();
        layoutParams.height = imageHeight;
        coveringBgImage.setLayoutParams(layoutParams);
        coveringBgImage.requestLayout();
        coveringBgImage.setImageResource(flawTabDataBean.getImgUrl());
        detectionBodyVessel.removeAllViews();
        if (flawTabDataBean != null && flawTabDataBean.getPositions() != null && flawTabDataBean.getPositions().size() != 0) {
            // The vessel receives the screen width, the drawing size and the bean's stored click
            // point and type, which the tab listeners and vessel clicks keep current.
            detectionBodyVessel.setFlawData(mContext,screenWidth,flawTabDataBean.getPositions(), flawTabDataBean.getImghight(), flawTabDataBean.getImgWith(), flawTabDataBean.getClickPosiontPoint(), flawTabDataBean.getClickType());
        }
        // The error icon and count text appear only when the tab has a non-empty flaw description.
        if (!TextUtils.isEmpty(flawTabDataBean.getCat_flaw_desc())){
            errCountText.setText(flawTabDataBean.getCat_flaw_desc());
            errIcon.setVisibility(View.VISIBLE);
            errCountText.setVisibility(View.VISIBLE);
        }else{
            errIcon.setVisibility(View.GONE);
            errCountText.setVisibility(View.GONE);
        }

    }

    /**
     * Takes a point index, not a tab type. -1 hides both the image area and the list; any other
     * value only reveals the image area and leaves the list as it is.
     */
    private void setImageAreaVisible(int type) {
        if (type == -1) {
            flawImageLayout.setVisibility(View.GONE);
            flawList.setVisibility(View.GONE);
        } else {
            if (flawImageLayout.getVisibility() == View.GONE) {
                flawImageLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Also takes a point index into currentData's positions. For any value other than -1,
     * currentData must be non-null and hold more positions than the index, or the lookup throws.
     */
    private void selectPosition(int type) {
        if (type != -1) {
            selectedPosition = currentData.getPositions().get(type);
        } else {
            selectedPosition = null;
        }
    }

    /**
     * Maps a click type to that tab's remembered point, then updates visibility and
     * selectedPosition from it. A type outside 1 to 3 leaves selectedPosition unchanged. The
     * pager, counter, arrows and number badge are rebuilt only by the vessel click listener.
     */
    private void showFlawPosition(int type) {
        if (type == 1) {
            setImageAreaVisible(appearancePoint);
            selectPosition(appearancePoint);
        } else if (type == 2) {
            setImageAreaVisible(trimPoint);
            selectPosition(trimPoint);
        } else if (type == 3) {
            setImageAreaVisible(constructionPoint);
            selectPosition(constructionPoint);
        }
        // With no images, the previous description text stays.
        if (selectedPosition != null && selectedPosition.getImg_lists() != null && selectedPosition.getImg_lists().size() != 0) {
            flawDescText.setText(selectedPosition.getImg_lists().get(0).getImg_desc());
        }
    }


    /**
     * Wires the vessel point listener and the two arrows; this runs on each full bind, and the
     * arrow listeners replace earlier ones.
     */
    private void bindListeners() {
        detectionBodyVessel.setClickListener(new CarDetectionBodyVessel.OnFlawClickListener() {
            @Override
            public void onFlawSelected(int position, int type,boolean isJustClick) {
                //1 外观 2 外饰 3 构造
                if (type == 1) {
                    appearancePoint = position;
                    currentData.setClickPosiontPoint(appearancePoint);
                } else if (type == 2) {
                    trimPoint = position;
                    currentData.setClickPosiontPoint(trimPoint);
                } else if (type == 3) {
                    constructionPoint = position;
                    currentData.setClickPosiontPoint(constructionPoint);
                }
                selectedPosition = currentData.getPositions().get(position);
                // The pager is set non-scrollable before its adapter is replaced; page moves go
                // through the arrow listeners below.
                flawImagePager.setScrollable(false);
                if (selectedPosition.getImg_lists() != null && selectedPosition.getImg_lists().size() != 0) {
                    flawDescText.setText(selectedPosition.getImg_lists().get(0).getImg_desc());
                    // The counter starts at 1 of n, for example 1/3 for three images. With no
                    // images, the old description and counter stay.
                    pageCountText.setText("1/" + selectedPosition.getImg_lists().size());
                }
                //number
                numberBreatheView.setBaseRadius(20).setMaxRadius(35).setNumber(position+1).setBreatheColor(
                        Color.parseColor(TextUtils.isEmpty(selectedPosition.getPos_color())?"#f4d333":selectedPosition.getPos_color())).setCircleColor(Color.parseColor(TextUtils.isEmpty(selectedPosition.getPos_color())?"#f4d333":selectedPosition.getPos_color())
                );
                // Arrows are reset for page 0: left is hidden, and right is shown only when there
                // is a second image.
                rightArrow.setVisibility(View.GONE);
                leftArrow.setVisibility(View.GONE);
                if (selectedPosition.getImg_lists() != null && selectedPosition.getImg_lists().size() > 1) {
                    rightArrow.setVisibility(View.VISIBLE);
                }
                // The flaw detail list appears only for pageType 2, and only when the first image
                // has flaw descriptions.
                if (pageType == 2 && selectedPosition.getImg_lists() != null && selectedPosition.getImg_lists().size() > 0 && selectedPosition.getImg_lists().get(0).getFlaw_descs() != null) {
                    flawList.setVisibility(View.VISIBLE);
                    flawList.setAdapter(new FlawPointAdapter(mContext, selectedPosition.getImg_lists().get(0).getFlaw_descs()));
                } else {
                    flawList.setVisibility(View.GONE);
                }
                // A fresh page listener is set on each click. It reads selectedPosition from the
                // field at each event, so it always uses the latest point.
                flawImagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        // Arrow rule traced for three images: page 0 hides left and shows right,
                        // page 1 shows both, and page 2 shows left and hides right. With one
                        // image, page 0 is also the last page, so both arrows stay hidden.
                        pageCountText.setText((position + 1) + "/" + selectedPosition.getImg_lists().size());
                        if (position == 0) {
                            leftArrow.setVisibility(View.GONE);
                            if (position == selectedPosition.getImg_lists().size() - 1) {
                                rightArrow.setVisibility(View.GONE);
                            } else {
                                rightArrow.setVisibility(View.VISIBLE);
                            }
                        } else if (position == selectedPosition.getImg_lists().size() - 1) {
                            leftArrow.setVisibility(View.VISIBLE);
                            rightArrow.setVisibility(View.GONE);
                        } else {
                            if (leftArrow.getVisibility() == View.GONE) {
                                leftArrow.setVisibility(View.VISIBLE);
                            }

                            if (rightArrow.getVisibility() == View.GONE) {
                                rightArrow.setVisibility(View.VISIBLE);
                            }
                        }
                        // Same pageType 2 rule as for the first image, applied to the image now
                        // shown.
                        if (pageType == 2 && selectedPosition.getImg_lists() != null && selectedPosition.getImg_lists().size() > 0 && selectedPosition.getImg_lists().get(position).getFlaw_descs() != null) {
                            flawList.setVisibility(View.VISIBLE);
                            flawList.setAdapter(new FlawPointAdapter(mContext, selectedPosition.getImg_lists().get(position).getFlaw_descs()));
                        } else {
                            flawList.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // A new adapter built on this point's image list replaces the previous point's
                // images.
                imagePagerAdapter = new FlawImagePagerAdapter(mContext, selectedPosition.getImg_lists());
                flawImagePager.setAdapter(imagePagerAdapter);
                // isJustClick true sends no event. Otherwise tab2 carries the click type and
                // operation is 1.
                if (!isJustClick) {
                    if (FlawViewHolder.this.pageType == 2) {
                        StatsTracker.trackEvent("c", "defect_examine#carid=" + carId + "/tab1=1/tab2=" + type + "/operation=1");
                    } else {
                        StatsTracker.trackEvent("c", "examine_defect_detail#carid=" + carId + "/tab1=1/tab2=" + type + "/operation=1");
                    }
                }

            }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page back; the page listener hides this arrow on page 0.
                final int index = flawImagePager.getCurrentItem();
                flawImagePager.setCurrentItem(index - 1);
            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves one page forward; the page listener hides this arrow on the last page.
                final int index = flawImagePager.getCurrentItem();
                flawImagePager.setCurrentItem(index + 1);
            }
        });
    }

    //显示部位列表
    private void showPositionList(FlawTabDataBean flawTabDataBean) {
        // The lacquer group never shows the point image area.
        flawImageLayout.setVisibility(View.GONE);
        // The position list is shown only for pageType 2 with at least one position.
        if (flawTabDataBean != null && flawTabDataBean.getPositions() != null && flawTabDataBean.getPositions().size() > 0 && pageType == 2) {
            flawList.setAdapter(new FlawPositionAdapter(mContext, flawTabDataBean.getPositions()));
            flawList.setVisibility(View.VISIBLE);
        } else {
            flawList.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to pixels, rounding half up for positive values. For example, 15dp at density
     * 1.5 is 22.5 + 0.5 = 23.0, cast to 23; 40dp at density 3 is 120.5, cast to 120.
     */
    public int  dipToPx(Context context, double dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }
}
