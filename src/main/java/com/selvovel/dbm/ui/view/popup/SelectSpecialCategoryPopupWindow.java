/*
 * Shows a full-screen popup that lists categories in one RecyclerView with one entry marked as
 * selected. The constructor only stores the data and builds the window. The first setCategories
 * call creates the adapter and its click handler, and later calls reuse that adapter with new data
 * and a new selection. Tapping an item updates the selection, reports the category and its index
 * to the OnCategorySelectListener, and closes the popup.
 */
package com.selvovel.dbm.ui.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.ownerdetail.SpecialPageTagEntity;
import com.selvovel.dbm.ui.adapter.CategoryAdapter;

import java.util.List;

public class SelectSpecialCategoryPopupWindow extends PopupWindow {
    @BindView(R.id.akk) RecyclerView recyclerview_tag;

    private List<SpecialPageTagEntity.Category> categories;

    /**
     * The constructor always overwrites this starting value with its argument.
     */
    private int selectedIndex = -1;

    private OnCategorySelectListener listener;

    private CategoryAdapter adapter;

    private Context context;

    public SelectSpecialCategoryPopupWindow(Context mContext, List<SpecialPageTagEntity.Category> categories, int selectedIndex) {
        this.context = mContext;
        this.categories = categories;
        this.selectedIndex = selectedIndex;
        // initView does not fill the list; setCategories must run before any items appear.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.om, null, false);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(view);
        ButterKnife.bind(this, view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x33000000));
        setTouchable(true);
        setOutsideTouchable(true);

        // Any touch that reaches the root view without being consumed by the list closes the
        // popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }

    public void setCategories(List<SpecialPageTagEntity.Category> categories, int selectedIndex) {
        this.categories = categories;
        this.selectedIndex = selectedIndex;
        // The click listener is attached only when the adapter is first created, so repeated calls
        // do not stack handlers.
        if(adapter != null) {
            adapter.setSelectedPosition(this.selectedIndex);
            adapter.setData(categories);
        } else {
            adapter = new CategoryAdapter(context, categories);
            recyclerview_tag.setLayoutManager(new LinearLayoutManager(context));
            adapter.setSelectedPosition(this.selectedIndex);
            recyclerview_tag.setAdapter(adapter);

            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The listener must already be set, because it is called here without a null
                    // check.
                    setSelectedIndex(position);
                    listener.onCategorySelected(adapter.getItem(position), SelectSpecialCategoryPopupWindow.this.selectedIndex);
                    dismiss();
                }
            });
        }
    }

    /**
     * Before setCategories has created the adapter, only the field changes, and the next
     * setCategories call replaces it with its own argument.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        if(adapter != null) {
            adapter.setSelectedPosition(selectedIndex);
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnCategorySelectListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    public interface OnCategorySelectListener {
        void onCategorySelected(SpecialPageTagEntity.Category category, int selectedIndex);
        void onDismiss();
    }
}
