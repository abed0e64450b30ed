/*
 * Shows one inspection item: its name, total count and flaw count, with the flaw label styled by
 * status and a play icon shown only when the item has a video. A tap on the icon passes the item's
 * video id to the listener given through setVideoListener. That listener has to be set before the
 * icon can be tapped.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.KeyItemDetailBean;

public class KeyItemViewHolder2 extends RecyclerView.ViewHolder {
    private View rootView = null;
    private Context context = null;
    private TextView nameView = null;
    private TextView totalView = null;
    private TextView flawView = null;
    private ImageView videoPlayView = null;
    private String sourceTag = null;
    private OnVideoClickListener videoListener = null;
    private KeyItemDetailBean keyItem;
    private boolean flag = false;
    public KeyItemViewHolder2(Context context, View itemView) {
        super(itemView);
        this.context = context;
        initViews(itemView);
    }

    /**
     * Only non-empty strings are written; an empty or null one leaves whatever text the view
     * already shows.
     */
    private void updateViews(){
        if(!TextUtils.isEmpty(keyItem.getName())){
            nameView.setText(keyItem.getName());
        }
        if(!TextUtils.isEmpty(keyItem.getTotal_item())){
            totalView.setText(keyItem.getTotal_item());
        }
        if(!TextUtils.isEmpty(keyItem.getFlaw_item())){
            flawView.setText(keyItem.getFlaw_item());
        }
        // Status 1 and status 0 each set a matching outline drawable and text color; any other
        // status keeps the styling the view already had.
        if(keyItem.getStatus() == 1){
            flawView.setBackgroundResource(R.drawable.f3d334strok);
            flawView.setTextColor(Color.parseColor("#f3d334"));
        }else if(keyItem.getStatus() == 0){
            flawView.setBackgroundResource(R.drawable.a5c972strok);
            flawView.setTextColor(Color.parseColor("#a5c972"));
        }
        // A negative time means there is no video for this item
        if(keyItem.getTime() < 0){
            videoPlayView.setVisibility(View.GONE);
        }else{
            videoPlayView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews(View view) {
        nameView = (TextView) view.findViewById(R.id.name);
        totalView = (TextView) view.findViewById(R.id.totalitemcount);
        flawView =  (TextView) view.findViewById(R.id.yc);
        videoPlayView = (ImageView) view.findViewById(R.id.videoplay);
        videoPlayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reads keyItem at tap time, so it always uses the item from the latest
                // bind.
                videoListener.onVideoClick(keyItem.getVideoid());
            }
        });
    }

    /**
     * Stores the bean that the icon click reads later, then redraws all views from it.
     */
    public void bind(Context context, KeyItemDetailBean bean, String sourceTag) {
        this.context = context;
        this.keyItem = bean;
        this.sourceTag = sourceTag;
        updateViews();
    }

    public interface OnVideoClickListener{
        public void onVideoClick(int videoId);
    }

    public void setVideoListener(OnVideoClickListener listener) {
        videoListener = listener;
    }
}
