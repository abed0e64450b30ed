/*
 * Builds a two-pane advanced filter panel: a scrollable column of index rows beside a scrollable
 * column of filter items (range bars, single-choice groups and multi-choice groups). Each add
 * method appends one item to the data column and one matching index row, so child i of both
 * containers describes the same filter. Scrolling the data pane moves the bold highlight through
 * the index rows, and tapping a row scrolls the data pane to its item. A short guard keeps that
 * scroll from moving the highlight away from the tapped row. Item callbacks update the row's
 * checked mark before being passed on to the FilterChangeListener.
 */
package com.selvovel.activitys.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.activitys.ActivityResourceIds.ColorIds;
import com.selvovel.activitys.ActivityResourceIds.DimenIds;
import com.selvovel.activitys.ActivityResourceIds.LayoutIds;
import com.selvovel.activitys.ActivityResourceIds.ViewIds;
import com.selvovel.ui.widget.BarTextView;
import com.selvovel.ui.widget.MultiChoiceView;
import com.selvovel.ui.widget.NameValueBean;
import com.selvovel.ui.widget.RangeBar;
import com.selvovel.ui.widget.RangeFilterItemView;
import com.selvovel.ui.widget.SingleChoiceView;

import java.math.BigDecimal;
import java.util.List;

public class AdvanceFilterView implements NestedScrollView.OnScrollChangeListener, View.OnClickListener,
        MultiChoiceView.OnChoiceListener, SingleChoiceView.OnItemCheckedListener, RangeBar.OnRangeChangedListener {
    private final NestedScrollView indexScrollView;
    private final NestedScrollView dataScrollView;
    private final LinearLayout indexContainer;
    private final LinearLayout dataContainer;
    /**
     * Shared by every data item; the bottom margin spaces consecutive items apart.
     */
    private final LinearLayout.LayoutParams itemLayoutParams;
    private final View rootView;
    private final FilterChangeListener listener;
    private int indexNormalColor;
    private final int indexSelectedColor, indexCheckedColor;
    /**
     * Index row currently drawn bold with the selection background; null until highlightIndex
     * first finds a row.
     */
    private View selectedIndexView;
    /**
     * Top offset of each data item inside the data column, indexed like the index rows. It is null
     * until the first global layout and is not recomputed afterwards, so items must be added
     * before that layout to be reachable by tapping or by scroll tracking.
     */
    private int[] childTops;
    // 点击索引后的短时间内，滚动不再切换高亮的索引
    private Runnable pendingClickReset;

    public AdvanceFilterView(Context context, FilterChangeListener filterChangeListener) {
        rootView = View.inflate(context, LayoutIds.helper_advancefilter, null);
        listener = filterChangeListener;
        indexScrollView = (NestedScrollView) rootView.findViewById(ViewIds.svIndex);
        dataScrollView = (NestedScrollView) rootView.findViewById(ViewIds.svData);
        indexContainer = (LinearLayout) rootView.findViewById(ViewIds.llIndex);
        dataContainer = (LinearLayout) rootView.findViewById(ViewIds.llData);
        // Both scroll views report here, but onScrollChange only acts on the data pane.
        indexScrollView.setOnScrollChangeListener(this);
        dataScrollView.setOnScrollChangeListener(this);
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.bottomMargin = rootView.getResources().getDimensionPixelOffset(DimenIds.advance_itembottom);
        indexNormalColor = rootView.getResources().getColor(ColorIds.advance_indexcolor);
        indexSelectedColor = rootView.getResources().getColor(ColorIds.advance_indexselectcolor);
        indexCheckedColor = rootView.getResources().getColor(ColorIds.advance_indexcheckcolor);
        // Item positions are known only after layout, so they are read once on the first global
        // layout. The listener then removes itself so later layouts keep these offsets, and
        // highlights the first row, which does nothing when no rows exist.
        dataScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int count = dataContainer.getChildCount();
                childTops = new int[count];
                for (int i = 0; i < count; i++) {
                    View child = dataContainer.getChildAt(i);
                    childTops[i] = child.getTop();
                }
                dataScrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                highlightIndex(0);
            }
        });
    }

    public View getView() {
        return rootView;
    }

    /**
     * Adds a range filter and its index row. The row starts checked when max differs from the
     * item's minimum value or cur lies below the item's maximum value, as the item reports them
     * after setRangeData.
     */
    public void addRangeItem(int id, String text, String unit, String tipformat,
                             String[] barHintUnit, double min, BigDecimal step, double max, double cur) {
        RangeFilterItemView item = new RangeFilterItemView(rootView.getContext());
        item.setId(id);
        BarTextView textView = item.getTitleView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                rootView.getResources().getDimensionPixelSize(DimenIds.advance_titlesize));
        textView.setTextSizeUnit(TypedValue.COMPLEX_UNIT_PX,
                rootView.getResources().getDimensionPixelSize(DimenIds.advance_titlerightsize));
        item.getDataView().setColors(rootView.getResources().getColor(ColorIds.advance_barcheck),
                rootView.getResources().getColor(ColorIds.advance_bardefault));
        item.setMinStep(step).setRangeData(buildItemTitle(text, unit),
                tipformat, barHintUnit, min, max, cur, unit, this);
        item.getDataView().setStep(step.doubleValue());
        textView.setBarStyle(Gravity.TOP, rootView.getResources().getDimensionPixelSize(DimenIds.advance_itemdivider),
                rootView.getResources().getColor(ColorIds.advance_itemdivider), true, false);
        item.setContentPadding(rootView.getResources().getDimensionPixelOffset(DimenIds.advance_itemright), 0,
                rootView.getResources().getDimensionPixelOffset(DimenIds.advance_itemleft), 0);
        // The data item and its index row are appended together; their shared position links them
        // in every later callback.
        dataContainer.addView(item, itemLayoutParams);
        // View.inflate with a parent attaches the row and returns the parent, so the new row is
        // fetched as the parent's last child.
        View.inflate(rootView.getContext(), LayoutIds.item_advance_index, indexContainer);
        View indexView = indexContainer.getChildAt(indexContainer.getChildCount() - 1);
        ((TextView) indexView.findViewById(ViewIds.tvIndex)).setText(text);
        indexView.setOnClickListener(this);
        Log.i("dasfdascas", max + "    " + item.getMinValue() + "      " + cur + "   " + item.getMaxValue());
        setIndexChecked(dataContainer.indexOfChild(item), max != item.getMinValue() || cur < item.getMaxValue());
    }

    public void addSingleChoiceItem(int id, String text, String unit,
                                    List<? extends NameValueBean> listData, NameValueBean curData) {
        // Default option spacing of 48.
        addSingleChoiceItemSpaced(id, text, unit, listData, 48, curData);
    }

    public void addSingleChoiceItemSpaced(int id, String text, String unit,
                                          List<? extends NameValueBean> listData, int spaced,
                                          NameValueBean curData) {
        SingleChoiceView item = new SingleChoiceView(rootView.getContext());
        item.setId(id);
        BarTextView textView = item.getTitleView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                rootView.getResources().getDimensionPixelSize(DimenIds.advance_titlesize));
        textView.setTextSizeUnit(TypedValue.COMPLEX_UNIT_PX,
                rootView.getResources().getDimensionPixelSize(DimenIds.advance_titlerightsize));
        // indexOf matches beans with equals; a curData that is not in the list gives -1.
        item.setData(buildItemTitle(text, unit), listData, listData.indexOf(curData),
                spaced, this);
        textView.setTextVisible(false);
        textView.setBarStyle(Gravity.TOP, rootView.getResources().getDimensionPixelSize(DimenIds.advance_itemdivider),
                rootView.getResources().getColor(ColorIds.advance_itemdivider), true, false);
        item.setContentPadding(rootView.getResources().getDimensionPixelOffset(DimenIds.advance_itemright), 0,
                rootView.getResources().getDimensionPixelOffset(DimenIds.advance_itemleft), 0);
        dataContainer.addView(item, itemLayoutParams);
        View.inflate(rootView.getContext(), LayoutIds.item_advance_index, indexContainer);
        View indexView = indexContainer.getChildAt(indexContainer.getChildCount() - 1);
        ((TextView) indexView.findViewById(ViewIds.tvIndex)).setText(text);
        indexView.setOnClickListener(this);
        // The row is checked unless the current choice is the first option; an absent curData (-1)
        // also counts as checked.
        setIndexChecked(dataContainer.indexOfChild(item), listData.indexOf(curData) != 0);
    }

    public void addMultiChoiceItem(int id, String text, String unit,
                                   List<? extends NameValueBean> listData, List<? extends NameValueBean> curData) {
        MultiChoiceView item = new MultiChoiceView(rootView.getContext());
        item.setId(id);
        BarTextView textView = item.getTitleView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                rootView.getResources().getDimensionPixelSize(DimenIds.advance_titlesize));
        textView.setTextSizeUnit(TypedValue.COMPLEX_UNIT_PX,
                rootView.getResources().getDimensionPixelSize(DimenIds.advance_titlerightsize));
        item.setData(buildItemTitle(text, unit), listData, curData, this);
        textView.setTextVisible(false);
        textView.setBarStyle(Gravity.TOP, rootView.getResources().getDimensionPixelSize(DimenIds.advance_itemdivider),
                rootView.getResources().getColor(ColorIds.advance_itemdivider), true, false);
        item.setContentPadding(rootView.getResources().getDimensionPixelOffset(DimenIds.advance_itemright), 0,
                rootView.getResources().getDimensionPixelOffset(DimenIds.advance_itemleft), 0);
        dataContainer.addView(item, itemLayoutParams);
        View.inflate(rootView.getContext(), LayoutIds.item_advance_index, indexContainer);
        View indexView = indexContainer.getChildAt(indexContainer.getChildCount() - 1);
        ((TextView) indexView.findViewById(ViewIds.tvIndex)).setText(text);
        indexView.setOnClickListener(this);
        // Checked only when options exist, a current selection exists, and that selection does not
        // contain the first option. A null or empty list, or a null curData, leaves the row
        // unchecked.
        setIndexChecked(dataContainer.indexOfChild(item),
                listData != null && listData.size() > 0
                        && curData != null && curData.contains(listData.get(0)) == false);
    }

    /**
     * Maps the data pane's scroll position to a row: the first item whose top is at or below
     * scrollY t gets highlighted. For example, with tops {0, 300, 700}, t=250 highlights row 1. A
     * t past every top changes nothing.
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int l, int t, int oldl, int oldt) {
        if (nestedScrollView.getId() == ViewIds.svData && childTops != null) {
            for (int i = 0; i < childTops.length; i++) {
                if (t <= childTops[i]) {
                    // While a tap-triggered scroll runs, each scroll event pushes the pending
                    // reset 50 ms further out instead of moving the highlight. The tapped row
                    // therefore stays highlighted until scrolling has been quiet for 50 ms. There
                    // is no return on this path, so the repost repeats for each later top with the
                    // same outcome.
                    if (pendingClickReset == null) {
                        highlightIndex(i);
                        return;
                    }
                    dataScrollView.removeCallbacks(pendingClickReset);
                    dataScrollView.postDelayed(pendingClickReset, 50);
                }
            }
        }
    }

    /**
     * Joins title and unit as "text （unit）" and gives the unit part its own color and size. For
     * example, text "Price" with unit "kg" gives "Price （kg）", with both spans covering characters
     * 5 to 10. A null or empty unit adds nothing, which leaves the spans empty at the end of the
     * text.
     */
    private CharSequence buildItemTitle(String text, String unit) {
        if (text == null)
            text = "";
        if (unit == null)
            unit = "";
        else if (unit.equals("") == false)
            unit = " （" + unit + "）";
        final SpannableString spannableString = new SpannableString(text + unit);
        spannableString.setSpan(new ForegroundColorSpan(rootView.getResources().getColor(ColorIds.advance_titleunit)),
                text.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(rootView.getResources().
                        getDimensionPixelSize(DimenIds.advance_titleunitsize), false),
                text.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onRangeChanged(View v, double min, double max, boolean finish) {
        // The row is checked when the lower end is not 0 or the upper end is not the item's
        // maximum value. The cast relies on range callbacks coming from items built by
        // addRangeItem.
        setIndexChecked(dataContainer.indexOfChild(v),
                min != 0 || max != ((RangeFilterItemView) v).getMaxValue());
        listener.onRangeChanged(v, min, max, finish);
    }

    @Override
    public void onOptionChanged(View v, int index, NameValueBean data) {
        // Picking any option other than the first marks the row checked.
        setIndexChecked(dataContainer.indexOfChild(v), index != 0);
        listener.onOptionChanged(v, index, data);
    }

    @Override
    public void onListChanged(View v, boolean checked, NameValueBean data, List<NameValueBean> curDatas) {
        List worikList = ((MultiChoiceView) v).getListData();
        // The row is checked when the selection is non-empty and its first entry is not the very
        // same object as the first option; the comparison is by reference, not by equals.
        setIndexChecked(dataContainer.indexOfChild(v),
                curDatas.size() > 0 && worikList.size() > 0 &&
                        curDatas.get(0) != worikList.get(0));
        listener.onListChanged(v, checked, data, curDatas);
    }

    @Override
    public void onImageChanged(ImageView v, NameValueBean newData) {
        // Passed on unchanged; no index state depends on it.
        listener.onImageChanged(v, newData);
    }

    @Override
    public void onClick(View view) {
        // Index rows are direct children of the index column, so a row's position there is also
        // its data item's position.
        int index = ((ViewGroup) view.getParent()).indexOfChild(view);
        highlightIndex(index);
        // The guard is assigned before smoothScrollTo, so the scroll events that call triggers
        // already see it and leave the highlight on the tapped row. It clears itself 50 ms after
        // the last scroll event.
        dataScrollView.postDelayed(pendingClickReset = new Runnable() {
            @Override
            public void run() {
                pendingClickReset = null;
            }
        }, 50);
        // Skips the scroll for taps before the first layout, or on rows added after it.
        if (childTops != null && index < childTops.length) {
            dataScrollView.smoothScrollTo(0, childTops[index]);
        }
    }

    /**
     * Shows or hides the row's mark and recolors its label, with the checked color taking priority
     * over the selected color. Out-of-range indexes, such as -1 from indexOfChild for a view not
     * in the data column, are ignored.
     */
    private void setIndexChecked(int index, boolean checked) {
        if (index < 0 || index >= indexContainer.getChildCount()) return;
        View item = indexContainer.getChildAt(index);
        TextView tv = (TextView) item.findViewById(ViewIds.tvIndex);
        item.findViewById(ViewIds.ivIndex).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        tv.setTextColor(checked ? indexCheckedColor : item == selectedIndexView ? indexSelectedColor : indexNormalColor);
    }

    /**
     * Moves the highlight. The old row returns to normal style, with its color chosen by whether
     * its mark is visible. The new row gets bold text, the selection background and the selected
     * color, which replaces the checked color while the row stays selected.
     */
    private void highlightIndex(int index) {
        if (selectedIndexView != null) {
            TextView tv = (TextView) (selectedIndexView.findViewById(ViewIds.tvIndex));
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            selectedIndexView.setBackgroundColor(Color.TRANSPARENT);
            if (selectedIndexView.findViewById(ViewIds.ivIndex).getVisibility() == View.VISIBLE)
                tv.setTextColor(indexCheckedColor);
            else
                tv.setTextColor(indexNormalColor);
        }
        if (index < indexContainer.getChildCount()) {
            View newlySelectedView = indexContainer.getChildAt(index);
            TextView tv = (TextView) newlySelectedView.findViewById(ViewIds.tvIndex);
            tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            newlySelectedView.setBackgroundColor(rootView.getResources()
                    .getColor(ColorIds.advance_indexselectbkg));
            tv.setTextColor(indexSelectedColor);
            selectedIndexView = newlySelectedView;
            int top = newlySelectedView.getTop();
            // 让选中的索引项保持在可见区域内
            if (top - indexScrollView.getScrollY() + newlySelectedView.getHeight() > indexScrollView.getHeight()) {
                indexScrollView.smoothScrollTo(0, top - indexScrollView.getHeight() + newlySelectedView.getHeight());
            } else if (top - indexScrollView.getScrollY() < 0) {
                indexScrollView.smoothScrollTo(0, top);
            }
        }
    }

    /**
     * Clears every item's selection according to its type, then removes the mark from every row;
     * the highlight stays on its current row.
     */
    public void reset() {
        for (int i = 0; i < dataContainer.getChildCount(); i++) {
            final View v = dataContainer.getChildAt(i);
            if (v instanceof RangeFilterItemView)
                ((RangeFilterItemView) v).clearSelection();
            else if (v instanceof SingleChoiceView)
                ((SingleChoiceView) v).clearSelection();
            else if (v instanceof MultiChoiceView)
                ((MultiChoiceView) v).clearSelection();
        }
        for (int i = 0; i < indexContainer.getChildCount(); i++) {
            setIndexChecked(i, false);
        }
    }
}
