/*
 * Shows SearchViewListData results in a RecyclerView, with an extra footer row after the data that
 * shows a spinning image while loading. getItemCount adds the footer and getItemViewType tags its
 * position as 100. onCreateViewHolder and onBindViewHolder branch on that type. setLoading flips
 * the flag and asks for the footer to be rebound, which starts or stops one shared rotation. Data
 * rows use either CarListAdapter.CarItemHolder or RefuseCarViewHolder, depending on
 * showBigDivider.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.base.BaseListAdapter;
import com.selvovel.u2market.state.CarImageLoader;

import java.util.List;

public class SearchRefuseAdapter extends BaseListAdapter<SearchViewListData> {

    private RotateAnimation loadingAnimation;
    private boolean loading;
    /**
     * Fixed at construction, and it picks the row holder for every data row. The create and bind
     * methods must agree on it, or the casts in onBindViewHolder would fail.
     */
    private boolean showBigDivider;

    public SearchRefuseAdapter(Context context, List<SearchViewListData> list, boolean showBigDivider) {
        super(context, list);

        this.showBigDivider = showBigDivider;

        // Two full turns (720 degrees) about the view's centre every 1200 ms at constant speed,
        // restarting forever until it is cancelled.
        loadingAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        loadingAnimation.setInterpolator(new LinearInterpolator());
        loadingAnimation.setDuration(1200L);
        loadingAnimation.setRepeatCount(Animation.INFINITE);
        loadingAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public int getItemCount() {

        // An empty or null list shows no rows at all, so the footer, and with it the loading
        // spinner, is not shown.
        if (items == null || items.size() == 0) {
            return 0;
        }

        // One row is added for the footer. If super reports 3, the count is 4, data stays at
        // positions 0 to 2, and position 3 is the footer.
        return super.getItemCount() + 1;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        // the last row is the loading footer
        if (viewType == 100) {
            // The footer's view type is 100, which getItemViewType gives only to the last
            // position.
            viewHolder = new LoadingViewHolder(LayoutInflater.from(context).inflate(AppResources.LayoutRes.loading_layout, viewGroup, false));
        } else {
            if (showBigDivider) {
                View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_carlist_big_divider, viewGroup, false);
                viewHolder = new CarListAdapter.CarItemHolder(view, context);
            } else {
                View view = LayoutInflater.from(context).inflate(AppResources.LayoutRes.item_refuse_vehicle, viewGroup, false);
                viewHolder = new RefuseCarViewHolder(view);
            }


        }

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (getItemViewType(position) == 100) {
            // The footer stays in the list but is GONE when not loading. reset() restarts the
            // shared animation from 0 degrees each time the footer is bound while loading.
            if (loading) {
                viewHolder.itemView.setVisibility(View.VISIBLE);
                loadingAnimation.reset();
                ((LoadingViewHolder) viewHolder).loadingImage.startAnimation(loadingAnimation);
            } else {
                viewHolder.itemView.setVisibility(View.GONE);
                // Cancel and clearAnimation together stop the rotation and detach it from the
                // image.
                loadingAnimation.cancel();
                ((LoadingViewHolder) viewHolder).loadingImage.clearAnimation();
            }
        } else {
            if (showBigDivider) {
                ((CarListAdapter.CarItemHolder) viewHolder).carHelper.bindData(items.get(position), position);
            } else {
                ((RefuseCarViewHolder) viewHolder).bindData(items.get(position));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The last position is always the footer, so data rows come from super only for positions
        // below it.
        if (position == getItemCount() - 1) return 100;

        return super.getItemViewType(position);
    }

    public void setLoading(boolean state) {

        // The flag is stored at once, but the footer rebind is posted to the current thread's
        // Looper, so the change shows up on a later pass.
        loading = state;
        //通知刷新
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Only the footer row is rebound. With 3 data rows that is position 3.
                notifyItemChanged(getItemCount() - 1);
            }
        });
    }


    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        ImageView loadingImage;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            loadingImage = (ImageView) itemView.findViewById(AppResources.IdRes.imgRefreshing);
        }
    }

    public class RefuseCarViewHolder extends RecyclerView.ViewHolder {

        ImageView carImage;
        TextView carNameText;
        TextView reasonTitleText;
        TextView reasonText;


        public RefuseCarViewHolder(View itemView) {
            super(itemView);

            carImage = (ImageView) itemView.findViewById(AppResources.IdRes.ivItemPic);
            carNameText = (TextView) itemView.findViewById(AppResources.IdRes.tvCarName);
            reasonTitleText = (TextView) itemView.findViewById(AppResources.IdRes.tvAccidentReasonTitle);
            reasonText = (TextView) itemView.findViewById(AppResources.IdRes.tvAccidentReason);

        }


        /**
         * The car name is shown as the series and the model name joined by one space, and the two
         * refuse-reason fields fill the title and body text views.
         */
        public void bindData(SearchViewListData data) {
            //设置车辆图片
            CarImageLoader.loadCarImage(carImage, data.getCarimg());

            carNameText.setText(data.getCarserie() + " " + data.getCarname());
            reasonTitleText.setText(data.getRefuse_reason_title());
            reasonText.setText(data.getRefuse_reason_content());
        }

    }

}
