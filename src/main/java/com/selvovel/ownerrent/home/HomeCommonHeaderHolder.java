/*
 * Binds the common home header: a looping banner pager, an optional activity picture, and three
 * four-cell selection rows (prices, feature phrases, hot brands) inside one filter container.
 * bindHeader goes through the sections in order and sets each one's visibility from its data. Only
 * at the end does it decide whether the container is shown, so that check must stay after all
 * sections. Taps in the rows call the fragment's openCarSearch with a numeric first argument, the
 * section's type, and the picked object in a fixed argument slot, then record a click event.
 * setBannerLoop changes looping only once a non-empty banner adapter is installed.
 */
package com.selvovel.ownerrent.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.AppConfig;
import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.baserent.TrackingKeys;
import com.selvovel.baserent.brand.BrandEntity;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ownerrent.findcar.entity.NameValuePair;
import com.selvovel.ownerrent.search.SearchHotEntity;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ItemViewHolder;
import com.selvovel.ui.adapter.ViewHolder;
import com.selvovel.ui.widget.LoopViewPager;
import com.selvovel.ui.widget.XinLinearLayout;

import java.util.List;

class HomeCommonHeaderHolder extends ItemViewHolder {

    private final Context context;
    private HomeFragment fragment;
    /**
     * The pager is kept as a field so setBannerLoop can reach it after binding.
     */
    private LoopViewPager bannerPager;
    /**
     * This view wraps the activity picture and the three selection rows. It is hidden when none of
     * them is visible.
     */
    private final View siftContainer;
    private final ImageView activityImage;
    private final XinLinearLayout priceLayout;
    private final XinLinearLayout hotLayout;
    private final XinLinearLayout phrasesLayout;

    HomeCommonHeaderHolder(final Context context, HomeFragment fragment) {
        super(View.inflate(context, R.layout.header_common_home, null));
        this.context = context;
        this.fragment = fragment;
        bannerPager = (LoopViewPager) itemView.findViewById(R.id.vpBanner);
        siftContainer = itemView.findViewById(R.id.llSiftContainer);
        activityImage = (ImageView) itemView.findViewById(R.id.ivActivity);
        priceLayout = (XinLinearLayout) itemView.findViewById(R.id.llPrice);
        phrasesLayout = (XinLinearLayout) itemView.findViewById(R.id.llPhrases);
        hotLayout = (XinLinearLayout) itemView.findViewById(R.id.llHot);
    }

    public void bindHeader(HomeCommonEntity entity) {
        // A null entity leaves every section exactly as an earlier bind left it.
        if (entity == null) return;

        // banner
        if (ObjectUtils.getSize(entity.banner) > 0) {
            // The banner height follows a 1.875:1 width-to-height ratio. On a 1080 px wide screen
            // that is 576 px.
            bannerPager.getLayoutParams().height = (int) (AppConfig.screenWidth / 1.875f);
            bannerPager.setAdapter(new BannerAdapter(context, fragment, entity.banner));
            // The dot indicator's layout parameters are built from 20 dp converted to pixels.
            bannerPager.setDotLayoutParams(bannerPager.createDotLayoutParams((int) (20 * AppConfig.density)));
            bannerPager.setAutoNext(4000);
        } else {
            // Without banners, the pager shrinks to the top-bar height instead of disappearing.
            // Its adapter is cleared, which also makes setBannerLoop do nothing.
            bannerPager.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.topbar_height);
            bannerPager.setAdapter(null);
            // The height was changed on the existing params object without calling
            // setLayoutParams, so a layout pass must be requested explicitly.
            bannerPager.requestLayout();
            // In the no-banner case all four margins of the filter container are set to zero.
            // Calling setLayoutParams applies the change.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) siftContainer.getLayoutParams();
            params.setMargins(0,0,0,0);
            siftContainer.setLayoutParams(params);
        }

        // 活动
        if (entity.activity != null && !TextUtils.isEmpty(entity.activity.pic)) {
            ImageLoader.getInstance().loadBitmap(entity.activity.pic, new ImageLoader.BitmapCallback() {
                @Override
                public void onBitmapReady(Bitmap bitmapResource) {
                    // This guard protects the division below. A null or zero-width bitmap is only
                    // logged, and the view gets neither an image nor a click handler.
                    if (bitmapResource != null && bitmapResource.getWidth() > 0) {
                        int width = bitmapResource.getWidth();
                        int height = bitmapResource.getHeight();
                        ViewGroup.LayoutParams layoutParams = activityImage.getLayoutParams();
                        // The height keeps the bitmap's aspect ratio across the screen width minus
                        // 30 dp. For example, a 690×230 bitmap on a 1080 px screen at density 3
                        // gives 230 × (1080 − 90) / 690 = 330 px.
                        layoutParams.height = (int) (height * (AppConfig.screenWidth - 30 * AppConfig.density) / width);
                        activityImage.setLayoutParams(layoutParams);
                        activityImage.setImageBitmap(bitmapResource);
                        activityImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatisManager.getInstance().trackClick(
                                        fragment,
                                        TrackingKeys.double12PromotionHome);
                                // entity is captured from the enclosing bind call, so the URL
                                // opened is the one from the bind that loaded this picture.
                                ActivityLauncher.startWebView(fragment, entity.activity.url);
                            }
                        });
                    } else {
                        LogUtils2.logError("HomeCommonHeaderHolder", "活动图picUrl存在,获取bitmap出错 ");
                    }
                }
            });
            // Visibility is set here, not in the callback, so the container check at the end of
            // bindHeader already counts this view.
            activityImage.setVisibility(View.VISIBLE);
        } else {
            activityImage.setVisibility(View.GONE);
        }

        // 价格选择
        HomeCommonEntity.PriceSelectionListBean price_selection_list = entity.price_selection_list;
        // At least four entries are required because the row always reports exactly four cells.
        // Extra entries are ignored, and fewer than four hides the row.
        if (price_selection_list != null && ObjectUtils.getSize(price_selection_list.list) >= 4) {
            final List<NameValuePair> priceSelectionList = price_selection_list.list;
            priceLayout.setAdapter(new BaseRecyclerAdapter<NameValuePair>(context, priceSelectionList) {
                @Override
                public int getItemCount() {
                    // The count is fixed at four, so only the first four entries are ever
                    // rendered.
                    return 4;
                }

                @Override
                protected int getLayoutId(int viewType) {
                    return R.layout.item_home_hot;
                }

                @Override
                public void convert(ViewHolder holder, final NameValuePair bean, final int position) {

                    holder.findView(R.id.ivImg).setVisibility(View.GONE);
                    TextView title = (TextView) holder.findView(R.id.tvBrandName);
                    title.setText(bean.name);
                    // An entry with a non-empty value is drawn dark, and a tap calls openCarSearch
                    // with first argument 8 and the entry in the fifth slot. An entry with an
                    // empty value is drawn in the accent color and starts a search with first
                    // argument 1 and no selection.
                    final boolean isNewcar = bean != null && !TextUtils.isEmpty(bean.value);
                    final int color;
                    if (isNewcar) {
                        color = ContextCompat.getColor(context, R.color.color_1b1b1b);
                    } else {
                        color = ContextCompat.getColor(context, R.color.color_ff5e41);
                    }
                    title.setTextColor(color);

                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the empty-value branch logs "newcar_list_home". The ranked
                            // "price_home" event is logged only for entries that have a value.
                            if (!isNewcar) {
                                fragment.openCarSearch(
                                        1,
                                        price_selection_list.type,
                                        null,
                                        null,
                                        null,
                                        null
                                );
                                StatisManager.getInstance().trackClick(
                                        fragment,
                                        "newcar_list_home",
                                        "operation", "2"
                                );
                            } else {
                                fragment.openCarSearch(
                                        8,
                                        price_selection_list.type,
                                        null,
                                        null,
                                        bean,
                                        null
                                );
                                StatisManager.getInstance().trackClick(
                                        fragment,
                                        "price_home",
                                        "rank", String.valueOf(position + 1),
                                        "icon", bean.name
                                );
                            }
                        }
                    });
                }
            });
            priceLayout.setVisibility(View.VISIBLE);
        } else {
            priceLayout.setVisibility(View.GONE);
        }

        // 特色说法选择
        final HomeCommonEntity.QuickSelectionListBean quick_selection_list = entity.quick_selection_list;
        // The phrase row follows the same rule as the price row: at least four entries, and only
        // the first four shown.
        if (quick_selection_list != null && ObjectUtils.getSize(quick_selection_list.list) >= 4) {
            final List<SearchHotEntity> quickSelectionList = quick_selection_list.list;
            phrasesLayout.setAdapter(new BaseRecyclerAdapter<SearchHotEntity>(context, quickSelectionList) {
                @Override
                public int getItemCount() {
                    return 4;
                }

                @Override
                protected int getLayoutId(int viewType) {
                    return R.layout.item_home_hot;
                }

                @Override
                public void convert(ViewHolder holder, final SearchHotEntity bean, final int position) {
                    // A null entry leaves its cell unbound and without a click handler.
                    if (bean == null) return;
                    holder.findView(R.id.ivImg).setVisibility(View.GONE);
                    TextView title = (TextView) holder.findView(R.id.tvBrandName);
                    title.setText(bean.text);
                    // A null condition gives an accent-colored cell that starts a plain search
                    // with first argument 1. Any other entry is drawn dark and is passed in the
                    // sixth openCarSearch slot with first argument 16.
                    final boolean isUsedcar = bean.condition == null;
                    final int color;
                    if (isUsedcar) {
                        color = ContextCompat.getColor(context, R.color.color_ff5e41);
                    } else {
                        color = ContextCompat.getColor(context, R.color.color_1b1b1b);
                    }
                    title.setTextColor(color);

                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isUsedcar) {
                                fragment.openCarSearch(
                                        1,
                                        quick_selection_list.type,
                                        null,
                                        null,
                                        null,
                                        null
                                );
                                StatisManager.getInstance().trackClick(
                                        fragment,
                                        "newcar_list_home",
                                        "operation", "2"
                                );
                            } else {
                                fragment.openCarSearch(
                                        16,
                                        quick_selection_list.type,
                                        null,
                                        null,
                                        null,
                                        bean
                                );
                            }
                            // This runs after either branch. A tap on a null-condition entry
                            // therefore logs both "newcar_list_home" and "feature_home", unlike
                            // the price row.
                            StatisManager.getInstance().trackClick(
                                    fragment,
                                    "feature_home",
                                    "rank", String.valueOf(position + 1),
                                    "icon", bean.text
                            );
                        }
                    });
                }
            });
            phrasesLayout.setVisibility(View.VISIBLE);
        } else {
            phrasesLayout.setVisibility(View.GONE);
        }

        // 热门品牌
        final HomeCommonEntity.HotBrandsBean hot_brands = entity.hot_brands;
        // The hot-brand row uses the same four-entry rule. Unlike the other two rows, its cells
        // keep the image view and load the brand picture into it.
        if (hot_brands != null && ObjectUtils.getSize(hot_brands.list) >= 4) {
            final List<HomeCommonEntity.HotBrandsBean.ListBeanX> hotList = hot_brands.list;
            hotLayout.setAdapter(new BaseRecyclerAdapter<HomeCommonEntity.HotBrandsBean.ListBeanX>(context, hotList) {
                @Override
                public int getItemCount() {
                    return 4;
                }

                @Override
                protected int getLayoutId(int viewType) {
                    return R.layout.item_home_hot;
                }

                @Override
                public void convert(ViewHolder holder, final HomeCommonEntity.HotBrandsBean.ListBeanX bean, final int position) {
                    ImageView img = (ImageView) holder.findView(R.id.ivImg);
                    ImageLoader.getInstance().loadImageWithFormat(context, img, bean.pic_url, DecodeFormat.PREFER_ARGB_8888);

                    TextView title = (TextView) holder.findView(R.id.tvBrandName);
                    title.setText(bean.brand_name);

                    holder.getItemView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the brand id and name are available here, so both series fields
                            // are left null.
                            BrandEntity brand = new BrandEntity(bean.brand_id, bean.brand_name, null, null);
                            // The brand goes in the fourth argument slot, with first argument 2
                            // and the section's type.
                            fragment.openCarSearch(
                                    2,
                                    hot_brands.type,
                                    null,
                                    brand,
                                    null,
                                    null
                            );
                            StatisManager.getInstance().trackClick(
                                    fragment,
                                    "hot_brand_home",
                                    "rank", String.valueOf(position + 1),
                                    "brandid", bean.brand_id
                            );
                        }
                    });
                }
            });

            hotLayout.setVisibility(View.VISIBLE);
        } else {
            hotLayout.setVisibility(View.GONE);
        }

        //看车容器
        if (priceLayout.getVisibility() != View.VISIBLE
                && phrasesLayout.getVisibility() != View.VISIBLE
                && hotLayout.getVisibility() != View.VISIBLE
                && activityImage.getVisibility() != View.VISIBLE) {
            siftContainer.setVisibility(View.GONE);
        } else {
            siftContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This does nothing when the pager has no adapter or an empty one, which is the state after a
     * bind without banners.
     */
    void setBannerLoop(boolean loop) {
        PagerAdapter adapter = bannerPager.getAdapter();
        if (adapter != null && adapter.getCount() > 0) {
            bannerPager.setLoop(loop);
        }
    }
}
