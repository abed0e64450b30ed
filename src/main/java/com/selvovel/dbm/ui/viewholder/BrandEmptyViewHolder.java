/*
 * Row holder that shows a hint text in an empty result row and wires up a publish button. A click
 * on that button either opens the publish screen or records a login statistic. Callers set the
 * search entity through setEntity or bindSearchParams and bind text through bindData, setEmptyText
 * or setEmptyContent. The click listener reads the entity field at click time, so a later
 * setEntity still changes what is published. The hosting context must be both an Activity and a
 * PageContainer for the publish path.
 */
package com.selvovel.dbm.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.callback.PageContainer;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.base.BaseRecyclerHolder;

public class BrandEmptyViewHolder extends BaseRecyclerHolder<String>{
    @BindView(R.id.kp)
            TextView tv_hint;
    @BindView(R.id.rb)
            Button btn_publish;
    /**
     * Search the row belongs to. It may stay null, in which case the publish bundle carries a null
     * show value.
     */
    private SearchRecommendEntity entity;

    public BrandEmptyViewHolder(Context context, int layoutId) {
        // Inflating with a null parent drops the layout root's own layout params, which the other
        // constructor replaces.
        this(context, LayoutInflater.from(context).inflate(layoutId, null));

    }

    public BrandEmptyViewHolder(Context context, View itemView) {
        super(itemView, context);
        itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setEntity(SearchRecommendEntity entity) {
        this.entity = entity;
    }

    /** Same as setEntity: the search the empty page belongs to. */
    public void bindSearchParams(SearchRecommendEntity entity) {
        setEntity(entity);
    }

    /** Shows text; type 0 = series page, 1 = tag page (what the publish button publishes to). */
    public void setEmptyText(String text, int type) {
        bindData(text, type);
    }

    /**
     * Same effect as setEmptyText; both forward to bindData.
     */
    public void setEmptyContent(String text, int type) {
        bindData(text, type);
    }

    @Override
    public void bindData(final String string, final int type) {
        tv_hint.setText(string);
        btn_publish.setVisibility(View.GONE);
        // Each bind replaces the previous listener with one that captures this bind's type.
        btn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if(LoginManager.checkLogin()){
                    Bundle bundle =new Bundle();
                    String entrance="";
                    // Type 0 gives publish_original 1 and entrance series, and type 1 gives 3 and
                    // tag. Any other type leaves publish_original unset and entrance empty.
                    if(type==0){
                        bundle.putInt("publish_original",1);
                        entrance="series";
                    }else if(type == 1){
                        bundle.putInt("publish_original",3);
                        entrance="tag";
                    }
                    String s = null;
                    if(entity!=null){
                        s  = entity.getText();
                    }
                    bundle.putString("show", s);
                    // The same context is cast to both Activity and PageContainer, so a context
                    // that is not both throws ClassCastException.
                    RecommendTracker.openPublish((Activity)context,(PageContainer)context,bundle,entrance);
                }else{
                    StatisticsTracker.getInstance().trackEvent("statistic/login_express","entrance","publish");
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }
}
