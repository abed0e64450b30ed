package com.selvovel.dbm.ui.adapter;

import android.view.View;

import com.selvovel.dbm.ui.view.FlowItemHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data source of a TagFlowLayout: one view per item, built by getView. notifyDataChanged rebuilds
 * the flow; setSelectedList marks the positions shown selected when the flow is (re)built.
 */
public abstract class TagAdapter<T> {
    protected List<T> datas;
    private OnDataChangedListener onDataChangedListener;
    private final List<Integer> preCheckedList = new ArrayList<>();

    public interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public TagAdapter(T[] datas) {
        this.datas = datas == null ? new ArrayList<T>() : new ArrayList<>(Arrays.asList(datas));
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public void setSelectedList(int... positions) {
        preCheckedList.clear();
        if (positions != null) {
            for (int p : positions) {
                preCheckedList.add(p);
            }
        }
        notifyDataChanged();
    }

    public List<Integer> getPreCheckedList() {
        return preCheckedList;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowItemHolder parent, int position, T t);

    /** Called when the tag at position becomes selected. */
    public void onSelected(int position, View view) {
    }

    /** Called when the tag at position loses its selection. */
    public void unSelected(int position, View view) {
    }
}
