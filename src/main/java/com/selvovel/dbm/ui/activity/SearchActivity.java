/*
 * Runs a search screen that switches between search history, hot words and a paged list of tips as
 * the user types. Hot words are requested when the views are injected. The input's text watcher
 * and focus listener pick which panel is visible, and the SearchContract.View callbacks
 * (showHotWords, showTips, showBrandCard, showError) fill those panels. The static keyword holds
 * the latest input and pageIndex the next tip page: requestTips reads both, and showTips advances
 * pageIndex. Taps on history tags, recommendations or a brand card go through
 * handleRecommendClick, which saves the entry to history and tracks it.
 */
package com.selvovel.dbm.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.EventBus;
import com.selvovel.dbm.contract.SearchContract;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.presenter.impl.SearchPresenter;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.Event;
import com.selvovel.dbm.model.entity.response.search.HotWordEntity;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.model.entity.response.search.SearchTipEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.PagerTableEntity;
import com.selvovel.dbm.ui.adapter.SearchTipAdapter;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.SearchRecordUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.Dimens;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the input's key listener, so Enter starts a search, and as the contract view that
 * receives search results.
 */
@NBSInstrumented
public class SearchActivity extends BaseActivity implements View.OnKeyListener, EventBus.EventListener, SearchContract.View, TraceFieldInterface {

    /**
     * Static, so its value is shared by every instance of this screen; the text watcher and focus
     * listener write it and requestTips sends it with each tips request.
     */
    public static String keyword;
    @BindView(R.id.a2b)
    EditText etSearch;
    @BindView(R.id.a2a)
    ImageView ivSearchClear;
    @BindView(R.id.a28)
    ViewGroup llTipsRoot;
    @BindView(R.id.a29)
    LoadMoreRecyclerView rvTips;
    @BindView(R.id.aeh)
    LinearLayout llSearchEmpty;

    @BindView(R.id.a23)
    View vg_histryandhotword;
    @BindView(R.id.a24)
    View vg_history;
    @BindView(R.id.a25)
    AutoLineFeedLayout flowLayoutSearchHistory;

    @BindView(R.id.a26)
    View vg_hotword;
    @BindView(R.id.a27)
    AutoLineFeedLayout flowLayoutHotWord;

    /**
     * Shown by showTipsLayout(true) and hidden again once hot words arrive.
     */
    @BindView(R.id.a2_)
    TextView tvNoHistoryDesc;

    private SearchTipAdapter tipsAdapter;
    /**
     * Read from the "from" extra, defaulting to 0, and used only to pick the source label in
     * handleRecommendClick.
     */
    private int fromType;
    /**
     * Next tip page to request: reset to 1 for a fresh query and incremented after each tips
     * response.
     */
    private int pageIndex;
    private SearchPresenter presenter;
    /**
     * Replaced with the stored history whenever the input is empty and focused or cleared, and
     * read by showHistoryTags.
     */
    private List<SearchRecommendEntity> historyList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.bw;
    }

    @Override
    public void afterInjectView(View view) {
        EventBus.getInstance().register(this);

        fromType = getIntent().getIntExtra("from", 0);
        presenter = new SearchPresenter(this);

        ivSearchClear.setVisibility(View.GONE);
        initTipsList();
        initSearchInput();
        loadHotWords();
        etSearch.setOnKeyListener(this);
    }

    private void loadHotWords() {
        presenter.loadHotWords();
    }

    @Override
    public void showHotWords(HotWordEntity hotWords) {
        flowLayoutHotWord.removeAllViews();
        flowLayoutHotWord.setLines(100);
        flowLayoutHotWord.setChildHeightSpace(getResources().getDimensionPixelSize(R.dimen.fs));
        flowLayoutHotWord.setChildViewWidthSpace(getResources().getDimensionPixelSize(R.dimen.fs));
        List<HotWordEntity.HotWordsBean> list = hotWords.getHot_words();
        if (ListUtils.size(list) > 0) {
            vg_hotword.setVisibility(View.VISIBLE);
            vg_histryandhotword.setVisibility(View.VISIBLE);
            tvNoHistoryDesc.setVisibility(View.GONE);
            for (final HotWordEntity.HotWordsBean bean : list) {
                if (null != bean) {
                    View tagLayout = View.inflate(getContext(), R.layout.n5, null);
                    // A lighting value of 1 selects the highlighted text colour for that tag.
                    final TextView tagView = createTagView(tagLayout, 1 == bean.getLighting());
                    tagView.setText(bean.getText());
                    tagView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            // Tapping a hot word posts the word on RxBus for another screen to
                            // handle, then closes this one and records a type "2" statistic.
                            Event event = new Event(0, 0, "skip_2_findcar");
                            event.extraValue = bean;
                            RxBus.getInstance().post(event);
                            finish();
                            StatisticsTracker.getInstance().track("statistic/search", "type", "2", "word", bean.getText());
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    });
                    flowLayoutHotWord.addView(tagLayout);
                }
            }
        }
    }

    @Override
    protected void onFontScaleChanged(int mode, float scaleRatio) {
        super.onFontScaleChanged(mode, scaleRatio);
        KeyboardUtils.closeKeyboard(etSearch);
    }

    private void initSearchInput() {
        etSearch.addTextChangedListener(searchWatcher);
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With text already present, setting the same text again fires the watcher, which
                // reloads tips for it; otherwise stored history is shown, or the empty tips layout
                // if there is none.
                if (hasFocus) {
                    keyword = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        etSearch.setText(keyword);
                        return;
                    }
                    historyList.clear();
                    historyList = SearchRecordUtils.getHistory(getContext());
                    if (historyList.size() > 0 && etSearch.getText().toString().length() <= 0) {
                        showHistoryTags();
                    } else {
                        showTipsLayout(true);
                    }
                }
            }
        });
    }

    private void initTipsList() {
        rvTips.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging continues from the current pageIndex without resetting it.
                requestTips(true);
            }
        });
        rvTips.setLayoutManager(new LinearLayoutManager(getContext()));
        tipsAdapter = new SearchTipAdapter(getContext(), null);
        tipsAdapter.setOnItemClickListener(new SearchTipAdapter.OnItemClickListener() {
            @Override
            public void onTipClick(SearchTipEntity bean) {
                // Opens the result screen with the tip's title, count (as "data") and label type
                // when the tip is non-null, and always with the current input text.
                Intent intent = new Intent(getContext(), CategorySearchResultActivity.class);
                if (bean != null) {
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("data", bean.getCount());
                    intent.putExtra("type", bean.getLabel_type());
                }
                intent.putExtra("keyword", etSearch.getText().toString());
                startActivity(intent);
            }

            @Override
            public void onRecommendClick(SearchRecommendEntity tag, int position) {
                if (null != tag) {
                    handleRecommendClick(tag);
                }
            }
        });
        rvTips.setAdapter(tipsAdapter);
        rvTips.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical scrolls of more than 10 pixels hide the keyboard, so small jitters
                // leave it open.
                if (Math.abs(dy) > 10) {
                    KeyboardUtils.hideKeyboard(etSearch);
                }
            }
        });
    }

    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit: non-empty text shows the clear icon and records a statistic,
            // then the length decides which panel to show.
            keyword = s.toString();
            if (keyword.length() > 0) {
                StatisticsTracker.getInstance().track("statistic/app_search", "text", keyword);
                ivSearchClear.setVisibility(View.VISIBLE);
            } else {
                ivSearchClear.setVisibility(View.GONE);
            }
            // At 30 characters or more only a length-limit toast appears and no tips are
            // requested; from 1 to 29 characters the tips list is shown and page 1 is requested.
            if (keyword.length() >= 30) {
                ToastUtils.show("最多输入30个字");
            } else if (keyword.length() > 0) {
                showTipsLayout(false);
                requestTips(false);
            } else {
                historyList.clear();
                historyList = SearchRecordUtils.getHistory(getContext());
                if (historyList.size() > 0) {
                    showHistoryTags();
                } else {
                    showTipsLayout(true);
                }
            }
        }
    };

    /**
     * Example: typing "ab" calls this with false, so page 1 is requested; showTips then moves
     * pageIndex to 2, and the next load-more requests page 2.
     */
    private void requestTips(boolean isLoadMore) {
        if (!isLoadMore) {
            pageIndex = 1;
        }
        presenter.loadTips(keyword, pageIndex);
    }

    @Override
    public void showTips(final List<SearchTipEntity> tips, int page) {
        // Re-enabled on every response, so a new page-1 result undoes an earlier "no more data"
        // state.
        rvTips.setLoadMoreEnabled(true);
        if (page == 1) {
            if (tips != null && tips.size() > 0) {
                tipsAdapter.setData(tips);
                llSearchEmpty.setVisibility(View.GONE);
                rvTips.setVisibility(View.VISIBLE);
            } else {
                llSearchEmpty.setVisibility(View.VISIBLE);
                rvTips.setVisibility(View.GONE);
                tipsAdapter.clear();
            }
        } else {
            if (tips != null && tips.size() > 0) {
                SearchTipEntity tip = tips.get(0);
                // A later page is appended only when its first tip has label type "7" and a
                // non-empty article list; any other shape shows a "no more data" toast and turns
                // off load-more.
                if (tip != null && "7".equals(tip.getLabel_type())) {
                    final List articleList = tip.getArticle_list();
                    if (articleList != null && articleList.size() > 0) {
                        rvTips.setLoadMoreEnabled(true);
                        rvTips.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The check is needed because unbinding sets rvTips to null, and
                                // this runnable may run after that.
                                if (rvTips != null && tipsAdapter != null) {
                                    tipsAdapter.addData(articleList);
                                }
                            }
                        }, 50);
                    } else {
                        ToastUtils.show("没有更多数据了");
                        rvTips.setLoadMoreEnabled(false);
                    }
                } else {
                    ToastUtils.show("没有更多数据了");
                    rvTips.setLoadMoreEnabled(false);
                }
            } else {
                ToastUtils.show("没有更多数据了");
                rvTips.setLoadMoreEnabled(false);
            }
        }
        // Incremented after every response, including empty ones, so the counter tracks responses
        // received, not pages that held data.
        pageIndex++;
    }

    private void clearHistory() {
        // If the hot-word block is not visible, the whole history and hot-word area is swapped for
        // the empty tips layout; otherwise only the history block is hidden.
        SearchRecordUtils.clear(getContext());
        ToastUtils.show("清空成功");
        if (vg_hotword.getVisibility() != View.VISIBLE) {
            showTipsLayout(true);//没有热词，隐藏历史与热词区域
        } else {
            vg_history.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(int type, String msg) {
        rvTips.setLoadMoreEnabled(true);
        tipsAdapter.clear();
        showErrorView(true);
        LogUtils.log("error", msg);
    }

    @OnClick({R.id.kb, R.id.a2a, R.id.af8})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.a2a:
                // Setting empty text fires the watcher, which shows history or the empty layout,
                // and the tip list is then hidden.
                etSearch.setText("");
                rvTips.setVisibility(View.GONE);
                break;
            case R.id.kb:
                // The keyboard is hidden before leaving, so it does not stay up over the previous
                // screen.
                KeyboardUtils.hideKeyboard(etSearch);
                onBackPressed();
                break;
            case R.id.af8:
                // History is cleared only when the user confirms; the keyboard is hidden and focus
                // dropped at once, without waiting for the answer.
                new AlertDialog.Builder(getContext()).setMessage("是否清除搜索历史记录").setNegativeButton("否", null).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearHistory();
                    }
                }).create().show();
                KeyboardUtils.hideKeyboard(etSearch);
                etSearch.clearFocus();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (etSearch.getText().toString().length() <= 0) {
                ToastUtils.show("请输入搜索词");
            } else {
                presenter.search(etSearch.getText().toString());
            }
            return true;
        }
        return false;
    }

    @Override
    public void showBrandCard(PagerTableEntity brand) {
        if (brand != null && brand.getBrand_info() != null) {
            SearchRecommendEntity entity = new SearchRecommendEntity();
            entity.setText(brand.getBrand_info().getText());
            entity.setNickname(brand.getBrand_info().getName());
            entity.setBrand_id(brand.getBrand_info().getBrand_id());
            entity.setSeries_id(brand.getBrand_info().getSeries_id());
            entity.setTag_id(brand.getBrand_info().getTag_id());
            entity.setType(brand.getBrand_info().getType());
            if ("4".equals(brand.getBrand_info().getType())) {
                entity.setCarlevel_type(brand.getBrand_info().getCarlevel_type());
                entity.setType_id(brand.getBrand_info().getType_id());
            } else if ("5".equals(brand.getBrand_info().getType())) {
                entity.setUser_id(brand.getBrand_info().getType_id());
            }
            handleRecommendClick(entity);
        }
    }

    private void showHistoryTags() {
        // Hides the tips area and rebuilds one tag per stored entry.
        llTipsRoot.setVisibility(View.GONE);
        vg_history.setVisibility(View.VISIBLE);
        vg_histryandhotword.setVisibility(View.VISIBLE);
        flowLayoutSearchHistory.removeAllViews();
        flowLayoutSearchHistory.setLines(100);
        flowLayoutSearchHistory.setChildHeightSpace(getResources().getDimensionPixelSize(R.dimen.fs));
        flowLayoutSearchHistory.setChildViewWidthSpace(getResources().getDimensionPixelSize(R.dimen.fs));
        for (final SearchRecommendEntity item : historyList) {
            // A null entry ends the loop, so entries after it get no tag.
            if (null == item) break;
            View tagLayout = View.inflate(getContext(), R.layout.n5, null);
            final TextView tagView = createTagView(tagLayout, false);
            // Type "5" entries show the nickname; the rest show the keyword, or the text when the
            // keyword is empty.
            if ("5".equals(item.getType())) {
                tagView.setText(item.getNickname());
            } else {
                tagView.setText(TextUtils.isEmpty(item.getKeyword()) ? item.getText() : item.getKeyword());
            }

            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    handleRecommendClick(item);
                    // The statistic records the tag's displayed text, with type "1" marking a
                    // history tap.
                    StatisticsTracker.getInstance().track("statistic/search", "type", "1", "word", tagView.getText().toString());
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            flowLayoutSearchHistory.addView(tagLayout);
        }
    }

    private TextView createTagView(View view, boolean isHot) {
        // The tag TextView inside the inflated layout is the view that gets the text, colour and
        // click listener; the caller adds the outer layout to the flow layout.
        TextView tagView = (TextView) view.findViewById(R.id.af9);
        if (isHot) {
            tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.es));
        } else {
            tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.fv));
        }
        /*
         * 限制最大宽度，避免内容过长时超出屏幕宽度
         */
        if (Dimens.screenWidth > 80) {
            // Example: with a screen width of 1080 the tag's maximum width is 1020 pixels; widths
            // of 80 or less leave the limit unset.
            tagView.setMaxWidth(Dimens.screenWidth - 60);
        }
        return tagView;
    }

    /**
     * @param clearHistory 是否显示无历史提示并清空提示列表
     */
    private void showTipsLayout(boolean clearHistory) {
        // The history and hot-word area is always hidden and the tips root always shown, whichever
        // branch runs.
        vg_histryandhotword.setVisibility(View.GONE);
        if (clearHistory) {
            tvNoHistoryDesc.setVisibility(View.VISIBLE);
            llSearchEmpty.setVisibility(View.GONE);
            tipsAdapter.clear();
        } else {
            tvNoHistoryDesc.setVisibility(View.GONE);
        }
        vg_history.setVisibility(View.GONE);
        llTipsRoot.setVisibility(View.VISIBLE);
    }

    private void handleRecommendClick(SearchRecommendEntity entity) {
        // Entries with an empty type or type "-1" are neither saved nor tracked. Otherwise the
        // source label is "s2" for fromType 0 (the default when no extra is passed), "s1" for 1
        // and "s" for anything else.
        if (!TextUtils.isEmpty(entity.getType()) && !"-1".equals(entity.getType())) {
            SearchRecordUtils.save(entity, getContext());
            String source = "s";
            if (fromType == 0) {
                source = "s2";
            } else if (fromType == 1) {
                source = "s1";
            }
            RecommendTracker.track(getContext(), entity, "card", source);
        }
    }

    @Override
    public void onSearchKeyword(String keyword) {
        if (presenter != null) {
        }
    }

    @Override
    public void onNetworkDisconnected() {
        ToastUtils.show("网络连接断开了", Gravity.CENTER);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getInstance().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
