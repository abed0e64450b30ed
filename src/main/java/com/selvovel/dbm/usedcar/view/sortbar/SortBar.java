/*
 * Builds a listing header bar with sort, brand and price tabs, an advanced-filter button and a
 * strip of recommended search words. The constructor inflates the bar, binds its views, then
 * builds a sort popup backed by RankViewHolder and a price popup. Header clicks go through onClick
 * to updateSortTabs, which recolors the tabs and either toggles a popup or starts the brand
 * screen. Picking a sort row sets sortType and notifies OnSortTypeListener, and picking a price
 * notifies OnFilterChangeListener. The context must be an Activity because the price popup is
 * built from it.
 */
package com.selvovel.dbm.usedcar.view.sortbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.utils.DisplayUtils;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;
import com.selvovel.dbm.usedcar.activity.AdvancedFilterActivity;
import com.selvovel.dbm.usedcar.activity.BrandFilterActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Not a View itself: callers place getRootView() in their own layout, and the bound header views
 * dispatch their clicks to onClick here.
 */
@NBSInstrumented
public class SortBar implements View.OnClickListener {
    /**
     * Read once in the constructor; in the tab methods the active tab's label gets colorNormal and
     * the inactive ones get colorSelected.
     */
    private final int colorSelected;
    private final int colorNormal;
    private Context context;
    private View rootView;
    @BindView(R.id.a1u)
    LinearLayout linLaySort;
    @BindView(R.id.a1v)
    TextView tvSort;
    @BindView(R.id.a1w)
    ImageView ivSort;
    @BindView(R.id.ej)
    RelativeLayout llPrice;
    @BindView(R.id.a20)
    LinearLayout linLayPrice;
    @BindView(R.id.hh)
    TextView tvPrice;
    @BindView(R.id.a21)
    ImageView ivPrice;
    @BindView(R.id.a1y)
    LinearLayout linLayBrand;
    @BindView(R.id.xn)
    TextView tvBrand;
    @BindView(R.id.a1z)
    ImageView ivBrand;
    @BindView(R.id.a1x)
    LinearLayout llBrand2;
    @BindView(R.id.a2p)
    AutoLineFeedLayout ll_search_recommend;
    /**
     * Created in initRankPopup during construction and read by resetRankColors and
     * resetRankSelection.
     */
    private RankViewHolder rankViewHolder;
    private PriceFilterPopWindow pricePopWindow;
    /**
     * 0 until changed; the popup sets it to 0, 1, 2, 3, 4 or 7 and setSortState can store any
     * value.
     */
    private int sortType = 0;
    private OnSortTypeListener sortListener;
    private HashMap<String, String> paramMap = new HashMap<>();
    /**
     * Passed as the first argument of applyPriceFilter when the price tab opens its popup; the
     * constructor sets it true.
     */
    private boolean popupFlag = false;
    /**
     * Copied into the brand screen Intent on each brand tab click; stays "0" until setBrandSeries
     * is called.
     */
    private String brandId = "0";
    private String seriesId = "0";
    private PopupWindow sortPopWindow; // 排序弹出框
    /**
     * Second argument of every applyPriceFilter call; onClick sets it false when the advanced
     * filter screen is opened, and only setPriceEnabled sets it again.
     */
    private boolean priceEnabled = true;
    private OnRecommendClickListener recommendListener;

    /**
     * Only stores the ids; they take effect on the next brand tab click.
     */
    public void setBrandSeries(String brandId, String seriesId) {
        this.brandId = brandId;
        this.seriesId = seriesId;

    }

    /**
     * Order matters: views must be bound before initPricePopup reads tvBrand and before the
     * popups' dismiss listeners can touch ivSort and ivPrice, and a non-Activity context makes the
     * cast in initPricePopup throw ClassCastException.
     */
    public SortBar(Context context) {
        this.context = context;
        // Inflated with no parent, so the root's XML layout params are not applied until a caller
        // adds it to a container.
        rootView = LayoutInflater.from(context).inflate(R.layout.gm, null);
        ButterKnife.bind(this, rootView);
        colorSelected = context.getResources().getColor(R.color.ez);
        colorNormal = context.getResources().getColor(R.color.n8);
        initRankPopup();
        initPricePopup();
        setPopupFlag(true);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Puts all six popup rows into the unselected look; callers then highlight one row, so at most
     * one check icon is visible.
     */
    private void resetRankColors() {
        rankViewHolder.tvDefault.setTextColor(context.getResources().getColor(R.color.f4));
        rankViewHolder.ivDefault.setVisibility(View.GONE);
        rankViewHolder.tvPriceLow.setTextColor(context.getResources().getColor(R.color.f4));
        rankViewHolder.ivPriceLow.setVisibility(View.GONE);
        rankViewHolder.tvPriceHight.setTextColor(context.getResources().getColor(R.color.f4));
        rankViewHolder.ivPriceHight.setVisibility(View.GONE);
        rankViewHolder.tvAgeLow.setTextColor(context.getResources().getColor(R.color.f4));
        rankViewHolder.ivAgeLow.setVisibility(View.GONE);
        rankViewHolder.tvKmLow.setTextColor(context.getResources().getColor(R.color.f4));
        rankViewHolder.ivKmLow.setVisibility(View.GONE);
        rankViewHolder.tvPublishTimeNew.setTextColor(context.getResources().getColor(R.color.f4));
        rankViewHolder.ivPublishTimeNew.setVisibility(View.GONE);
    }

    public void setSortListener(OnSortTypeListener sortListener) {
        this.sortListener = sortListener;
    }

    //初始化 排序的popup
    private void initRankPopup() {
        // The popup content is bound to a separate holder, so its click ids reach
        // RankViewHolder.onClick rather than SortBar.onClick.
        rankViewHolder = new RankViewHolder();
        View rootView = LayoutInflater.from(context).inflate(R.layout.nv, null);
        ButterKnife.bind(rankViewHolder, rootView);
        // Screen-wide, match-parent height and focusable; the background drawable is what lets
        // PopupWindow dismiss on outside touches and the back key.
        sortPopWindow = new PopupWindow(rootView, DisplayUtils.getScreenWidth(context), ViewGroup.LayoutParams.MATCH_PARENT, true);
        sortPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // Runs on every close, whether from a row click, a second tab click or an outside touch,
        // and restores the sort arrow.
        sortPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivSort.setBackgroundResource(R.drawable.aig);
            }
        });
    }

    //初始化 价格筛选的popup
    private void initPricePopup() {
        // Gets the brand label text as it is at construction time; later setBrandText calls do not
        // change the value passed here.
        pricePopWindow = new PriceFilterPopWindow((Activity) context, tvBrand.getText().toString());
        pricePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivPrice.setBackgroundResource(R.drawable.aig);
            }
        });
        // Forwards both price strings to filterListener and logs one event joining them with a
        // hyphen, e.g. "10" and "20" give "10-20"; filterListener is read with no null check, so
        // setFilterListener must be called before a price can be picked.
        pricePopWindow.setPriceSelectListener(new PriceFilterPopWindow.PriceSelectListener() {
            @Override
            public void onPriceSelected(String mPriceStart, String minPrice, String brandName) {
                filterListener.onFilterChanged(mPriceStart, minPrice);
                StatisticsTracker.getInstance().onEvent("statistic/usedcar_price",
                        "choice",
                        mPriceStart + "-" + minPrice);
            }

        });

    }

    /**
     * For each tab id, the clicked tab's label gets colorNormal and its arrow gets aii, while the
     * other two get colorSelected and aif. The sort tab toggles the sort popup, the brand tab
     * starts BrandFilterActivity, and the price tab toggles the price popup.
     */
    private void updateSortTabs(int vId) {
        int colorSelected = context.getResources().getColor(R.color.ez);
        int colorNormal = context.getResources().getColor(R.color.n8);
        // Set before the switch, so an id that matches no case still leaves the sort label in
        // colorSelected.
        tvSort.setTextColor(colorSelected);
        switch (vId) {
            case R.id.a1u:
                tvSort.setTextColor(colorNormal);
                tvBrand.setTextColor(colorSelected);
                tvPrice.setTextColor(colorSelected);
                ivPrice.setBackgroundResource(R.drawable.aif);
                ivBrand.setBackgroundResource(R.drawable.aif);
                ivSort.setBackgroundResource(R.drawable.aii);
                // A second click on the sort tab closes the popup, and its dismiss listener then
                // resets ivSort to aig.
                if (sortPopWindow.isShowing()) {
                    sortPopWindow.dismiss();
                } else {
                    PopupUtils.showAsDropDown(sortPopWindow, linLaySort, 0, -5);
                }
                break;
            case R.id.a1x:
                tvSort.setTextColor(colorSelected);
                tvBrand.setTextColor(colorNormal);
                ivBrand.setBackgroundResource(R.drawable.aii);
                ivSort.setBackgroundResource(R.drawable.aif);
                tvPrice.setTextColor(colorSelected);
                ivPrice.setBackgroundResource(R.drawable.aif);
                // The extras carry the stored brandId and seriesId ("0" if unset) under these
                // literal keys, so the receiving screen must use the same spellings.
                Intent intent = new Intent(context, BrandFilterActivity.class);
                intent.putExtra("origin", "SORTBAR_TO_BRAND");
                intent.putExtra("mBrandid", brandId);
                intent.putExtra("mSerierid", seriesId);
                context.startActivity(intent);
                break;
            case R.id.ej:
                tvSort.setTextColor(colorSelected);
                tvBrand.setTextColor(colorSelected);
                ivBrand.setBackgroundResource(R.drawable.aif);
                ivSort.setBackgroundResource(R.drawable.aif);
                tvPrice.setTextColor(colorNormal);
                ivPrice.setBackgroundResource(R.drawable.aii);
                // The sort popup is closed first, so this tab never leaves both popups open.
                if (sortPopWindow.isShowing()) {
                    sortPopWindow.dismiss();
                }
                if (pricePopWindow.isShowing()) {
                    pricePopWindow.dismiss();
                } else {
                    // popupFlag supplies the first argument here, while resetPriceTabs always
                    // passes false.
                    showPricePopup(popupFlag);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the brand arrow to aig, the drawable the dismiss listeners restore, and the sort arrow
     * to aif; label colors are not touched.
     */
    public void resetBrandIcon() {
        ivBrand.setBackgroundResource(R.drawable.aig);
        ivSort.setBackgroundResource(R.drawable.aif);
    }

    /**
     * Only these four ids are bound, so the default branch runs only when onClick is called
     * directly with some other id. Opening the advanced filter sets priceEnabled false first, so
     * later applyPriceFilter calls pass false until setPriceEnabled(true).
     */
    @OnClick({R.id.a1u, R.id.a1x, R.id.a22, R.id.ej})
    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket every branch; no branch returns early, so the exit
        // always runs after the switch.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.a1u:
            case R.id.a1x:
            case R.id.ej:
                updateSortTabs(v.getId());
                break;
            case R.id.a22:
                Intent intent = new Intent(context, AdvancedFilterActivity.class);
                this.setPriceEnabled(false);
                intent.putExtra("origin", "SORTBAR_TO_ADVANCE_FILTER");
                context.startActivity(intent);
                break;
            default:
                updateSortTabs(v.getId());
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Returns the last code set by a popup row or by setSortState.
     */
    public int getSortType() {
        return sortType;
    }

    /**
     * Called with the new code after a sort row is picked; the close-only row and setSortState do
     * not call it.
     */
    public interface OnSortTypeListener {
        void onSortTypeChanged(int sortType);
    }

    /**
     * A null name is ignored. Only the literal "品牌" puts the brand tab back into the inactive
     * color and arrow; any other name keeps its current look.
     */
    public void setBrandText(String brandName) {
        if (brandName != null) {
            tvBrand.setText(brandName);
            if ("品牌".equals(brandName)) {
                tvBrand.setTextColor(colorSelected);
                ivBrand.setBackgroundResource(R.drawable.aif);
            }
        }
    }

    /**
     * Changes label and code without notifying sortListener, and the popup rows keep their
     * previous highlight.
     */
    public void setSortState(String sortString, int sortType) {
        if (sortString != null) {
            tvSort.setText(sortString);
        }
        this.sortType = sortType;
    }


    /**
     * A null or empty text leaves the label as it is, but applyPriceFilter still runs with
     * isFilter and the current priceEnabled.
     */
    public void setPriceText(String priceText, boolean isFilter) {
        if (!TextUtils.isEmpty(priceText) && tvPrice != null) {
            tvPrice.setText(priceText);
        }
        pricePopWindow.applyPriceFilter(isFilter, priceEnabled);
    }

    public void setPriceEnabled(boolean enabled) {
        this.priceEnabled = enabled;
    }

    /**
     * Marks the price tab as active and then opens the price popup with flag false. The show is
     * posted to linLayPrice's queue, so it runs on a later main-thread pass instead of inside the
     * caller, which gives the anchor time to be attached.
     */
    public void resetPriceTabs() {
        tvPrice.setTextColor(colorNormal);
        tvBrand.setTextColor(colorSelected);
        tvSort.setTextColor(colorSelected);
        ivBrand.setBackgroundResource(R.drawable.aif);
        ivSort.setBackgroundResource(R.drawable.aif);
        ivPrice.setBackgroundResource(R.drawable.aii);
        if (pricePopWindow != null) {
            linLayPrice.post(new Runnable() {
                @Override
                public void run() {
                    showPricePopup(false);
                }
            });
        }
    }

    public void setPopupFlag(boolean popupFlag) {
        this.popupFlag = popupFlag;
    }

    /**
     * Applies the filter state before showing, so the popup opens already matching flag and
     * priceEnabled.
     */
    private void showPricePopup(boolean flag) {
        pricePopWindow.applyPriceFilter(flag, priceEnabled);
        PopupUtils.showAsDropDown(pricePopWindow, linLayPrice, 0, -5);
    }

    /**
     * A non-static inner class, so its handler writes the outer sortType and uses sortPopWindow,
     * tvSort and sortListener directly.
     */
    @NBSInstrumented
    class RankViewHolder {
        @BindView(R.id.ai5)
        TextView tvDefault;
        @BindView(R.id.ai6)
        ImageView ivDefault;
        @BindView(R.id.ai8)
        TextView tvPriceLow;
        @BindView(R.id.ai9)
        ImageView ivPriceLow;
        @BindView(R.id.aia)
        TextView tvPriceHight;
        @BindView(R.id.aib)
        ImageView ivPriceHight;
        @BindView(R.id.aid)
        TextView tvAgeLow;
        @BindView(R.id.aie)
        ImageView ivAgeLow;
        @BindView(R.id.aig)
        TextView tvKmLow;
        @BindView(R.id.aih)
        ImageView ivKmLow;
        @BindView(R.id.aij)
        TextView tvPublishTimeNew;
        @BindView(R.id.aik)
        ImageView ivPublishTimeNew;

        /**
         * Maps a6r to 0, ai7 to 2, ai_ to 1, aic to 4, aif to 3 and aii to 7; ail only closes the
         * popup. For 0 and 2 the row highlight sits inside the listener check, so without a
         * listener those rows are not highlighted, while the other four highlight regardless.
         */
        @OnClick({R.id.a6r, R.id.ai7, R.id.ai_, R.id.aic, R.id.aif, R.id.aii, R.id.ail})
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.a6r:
                    sortType = 0;
                    // Dismissing triggers the dismiss listener, which resets ivSort before the
                    // label changes.
                    sortPopWindow.dismiss();
                    tvSort.setText("默认排序");
                    if (sortListener != null) {
                        sortListener.onSortTypeChanged(sortType);
                        resetRankColors();
                        tvDefault.setTextColor(context.getResources().getColor(R.color.n8));
                        ivDefault.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.ai7:
                    sortType = 2;
                    sortPopWindow.dismiss();
                    tvSort.setText("价格最低");
                    if (sortListener != null) {
                        sortListener.onSortTypeChanged(sortType);
                        resetRankColors();
                        tvPriceLow.setTextColor(context.getResources().getColor(R.color.n8));
                        ivPriceLow.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.ai_:
                    sortType = 1;
                    tvSort.setText("价格最高");
                    sortPopWindow.dismiss();
                    if (sortListener != null) {
                        sortListener.onSortTypeChanged(sortType);
                    }
                    resetRankColors();
                    tvPriceHight.setTextColor(context.getResources().getColor(R.color.n8));
                    ivPriceHight.setVisibility(View.VISIBLE);
                    break;
                case R.id.aic:
                    sortType = 4;
                    tvSort.setText("车龄最短");
                    sortPopWindow.dismiss();
                    if (sortListener != null) {
                        sortListener.onSortTypeChanged(sortType);
                    }
                    resetRankColors();
                    tvAgeLow.setTextColor(context.getResources().getColor(R.color.n8));
                    ivAgeLow.setVisibility(View.VISIBLE);
                    break;
                case R.id.aif:
                    sortType = 3;
                    sortPopWindow.dismiss();
                    tvSort.setText("里程最少");
                    if (sortListener != null) {
                        sortListener.onSortTypeChanged(sortType);
                    }
                    resetRankColors();
                    tvKmLow.setTextColor(context.getResources().getColor(R.color.n8));
                    ivKmLow.setVisibility(View.VISIBLE);
                    break;
                case R.id.aii:
                    sortType = 7;
                    sortPopWindow.dismiss();
                    tvSort.setText("最新发布");
                    if (sortListener != null) {
                        sortListener.onSortTypeChanged(sortType);
                    }
                    resetRankColors();
                    tvPublishTimeNew.setTextColor(context.getResources().getColor(R.color.n8));
                    ivPublishTimeNew.setVisibility(View.VISIBLE);
                    break;
                case R.id.ail:
                    // Leaves sortType and the label alone; the event below still logs the
                    // unchanged label.
                    if (sortPopWindow != null && sortPopWindow.isShowing()) {
                        sortPopWindow.dismiss();
                    }
                    break;
                default:
                    break;
            }
            // Logged after every click, ail included, using whatever text tvSort shows after the
            // branch.
            StatisticsTracker.getInstance().onEvent("statistic/usedcar_sort",
                    "choice",
                    tvSort.getText().toString());
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    public void setRecommendListener(OnRecommendClickListener mlistener) {
        recommendListener = mlistener;
    }

    /**
     * Rebuilds the strip from scratch, adding one TextView chip per word with the word as both
     * text and tag; a null or empty list hides the strip. A chip click reads recommendListener
     * with no null check, so setRecommendListener must be called before chips are shown.
     */
    public void showSearchRecommend(ArrayList<String> recommendWords) {
        float linePadding = DisplayUtils.getScreenWidth(context.getApplicationContext());
        float screeWidth = context.getResources().getDimension(R.dimen.sc);
        // Returns before the strip is touched if either measurement is negative, leaving the old
        // chips in place.
        if (linePadding < 0 || screeWidth < 0) {
            return;
        }
        final int vTvPadding = context.getResources().getDimensionPixelOffset(R.dimen.nr);
        final int hTvPadding = context.getResources().getDimensionPixelOffset(R.dimen.i2);
        // Cleared before the null check, so a hidden strip keeps no stale chips.
        ll_search_recommend.removeAllViews();
        // The vertical and horizontal gaps between chips use the same dimension.
        ll_search_recommend.setChildHeightSpace(context.getResources().getDimensionPixelSize(R.dimen.ff));
        ll_search_recommend.setChildViewWidthSpace(context.getResources().getDimensionPixelSize(R.dimen.ff));
        if (recommendWords != null) {
            if (recommendWords.size() > 0) {
                for (int i = 0; i < recommendWords.size(); i++) {
                    String tag = recommendWords.get(i);
                    final TextView tv = new TextView(context, null);
                    tv.setBackgroundResource(R.drawable.a4d);
                    tv.setTag(tag);
                    tv.setText(tag);
                    // With one argument, setTextSize uses scaled pixels, so 12 follows the user's
                    // font scale.
                    tv.setTextSize(12);
                    tv.setTextColor(context.getResources().getColor(R.color.q9));
                    tv.setPadding(hTvPadding, vTvPadding, hTvPadding, vTvPadding);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    tv.setLayoutParams(layoutParams);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            HashMap map = new HashMap<>();
                            map.put("车系名称", "" + tv.getTag());
                            // The listener gets the tag set on the chip, which holds the same word
                            // as its text.
                            recommendListener.onRecommendClick(tv.getTag().toString());
                            NBSEventTraceEngine.onClickEventExit();
                        }

                    });
                    ll_search_recommend.addView(tv);
                }
                ll_search_recommend.setVisibility(View.VISIBLE);
            } else {
                ll_search_recommend.setVisibility(View.GONE);
            }
        } else {
            ll_search_recommend.setVisibility(View.GONE);
        }
    }

    //点击的回调接口
    public interface OnRecommendClickListener {
        /**
         * Receives the word of the chip that was tapped.
         */
        void onRecommendClick(String content);

    }

    //条件筛选的回调
    public OnFilterChangeListener filterListener;

    public void setFilterListener(OnFilterChangeListener filterListener) {
        this.filterListener = filterListener;
    }

    /**
     * Receives the two price strings in the order the price popup reports them.
     */
    public interface OnFilterChangeListener {
        void onFilterChanged(String mPriceStart, String minPrice);
    }

    /**
     * 重置排序筛选，如: 重置排序为默认排序；重置排序弹框的状态
     */
    public void resetRankSelection() {
        // Highlights the default row and also puts all three header tabs into the inactive look;
        // tvSort text and sortType stay as they are.
        resetRankColors();
        rankViewHolder.tvDefault.setTextColor(context.getResources().getColor(R.color.n8));
        rankViewHolder.ivDefault.setVisibility(View.VISIBLE);
        tvPrice.setTextColor(context.getResources().getColor(R.color.ez));
        ivPrice.setBackgroundResource(R.drawable.aif);
        tvBrand.setTextColor(context.getResources().getColor(R.color.ez));
        ivBrand.setBackgroundResource(R.drawable.aif);
        tvSort.setTextColor(context.getResources().getColor(R.color.ez));
        ivSort.setBackgroundResource(R.drawable.aif);
    }


}
