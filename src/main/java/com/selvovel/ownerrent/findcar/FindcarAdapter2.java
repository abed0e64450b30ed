/*
 * Binds a mixed list of car results to recycler rows of three kinds, chosen per item by its type
 * field: wish rows, recommend title rows and car rows. onCreateViewHolder inflates the matching
 * layout and wires the parts that never change. convert fills the row on every bind and resets
 * visibility, because holders are recycled. Wish rows change their look based on whether they sit
 * first in the shared items list and on the type of the row after them. Wish exposure is tracked
 * once per item through a flag stored on the item itself.
 */
package com.selvovel.ownerrent.findcar;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.AppConfig;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ownerrent.findcar.entity.FindcarEntity;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ItemViewHolder;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.List;

public class FindcarAdapter2 extends BaseRecyclerAdapter<FindcarEntity.CarResult> {

    private static final CharSequence noResultTip = "抱歉，未找到符合要求的车型";
    private static final CharSequence recommendTip = "以下为您推荐";
    private View.OnClickListener clickListener;

    /**
     * The one listener is attached to both wish-row controls, so a single handler receives clicks
     * from either.
     */
    public FindcarAdapter2(Context context, List<FindcarEntity.CarResult> list, View.OnClickListener clickListener) {
        super(context, list);
        this.clickListener = clickListener;

    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Row kind comes straight from CarResult.type, which defaults to TYPE_CARITEM, so any
        // value other than TYPE_WISH or TYPE_RECOMMEND is laid out as a car row.
        return getItems().get(position).type;
    }

    @Override
    public FindcarEntity.CarResult getItem(int position) {
        return items.get(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        // The listeners and the initially hidden no-result message are set once per holder rather
        // than on every bind; convert later decides whether the message shows.
        if (viewType == FindcarEntity.CarResult.TYPE_WISH) {
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.view_wish, parent, false));
            holder.getHelper().findView(R.id.wishnocarmsg).setVisibility(View.GONE);
            holder.getHelper().findView(R.id.btn_wish).setOnClickListener(clickListener);
            holder.getHelper().findView(R.id.tvWish).setOnClickListener(clickListener);
        } else if (viewType == FindcarEntity.CarResult.TYPE_RECOMMEND) {//title
            // The recommend title text is constant, so it is set at creation, and convert does
            // nothing for this type.
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommentcar, parent, false));
            ((TextView) holder.getHelper().findView(R.id.tvRecommend)).setText(recommendTip);
        } else {
            holder = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_findcar, parent, false));
        }
        return holder;
    }

    @Override
    public void convert(ViewHolder holder, FindcarEntity.CarResult data, int position) {
        if (getItemViewType(position) == FindcarEntity.CarResult.TYPE_WISH) {
            TextView tv_noresult = holder.findView(R.id.wishnocarmsg);
            TextView tv_wishnum = holder.findView(R.id.tvWishNum);
            View lineView = holder.findView(R.id.view_wish_line);
            View llWish = holder.findView(R.id.tvWish);
            View llWishNum = holder.findView(R.id.rlWish);
            // 已帮 is two characters, so the count starts at index 2 and ends at 2 plus its length:
            // for wish_num "128" the text is 已帮128人找到车 and indices 2 to 5 turn red. With a null
            // count the end is 2, so the span covers nothing.
            tv_wishnum.setText("已帮" + ObjectUtils.nullToEmpty(data.wish_num) + "人找到车");
            SpannableString builder = new SpannableString(tv_wishnum.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#ff5e41"));
            int endIndex = (data.wish_num != null ? data.wish_num.length() : 0) + 2;
            builder.setSpan(redSpan, 2, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_wishnum.setText(builder);

            RelativeLayout.LayoutParams wishNumParams = (RelativeLayout.LayoutParams) llWishNum.getLayoutParams();
            // This is an identity check, so the no-result notice shows only when this exact object
            // is the first item. If it is the only item, the count shows with a 14dp top margin
            // and tvWish is hidden; if other rows follow, tvWish shows instead of the count.
            if (items.size() > 0 && items.get(0) == data) {
                //wish but no result
                tv_noresult.setText(noResultTip);
                tv_noresult.setVisibility(View.VISIBLE);
                if (items.size() == 1) {
                    llWish.setVisibility(View.GONE);
                    llWishNum.setVisibility(View.VISIBLE);
                    wishNumParams.topMargin = (int) (14 * AppConfig.density);
                } else {
                    llWish.setVisibility(View.VISIBLE);
                    llWishNum.setVisibility(View.GONE);
                }

            } else {
                // The layout params object is changed in place, so a recycled view could still
                // hold the 14dp margin from an earlier bind; setting it to zero here undoes that.
                tv_noresult.setVisibility(View.GONE);
                llWish.setVisibility(View.GONE);
                llWishNum.setVisibility(View.VISIBLE);
                wishNumParams.topMargin = 0;
            }
            // The divider depends on the next row. Before a recommend title it becomes a
            // full-width 10dp band in f9f9f9; otherwise it is a 0.5dp line in f1f1f1 indented
            // 12dp. The last row gets no divider.
            if (getItemCount() - 1 > position) {
                RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
                if (getItemViewType(position + 1) == FindcarEntity.CarResult.TYPE_RECOMMEND) {
                    lineParams.height = context.getResources().getDimensionPixelSize(R.dimen.divider_high_10dp);
                    lineParams.leftMargin = 0;
                    lineView.setBackgroundColor(context.getResources().getColor(R.color.color_f9f9f9));
                } else {
                    lineParams.height = context.getResources().getDimensionPixelSize(R.dimen.divider_0_5dp);
                    lineParams.leftMargin = (int) (12 * AppConfig.density);
                    lineView.setBackgroundColor(context.getResources().getColor(R.color.color_f1f1f1));
                }
                lineView.setVisibility(View.VISIBLE);
            } else {
                lineView.setVisibility(View.GONE);
            }
            // The flag lives on the item, so the exposure event fires once per item object,
            // however often the row rebinds.
            if (!data.isWishStatis) {
                data.isWishStatis = true;
                StatisManager.getInstance().trackShowWithContext(new StatisManager.PidHolder("xczz_5"), "wish_list_expo", new String[]{"page", "3"}, null);
            }
        } else if (getItemViewType(position) != FindcarEntity.CarResult.TYPE_RECOMMEND) {
            ImageView icon = holder.findView(R.id.findcarIcon);
            TextView title = holder.findView(R.id.findcarTitle);
            TextView tv_year_mileage = holder.findView(R.id.findcarzhidaojia);
            TextView tv_dp_price = holder.findView(R.id.findcarshoufu);
            TextView tv_month_price = holder.findView(R.id.findcarYuegong);
            ImageView firstTagPic = holder.findView(R.id.findcarTips1);
            ImageView secondTagPic = holder.findView(R.id.findcarTips2);
            TextView tv_tags = holder.findView(R.id.findcarLabel);
            View baseLine = holder.findView(R.id.findcarBaseLine);
            int mtop;
            // hasCarTag is true if any tag in the list has a picture, not only the first two tags;
            // it picks only the start margin below.
            boolean hasCarTag = false;
            if (data.tags != null) {
                for (FindcarEntity.CarTag tag : data.tags) {
                    if (!TextUtils.isEmpty(tag.pic)) {
                        hasCarTag = true;
                        break;
                    }
                }
            }
            if (hasCarTag) {
                mtop = 138;
                baseLine.setVisibility(View.VISIBLE);
            } else {
                mtop = 10;
                baseLine.setVisibility(View.GONE);
            }

            // The margin goes through a ConstraintSet cloned from the current root, so the other
            // constraints stay as laid out. The margin is 138dp when tag pictures exist and 10dp
            // otherwise, both scaled by AppConfig.density.
            ConstraintLayout rootview  = (ConstraintLayout)holder.getItemView();
            ConstraintSet set = new ConstraintSet();
            set.clone(rootview);
            set.setMargin(R.id.findcarLine, ConstraintSet.START, (int) (AppConfig.density * mtop));
            set.applyTo(rootview);

            ImageLoader.getInstance().loadImage(context, icon, data.img_url);
            title.setText(data.car_name);

            // Year and mileage combine as "<year>年 / <mileage>" when both exist and fall back to
            // whichever one is present. The text is cleared when neither exists, so a recycled row
            // keeps no old value.
            if (!TextUtils.isEmpty(data.year) && !TextUtils.isEmpty(data.mileage)) {
                tv_year_mileage.setText(data.year + "年 / " + data.mileage);
            } else if (!TextUtils.isEmpty(data.year)) {
                tv_year_mileage.setText(data.year + "年");
            } else if (!TextUtils.isEmpty(data.mileage)) {
                tv_year_mileage.setText(data.mileage);
            } else {
                tv_year_mileage.setText("");
            }

            if (!TextUtils.isEmpty(data.dp_price)) {
                tv_dp_price.setText(data.dp_price);
                tv_dp_price.setVisibility(View.VISIBLE);
            } else {
                tv_dp_price.setVisibility(View.GONE);
            }

            tv_month_price.setText(data.month_price);


            // All tag views start hidden because the holder is recycled. With A and B as the first
            // two tags: if both have pictures, both pictures show. If only A has one, A's picture
            // shows with A's text. If A has none but B does, B's picture goes in the first slot
            // with B's text. Any other case leaves the tag area empty.
            firstTagPic.setVisibility(View.GONE);
            secondTagPic.setVisibility(View.GONE);
            baseLine.setVisibility(View.GONE);
            tv_tags.setVisibility(View.GONE);
            if (ObjectUtils.getSize(data.tags) > 0) {
                if (!TextUtils.isEmpty(data.tags.get(0).pic)) {
                    firstTagPic.setVisibility(View.VISIBLE);
                    baseLine.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(context, firstTagPic, data.tags.get(0).pic);
                    if (ObjectUtils.getSize(data.tags) > 1 && !TextUtils.isEmpty(data.tags.get(1).pic)) {
                        secondTagPic.setVisibility(View.VISIBLE);
                        baseLine.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadImage(context, secondTagPic, data.tags.get(1).pic);
                    }else {
                        tv_tags.setVisibility(View.VISIBLE);
                        tv_tags.setText(data.tags.get(0).text);
                    }
                } else if (ObjectUtils.getSize(data.tags) > 1 && !TextUtils.isEmpty(data.tags.get(1).pic)) {
                    firstTagPic.setVisibility(View.VISIBLE);
                    baseLine.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImage(context, firstTagPic, data.tags.get(1).pic);

                    tv_tags.setVisibility(View.VISIBLE);
                    tv_tags.setText(data.tags.get(1).text);
                }
            }

        }
    }

}
