/*
 * Drives the vehicle detail screen's RecyclerView from one flat list of DetailItem rows, where
 * each row's index number is also its view type. onCreateViewHolder inflates a layout and builds a
 * holder for that number, and onBindViewHolder then feeds the row's car detail, brand, series,
 * section or picture data to the holder picked by its class. Foldable picture groups live in the
 * same list: a type-14 header row is followed by its child rows, which collapseGroup moves into a
 * per-key stash and expandGroup puts back after the header. Outside listeners are either handed to
 * holders at creation or wrapped so that they are looked up when a click happens.
 */
package com.selvovel.u2market.vehicledetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrino.usedcar.videoplaylib.VideoControlListener;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.viewholder.BrightSpotViewHolder;
import com.selvovel.u2market.viewholder.CarDetailTopViewHolder;
import com.selvovel.u2market.viewholder.CheckReportViewHolder;
import com.selvovel.u2market.viewholder.DealerViewHolder;
import com.selvovel.u2market.viewholder.EmptyViewHolder;
import com.selvovel.u2market.viewholder.FlawViewHolder;
import com.selvovel.u2market.viewholder.MaintenanceListViewHolder;
import com.selvovel.u2market.viewholder.MaintenanceViewHolder;
import com.selvovel.u2market.viewholder.PicViewHolder;
import com.selvovel.u2market.viewholder.PurchaseAssistantViewHolder;
import com.selvovel.u2market.viewholder.PurchaseViewHolder;
import com.selvovel.u2market.viewholder.PurchaseViewHolder2;
import com.selvovel.u2market.viewholder.QualityAuthViewHolder;
import com.selvovel.u2market.viewholder.QualityReportHolder;
import com.selvovel.u2market.viewholder.SearchListViewHolder;
import com.selvovel.u2market.viewholder.SellerInfoHolder;
import com.selvovel.u2market.viewholder.UxinHintViewHolder;
import com.selvovel.u2market.viewholder.VehicleDetailGroupViewHolder;
import com.selvovel.u2market.viewholder.VehicleInfoViewHolder;
import com.selvovel.u2market.viewholder.VehicleRealPicViewHolder;
import com.selvovel.u2market.viewholder.VerifyRecordViewHolder;
import com.selvovel.u2market.viewholder.WarrantyViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows in items are shown in list order; a folded group's rows are absent from items and are held
 * in expandedItems until the group is opened again.
 */
public class VehicleDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Also checked against VehicleDetailsActivity when groups fold, so that activity can be told
     * how far its recommendation rows moved.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The rows currently on screen, one per adapter position; setItems replaces the contents, but
     * the list object itself stays the same.
     */
    private List<DetailItem> items;
    /**
     * Handed to most holders when they are created, so it must be set before the first layout pass
     * to reach them.
     */
    private View.OnClickListener clickListener;
    /**
     * Keyed by a FoldGroup key, holds the rows removed by the latest collapse of that group, in
     * their original order.
     */
    private Map<String, List<DetailItem>> expandedItems;
    /**
     * Passed to each picture-row holder at creation; setting it later does not reach holders
     * already built.
     */
    private PicViewHolder.PicClickListener childListener;
    /**
     * Read on every dealer click through the wrapper built in onCreateViewHolder, so it can be set
     * or changed at any time.
     */
    private DealerViewHolder.DealerListener shopInfoListener;
    /**
     * Read at click time for both maintenance list clicks and maintenance part clicks.
     */
    private MaintenanceListViewHolder.ClickCallback historyListener;
    private UxinHintViewHolder.HintClickListener hintListener;

    /**
     * Given to the check-report holder on each bind, so a new value reaches it the next time that
     * row is bound.
     */
    private VideoControlListener videoPlayListener;
    private VerifyRecordViewHolder.VerifyRecordListener verifyRecordListener;
    /** The photo header at the top, kept so that the gallery can move it to a picture. */
    private CarDetailTopViewHolder topHolder;

    public VehicleDetailAdapter(Context context) {
        this.context = context;
        // Built once from the same context and reused for every row layout.
        this.inflater = LayoutInflater.from(this.context);
        this.items = new ArrayList<>();
        // Starts empty; a group can only be expanded after a collapse has filled its entry.
        this.expandedItems = new HashMap<>();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setShopInfoListener(DealerViewHolder.DealerListener listener) {
        shopInfoListener = listener;
    }

    public void setChildListener(PicViewHolder.PicClickListener childListener) {
        this.childListener = childListener;
    }

    /**
     * The view type is the row's index from getItemViewType; each case inflates one layout without
     * attaching it to parent, because RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                viewHolder = new CarDetailTopViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_top_viewpager, parent, false));
                break;
            case 1:
                viewHolder = new PurchaseViewHolder2(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_first_description, parent, false), clickListener);
                break;
            case 2:
                viewHolder = new UxinHintViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_uxin_hint,parent,false),clickListener);
                ((UxinHintViewHolder)viewHolder).setListener(new UxinHintViewHolder.HintClickListener() {
                });
                break;
            case 3:
                viewHolder = new PurchaseViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_car_directpurchase, parent, false), clickListener);
                break;
            case 4:
                viewHolder = new VehicleInfoViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_car_archive, parent, false));
                break;
            case 5:
                viewHolder = new BrightSpotViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_bright_spot, parent, false), clickListener);
                break;
            case 6:
                viewHolder = new QualityReportHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_factory_warrant_report, parent, false), clickListener);
                break;
            case 7:
                viewHolder = new CheckReportViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_maintenance_report, parent, false), clickListener);
                break;
            case 8:
                viewHolder = new WarrantyViewHolder(context, inflater.inflate(
                        AppResources.LayoutRes.include_activity_details_warrant_report, parent, false));
                break;
            case 9:
                viewHolder = new PurchaseAssistantViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_purchase_assistant, parent, false), clickListener);
                break;
            case 10:
                viewHolder = new QualityAuthViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_merchant_warrant_report, parent, false));
                break;
            case 11:
                // The wrapper forwards to whatever shopInfoListener holds at click time and drops
                // the click while it is null.
                viewHolder = new DealerViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_shop_info, parent, false), new DealerViewHolder.DealerListener() {
                    @Override
                    public void onStoreClick(String dealerId) {
                        if (shopInfoListener != null)
                            shopInfoListener.onStoreClick(dealerId);
                    }

                    @Override
                    public void onEvaluationClick(String dealerId) {
                        if (shopInfoListener != null)
                            shopInfoListener.onEvaluationClick(dealerId);
                    }
                });
                break;
            case 12:
                viewHolder = new SellerInfoHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_personal_info, parent, false), clickListener);
                break;
            case 13:
                viewHolder = new VehicleRealPicViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_car_pics_title, parent, false));
                break;
            case 14:
                viewHolder = new VehicleDetailGroupViewHolder(
                        inflater.inflate(AppResources.LayoutRes.item_exlistview_parent, parent, false));
                break;
            case 15:
                viewHolder = new PicViewHolder(context, inflater.inflate(
                        AppResources.LayoutRes.item_exlistview_child, parent, false), childListener);
                break;
            case 16:
                viewHolder = new EmptyViewHolder(inflater.inflate(
                        AppResources.LayoutRes.activity_vehicle_detail_recommend_title, parent, false));

                break;
            case 17:
                viewHolder = new SearchListViewHolder(inflater.inflate(
                        AppResources.LayoutRes.item_carlist_small_divider, parent, false));
                break;
            case 19:
                viewHolder = new MaintenanceListViewHolder(inflater.inflate(
                        AppResources.LayoutRes.item_vehicle_history, parent, false), clickListener);
                ((MaintenanceListViewHolder)viewHolder).setClickListener(new MaintenanceListViewHolder.ClickCallback() {
                    @Override
                    public void onItemClick(String brandImg) {
                        if (historyListener != null)
                            historyListener.onItemClick(brandImg);
                    }
                });
                break;
            case 20:
                viewHolder = new FlawViewHolder(inflater.inflate(
                        AppResources.LayoutRes.include_activity_detail_maintenance_flawreport, parent, false), clickListener);
                break;
            case 21:
                viewHolder = new MaintenanceViewHolder(inflater.inflate(
                        AppResources.LayoutRes.item_vehicle_history2, parent, false), clickListener);
                ((MaintenanceViewHolder) viewHolder).setPartClickListener(new MaintenanceViewHolder.PartClickListener() {
                    @Override
                    public void onPartClick(String partUrl) {
                        if (historyListener != null)
                            historyListener.onItemClick(partUrl);
                    }
                });
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are matched by class, and the first matching branch of this else-if chain binds
        // the row at this position.
        if (holder instanceof CarDetailTopViewHolder) {
            // Remembered so that setGalleryPosition can page the header later; it is the holder
            // most recently bound to a type-0 row.
            topHolder = (CarDetailTopViewHolder) holder;
            ((CarDetailTopViewHolder) holder).bind(context, items.get(position).getCarDetail(), items.get(position).getModel(),
                    items.get(position).getSeries(), null, items.get(position).getTotal());
        } else if (holder instanceof PurchaseViewHolder2)
            ((PurchaseViewHolder2) holder).bind(items.get(position).getCarDetail());
        else if (holder instanceof UxinHintViewHolder)
            ((UxinHintViewHolder) holder).bind(context, items.get(position).getCarDetail());
        else if (holder instanceof PurchaseViewHolder)
            ((PurchaseViewHolder) holder).bind(context, items.get(position).getCarDetail());
        else if (holder instanceof VehicleInfoViewHolder)
            ((VehicleInfoViewHolder) holder).bindCarInfo(context, items.get(position).getCarDetail());
        else if (holder instanceof BrightSpotViewHolder) {
            ((BrightSpotViewHolder) holder).setCarId(items.get(position).getBrand());
            ((BrightSpotViewHolder) holder).bind(context, items.get(position).getCarDetail().getCustom_configs());
        } else if (holder instanceof QualityReportHolder)
            ((QualityReportHolder) holder).bindQuality(context, items.get(position).getCarDetail());
        else if (holder instanceof CheckReportViewHolder) {
            ((CheckReportViewHolder) holder).setVideoController(videoPlayListener);
            ((CheckReportViewHolder) holder).bind(context, items.get(position).getCarDetail(), items.get(position)
                    .getBrand(), items.get(position).getSeries());
        } else if (holder instanceof FlawViewHolder) {

            ((FlawViewHolder) holder).bind(context, items.get(position).getCarDetail().getReport_data() == null ? null
                            : items.get(position).getCarDetail().getReport_data().getKey_flaws(),
                    items.get(position).getCarDetail().getCarid(),
                    items.get(position).getCarDetail().getReport_data() == null ? "" : items.get(position).getCarDetail().getReport_data().getReport_desc(), 1);
        } else if (holder instanceof WarrantyViewHolder)
            ((WarrantyViewHolder) holder).bindCarDetail(context, items.get(position).getCarDetail());
        else if (holder instanceof QualityAuthViewHolder)
            ((QualityAuthViewHolder) holder).bind(context, items.get(position).getCarDetail().getQuality_auth());
        else if (holder instanceof DealerViewHolder) {
            ((DealerViewHolder) holder).bind(context, items.get(position).getCarDetail());
        } else if (holder instanceof SellerInfoHolder)
            ((SellerInfoHolder) holder).bind(context, items.get(position).getCarDetail());
        else if (holder instanceof VehicleDetailGroupViewHolder) {
            ((VehicleDetailGroupViewHolder) holder).bind(items.get(position).getSection());
            ((VehicleDetailGroupViewHolder) holder).setListener(new VehicleDetailGroupViewHolder.OnGroupClickListener() {
                // A new listener replaces the old one on every bind, and the clicked group's state
                // picks between folding and unfolding.
                @Override
                public void onGroupClick(FoldGroup foldGroup) {
                    // state 0 means the group is currently expanded
                    if (foldGroup.getState() == 0)
                        collapseGroup(foldGroup);
                    else
                        expandGroup(foldGroup);
                }
            });
        } else if (holder instanceof PicViewHolder)
            ((PicViewHolder) holder).bind(items.get(position).getPicList());
        else if (holder instanceof SearchListViewHolder)
            ((SearchListViewHolder) holder).bind(context, items.get(position).getSearchResult(),items.get(position).getPosition());
        else if (holder instanceof PurchaseAssistantViewHolder)
            ((PurchaseAssistantViewHolder) holder).bind(context, items.get(position).getCarDetail());
        else if(holder instanceof MaintenanceListViewHolder){
            ((MaintenanceListViewHolder) holder).bind(context,items.get(position).getCarDetail());
        }else if(holder instanceof MaintenanceViewHolder){
            ((MaintenanceViewHolder) holder).bind(context,items.get(position).getCarDetail(),items.get(position).getBrand(), items.get(position).getSeries());
        }
    }

    /**
     * Counts only the rows in items, so rows of folded groups are not counted.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The row's index doubles as its view type, so it must be one of the numbers
     * onCreateViewHolder handles; 14 marks a group header, which the fold code also searches for.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).getIndex();
    }

    /**
     * Copies the given rows into the adapter's own list, so later changes to the caller's list do
     * not show, and then redraws everything.
     */
    public void setItems(List<DetailItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changing it without a notify call leaves the screen out
     * of step with the data.
     */
    public List<DetailItem> getItems() {
        return items;
    }

    /**
     * Moves the group's child rows out of items into expandedItems and marks the group folded.
     * Example: a header at 5 with count 3 takes rows 6, 7 and 8, and the row that was at 9 moves
     * up to 6.
     */
    private void collapseGroup(FoldGroup foldGroup) {
        String key = foldGroup.getKey();
        int count = foldGroup.getCount();
        List<DetailItem> temp = new ArrayList<>();
        int collapseGroupPosition = 0;
        for (int i = 0; i < items.size(); i++) {
            // Only type-14 rows are checked, and the first one whose section key equals the
            // clicked key wins; key must not be null.
            if (items.get(i).getIndex() == 14 && key.equals(items.get(i).getSection().getKey())) {
                collapseGroupPosition = i;
                break;
            }
        }
        // Each pass removes at the same index because each removal shifts later rows up; count
        // must not exceed the number of rows after the header.
        for (int i = 1; i <= count; i++) {
            temp.add(items.get(collapseGroupPosition + 1));
            items.remove(collapseGroupPosition + 1);
        }
        // The activity is told that the list shrank by count, so its saved recommendation
        // positions keep pointing at the right rows.
        if (context instanceof VehicleDetailsActivity)
            ((VehicleDetailsActivity) context).shiftRecommendPositions(-count);

        foldGroup.setState(1);
        // Replaces any rows stashed for this key by an earlier collapse.
        expandedItems.put(key, temp);
        notifyDataSetChanged();
    }

    /**
     * Puts back the rows that the last collapse of this key stashed, so it relies on that collapse
     * having run; the stash stays in the map afterwards.
     */
    private void expandGroup(FoldGroup foldGroup) {
        String key = foldGroup.getKey();
        List<DetailItem> temp = expandedItems.get(key);
        int expandGroupPosition = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIndex() == 14 && key.equals(items.get(i).getSection().getKey())) {
                expandGroupPosition = i;
                break;
            }
        }
        // Inserting at header plus i keeps the original order: a header at 5 with stash [a, b, c]
        // puts a at 6, b at 7 and c at 8.
        for (int i = 1; i <= temp.size(); i++) {
            items.add(expandGroupPosition + i, temp.get(i - 1));
        }

        // The activity's recommendation positions move down by the number of rows put back.
        if (context instanceof VehicleDetailsActivity)
            ((VehicleDetailsActivity) context).shiftRecommendPositions(temp.size());

        foldGroup.setState(0);
        notifyDataSetChanged();
    }

    /**
     * Needs a non-empty list; the total is only written when row 0 is the type-0 header, but row 0
     * is rebound either way.
     */
    public void setHeaderCount(int total) {
        DetailItem header = items.get(0);
        if (header.getIndex() == 0)
            header.setTotal(total);
        notifyItemChanged(0);
    }

    /**
     * Read when a maintenance row is clicked, so it works even if set after those holders exist.
     */
    public void setHistoryListener(MaintenanceListViewHolder.ClickCallback listener){
        this.historyListener = listener;
    }

    public void setHintListener(UxinHintViewHolder.HintClickListener listener){
        this.hintListener = listener;
    }

    public void setVideoPlayListener(VideoControlListener videoListener){
        this.videoPlayListener = videoListener;
    }

    public void setVerifyRecordListener(VerifyRecordViewHolder.VerifyRecordListener listener) {
        this.verifyRecordListener = listener;
    }

    /**
     * Shows the picture at position in the photo header (the gallery returns the picture the user
     * last looked at). Does nothing before the header is bound.
     */
    public void setGalleryPosition(int position) {
        if (topHolder != null) {
            topHolder.setCurrentPage(position);
        }
    }

    /**
     * Rebinds the rows, so that the rent information the rows show is read again.
     */
    public void refreshRentInfo() {
        notifyDataSetChanged();
    }
}
