/*
 * Feeds a RecyclerView with a mixed car-search result list in which each SearchViewListPackingData
 * entry carries an integer type; getItemViewType returns that type and onCreateViewHolder maps it
 * to a layout and holder, while the position after the data is a loading footer. Data arrives
 * through updateData, which replaces dataList, refreshes the subscribed and first-load flags from
 * the module's filter cache, trims the subscription tags and configures or drops the type-17
 * subscription entry before scheduling a redraw. The subscription holder reports back through
 * subscriptionCallback, which saves successful subscriptions and forwards tag edits to
 * subscriptionListener. The recommendation rows build clickable chips that call
 * recommendClickListener and log exposure and click events through StatsTracker.
 */
package com.selvovel.u2market.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.selvovel.commonmodules.brand.bean.Brand;
import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.commonmodules.brand.bean.Serie;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.RecommendAgeBean;
import com.selvovel.modules.bean.RecommendSerieBean;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.bean.SearchViewListPackingData;
import com.selvovel.modules.bean.SimilarSeriesBean;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.base.LoadingStatusHelper;
import com.selvovel.u2market.bean.AddSubscriptionResultBean;
import com.selvovel.u2market.bean.SubKeyValuePair;
import com.selvovel.u2market.bean.SubscriptionTagConnect;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.ViewHolder;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.AutoLineFeedLayout;
import com.selvovel.u2market.viewholder.BrandHeader;
import com.selvovel.u2market.viewholder.CarListItemHolder;
import com.selvovel.u2market.viewholder.CarListItemView;
import com.selvovel.u2market.viewholder.CarSearchHeader;
import com.selvovel.u2market.viewholder.NewCarViewHolder;
import com.selvovel.u2market.viewholder.PriceCompareViewHolder;
import com.selvovel.u2market.viewholder.SearchListViewHolder2;
import com.selvovel.u2market.viewholder.SimilarSeriesHelper;
import com.selvovel.u2market.viewholder.SubscriptionTagView;
import com.selvovel.u2market.viewholder.VehicleCountView;
import com.selvovel.u2market.viewholder.WishlistViewHolder;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Row types are plain integers taken from each packed entry; the same number must be handled in
 * onCreateViewHolder (layout and holder class) and in onBindViewHolder (data binding), so adding a
 * type means touching both switches.
 */
public class CarListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type returned for the last adapter position only; it is kept well away from the data
     * types (0 to 31 and 999) so the footer can never collide with a real row type.
     */
    private static final int ITEM_TYPE_LOADING = 1000;

    /**
     * The list the adapter actually renders; it is created empty in the constructor and filled
     * only through updateData, so callers reading getDataList see the same instance that is
     * displayed.
     */
    private ArrayList<SearchViewListPackingData> dataList;
    /**
     * Stored from the constructor only; no shown method reads it.
     */
    private ArrayList<SearchViewListData> sourceList;

    private Context context;
    /**
     * Listener handed to every SubscriptionHolder created for type 17; built in the constructor so
     * it can close over the LoadingStatusHelper passed there.
     */
    private SubscriptionListener subscriptionCallback;
    private RecommendClickListener recommendClickListener;
    private boolean tagFlag = false;
    /**
     * Starts true and is only ever switched to false, by updateFirstLoad, once the current filter
     * is found in the filter cache.
     */
    public boolean firstLoad = true;
    /**
     * Mirrors whether the module's filter cache holds the current filter string; updateData uses
     * it to decide the subscription button state, and it keeps its old value when no module is
     * available.
     */
    private boolean subscribed = false;//是否已经订阅

    private String fromPage;
    private String subSource;

    public SimilarSeriesListener similarSeriesListener;

    /**
     * Read by the footer binding: true shows the spinning image, false hides the footer row;
     * change it only through setLoading so the footer is rebound.
     */
    private boolean loading;

    /**
     * One animation object shared by whichever LoadingHolder is bound; it is reset before each
     * start so the spin restarts from zero degrees.
     */
    private RotateAnimation rotateAnimation;
    private LoadingStatusHelper filterCallback;
    private String webUrl;//直购说明文字的跳转地址
    private String defaultTagName;
    private String extraParam;
    private Brand brand;
    private Serie serie;

    public SubscriptionActionListener subscriptionListener;
    /**
     * Source of the subscription tag list and of the current filter string; the same instance is
     * passed to every SubscriptionHolder, so tag changes made there are visible to updateData and
     * buildTagText.
     */
    private SubscriptionTagConnect subTagConnect;

    public void setTagFlag(boolean tagFlag) {
        this.tagFlag = tagFlag;
    }    //相似车系点击事件

    public void setSimilarSeriesListener(SimilarSeriesListener similarSeriesListener) {
        this.similarSeriesListener = similarSeriesListener;
    }

    //订阅点击事件
    public void setSubscriptionListener(SubscriptionActionListener subscriptionListener) {
        this.subscriptionListener = subscriptionListener;
    }

    //推荐点击事件
    public void setRecommendClickListener(RecommendClickListener recommendClickListener) {
        this.recommendClickListener = recommendClickListener;
    }

    /**
     * The list argument is not copied into dataList; the adapter shows nothing until updateData is
     * called with a non-empty list.
     */
    public CarListAdapter(ArrayList<SearchViewListPackingData> list,ArrayList<SearchViewListData> sourceList,
                          Context mContext, final LoadingStatusHelper listener) {
        context = mContext;
        this.sourceList = sourceList;
        dataList = new ArrayList<>();
        subTagConnect = new SubscriptionTagConnect(mContext);
        filterCallback = listener;

        // Spins two full turns (0 to 720 degrees) about the view's centre every 1200 ms, linear
        // and repeating forever, which works out to 600 degrees per second until it is cancelled.
        rotateAnimation = new RotateAnimation(0, 360 * 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1200);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);

        subscriptionCallback = new SubscriptionListener() {
            // Called by the subscription row after a successful subscribe: hides the loading
            // overlay, parses the raw JSON into a JsonBean wrapping AddSubscriptionResultBean,
            // stores the filter bean in the module's filter cache under the returned sub_id, then
            // marks the subscription entry as not clicked.
            @Override
            public void onSubscribeSuccess(String result, FilteUIBean bean) {
                listener.hideAll();
                Type type = new TypeToken<JsonBean<AddSubscriptionResultBean>>() {
                }.getType();
                // Parsing uses the shared AppGlobals.gson with a TypeToken so the generic data
                // field is built as AddSubscriptionResultBean rather than a plain map.
                JsonBean<AddSubscriptionResultBean> resultData = AppGlobals.gson.fromJson(result, type);
                AddSubscriptionResultBean resultBean = resultData.getData();
                // The cache write is skipped when no module is registered, but the button state is
                // still reset on the next line.
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().getFilterCache().saveFilter(resultBean.sub_id, bean);
                }
                // Passing false here matches the subscribed case in updateData, where a subscribed
                // filter also gets setSubCarClicked(false).
                updateSubCarClicked(false);
            }

            @Override
            public void onShowLoading() {
                listener.showLoadingTransparent();
            }

            @Override
            public void onHideLoading() {
                listener.hideAll();
            }

            // Each tag event is handed straight to subscriptionListener, which is dereferenced
            // without a null check, so setSubscriptionListener must be called before the
            // subscription row can report tag changes.
            @Override
            public void onTagRemoved(SubKeyValuePair pair) {
                subscriptionListener.onTagAdd(pair);
            }

            @Override
            public void onTagChanged(SubKeyValuePair before, String after) {
                subscriptionListener.onTagChange(before, after);
            }

            @Override
            public void onTagAdded() {
                subscriptionListener.onTagsUpdated();
            }

            @Override
            public void onTagRefresh() {
                subscriptionListener.onTagReset();
            }
        };
    }

    //当前筛选条件已订阅时，取消首次加载标记
    public void updateFirstLoad() {
        // Only ever moves the flag from true to false: once the current filter string is found in
        // the cache, later calls leave it alone even if the filter changes.
        if (firstLoad) {
            if (U2MarketModuleImpl.getU2AppModule() != null) {
                if (U2MarketModuleImpl.getU2AppModule().getFilterCache().hasFilter(subTagConnect.getFilteUIBean().getFilterUIBeanString())) {
                    firstLoad = false;
                }
            }
        }
    }

    //根据当前筛选条件是否已订阅，更新订阅状态
    public void updateSubscribedState() {
        // Recomputes the flag on every call from the cache lookup of the current filter string;
        // with no module present the previous value stays.
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            if (U2MarketModuleImpl.getU2AppModule().getFilterCache().hasFilter(subTagConnect.getFilteUIBean().getFilterUIBeanString())) {
                subscribed = true;
            } else {
                subscribed = false;
            }
        }
    }

    /**
     * 单个车辆item展现
     */
    public static class CarItemHolder extends RecyclerView.ViewHolder {
        /**
         * Wraps the full-width single car row used by types 0, 5 and 10; the helper is created
         * once per inflated view and reused on every rebind.
         */
        CarListItemHolder carHelper = null;

        public CarItemHolder(View view, Context mContext) {
            super(view);
            carHelper = new CarListItemHolder(mContext, view);
        }

        public CarListItemHolder getContentView() {
            return carHelper;
        }
    }

    /**
     * 滚动加载holder
     */
    public class LoadingHolder extends RecyclerView.ViewHolder {
        /**
         * Footer holder; the image found here is the target of the shared rotateAnimation.
         */
        ImageView refreshImage;

        public LoadingHolder(View itemView) {
            super(itemView);
            refreshImage = ((ImageView) itemView.findViewById(AppResources.IdRes.imgRefreshing));
        }
    }

    /**
     * 2个item车辆展现
     */
    public static class RecommendGridHolder extends RecyclerView.ViewHolder {
        CarListItemView gridHelper = null;

        public RecommendGridHolder(View view, Context mContext) {
            super(view);
            gridHelper = new CarListItemView(mContext, view);
        }

        public CarListItemView getContentView() {
            return gridHelper;
        }
    }

    /**
     * 广告加载更多holder
     */
    public static class AdvMoreHolder extends RecyclerView.ViewHolder {
        BrandHeader advHelper = null;

        public AdvMoreHolder(View view, Context mContext) {
            super(view);
            advHelper = new BrandHeader(mContext, view);
        }

        public BrandHeader getContentView() {
            return advHelper;
        }
    }

    /**
     * 标题holder
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        VehicleCountView titleHelper = null;

        public TitleHolder(View view) {
            super(view);
            titleHelper = new VehicleCountView(view);
        }

        public VehicleCountView getContentView() {
            return titleHelper;
        }
    }

    /**
     * 空数据holder
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        ViewHolder emptyView = null;

        public EmptyHolder(View view, Context mContext, int resourceId) {
            super(view);
            // The helper is obtained from ViewHolder.get with the layout id rather than from the
            // inflated view, so the row shows the view passed to super and no binding case touches
            // emptyView.
            emptyView = ViewHolder.get(mContext, resourceId, 0, null, null);
        }
    }

    /**
     * 相当车系
     */
    public static class SimilarSeriesHolder extends RecyclerView.ViewHolder {
        SimilarSeriesHelper similarSeriesHelper = null;

        public SimilarSeriesHolder(View view, Context mContext) {
            super(view);
            similarSeriesHelper = new SimilarSeriesHelper(mContext, view);
        }

        public SimilarSeriesHelper getContentView() {
            return similarSeriesHelper;
        }
    }

    /**
     * 订阅
     */
    public static class SubscriptionHolder extends RecyclerView.ViewHolder {
        SubscriptionTagView subscriptionHelper = null;

        public SubscriptionHolder(View view, Context mContext, SubscriptionListener listener, SubscriptionTagConnect connect) {
            super(view);
            // Receives the adapter's subscriptionCallback and shared subTagConnect, which is how
            // the row's subscribe and tag actions reach the adapter.
            subscriptionHelper = new SubscriptionTagView(mContext, view, listener, connect);
        }

        public SubscriptionTagView getContentView() {
            return subscriptionHelper;
        }
    }

    /**
     * 求购采纳车源
     */
    public static class HelpSeekCarHolder extends RecyclerView.ViewHolder {
        CarSearchHeader helpSeekHelper = null;

        public HelpSeekCarHolder(View view, Context mContext) {
            super(view);
            helpSeekHelper = new CarSearchHeader(mContext, view);
        }

        public CarSearchHeader getContentView() {
            return helpSeekHelper;
        }
    }

    /**
     * 求购action
     */
    public static class WishCarHolder extends RecyclerView.ViewHolder {
        WishlistViewHolder wishCarHelper = null;

        public WishCarHolder(View view, Context mContext) {
            super(view);
            wishCarHelper = new WishlistViewHolder(mContext, view);
        }

        public WishlistViewHolder getContentView() {
            return wishCarHelper;
        }
    }

    /**
     * 新车价格item
     */
    public static class NewCarDoubleHolder extends RecyclerView.ViewHolder {
        PriceCompareViewHolder newCarDoubleHelper = null;

        public NewCarDoubleHolder(View view, Context mContext) {
            super(view);
            newCarDoubleHelper = new PriceCompareViewHolder(mContext, view);
        }

        public PriceCompareViewHolder getContentView() {
            return newCarDoubleHelper;
        }
    }

    /**
     * 新车
     */
    public static class NewCarHolder extends RecyclerView.ViewHolder {
        NewCarViewHolder newCarHelper = null;

        public NewCarHolder(View view, Context mContext) {
            super(view);
            newCarHelper = new NewCarViewHolder(mContext, view);
        }

        public NewCarViewHolder getContentView() {
            return newCarHelper;
        }
    }

    /**
     * 商家直招item展现
     */
    public static class DirectHireHolder extends RecyclerView.ViewHolder {
        SearchListViewHolder2 directHireHelper = null;

        public DirectHireHolder(View view, Context mContext) {
            super(view);
            directHireHelper = new SearchListViewHolder2(mContext, view);
        }

        public SearchListViewHolder2 getContentView() {
            return directHireHelper;
        }
    }

    /**
     * 筛选推荐（车系、车龄）
     */
    public class SearchRecommendHolder extends RecyclerView.ViewHolder {
        /**
         * Shared by the series (23) and car-age (24) recommendation rows; both bind methods clear
         * and refill recommendLayout on each bind.
         */
        private AutoLineFeedLayout recommendLayout;

        public SearchRecommendHolder(View itemView) {
            super(itemView);
            recommendLayout = (AutoLineFeedLayout) itemView.findViewById(AppResources.IdRes.ll_search_recommend);
        }
    }

    /**
     * Despite its name this returns the holder's layout position, which onBindViewHolder uses as
     * the index into dataList.
     */
    public int getViewItemType(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    /**
     * Ids equal positions, so an id follows the slot, not the entry that sits in it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One more than the data size: the extra last slot is the loading footer, so an empty dataList
     * still yields one row.
     */
    @Override
    public int getItemCount() {
        return dataList == null ? 0 : (1 + dataList.size());
    }

    /**
     * Maps a view type to a layout and holder; types that share a case share a holder class and
     * differ only in how onBindViewHolder binds them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        RecyclerView.ViewHolder viewholder = null;

        // The footer is created before the switch; resetting type to -1 afterwards makes the
        // switch match no case, so the LoadingHolder is what gets returned.
        if (type == ITEM_TYPE_LOADING) {
            viewholder = new LoadingHolder(LayoutInflater.from(context).
                    inflate(AppResources.LayoutRes.loading_layout, viewGroup, false));
            type = -1;
        }
        View view = null;
        switch (type) {
            // Type 999 gets a bare, empty View with an anonymous holder, and onBindViewHolder
            // binds nothing to it.
            case 999:
                view = new View(context);
                viewholder = new RecyclerView.ViewHolder(view) {
                };
                break;

            // Types 0, 5 and 10 inflate the same divider layout; 5 and 10 are later given
            // setBackground and no art id, while 0 gets the art id from subSource.
            case 0:
            case 5:
            case 10: {
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_carlist_big_divider,
                        viewGroup, false);
                viewholder = new CarItemHolder(view, context);

                break;
            }
            // Types 1 and 6 are two-car grid rows; 6 additionally gets setHalfCarBackground when
            // bound and no art id.
            case 6:
            case 1: {
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_recommend_gridview, viewGroup, false);
                viewholder = new RecommendGridHolder(view, context);
                break;
            }
            case 7:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_recommend_adv_more,
                        viewGroup, false);
                viewholder = new AdvMoreHolder(view, context);
                break;
            // All section-title types share one layout and TitleHolder; the caption for each is
            // set in onBindViewHolder, and types 19 and 20 also use TitleHolder.
            case 11:
            case 15:
            case 2:
            case 3:
            case 4:
            case 29:
            case 30:
            case 20: {
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_half_recommend_title,
                        viewGroup, false);
                viewholder = new TitleHolder(view);
                break;
            }
            // Types 8 and 9 have no binding case, so the empty-state row shows only what its
            // layout contains.
            case 8:
            case 9: {
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.activity_vichle_empty,
                        viewGroup, false);
                viewholder = new EmptyHolder(view, context, AppResources.LayoutRes.activity_vichle_empty);
                break;
            }
            // The subscription row is the only holder given adapter-owned objects, so its
            // callbacks reach subscriptionCallback and its tag edits land in subTagConnect.
            case 17:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.car_mark_add_subscription,
                        viewGroup, false);
                viewholder = new SubscriptionHolder(view, context, subscriptionCallback, subTagConnect);
                break;
            case 19:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_market_zhigou_title,
                        viewGroup, false);
                // The click handler is attached once at creation and reads webUrl when clicked, so
                // a later change to webUrl is picked up without rebinding; it casts context to
                // Activity, so the adapter must be built with an Activity context for this row.
                TextView tv = (TextView) view.findViewById(AppResources.IdRes.tv_zhigou_info);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("webview_goto_url", webUrl);
                        if (U2MarketModuleImpl.getU2AppModule() != null) {
                            U2MarketModuleImpl.getU2AppModule().startWebView((Activity) context, intent);
                        }
                    }
                });
                viewholder = new TitleHolder(view);
                break;
            case 13:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.wish_car_list_item_single,
                        viewGroup, false);
                viewholder = new WishCarHolder(view, context);
                break;
            case 22:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.include_vehicle_newcar_item,
                        viewGroup, false);
                viewholder = new NewCarHolder(view, context);
                break;
            // Types 14 and 12 share the holder class but inflate single and double new-car layouts
            // respectively; both bind the same price bean.
            case 14:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.include_vehicle_single_newcar_item,
                        viewGroup, false);
                viewholder = new NewCarDoubleHolder(view, context);
                break;
            case 12:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.include_vehicle_double_newcar_item,
                        viewGroup, false);
                viewholder = new NewCarDoubleHolder(view, context);
                break;
            case 21:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.include_vehicle_similar_series_item,
                        viewGroup, false);
                viewholder = new SimilarSeriesHolder(view, context);
                break;
            case 28:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.help_seek_car_item_single,
                        viewGroup, false);
                viewholder = new HelpSeekCarHolder(view, context);
                break;
            case 31:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_carlist_direct_hire,
                        viewGroup, false);
                viewholder = new DirectHireHolder(view, context);
                break;
            case 23:
            case 24:
                view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_market_search_word,
                        viewGroup, false);
                viewholder = new SearchRecommendHolder(view);
                break;
        }
        return viewholder;
    }

    /**
     * Footer and blank rows are handled first; every other type fetches its entry and then binds
     * according to the type at this position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 999) {
            //类型999不绑定数据
        } else if (getItemViewType(position) == ITEM_TYPE_LOADING) {
            // The footer is rebound through setLoading: when loading it becomes visible and the
            // shared animation restarts from its start, otherwise it is hidden and the animation
            // is cancelled and cleared from the image.
            if (loading) {
                holder.itemView.setVisibility(View.VISIBLE);
                rotateAnimation.reset();
                ((LoadingHolder) holder).refreshImage.startAnimation(rotateAnimation);
            } else {
                holder.itemView.setVisibility(View.GONE);
                rotateAnimation.cancel();
                ((LoadingHolder) holder).refreshImage.clearAnimation();
            }
        } else {
            // The index comes from the holder's layout position rather than the position argument;
            // the two can differ while a layout pass is pending.
            int index = getViewItemType(holder);
            SearchViewListPackingData data;
            // An index outside dataList is caught and replaced by an empty
            // SearchViewListPackingData, so the row is bound with whatever an empty entry returns
            // instead of throwing here.
            try {
                data = dataList.get(index);
            } catch (Exception e) {
                System.out.println("cl-Exception");
                e.printStackTrace();
                data = new SearchViewListPackingData();
            }

            // The switch uses the position argument's type, while the data came from the
            // layout-position index above.
            switch (getItemViewType(position)) {
                // Only this single-car type passes subSource as the art id; 5 and 10 bind the same
                // item without it.
                case 0:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_SINGLE");
                    ((CarItemHolder) holder).getContentView().setSourcePage(fromPage);
                    ((CarItemHolder) holder).getContentView().setArtId(subSource);

                    ((CarItemHolder) holder).getContentView().bindData(data.getItem(), position);
                    break;
                case 1:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_DOUBLE");
                    ((RecommendGridHolder) holder).getContentView().setPageSource(fromPage);
                    ((RecommendGridHolder) holder).getContentView().setArtId(subSource);
                    ((RecommendGridHolder) holder).getContentView().bindItem(data.getLeftItem(), data.getRightItem(), position);
                    break;
                // Same grid holder as type 1, but without an art id and with the half-price
                // background applied after binding.
                case 6:
                    ((RecommendGridHolder) holder).getContentView().setPageSource(fromPage);
                    ((RecommendGridHolder) holder).getContentView().bindItem(data.getLeftItem(), data.getRightItem(), position);
                    ((RecommendGridHolder) holder).getContentView().setHalfCarBackground();
                    break;
                case 7:
                    ((AdvMoreHolder) holder).getContentView().bind(brand,serie);
                    break;
                case 2:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_NEARBY");
                    ((TitleHolder) holder).getContentView().setCount("以下为周边城市车辆");
                    break;
                case 3:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_NATION");
                    ((TitleHolder) holder).getContentView().setCount("以下为全国其他城市车辆");
                    break;
                case 4:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_SOLD");
                    ((TitleHolder) holder).getContentView().setCount("以下为近期部分已售车辆");
                    break;
                // Types 5 and 10 bind identically: page source, item, then setBackground.
                case 5:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_ADVERTISE_SINGLE");
                    ((CarItemHolder) holder).getContentView().setSourcePage(fromPage);
                    ((CarItemHolder) holder).getContentView().bindData(data.getItem(), position);
                    ((CarItemHolder) holder).getContentView().setBackground();
                    break;
                case 10:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_NEWCAR");
                    ((CarItemHolder) holder).getContentView().setSourcePage(fromPage);
                    ((CarItemHolder) holder).getContentView().bindData(data.getItem(), position);
                    ((CarItemHolder) holder).getContentView().setBackground();
                    break;
                case 11:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_OUTCREDIT");
                    ((TitleHolder) holder).getContentView().setCount("以下为所有付一半车辆");
                    break;
                case 12:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_NEWCAR_DOUBLE_ITEM");
                    ((NewCarDoubleHolder) holder).getContentView().setLabel(fromPage);
                    ((NewCarDoubleHolder) holder).getContentView().bind(data.getmNewCarAllPriceBean(), position);
                    break;
                case 13:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_WISHCARLIST");
                    ((WishCarHolder) holder).getContentView().setKeyword(fromPage);
                    ((WishCarHolder) holder).getContentView().setBrandSerie(brand, serie);
                    break;
                case 14:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_NEWCAR_ITEM");
                    ((NewCarDoubleHolder) holder).getContentView().setLabel(fromPage);
                    ((NewCarDoubleHolder) holder).getContentView().bind(data.getmNewCarAllPriceBean(), position);
                    break;
                case 15:
                    System.out.println("cl-onBindViewHolder-ITEM_TYPE_GUESSYOULIKE");
                    ((TitleHolder) holder).getContentView().setCount("以下是热门车辆");
                    break;
                // The button state comes from the entry's subCarClicked flag that updateData and
                // updateSubCarClicked set; the add button is hidden when subTagConnect reports
                // more than one series, and the tags are re-rendered from the shared tag list on
                // each bind.
                case 17:
                    ((SubscriptionHolder) holder).getContentView().setPageSource(fromPage);
                    ((SubscriptionHolder) holder).getContentView().updateButtonState(data.getSubCarClicked());
                    ((SubscriptionHolder) holder).getContentView().setHideAddButton(subTagConnect.isMoreSerie());
                    ((SubscriptionHolder) holder).getContentView().renderTags(subTagConnect.getSubTagList());
                    break;
                case 20:
                    ((TitleHolder) holder).getContentView().setCount("以下是其他城市车辆");
                    break;
                // A new click listener is set on every bind and forwards to similarSeriesListener,
                // which must be set before a series is tapped because it is called without a null
                // check.
                case 21:
                    ((SimilarSeriesHolder) holder).getContentView().setTag(fromPage);
                    ((SimilarSeriesHolder) holder).getContentView().showSeries(data.getSimilarSeries());
                    ((SimilarSeriesHolder) holder).getContentView().setSeriesClickListener(new SimilarSeriesHelper.OnSeriesClickListener() {
                        @Override
                        public void onSeriesClick(SimilarSeriesBean bean) {
                            similarSeriesListener.onSimilarSeriesClick(bean);
                        }
                    });
                    break;
                case 22:
                    ((NewCarHolder) holder).getContentView().bind(data.getItem(), position);
                    break;
                // Gets the tag text from buildTagText over the current subscription tags, falling
                // back to defaultTagName, plus the brand, series and extraParam fields.
                case 28:
                    ((HelpSeekCarHolder) holder).getContentView().bind(brand,serie,buildTagText(subTagConnect.getSubTagList(), defaultTagName),extraParam);
                    break;
                case 29:
                    ((TitleHolder) holder).getContentView().setCount("以下为本地热销车辆");
                    break;
                case 30:
                    ((TitleHolder) holder).getContentView().setCount("以下为您推荐相似车辆");
                    break;
                case 31:
                    ((DirectHireHolder) holder).getContentView().bind(data.getItem(), position);
                    break;
                // Types 23 and 24 share SearchRecommendHolder and differ only in which bean list
                // is turned into chips.
                case 23:
                    bindRecommendSeries((SearchRecommendHolder) holder, data.getRecommendSerieBeanList());
                    break;
                case 24:
                    bindRecommendAge((SearchRecommendHolder) holder, data.getRecommendAgeBeanList());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 绑定车系推荐
     */
    private void bindRecommendSeries(SearchRecommendHolder holder, List<RecommendSerieBean> recommendSerieBeanlist) {
        // Returns before touching the layout when either width is negative, in which case chips
        // from an earlier bind stay in place.
        float screenWidth = AppGlobals.screenWidth;
        float mrginWidth = context.getResources().getDimension(AppResources.ResDimen.me_fragment_item_divide_marginLeft);
        if (screenWidth < 0 || mrginWidth < 0) {
            return;
        }
        int textViewPaddingTop = context.getResources().getDimensionPixelOffset(AppResources.ResDimen.find_fragment_tools_margin);
        int textViewPaddingLeft = context.getResources().getDimensionPixelOffset(AppResources.ResDimen.color_filte_activity_horizontalSpacing);
        // Clearing first matters because holders are recycled; without it chips from a previous
        // binding would pile up.
        holder.recommendLayout.removeAllViews();
        holder.recommendLayout.setChildHeightSpace(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c2));
        holder.recommendLayout.setChildViewWidthSpace(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c2));
        holder.recommendLayout.setChildPaddingTopHeight(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c24));
        if (recommendSerieBeanlist != null) {
            if (recommendSerieBeanlist.size() > 0) {
                String dsParam = "";
                // Each series becomes one chip whose tag holds its index; the exposure string
                // grows by one segment per chip.
                for (int i = 0; i < recommendSerieBeanlist.size(); i++) {
                    final RecommendSerieBean bean = recommendSerieBeanlist.get(i);
                    final TextView tab = new TextView(context, null);
                    tab.setBackgroundResource(AppResources.ResDrawable.btn_search_reconment_selector);
                    // The index stored here is read back in the click handler to find the bean, so
                    // chip order and list order must stay aligned.
                    tab.setTag(i);
                    tab.setText(bean.getSeries_name().trim());
                    tab.setTextSize(12);
                    int colorID = context.getResources().getColor(AppResources.ColorRes.search_reconment_selector);
                    tab.setTextColor(colorID);
                    tab.setPadding(textViewPaddingLeft, textViewPaddingTop, textViewPaddingLeft, textViewPaddingTop);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    tab.setLayoutParams(params);
                    // The handler looks the bean up in the list at click time, calls onSerieClick
                    // (recommendClickListener must be set by then), and logs a click whose rank is
                    // the index plus one, e.g. the third chip logs rank=3.
                    tab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int tabPosition = (int) tab.getTag();
                            RecommendSerieBean recommendSerieBean = recommendSerieBeanlist.get(tabPosition);
                            recommendClickListener.onSerieClick(recommendSerieBean);
                            StatsTracker.trackEvent("c", "suggest_series_click" + "#" + "rank" + "=" + (tabPosition + 1) + "/" + "seriesid" + "=" + recommendSerieBean.getSeries_id() + "/" + "page=" + AppGlobals.sourceType);
                        }
                    });
                    holder.recommendLayout.addView(tab);
                    // For series ids 10, 20 and 30 this builds p#1,s#10;p#2,s#20;p#3,s#30; with a
                    // trailing semicolon.
                    dsParam += "p#" + (i + 1) + "," + "s#" + bean.getSeries_id() + ";";
                }
                try {
                    // Dropping the last character removes that trailing semicolon, giving
                    // p#1,s#10;p#2,s#20;p#3,s#30; the non-empty check above guarantees the string
                    // has at least one character.
                    String lastP = dsParam.substring(0, dsParam.length() - 1);//去掉最后一个分号
                    lastP = URLEncoder.encode(lastP, "UTF-8");
                    // The event name with page and the ds list are each URL-encoded with UTF-8 and
                    // joined as pl=...&ds=..., then sent once per bind as the exposure event.
                    String formatStr = "pl=" + URLEncoder.encode("suggest_series_expo" + "#" + "page" + "=" + AppGlobals.sourceType, "UTF-8") + "&" + "ds=" + lastP;
                    StatsTracker.trackEventWithValue("e", "", formatStr);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The row is visible only when there is at least one series; a null or empty list
                // hides it.
                holder.recommendLayout.setVisibility(View.VISIBLE);
            } else {
                holder.recommendLayout.setVisibility(View.GONE);
            }
        } else {
            holder.recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 根据订阅标签构建显示文字，没有标签时返回默认文字
     */
    private String buildTagText(List<SubKeyValuePair> tags, String defaultTagName) {
        // Without tags the default text is returned unchanged, even when it is null or empty.
        String text = defaultTagName;

        if (tags != null && tags.size() > 0) {
            // With an empty default, only the first tag's key is shown and the remaining tags are
            // ignored.
            if (TextUtils.isEmpty(defaultTagName)) {
                text = tags.get(0).key;
            } else {
                StringBuilder sb = new StringBuilder();

                if (tags != null && tags.size() > 0) {
                    for (SubKeyValuePair pair : tags) {
                        // Tags whose key equals this literal are left out of the text.
                        if (!"付一半".equals(pair.key)) {
                            // A value of 2 marks a key holding several parts joined by '='; each
                            // part is written followed by a space, e.g. tags (A,1) and (B=C,2)
                            // give "A B C " with a trailing space.
                            if (pair.value == 2) {
                                String keyvalue[] = pair.key.split("=");
                                for (String ss : keyvalue) {
                                    sb.append(ss);
                                    sb.append(" ");
                                }
                            } else {
                                sb.append(pair.key);
                                sb.append(" ");
                            }

                        }
                    }
                }

                // If every tag was skipped the builder stays empty and the default text is kept.
                if (sb.length() != 0) {
                    text = sb.toString();
                }
            }
        }
        return text;
    }

    /**
     * 绑定车龄搜索推荐
     */
    private void bindRecommendAge(SearchRecommendHolder holder, List<RecommendAgeBean> ages) {
        // Same flow as bindRecommendSeries, but with age beans, onAgeClick and an exposure string
        // that carries positions only.
        float screenWidth = AppGlobals.screenWidth;
        float mrginWidth = context.getResources().getDimension(AppResources.ResDimen.me_fragment_item_divide_marginLeft);
        if (screenWidth < 0 || mrginWidth < 0) {
            return;
        }
        int textViewPaddingTop = context.getResources().getDimensionPixelOffset(AppResources.ResDimen.find_fragment_tools_margin);
        int textViewPaddingLeft = context.getResources().getDimensionPixelOffset(AppResources.ResDimen.color_filte_activity_horizontalSpacing);
        holder.recommendLayout.removeAllViews();
        holder.recommendLayout.setChildHeightSpace(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c2));
        holder.recommendLayout.setChildViewWidthSpace(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c2));
        holder.recommendLayout.setChildPaddingTopHeight(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c24));
        if (ages != null) {
            if (ages.size() > 0) {
                String dsParam = "";
                for (int i = 0; i < ages.size(); i++) {
                    final RecommendAgeBean bean = ages.get(i);
                    final TextView tab = new TextView(context, null);
                    tab.setBackgroundResource(AppResources.ResDrawable.btn_search_reconment_selector);
                    // The chip's tag holds its index, which the click handler uses to look the age
                    // bean up again.
                    tab.setTag(i);
                    tab.setText(bean.getText().trim());
                    tab.setTextSize(12);
                    int colorID = context.getResources().getColor(AppResources.ColorRes.search_reconment_selector);
                    tab.setTextColor(colorID);
                    tab.setPadding(textViewPaddingLeft, textViewPaddingTop, textViewPaddingLeft, textViewPaddingTop);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    tab.setLayoutParams(params);
                    tab.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int tabPosition = (int) tab.getTag();
                            RecommendAgeBean recommendSerieBean = ages.get(tabPosition);
                            // Passes the display text and the minimum and maximum ages as given by
                            // the bean; recommendClickListener must be set before a chip is
                            // tapped.
                            recommendClickListener.onAgeClick(recommendSerieBean.getText(), recommendSerieBean.getAgemin(), recommendSerieBean.getAgemax());
                            StatsTracker.trackEvent("c", "suggest_carage_click" + "#" + "rank" + "=" + (tabPosition + 1) + "/" + "page=" + AppGlobals.sourceType);
                        }
                    });
                    holder.recommendLayout.addView(tab);
                    // For three ages this builds p#1;p#2;p#3; and the substring below trims it to
                    // p#1;p#2;p#3.
                    dsParam += "p#" + (i + 1) + ";";
                }
                try {
                    String lastP = dsParam.substring(0, dsParam.length() - 1);
                    lastP = URLEncoder.encode(lastP, "UTF-8");
                    String formatStr = "pl=" + URLEncoder.encode("suggest_carage_expo" + "#" + "page" + "=" + AppGlobals.sourceType, "UTF-8") + "&" + "ds=" + lastP;
                    StatsTracker.trackEventWithValue("e", "", formatStr);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                holder.recommendLayout.setVisibility(View.VISIBLE);
            } else {
                holder.recommendLayout.setVisibility(View.GONE);
            }
        } else {
            holder.recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the shown rows with the given list; the order matters because the subscribed flag
     * must be refreshed before the subscription entry is configured.
     */
    public void updateData(ArrayList<SearchViewListPackingData> data) {

        // A null or empty list leaves the current rows untouched, so this method cannot clear the
        // list.
        if (data == null || data.size() == 0) {
            return;
        }
        // Clearing and notifying before adding tells RecyclerView the list is empty before it is
        // refilled; the full redraw is posted at the end.
        dataList.clear();
        notifyDataSetChanged();
        dataList.addAll(data);
        // 当前筛选条件已订阅时，取消首次加载标记
        updateFirstLoad();
        // 根据当前筛选条件是否已订阅，更新订阅状态
        updateSubscribedState();

        // The tag list is edited in place, so removals here also change what the subscription row
        // and buildTagText see.
        List<SubKeyValuePair> tags = subTagConnect.getSubTagList();

        //来源不是以下页面时，移除分期购标签
        if (!("web_runCarList".equals(fromPage) || "recognize_runcarlist".equals(fromPage) || "subscript_enter_advance".equals(fromPage) || "market_half_price".equals(fromPage))) {
            // Only the first tag with this key is removed, and only when fromPage is not one of
            // the four listed pages.
            for (int i = 0; i < tags.size(); i++) {
                SubKeyValuePair subKeyValuePair = tags.get(i);
                if ("分期购".equals(subKeyValuePair.key)) {
                    tags.remove(i);
                    break;
                }
            }
        }

        //没有订阅标签时移除订阅条目，否则按订阅状态设置按钮
        if (dataList != null && dataList.size() > 0) {
            // Only the first type-17 entry is handled; the loop breaks right after, which also
            // keeps the removal inside the for-each from being followed by another iteration.
            for (SearchViewListPackingData dataListData : dataList) {
                if (dataListData.getType() == 17) {
                    // With no tags left the subscription row is removed; otherwise subCarClicked
                    // is set to the opposite of subscribed, e.g. an already subscribed filter
                    // gives false.
                    if (tags.size() == 0) {
                        dataList.remove(dataListData);
                    } else if (subscribed) {
                        dataListData.setSubCarClicked(false);
                    } else {
                        dataListData.setSubCarClicked(true);
                    }
                    break;
                }
            }
        }

        //刷新列表
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Posted through a Handler bound to the calling thread's looper, so the redraw
                // runs on a later pass of that looper rather than inside this call.
                notifyDataSetChanged();
            }
        });
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public ArrayList<SearchViewListPackingData> getDataList() {
        return dataList;
    }

    //更新订阅状态
    public void updateSubCarClicked(boolean isClick) {
        // Sets the clicked flag on the first type-17 entry only and then schedules a full redraw,
        // whether or not such an entry exists.
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                SearchViewListPackingData dataListData = dataList.get(i);
                if (dataListData.getType() == 17) {
                    dataListData.setSubCarClicked(isClick);
                    break;
                }
            }
        }

        //刷新列表
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The last position always maps to the footer; every other position reads the type of the
        // dataList entry at that index, so dataList and getItemCount must agree.
        return (position == getItemCount() - 1) ? ITEM_TYPE_LOADING : dataList.get(position).getType();
    }

    /**
     * 瀑布流布局中，第一个条目占满整行
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // In a StaggeredGridLayoutManager only the row at layout position 0 is made to span all
        // columns; with other layout managers the check on the params class fails and nothing
        // changes.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null
                && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && holder.getLayoutPosition() == 0) {
            StaggeredGridLayoutManager.LayoutParams sglp = (StaggeredGridLayoutManager.LayoutParams) lp;
            sglp.setFullSpan(true);
        }
    }

    /**
     * Stores the flag and posts a change notice for the last position only, which rebinds just the
     * footer to show or hide the spinner.
     */
    public void setLoading(final boolean isLoading) {
        this.loading = isLoading;
        //刷新底部loading条目
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                notifyItemChanged(getItemCount() - 1);
            }
        });
    }

    /**
     * 相当车系点击回掉
     */
    public interface SimilarSeriesListener {
        /**
         * Receives the bean of a tapped similar series from the type-21 row.
         */
        void onSimilarSeriesClick(SimilarSeriesBean bean);
    }

    /**
     * 订阅回掉
     */
    public interface SubscriptionListener {
        /**
         * Implemented only by the adapter's own subscriptionCallback and given to the subscription
         * row.
         */
        void onSubscribeSuccess(String rawData, FilteUIBean bean);

        void onShowLoading();

        void onHideLoading();

        /**
         * The adapter's implementation passes the removed pair on to
         * SubscriptionActionListener.onTagAdd.
         */
        void onTagRemoved(SubKeyValuePair key);

        void onTagAdded();

        void onTagRefresh();

        void onTagChanged(SubKeyValuePair before, String after);
    }

    /**
     * 订阅点击事件
     */
    public interface SubscriptionActionListener {
        /**
         * Set by the screen through setSubscriptionListener; the adapter calls it for each tag
         * event reported by the subscription row.
         */
        void onTagsUpdated();

        void onTagAdd(SubKeyValuePair pair);

        void onTagChange(SubKeyValuePair before, String after);

        void onTagReset();
    }

    /**
     * 推荐点击事件
     */
    public interface RecommendClickListener {
        /**
         * Receives the bean for a tapped series chip; onAgeClick receives the text and age bounds
         * of a tapped age chip.
         */
        void onSerieClick(RecommendSerieBean seriesId);

        void onAgeClick(String display, String ageMin, String ageMax);
    }
}
