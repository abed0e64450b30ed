/*
 * Feeds a RecyclerView with inspection report rows, choosing a holder by each row's type code.
 * Expandable header rows collapse by cutting their sub-rows out of the shared item list and expand
 * by putting them back. While a header is collapsed, its sub-rows are parked in a map keyed by the
 * header's key. Dot seeks requested from a title row go through DotSeekListener using the video
 * bound last; if no video row has been bound yet, the seek is stored and run when the video holder
 * binds.
 */
package com.selvovel.u2market.checkreport;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrino.usedcar.videoplaylib.VideoControlListener;
import com.selvovel.commonlibraries.utils.XinStatUtils;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.base.BaseListAdapter;
import com.selvovel.u2market.bean.CheckVideoBean;
import com.selvovel.u2market.bean.DotBean;
import com.selvovel.u2market.bean.KeyItemDetailBean;
import com.selvovel.u2market.viewholder.CheckVideoViewHolder;
import com.selvovel.u2market.viewholder.FlawViewHolder;
import com.selvovel.u2market.viewholder.KeyItemExpandViewHolder;
import com.selvovel.u2market.viewholder.KeyItemViewHolder;
import com.selvovel.u2market.viewholder.KeyItemViewHolder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检测报告适配器
 */
public class CheckReportAdapter extends BaseListAdapter<ReportItem> {

    private LayoutInflater inflater;
    private Context context4;
    /**
     * Told of each collapse (toggle 0) or expand (toggle 1) with the header's group id and sub-row
     * count; may be null, in which case nothing is told.
     */
    private ExpandListener expandListener = null;
    private int[] highlightIndexes = null;

    /**
     * Header key to the sub-rows removed on its collapse, kept in list order; an entry is
     * overwritten on the next collapse of that key and is left in place after expanding.
     */
    private Map<String, List<ReportItem>> expandedItems;
    private String carId;

    public CheckReportAdapter(Context context, List<ReportItem> items, ExpandListener listener, String carId) {
        super(context, items);
        this.context4 = context;
        inflater = LayoutInflater.from(context);
        if (items == null) {
            items = new ArrayList<>();
        }

        expandedItems = new HashMap<>();
        this.expandListener = listener;
        this.carId = carId;
    }

    /**
     * Replaces the list, then collapses every type-13 header whose detail status is 0 and notifies
     * the listener for each. The loop indexes data, which is the same list hideSubItems shrinks,
     * so removed rows are never visited: a header at 2 with 3 sub-rows drops rows 3–5, and the
     * next row checked is the one that followed them.
     */
    public void updateItems(List<ReportItem> data) {
        this.items = data;

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getType() == 13) {
                KeyItemDetailBean bean = data.get(i).getDetail();
                if (bean.getStatus() == 0) {
                    hideSubItems(bean);
                    if (expandListener != null) {
                        expandListener.onGroupToggled(0, bean.getGroupid(), bean.getSub_data().size());
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    private String reportKey = null;
    private String reportName = null;

    public void setReportInfo(String key, String name, int[] highlightIndex) {
        reportKey = key;
        reportName = name;
        this.highlightIndexes = highlightIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        // Codes 11–15 are the ReportItem types that getItemViewType returns unchanged.
        switch (viewType) {
            case 11:
                // Only one video holder is ever built; later requests for type 11 get the same
                // instance back.
                if (videoHolder == null) {
                    videoHolder = new CheckVideoViewHolder(context4, inflater.inflate(AppResources.LayoutRes.include_activity_check_report_video, parent, false));
                }
                viewHolder = videoHolder;
                break;
            case 12:
                viewHolder = new KeyItemViewHolder2(context4, inflater.inflate(AppResources.LayoutRes.include_activity_check_report_title, parent, false));
                break;
            case 13:
                viewHolder = new KeyItemExpandViewHolder(context4, inflater.inflate(AppResources.LayoutRes.include_activity_check_report_item, parent, false));
                break;
            case 14:
                viewHolder = new KeyItemViewHolder(context4, inflater.inflate(AppResources.LayoutRes.include_activity_check_report_second_item, parent, false));
                break;
            case 15:
                view = inflater.inflate(AppResources.LayoutRes.include_activity_detail_maintenance_flawreport, parent, false);
                viewHolder = new FlawViewHolder(view, null);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckVideoViewHolder) {
            ((CheckVideoViewHolder) holder).setPlayer(videoPlayer);
            // Kept so that title-row clicks can look up this video's dots later.
            currentVideo = items.get(position).getVideo();
            ((CheckVideoViewHolder) holder).bind(context4, items.get(position).getVideo(), carId);

            // Runs a seek recorded by a title-row click that came before any video was bound;
            // pendingItemIndex picks the row whose detail type is passed along, and the flag is
            // cleared so the seek runs once.
            if (pendingDotSeek) {
                List<DotBean> dots = currentVideo.getDots();
                if (dots != null && dotListener != null)
                    dotListener.seekToDot(dots.get(pendingDotIndex).getTime(), items.get(pendingItemIndex).getDetail().getType());
                pendingDotSeek = false;
            }
        } else if (holder instanceof KeyItemViewHolder2) {
            ((KeyItemViewHolder2) holder).bind(context4, items.get(position).getDetail(), carId);
            ((KeyItemViewHolder2) holder).setVideoListener(new KeyItemViewHolder2.OnVideoClickListener() {
                @Override
                public void onVideoClick(int videoIndex) {
                    // Clears the current dot selection before seeking; videoIndex is used as the
                    // index into the bound video's dot list.
                    if (dotListener != null)
                        dotListener.resetSelection(0);

                    if (currentVideo != null) {
                        List<DotBean> dots = currentVideo.getDots();
                        if (dots != null && dotListener != null)
                            dotListener.seekToDot(dots.get(videoIndex).getTime(), items.get(position).getDetail().getType());
                    } else {
                        // video not bound yet: remember the seek and run it when the video holder binds
                        pendingDotSeek = true;
                        pendingDotIndex = videoIndex;
                        pendingItemIndex = position;
                    }
                }
            });
        } else if (holder instanceof KeyItemExpandViewHolder) {
            ((KeyItemExpandViewHolder) holder).bind(context4, items.get(position).getDetail());
            ((KeyItemExpandViewHolder) holder).setListener(new KeyItemExpandViewHolder.KeyItemClickListener() {
                @Override
                public void onExpandClick(KeyItemDetailBean bean) {
                    // Expand 0 means the sub-rows are showing (hideSubItems sets 1, showSubItems
                    // sets 0), so this branch collapses. The listener hears of the change before
                    // the list changes, and the stat event tags a collapse as operation=2 and an
                    // expand as operation=1.
                    if (bean.getExpand() == 0) {
                        if (expandListener != null)
                            expandListener.onGroupToggled(0, bean.getGroupid(), bean.getSub_data().size());
                        hideSubItems(bean);
                        XinStatUtils.onStatEvent("c", "list_examine#carid=" + carId + "/button=" + bean.getType() + "/rank=" + bean.getItemid() + "/operation=2");
                        Log.e("devuser ", "list_examine#carid=" + carId + "/button=" + bean.getType() + "/rank=" + bean.getItemid() + "/operation=2");
                    } else {
                        if (expandListener != null)
                            expandListener.onGroupToggled(1, bean.getGroupid(), bean.getSub_data().size());
                        showSubItems(bean);
                        XinStatUtils.onStatEvent("c", "list_examine#carid=" + carId + "/button=" + bean.getType() + "/rank=" + bean.getItemid() + "/operation=1");
                        Log.e("devuser ", "list_examine#carid=" + carId + "/button=" + bean.getType() + "/rank=" + bean.getItemid() + "/operation=1");
                    }
                }
            });
        } else if (holder instanceof KeyItemViewHolder) {
            ((KeyItemViewHolder) holder).bind(context4, items.get(position).getDetail());
        } else if (holder instanceof FlawViewHolder) {
            ((FlawViewHolder) holder).bind(context4, items.get(position).getFlaw(), carId, "", 2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is the view type itself, so it must be one of the codes
        // onCreateViewHolder handles.
        return items.get(position).getType();
    }

    /**
     * The single cached video holder that onCreateViewHolder reuses.
     */
    private CheckVideoViewHolder videoHolder = null;
    /**
     * Video of the most recently bound video row; it is null until one binds, which decides
     * whether a title click seeks at once or is deferred.
     */
    private CheckVideoBean currentVideo;


    /*
     *  折叠列表
     * */
    private void hideSubItems(KeyItemDetailBean bean) {
        String key = bean.getKey();
        int subSize = bean.getSub_data().size();
        List<ReportItem> subItems = new ArrayList();

        ////// 当点击父列有其他父列展开时，被点击列位置发生变化，需要找到被点击列在list中位置 ///////
        int positionStart = 0;
        // Finds the header again because other headers above it may have collapsed or expanded; if
        // no type-13 row has this key, positionStart stays 0.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 13 && key.equals(items.get(i).getDetail().getKey())) {
                positionStart = i;
                break;
            }
        }
        ///////////////////////////step1、移除子列并暂存/////////////////////////////
        for (int i = 1; i <= subSize; ++i) {
            subItems.add(items.get(positionStart + 1));
            items.remove(positionStart + 1);
        }

        // 1 marks the header collapsed; showSubItems resets it to 0.
        bean.setExpand(1);
        expandedItems.put(key, subItems);
        notifyDataSetChanged();
    }


    /*
     *   展开列表
     * */
    private void showSubItems(KeyItemDetailBean bean) {
        String key = bean.getKey();
        // Needs an earlier hideSubItems for this key. The stored rows go back one by one right
        // after the header in their saved order, so a header at 3 with [a, b] gets a at 4 and b at
        // 5.
        List<ReportItem> subItems = expandedItems.get(key);

        ////// 当点击父列有其他父列展开时，被点击列位置发生变化，需要找到被点击列在list中位置 ///////
        int positionStart = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 13 && key.equals(items.get(i).getDetail().getKey())) {
                positionStart = i;
                break;
            }
        }

        ///////////////////////////step2、展开数据列/////////////////////////////
        for (int i = 1; i <= subItems.size(); ++i) {
            items.add(positionStart + i, subItems.get(i - 1));
        }

        //////////////////////////step3、更新状态///////////////////////////
        bean.setExpand(0);
        notifyDataSetChanged();
    }

    /**
     * Passed to the video holder on each bind, so a player set later reaches the holder only at
     * its next bind.
     */
    private VideoControlListener videoPlayer;

    public void setVideoPlayer(VideoControlListener videoPlayer){
        this.videoPlayer = videoPlayer;
    }

    private DotSeekListener dotListener;

    public void setDotListener(DotSeekListener listener) {
        dotListener = listener;
    }

    /**
     * seekToDot receives a dot's time and the type of the clicked row's detail; resetSelection is
     * called with 0 before each title-row seek.
     */
    public interface DotSeekListener {
        void seekToDot(int time, int type);

        void resetSelection(int video_item);
    }

    /**
     * Records a title-row click that arrived while currentVideo was null; both indexes stay -1
     * until one is recorded.
     */
    private boolean pendingDotSeek = false;
    private int pendingDotIndex = -1;
    private int pendingItemIndex = -1;

}
