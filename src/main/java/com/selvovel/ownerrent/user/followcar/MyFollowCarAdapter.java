/*
 * Fills each row of a followed-cars list from a FollowCarBean: picture, title, a price or
 * year/mileage line, down payment, monthly payment and an availability label. listType is fixed at
 * construction. It picks the model text layout for 0 and the used-car layout for any other value.
 * is_online decides whether a row looks active or greyed out.
 */
package com.selvovel.ownerrent.user.followcar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.dbm.R;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.List;

public class MyFollowCarAdapter extends BaseRecyclerAdapter<MyFollowCarBean.FollowCarBean> {
    private int listType;//关注类型   0 关注车型  1：关注在线车
    public MyFollowCarAdapter(Context context, List<MyFollowCarBean.FollowCarBean> entities, int listType) {
        super(context, entities);
        this.listType = listType;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_findcar;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses each item's own type field. getLayoutId ignores viewType, so every type gets the
        // same row layout; distinct types only keep their holders in separate recycling pools.
        return getItems().get(position).type;
    }

    @Override
    public void convert(ViewHolder holder, MyFollowCarBean.FollowCarBean data, int posttion) {
        ImageView findcarIcon = (ImageView) holder.findView(R.id.findcarIcon);
        TextView tvFindcarTitle = (TextView) holder.findView(R.id.findcarTitle);
        TextView tvFindcarzhidaojia = (TextView) holder.findView(R.id.findcarzhidaojia);
        TextView tvFindcarshoufu = (TextView) holder.findView(R.id.findcarshoufu);
        TextView tvFindcarYuegong = (TextView) holder.findView(R.id.findcarYuegong);
        TextView tvYixiajia = (TextView) holder.findView(R.id.tvYixiajia);

        // Asks for full ARGB_8888 decoding of the picture rather than a lower-quality format.
        ImageLoader.getInstance().loadImageWithFormat(context, findcarIcon, data.img_url,
                DecodeFormat.PREFER_ARGB_8888);

        if(listType == 0){
            //显示：品牌 车系 车型
            tvFindcarTitle.setText(data.brand_name+" "+data.series_name+" "+data.mode_name);
        }else{
            //显示：车名
            tvFindcarTitle.setText(data.car_name);
        }

        if(listType == 0){
            //指导价
            if (!TextUtils.isEmpty(data.price_text)) {
                tvFindcarzhidaojia.setText(data.price_text + ": " + data.price);
            } else {
                tvFindcarzhidaojia.setText("");
            }
        }else{
            //年份/里程
            if(TextUtils.isEmpty(data.year)||TextUtils.isEmpty(data.mileage)){
                tvFindcarzhidaojia.setText("");
            }else{
                tvFindcarzhidaojia.setText(data.year+"/"+data.mileage);
            }
        }
        // 首付
        if (!TextUtils.isEmpty(data.dp_price)) {
            tvFindcarshoufu.setText(data.dp_price);
            tvFindcarshoufu.setVisibility(View.VISIBLE);
        } else {
            tvFindcarshoufu.setVisibility(View.GONE);

        }

        // 月供
        tvFindcarYuegong.setText(data.month_price);

        // 显示-已下架标签
        if ("1".equals(data.is_online)) {
            tvYixiajia.setVisibility(View.GONE);
            // Colors are set in both branches because holders are reused; setting them only for
            // the grey case would leave a recycled online row grey.
            tvFindcarTitle.setTextColor(context.getResources().getColor(R.color.color_1e1e1e));
            tvFindcarshoufu.setTextColor(context.getResources().getColor(R.color.color_ff5e41));
        } else {

            if ("0".equals(data.is_online)) {
                tvYixiajia.setText("已下架");
            } else {
                tvYixiajia.setText("已售");
            }

            tvYixiajia.setVisibility(View.VISIBLE);
            tvFindcarTitle.setTextColor(context.getResources().getColor(R.color.color_999999));
            tvFindcarshoufu.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }

}
