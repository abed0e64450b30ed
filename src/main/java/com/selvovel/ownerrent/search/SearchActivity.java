/*
 * Search screen with two tabs, 0 for new cars and 1 for used cars, showing history and hot words
 * while the box is empty and suggestions while text is typed. Edits go through loadSuggestions to
 * the SearchPresenter, which answers through onSuggestions, onMoreSuggestions and onHotSearches.
 * These callbacks cache the lists and switch between the suggestion list, the hot-and-history
 * panel and an empty view. The static searchWord and searchType hold the current word and tab, and
 * SearchHotManager's static lists keep hot words across screens. Every chosen search ends in
 * jumpToResult, which saves history per tab and returns a result intent.
 */
package com.selvovel.ownerrent.search;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.AppConfig;
import com.selvovel.StatusViewController;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.TrackingKeys;
import com.selvovel.baserent.brand.BrandEntity;
import com.selvovel.baserent.city.CityInfoEntity;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.ui.view.recyclerview.LoadMoreRecyclerView;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.PageUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.dbm.utils.TabLayoutUtils;
import com.selvovel.dbm.utils.TextWatchers;
import com.selvovel.ownerrent.common.SearchStatisBean;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.ownerrent.findcar.R3;
import com.selvovel.ui.widget.AutoLineFeedLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchContract.View2 {
    /**
     * Static, so the current word is shared with any code that reads SearchActivity.searchWord.
     * The text watcher rewrites it on every edit, and tab switches compare it with the word of the
     * last answered query.
     */
    public static String searchWord;
    EditText searchEdit;
    TextView cancelView;
    ImageView clearView;
    LoadMoreRecyclerView tipsRecycler;
    ViewGroup hotAndHistoryLayout;
    ViewGroup searchRootLayout;
    TabLayout tabLayout;
    ViewGroup historyLayout;
    AutoLineFeedLayout hotFlowLayout;
    ViewGroup hotSearchLayout;
    AutoLineFeedLayout historyFlowLayout;

    /**
     * Zero-based tab index, also static. It picks which presenter call, adapter, history key and
     * hot list are used.
     */
    public static int searchType;

    private SearchPresenter searchPresenter;
    private String searchFrom;


    private boolean showTabs;

    private boolean wordEmpty;//进入页面时搜索词是否为空
    private RandomSearchHotEntity hotWord;//默认搜索词，根据searchType 切换展示

    /**
     * Also sets showTabs to true. createTitleBar and initViews read that flag and see true only
     * after this has run.
     */
    @Override
    public int getLayoutId() {
        showTabs = true;
        return R3.LayoutIds.activity_search;
    }

    @Override
    public StatusViewController createTitleBar(View contentView) {
        StatusViewController statusViewController = new StatusViewController(this);
        // The shadow height is 90 with tabs and 45 without, scaled by screen density. For example,
        // density 2 gives 180 or 90 pixels.
        if (showTabs) {
            statusViewController.updateShadow((int) (90.0F * AppConfig.density));
        } else {
            statusViewController.updateShadow((int) (45.0F * AppConfig.density));
        }
        return statusViewController;
    }

    @Override
    public void afterInjectView(View contentView) {
        searchPresenter = new SearchPresenter(this);
        searchFrom = getIntent().getStringExtra("searchfrom");
        // The incoming extra is one-based and defaults to 1, so a missing extra selects tab 0 and
        // a value of 2 selects tab 1. jumpToResult adds the one back.
        searchType = getIntent().getIntExtra("searchtype", 1) - 1;
        initViews(contentView);
        cancelView.setVisibility(View.VISIBLE);
        clearView.setVisibility(View.GONE);
        initRecyclerView();
        searchWord = getIntent().getStringExtra("searchword");
        // Remembered so that cancelling after entering with no word asks SearchHotManager for a
        // new random hot word.
        wordEmpty = TextUtils.isEmpty(searchWord);
        hotWord = getIntent().getParcelableExtra("searchhotword");
        // The hint shows the current tab's hot word, and falls back to a fixed string when the
        // extra or that tab's entry is missing.
        if (searchType == 0) {
            searchEdit.setHint((hotWord == null || hotWord.new_car == null) ? getResources().getString(R3.StringIds.search_hinttext) : hotWord.new_car.text);
        } else {
            searchEdit.setHint((hotWord == null || hotWord.u2_car == null) ? getResources().getString(R3.StringIds.search_hinttext) : hotWord.u2_car.text);
        }
        if (!TextUtils.isEmpty(searchWord)) {
            searchEdit.setText(searchWord);
            searchEdit.setSelection(searchWord.length());
        }
        // The watcher is added after the initial setText, so prefilling the box does not request
        // suggestions by itself.
        bindSearchWatcher();
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter is handled, so one press starts one search.
                // Returning true consumes the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String text = searchEdit.getText().toString().trim();
                    // With an empty box, Enter searches the current tab's hot word if there is
                    // one. Otherwise it searches the typed text, even an empty text, and an empty
                    // text is not saved to history.
                    if (TextUtils.isEmpty(text) && hotWord != null
                            && !(searchType == 0 && hotWord.new_car == null || (searchType == 1 && hotWord.u2_car == null))) {
                        SearchHotEntity hotSearchEntity = searchType == 0 ? hotWord.new_car : hotWord.u2_car;
                        jumpToResult(searchType, 16, hotSearchEntity.text, null, hotSearchEntity, "5", "");
                    } else {
                        jumpToResult(searchType, 4, text, null, null, "1", "");
                    }
                    return true;
                }
                return false;
            }
        });

        // The initial tab is selected before the listener is attached, so selecting it neither
        // tracks a click nor requests suggestions.
        tabLayout.getTabAt(searchType).select();
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabItem) {
                // The new position becomes the shared search type first, so the branch below,
                // later callbacks and resetSearchState all follow the new tab.
                searchType = tabItem.getPosition();
                switch (searchType) {
                    case 0:
                        StatisManager.getInstance().trackClick(SearchActivity.this, TrackingKeys.switchSearch, "button", "1", "page", searchFrom);
                        // If the current word equals the word of the last new-car response, the
                        // cached list is shown again instead of sending a new request. An emptied
                        // box matches the empty string set by the watcher, so onSuggestions falls
                        // through to resetSearchState.
                        if (TextUtils.equals(searchWord, lastNewCarQuery)) {
                            onSuggestions(newCarSuggestions, false);//本地展示上次缓存的数据
                        } else {
                            searchPresenter.searchSuggestions(searchWord, false);//请求新数据
                        }
                        searchEdit.setHint((hotWord == null || hotWord.new_car == null) ? getResources().getString(R3.StringIds.search_hinttext) : hotWord.new_car.text);
                        break;
                    case 1:
                        StatisManager.getInstance().trackClick(SearchActivity.this, TrackingKeys.switchSearch, "button", "2", "page", searchFrom);
                        // Same cache check for the used-car tab, against the word of the last
                        // used-car response.
                        if (TextUtils.equals(searchWord, lastUsedCarQuery)) {
                            onMoreSuggestions(usedCarSuggestions, false);//本地展示上次缓存的数据
                        } else {
                            searchPresenter.searchRelated(searchWord, false);//请求新数据
                        }
                        searchEdit.setHint((hotWord == null || hotWord.u2_car == null) ? getResources().getString(R3.StringIds.search_hinttext) : hotWord.u2_car.text);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabItem) {}

            @Override
            public void onTabReselected(TabLayout.Tab tabItem) {}
        });

        // Listens for local "changecity" broadcasts so the shared hot-word caches can be dropped.
        // onDestroy unregisters this receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("changecity");
        LocalBroadcastManager.getInstance(AppConfig.getContext()).registerReceiver(cityChangeReceiver, filter);
    }

    /**
     * Looks up the views, adds the two tabs in index order 0 then 1, and routes the cancel, clear,
     * delete and layout clicks to onClick.
     */
    private void initViews(View contentView) {
        cancelView = (TextView) contentView.findViewById(ResourceIds.ViewIds.tvCancel);
        cancelView.setOnClickListener(this);
        searchEdit = (EditText) contentView.findViewById(ResourceIds.ViewIds.etSearch);
        tabLayout = (TabLayout) contentView.findViewById(ResourceIds.ViewIds.tabLayout);
        tabLayout.addTab(tabLayout.newTab().setText("新车"));
        tabLayout.addTab(tabLayout.newTab().setText("二手车"));
        searchRootLayout = (ViewGroup) contentView.findViewById(ResourceIds.ViewIds.vgSearchRoot);
        searchRootLayout.setOnClickListener(this);
        TabLayoutUtils.adjustTabLayout(tabLayout);
        if (showTabs) {
            tabLayout.setVisibility(View.VISIBLE);
        }

        clearView = (ImageView) contentView.findViewById(ResourceIds.ViewIds.ivSearchClear);
        clearView.setOnClickListener(this);

        hotAndHistoryLayout = (ViewGroup) contentView.findViewById(ResourceIds.ViewIds.vgHotAndHistory);
        historyLayout = (ViewGroup) contentView.findViewById(ResourceIds.ViewIds.vgHistory);//最近搜索
        historyLayout.setOnClickListener(this);
        historyFlowLayout = (AutoLineFeedLayout) contentView.findViewById(ResourceIds.ViewIds.flowLayoutSearchHistory);
        hotFlowLayout = (AutoLineFeedLayout) contentView.findViewById(ResourceIds.ViewIds.flowLayoutSearchHot);
        tipsRecycler = (LoadMoreRecyclerView) contentView.findViewById(ResourceIds.ViewIds.rvTips);
        hotSearchLayout = (ViewGroup) contentView.findViewById(ResourceIds.ViewIds.vgHotSearch);//热门搜索
        hotSearchLayout.setOnClickListener(this);
        contentView.findViewById(ResourceIds.ViewIds.ivDelete).setOnClickListener(this);
    }

    /**
     * Delete asks for confirmation before clearing history. Clear empties the box and resets the
     * panels, and cancel leaves the screen. Any other registered view only hides the keyboard.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ResourceIds.ViewIds.ivDelete) {
            new AlertDialog.Builder(getContext())
                    .setMessage("是否清除搜索历史记录")
                    .setNegativeButton("否", null)
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearHistory();
                        }
                    }).create().show();
            // The keyboard is hidden as soon as the dialog opens, whatever answer is given.
            KeyboardUtils.hideKeyboard(searchEdit);
            searchEdit.clearFocus();
        } else if (viewId == ResourceIds.ViewIds.ivSearchClear) {
            searchEdit.setText("");
            resetSearchState();
        } else if (viewId == ResourceIds.ViewIds.tvCancel) {
            onBackPressed();
            // After leaving, a new random hot word is requested only if the screen was opened
            // without a word.
            if (wordEmpty) {
                SearchHotManager.requestRandomHot();
            }
        } else {
            KeyboardUtils.hideKeyboard(searchEdit);
        }
    }

    //-----------------  绑定数据部分 ---------------------------

    List<SearchSuggestionEntity> newCarSuggestions;
    /**
     * Last lists received for each tab, kept so that a tab switch can show them again without a
     * request.
     */
    List<SearchSuggestionEntity> usedCarSuggestions;
    private SearchSuggestionAdapter newCarAdapter;
    private SearchSuggestionAdapter usedCarAdapter;

    private void initRecyclerView() {
        // Automatic load-more is off here. The callbacks enable load-more only while a non-empty
        // list is shown, and the listener then requests more for the current tab.
        tipsRecycler.setAutoLoadMoreEnable(false);
        tipsRecycler.setOnLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadSuggestions(true);
            }
        });

        tipsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        newCarAdapter = new SearchSuggestionAdapter(getContext(), newCarSuggestions);
        usedCarAdapter = new SearchSuggestionAdapter(getContext(), usedCarSuggestions);
        // Both listeners search the tapped item with code 2 and type "2", and tag it with its
        // one-based rank. The used-car listener also marks the item as an entity first.
        newCarAdapter.setListener(new SearchSuggestionAdapter.OnSuggestionClickListener() {
            @Override
            public void onItemSelected(SearchItemEntity entity, int pGroupPosition, int pChildPosition) {
                if (entity != null) {
                    String rank = computeRank(pGroupPosition, pChildPosition, newCarAdapter);
                    jumpToResult(0, 2, entity.text, entity, null, "2", rank);
                }
            }
        });
        usedCarAdapter.setListener(new SearchSuggestionAdapter.OnSuggestionClickListener() {
            @Override
            public void onItemSelected(SearchItemEntity entity, int pGroupPosition, int pChildPosition) {
                if (entity != null) {
                    String rank = computeRank(pGroupPosition, pChildPosition, usedCarAdapter);
                    entity.isEntity = true;
                    jumpToResult(1, 2, entity.text, entity, null, "2", rank);
                }
            }
        });

        // Touching the list hides the keyboard. Returning false leaves the touch to the list, so
        // scrolling still works.
        tipsRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(searchEdit);
                return false;
            }
        });
    }

    /**
     * Turns a group and child position into a one-based flat rank by adding the brand counts of
     * all earlier groups to the child position. For example, groups with 3 and 2 brands, group 2
     * and child 1 give 3 + 2 + 1 + 1 = 7. An empty or null item list gives 1 whatever the
     * positions, and null groups or groups without brands count as zero.
     */
    private String computeRank(int pGroupPosition, int pChildPosition, SearchSuggestionAdapter adapter) {
        int rank = 0;
        List<SearchSuggestionEntity> list = adapter.getItems();
        if (ObjectUtils.getSize(list) > 0) {
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                if (i < pGroupPosition) {
                    SearchSuggestionEntity entity = list.get(i);
                    if (entity != null && ObjectUtils.getSize(entity.getBrand_list()) > 0) {
                        count += entity.getBrand_list().size();
                    }

                }
            }
            rank = count + pChildPosition;
        }
        rank++;
        return String.valueOf(rank);
    }

    /**
     * Every edit updates searchWord and then either loads suggestions or goes back to the history
     * panel. Regaining focus refreshes the current text.
     */
    private void bindSearchWatcher() {
        searchEdit.addTextChangedListener(new TextWatchers.SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {//更新当前共用词
                searchWord = s.toString();
                // At 30 characters or more, a toast is shown and no suggestions are requested. The
                // cursor is moved to the end.
                if (searchWord.length() >= 30) {
                    clearView.setVisibility(View.VISIBLE);
                    searchEdit.setSelection(searchWord.length());
                    ToastUtils.showToast("最多输入30个字");
                } else {
                    if (!TextUtils.isEmpty(searchWord)) {
                        clearView.setVisibility(View.VISIBLE);
                        loadSuggestions(false);
                    } else {
                        // Resetting both last-query words to the empty word stops a later tab
                        // switch from reusing lists that belong to an old word.
                        lastNewCarQuery = lastUsedCarQuery = searchWord;
                        clearView.setVisibility(View.GONE);
                        resetSearchState();
                    }
                }
            }
        });

        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {//获取焦点重新请求数据
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchWord = searchEdit.getText().toString();
                    if (!TextUtils.isEmpty(searchWord) && searchWord.length() > 0) {
                        // Writing the same text back triggers afterTextChanged, which requests
                        // suggestions for it again.
                        searchEdit.setText(searchWord);
                    } else {
                        resetSearchState();
                    }
                }
            }
        });
    }

    /**
     * Shows the current tab's hot-and-history panel in place of suggestions. It empties that tab's
     * adapter, redraws history, and then either draws cached hot words or requests them.
     */
    private void resetSearchState() {
        tipsRecycler.setVisibility(View.GONE);
        hotAndHistoryLayout.setVisibility(View.VISIBLE);
        if (searchType == 0) {
            newCarAdapter.clear();
            loadHistory(0);
            // Hot words are requested only when this screen has not loaded them yet and the shared
            // cache is empty. The hot section stays hidden until onHotSearches answers. Once
            // loaded, an empty cache is drawn as it is and not requested again.
            if (!newCarHotLoaded && (SearchHotManager.hotSearches == null || SearchHotManager.hotSearches.size() == 0)) {
                hotSearchLayout.setVisibility(View.GONE);
                searchPresenter.loadHotSearches(0);
            } else {
                loadHotWords(0);
            }
        } else {
            usedCarAdapter.clear();
            loadHistory(1);
            if (!usedCarHotLoaded && (SearchHotManager.recentHotSearches == null || SearchHotManager.recentHotSearches.size() == 0)) {
                hotSearchLayout.setVisibility(View.GONE);
                searchPresenter.loadHotSearches(1);
            } else {
                loadHotWords(1);
            }
        }
    }

    /**
     * Holds the history entries last drawn. loadHotWords reads its size to decide whether to show
     * the empty view.
     */
    private List<SearchItemEntity> historyItems = new ArrayList<>();

    /**
     * Redraws a tab's history chips from the store under that tab's key, allowing up to 100 lines.
     * Tapping a chip searches that entry again.
     */
    private void loadHistory(final int tabIndex) {//加载搜索记录
        historyFlowLayout.removeAllViews();
        historyFlowLayout.setMaxLines(100);
        historyFlowLayout.setVerticalSpacing(getResources().getDimensionPixelSize(ResourceIds.Dimen.c2));
        historyFlowLayout.setHorizontalSpacing(getResources().getDimensionPixelSize(ResourceIds.Dimen.c2));
        historyItems.clear();
        historyItems.addAll(SearchHistoryUtil.loadHistory(getContext(),
                tabIndex == 0 ? "search_history_1_3" : "search_history2"));
        if (historyItems.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            for (final SearchItemEntity item : historyItems) {
                // Drawing stops at the first null or textless entry, so entries after it are not
                // shown.
                if (item == null || TextUtils.isEmpty(item.text)) {
                    break;
                }
                View tagView = View.inflate(getContext(), R3.LayoutIds.n_item_history_text, null);
                TextView tvMoudle = createTagView(tagView, false);
                tvMoudle.setText(item.text);
                tvMoudle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entity items are sent with code 2. Other items use code 4, which makes
                        // jumpToResult build a fresh plain item from the text.
                        jumpToResult(tabIndex, item.isEntity ? 2 : 4, item.text, item, null, "3", "");
                    }
                });
                historyFlowLayout.addView(tagView);
            }
        } else {
            historyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the current tab's hot words from SearchHotManager's shared lists, allowing at most 10
     * lines. Entries flagged "1" get the hot colour and the fire icon.
     */
    private void loadHotWords(final int tabIndex) {//热门
        hotFlowLayout.removeAllViews();
        hotFlowLayout.setMaxLines(10);
        hotFlowLayout.setVerticalSpacing(getResources().getDimensionPixelSize(ResourceIds.Dimen.c2));
        hotFlowLayout.setHorizontalSpacing(getResources().getDimensionPixelSize(ResourceIds.Dimen.c2));
        List<SearchHotEntity> hotEntityList = tabIndex == 0 ? SearchHotManager.hotSearches : SearchHotManager.recentHotSearches;
        if (hotEntityList != null && hotEntityList.size() > 0) {
            hotSearchLayout.setVisibility(View.VISIBLE);
            // As with history, the first null or textless hot word ends the loop.
            for (final SearchHotEntity hotItem : hotEntityList) {
                if (hotItem == null || TextUtils.isEmpty(hotItem.text)) {
                    break;
                }
                View tagView = View.inflate(getContext(), R3.LayoutIds.n_item_hotword_text, null);
                TextView tvMoudle = createTagView(tagView, "1".equals(hotItem.is_hot));
                ImageView ivHot = (ImageView) tagView.findViewById(ResourceIds.ViewIds.ivFireIcon);

                tvMoudle.setText(hotItem.text);
                ivHot.setVisibility("1".equals(hotItem.is_hot) ? View.VISIBLE : View.GONE);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No search text is passed here. jumpToResult takes the statistics word
                        // from the hot entry instead.
                        jumpToResult(tabIndex, 16, null, null, hotItem, "4", "");
                    }
                });
                hotFlowLayout.addView(tagView);
            }
        } else {
            hotSearchLayout.setVisibility(View.GONE);
        }
        // The no-history empty view appears only when both the history and this tab's hot list are
        // empty. That is why resetSearchState runs loadHistory before this.
        if (historyItems.size() == 0 && (hotEntityList == null || hotEntityList.size() == 0)) {
            showEmptyView(true, 1);
        } else {
            showEmptyView(false, -1);
        }

    }

    /**
     * Hides the hot-and-history panel and asks the presenter for the current tab's suggestions for
     * searchWord. isLoadMore requests a further batch to append.
     */
    private void loadSuggestions(boolean isLoadMore) {
        hotAndHistoryLayout.setVisibility(View.GONE);
        if (searchType == 0) {
            searchPresenter.searchSuggestions(searchWord, isLoadMore);
        } else {
            searchPresenter.searchRelated(searchWord, isLoadMore);
        }
    }

    /**
     * Inflated once on first use and handed to setNoData, then reused for both kinds of empty
     * state.
     */
    private View emptyView;

    /**
     * emptyType 0:搜索为空  1:历史为空
     */
    private void showEmptyView(boolean show, int emptyType) {
        // Type 0 shows the icon with a no-results text. Type 1 keeps the icon's space but hides
        // it, with a no-history text. Hiding ignores the type and calls hideLoading(true).
        if (show) {
            if (emptyView == null) {
                emptyView = View.inflate(getContext(), R3.LayoutIds.item_recylerview_search_empty, null);
                setNoData(emptyView);
            }
            emptyView.findViewById(ResourceIds.ViewIds.llSearchEmpty).setVisibility(View.VISIBLE);
            ImageView iv = (ImageView) emptyView.findViewById(ResourceIds.ViewIds.iv_SearchEmpt);
            TextView tv = (TextView) emptyView.findViewById(ResourceIds.ViewIds.tv_SearchEmpt);
            switch (emptyType) {
                case 0:
                    iv.setVisibility(View.VISIBLE);
                    tv.setText("搜索无结果，试试其他关键词");
                    break;
                case 1:
                    iv.setVisibility(View.INVISIBLE);
                    tv.setText("暂无搜索历史");
                    break;
            }
            showNoData();
        } else {
            hideLoading(true);
        }
    }

    /**
     * 清空历史记录
     */
    private void clearHistory() {
        // Clears the in-memory list and the stored history for the current tab only. The empty
        // view is shown when that tab also has no cached hot words.
        historyItems.clear();
        SearchHistoryUtil.clearHistory(getContext(),
                searchType == 0 ? "search_history_1_3" : "search_history2");
        ToastUtils.showToast("清空成功");
        historyLayout.setVisibility(View.GONE);
        if (searchType == 0 && (SearchHotManager.hotSearches == null || SearchHotManager.hotSearches.size() == 0)) {
            showEmptyView(true, 1);
        } else if (searchType == 1 && (SearchHotManager.recentHotSearches == null || SearchHotManager.recentHotSearches.size() == 0)) {
            showEmptyView(true, 1);
        }
    }

    /**
     * Words for which the last new-car and used-car lists were received. Tab switches compare
     * against them to choose between showing the cache and sending a new request.
     */
    String lastNewCarQuery = "", lastUsedCarQuery = "";

    /**
     * Handles new-car suggestions. A response that arrives after the box was emptied is dropped,
     * and the history panel is shown instead.
     */
    @Override
    public void onSuggestions(List<SearchSuggestionEntity> newSuggestions, boolean isLoadMore) {
        if (!TextUtils.isEmpty(searchWord)) {
            if (isLoadMore) {
                // For load-more, the items already shown are inserted in front of the new batch,
                // so the given list is changed in place to hold the whole list in order.
                newSuggestions.addAll(0, newCarAdapter.getItems());
            }
            newCarSuggestions = newSuggestions;
            //记录更新时对于的关键词
            lastNewCarQuery = searchWord;

            // A non-empty list enables load-more and is shown. The list is empty only when nothing
            // was shown before either, and then the no-results view appears.
            if (ObjectUtils.getSize(newCarSuggestions) > 0) {
                tipsRecycler.setLoadMoreEnable(true);
                showEmptyView(false, -1);
                newCarAdapter.setItems(newCarSuggestions);
                tipsRecycler.setAdapter(newCarAdapter);
                tipsRecycler.setVisibility(View.VISIBLE);
            } else {
                tipsRecycler.setLoadMoreEnable(false);
                showEmptyView(true, 0);
                tipsRecycler.setVisibility(View.GONE);
                newCarAdapter.clear();
            }
            searchEdit.setSelection(searchWord.length());//回复默认光标
        } else {
            tipsRecycler.setLoadMoreEnable(false);
            resetSearchState();
        }
    }

    /**
     * Same flow as onSuggestions for the used-car tab, using its own adapter, cached list and
     * last-query word.
     */
    @Override
    public void onMoreSuggestions(List<SearchSuggestionEntity> newSuggestions, boolean isLoadMore) {
        if (!TextUtils.isEmpty(searchWord)) {
            if (isLoadMore) {
                newSuggestions.addAll(0, usedCarAdapter.getItems());
            }
            usedCarSuggestions = newSuggestions;
            //记录更新时对于的关键词
            lastUsedCarQuery = searchWord;

            if (ObjectUtils.getSize(usedCarSuggestions) > 0) {
                tipsRecycler.setLoadMoreEnable(true);
                showEmptyView(false, -1);
                usedCarAdapter.setItems(usedCarSuggestions);
                tipsRecycler.setAdapter(usedCarAdapter);
                tipsRecycler.setVisibility(View.VISIBLE);
            } else {
                tipsRecycler.setLoadMoreEnable(false);
                showEmptyView(true, 0);
                tipsRecycler.setVisibility(View.GONE);
                usedCarAdapter.clear();
            }
            searchEdit.setSelection(searchWord.length());//回复默认光标
        } else {
            tipsRecycler.setLoadMoreEnable(false);
            resetSearchState();
        }
    }

    /**
     * Set on the first hot-word answer for each tab on this screen, so resetSearchState does not
     * request again even when that answer was empty.
     */
    private boolean newCarHotLoaded = false, usedCarHotLoaded = false;

    @Override
    public void onHotSearches(List<SearchHotEntity> hotEntityList, int searchtype) {
        // The answer is stored in its tab's shared cache whatever the current tab is, but it is
        // drawn only if the user is still on that tab.
        if (searchtype == 0) {
            newCarHotLoaded = true;
            SearchHotManager.hotSearches = hotEntityList;
            if (searchType == 0) {
                loadHotWords(0);
            }
        } else {
            usedCarHotLoaded = true;
            SearchHotManager.recentHotSearches = hotEntityList;
            if (searchType == 1) {
                loadHotWords(1);
            }
        }
    }

    /**
     * 创建搜索标签
     */
    private TextView createTagView(View parentView, boolean showHotColor) {
        // Hot tags get one colour and other tags another. Width is capped at screen width minus
        // 60, for example 1020 on a 1080-pixel screen, and left unchanged when the screen width is
        // 80 or less.
        TextView tvMoudle = (TextView) parentView.findViewById(ResourceIds.ViewIds.tvSearchHistory);
        if (showHotColor) {
            tvMoudle.setTextColor(ContextCompat.getColor(getContext(), R3.Color2.color_ff5e41));
        } else {
            tvMoudle.setTextColor(ContextCompat.getColor(getContext(), R3.Color2.color_1b1b1b));
        }
        if (AppConfig.screenWidth > 80) {
            tvMoudle.setMaxWidth(AppConfig.screenWidth - 60);
        }
        return tvMoudle;
    }


    /**
     * A broadcast that carries a city clears both shared hot-word caches. One without a city
     * changes nothing.
     */
    public BroadcastReceiver cityChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CityInfoEntity entity = intent.getParcelableExtra("city");
            if (entity != null) {
                SearchHotManager.hotSearches = null;
                SearchHotManager.recentHotSearches = null;
            }
        }
    };

    /**
     * 跳转
     *
     * @param realSearchType 真实搜索类型
     */
    private void jumpToResult(int realSearchType, int searchFrom, String searchText, SearchItemEntity item, final SearchHotEntity searchHotEntity,
                              String type, String rank) {

        // Without a network connection, only a toast is shown and the screen stays open, so
        // nothing is saved or returned.
        if (!PageUtils.isNetworkConnected(AppConfig.getContext())) {//网络优先校验
            ToastUtils.showToastResId(R3.StringIds.net_error);
            return;
        }

        // Code 4 wraps the typed text in a new non-entity item so it can be saved, and code 2
        // marks the chosen item as an entity. Any other code keeps the item as it was given.
        if (searchFrom == 4) {//将输入的关键词包装成搜索记录
            item = new SearchItemEntity(false);
            item.text = searchText;
        } else if (searchFrom == 2 && item != null) {
            item.isEntity = true;
        }

        // History is saved under the key of the tab the search ran on, and only for items with
        // text. Hot-word searches pass no item, so they are never saved.
        if (item != null && !TextUtils.isEmpty(item.text)) {
            SearchHistoryUtil.saveHistory(item, getContext(),
                    realSearchType == 0 ? "search_history_1_3" : "search_history2");
        }
        Intent intent = new Intent();
        // The result carries the time, the text, the item's brand and series if there is an item,
        // the hot entry, the one-based type and the jump code.
        intent.putExtra("backtime", System.currentTimeMillis());
        intent.putExtra("searchtext", searchText);
        if (item != null) {
            BrandEntity brandEntity = new BrandEntity(item.brand_id, item.brand_name, item.series_id, item.series_name);
            intent.putExtra("searchcar", brandEntity);
        }
        intent.putExtra("searchhotword", searchHotEntity);
        intent.putExtra("searchtype", realSearchType + 1);

        intent.putExtra("searchjumpfrom", searchFrom);
        SearchStatisBean bean = new SearchStatisBean();
        // The statistics word comes from the hot entry for code 16 and from the item otherwise. It
        // stays unset when neither applies.
        if (searchFrom == 16 && searchHotEntity != null) {
            bean.word = searchHotEntity.text;
        } else if (item != null) {
            bean.word = item.text;
        }
        bean.type = type;
        bean.rank = rank;
        // This is the field for the page the screen was opened from, not the searchFrom parameter
        // that hides it inside this method.
        bean.from = this.searchFrom;

        intent.putExtra("searchstaitsbean", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Unregisters the receiver that afterInjectView registered, before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(AppConfig.getContext()).unregisterReceiver(cityChangeReceiver);
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "xczz_3";
    }
}
