/*
 * Renders a subscription's filter conditions as clickable chips in an auto-wrapping layout, and
 * drives the subscribe button beside them. The constructor finds the views in the item view and
 * takes the first tag list from the SubscriptionTagConnect. renderTags rebuilds every chip and
 * decides whether the add button shows, while subscribe posts the connector's current filter to
 * the add-subscription URL. Chip clicks and request progress go to the
 * CarListAdapter.SubscriptionListener, which performs the actual tag changes. setPageSource and
 * setHideAddButton only store values that renderTags reads, so they must be called before it to
 * affect the next render.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selvovel.commonmodules.brand.bean.FilteUIBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.CarListAdapter;
import com.selvovel.u2market.bean.SubKeyValuePair;
import com.selvovel.u2market.bean.SubscriptionTagConnect;
import com.selvovel.u2market.filter2.FilterHelper;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.ScreenUtils;
import com.selvovel.u2market.filter2.SettingsPrefs;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.AutoLineFeedLayout;
import com.selvovel.u2market.view.EnableDialogHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.TreeMap;

public class SubscriptionTagView {
    private Context context;
    private CarListAdapter.SubscriptionListener listener;
    /**
     * Starts as the connector's list and is replaced by each renderTags call, which also removes
     * entries from whatever list it is given.
     */
    private List<SubKeyValuePair> subTags;
    AutoLineFeedLayout tagLayout;
    TextView addButton;
    LinearLayout addButtonContainer;
    private boolean hideAddButton = false;
    private SubscriptionTagConnect tagConnect;
    /**
     * Kept as a field because the request callback reads it; if subscribe runs again before a
     * response arrives, the earlier callback sees the newer bean.
     */
    private FilteUIBean filterBean;
    /**
     * Null until setPageSource is called; a null or unlisted value makes renderTags drop "分期购"
     * tags.
     */
    private String pageSource;


    public SubscriptionTagView(Context context, View itemView, CarListAdapter.SubscriptionListener listener,SubscriptionTagConnect tagConnect) {
        this.context = context;
        this.listener = listener;
        this.tagConnect = tagConnect;
        subTags = tagConnect.getSubTagList();
        tagLayout = (AutoLineFeedLayout) itemView.findViewById(AppResources.IdRes.mysub_content_headid);
        addButton = (TextView) itemView.findViewById(AppResources.IdRes.add_sub_tv);
        addButtonContainer = (LinearLayout) itemView.findViewById(AppResources.IdRes.add_sub_lly);

        // Logs two click events, the second carrying the global source type, before starting the
        // subscribe request.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StatsTracker.trackEvent("c", "carlist/filter/subscription");
                StatsTracker.trackEvent("c", "subscription#page=" + AppGlobals.sourceType);
                subscribe();
            }
        });
    }

    public void subscribe() {
        // Starts from the shared request parameters, and location ids are added to them before the
        // filter parameters are built on top.
        TreeMap<String, String> filterParams = RequestParams2.commonParams();
        filterBean = tagConnect.getFilteUIBean();
        // Location is adjusted only when the filter's city text is not "全国": the city id is
        // replaced by the current city's search id, and area and province ids are added only when
        // non-empty and not "0". For example, area "12" with province "0" adds only areaid=12.
        if(!filterBean.city.getText().equals("全国")) {
            filterBean.city.setId(AppGlobals.currentCity.getSearch_cityid());
            if(!TextUtils.isEmpty(AppGlobals.currentCity.getAreaid())&&!"0".equals(AppGlobals.currentCity.getAreaid())){
                filterParams.put("areaid",AppGlobals.currentCity.getAreaid());
            }
            if(!TextUtils.isEmpty(AppGlobals.currentCity.getProvinceid())&&!"0".equals(AppGlobals.currentCity.getProvinceid())){
                filterParams.put("provinceid",AppGlobals.currentCity.getProvinceid());
            }
        }
        // is_del is put after buildListParams returns, so "0" overrides any is_del value that map
        // may already hold.
        TreeMap<String, String>  params =  FilterHelper.buildListParams(filterParams,filterBean);
        params.put("is_del", "0");
        // The request is sent with the global app context, while the callbacks below show UI with
        // this view's context.
        U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.appContext, AppGlobals.urlConfig.getAddSubscriptionUrl(), params, new HttpCallback() {
            @Override
            public void onError(int status, String code, String message) {
                listener.onSubscribeSuccess(code,filterBean);
                // When push is enabled, a popup is shown and a Handler on the calling thread's
                // looper dismisses it after 1000 ms; the isShowing check skips a dialog that is
                // already closed.
                if(SettingsPrefs.isUMPushOpen(context)){
                    final Dialog dialog= new Dialog(context, AppResources.ResStyle.umeng_socialize_popup_dialog);
                    View subscribeDialogView= LayoutInflater.from(context).inflate(AppResources.LayoutRes.subscribe_success_dialog,null);
                    dialog.setContentView(subscribeDialogView);
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    }, 1000);
                }else{
                    // Logs a push exposure event with type 3, URL-encoded as UTF-8; Java
                    // guarantees UTF-8, so the catch is not expected to run.
                    try {
                        StatsTracker.trackEventWithValue("e", null, "pl=" + URLEncoder.encode("push_expo#type=" + 3, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    // Prompts the user to turn on notifications. Enabling opens the push settings
                    // with from=3, which needs context to be an Activity for the cast and is
                    // skipped when no app module is registered. Declining does nothing.
                    new EnableDialogHelper(context,"订阅成功",  new String[]{ "开启通知提醒,新车上架我们会第一时间通知您" }, new EnableDialogHelper.OnEnableChoiceListener() {
                        @Override
                        public void onEnable() {
                            Intent intent=new Intent();
                            intent.putExtra("from","3");
                            if(U2MarketModuleImpl.getU2AppModule()!=null) {
                                U2MarketModuleImpl.getU2AppModule().openPushSettings((Activity) context, intent);
                            }
                        }

                        @Override
                        public void onDecline() {
                        }
                    });
                }
            }

            // Loading is shown when the request starts; onFailure below toasts the server message
            // and then hides it.
            @Override
            public void onStart() {
                listener.onShowLoading();
            }

            @Override
            public void onFailure(int status, Exception exception, String message, String response) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                listener.onHideLoading();
            }
        });
    }

    /**
     * true makes the button clickable, orange, with a plus icon and "订阅" text. false removes the
     * icon, greys it out, blocks clicks and shows "已订阅".
     */
    public void updateButtonState(boolean hasPack) {
        if (hasPack) {
            addButton.setClickable(true);
            Drawable drawable = context.getResources().getDrawable(AppResources.ResDrawable.plus_icon);
            addButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            addButtonContainer.setBackgroundResource(AppResources.ResDrawable.bg_button_addvs_orange);
            addButton.setText("订阅");
            addButton.setTextColor(context.getResources().getColor(AppResources.ColorRes.color_f85d00));
        } else {
            addButton.setCompoundDrawables(null, null, null, null);
            addButtonContainer.setBackgroundResource(AppResources.ResDrawable.bg_search_hot_item);
            addButton.setClickable(false);
            addButton.setText("已订阅");
            addButton.setTextColor(context.getResources().getColor(AppResources.ColorRes.color_d3d3d3));
        }
    }

    public void setHideAddButton(boolean hide) {
        hideAddButton = hide;
    }

    /**
     * Works in two passes over the same list: the first decides whether series chips are allowed
     * and filters tags, and the second inflates one or more chips per remaining tag. Any earlier
     * chips are removed first, so each call shows only the given list.
     */
    public void renderTags(List<SubKeyValuePair> subTags) {
        this.subTags = subTags;
        tagLayout.removeAllViews();
        // Cleared by any tag with value 2 in the first pass, and then read for every value-1 tag
        // in the second pass.
        boolean showSelectSeries = true;
        tagLayout.setChildHeightSpace(context.getResources().getDimensionPixelSize(
                AppResources.ResDimen.c2));//行间距 ,
        tagLayout.setChildViewWidthSpace(context.getResources().getDimensionPixelSize(
                AppResources.ResDimen.me_fragment_linLayTopText_marginLeft));// item间距
        tagLayout.setChildPaddingTopHeight(context.getResources().getDimensionPixelSize(AppResources.ResDimen.c24));//上下偏移
        tagLayout.setLines(20);
        // The value check runs before any removal, so a value-2 tag that is removed still disables
        // series chips. Removal edits the caller's list in place, and i-- makes the next check
        // read the element that shifted down. For example, [A, 分期购, B] removes index 1, steps i
        // back to 0, then checks B at index 1.
        for (int i = 0 ; i < subTags.size() ; i++) {
            SubKeyValuePair pair = subTags.get(i);
            if(pair.value==2){
                showSelectSeries = false;
            }
            if(!"web_runCarList".equals(pageSource)&&!"recognize_runcarlist".equals(pageSource)&&!"subscript_enter_advance".equals(pageSource) && !"market_half_price".equals(pageSource)){
                if("分期购".equals(pair.key)){
                    subTags.remove(i);
                    i--;
                }
            }
        }

        for (int i =0; i < subTags.size(); i++) {
            final SubKeyValuePair tag = subTags.get(i);
            // A value-2 key is split on "=" and each piece becomes its own chip. For example,
            // "X=Y" yields chips X and Y, and a click reports the tag together with the clicked
            // piece.
            if(tag.value==2){
                String[] split = tag.key.split("=");
                for(final String piece : split){
                    if(piece != null){
                        View view = View.inflate(context, AppResources.LayoutRes.item_search_recommend_text, null);
                        TextView textview = (TextView) view.findViewById(AppResources.IdRes.tvSearchHistory);
                        textview.setBackgroundResource(AppResources.ResDrawable.bg_mystu_tag_item);
                        textview.setText(piece);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                ScreenUtils.dipToPx(context, 25f));
                        textview.setLayoutParams(params);
                        int padding = context.getResources().getDimensionPixelSize(AppResources.ResDimen.item_list_pic_padding);
                        textview.setGravity(Gravity.CENTER);
                        textview.setPadding(padding, 0, padding, 0);
                        textview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onTagChanged(tag, piece);
                            }
                        });
                        tagLayout.addView(view);
                    }
                }
            }else{
                // Any other tag shows its whole key, and a click asks the listener to remove that
                // tag.
                View view = View.inflate(context, AppResources.LayoutRes.item_search_recommend_text, null);
                TextView textview = (TextView) view.findViewById(AppResources.IdRes.tvSearchHistory);
                textview.setBackgroundResource(AppResources.ResDrawable.bg_mystu_tag_item);
                textview.setText(tag.key);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        ScreenUtils.dipToPx(context, 25f));
                textview.setLayoutParams(params);
                int padding = context.getResources().getDimensionPixelSize(AppResources.ResDimen.item_list_pic_padding);
                textview.setGravity(Gravity.CENTER);
                textview.setPadding(padding, 0, padding, 0);

                textview.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        listener.onTagRemoved(tag);
                    }
                });
                tagLayout.addView(view);
            }

            // Each value-1 tag is followed by its own "选择车系" chip with a plus icon, but only when
            // no value-2 tag was seen; a click asks the listener to refresh.
            if (tag.value ==1 && showSelectSeries) {
                View view = View.inflate(context, AppResources.LayoutRes.item_search_recommend_text, null);
                TextView textview = (TextView) view.findViewById(AppResources.IdRes.tvSearchHistory);
                textview.setBackgroundResource(AppResources.ResDrawable.bg_mystu_tag_item);
                textview.setText("选择车系");
                textview.setCompoundDrawablesWithIntrinsicBounds(
                        context.getResources().getDrawable(AppResources.ResDrawable.subscription_plus),null,null,null);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        ScreenUtils.dipToPx(context, 25f));
                textview.setLayoutParams(params);
                int padding = context.getResources().getDimensionPixelSize(AppResources.ResDimen.item_list_pic_padding);
                textview.setGravity(Gravity.CENTER);
                textview.setPadding(padding, 0, padding, 0);

                textview.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        listener.onTagRefresh();
                    }
                });
                tagLayout.addView(view);
            }
        }
        // A reset chip goes last whenever any tag survived filtering; its click calls onTagAdded.
        if(subTags.size() > 0){
            View view = View.inflate(context, AppResources.LayoutRes.item_search_recommend_text, null);
            TextView textview = (TextView) view.findViewById(AppResources.IdRes.tvSearchHistory);
            textview.setBackgroundResource(AppResources.ResDrawable.bg_mystu_tag_item);
            textview.setText("重置");
            textview.setCompoundDrawablesWithIntrinsicBounds(
                    context.getResources().getDrawable(AppResources.ResDrawable.subcription_reset_icon),null,null,null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    ScreenUtils.dipToPx(context, 25f));
            textview.setLayoutParams(params);
            int padding = context.getResources().getDimensionPixelSize(AppResources.ResDimen.item_list_pic_padding);
            textview.setGravity(Gravity.CENTER);
            textview.setPadding(padding, 0, padding, 0);

            textview.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    listener.onTagAdded();
                }
            });
            tagLayout.addView(view);
        }

        // The first matching rule wins: the button hides for a lone "本地" tag, for any tag with
        // value 17, 18 or 19, when hiding was requested, or for a lone value-22 tag. Otherwise it
        // shows.
        if(subTags.size() == 1 && "本地".equals(subTags.get(0).key)){
            addButtonContainer.setVisibility(View.GONE);
        }else if(containsPromoTag(subTags)){
            addButtonContainer.setVisibility(View.GONE);
        }else if(hideAddButton){
            addButtonContainer.setVisibility(View.GONE);
        }else if(subTags.size() == 1 && subTags.get(0).value==22){
            addButtonContainer.setVisibility(View.GONE);
        }else {
            addButtonContainer.setVisibility(View.VISIBLE);
        }

        // The container's layout is rebuilt on every render: 24dp high, aligned to the parent's
        // right, with a 16dp top margin and a right margin from text_padding_12dp.
        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtils.dipToPx(context, 24f));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        int padding = context.getResources().getDimensionPixelSize(AppResources.ResDimen.text_padding_12dp);
        params.setMargins(0,ScreenUtils.dipToPx(context, 16f),padding,0);
        addButtonContainer.setLayoutParams(params);
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * Returns true at the first tag whose value is 17, 18 or 19, and false for an empty list or
     * when no tag matches.
     */
    public boolean containsPromoTag(List<SubKeyValuePair> subTags){
        for(SubKeyValuePair subTag : subTags){
            if(subTag.value == 17||subTag.value == 18||subTag.value == 19){
                return true;
            }
        }
        return false;
    }
}
