/*
 * Binds search results for a car list with three kinds of row, chosen by each CarResult's type: 1
 * is a wish row, 2 is a recommendation hint, and any other value is a car card. createHolder
 * inflates the layout for the kind. For wish rows it also hooks both wish buttons to the listener
 * passed to the constructor. convert then fills the row from the item. A wish row adapts to where
 * it sits: as the first item it shows a no-result message, and its divider depends on whether the
 * next row is a hint.
 */
package com.selvovel.ownerrent.findcar;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.AppConfig;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ownerrent.findcar.entity.FindcarEntity;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ItemViewHolder;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.List;

public class FindcarAdapter extends BaseRecyclerAdapter<FindcarEntity.CarResult> {
    private View.OnClickListener clickListener;
    public FindcarAdapter(Context context, List<FindcarEntity.CarResult> items,View.OnClickListener clickListener) {
        super(context, items);
        this.clickListener = clickListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return 0;
    }
    @Override
    public int getItemViewType(int position){
        // The view type comes from the item's own type field, so both createHolder and convert
        // branch on the data, not on the position.
        return getItems().get(position).type;
    }

    public FindcarEntity.CarResult getCar(int index){
        return  items.get(index);
    }

    private static final  CharSequence noResultText = "抱歉，未找到符合要求的车型";
    private static final  CharSequence recommendHint = "以下为您推荐";
    @Override
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        if(viewType == 1){//心愿列表
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R3.LayoutIds.view_wish, parent, false));
            // The no-result message starts hidden. convert shows it only for a wish row at the top
            // of the list.
            holder.getHelper().findView(ResourceIds.ViewIds.wishnocarmsg).setVisibility(View.GONE);
            holder.getHelper().findView(ResourceIds.ViewIds.btn_wish).setOnClickListener(clickListener);
            holder.getHelper().findView(ResourceIds.ViewIds.tvWish).setOnClickListener(clickListener);
        }else if (viewType == 2){//推荐车辆提示
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R3.LayoutIds.item_recommentcar, parent, false));
            ((TextView)holder.getHelper().findView(ResourceIds.ViewIds.tvRecommend)).setText(recommendHint);
        }else{
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R3.LayoutIds.item_findcar, parent, false));
        }
        return holder;
    }

    @Override
    public void convert(ViewHolder holder, FindcarEntity.CarResult item, int position) {
        if(getItemViewType(position) == 1){//心愿列表，
            TextView wishnocarmsg = (TextView)holder.findView(ResourceIds.ViewIds.wishnocarmsg);
            TextView tvWishNum = (TextView)holder.findView(ResourceIds.ViewIds.tvWishNum);
            View line = holder.findView(ResourceIds.ViewIds.view_wish_line);
            View tvWish = holder.findView(ResourceIds.ViewIds.tvWish);
            View rlWish = holder.findView(ResourceIds.ViewIds.rlWish);
            // The count follows the two leading characters, which is why the highlight span below
            // starts at offset 2. For example, wish_num "35" gives "已帮35人找到车" and colors offsets 2
            // to 4. A null count gives an empty 2..2 span.
            tvWishNum.setText("已帮" + ObjectUtils.nullToEmpty(item.wish_num) + "人找到车");

            SpannableString ss = new SpannableString(tvWishNum.getText().toString());
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff5e41"));
            ss.setSpan(colorSpan, 2,2 + (item.wish_num != null ? item.wish_num.length():0), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//人数高亮
            tvWishNum.setText(ss);


            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)rlWish.getLayoutParams();
            // Identity check for the first element of the list. If it is the only item, the wish
            // box shows below the message with a top margin of 14 times AppConfig.density. If
            // other rows follow, only the tvWish link shows and the box is hidden.
            if(items.size() > 0 && items.get(0) == item){//包含wish的新车
                //header
                wishnocarmsg.setText(noResultText);
                wishnocarmsg.setVisibility(View.VISIBLE);
                if(items.size() == 1){
                    tvWish.setVisibility(View.GONE);
                    rlWish.setVisibility(View.VISIBLE);
                    param.topMargin = (int)(AppConfig.density * 14);
                }else{
                    tvWish.setVisibility(View.VISIBLE);
                    rlWish.setVisibility(View.GONE);
                }
            }else{
                // A wish row that is not at the top shows only the box, with no top margin.
                wishnocarmsg.setVisibility(View.GONE);
                tvWish.setVisibility(View.GONE);
                rlWish.setVisibility(View.VISIBLE);
                param.topMargin = 0;
            }
            // A divider shows only when another row follows. With 5 items, position 4 hides it.
            // Before a hint row the divider is thick and full width; otherwise it is thin and
            // indented by 12 times the density.
            if(getItemCount() - 1 > position) {//设置动态分割线的状态，
                RelativeLayout.LayoutParams paramView = (RelativeLayout.LayoutParams) line.getLayoutParams();

                if(getItemViewType(position + 1) == 2){//如果下一个是提示，则使用宽分割线
                    paramView.height = context.getResources().getDimensionPixelSize(ResourceIds.Dimen.divider_high_10dp);
                    paramView.leftMargin = 0;
                    line.setBackgroundColor(context.getResources().getColor(R3.Color2.color_f9f9f9));
                }else{
                    paramView.height = context.getResources().getDimensionPixelSize(ResourceIds.Dimen.divider_0_5dp);
                    paramView.leftMargin = (int) (AppConfig.density * 12);
                    line.setBackgroundColor(context.getResources().getColor(R3.Color2.color_f1f1f1));
                }

                line.setVisibility(View.VISIBLE);
            }else{
                line.setVisibility(View.GONE);
            }

            // The flag lives on the item, so the exposure event fires once per item object even
            // when the row is bound again while scrolling.
            if (!item.isWishStatis) {
                item.isWishStatis = true;
                StatisManager.getInstance()
                        .trackShowWithContext(new StatisManager.PidHolder("xczz_4"), "wish_list_expo", new String[]{"page", "2"}, null);
            }
        }else if(getItemViewType(position) != 2){
            ImageView findcarIcon = (ImageView)holder.findView(ResourceIds.ViewIds.findcarIcon);
            TextView findcarTitle = (TextView)holder.findView(ResourceIds.ViewIds.findcarTitle);
            TextView findcarzhidaojia = (TextView)holder.findView(ResourceIds.ViewIds.findcarzhidaojia);
            TextView findcarshoufu = (TextView)holder.findView(ResourceIds.ViewIds.findcarshoufu);
            TextView findcarYuegong = (TextView)holder.findView(ResourceIds.ViewIds.findcarYuegong);
            ImageView findcarTips1 = (ImageView)holder.findView(ResourceIds.ViewIds.findcarTips1);
            ImageView findcarTips2 = (ImageView)holder.findView(ResourceIds.ViewIds.findcarTips2);
            TextView findcarLabel = (TextView)holder.findView(ResourceIds.ViewIds.findcarLabel);
            View findcarBaseLine = holder.findView(ResourceIds.ViewIds.findcarBaseLine);
            // A recycled holder may carry state from an earlier card, so the tips, the label and
            // the baseline are hidden on every bind. Nothing below shows them again.
            findcarTips1.setVisibility(View.GONE);
            findcarTips2.setVisibility(View.GONE);
            findcarLabel.setVisibility(View.GONE);
            findcarBaseLine.setVisibility(View.GONE);
            ConstraintLayout conParent = (ConstraintLayout)holder.getItemView();
            ConstraintSet constSet = new ConstraintSet();
            constSet.clone(conParent);
            // Side 6 is ConstraintSet.START, so findcarLine gets a start margin of 10 times the
            // density on each bind.
            constSet.setMargin(ResourceIds.ViewIds.findcarLine, 6, (int)(10 * AppConfig.density));
            constSet.applyTo(conParent);
            ImageLoader.getInstance().loadImageWithFormat(context, findcarIcon, item.img_url, DecodeFormat.PREFER_ARGB_8888);
            // A missing brand, series or mode name becomes an empty string, so the spaces stay.
            // For example, only a brand "X" gives "X  ".
            findcarTitle.setText(TextUtils.concat(ObjectUtils.nullToEmpty(item.brand_name), " ",
                    ObjectUtils.nullToEmpty(item.series_name), " ",
                    ObjectUtils.nullToEmpty(item.mode_name)));
            // With no label, the price line is cleared even if price is set.
            if(!TextUtils.isEmpty(item.price_text)){
                findcarzhidaojia.setText(item.price_text + ": " + item.price);
            }else{
                findcarzhidaojia.setText("");
            }
            if(!TextUtils.isEmpty(item.dp_price)){
                findcarshoufu.setText(item.dp_price);
                findcarshoufu.setVisibility(View.VISIBLE);
            }else{
                findcarshoufu.setVisibility(View.GONE);
            }
            // month_price is always set. The down payment, by contrast, hides its view when empty.
            findcarYuegong.setText(item.month_price);
        }
    }

}
