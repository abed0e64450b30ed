/*
 * Shows server-side suggestions for a typed keyword in a list, for one of three search types, and
 * turns a chosen suggestion or a submitted keyword into an action. requestTips stores the type and
 * source, encodes the trimmed keyword into the common request parameters and picks the suggestion
 * URL by type. The response body goes to showTipsResult, which parses it with Gson and either
 * fills the adapter or shows a type-specific empty message. List taps and onValueSelected read the
 * same searchType and fromSource fields: types 0 and 1 report a SearchTip to tipSelectListener,
 * while type 2 opens a question page or question search directly.
 */
package com.selvovel.u2market.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.SearchTip;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.SearchTipAdapter;
import com.selvovel.u2market.base.SlideActivity;
import com.selvovel.u2market.callback.ValueListener;
import com.selvovel.u2market.filter2.KeywordEncoder;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.filter2.UrlUtils;
import com.selvovel.u2market.state.AppGlobals;

import java.lang.reflect.Type;
import java.util.List;
import java.util.TreeMap;

/**
 * 搜索提示
 */
public class SearchTipsFragment extends SlideActivity implements ValueListener {

    private ListView tipsList;

    /**
     * 搜索提示列表的适配器
     */
    private SearchTipAdapter tipsAdapter;


    /**
     * Called for selections of type 0 and 1; onValueSelected also requires it to be non-null for
     * type 2, even though that branch does not call it.
     */
    private OnTipSelectedListener tipSelectListener;

    public void setTipSelectListener(OnTipSelectedListener tipSelectListener) {
        this.tipSelectListener = tipSelectListener;
    }

    /**
     * Set by requestTips and read later by the list click handler, so a click applies the type of
     * the most recent request.
     */
    private int searchType = 0;

    private RelativeLayout emptyResultLayout;
    private TextView emptyResultText;

    /**
     * Source tag from the last requestTips call; only two specific values select the extra
     * statistics events.
     */
    private String fromSource;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.fragment_tips, container, false);

        tipsList = (ListView) view.findViewById(AppResources.IdRes.lvTips);

        emptyResultLayout = (RelativeLayout) view.findViewById(AppResources.IdRes.vsSearchResultEmpty);
        emptyResultText = (TextView) view.findViewById(AppResources.IdRes.tvDirectStatusNull);

        tipsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SearchTip item = tipsAdapter.getSearchTip(position);

                // 记录点击的联想词及排名
                if (searchType == 0) {
                    // Position 0 gives rank "1" in the tracking text.
                    String rank = (position + 1) + "";
                    SearchTrackKeys.trackAction = SearchTrackKeys.suggestItemAction;
                    SearchTrackKeys.trackParams = "word=" + item.getKeyword() + "/rank=" + rank;
                }

                if (searchType == 0 || 1 == searchType) {
                    // 回调选中的提示
                    if (tipSelectListener != null) {
                        tipSelectListener.onTipSelected(item);
                    }
                }
                // Question suggestions bypass the listener. The tap logs a rank event, then builds
                // a web-view intent for the question detail URL with the common parameters
                // appended, and sets webview_pump_show to true only when getQa_status_bool is
                // exactly "1".
                if (2 == searchType) {
                    // The first event applies only when fromSource equals "search_from_baodian";
                    // any other value, including null, takes the second.
                    if (fromSource != null && "search_from_baodian".equals(fromSource)) {
                        StatsTracker.trackEvent("c", "baodian/search_select/rank/" + (position + 1));
                    } else {
                        StatsTracker.trackEvent("c", "baodian/qa/search_select/rank/" + (position + 1));
                    }
                    String question_id = tipsAdapter.getSearchTip(position).getQuestion_id();
                    item.getTitle();
                    String pump = item.getQa_status_bool();
                    Intent intent = new Intent();
                    intent.putExtra("tag", "2");
                    intent.putExtra("webview_goto_url", UrlUtils.appendCommonParams(AppGlobals.urlConfig.getQuestionDetailUrl(question_id)));
                    intent.putExtra("SHOW_SHARE_BUTTON", 0);
                    intent.putExtra("webview_pump_show", "1".equals(pump) ? true : false);
                    // Nothing opens when the app module is missing, but the statistics events
                    // below still fire.
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().openWebView(getActivity(), intent);
                    }
                    if ("search_from_baodian".equals(fromSource)) {

                        StatsTracker.trackEvent("c", "baodian/search");
                    } else if ("search_from_baodian_wenda".equals(fromSource)) {
                        StatsTracker.trackEvent("c", "baodian/qa/search");
                    }
                }
            }
        });

        // 初始化适配器
        refreshTipsAdapter();
        return view;
    }

    public SlideActivity getFragment() {
        return this;
    }


    /**
     * Replaces the adapter with a new empty one and attaches it to the list, discarding any tips
     * shown; it must run before requestTips or a selection, since those read tipsAdapter.
     */
    public void refreshTipsAdapter() {

        tipsAdapter = new SearchTipAdapter(null,
                getActivity());

        if (tipsAdapter != null) {
            tipsAdapter.clearTips();
            tipsList.setAdapter(tipsAdapter);
        }
    }

    @Override
    public void onClick(View view) {


    }


    /**
     * 向服务器端请求更新搜索提示
     *
     * @param context 上下文
     * @param key     搜索关键字
     * @param type    搜索类型
     */
    public void requestTips(Context context, String key, final int type, String fromSource) {
        this.fromSource = fromSource;
        searchType = type;
        TreeMap<String, String> params = RequestParams2.commonParams();
        final String encodedKeyword = KeywordEncoder.encode(key.trim());
        params.put("keyword", encodedKeyword);
        UrlBean urlBean = AppGlobals.urlConfig.getSearchTipUrl();
        switch (type) {
            case 0:
                urlBean = AppGlobals.urlConfig.getSearchTipUrl();
                break;
            case 1:
                urlBean = AppGlobals.urlConfig.getShopSearchTipUrl();
                break;
            case 2:
                urlBean = AppGlobals.urlConfig.getQuestionSearchTipUrl();
                break;
        }

        U2MarketModuleImpl.getU2HttpModule().request(
                AppGlobals.context,
                urlBean,
                params,
                new HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(int code, String result, String url) {
                        // The body delivered to onError is still parsed as a result; a body that
                        // is not the expected JSON ends in the empty state.
                        showTipsResult(result, type, encodedKeyword);
                    }

                    @Override
                    public void onFailure(int connectionState, Exception e, String msg, String url) {
                        // A connection failure clears the tips and shows the empty layout with the
                        // message for the type, but unlike showTipsResult it does not hide the
                        // list or send the no-result tracking.
                        tipsAdapter.clearTips();
                        emptyResultLayout.setVisibility(View.VISIBLE);
                        switch (type) {
                            case 0:
                                String emptyResultStr = "哎呀，小优没有找到相关的车源\n建议您尝试搜索其他品牌的车系哦";
                                emptyResultText.setText(emptyResultStr);
                                break;
                            case 1:
                                String shopStr = "哎呀，小优没有找到相关店铺\n建议您检查店铺名称哦";
                                emptyResultText.setText(shopStr);
                                break;
                            case 2:
                                String qaStr = "哎呀，小优没有找到相关的问题\n建议您尝试搜索其他更简短的搜索词";
                                emptyResultText.setText(qaStr);
                                break;
                        }
                    }
                });
    }

    /**
     * 展示联想搜索结果
     *
     * @param result ; 服务器返回的结果
     * @param type   : 分辨搜索的类型供分析搜索
     */
    private void showTipsResult(String result, int type, String searchKeyWords) {

        // A TypeToken is used so Gson keeps the generic list element type; a parse error, a null
        // wrapper, or null or empty data all lead to the empty branch.
        Type resultType = new TypeToken<JsonBean<List<SearchTip>>>() {
        }.getType();
        List<SearchTip> datas = null;
        try {
            JsonBean<List<SearchTip>> jsonObject = AppGlobals.gson.fromJson(
                    result, resultType);
            if (jsonObject != null) {
                datas = jsonObject.getData();
            }
        } catch (JsonParseException e) {
            datas = null;
        }

        if (datas == null || datas.size() == 0) {
            switch (type) {
                case 0:
                    String emptyResultStr = "哎呀，小优没有找到相关的车源\n建议您尝试搜索其他品牌的车系哦";
                    emptyResultText.setText(emptyResultStr);
                    break;
                case 1:
                    String shopStr = "哎呀，小优没有找到相关店铺\n建议您检查店铺名称哦";
                    emptyResultText.setText(shopStr);
                    break;
                case 2:
                    String qaStr = "哎呀，小优没有找到相关的问题\n建议您尝试搜索其他更简短的搜索词";
                    emptyResultText.setText(qaStr);
                    break;
            }

            tipsList.setVisibility(View.GONE);
            emptyResultLayout.setVisibility(View.VISIBLE);
            tipsAdapter.clearTips();
            TrackHelper.trackPage(getActivity(), "Home_search_noresult");

        } else {

            // A non-empty result records two page events, one before and one after the list is
            // filled.
            TrackHelper.trackPage(getActivity(), "Home_search_result");

            tipsList.setVisibility(View.VISIBLE);
            emptyResultLayout.setVisibility(View.GONE);
            tipsAdapter.setType(type);
            tipsAdapter.setTips(datas);
            TrackHelper.trackPage(getActivity(), "Market_search_result");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        TrackHelper.trackPageView("SearchTipsFragment", getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackHelper.trackEventOnly("SearchTipsFragment", getActivity());
    }

    /**
     * Blank input after trimming only shows a toast. For type 1 with at least one suggestion, the
     * first row is selected; for example, pressing search after typing a shop name picks row 0.
     * Otherwise, type 0 sends a tip built from the typed text, type 1 sends one with "-1" as its
     * third argument, and type 2 opens question search with the value.
     */
    @Override
    public void onValueSelected(String value, int type) {

        if (TextUtils.isEmpty(value.trim())) {
            Toast.makeText(getActivity(), "请输入关键词再进行搜索~",
                    Toast.LENGTH_SHORT).show();

        } else if (1 == type && tipsAdapter.getCount() != 0) {
            SearchTip searchTip = tipsAdapter.getSearchTip(0);
            if (null != tipSelectListener) {
                tipSelectListener.onTipSelected(searchTip);
            }
        } else {
            if (null != tipSelectListener && type == 0) {
                Log.e("jdoe", "输入关键字---直接点击输入法上的搜索");
                // Marks the action as a keyboard search before a tip is built from the raw typed
                // value.
                SearchTrackKeys.trackAction = SearchTrackKeys.inputSearchAction;
                SearchTip searchTipCustom = new SearchTip(value, "", null, null);
                tipSelectListener.onTipSelected(searchTipCustom);
            } else if (null != tipSelectListener && 1 == type) {
                SearchTip searchTipCustom = new SearchTip(value, null, "-1", null);
                tipSelectListener.onTipSelected(searchTipCustom);
            } else if (null != tipSelectListener && 2 == type) {
                Intent intent = new Intent();
                intent.putExtra("question_keyword", value);
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().openQuestionSearch(getActivity(), intent);
                }
                if ("search_from_baodian".equals(fromSource)) {
                    StatsTracker.trackEvent("c", "baodian/search");
                } else if ("search_from_baodian_wenda".equals(fromSource)) {
                    StatsTracker.trackEvent("c", "baodian/qa/search");
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Implemented by the hosting search activity, which the history fragment casts its host to
     * when wiring the hot-tips fragment.
     */
    public interface OnTipSelectedListener {
        void onTipSelected(SearchTip tip);
    }
}
