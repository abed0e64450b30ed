/*
 * Shows a list of items as tappable text rows in the DropDownPopup column and tracks one selected
 * id. Subclasses give each item's name and id; the selected row is found by comparing ids, and
 * every change of data or selection rebuilds all rows. A tap selects the row, reports its id and
 * position, then dismisses.
 */
package com.selvovel.dbm.ui.view.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Drop-down of named items with ids; the chosen one is blue, a tap picks and closes. */
public abstract class ListSelectPopup<T> extends DropDownPopup {

    public interface OnSelectListener {
        void onSelect(String id, int position);
    }

    private final Context context;
    protected List<T> data = new ArrayList<>();
    /**
     * Never null: null becomes "", so with nothing chosen any row whose id is "" is marked.
     */
    private String selectedId = "";
    private OnSelectListener listener;

    protected ListSelectPopup(Context context, List<T> data) {
        super(context);
        this.context = context;
        setData(data);
    }

    /** What a row shows. */
    protected abstract String name(T item);

    /** What a pick hands on, and what marks the chosen row. */
    protected abstract String id(T item);

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId == null ? "" : selectedId;
        render();
    }

    /** Marks the row at position (none there yet: the row whose id is ""). */
    public void setSelectedPosition(int position) {
        // A position at or past the end selects "", for example position 3 of a 3-item list.
        setSelectedId(position < data.size() ? id(data.get(position)) : "");
    }

    public void setData(List<T> data) {
        // Null becomes an empty list; the given list is kept as the data itself, and the rows are
        // rebuilt at once.
        this.data = data == null ? new ArrayList<T>() : data;
        render();
    }

    /**
     * Clears and rebuilds every row, 44 dp high with 15 dp side padding; the text is blue when the
     * row's id equals selectedId and dark otherwise.
     */
    private void render() {
        rows.removeAllViews();
        float d = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < data.size(); i++) {
            final T item = data.get(i);
            final int position = i;
            TextView tv = new TextView(context);
            tv.setText(name(item));
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setPadding((int) (15 * d), 0, (int) (15 * d), 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setTextColor(Color.parseColor(TextUtils.equals(id(item), selectedId) ? "#2987FB" : "#1B1B1B"));
            rows.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * d)));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The re-render runs before the listener, so the popup already marks the new
                    // choice; dismiss comes last.
                    setSelectedId(id(item));
                    if (listener != null) {
                        listener.onSelect(selectedId, position);
                    }
                    dismiss();
                }
            });
        }
    }
}
