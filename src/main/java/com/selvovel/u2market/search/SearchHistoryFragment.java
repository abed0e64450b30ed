/*
 * Shows the stored search history for one of three categories as a wrapping layout of tappable
 * words, with an empty-state text, a clear-all button and a hot-tips child fragment. onCreateView
 * binds the views and the history DAO, then refreshHistoryView reads the list for the current
 * historyType and passes it to showHistoryItems, which rebuilds the item views. onPositionChanged
 * switches the category and refreshes only once the views exist, and onResume refreshes again. A
 * tapped item writes the shared SearchTrackKeys fields and forwards its word and ids to the search
 * listener, while the clear dialog deletes the current category's records and notifies the clear
 * listener.
 */
package com.selvovel.u2market.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.modules.bean.SearchBean;
import com.selvovel.modules.bean.SearchHistoryBean;
import com.selvovel.modules.bean.SearchQuestionHistoryBean;
import com.selvovel.modules.bean.SearchShopHistoryBean;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.modules.u2market.ISearchHistoryDao;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.base.SlideActivity;
import com.selvovel.u2market.callback.ClearListener;
import com.selvovel.u2market.callback.ConditionListener;
import com.selvovel.u2market.callback.IndexListener;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.view.AutoLineFeedLayout;
import com.selvovel.u2market.view.ConfirmDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 搜索历史
 */
public class SearchHistoryFragment extends SlideActivity implements IndexListener {

    /**
     * Replaced each time showClearConfirm runs; the dialog's button listener reads this field to
     * dismiss the dialog it belongs to.
     */
    private ConfirmDialog confirmDialog;
    private AutoLineFeedLayout historyFlowLayout;
    /**
     * Receives the word, query, dealer id and question id of a tapped history item; when it is
     * null, a tap only updates the tracking fields.
     */
    private ConditionListener searchListener;

    public void setSearchListener(ConditionListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Notified after a confirmed clear and before the dialog is dismissed; this class does not
     * refresh the view at that point, so a refresh comes from this listener or from the next
     * onResume.
     */
    private ClearListener clearHistoryListener;

    public void setClearHistoryListener(ClearListener clearHistoryListener) {
        this.clearHistoryListener = clearHistoryListener;
    }

    /**
     * Stays null when the app module is absent, in which case each of the three reads in
     * refreshHistoryView yields null and the empty text is shown.
     */
    private ISearchHistoryDao historyDao;

    private TextView emptyHistoryText;
    private RelativeLayout historyContent;
    private ViewGroup deleteHistoryLayout;
    private ImageView deleteButton;
    private HotTipsFragment footerFragment;
    /**
     * Set only in onCreateView, so onPositionChanged uses it as the sign that the views are bound.
     */
    private LayoutInflater layoutInflater;

    /**
     * 搜索历史的类别
     * 0:普通搜索
     * 1:店铺搜索
     * 2:问答搜索
     */
    private int historyType = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.fragment_history, container, false);
        // The module lookup can return null; historyDao then stays unset and the history reads
        // fall back to the empty state.
        if (U2MarketModuleImpl.getU2AppModule() != null) {
            historyDao = U2MarketModuleImpl.getU2AppModule().getSearchHistoryDao();
        }

        layoutInflater = inflater;
        emptyHistoryText = (TextView) view.findViewById(AppResources.IdRes.tvNoHistory);
        historyContent = (RelativeLayout) view.findViewById(AppResources.IdRes.rlContent);
        deleteHistoryLayout = (ViewGroup) view.findViewById(AppResources.IdRes.deleteHistory);
        deleteButton = (ImageView) view.findViewById(AppResources.IdRes.ivDelete);

        historyFlowLayout = (AutoLineFeedLayout) view.findViewById(AppResources.IdRes.flowLayoutHistory);


        // The hot-tips fragment is a child declared in the layout, and both of its listeners are
        // the hosting activity, so the host must be a SearchActivity or these casts throw
        // ClassCastException.
        footerFragment = (HotTipsFragment) getChildFragmentManager().findFragmentById(AppResources.IdRes.footer_fragment_hot);
        footerFragment.setTipSelectListener((SearchTipsFragment.OnTipSelectedListener) (SearchActivity) getActivity());
        footerFragment.setHistoryListener((HotTipsFragment.OnKeywordSelectedListener) (SearchActivity) getActivity());
        footerFragment.setMode(0);


        // Runs as soon as the views are bound; onResume calls it again afterwards, so the list is
        // read twice on first display.
        refreshHistoryView();
        return view;
    }

    public SlideActivity getFragment() {
        return this;
    }


    /**
     * Reinstalls the clear-button listener, then picks the DAO list by historyType: 0 goes through
     * loadSearchHistory, 1 reads shop history and 2 reads question history. A null or empty list
     * hides the flow layout and shows the empty text; otherwise showHistoryItems rebuilds the
     * items. Any other type leaves the views unchanged.
     */
    public void refreshHistoryView() {

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearConfirm();
            }
        });


        switch (historyType) {
            case 0:
                List<SearchHistoryBean> searchHistory = loadSearchHistory();

                if (searchHistory == null || searchHistory.size() == 0) {
                    historyFlowLayout.setVisibility(View.GONE);
                    emptyHistoryText.setVisibility(View.VISIBLE);
                } else {
                    historyFlowLayout.setVisibility(View.VISIBLE);
                    emptyHistoryText.setVisibility(View.GONE);
                    showHistoryItems(searchHistory);
                }

                historyContent.setVisibility(View.VISIBLE);
                break;

            case 1:
                List<SearchShopHistoryBean> searchShopHistory = historyDao != null ? historyDao.getAllShopHistory() : null;

                if (searchShopHistory == null || searchShopHistory.size() == 0) {
                    historyFlowLayout.setVisibility(View.GONE);
                    emptyHistoryText.setVisibility(View.VISIBLE);
                } else {
                    historyFlowLayout.setVisibility(View.VISIBLE);
                    emptyHistoryText.setVisibility(View.GONE);
                    showHistoryItems(searchShopHistory);
                }
                // Shop history hides the content layout; type 0 shows it, and type 2 leaves it as
                // the previous type set it.
                historyContent.setVisibility(View.GONE);

                break;
            case 2:
                List<SearchQuestionHistoryBean> searchQuestionHistory = null;
                if (historyDao != null) {
                    searchQuestionHistory = historyDao.getAllQuestionHistory();

                }

                if (searchQuestionHistory == null || searchQuestionHistory.size() == 0) {
                    historyFlowLayout.setVisibility(View.GONE);
                    emptyHistoryText.setVisibility(View.VISIBLE);
                } else {
                    historyFlowLayout.setVisibility(View.VISIBLE);
                    emptyHistoryText.setVisibility(View.GONE);
                    showHistoryItems(searchQuestionHistory);
                }

                break;
        }
    }

    /**
     * Stores the category and rebuilds only when layoutInflater is set, meaning onCreateView has
     * run; before that, the stored type is picked up by the first refresh.
     */
    @Override
    public void onPositionChanged(int type) {
        historyType = type;
        if (layoutInflater != null) {
            refreshHistoryView();
        }
    }

    @Override
    public void onClick(View view) {


    }

    /**
     * 加载所有搜索历史
     *
     * @return 搜索历史记录的List对象
     */
    private List<SearchHistoryBean> loadSearchHistory() {
        // Returns null when no DAO is available, and refreshHistoryView treats that the same as an
        // empty list.
        return historyDao != null ? historyDao.getAllHistory() : null;
    }

    /**
     * Builds one text view per record in list order after removing the old children, with the
     * layout capped at 4 lines and c2 spacing in both directions. historyType decides which bean
     * class each element is cast to, so the list must match the current type. An empty or null
     * list only hides the delete row.
     */
    private void showHistoryItems(final List<? extends SearchBean> datas) {
        if (datas == null || datas.size() == 0) {
            deleteHistoryLayout
                    .setVisibility(View.GONE);
            return;
        }
        deleteHistoryLayout
                .setVisibility(View.VISIBLE);
        historyFlowLayout.removeAllViews();


        historyFlowLayout.setLines(4);
        historyFlowLayout
                .setChildHeightSpace(getResources().getDimensionPixelSize(AppResources.ResDimen.c2));
        historyFlowLayout
                .setChildViewWidthSpace(getResources().getDimensionPixelSize(AppResources.ResDimen.c2));

        for (int i = 0; i < datas.size(); i++) {
            View view = View.inflate(getActivity(),
                    AppResources.LayoutRes
                            .item_search_history_text, null);
            final TextView searchHistoryName = (TextView) view
                    .findViewById(AppResources.IdRes.tvSearchHistory);
            // Caps label width at the stored screen width minus 60 pixels, applied only when that
            // width exceeds 80; for example, a 1080-pixel screen allows labels up to 1020 pixels.
            if (AppGlobals.screenWidth > 80) {
                searchHistoryName.setMaxWidth(AppGlobals.screenWidth - 60);
            }
            final String text;
            final String queryText;
            final String dealerIdText;
            final String questionIdText;
            final Integer id;

            // Only one id field is filled per category: the query for normal history, the dealer
            // id for shops and the question id for questions; the other two are passed on as null.
            switch (historyType) {
                case 0:
                    SearchHistoryBean data = (SearchHistoryBean) datas
                            .get(i);
                    text = (data).word;
                    queryText = data.getQuery();
                    dealerIdText = null;
                    questionIdText = null;
                    id = data.id;
                    break;
                case 1:
                    SearchShopHistoryBean dataShop = (SearchShopHistoryBean) datas
                            .get(i);
                    text = (dataShop).word;
                    dealerIdText = dataShop.getDealerid();
                    queryText = null;
                    questionIdText = null;
                    id = dataShop.id;
                    break;
                case 2:
                    SearchQuestionHistoryBean dataQuestion = (SearchQuestionHistoryBean) datas
                            .get(i);
                    // Question records display their title instead of a stored word.
                    text = (dataQuestion).getTitle();
                    questionIdText = dataQuestion.getQuestion_id();
                    queryText = null;
                    dealerIdText = null;
                    id = dataQuestion.id;
                    break;
                default:
                    text = null;
                    queryText = null;
                    dealerIdText = null;
                    questionIdText = null;
                    id = null;
                    break;
            }

            // One-based position for tracking; the third item gives rank "3".
            final String rank = (i + 1) + "";


            // Records whose id is -1 are still added to the layout, but without setText or a click
            // listener.
            if (id != -1) {

                searchHistoryName.setText(text);
                searchHistoryName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host flag is set inside a guarded block, so a host of another type
                        // skips it without stopping the tracking and callback below.
                        try {
                            SearchActivity activity = (SearchActivity) getActivity();
                            if (activity != null) {
                                activity.historyItemClicked = true;
                            }
                        } catch (Exception e) {
                        }

                        SearchTrackKeys.trackAction = SearchTrackKeys.chooseHistoryItemAction;
                        // Tapping the second item "abc" stores "word=abc/rank=2" in the shared
                        // static field, matching the format documented on SearchTrackKeys.
                        SearchTrackKeys.trackParams = "word=" + text + "/rank=" + rank;
                        if (searchListener != null) {
                            searchListener.onConditionChanged(text, queryText, dealerIdText, questionIdText);
                        }
                    }
                });
            }

            historyFlowLayout.addView(view);
        }
    }

    /**
     * One listener serves both dialog buttons and tells them apart by view id. Cancel only
     * dismisses. OK deletes the records of whichever category is current at the moment of the
     * click, notifies clearHistoryListener, and then dismisses.
     */
    private void showClearConfirm() {

        View.OnClickListener clearHistoryBtnListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                int id = view.getId();
                if (id == AppResources.IdRes.bt_confirm_cancel) {
                    confirmDialog.dismiss();

                } else if (id == AppResources.IdRes.bt_confirm_ok) {
                    switch (historyType) {
                        case 0:
                            historyDao.removeAllHistory();
                            break;
                        case 1:
                            historyDao.removeAllShopHistory();
                            break;
                        case 2:
                            historyDao.removeAllQuestionHistory();
                            break;
                    }

                    if (null != clearHistoryListener) {
                        clearHistoryListener.onClear();
                    }
                    confirmDialog.dismiss();
                }
            }
        };

        // A new dialog is built and stored on every tap of the delete button, replacing the one
        // the listener dismisses.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
        builder.setMessage("是否清除搜索历史?");
        builder.setNegativeButton("取消", clearHistoryBtnListener);
        builder.setPositiveButton("删除", clearHistoryBtnListener);
        confirmDialog = builder.create();
        confirmDialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The page view is tracked here and paired with trackEventOnly in onPause under the same
        // name.
        TrackHelper.trackPageView("SearchHistoryFragment", getActivity());
        // Rereads history so that records added while the fragment was hidden show up.
        refreshHistoryView();
    }

    @Override
    public void onPause() {
        super.onPause();
        TrackHelper.trackEventOnly("SearchHistoryFragment", getActivity());
    }

    // 通过反射清空 Fragment 的内部字段 mChildFragmentManager
    @Override
    public void onDetach() {
        super.onDetach();
        // A missing or inaccessible field "mChildFragmentManager" is rethrown unchecked, so a
        // change in Fragment's internals crashes here instead of being silently skipped.
        try {
            // The field is looked up on the support Fragment class because getDeclaredField only
            // finds fields declared on that exact class, not inherited ones.
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (NoSuchFieldException ex) {
            throw new RuntimeException(ex);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }
}
