/*
 * Fragment that shows hot search keywords as tappable tags in a wrapping layout. Each time it
 * resumes in mode 0, it posts an empty-parameter request. It then either fills the layout with one
 * tag per usable keyword or shows the no-results text. Tapping a tag stores a
 * "position/word/title" string on the keyword bean. The keyword is then passed to HotTipsListener
 * for type "1", or its url is opened in WebViewActivity for type "2". The bound view fields are
 * null before binding and after unbinding, so the response and error paths check them before use.
 */
package com.selvovel.dbm.usedcar.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleUsedCarCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;
import com.selvovel.dbm.usedcar.bean.response.SearchForHotKeywordBean;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class HotTipsFragment extends BaseFragment {

    private LayoutInflater inflater;
    /**
     * Only 0 does anything in refresh; any other value leaves the current views as they are.
     */
    private int mode = 0;//0：热门关键
    private HotTipsListener listener;
    /**
     * Keeps the last response list, even when the views are gone by the time it arrives.
     */
    private ArrayList<SearchForHotKeywordBean> hotKeywords;

    public void setListener(HotTipsListener listener) {
        this.listener = listener;
    }

    @BindView(R.id.v0)
    AutoLineFeedLayout flowLayoutHotTip;
    @BindView(R.id.v6)
    TextView tvNoHot;
    @BindView(R.id.uz)
    View tvHot;

    /**
     * Refreshes at once only when the views are bound. Otherwise the new mode applies at the next
     * refresh, such as the one in onResume.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if (tvHot != null) {
            refresh();
        }
    }


    private SearchTipsFragment.OnTipSelectedListener searchTipsListener;

    public void setSearchTipsListener(SearchTipsFragment.OnTipSelectedListener listener) {
        this.searchTipsListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ei;
    }

    @Override
    public void initView(View rootView) {

    }

    /**
     * Dereferences tvHot without a check, so it must run only after the views are bound. setMode
     * guards for that, and onResume runs after binding.
     */
    public void refresh() {
        switch (mode) {
            case 0:
                tvHot.setVisibility(View.VISIBLE);
                requestHotKeywords();
                break;
            default:
                break;
        }
    }

    private void requestHotKeywords() {
        final TreeMap<String, Object> params = new TreeMap<>();
        HttpRequest.postUsedCar(this, ApiUrls.HOT_KEYWORDS, params, new SimpleUsedCarCallback<ArrayList<SearchForHotKeywordBean>>() {
            @Override
            protected void onData(int statusCode, ArrayList<SearchForHotKeywordBean> response_o, String tips) throws Exception {
                handleHotKeywords(statusCode, response_o, tips);
            }

            protected void handleHotKeywords(int statusCode, ArrayList<SearchForHotKeywordBean> list, String tips) throws Exception{
                // The list is stored before the view check, so the latest data is kept even if the
                // view was torn down while the request was in flight.
                hotKeywords = list;
                if (tvNoHot == null || flowLayoutHotTip == null || tvHot == null) {
                    return;
                }
                // An empty or missing list hides both the heading and the tag layout and shows
                // only the no-results text.
                if (hotKeywords == null || hotKeywords.size() == 0) {
                    tvNoHot.setVisibility(View.VISIBLE);
                    flowLayoutHotTip.setVisibility(View.GONE);
                    tvHot.setVisibility(View.GONE);
                } else {
                    tvNoHot.setVisibility(View.GONE);
                    flowLayoutHotTip.setVisibility(View.VISIBLE);
                    tvHot.setVisibility(View.VISIBLE);
                    showHotKeywords(hotKeywords);
                }
            }

            @Override
            public void onError(ApiError error, int backupcode) {
                // On failure the no-results text is shown and the tag layout hidden. tvHot keeps
                // whatever visibility refresh gave it.
                if (tvNoHot != null && flowLayoutHotTip != null) {
                    tvNoHot.setVisibility(View.VISIBLE);
                    flowLayoutHotTip.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showHotKeywords(final List<SearchForHotKeywordBean> hotKeywords) {
        if (hotKeywords == null || hotKeywords.size() == 0) {return;}
        // getResources needs the fragment to be attached to an activity, so a response arriving
        // after detach draws nothing.
        if(isAdded()==false) return;
        // Clears old tags first, because every resume requests again and would otherwise add
        // duplicates.
        flowLayoutHotTip.removeAllViews();
        flowLayoutHotTip.setChildHeightSpace(getResources().getDimensionPixelSize(R.dimen.fs));
        flowLayoutHotTip.setChildViewWidthSpace(getResources().getDimensionPixelSize(R.dimen.fs));
        for (int i = 0; i < hotKeywords.size(); i++) {
            final SearchForHotKeywordBean hotKeyword = hotKeywords.get(i);
            if (hotKeyword == null) {
                continue;
            }
            View lbListview = View.inflate(getActivity(), R.layout.lj, null);
            final TextView tvHotKeyword = (TextView) lbListview.findViewById(R.id.af9);
            // Stores a 1-based position counted over the whole list, including entries skipped
            // below. If entry 0 is null, the next tag shown carries 2.
            tvHotKeyword.setTag(i + 1);
            if ("1".equals(hotKeyword.getIs_color())) {
                tvHotKeyword.setTextColor(getResources().getColor(R.color.bs));
                tvHotKeyword.setBackgroundDrawable(getResources().getDrawable(R.drawable.a2b));
            } else {
                tvHotKeyword.setTextColor(getResources().getColor(R.color.gi));
                tvHotKeyword.setBackgroundDrawable(getResources().getDrawable(R.drawable.a2a));
            }
            // Entries with an empty title are skipped: the inflated view is dropped and never
            // added.
            if (!TextUtils.isEmpty(hotKeyword.getTitle())) {
                tvHotKeyword.setText(hotKeyword.getTitle());
            } else {
                continue;
            }
            // Skips entries without a param or type. This ensures the click handler can switch on
            // the type and read getParam() without meeting null.
            if (hotKeyword.getParam() == null || TextUtils.isEmpty(hotKeyword.getType())){
                continue;
            }
            tvHotKeyword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // tag 是 当前浏览的 是第几个
                    String sc = (Integer) v.getTag() + "/word/" + tvHotKeyword.getText().toString();
                    hotKeyword.setSsInfo(sc);
                    // Any type other than "1" or "2" only records the string and does nothing
                    // else.
                    switch (hotKeyword.getType()) {
                        case "1":
                            // Type "1" goes to the listener only if one was set through
                            // setListener.
                            if (listener != null && hotKeyword != null && hotKeyword.getParam() != null) {
                                listener.onKeywordSelected(hotKeyword);
                            }
                            break;
                        case "2":
                            // Type "2" opens the web page only when the url is non-empty, passing
                            // it under the "url" extra.
                            if (!TextUtils.isEmpty(hotKeyword.getParam().getUrl())) {
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("url", hotKeyword.getParam().getUrl());
                                getActivity().startActivity(intent);
                            }
                            break;
                    }
                    // Runs after the switch, so every branch, including the break paths, closes
                    // the trace that onClickEventEnter opened.
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            flowLayoutHotTip.addView(lbListview);
        }
    }

    /**
     * Receives a tapped keyword whose type is "1"; the bean's ss info is already set by then.
     */
    public interface HotTipsListener{
        void onKeywordSelected(SearchForHotKeywordBean hotKeyword);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the keywords on every resume, so the list is refreshed each time the user comes
        // back.
        refresh();
    }
}
