/*
 * Sets up a video area sized to the screen. On the first bind it hands the player the video url,
 * the cover image and a list of timed marker points built from the bean's dots. setPlayer must be
 * called before bind, since bind uses the player straight away.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrino.usedcar.videoplaylib.PointDataBean;
import com.solrino.usedcar.videoplaylib.VideoControlListener;
import com.selvovel.u2market.R;
import com.selvovel.u2market.bean.CheckVideoBean;
import com.selvovel.u2market.bean.DotBean;
import com.selvovel.u2market.filter2.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckVideoViewHolder extends RecyclerView.ViewHolder{
    private View rootView = null;
    private Context context = null;
    private TextView titleView = null;
    private LinearLayout videoContainer = null;
    private String videoTitle = null;
    private String videoDesc = null;
    private int[] dimensions = null;

    private CheckVideoBean checkVideo = null;
    private VideoControlListener player;
    private boolean loaded = false;
    private String videoTag = null;

    public CheckVideoViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        initVideoView(itemView);
    }

    private void initVideoView(View itemView) {
        videoContainer = (LinearLayout) itemView.findViewById(R.id.videoll);
        ViewGroup.LayoutParams params = videoContainer.getLayoutParams();
        // The width is the screen width less a 40 dp inset, converted to pixels by ScreenUtils.
        params.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 40.0F);
        // Keep the video area at a 16:9 aspect ratio
        params.height = params.width * 9/16;
        // With integer math, a 960 px width gives a height of 960 * 9 / 16 = 540 px.
        videoContainer.setLayoutParams(params);
    }

    public void bind(Context context, CheckVideoBean bean, String sourceTag) {
        this.context = context;
        // The loaded flag makes only the first bind set up the player; later binds only update the
        // stored context, even with a different bean.
        if(!loaded){
            loaded = true;
            checkVideo = bean;
            videoTag = sourceTag;
            player.addOverlay(videoContainer,checkVideo.getVideo_url());
            List<DotBean> dots = checkVideo.getDots();
            List<PointDataBean> list = new ArrayList<PointDataBean>();
            // A null or empty dot list still sends an empty point list to the player.
            if(dots != null && dots.size() > 0 ){
                for (DotBean dot:dots){
                    PointDataBean data = new PointDataBean();
                    data.setMillTime(dot.getTime());
                    data.setToastText(dot.getName());
                    list.add(data);
                }
            }
            player.setPoints(list);
            player.showText(bean.getVideo_img());
        }
    }

    public void setPlayer(VideoControlListener player) {
        this.player = player;
    }
}
