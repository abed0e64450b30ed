package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.FranchiserInfo;

/**
 * The dealer sort tabs of the model page (综合 / 价格最低 / 距离最近 / 金融), shown twice: as a list
 * header (this holder's view) and in the page's sticky bar (stickyTabs). Both stay on the same
 * tab; a tap on either calls onTabSelected.
 */
public class TabViewHolder extends BaseViewHolder<FranchiserInfo> {

    private static final String[] TABS = {"综合排序", "价格最低", "距离最近", "金融购车"};

    private final TabLayout stickyTabs;
    private final TabLayout headerTabs;
    private final TextView countView;
    protected final String brandId, seriesId, modelId;
    /** Set while the tabs are selected from code, so that no callback runs. */
    private boolean selecting;

    public TabViewHolder(Context context, TabLayout stickyTabs, @LayoutRes int layoutRes,
                         String brandId, String seriesId, String modelId) {
        super(context, layoutRes);
        this.stickyTabs = stickyTabs;
        this.brandId = brandId;
        this.seriesId = seriesId;
        this.modelId = modelId;
        headerTabs = (TabLayout) itemView.findViewById(R.id.franchiser_tabs);
        countView = (TextView) itemView.findViewById(R.id.franchiser_count);
        setUp(headerTabs);
        setUp(stickyTabs);
    }

    private void setUp(TabLayout tabs) {
        if (tabs == null) {
            return;
        }
        tabs.removeAllTabs();
        for (String title : TABS) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!selecting) {
                    TabViewHolder.this.onTabSelected(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /** A tap on a tab; the page reloads its dealers in that order. */
    public void onTabSelected(TabLayout.Tab tab) {
    }

    /** Puts both tab rows on the tab at position which, without calling onTabSelected. */
    public void selectTab(int which) {
        selecting = true;
        try {
            select(headerTabs, which);
            select(stickyTabs, which);
        } finally {
            selecting = false;
        }
    }

    private static void select(TabLayout tabs, int which) {
        if (tabs != null && which >= 0 && which < tabs.getTabCount()) {
            TabLayout.Tab tab = tabs.getTabAt(which);
            if (tab != null && !tab.isSelected()) {
                tab.select();
            }
        }
    }

    public android.view.View getView() {
        return itemView;
    }

    @Override
    public void bind(FranchiserInfo data, int position) {
        if (countView != null) {
            countView.setText(data == null ? "" : "共" + data.f_num + "家经销商");
        }
    }
}
