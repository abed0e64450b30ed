/*
 * Lays out one equal-width tab per adapter title and, on a tap, has the adapter open that tab's
 * popup below the bar, closing any popup already open. The bar and adapter refer to each other.
 * The bar keeps the open popup and its tab in currentPopup and currentIndex, plus a title view and
 * a checked flag per tab in two lists indexed by position, while the adapter keeps the picked row
 * per tab. A tab's icon and selected state follow from those flags: expanded while its popup is
 * open, else checked or normal.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar of sort/filter tabs over a list. Each tab comes from the adapter's titles; a tap asks the
 * adapter for that tab's popup (showSortPopup). The default popup is a list of the tab's
 * SortItemCallback options: picking one puts its name on the tab and reports it. A tap on the tab
 * of the open popup closes it. resetTabs puts the original titles back.
 */
public class SortBarLayout extends LinearLayout {

    /**
     * Options of one tab. Implement one method of each group; the others pass on to it.
     */
    public interface SortItemCallback<T> {
        /**
         * Each default passes to the next in its chain, so overriding any one method of a chain is
         * enough. The popup only calls getItems, getItemName and onItemSelected, the heads of the
         * chains, and a chain left unimplemented ends in null items, String.valueOf names or no
         * action.
         */
        default List<T> getItems() {
            return getSortItems();
        }

        default List<T> getSortItems() {
            return null;
        }

        default String getItemName(T item) {
            return getItemValue(item);
        }

        default String getItemValue(T item) {
            return toDisplayText(item);
        }

        default String toDisplayText(T item) {
            return String.valueOf(item);
        }

        /**
         * Reports the picked option's display name, so an onSortSelected implementation receives
         * the same text shown on the tab.
         */
        default void onItemSelected(int position, T item) {
            onSortOptionSelected(position, getItemName(item));
        }

        default void onSortOptionSelected(int index, String text) {
            onSortSelected(index, text);
        }

        default void onSortSelected(int position, String text) {
        }
    }

    /** Tabs of the bar: titles, their look, and what each tab opens. */
    public static class SortBarAdapterBase {
        protected Context context;
        protected String[] titles;
        SortBarLayout bar;
        /**
         * Per tab, the row last picked in its option list, or -1 for none; it outlives the popup
         * so a reopened list shows the earlier pick.
         */
        private final int[] checkedIndex;

        public SortBarAdapterBase(Context context, String[] titles) {
            this.context = context;
            // Null titles give an adapter with no tabs.
            this.titles = titles == null ? new String[0] : titles;
            this.checkedIndex = new int[this.titles.length];
            for (int i = 0; i < checkedIndex.length; i++) {
                checkedIndex[i] = -1;
            }
        }

        public int getCount() {
            return titles.length;
        }

        public String getTitle(int position) {
            return titles[position];
        }

        /** Options of a tab; null = the tab has no option list. */
        protected SortItemCallback getSortCallback(int index) {
            return null;
        }

        /**
         * Subclasses can supply options through either method; SortingBarMenuAdapter routes
         * getSortCallback on to createOptionProvider.
         */
        protected SortItemCallback createSortContent(int position) {
            return getSortCallback(position);
        }

        /** Layout of one tab (0 = a plain text tab); its first TextView carries the title. */
        protected int getItemLayoutId() {
            return 0;
        }

        protected int getTitleColorId() {
            return 0;
        }

        protected int getNormalIconRes() {
            return 0;
        }

        protected int getExpandedIconRes() {
            return 0;
        }

        /**
         * 0 means a checked tab keeps the normal icon.
         */
        protected int getCheckedIconRes() {
            return 0;
        }

        /** Opens the tab's popup below the bar and returns it (null = nothing stays open). */
        public <T> PopupWindow showSortPopup(ViewGroup trigger, TextView titleView, int position) {
            return createSortPopup(trigger, titleView, position);
        }

        /** The default popup: the option list of the tab, shown below the bar. */
        @SuppressWarnings("unchecked")
        public <T> PopupWindow createSortPopup(ViewGroup parent, final TextView target, final int index) {
            final SortItemCallback<Object> callback = createSortContent(index);
            if (callback == null) {
                return null;
            }
            // A callback with no items still gets a popup, holding an empty list.
            final List<Object> items = callback.getItems() == null ? new ArrayList<Object>() : callback.getItems();
            List<String> names = new ArrayList<>();
            for (Object item : items) {
                names.add(callback.getItemName(item));
            }
            ListView list = new ListView(context);
            list.setBackgroundColor(Color.WHITE);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, names));
            // Restores the earlier pick only while it is still a row of the list, which may have
            // changed since.
            if (checkedIndex[index] >= 0 && checkedIndex[index] < names.size()) {
                list.setItemChecked(checkedIndex[index], true);
            }
            // The list wraps its rows and the shade below it takes the rest of the full-screen
            // popup through weight 1, so a tap under the list lands on the shade and closes the
            // popup.
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            View shade = new View(context);
            root.addView(shade, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            // Full-screen and focusable, so the popup takes touches and the back key until it is
            // dismissed.
            final PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popup.setBackgroundDrawable(new ColorDrawable(0x66000000));
            popup.setOutsideTouchable(true);
            shade.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> p, View view, int position, long id) {
                    // Marking the tab checked also refreshes its icon and selection, and the bar's
                    // dismiss listener reads the same checked flag, so the tab ends up with its
                    // checked look.
                    checkedIndex[index] = position;
                    popup.dismiss();
                    Object item = items.get(position);
                    if (target != null) {
                        target.setText(callback.getItemName(item));
                    }
                    if (bar != null) {
                        bar.setTabChecked(index, true);
                    }
                    callback.onItemSelected(position, item);
                }
            });
            // Anchored to the view passed in, which from the bar is the bar itself, so the popup
            // opens below all tabs.
            popup.showAsDropDown(parent);
            return popup;
        }

        /**
         * Forgets every tab's pick so reopened lists show nothing checked; called from resetTabs.
         */
        void resetChecks() {
            for (int i = 0; i < checkedIndex.length; i++) {
                checkedIndex[i] = -1;
            }
        }
    }

    /** Adapter form whose tabs get their options from createOptionProvider and open through showPopup. */
    public static class SortingBarMenuAdapter extends SortBarAdapterBase {

        public SortingBarMenuAdapter(Context context, String[] titles) {
            super(context, titles);
        }

        protected SortItemCallback createOptionProvider(int position) {
            return null;
        }

        @Override
        protected SortItemCallback getSortCallback(int index) {
            return createOptionProvider(index);
        }

        @Override
        public <T> PopupWindow showSortPopup(ViewGroup trigger, TextView titleView, int position) {
            // showPopup calls the parent's showSortPopup rather than this one, which would loop
            // back here.
            return showPopup(trigger, titleView, position);
        }

        public <T> PopupWindow showPopup(ViewGroup anchorView, TextView button, int position) {
            return super.showSortPopup(anchorView, button, position);
        }
    }

    private SortBarAdapterBase adapter;
    private final List<TextView> tabTitles = new ArrayList<>();
    private final List<Boolean> tabChecked = new ArrayList<>();
    private PopupWindow currentPopup;
    private int currentIndex = -1;

    public SortBarLayout(Context context) {
        this(context, null);
    }

    public SortBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setAdapter(SortBarAdapterBase adapter) {
        this.adapter = adapter;
        // Back-link the default popup uses to mark its tab checked after a pick.
        adapter.bar = this;
        // Rebuilds every tab and clears the bar's checked flags; the adapter's own checkedIndex is
        // left as it was.
        removeAllViews();
        tabTitles.clear();
        tabChecked.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab;
            TextView title;
            if (adapter.getItemLayoutId() != 0) {
                tab = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false);
                title = findTextView(tab);
            } else {
                title = new TextView(getContext());
                tab = title;
            }
            // An item layout without any TextView is dropped and replaced by a plain TextView tab.
            if (title == null) {
                title = new TextView(getContext());
                tab = title;
            }
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setText(adapter.getTitle(i));
            if (adapter.getTitleColorId() != 0) {
                title.setTextColor(ContextCompat.getColorStateList(getContext(), adapter.getTitleColorId()));
            } else {
                title.setTextColor(Color.parseColor("#1b1b1b"));
            }
            // The title must be in tabTitles before setIcon, which looks it up by position; the
            // two lists stay the same length and order.
            tabTitles.add(title);
            tabChecked.add(false);
            setIcon(i, adapter.getNormalIconRes());
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Zero width with weight 1 shares the bar's width equally among the tabs.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Depth-first, returning the first TextView in child order, including the view itself.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void onTabClick(final int position) {
        if (adapter == null) {
            return;
        }
        // Tapping the tab of the open popup only closes it. Tapping another tab closes the old
        // popup, whose dismiss listener restores the old tab and clears the shared state, and then
        // opens the new one.
        if (currentPopup != null && currentPopup.isShowing()) {
            boolean same = currentIndex == position;
            currentPopup.dismiss();
            if (same) {
                return;
            }
        }
        // The expanded icon and selected state are set before the adapter is asked, and undone
        // when it returns no popup.
        setIcon(position, adapter.getExpandedIconRes());
        tabTitles.get(position).setSelected(true);
        PopupWindow popup = adapter.showSortPopup(this, tabTitles.get(position), position);
        if (popup == null) {
            restoreIcon(position);
            return;
        }
        currentPopup = popup;
        currentIndex = position;
        // The dismiss listener always restores this tab's icon but clears currentPopup and
        // currentIndex only while they still refer to this tab.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreIcon(position);
                if (currentIndex == position) {
                    currentIndex = -1;
                    currentPopup = null;
                }
            }
        });
    }

    private void restoreIcon(int position) {
        if (position < 0 || position >= tabTitles.size()) {
            return;
        }
        // Selection mirrors the checked flag; a checked tab gets the checked icon when the adapter
        // has one, else the normal icon, and 0 removes the icon.
        boolean checked = tabChecked.get(position);
        tabTitles.get(position).setSelected(checked);
        setIcon(position, checked && adapter.getCheckedIconRes() != 0 ? adapter.getCheckedIconRes() : adapter.getNormalIconRes());
    }

    private void setIcon(int position, int res) {
        TextView title = tabTitles.get(position);
        if (res == 0) {
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            return;
        }
        Drawable icon = ContextCompat.getDrawable(getContext(), res);
        // The icon goes at the right of the text, 4dp from it.
        title.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        title.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }

    void setTabChecked(int position, boolean checked) {
        if (position >= 0 && position < tabChecked.size()) {
            tabChecked.set(position, checked);
            restoreIcon(position);
        }
    }

    /** Shows text on the tab at position and marks it as holding a choice. */
    public void setTabText(int position, String text) {
        if (position < 0 || position >= tabTitles.size()) {
            return;
        }
        tabTitles.get(position).setText(text);
        // A tab counts as checked only when its text differs from the adapter's title. With title
        // "Price", setTabText(0, "Price") unchecks it and any other text checks it; without an
        // adapter any text checks it.
        setTabChecked(position, adapter == null || !sameText(text, adapter.getTitle(position)));
    }

    public void setTabTitle(int position, String title) {
        setTabText(position, title);
    }

    /** Original titles and icons back, choices forgotten. */
    public void resetTabs() {
        if (adapter == null) {
            return;
        }
        // The open popup is closed so no list stays on screen for the tabs being reset.
        if (currentPopup != null && currentPopup.isShowing()) {
            currentPopup.dismiss();
        }
        adapter.resetChecks();
        for (int i = 0; i < tabTitles.size(); i++) {
            tabTitles.get(i).setText(adapter.getTitle(i));
            tabChecked.set(i, false);
            restoreIcon(i);
        }
    }

    private static boolean sameText(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
