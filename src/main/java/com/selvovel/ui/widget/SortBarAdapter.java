/*
 * Binds NameValueBean items to sort-bar cells inside a XinLinearLayout and shows one drop-down
 * PopupWindow beneath that layout. Cells are rebound through the ViewHolder stored as each child
 * view's tag. Because of this, updateItem and refreshAll work directly on the anchor's children.
 * showPopup builds the window on first use and afterwards only swaps the content view and the
 * selected cell. Dismissing clears the selection and drops the window, so the next call builds it
 * again.
 */
package com.selvovel.ui.widget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.res.R;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.ArrayList;

public class SortBarAdapter extends BaseRecyclerAdapter<NameValueBean> {

    private final XinLinearLayout anchor;
    /**
     * Applied to each bound label when non-null; otherwise the layout's own colours remain.
     */
    private ColorStateList textColors;
    private PopupWindow popupWindow;
    private View selectedView;

    public SortBarAdapter(XinLinearLayout anchor, ArrayList<NameValueBean> items) {
        super(anchor.getContext(), items);
        this.anchor = anchor;
    }

    @Override
    protected int getLayoutId(int itemType) {
        return R.layout.item_sortbar;
    }

    @Override
    public void convert(ViewHolder holder, NameValueBean item, int position) {
        bindView(holder, item, position);
    }

    public void bindView(ViewHolder holder, NameValueBean item, int position) {
        TextView textView = (TextView) holder.findView(R.id.tvSortName);
        if (textColors != null) {
            textView.setTextColor(textColors);
        }
        textView.setText(item.name);
        // item.icon becomes the right-hand compound drawable, sized to its intrinsic bounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.icon, 0);
    }

    public void updateItem(int position, NameValueBean nameValue) {
        // Rebinds the child at position without storing the bean in items, so a later refreshAll
        // shows the list's value again.
        bindView((ViewHolder) anchor.getChildAt(position).getTag(), nameValue, position);
    }

    public void updateItemName(int positon, String name) {
        // Clones the item so the stored bean keeps its name and only the visible label changes.
        NameValueBean nameValue = items.get(positon).clone();
        nameValue.name = name;
        updateItem(positon, nameValue);
    }

    public void refreshAll() {
        int cnt = anchor.getChildCount();
        for (int i = 0; i < cnt; i++) {
            // Pairs child i with items.get(i), so items must hold at least as many entries as the
            // anchor has children.
            bindView((ViewHolder) anchor.getChildAt(i).getTag(), items.get(i), i);
        }
    }

    public PopupWindow showPopup(View itemView, View popuView, View root) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            View bkg = LayoutInflater.from(context).inflate(R.layout.popu_sortbar_bkg, null);
            bkg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            popupWindow.setContentView(bkg);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            popupWindow.setBackgroundDrawable(dw);


            int[] containerLocationOnScreen = new int[2];
            anchor.getLocationOnScreen(containerLocationOnScreen);

            int[] rootLocationOnScreen = new int[2];
            // Without a root the popup is as tall as its content.
            int h = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (root != null) {
                root.getLocationOnScreen(rootLocationOnScreen);
                // Height spans from the anchor's bottom to the root's bottom: root at screen y 0
                // and 1000 tall, anchor at y 200 and 100 tall, gives 1000 - 100 - 200 + 0 = 700.
                h = root.getHeight() - anchor.getHeight() - containerLocationOnScreen[1] + rootLocationOnScreen[1];
            }
            itemView.setSelected(true);
            popupWindow.setHeight(h);
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.showAsDropDown(anchor, 0, 0);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                        selectedView = null;
                    }
                    // Nulling the field makes the next showPopup rebuild the window and recompute
                    // its height.
                    popupWindow = null;
                }
            });
        } else {
            // Popup already open: highlight the new cell and clear the previous one before the
            // content is replaced.
            itemView.setSelected(true);
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
        }

        FrameLayout frameLayout = (FrameLayout) popupWindow.getContentView().findViewById(R.id.flPopu);

        selectedView = itemView;
        // Only one content view is shown; the previous one is removed before the new one is added.
        frameLayout.removeAllViews();
        frameLayout.addView(popuView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return popupWindow;
    }

    public void dismissPopup() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
