/*
 * Drives a product-list toolbar with a sort tab, a price tab, a brand tab and an advanced-filter
 * button, all bound from a view the caller supplies. Every click lands in onClick: tab clicks go
 * to handleTabClick, which recolours the tabs and opens or closes a popup, and clicks on rows in
 * the sort popup set a numeric sort type, relabel the tab and notify the SortListener. The sort
 * popup and the PriceFilterPopup are built only when first needed. Both are placed under their tab
 * by showPopupAt. Shared state such as sortType, expanded, refreshEnabled and source is set
 * through setters and read when a popup opens.
 */
package com.selvovel.u2market.filter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.R;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.dbm.ui.view.BadgeView;
import com.selvovel.u2market.view.AutoLineFeedLayout;

import java.util.HashMap;

/**
 * Click handler for the toolbar and for the rows of its sort popup, keyed by view id.
 */
public class SortBar implements View.OnClickListener {
    private View rootView;
    private View advancedFilterButton;
    private LinearLayout sortLayout;
    private TextView sortText;
    private ImageView sortIcon;
    private LinearLayout priceLayout;
    private TextView priceText;
    private ImageView priceIcon;
    private LinearLayout brandLayout;
    private TextView brandText;
    private ImageView brandIcon;
    /**
     * Built lazily by initSortPopup on the first sort-tab click; null until then.
     */
    private PopupWindow sortPopup;
    private TextView defaultText;
    private ImageView defaultIcon;
    private TextView priceLowText;
    private ImageView priceLowIcon;
    private TextView priceHighText;
    private ImageView priceHighIcon;
    private TextView ageLowText;
    private ImageView ageLowIcon;
    private TextView kmLowText;
    private ImageView kmLowIcon;
    /**
     * Sort code last chosen: 0 default, 1 highest price, 2 lowest price, 3 least mileage, 4
     * youngest age, 7 newest, 8 nearest.
     */
    private int sortType = 0;
    private HashMap<String, String> extraParams = new HashMap<>();
    private Context context;
    private TextView filterText;
    private ImageView filterIcon;
    private SortListener sortListener;
    private PriceFilterPopup brandPopup;
    private BadgeView filterBadge;
    private View priceRoot;
    /**
     * Passed to showBrandPopup when the price tab opens the PriceFilterPopup; the constructor sets
     * it to true.
     */
    private boolean expanded = false;
    private TextView transparentRankText;
    private BrandListener brandListener;
    private String source;
    private AdvancedFilterListener advancedFilterListener;
    /**
     * Resolved once from resources so the reset paths do not look the colour up again.
     */
    private final int defaultTextColor;
    /**
     * Forwarded with the expanded flag to PriceFilterPopup.applyRangeState each time that popup is
     * refreshed or shown.
     */
    private boolean refreshEnabled = true;
    private AutoLineFeedLayout recommendLayout;

    /**
     * The tab views must be bound before the colours are read and before any click can arrive, so
     * bindViews runs first.
     */
    public SortBar(Context context, View view) {
        this.context = context;
        rootView = view;
        bindViews(rootView);
        Resources res = context.getResources();
        defaultTextColor = res.getColor(R.color.a3);
        selectedTextColor = res.getColor(R.color.a4);
        // Starts expanded, so the first price-tab tap opens the price popup in its expanded state
        // unless setExpanded changes it.
        this.setExpanded(true);
    }

    /**
     * Looks up the toolbar views and registers this object as their click listener. The price tab
     * listens on its outer llPrice container, and the brand tab on llBrand2, not on the inner
     * linLayBrand.
     */
    private void bindViews(View root) {
        advancedFilterButton = root.findViewById(R.id.btAdvancedFilter);
        sortLayout = root.findViewById(R.id.linLaySort);
        sortText = root.findViewById(R.id.tvSort);
        sortIcon = root.findViewById(R.id.ivSort);
        priceRoot = root.findViewById(R.id.llPrice);
        priceLayout = root.findViewById(R.id.linLayPrice);
        priceText = root.findViewById(R.id.tvPrice);
        priceIcon = root.findViewById(R.id.ivPrice);
        brandLayout = root.findViewById(R.id.linLayBrand);
        brandText = root.findViewById(R.id.tvBrand);
        brandIcon = root.findViewById(R.id.ivBrand);
        llBrand2 = root.findViewById(R.id.llBrand2);
        filterText = root.findViewById(R.id.tv_filter);
        recommendLayout = root.findViewById(R.id.ll_search_recommend);//搜索跳转条
        filterIcon = root.findViewById(R.id.iv_filter);
        advancedFilterButton.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
        llBrand2.setOnClickListener(this);
        priceRoot.setOnClickListener(this);
    }

    /**
     * Brand tab container; its clicks reach handleTabClick through the llBrand2 id.
     */
    private LinearLayout llBrand2;
    /**
     * Creates the badge on first use, pinned to the top-right of the filter label with white
     * 7-size text.
     */
    private void initBadge() {
        filterBadge = new BadgeView(context);
        filterBadge.setTargetView(filterText);
        filterBadge.setTextColor(Color.WHITE);
        filterBadge.setTextSize(7);
        filterBadge.setBadgeMargins(30, 0, 0, 10);
        filterBadge.setBadgeBackground(9, Color.parseColor("#ff5a37"));
        filterBadge.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
    }
    public View getRootView() {
        return rootView;
    }
    /**
     * Popup row views below are bound in bindPopupViews and stay null until the sort popup is
     * first built.
     */
    private TextView nearestText;
    private ImageView nearestIcon;
    private RelativeLayout nearestDistanceLayout;
    private TextView publishTimeText;
    private ImageView publishTimeIcon;
    /**
     * Inflates the sort popup at full screen width and full height with focus enabled. It also
     * sets an empty BitmapDrawable as background, which lets outside touches and back presses
     * close it.
     */
    private void initSortPopup() {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popupwindow_sort, null);
        bindPopupViews(popupView);
        sortPopup = new PopupWindow(popupView, ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.MATCH_PARENT, true);
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        // Whatever closes the popup, the sort tab goes back to its default colour and down arrow.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                sortIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
                sortText.setTextColor(context.getResources().getColor(R.color.a3));
            }
        });
    }

    /**
     * Binds the check icon and label for each sort row and routes every row click, plus the
     * transparent area, back to onClick.
     */
    private void bindPopupViews(View popupView) {
        defaultText = popupView.findViewById(R.id.tvDefault);
        defaultIcon = popupView.findViewById(R.id.ivDefault);
        priceLowText = popupView.findViewById(R.id.tvPriceLow);
        priceLowIcon = popupView.findViewById(R.id.ivPriceLow);
        priceHighText = popupView.findViewById(R.id.tvPriceHight);
        priceHighIcon = popupView.findViewById(R.id.ivPriceHight);
        ageLowText = popupView.findViewById(R.id.tvAgeLow);
        ageLowIcon = popupView.findViewById(R.id.ivAgeLow);
        kmLowText = popupView.findViewById(R.id.tvKmLow);
        kmLowIcon = popupView.findViewById(R.id.ivKmLow);
        publishTimeText = popupView.findViewById(R.id.tvPublishTimeNew);
        publishTimeIcon = popupView.findViewById(R.id.ivPublishTimeNew);
        nearestText = popupView.findViewById(R.id.tvNearestDistance);
        nearestIcon = popupView.findViewById(R.id.ivNearestDistance);
        transparentRankText = popupView.findViewById(R.id.tvTransparentRank);
        nearestDistanceLayout =  popupView.findViewById(R.id.rlNearestDistance);
        final View tvDefault = popupView.findViewById(R.id.relativeDefault);
        final View tvTvPriceLow = popupView.findViewById(R.id.relativePriceLow);
        final View tvPriceHight = popupView.findViewById(R.id.relativePriceHight);
        final View tvAgeLow = popupView.findViewById(R.id.relativeAgeLow);
        final View tvKmLow = popupView.findViewById(R.id.relativeKmLow);
        final View tvPublishTime = popupView.findViewById(R.id.rlPublishTimeNew);

        tvDefault.setOnClickListener(this);
        tvTvPriceLow.setOnClickListener(this);
        tvPriceHight.setOnClickListener(this);
        tvAgeLow.setOnClickListener(this);
        tvKmLow.setOnClickListener(this);
        transparentRankText.setOnClickListener(this);
        tvPublishTime.setOnClickListener(this);
        nearestDistanceLayout.setOnClickListener(this);
    }

    /**
     * Greys every sort row and hides every check mark so the caller can highlight just one. It
     * reads the popup views, so it only works once the sort popup exists.
     */
    private void resetSortItems() {
        defaultText.setTextColor(context.getResources().getColor(R.color.a7));
        defaultIcon.setVisibility(View.GONE);
        priceLowText.setTextColor(context.getResources().getColor(R.color.a7));
        priceLowIcon.setVisibility(View.GONE);
        priceHighText.setTextColor(context.getResources().getColor(R.color.a7));
        priceHighIcon.setVisibility(View.GONE);
        ageLowText.setTextColor(context.getResources().getColor(R.color.a7));
        ageLowIcon.setVisibility(View.GONE);
        kmLowText.setTextColor(context.getResources().getColor(R.color.a7));
        kmLowIcon.setVisibility(View.GONE);
        publishTimeText.setTextColor(context.getResources().getColor(R.color.a7));
        publishTimeIcon.setVisibility(View.GONE);
        nearestText.setTextColor(context.getResources().getColor(R.color.a7));
        nearestIcon.setVisibility(View.GONE);
    }

    /**
     * 设置排序监听器
     */
    public void setSortListener(SortListener sortListener) {
        this.sortListener = sortListener;
    }

    private final int selectedTextColor;

    private String sortValue = "0";

    /**
     * Cleared when the advanced-filter button is tapped; it is never set back to true here.
     */
    public boolean advancedFilterEnabled = true;

    /**
     * Handles the three tabs by id; any other id falls through with no effect except that the sort
     * label turns to the normal colour.
     */
    public void handleTabClick(final int id) {
        int textColor = context.getResources().getColor(R.color.a3);
        int selectTextColor =  context.getResources().getColor(R.color.a4);
        // The sort label is reset first so each branch only has to highlight its own tab.
        sortText.setTextColor(textColor);
        if (id == R.id.linLaySort) {
            sortText.setTextColor(selectTextColor);
            brandText.setTextColor(textColor);
            priceText.setTextColor(textColor);
            priceIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
            brandIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
            sortIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_pressed_up);
            // Tapping the sort tab twice toggles the popup: the first tap builds and shows it, the
            // second dismisses it.
            if (sortPopup == null) {
                initSortPopup();
            }
            if (sortPopup.isShowing()) {
                sortPopup.dismiss();
            } else {
                // The vertical gap comes from a dimension resource, so the popup sits just under
                // the tab.
                int y = (int) context.getResources().getDimension(R.dimen.c01);//排序紧挨着下拉view
                showPopupAt(sortPopup,sortLayout,0,y);
            }
            //直购特有
            if ("1".equals(AppGlobals.currentCity.getZhigou())) {
                nearestDistanceLayout.setVisibility(View.VISIBLE);
                if ("0".equals(sortValue)) {
                    nearestDistanceLayout.setVisibility(View.VISIBLE);
                } else {
                    nearestDistanceLayout.setVisibility(View.GONE);
                }
            } else {
                nearestDistanceLayout.setVisibility(View.GONE);//非直购不需要展示距离最近
            }
        } else if (id == R.id.llBrand2) {
            sortText.setTextColor(textColor);
            sortIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
            priceText.setTextColor(textColor);
            priceIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
            if (brandListener != null) {
                brandListener.onBrandClickForBrand();
            }
        } else if (id == R.id.llPrice) {
            sortText.setTextColor(textColor);
            brandText.setTextColor(textColor);
            brandIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
            sortIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
            priceText.setTextColor(selectTextColor);
            priceIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_pressed_up);
            // Any open sort popup is closed first, so the two popups never show together.
            if (sortPopup != null) {
                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }
            }
            if (brandPopup == null) {
                initBrandPopup();
            }
            // For these three source values the filter data comes from the app module, and it is
            // skipped when that module is null. Every other source uses the global
            // AppGlobals.filterBean.
            if ("web_runCarList".equals(source) || "recognize_runcarlist".equals(source) || "subscript_enter_advance".equals(source)) {
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    brandPopup.setFilterData(U2MarketModuleImpl.getU2AppModule().getFilterBean());
                }
            } else {
                brandPopup.setFilterData(AppGlobals.filterBean);
            }
            // Like the sort tab, a second tap on the price tab closes its popup.
            if (!brandPopup.isShowing()) {
                showBrandPopup(expanded);
            } else {
                brandPopup.dismiss();
            }
        }
    }

    /**
     * 提供统一的popupWindow弹出方法
     * @param w 里面承载的view
     * @param v 依附的view
     * @param offsetX 横向偏移
     * @param offsetY 纵向偏移
     */
    public static void showPopupAt(PopupWindow w ,View v,int offsetX,int offsetY){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N) {//7.0及以上
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // On API 25 the height is also clipped to the space below the anchor. Example: display
            // height 1920 with the numbers above gives 1920 - 300 - 120 - 10 = 1490.
            if (Build.VERSION.SDK_INT==Build.VERSION_CODES.N_MR1){//7.1需要设置高度
                WindowManager wm = (WindowManager) w.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
                int height = wm.getDefaultDisplay().getHeight();
                w.setHeight(height-location[1]- v.getHeight()-offsetY);
            }
            w.showAtLocation(v, Gravity.NO_GRAVITY, offsetX,location[1]+v.getHeight()+offsetY);
        }else{
            // Below API 24, showAsDropDown applies both offsets relative to the anchor.
            w.showAsDropDown(v,offsetX,offsetY);
        }
    }

    /**
     * 重置排序图标至默认状态
     */
    public void resetSortIcon() {
        // Only the arrow icon is reset; the sort label colour is left as it is.
        sortIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btAdvancedFilter) {
            // Recorded as false, then a stat event is logged and the listener is told; the filter
            // screen itself is opened by the listener.
            advancedFilterEnabled = false;
            if (U2MarketModuleImpl.getStatUmengModule() != null) {
                U2MarketModuleImpl.getStatUmengModule().onEvent(context,"Market_tofilter");
            }
            if (advancedFilterListener != null) {
                advancedFilterListener.onAdvancedFilterClick();
            }
        } else if (id == R.id.linLaySort) {
            handleTabClick(v.getId());
        } else if (id == R.id.llBrand2) {
            if (U2MarketModuleImpl.getStatUmengModule() != null) {
                U2MarketModuleImpl.getStatUmengModule().onEvent(context,"List_brand");
            }
            handleTabClick(v.getId());
        } else if (id == R.id.llPrice) {
            handleTabClick(v.getId());
        } else if (id == R.id.relativeDefault) {
            // In this branch and the next, the row is highlighted only when a SortListener is set.
            // In the later branches the highlight happens whatever the listener is.
            sortType = 0;
            // A row click assumes the sort popup exists, which holds because these row views only
            // exist inside it.
            sortPopup.dismiss();
            sortText.setText("默认排序");
            if (sortListener != null) {
                sortListener.onSortChanged(sortType);
                resetSortItems();
                defaultText.setTextColor(context.getResources().getColor(R.color.a4));
                defaultIcon.setVisibility(View.VISIBLE);
            }
            if (U2MarketModuleImpl.getStatUmengModule() != null) {
                U2MarketModuleImpl.getStatUmengModule().onEvent(context,"List_sort");
            }
        } else if (id == R.id.relativePriceLow) {
            sortType = 2;
            sortPopup.dismiss();
            sortText.setText("价格最低");
            if (sortListener != null) {
                sortListener.onSortChanged(sortType);
                resetSortItems();
                priceLowText.setTextColor(context.getResources().getColor(R.color.a4));
                priceLowIcon.setVisibility(View.VISIBLE);
            }
            if (U2MarketModuleImpl.getStatUmengModule() != null) {
                U2MarketModuleImpl.getStatUmengModule().onEvent(context,"List_price1sort");
            }
        } else if (id == R.id.relativePriceHight) {
            // The numeric codes are not in display order: highest price is 1 while lowest price is
            // 2.
            sortType = 1;
            sortText.setText("价格最高");
            sortPopup.dismiss();
            if (sortListener != null) {
                sortListener.onSortChanged(sortType);
            }
            resetSortItems();
            priceHighText.setTextColor(context.getResources().getColor(R.color.a4));
            priceHighIcon.setVisibility(View.VISIBLE);
            if (U2MarketModuleImpl.getStatUmengModule() != null) {
                U2MarketModuleImpl.getStatUmengModule().onEvent(context,"List_price2sort");
            }
        } else if (id == R.id.relativeAgeLow) {
            sortType = 4;
            sortText.setText("车龄最短");
            sortPopup.dismiss();
            if(sortListener != null){
                sortListener.onSortChanged(sortType);
            }
            resetSortItems();
            ageLowText.setTextColor(context.getResources().getColor(R.color.a4));
            ageLowIcon.setVisibility(View.VISIBLE);
            if (U2MarketModuleImpl.getStatUmengModule() != null) {
                U2MarketModuleImpl.getStatUmengModule().onEvent(context,"List_agesort");
            }
        } else if (id == R.id.relativeKmLow) {
            sortType = 3;
            sortPopup.dismiss();
            sortText.setText("里程最少");
            if(sortListener != null){
                sortListener.onSortChanged(sortType);
            }
            resetSortItems();
            kmLowText.setTextColor(context.getResources().getColor(R.color.a4));
            kmLowIcon.setVisibility(View.VISIBLE);
            if (U2MarketModuleImpl.getStatUmengModule() != null) {
                U2MarketModuleImpl.getStatUmengModule().onEvent(context,"List_mileagesort");
            }
        } else if (id == R.id.rlPublishTimeNew) {
            sortType = 7;
            sortPopup.dismiss();
            sortText.setText("最新发布");
            if(sortListener != null){
                sortListener.onSortChanged(sortType);
            }
            resetSortItems();
            publishTimeText.setTextColor(context.getResources().getColor(R.color.a4));
            publishTimeIcon.setVisibility(View.VISIBLE);
            if (U2MarketModuleImpl.getStatUmengModule() != null) {
                U2MarketModuleImpl.getStatUmengModule().onEvent(context,"List_mileagesort");
            }
        } else if (id == R.id.rlNearestDistance) {
            // This row is shown only under the condition checked in handleTabClick, and it logs no
            // stat event.
            sortType = 8;
            sortPopup.dismiss();
            sortText.setText("距离最近");
            if (sortListener != null) {
                sortListener.onSortChanged(sortType);
            }
            resetSortItems();
            nearestText.setTextColor(context.getResources().getColor(R.color.a4));
            nearestIcon.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvTransparentRank) {
            // Tapping the transparent area only closes the popup and leaves sortType and the label
            // unchanged.
            if (sortPopup != null && sortPopup.isShowing()) {
                sortPopup.dismiss();
            }
        } else {
            // Ids not matched above go to handleTabClick, which ignores anything other than the
            // three tab ids.
            handleTabClick(v.getId());
        }
    }

    public int getSortType() {
        return this.sortType;
    }

    /**
     * 筛选切换品牌的时候需要调用该方法处理排序中的品牌文案
     */
    public void highlightBrand(String brandName) {
        if (brandName != null && "品牌".equals(brandName)) {
            brandText.setTextColor(defaultTextColor);
            brandIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
        }
    }


    /**
     * Lets the caller restore a sort chosen elsewhere: a null label keeps the current text, while
     * the code is always stored. Only code 0 moves the popup's check mark, and that step reads
     * popup views bound only after the sort popup has been built.
     */
    public void setSortLabel(String sortLabel, int sortType) {
        if (sortLabel != null) {
            sortText.setText(sortLabel);
        }
        this.sortType = sortType;
        if (sortType == 0) {
            resetSortItems();
            defaultText.setTextColor(context.getResources().getColor(R.color.a4));
            defaultIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A count of 0 swaps the badge for the plain filter icon; any other count shows the badge and
     * hides the icon.
     */
    public void setFilterBadgeCount(int count) {
        if (filterBadge == null) {
            initBadge();
        }
        filterBadge.setBadgeCount(count);
        if (count == 0) {
            filterBadge.setVisibility(View.GONE);
            filterIcon.setVisibility(View.VISIBLE);
        } else {
            filterBadge.setVisibility(View.VISIBLE);
            filterIcon.setVisibility(View.GONE);
        }
    }

    public interface SortListener {
        void onSortChanged(int sortType);
    }

    /**
     * 刷新价格筛选弹窗的状态
     */
    public void refreshBrandList(String data, boolean isExpanded) {
        brandPopup.applyRangeState(refreshEnabled,isExpanded);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    /**
     * Puts the toolbar into the price-tab-selected look and reopens the price popup collapsed. The
     * popup show is posted to priceLayout's message queue, so it runs after the current UI work
     * rather than inside this call.
     */
    public void resetBrandTab() {
        brandText.setTextColor(defaultTextColor);
        sortText.setTextColor(defaultTextColor);
        brandIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
        sortIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
        priceText.setTextColor(selectedTextColor);
        priceIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_pressed_up);
        // With no PriceFilterPopup built yet, only the colours change and nothing opens.
        if (brandPopup != null) {
            priceLayout.post(new Runnable() {
                @Override
                public void run() {
                    showBrandPopup(false);
                }
            });
        }
    }


    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * The range state is applied before showing, so the popup opens with the current
     * refreshEnabled flag and the expansion the caller chose.
     */
    private void showBrandPopup(boolean isExpanded) {
        brandPopup.applyRangeState(refreshEnabled,isExpanded);
        int y = (int) context.getResources().getDimension(R.dimen.c01);//隔开一距离
        showPopupAt(brandPopup,priceLayout,0,y);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public interface AdvancedFilterListener {
        void onAdvancedFilterClick();
    }

    /**
     * Gets the min and max price from the PriceFilterPopup through initBrandPopup.
     */
    public SelectListener selectListener;
    public interface SelectListener{
        void onSelected(String priceFrom,String priceTo);
    }

    public void setSelectListener(SelectListener selectListener){
        this.selectListener = selectListener;
    }

    public void setAdvancedFilterListener(AdvancedFilterListener advancedFilterListener) {
        this.advancedFilterListener = advancedFilterListener;
    }

    /**
     * Only onBrandClickForBrand is called in the code shown, from the brand-tab branch of
     * handleTabClick.
     */
    public interface BrandListener {
        void onBrandClick( );

        /**
         * The brand tab was tapped: open the brand choice.
         */
        void onBrandClickForBrand();
    }

    public void setBrandListener(BrandListener brandListener) {
        this.brandListener = brandListener;
    }

    /**
     * 支持初始化的时候进行brand信息的准备
     */
    private void initBrandPopup() {
        brandPopup = new PriceFilterPopup((Activity) context,brandText.getText().toString(),false);
        brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                priceText.setTextColor(defaultTextColor);
                priceIcon.setBackgroundResource(R.drawable.liebiaoye_sortbar_default_down);
            }
        });
        brandPopup.setPriceSelectListener(new PriceFilterPopup.PriceSelectListener() {
            @Override
            public void onPriceSelected(String minPrice, String maxPrice, String showName) {
                // selectListener is called with no null check, so setSelectListener must be called
                // before a price can be picked.
                selectListener.onSelected(minPrice,maxPrice);
            }
        });
        // Tapping the popup's priceUpLayout area closes it.
        brandPopup.priceUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brandPopup.isShowing()) {
                    brandPopup.dismiss();
                }
            }
        });
    }

    /**
     * Builds the PriceFilterPopup if needed, so callers can push filter data before the price tab
     * is ever tapped. That also makes refreshBrandList usable afterwards.
     */
    public void updateBrandFilter(FilteUIBean filterBean) {
        if (brandPopup == null) {
            initBrandPopup();
        }
        brandPopup.setFilterData(filterBean);
    }

}
