/*
 * Builds the vertical list for a car detail page from up to three data objects (a DetailEntity, a
 * CarInfoEntity and a NoticeBuyCarEntity), any of which may be supplied at any time and in any
 * order. Each setter stores its object and calls buildItems, which rebuilds the ordered list of
 * integer view types from whatever is present and refreshes the whole list. onCreateViewHolder
 * maps a type to a layout and a holder class, and onBindViewHolder hands each holder the object it
 * renders. Highlight rows (type 7) are bound here directly, indexing into the highlight list by
 * subtracting the position where those rows start.
 */
package com.selvovel.ownerrent.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.selvovel.AppConfig;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LayeredDrawable;
import com.selvovel.ownerrent.detail.bean.CarInfoEntity;
import com.selvovel.ownerrent.detail.bean.DetailEntity;
import com.selvovel.ownerrent.detail.bean.NoticeBuyCarEntity;
import com.selvovel.ownerrent.detail.holder.BannerHolder;
import com.selvovel.ownerrent.detail.holder.DealerViewHolder;
import com.selvovel.ownerrent.detail.holder.FinanceViewHolder;
import com.selvovel.ownerrent.detail.holder.NoticeViewHolder;
import com.selvovel.ownerrent.detail.holder.ParamsViewHolder;
import com.selvovel.ownerrent.detail.holder.PurchaseStepsHolder;
import com.selvovel.ownerrent.detail.holder.RecommendViewHolder;
import com.selvovel.ownerrent.detail.holder.ServiceNoteHolder;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.dbm.R;
import com.selvovel.ui.adapter.ItemViewHolder;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One entry per adapter position holding its view type (1 to 10); getItemCount and
     * getItemViewType read straight from it, so it must only change inside buildItems, which ends
     * by notifying the list.
     */
    List<Integer> itemTypes = new ArrayList<>();
    private Context context;
    private DetailEntity detail;
    private CarInfoEntity carInfo;
    private NoticeBuyCarEntity noticeBuyCar;
    private List<CarInfoEntity.ModleHighlightEntity> modeLights;
    /**
     * Adapter position of the first type-7 row, set in buildItems; onBindViewHolder subtracts it
     * to turn a position into an index into modeLights.
     */
    private int modeLightsStart;

    /**
     * Index 1 ends up holding the adapter position of the type-5 row and index 2 the position of
     * the type-8 row; index 0 is never written, and index 2 keeps its previous value whenever no
     * notice data is present.
     */
    private Integer[] itemCounts = {1, 1, 1};
    /**
     * Captured by DealerViewHolder when the holder is created, so it has to be set before the list
     * first creates a type-4 row to reach the phone and map areas.
     */
    View.OnClickListener onItemClickListener;

    public DetailAdapter(Context context) {
        this.context = context;
    }

    public void setDetail(DetailEntity detail) {
        this.detail = detail;
        buildItems();
    }

    public void setCarInfo(CarInfoEntity carInfo) {
        this.carInfo = carInfo;
        if (this.carInfo != null) {
            // modeLights is only replaced when the new carInfo is non-null; a null carInfo leaves
            // the previous list in place, while buildItems then adds no highlight rows.
            this.modeLights = carInfo.mode_lights;
        }
        buildItems();
    }

    public void setNoticeBuyCar(NoticeBuyCarEntity noticeBuyCar) {
        this.noticeBuyCar = noticeBuyCar;
        buildItems();
    }

    /**
     * Worked trace with every part present, two highlights and a dealer of type "2": the list
     * becomes 1,2,3,4,5,6,7,7,8,9,10, itemCounts[1] is 4, modeLightsStart is 6 and itemCounts[2]
     * is 8. With only carInfo set and no highlights, the list is just 5.
     */
    void buildItems() {
        itemTypes.clear();
        if (detail != null) {
            itemTypes.add(1);   // 图片头部
            itemTypes.add(2);   // 首付和月供
            if (detail != null && detail.service_note != null) {
                itemTypes.add(3);   // 服务亮点
            }
            if (detail != null && detail.dealer_info != null && TextUtils.equals("2", detail.dealer_info.type)) {
                itemTypes.add(4);   // 经销商
            }
        }
        // Taken before type 5 is appended, so the size equals the position the type-5 row is about
        // to occupy.
        itemCounts[1] = itemTypes.size();
        itemTypes.add(5);   // 基本参数
        if (carInfo != null && carInfo.mode_lights != null && carInfo.mode_lights.size() > 0) {
            itemTypes.add(6);   // 车型亮点标题
            // Read after the title row is added, so it is the position of the first highlight row
            // rather than of the title.
            modeLightsStart = itemTypes.size();
            for (int i = 0; i < carInfo.mode_lights.size(); i++) {
                itemTypes.add(7);   // 车型亮点
            }
        }
        if (noticeBuyCar != null) {
            itemTypes.add(8);   // 购车须知
            // Size minus one is the position of the type-8 row that was just appended.
            itemCounts[2] = itemTypes.size() - 1;
            itemTypes.add(9);   // 购车流程
        }
        if (detail != null && detail.hot_series_list != null && detail.hot_series_list.size() > 0) {
            itemTypes.add(10);   // 热销车推荐
        }
        // A full refresh is used because any setter can add or remove rows anywhere in the list.
        notifyDataSetChanged();
    }

    /**
     * Returns 0 for any type outside 1 to 10; the mapping has to stay in step with the switch in
     * onCreateViewHolder and the numbers added in buildItems.
     */
    protected int getLayoutId(int type) {
        int layout = 0;
        switch (type) {
            case 1:  //  图片头部
                layout = R.layout.item_car_detail_image_head;
                break;
            case 2:  //  首付和月供
                layout = R.layout.item_car_detail_finance;
                break;
            case 3: //   服务亮点
                layout = R.layout.item_car_detail_advantage;
                break;
            case 4: //   经销商
                layout = R.layout.item_car_detail_dealerinfo;
                break;
            case 5: //   基本参数
                layout = R.layout.item_car_detail_carinfo;
                break;
            case 6: // 车型亮点标题
                layout = R.layout.item_car_detail_mode_lights_title;
                break;
            case 7: //  车型亮点
                layout = R.layout.item_car_detail_mode_lights;
                break;
            case 8: // 购车须知
                layout = R.layout.item_car_detail_car_purchase;
                break;
            case 9: // 购车流程
                layout = R.layout.item_rent_car_nav_layout;
                break;
            case 10: // 热销车推荐
                layout = R.layout.item_car_detail_recommend;
                break;

        }
        return layout;
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView can attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false);
        RecyclerView.ViewHolder h = null;
        switch (viewType) {
            case 1:  //  图片头部
                h = new BannerHolder(context, view);
                break;
            case 2:  //  首付和月供
                h = new FinanceViewHolder(context, view);
                break;
            case 3: //   服务亮点
                h = new ServiceNoteHolder(context, view);
                break;
            case 4: //   经销商
                h = new DealerViewHolder(context, view, onItemClickListener);
                break;
            case 5: //   基本参数
                h = new ParamsViewHolder(context, view);
                break;
            case 6: // 车型亮点标题
                // The title row shows only static layout content, so it gets a plain holder that
                // onBindViewHolder does nothing with.
                h = new RecyclerView.ViewHolder(view) {
                };
                break;
            case 7: //  车型亮点
                ImageView img_detail = (ImageView) view.findViewById(ResourceIds.ViewIds.img_detail);
                ViewGroup.LayoutParams layoutParams = img_detail.getLayoutParams();
                // The image is sized once when the holder is created: screen width minus 40
                // density units, at a 2:1 ratio. For example a width of 1080 at density 3 gives
                // 1080 - 120 = 960 wide and 480 high.
                layoutParams.width = (int) (AppConfig.screenWidth - 40 * AppConfig.density);
                layoutParams.height = layoutParams.width / 2;
                img_detail.setLayoutParams(layoutParams);
                h = new ItemViewHolder(view);
                break;
            case 8: // 购车须知
                h = new NoticeViewHolder(context, view);
                break;
            case 9: // 购车流程
                h = new PurchaseStepsHolder(context, view);
                break;
            case 10:
                // detail is non-null here because buildItems only adds type 10 when detail and its
                // hot series list are present.
                h = new RecommendViewHolder(context, view, detail.city_id);
                break;
            default:
                h = new RecyclerView.ViewHolder(view) {
                };
                break;
        }
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type check keeps this branch for highlight rows only, since other types may also use
        // ItemViewHolder subclasses (FinanceViewHolder extends it).
        if (itemTypes.get(position) == 7 && holder instanceof ItemViewHolder) {
            ViewHolder viewHolder = ((ItemViewHolder) holder).getHelper();
            // Converts the adapter position into an index into modeLights; with modeLightsStart 6,
            // position 6 maps to the first highlight and position 7 to the second.
            position = position - modeLightsStart;
            CarInfoEntity.ModleHighlightEntity modleHighlightEntity = modeLights.get(position);
            ImageView imageView = (ImageView) viewHolder.findView(ResourceIds.ViewIds.img_detail);
            // Empty URLs hide the image instead of loading, and the visibility is set on both
            // paths because recycled holders may still carry the previous row's state.
            if (TextUtils.isEmpty(modleHighlightEntity.pic_url)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                final LayeredDrawable layeredDrawable = new LayeredDrawable(context);
                ImageLoader.getInstance().loadImageWithPlaceholder(context, imageView, modleHighlightEntity.pic_url, DecodeFormat.PREFER_ARGB_8888,
                        layeredDrawable, null);
            }
            TextView title = (TextView) viewHolder.findView(ResourceIds.ViewIds.tv_title);
            TextView content = (TextView) viewHolder.findView(ResourceIds.ViewIds.tv_content);
            // Title and content are shown or hidden independently, each following whether its own
            // text is empty.
            if (TextUtils.isEmpty(modleHighlightEntity.title)) {
                title.setVisibility(View.GONE);
            } else {
                title.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(modleHighlightEntity.content)) {
                content.setVisibility(View.GONE);
            } else {
                content.setVisibility(View.VISIBLE);
            }
            title.setText(modleHighlightEntity.title);
            content.setText(modleHighlightEntity.content);
        } else if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bind(detail);
        } else if (holder instanceof FinanceViewHolder) {
            ((FinanceViewHolder) holder).bind(detail);
        } else if (holder instanceof ServiceNoteHolder) {
            ((ServiceNoteHolder) holder).bind(detail);
        } else if (holder instanceof DealerViewHolder) {
            ((DealerViewHolder) holder).bind(detail);
        } else if (holder instanceof ParamsViewHolder) {
            ((ParamsViewHolder) holder).bind(carInfo);
        } else if (holder instanceof NoticeViewHolder) {
            ((NoticeViewHolder) holder).bind(noticeBuyCar);
        } else if (holder instanceof PurchaseStepsHolder) {
            ((PurchaseStepsHolder) holder).bind(noticeBuyCar);
        } else if (holder instanceof RecommendViewHolder) {
            ((RecommendViewHolder) holder).bind(detail.hot_series_list);
        }
    }

    /**
     * Looks up itemCounts directly, so only 0, 1 and 2 are valid arguments; in the trace above
     * getTypeCount(1) returns 4 and getTypeCount(2) returns 8.
     */
    public int getTypeCount(int viewType) {
        return itemCounts[viewType];
    }
}
