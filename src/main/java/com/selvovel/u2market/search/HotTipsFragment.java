/*
 * Shows a wrapping flow of tappable chips built from a hot-keyword list or a hot-search list
 * fetched over HTTP, chosen by the mode field. onResume calls refreshView every time, and
 * refreshView starts the request that suits the mode. Each callback parses the response with gson
 * into a JsonBean, keeps the data in a field and switches the three views between the chip flow
 * and the "no hot" text, then renders the chips into AutoLineFeedLayout. Tapping a chip goes to
 * the keyword listener, a web view, the question search or the tip listener, depending on the mode
 * and the chip type.
 */
package com.selvovel.u2market.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.selvovel.modules.bean.JsonBean;
import com.selvovel.modules.bean.SearchForHotKeywordBean;
import com.selvovel.modules.bean.SearchHot;
import com.selvovel.modules.bean.SearchTip;
import com.selvovel.modules.bean.UrlBean;
import com.selvovel.modules.common.HttpCallback;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.base.SlideActivity;
import com.selvovel.u2market.filter2.RequestParams2;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.AutoLineFeedLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 默认搜索页的热门搜索
 */
public class HotTipsFragment extends SlideActivity {

    /**
     * In refreshView, 0 loads hot keywords, 2 loads hot searches and 1 hides all three views; any
     * other value does nothing.
     */
    private int mode = 0;
    public Object getOwner() {
        return self();
    }

    /**
     * The listener set here is keywordListener, called only by type "1" keyword chips in
     * renderKeywords.
     */
    public void setHistoryListener(
            OnKeywordSelectedListener m) {
        this.keywordListener = m;
    }

    private OnKeywordSelectedListener keywordListener;

    /**
     * Set through setTipSelectListener and read only by the mode 0 branch of renderHotSearches.
     */
    private SearchTipsFragment.OnTipSelectedListener historyListener;

    private TextView noHotView;

    public void setMode(int m) {
        this.mode = m;
        // inflater is non-null only after onCreateView has looked up the views. Before that, the
        // new mode is just stored, and onResume's refreshView applies it.
        if (inflater != null) {
            refreshView();
        }
    }

    public void setTipSelectListener(
            SearchTipsFragment.OnTipSelectedListener l) {
        this.historyListener = l;
    }

    private LayoutInflater inflater;

    private AutoLineFeedLayout flowLayout;

    /**
     * 热搜关键字
     */
    private ArrayList<SearchForHotKeywordBean> hotKeywordList;

    /**
     * 热门搜索
     */
    private ArrayList<SearchHot> hotSearchList;

    private View hotView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.LayoutRes.fragment_uxin_hot, container, false);
        this.inflater = inflater;
        this.flowLayout = (AutoLineFeedLayout) rootView.findViewById(AppResources.IdRes.flowLayoutHotTip);
        this.noHotView = (TextView) rootView.findViewById(AppResources.IdRes.tvNoHot);
        this.hotView = rootView.findViewById(AppResources.IdRes.tvHot);
        return rootView;
    }

    @Override
    public void onClick(View v) {

    }

    public SlideActivity self() {
        return this;
    }

    /**
     * hotView is made visible before the request returns; the load callback may hide it again when
     * the list turns out empty.
     */
    public void refreshView() {
        switch (mode) {
            case 0:
                this.hotView.setVisibility(View.VISIBLE);
                loadKeywords(AppGlobals.urlConfig.getHotKeywordUrl());
                break;
            case 2:
                this.hotView.setVisibility(View.VISIBLE);
                loadHotSearches(AppGlobals.urlConfig.getHotSearchUrl());
                break;
            // No request is made in this mode; the flow, the title and the no-hot text are all
            // hidden.
            case 1:
                this.flowLayout.setVisibility(View.GONE);
                this.hotView.setVisibility(View.GONE);
                this.noHotView.setVisibility(View.GONE);
                break;
            default:
                break;

        }
    }

    private void loadKeywords(UrlBean urlBean) {//热搜词
        // A null URL config sends no request and leaves the views as they are.
        if (urlBean != null) {
           TreeMap<String, String> commonParams = RequestParams2.commonParams();
            U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, urlBean, commonParams, new HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(int code, String response, String md5) {
                    try {
                        JsonBean<ArrayList<SearchForHotKeywordBean>> searchForHotBean = AppGlobals.gson.fromJson(response,
                                new TypeToken<JsonBean<ArrayList<SearchForHotKeywordBean>>>() {
                                }.getType());
                        // If parsing yields null, hotKeywordList keeps the list from an earlier
                        // load, and that list is rendered again.
                        if (searchForHotBean != null)
                            hotKeywordList = searchForHotBean.getData();
                        // A null or empty list shows the no-hot text and hides both the chip flow
                        // and its title.
                        if (hotKeywordList == null || hotKeywordList.size() == 0) {
                            noHotView.setVisibility(View.VISIBLE);
                            flowLayout.setVisibility(View.GONE);
                            hotView.setVisibility(View.GONE);
                        } else {
                            noHotView.setVisibility(View.GONE);
                            flowLayout.setVisibility(View.VISIBLE);
                            hotView.setVisibility(View.VISIBLE);
                            renderKeywords(hotKeywordList);
                        }
                    } catch (Exception e) {
                        //do nothing
                    }
                }

                @Override
                public void onFailure(int code, Exception e, String error, String md5) {
                    // On failure the no-hot text is shown and the chips are hidden; hotView keeps
                    // whatever refreshView set.
                    noHotView.setVisibility(View.VISIBLE);
                    flowLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    private void loadHotSearches(UrlBean urlBean) {
        if (urlBean != null) {
           TreeMap<String, String> commonParams = RequestParams2.commonParams();
            U2MarketModuleImpl.getU2HttpModule().request(AppGlobals.context, urlBean, commonParams, new HttpCallback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(int code, String response, String md5) {

                    JsonBean<ArrayList<SearchHot>> searchForHotBean;
                    // Only the parse is guarded here: a parse error returns with the views
                    // untouched.
                    try {
                        searchForHotBean = AppGlobals.gson.fromJson(response,
                                new TypeToken<JsonBean<ArrayList<SearchHot>>>() {
                                }.getType());
                    } catch (Exception e) {
                        return;
                    }
                    // As in loadKeywords, a null parse result keeps the previous hotSearchList.
                    if (searchForHotBean != null)
                        hotSearchList = searchForHotBean.getData();
                    if (hotSearchList == null || hotSearchList.size() == 0) {
                        noHotView.setVisibility(View.VISIBLE);
                        flowLayout.setVisibility(View.GONE);
                        hotView.setVisibility(View.GONE);
                    } else {
                        noHotView.setVisibility(View.GONE);
                        flowLayout.setVisibility(View.VISIBLE);
                        hotView.setVisibility(View.VISIBLE);
                        renderHotSearches(hotSearchList);
                    }
                }

                @Override
                public void onFailure(int code, Exception e, String error, String md5) {
                    noHotView.setVisibility(View.VISIBLE);
                    flowLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    private void renderKeywords(List<SearchForHotKeywordBean> mDatas) {
        // getResources and getActivity need the fragment to be attached, and the HTTP callback can
        // arrive after it is detached, so rendering stops then.
        if (mDatas == null || mDatas.size() == 0 || !isAdded()) {
            return;
        }
        // Old chips are removed first, because every onResume reloads and renders again and would
        // otherwise stack duplicate chips.
        this.flowLayout.removeAllViews();
        this.flowLayout.setChildHeightSpace(getResources().getDimensionPixelSize(AppResources.ResDimen.c2));
        this.flowLayout.setChildViewWidthSpace(getResources().getDimensionPixelSize(AppResources.ResDimen.c2));

        for (int i = 0; i < mDatas.size(); i++) {
            final SearchForHotKeywordBean keyword = mDatas.get(i);
            if (keyword == null) {
                continue;
            }
            View inflate = View.inflate(getActivity(), AppResources.LayoutRes.item_search_history_text, null);
            final TextView tv = (TextView) inflate.findViewById(AppResources.IdRes.tvSearchHistory);
            // The rank is 1-based and counts skipped entries too, so it follows the server's list
            // position: index 2 gives rank 3 even if index 1 was null.
            int temPos = i + 1;
            // The highlight colour and background apply only when is_color is exactly "1".
            if ("1".equals(keyword.getIs_color())) {//设置高亮颜色
                tv.setTextColor(getResources().getColor(AppResources.ColorRes.a4));
                tv.setBackgroundDrawable(getResources().getDrawable(AppResources.ResDrawable.bg_item_gridview_selector_highlight));
            } else {
                tv.setTextColor(getResources().getColor(AppResources.ColorRes.color_585858));
                tv.setBackgroundDrawable(getResources().getDrawable(AppResources.ResDrawable.bg_item_gridview_selector));
            }
            // A chip with an empty title is inflated but never added to the flow, because addView
            // comes after these checks.
            if (TextUtils.isEmpty(keyword.getTitle())) {
                continue;
            }
            tv.setText(keyword.getTitle());

            // A chip with no param or no type is also left out, even though its text is already
            // set.
            if (keyword.getParam() == null || TextUtils.isEmpty(keyword.getType())) {
                continue;
            }
            final int position = temPos;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String word = tv.getText().toString();
                    // The tracking info is stored on the bean before it is passed on, for example
                    // "rank=3/word=SUV".
                    String ssInfo = "rank=" + position + "/word=" + word;
                    keyword.setSsInfo(ssInfo);
                    switch (keyword.getType()) {
                        // Clears AppGlobals.hotKeyword, then hands the bean to the listener tagged
                        // with hotKeyWordAction; with no listener set, a tap does nothing.
                        case "1":
                            if (keywordListener != null) {
                                if (keyword != null && keyword.getParam() != null) {
                                    AppGlobals.hotKeyword = null;
                                }
                                keywordListener.onKeywordSelected(keyword, SearchTrackKeys.hotKeyWordAction);
                            }
                            break;
                        // The click is tracked first; the web view opens only when the URL is
                        // non-empty and the app module exists. Types other than "1" and "2" do
                        // nothing.
                        case "2":
                            StatsTracker.trackEvent("c", "a_home/search_click/rank/" + position + "/word/" + word);
                            if (!TextUtils.isEmpty(keyword.getParam().getUrl())) {
                                Intent intent = new Intent();
                                intent.putExtra("SHOW_SHARE_BUTTON", 1);
                                intent.putExtra("webview_goto_url", keyword.getParam().getUrl());
                                if(U2MarketModuleImpl.getU2AppModule() != null){
                                    U2MarketModuleImpl.getU2AppModule().openWebView(getActivity(), intent);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            this.flowLayout.addView(inflate);
        }

    }

    private void renderHotSearches(List<SearchHot> mDatas) {
        if (mDatas == null || mDatas.size() == 0 || !isAdded()) {
            return;
        }
        this.flowLayout.removeAllViews();
        this.flowLayout.setChildHeightSpace(getResources().getDimensionPixelSize(AppResources.ResDimen.c2));
        this.flowLayout.setChildViewWidthSpace(getResources().getDimensionPixelSize(AppResources.ResDimen.c2));

        // Entries are not null-checked here, and each one becomes exactly one chip whose text is
        // its label.
        for (int i = 0; i < mDatas.size(); i++) {
            View inflate = View.inflate(getActivity(), AppResources.LayoutRes.item_search_history_text, null);
            TextView tv = (TextView) inflate.findViewById(AppResources.IdRes.tvSearchHistory);
            tv.setText(mDatas.get(i).getLabel());
            // The mode in effect at render time decides the tap behaviour; in any other mode the
            // chips have no click handler.
            switch (mode) {
                case 2:
                    final String queryStr = mDatas.get(i).getLabel();
                    // The 0-based index is stored as the view tag and read back on click; index 0
                    // is sent as "baodian/search_select/1".
                    tv.setTag(i);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int index =  (int)v.getTag();
                            StatsTracker.trackEvent("c", "baodian/search_select/"+(index+1));
                            Intent resultData = new Intent();
                            resultData.putExtra("question_keyword", queryStr);
                                if (U2MarketModuleImpl.getU2AppModule() != null) {
                                    U2MarketModuleImpl.getU2AppModule().openQuestionSearch(getActivity(), resultData);
                                }
                        }
                    });
                    break;
                case 0:
                    // The tip carries the label and query, with the other two fields null and a
                    // 0-based position, unlike the 1-based rank of the keyword chips.
                    final SearchTip tip = new SearchTip(mDatas.get(i).getLabel(), mDatas.get(i).getQuery(), null, null);
                    tip.setTipPostion(i);
                    // The listener is checked when the chips are rendered; if it is set later,
                    // chips already built stay unclickable until the next render.
                    if (historyListener != null) {
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                historyListener.onTipSelected(tip);
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
            this.flowLayout.addView(inflate);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackHelper.trackPageView("HotTipsFragment",getActivity());
        // Tracks the page view, then reloads for the current mode, so the list is fetched again on
        // every return to this screen.
        refreshView();
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackHelper.trackEventOnly("HotTipsFragment",getActivity());
    }

    /**
     * Implemented by the host to receive type "1" keyword chips, with the origin key given as
     * from.
     */
    public interface OnKeywordSelectedListener {
        void onKeywordSelected(SearchForHotKeywordBean keyword, String from);
    }
}
