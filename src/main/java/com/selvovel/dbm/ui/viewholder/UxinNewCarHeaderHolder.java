/*
 * Fills a home-screen header view with a banner carousel, buy/sell/smart-find entry texts, a
 * three-column tag grid, a two-slot zero-down purchase block, a three-slot finance block and a
 * three-slot guess-you-like block that pages through a list three items at a time. The constructor
 * binds the views, builds the shared image options, and sets up the tag grid and the banner. After
 * that, setHeaderData fills most sections and setGuessLikeData fills the recommendation block. The
 * bind methods store the entities they display in fields, so onClick, routed by view id, opens the
 * page for whatever is currently shown.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DecodeFormat;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.UxinGuessEntity;
import com.selvovel.dbm.model.entity.response.UxinHeaderEntity;
import com.selvovel.dbm.model.entity.response.news.ActionEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.activity.NewcarToMarketActivity;
import com.selvovel.dbm.ui.activity.ReducePriceActivity;
import com.selvovel.dbm.ui.activity.SearchResultActivity;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.ui.adapter.NewCarBaseHolder;
import com.selvovel.dbm.ui.adapter.NewTagAdapter;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 二手车头部，包括轮播,推荐车
 */
@NBSInstrumented
public class UxinNewCarHeaderHolder extends NewCarBaseHolder {

    /**
     * Container that initBanner passes to BannerHolder, which draws the carousel inside it.
     */
    @BindView(R.id.x8)
    FrameLayout flPic;

    /**
     * Divider shown and hidden together with rvUxinTab by setHeaderData, depending on whether any
     * newTag entries arrived.
     */
    @BindView(R.id.alx)
    View viewTabLine;
    @BindView(R.id.aly)
    RecyclerView rvUxinTab;
    /**
     * Created with null data in initTabList and filled by setHeaderData; a tapped cell's position,
     * not its content, picks the action in openTabPage.
     */
    private NewTagAdapter tabAdapter;

    //购车
    @BindView(R.id.alq)
    RelativeLayout rlBuyCar;
    @BindView(R.id.alr)
    TextView tvBuyCarDesc;
    @BindView(R.id.als)
    TextView tvBuyCar;

    //卖车
    @BindView(R.id.alu)
    RelativeLayout rlSellCar;
    @BindView(R.id.alw)
    TextView tvSellCarDesc;
    @BindView(R.id.alv)
    TextView tvSellCar;

    //线上智能找车
    @BindView(R.id.alt)
    TextView tvIntelligentDesc;

    //0元购车
    @BindView(R.id.a4n)
    ViewGroup vgZeroBuyCar;
    @BindView(R.id.a4q)
    TextView tvLeftZeroTitle;
    @BindView(R.id.a4r)
    TextView tvLeftZeroPrice;
    @BindView(R.id.a4s)
    ImageView ivLeftZero;
    @BindView(R.id.a4v)
    TextView tvRightZeroTitle;
    @BindView(R.id.a4w)
    TextView tvRightZeroPrice;
    @BindView(R.id.a4x)
    ImageView ivRightZero;

    //金融活动
    @BindView(R.id.a3u)
    ViewGroup vgFinance;

    @BindView(R.id.a3x)
    TextView tvLeftFinanceTitle;
    @BindView(R.id.a3y)
    TextView tvLeftFinancePrice;
    @BindView(R.id.a3z)
    ImageView ivLeftFinance;

    @BindView(R.id.a41)
    TextView tvRightTopFinanceTitle;
    @BindView(R.id.a42)
    TextView tvRightTopFinancePrice;
    @BindView(R.id.a43)
    ImageView ivRightTopFinance;


    @BindView(R.id.a45)
    TextView tvRightBottomFinanceTitle;
    @BindView(R.id.a46)
    TextView tvRightBottomFinancePrice;
    @BindView(R.id.a47)
    ImageView ivRightBottomFinance;

    //猜你喜欢
    @BindView(R.id.a48)
    ViewGroup vgGuessLike;
    @BindView(R.id.a4_)
    RelativeLayout rlGuessLikeTitle;
    @BindView(R.id.a4a)
    TextView tvGuessLike;

    @BindView(R.id.a2q)
    ImageView ivLeft;
    @BindView(R.id.a4d)
    TextView tvLeftTitle;
    @BindView(R.id.a4e)
    TextView tvLeftPrice;

    @BindView(R.id.a4g)
    TextView tvRightTopTitile;
    @BindView(R.id.a4h)
    TextView tvRightTopPrice;
    @BindView(R.id.a4i)
    ImageView ivRightTop;

    @BindView(R.id.a4k)
    TextView tvRightBottomTitle;
    @BindView(R.id.a4l)
    TextView tvRightBottomPrice;
    @BindView(R.id.a4m)
    ImageView ivRightBottom;

    /**
     * Last non-null entity given to setHeaderData; onClick reads the find-car and sell-car urls
     * from it, and it stays null until the first such call.
     */
    UxinHeaderEntity headerEntity;
    private ImageLoader.DisplayOptions imageOptions;
    private Context context;
    private BannerHolder bannerHolder;

    /**
     * Entities currently drawn in the three guess slots; each page switch replaces them, so a tap
     * always opens the car now on screen.
     */
    private UxinGuessEntity.RecommendEntity leftGuessCar, rightTopGuessCar, rightBottomGuessCar;
    /**
     * Tags currently drawn in the zero-down and finance slots. They are set only when their
     * section is bound, so if a later call hides a section, the old tags remain.
     */
    private UxinHeaderEntity.NewTagEntity leftZeroTag, rightZeroTag,
            leftFinanceTag, rightTopFinanceTag, rightBottomFinanceTag;
    /**
     * Zero-based page of guessList on screen; page n covers items 3n to 3n+2.
     */
    private int guessPageIndex = 0;
    /**
     * Full recommendation list kept for paging; null until setGuessLikeData receives at least
     * three items.
     */
    private List<UxinGuessEntity.RecommendEntity> guessList;

    /**
     * Replaces the item's layout params with match-parent width and wrap-content height. Binding
     * must run before initTabList and initBanner because both use bound views. The same drawable
     * serves as placeholder and error image.
     */
    public UxinNewCarHeaderHolder(Context context, View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, itemView);
        this.context = context;
        imageOptions = new ImageLoader.DisplayOptions();
        imageOptions.decodeFormat = DecodeFormat.PREFER_ARGB_8888;
        imageOptions.placeholderResId = R.drawable.a24;
        imageOptions.errorResId = R.drawable.a24;
        initTabList();
        initBanner();
    }

    public UxinNewCarHeaderHolder(Context context, @LayoutRes int resId) {
        // Inflates with a null parent, so the XML root's layout params are not applied; the
        // delegated constructor sets its own.
        this(context, LayoutInflater.from(context).inflate(resId, null));
    }

    private void initTabList() {
        // Three columns with scrolling turned off in both directions, so every tag is laid out
        // inside the header and the outer list does the scrolling.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        rvUxinTab.setLayoutManager(layoutManager);
        tabAdapter = new NewTagAdapter(context, null);
        rvUxinTab.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The trace enter and exit calls must stay paired, which is why each return path
                // calls onItemClickExit first.
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                UxinHeaderEntity.NewTagEntity item = tabAdapter.getItem(position);
                if (item == null){
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                // The position is passed on because openTabPage routes by grid order, so
                // reordering the server's tags changes what each cell opens.
                openTabPage(item, position);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    private void initBanner() {
        // 添加轮播图
        bannerHolder = new BannerHolder(context, flPic) {
            @Override
            public void onBannerClick(ActionEntity.DataEntity dataEntity) {
                if (dataEntity != null) {
                    Intent intent = new Intent(UxinNewCarHeaderHolder.this.context, WebViewActivity.class);
                    intent.putExtra("url", dataEntity.getUrl());
                    UxinNewCarHeaderHolder.this.context.startActivity(intent);
                }
            }
        };
    }

    /**
     * A null entity is ignored entirely, keeping the previous display and headerEntity.
     */
    public void setHeaderData(UxinHeaderEntity entity) {
        if (entity == null) {
            return;
        }
        headerEntity = entity;
        // When ListUtils reports no banners, one empty DataEntity is added so the carousel still
        // has an item to show. This writes into the caller's entity.
        if (ListUtils.getSize(entity.banner) <= 0) {
            entity.banner = new ArrayList<>();
            entity.banner.add(new ActionEntity.DataEntity());
        }
        if (bannerHolder != null) {
            bannerHolder.setData(entity.banner, 0);
        }
        // Each entry block is updated only when its object is present; otherwise the text from an
        // earlier call stays.
        if (entity.toBuyCar != null) {
            tvBuyCar.setText(entity.toBuyCar.left);
            tvBuyCarDesc.setText(entity.toBuyCar.right);
        }

        if (entity.toSellCar != null) {
            tvSellCar.setText(entity.toSellCar.left);
            tvSellCarDesc.setText(entity.toSellCar.right);
        }

        if (entity.toFindCar != null) {
            tvIntelligentDesc.setText(entity.toFindCar.left);
        }

        // The grid and its divider appear only when at least one tag exists.
        if (entity.newTag != null && entity.newTag.size() > 0) {
            tabAdapter.setData(entity.newTag);
            viewTabLine.setVisibility(View.VISIBLE);
            rvUxinTab.setVisibility(View.VISIBLE);
        } else {
            viewTabLine.setVisibility(View.GONE);
            rvUxinTab.setVisibility(View.GONE);
        }

        // At least two entries are required because bindZeroBuyCars reads indices 0 and 1. A list
        // of one hides the block, and entries past the second are ignored.
        if ((entity.noCouponCarPurchase == null) || (entity.noCouponCarPurchase.size() < 2)) {
            vgZeroBuyCar.setVisibility(View.GONE);
        } else {
            vgZeroBuyCar.setVisibility(View.VISIBLE);
            bindZeroBuyCars(entity.noCouponCarPurchase);
        }

        // At least three entries are required because bindFinanceCars reads indices 0 to 2.
        if ((entity.financeActivity == null) || (entity.financeActivity.size() < 3)) {
            vgFinance.setVisibility(View.GONE);
        } else {
            vgFinance.setVisibility(View.VISIBLE);
            bindFinanceCars(entity.financeActivity);
        }
    }

    /**
     * With fewer than three items the block is hidden, but guessList and guessPageIndex are left
     * as they were, so the switch button would still page an earlier list.
     */
    public void setGuessLikeData(List<UxinGuessEntity.RecommendEntity> guessEntityList) {
        if (guessEntityList == null || guessEntityList.size() < 3) {
            vgGuessLike.setVisibility(View.GONE);
        } else {
            vgGuessLike.setVisibility(View.VISIBLE);
            this.guessList = guessEntityList;
            guessPageIndex = 0;
            try {
                // Only the first page is bound here. guessPageIndex is reset, so the next
                // switch continues from the page after it.
                List<UxinGuessEntity.RecommendEntity> subList = guessEntityList.subList(0, 3);
                bindGuessLikeCars(subList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires at least three entries. The fields are replaced before the null checks, so a null
     * entry clears that slot's tap target while its old text and image stay on screen. The left
     * slot loads the large picture, and prices get the suffix 万.
     */
    private void bindGuessLikeCars(List<UxinGuessEntity.RecommendEntity> subList) {
        leftGuessCar = subList.get(0);
        rightTopGuessCar = subList.get(1);
        rightBottomGuessCar = subList.get(2);
        if (leftGuessCar != null) {
            tvLeftTitle.setText(leftGuessCar.title);
            tvLeftPrice.setText(leftGuessCar.price + "万");
            ImageLoader.getInstance().displayImage(context, ivLeft, leftGuessCar.pic_url_big, imageOptions);
        }
        if (rightTopGuessCar != null) {
            tvRightTopTitile.setText(rightTopGuessCar.title);
            tvRightTopPrice.setText(rightTopGuessCar.price + "万");
            ImageLoader.getInstance().displayImage(context, ivRightTop, rightTopGuessCar.pic_url, imageOptions);
        }
        if (rightBottomGuessCar != null) {
            tvRightBottomTitle.setText(rightBottomGuessCar.title);
            tvRightBottomPrice.setText(rightBottomGuessCar.price + "万");
            ImageLoader.getInstance().displayImage(context, ivRightBottom, rightBottomGuessCar.pic_url, imageOptions);
        }
    }

    /**
     * Requires two entries. Each slot's title, text and picture are set only when its tag is
     * non-null.
     */
    private void bindZeroBuyCars(List<UxinHeaderEntity.NewTagEntity> entity) {
        leftZeroTag = entity.get(0);
        rightZeroTag = entity.get(1);
        if (leftZeroTag != null) {
            tvLeftZeroTitle.setText(leftZeroTag.car_text);
            tvLeftZeroPrice.setText(leftZeroTag.text);
            ImageLoader.getInstance().displayImage(context, ivLeftZero, leftZeroTag.pic_url, imageOptions);
        }
        if (rightZeroTag != null) {
            tvRightZeroTitle.setText(rightZeroTag.car_text);
            tvRightZeroPrice.setText(rightZeroTag.text);
            ImageLoader.getInstance().displayImage(context, ivRightZero, rightZeroTag.pic_url, imageOptions);
        }

    }

    /**
     * Requires three entries. Only the left slot uses the large picture.
     */
    private void bindFinanceCars(List<UxinHeaderEntity.NewTagEntity> entity) {
        leftFinanceTag = entity.get(0);
        rightTopFinanceTag = entity.get(1);
        rightBottomFinanceTag = entity.get(2);

        if (leftFinanceTag != null) {
            tvLeftFinanceTitle.setText(leftFinanceTag.car_text);
            tvLeftFinancePrice.setText(leftFinanceTag.text);
            ImageLoader.getInstance().displayImage(context, ivLeftFinance, leftFinanceTag.pic_url_big, imageOptions);
        }
        if (rightTopFinanceTag != null) {
            tvRightTopFinanceTitle.setText(rightTopFinanceTag.car_text);
            tvRightTopFinancePrice.setText(rightTopFinanceTag.text);
            ImageLoader.getInstance().displayImage(context, ivRightTopFinance, rightTopFinanceTag.pic_url, imageOptions);
        }
        if (rightBottomFinanceTag != null) {
            tvRightBottomFinanceTitle.setText(rightBottomFinanceTag.car_text);
            tvRightBottomFinancePrice.setText(rightBottomFinanceTag.text);
            ImageLoader.getInstance().displayImage(context, ivRightBottomFinance, rightBottomFinanceTag.pic_url, imageOptions);
        }
    }

    @OnClick({R.id.oa,  //猜你喜欢
            R.id.a3v, R.id.a40, R.id.a44, // 金融车
            R.id.a4b, //猜你喜欢换一种
            R.id.a4f, R.id.a4j,//猜你喜欢
            R.id.a4n,
            R.id.a4o,
            R.id.a4t,//0元购车
            R.id.alq,R.id.alt,R.id.alu, //购车、智能找车、卖车
    })
    public void onClick(View view) {
        // The network check runs before the double-click filter, so an offline tap shows the toast
        // even when it is a repeat.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络连接断开了");
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        if (ClickUtils.isFastDoubleClick()) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        switch (view.getId()) {
            case R.id.a3v://金融车
                openNewTagPage(leftFinanceTag);
                break;
            case R.id.a40:
                openNewTagPage(rightTopFinanceTag);
                break;
            case R.id.a44:
                openNewTagPage(rightBottomFinanceTag);
                break;
            case R.id.a4b://猜你喜欢换一种
                // guessList stays null until setGuessLikeData gets three or more items, so the
                // switch does nothing before then.
                if (guessList == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Moves to the next page and wraps to page 0 when that page would not be full.
                // With 8 items, page 1 shows items 3 to 5; page 2 would need 9 items, so it wraps
                // to 0, and items 6 and 7 are never shown.
                guessPageIndex++;

                if (guessList.size() < guessPageIndex * 3 + 3) {
                    guessPageIndex = 0;
                }
                try {
                    if (guessList.size() >= guessPageIndex * 3 + 3) {
                        List<UxinGuessEntity.RecommendEntity> subList = guessList.subList(guessPageIndex * 3, guessPageIndex * 3 + 3);
                        bindGuessLikeCars(subList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Logged on every switch tap that gets this far, whether or not a page was
                // rebound.
                StatisticsTracker.getInstance().onEvent("statistic/home_like_switch");
                break;
            // The ids here map to the guess slots: this one to right-top, the next to right-bottom
            // and R.id.oa to the left. The rank passed is always 0.
            case R.id.a4f://猜你喜欢
                openGuessCarSeries(rightTopGuessCar, 0);
                break;
            case R.id.a4j:
                openGuessCarSeries(rightBottomGuessCar, 0);
                break;
            case R.id.a4o:
                openNewTagPage(leftZeroTag);
                break;
            case R.id.a4t:
                openNewTagPage(rightZeroTag);
                break;
            case R.id.oa:
                openGuessCarSeries(leftGuessCar, 0);
                break;
            case R.id.alq://购车
                // Buying does not start an activity; it posts an event on RxBus for a subscriber
                // to act on.
                RxBus.getInstance().post(new Event<>(0, 0, "skip_2_findcar"));
                StatisticsTracker.getInstance().onEvent("statistic/home_click", "operation", "buy");
                break;
            case R.id.alt://智能找车
                // Does nothing until setHeaderData has supplied a toFindCar entry, and exits the
                // trace before returning.
                if (headerEntity == null || headerEntity.toFindCar == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent findCarIntent = new Intent(context, WebViewActivity.class);
                findCarIntent.putExtra("location", true);
                findCarIntent.putExtra("mobile", true);
                findCarIntent.putExtra("url", headerEntity.toFindCar.url);
                context.startActivity(findCarIntent);
                StatisticsTracker.getInstance().onEvent("statistic/home_click", "operation", "Intelligent");
                break;
            case R.id.alu://卖车
                // Does nothing until setHeaderData has supplied a toSellCar entry.
                if (headerEntity == null || headerEntity.toSellCar == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                Intent sellCarIntent = new Intent(context, WebViewActivity.class);
                sellCarIntent.putExtra("location", true);
                sellCarIntent.putExtra("mobile", true);
                sellCarIntent.putExtra("url", headerEntity.toSellCar.url);
                context.startActivity(sellCarIntent);
                StatisticsTracker.getInstance().onEvent("statistic/home_click", "operation", "sell");
                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Position 0 opens the tag's url in a web page titled with its month field, 1 opens
     * ReducePriceActivity marked as coming from home, and 2 opens NewcarToMarketActivity. Any
     * other position does nothing, and only position 0 reads the tag.
     */
    private void openTabPage(UxinHeaderEntity.NewTagEntity newTagEntity, int position) {
        switch (position) {
            case 0://热门推荐
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", newTagEntity.url);
                intent.putExtra("name", newTagEntity.month);
                context.startActivity(intent);
                StatisticsTracker.getInstance().onEvent("statistic/home_click", "operation", "hotlist");
                break;
            case 1://降价车
                Intent reducePriceIntent = new Intent(context, ReducePriceActivity.class);
                reducePriceIntent.putExtra("from", "home");
                context.startActivity(reducePriceIntent);
                StatisticsTracker.getInstance().onEvent("statistic/home_click", "operation", "cutlist");
                break;
            case 2://新车上市
                Intent newCarToMarketIntent = new Intent(context, NewcarToMarketActivity.class);
                context.startActivity(newCarToMarketIntent);
                StatisticsTracker.getInstance().onEvent("statistic/home_click", "operation", "newlist");
                break;
        }
    }

    /**
     * A null entity means an empty slot, so the tap is ignored. Otherwise brand, series and type
     * are copied into a SearchRecommendEntity, passed as the search_params extra, and two
     * statistics events record the tap with the rank as a string.
     */
    private void openGuessCarSeries(UxinGuessEntity.RecommendEntity entity, int rank) {
        if (entity == null) {
            return;
        }
        SearchRecommendEntity searchEntity = new SearchRecommendEntity();
        searchEntity.setBrand_id(entity.brand_id);
        searchEntity.setSeries_id(entity.series_id);
        searchEntity.setType(entity.type);
        context.startActivity(new Intent(context, SearchResultActivity.class)
                .putExtra("search_params", searchEntity));

        StatisticsTracker.getInstance().onEvent("statistic/app_series",
                "card", "l",
                "type", searchEntity.getType(),
                "text", entity.title,
                "brand_id", entity.brand_id,
                "series_id", entity.series_id,
                "rank", "" + rank
        );


        StatisticsTracker.getInstance().onEvent("statistic/home_like",
                "brand_id", entity.brand_id,
                "series", entity.series_id,
                "rank", String.valueOf(rank)
        );

        StatisticsTracker.getInstance().onPrepared(null);
    }

    /**
     * Opens the tag's url in WebViewActivity with the location and mobile flags. A statistics
     * event is sent only when the tag's type equals FINANCENOCOUPON.
     */
    private void openNewTagPage(UxinHeaderEntity.NewTagEntity newTagEntity) {
        if (newTagEntity == null) {
            return;
        }
        String url = newTagEntity.url;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("location", true);
        intent.putExtra("mobile", true);
        intent.putExtra("url", url);
        context.startActivity(intent);
        if (UxinHeaderEntity.FINANCENOCOUPON.equals(newTagEntity.type)) {
            StatisticsTracker.getInstance().onEvent("statistic/home_click", "operation", "zero");
        }
    }
}
