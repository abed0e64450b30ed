/*
 * Shows saved search-history words as tappable chips in a wrapping layout, and hosts a hot-tips
 * child fragment in the content container. initView attaches the child fragment, wires it to the
 * hosting SearchUsedCarActivity and then draws the history; onResume draws it again so the chips
 * follow the stored data. Tapping a chip flags the activity and hands the word and its stored
 * query to the SearchHistoryListener. The delete icon opens a confirmation dialog that can wipe
 * all history through SearchHistoryDao. The load, draw and delete steps each switch on mode and
 * handle only case 0.
 */
package com.selvovel.dbm.usedcar.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.ui.view.AutoLineFeedLayout;
import com.selvovel.dbm.usedcar.activity.SearchUsedCarActivity;
import com.selvovel.dbm.usedcar.listener.SearchHistoryListener;
import com.selvovel.dbm.usedcar.bean.response.SearchBean;
import com.selvovel.dbm.usedcar.bean.response.SearchHistoryBean;
import com.selvovel.dbm.usedcar.utils.SearchHistoryDao;
import com.selvovel.dbm.utils.DialogBuilder;

import java.lang.reflect.Field;
import java.util.List;

@NBSInstrumented
public class SearchHistoryFragment extends BaseFragment{
    @BindView(R.id.ut)
    ViewGroup rlContent;
    @BindView(R.id.ur)
    ViewGroup vgHistory;
    @BindView(R.id.af8)
    ImageView ivDelete;
    @BindView(R.id.us)
    AutoLineFeedLayout flowLayoutHistory;

    /**
     * Chooses the data source in each switch below; only 0 is handled, and nothing in this class
     * assigns another value.
     */
    private int mode = 0;
    private SearchHistoryListener listener;
    private HotTipsFragment hotTipsFragment;
    public void setListener(SearchHistoryListener listener){
        this.listener=listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ef;
    }

    @Override
    public void initView(View view) {
        FragmentManager fm=getChildFragmentManager();
        // The child fragment is created and committed only on the first call; if initView runs
        // again for a new view, the same instance is kept and only its listeners and mode are set
        // again.
        if(hotTipsFragment==null) {
            hotTipsFragment = new HotTipsFragment();
            fm.beginTransaction().replace(R.id.ut, hotTipsFragment).commit();
        }
        // Both casts assume the host is SearchUsedCarActivity and that it implements both listener
        // interfaces; any other host throws ClassCastException here.
        hotTipsFragment.setSearchTipsListener((SearchTipsFragment.OnTipSelectedListener) (SearchUsedCarActivity) activity);
        hotTipsFragment.setListener((HotTipsFragment.HotTipsListener) (SearchUsedCarActivity) getActivity());
        hotTipsFragment.setMode(0);
        updateHistoryView();
    }

    /**
     * Rebuilds the history section from storage: a null or empty result hides the section,
     * otherwise it is shown and filled by showHistory, and the outer content container is made
     * visible in either case.
     */
    public void updateHistoryView(){
        // Registering on each call replaces the previous listener, so repeated redraws do not
        // stack dialogs on one tap.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                showClearConfirmDialog();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        List<SearchHistoryBean> list;
        switch (mode){
            case 0:
                list = loadHistory();
                if (list == null || list.size() == 0) {
                    vgHistory.setVisibility(View.GONE);
                } else {
                    vgHistory.setVisibility(View.VISIBLE);
                    showHistory(list);
                }
                rlContent.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * The DAO result may be null, and callers treat null like an empty list.
     */
    private List<SearchHistoryBean> loadHistory() {
        return SearchHistoryDao.getAllHistory();
    }
    /**
     * 显示历史搜索
     */
    private void showHistory(List<? extends SearchBean> list) {
        // Repeats the empty check so the method also holds when called on its own; an empty list
        // hides the section and adds no chips.
        if(null==list || list.size()==0){
            vgHistory.setVisibility(View.GONE);
            return;
        }else{
            vgHistory.setVisibility(View.VISIBLE);
        }

        // Clearing first keeps chips from doubling, since this runs again on every onResume.
        flowLayoutHistory.removeAllViews();
        flowLayoutHistory.setLines(4);
        // The same pixel gap is used between rows and between chips in a row.
        int space = getResources().getDimensionPixelSize(R.dimen.fs);
        flowLayoutHistory.setChildHeightSpace(space);
        flowLayoutHistory.setChildViewWidthSpace(space);
        for (int i = 0; i < list.size(); i++) {
            View item = View.inflate(getActivity(), R.layout.lj, null);
            TextView tvWord = (TextView) item.findViewById(R.id.af9);
            // Caps a chip at 60 px less than the screen width, e.g. 1080 gives 1020, so one long
            // word still fits; at widths of 80 or less no cap is set.
            if (Dimens.screenWidth > 80){
                tvWord.setMaxWidth(Dimens.screenWidth - 60);
            }
            String word = null;
            String cjson = null;
            int id = -1;
            switch (mode){
                case 0:
                    SearchHistoryBean bean = (SearchHistoryBean) list.get(i);
                    word = bean.word;
                    cjson = bean.getQuery();
                    id = bean.id;
                    break;
            }
            // An entry keeps id -1 unless the mode branch filled it; such a chip is still added,
            // but it stays blank and does not respond to taps.
            if (id != -1) {
                tvWord.setText(word);
                final String wordText = word;
                final String queryText = cjson;
                tvWord.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // Marks on the activity that the search came from history; any failure
                        // here, such as a different host type, is ignored so the listener call
                        // below still runs.
                        try {
                            SearchUsedCarActivity au = ((SearchUsedCarActivity) getActivity());
                            if (au != null) {
                                au.chooseHistoryItem = true;
                            }
                        }catch (Exception e){

                        }
                        if (listener != null) {
                            // Passes the chip's word and saved query; the last two arguments are
                            // always null from this screen.
                            listener.onKeywordSelected(wordText, queryText, null, null);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
            flowLayoutHistory.addView(item);
        }
    }
    /**
     * 显示清除对话框
     */
    private void showClearConfirmDialog() {
        // The negative button only closes the dialog; the positive one deletes all stored history
        // in mode 0 and hides the section, leaving the old chips in the layout until the next
        // redraw, where the empty result keeps the section hidden.
        final DialogBuilder dialog = new DialogBuilder(activity);
        dialog.setItems(new String[]{"是否清除搜索历史?"}, new AdapterView.OnItemClickListener[0]).
                setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        dialog.show().dismiss();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                }).setPositiveButton("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                switch (mode){
                    case 0:
                        SearchHistoryDao.removeAllHistory();
                        break;
                }
                vgHistory.setVisibility(View.GONE);
                dialog.show().dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        }).show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawing here makes the chips match whatever history is stored when the fragment comes
        // back to the front.
        updateHistoryView();
    }

    /**
     * 通过反射将mChildFragmentManager设置为null
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the support Fragment's private child-manager field to null on detach; if the
            // field cannot be found or written, the checked exception is rethrown unchecked and
            // detach crashes.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }


}
