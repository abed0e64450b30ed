/*
 * Binds the personalised home header with three groups: new-car recommendations, used-car
 * recommendations, and a newest-listings heading with a see-all link. Both recommendation groups
 * are built the same way. Each has a picture card with a title and see-all text, a see-all tap
 * that logs an event and opens a plain search, and item rows that log a ranked event and open a
 * search for the tapped brand and series. Each group is shown only when its list is non-empty and
 * is hidden otherwise, so rebinding with less data hides groups. The second openCarSearch argument
 * is 1 in the new-car group and 2 in the used-car group.
 */
package com.selvovel.ownerrent.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.AppConfig;
import com.selvovel.ModuleManager;
import com.selvovel.baserent.IBaseRentModule;
import com.selvovel.baserent.TrackingKeys;
import com.selvovel.baserent.brand.BrandEntity;
import com.selvovel.dbm.R;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.XinImageView;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ItemViewHolder;
import com.selvovel.ui.adapter.ViewHolder;
import com.selvovel.ui.widget.XinLinearLayout;

import java.util.List;

class PersonalHeaderHolder extends ItemViewHolder {

    private final Context context;
    private final View recommendGroup;
    private final View recommendSeeAll;
    private XinImageView recommendImage;
    private TextView recommendTitle;
    private TextView recommendSeeAllText;
    private final XinLinearLayout recommendList;
    private HomeFragment fragment;
    private final View u2Group;
    private final View u2SeeAll;
    private final XinImageView u2Image;
    private final TextView u2Title;
    private final TextView u2SeeAllText;
    private final XinLinearLayout u2List;
    private final View newListGroup;
    private final TextView newListTitle;
    private final TextView newListSeeAll;

    public PersonalHeaderHolder(Context context, HomeFragment fragment) {
        super(View.inflate(context, R.layout.header_personal_home, null));
        this.context = context;
        this.fragment = fragment;
        recommendGroup = itemView.findViewById(R.id.groupRentRecommend);
        recommendSeeAll = itemView.findViewById(R.id.rvRentSeeAll);
        recommendImage = (XinImageView) itemView.findViewById(R.id.ivRentSeeAll);
        // The see-all picture's height is the screen width minus 30 dp, divided by 4.6. On a 1080
        // px screen at density 3 that is 990 / 4.6, truncated to 215 px. The corners are rounded
        // by 4 dp.
        recommendImage.getLayoutParams().height = (int) ((AppConfig.screenWidth - AppConfig.density * 30) / 4.6f);
        recommendImage.setCorner((int) (4 * AppConfig.density));
        recommendTitle = (TextView) itemView.findViewById(R.id.tvRentTitle);
        recommendSeeAllText = (TextView) itemView.findViewById(R.id.tvRentSeeAll);
        recommendList = (XinLinearLayout) itemView.findViewById(R.id.llRentRecommend);

        u2Group = itemView.findViewById(R.id.groupU2Recommend);
        u2SeeAll = itemView.findViewById(R.id.rvU2SeeAll);
        u2Image = (XinImageView) itemView.findViewById(R.id.ivU2SeeAll);
        // The used-car picture uses the same sizing and corner radius, so both cards match.
        u2Image.getLayoutParams().height = (int) ((AppConfig.screenWidth - AppConfig.density * 30) / 4.6f);
        u2Image.setCorner((int) (4 * AppConfig.density));
        u2Title = (TextView) itemView.findViewById(R.id.tvU2Title);
        u2SeeAllText = (TextView) itemView.findViewById(R.id.tvU2SeeAll);
        u2List = (XinLinearLayout) itemView.findViewById(R.id.llU2Recommend);

        newListGroup = itemView.findViewById(R.id.groupNewList);
        newListTitle = (TextView) itemView.findViewById(R.id.tvNewList);
        newListSeeAll = (TextView) itemView.findViewById(R.id.tvNewListSeeAll);
    }

    /**
     * entity must be non-null, because each part is read from it directly.
     */
    public void bindPersonal(HomePersonalEntity entity) {
        //租车为你推荐
        HomePersonalEntity.RecommendBean new_car_recommend = entity.new_car_recommend;
        if (new_car_recommend != null) {
            final List<HomePersonalEntity.RecommendBean.ListBean> newCarList = new_car_recommend.list;
            // ObjectUtils.getSize is used for the emptiness test, and a non-positive size hides
            // the whole group.
            if (ObjectUtils.getSize(newCarList) > 0) {
                final HomePersonalEntity.RecommendSeeAll pic_view_all = new_car_recommend.pic_view_all;
                // When the see-all data is absent, the picture and texts keep whatever an earlier
                // bind set, but the group is still shown.
                if (pic_view_all != null) {
                    // A light grey color drawable fills the card until the picture loads.
                    ImageLoader.getInstance().loadImageWithPlaceholder(context, recommendImage, pic_view_all.img,
                            DecodeFormat.DEFAULT, new ColorDrawable(Color.parseColor("#f1f1f1")), null);
                    recommendTitle.setText(pic_view_all.title);
                    recommendSeeAllText.setText(pic_view_all.all_text);
                }

                // The listener is set on every bind and replaces any earlier one.
                recommendSeeAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //统计
                        StatisManager.getInstance().trackClick(
                                fragment,
                                TrackingKeys.newcarRecommendMore);
                        // Both leading arguments are 1 and every selection slot is null, so this
                        // is a plain search for the new-car group.
                        fragment.openCarSearch(
                                1,
                                1,
                                null,
                                null,
                                null,
                                null
                        );
                    }
                });

                // A new adapter is created on each bind and replaces the row's contents.
                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<HomePersonalEntity.RecommendBean.ListBean>(context, newCarList) {
                    @Override
                    public int getItemCount() {
                        return newCarList.size();
                    }

                    @Override
                    protected int getLayoutId(int viewType) {
                        return R.layout.item_home_recommend;
                    }

                    @Override
                    public void convert(ViewHolder holder, final HomePersonalEntity.RecommendBean.ListBean bean, final int position) {
                        if (bean != null) {
                            ImageView icon = (ImageView) holder.findView(R.id.ivImg);
                            ImageLoader.getInstance().loadImageWithFormat(context, icon, bean.pic_url, DecodeFormat.PREFER_ARGB_8888);
                            // The divider is hidden on the first row, so lines appear only between
                            // rows.
                            holder.findView(R.id.divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                            TextView brandTxt = (TextView) holder.findView(R.id.tvBrandName);
                            brandTxt.setText(bean.mode_name);
                            TextView priceTxt = (TextView) holder.findView(R.id.tvPrice);
                            priceTxt.setText(bean.finance_plan_text);

                            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // series_id is passed as it is here, while the used-car rows
                                    // wrap it in String.valueOf.
                                    StatisManager.getInstance().trackClick(
                                            fragment,
                                            TrackingKeys.newcarRecommendHome,
                                            "rank", String.valueOf(position + 1),
                                            "series_id", bean.series_id
                                    );
                                    // Brand and series are both filled and go in the fourth
                                    // argument slot, with first argument 2 and second argument 1.
                                    BrandEntity brand = new BrandEntity(bean.brand_id, bean.brand_name, bean.series_id, bean.series_name);
                                    fragment.openCarSearch(
                                            2,
                                            1,
                                            null,
                                            brand,
                                            null,
                                            null
                                    );
                                }
                            });
                        }
                    }
                };
                recommendList.setAdapter(adapter);

                recommendGroup.setVisibility(View.VISIBLE);
            } else {
                recommendGroup.setVisibility(View.GONE);
            }
        } else {
            recommendGroup.setVisibility(View.GONE);
        }


        //二手车为你推荐
        HomePersonalEntity.RecommendBean u2_car_recommend = entity.u2_car_recommend;
        // This block mirrors the new-car block, using the used-car data, its own tracking keys,
        // and 2 as the second search argument.
        if(u2_car_recommend != null){
            final List<HomePersonalEntity.RecommendBean.ListBean> u2Items = u2_car_recommend.list;
            if (ObjectUtils.getSize(u2Items) > 0) {
                final HomePersonalEntity.RecommendSeeAll pic_view_all = u2_car_recommend.pic_view_all;
                if (pic_view_all != null) {
                    ImageLoader.getInstance().loadImageWithPlaceholder(context, u2Image, pic_view_all.img,
                            DecodeFormat.DEFAULT, new ColorDrawable(Color.parseColor("#f1f1f1")), null);
                    u2Title.setText(pic_view_all.title);
                    u2SeeAllText.setText(pic_view_all.all_text);
                }

                u2SeeAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //统计
                        StatisManager.getInstance().trackClick(
                                fragment,
                                TrackingKeys.usedCarRecommendMore);
                        // The plain search for this group uses second argument 2, where the
                        // new-car group uses 1.
                        fragment.openCarSearch(
                                1,
                                2,
                                null,
                                null,
                                null,
                                null
                        );
                    }
                });

                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<HomePersonalEntity.RecommendBean.ListBean>(context, u2Items) {
                    @Override
                    public int getItemCount() {
                        return u2Items.size();
                    }

                    @Override
                    protected int getLayoutId(int viewType) {
                        return R.layout.item_home_recommend;
                    }

                    @Override
                    public void convert(ViewHolder holder, final HomePersonalEntity.RecommendBean.ListBean bean, final int position) {
                        if (bean != null) {
                            ImageView icon = (ImageView) holder.findView(R.id.ivImg);
                            ImageLoader.getInstance().loadImageWithFormat(context, icon, bean.pic_url, DecodeFormat.PREFER_ARGB_8888);
                            // As in the new-car list, only rows after the first show a divider.
                            holder.findView(R.id.divider).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                            TextView brandTxt = (TextView) holder.findView(R.id.tvBrandName);
                            brandTxt.setText(bean.mode_name);
                            TextView priceTxt = (TextView) holder.findView(R.id.tvPrice);
                            priceTxt.setText(bean.finance_plan_text);

                            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //统计
                                    StatisManager.getInstance().trackClick(
                                            fragment,
                                            TrackingKeys.usedCarRecommendHome,
                                            "rank", String.valueOf(position + 1),
                                            "series_id", String.valueOf(bean.series_id)
                                    );
                                    ModuleManager.getInstance().getModule(IBaseRentModule.class).getCityInfo();
                                    BrandEntity brand = new BrandEntity(bean.brand_id, bean.brand_name, bean.series_id, bean.series_name);
                                    fragment.openCarSearch(
                                            2,
                                            2,
                                            null,
                                            brand,
                                            null,
                                            null
                                    );
                                }
                            });
                        }
                    }
                };
                u2List.setAdapter(adapter);

                u2Group.setVisibility(View.VISIBLE);
            } else {
                u2Group.setVisibility(View.GONE);
            }
        }else{
            u2Group.setVisibility(View.GONE);
        }

        //最新上架
        final HomePersonalEntity.PersonalListBean new_list = entity.new_list;
        // The group needs a non-null list with at least one entry. Only its title and see-all link
        // are bound here.
        if (new_list != null && ObjectUtils.getSize(new_list.list) > 0) {
            newListTitle.setText(new_list.module_title);
            newListGroup.setVisibility(View.VISIBLE);
            newListSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //统计
                    StatisManager.getInstance().trackClick(
                            fragment,
                            TrackingKeys.modeNewMore);
                    // The see-all search passes the list's own type as the second argument, not a
                    // fixed value.
                    fragment.openCarSearch(
                            1,
                            new_list.type,
                            null,
                            null,
                            null,
                            null
                    );
                }
            });
        } else {
            newListGroup.setVisibility(View.GONE);
        }
    }
}
