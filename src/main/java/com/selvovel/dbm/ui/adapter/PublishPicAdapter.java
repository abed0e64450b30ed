/*
 * Lays out the evaluation editor as a single list: position 0 is the header, positions 1 through n
 * show the n items, and position n + 1 is the add row, so an item's data index is its position
 * minus one. Item rows are built in code and bound by child index. Clicks and text changes call
 * back into EvaluatePublishActivity, which the context must be, to react to picture taps and to
 * update progress.
 */
package com.selvovel.dbm.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.EvaluatePublishEntity;
import com.selvovel.dbm.ui.activity.EvaluatePublishActivity;
import com.selvovel.dbm.utils.TextWatchers.SimpleTextWatcher;

import java.io.File;
import java.util.List;

/**
 * The evaluation being written: a header (kind of evaluation, car, score; bound by the screen),
 * one row per item (its picture, name, and the text written under the item's hint; "封面" marks
 * the cover), and an "add" row. Taps on an item's picture or on "add" go to the screen's
 * onPicItemClicked with the row's position; text goes straight into the item.
 */
public class PublishPicAdapter extends RecyclerView.Adapter<ItemHolder> {

    public static final int TYPE_HEADER = 0, TYPE_ITEM = 1, TYPE_ADD = 2;

    private final Context context;
    private final List<EvaluatePublishEntity.EvaluateItemEntity> data;

    public PublishPicAdapter(Context context, List<EvaluatePublishEntity.EvaluateItemEntity> data, RecyclerView recyclerView) {
        this.context = context;
        this.data = data;
    }

    public List<EvaluatePublishEntity.EvaluateItemEntity> getData() {
        return data;
    }

    /** The item shown at this adapter position (the header is position 0). */
    public EvaluatePublishEntity.EvaluateItemEntity getItem(int position) {
        // Only valid for item positions 1 to n; with three items, positions 1, 2 and 3 give
        // indexes 0, 1 and 2.
        return data.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // Counts the header, the items and the add row; a null list shows only the header, so
        // getItemViewType returns before it reaches data.size().
        return data == null ? 1 : data.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // With three items, positions 1 to 3 are items and position 4 is the add row.
        return position <= data.size() ? TYPE_ITEM : TYPE_ADD;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate_header, parent, false));
        }
        float d = context.getResources().getDisplayMetrics().density;
        if (viewType == TYPE_ADD) {
            TextView add = new TextView(context);
            add.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * d)));
            add.setGravity(Gravity.CENTER);
            add.setText("+ 添加图文");
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            add.setTextColor(Color.parseColor("#F85D00"));
            return new ItemHolder(add);
        }
        // onBindViewHolder reads this child order back with getChildAt(0), (1) and (2): name,
        // picture, text box. Changing the order here means changing it there.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding((int) (15 * d), (int) (10 * d), (int) (15 * d), (int) (10 * d));
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(context);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        name.setTextColor(Color.parseColor("#1B1B1B"));
        row.addView(name);
        ImageView pic = new ImageView(context);
        pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pic.setBackgroundColor(Color.parseColor("#EEEEEE"));
        row.addView(pic, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (160 * d)));
        EditText content = new EditText(context);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.setGravity(Gravity.TOP | Gravity.LEFT);
        content.setMinHeight((int) (60 * d));
        row.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(row);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            ((EvaluatePublishActivity) context).bindReputationItem(holder);
            return;
        }
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time instead of being kept from the bind, so it
                // stays right after rows move; NO_POSITION, for a row being removed, is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    ((EvaluatePublishActivity) context).onPicItemClicked(pos);
                }
            }
        };
        if (type == TYPE_ADD) {
            holder.itemView.setOnClickListener(click);
            return;
        }
        final EvaluatePublishEntity.EvaluateItemEntity item = getItem(position);
        ViewGroup row = (ViewGroup) holder.itemView;
        TextView name = (TextView) row.getChildAt(0);
        ImageView pic = (ImageView) row.getChildAt(1);
        EditText content = (EditText) row.getChildAt(2);
        name.setText(item.isCover == 1 ? item.name + "（封面）" : item.name);
        // An empty path clears the picture so a recycled row does not keep another item's picture.
        if (TextUtils.isEmpty(item.path)) {
            pic.setImageDrawable(null);
        } else {
            Glide.with(context).load(new File(item.path)).into(pic);
        }
        pic.setOnClickListener(click);
        // The tag holds the watcher of the item this row showed before, and it is removed first.
        // Otherwise setText below would write this item's text into that earlier item, and
        // watchers would pile up on the row.
        Object old = content.getTag();
        if (old instanceof TextWatcher) {
            content.removeTextChangedListener((TextWatcher) old);
        }
        // The item's description serves as the hint shown while its content is empty.
        content.setHint(item.description);
        content.setText(item.content);
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                item.content = s.toString();
                ((EvaluatePublishActivity) context).updateProgress();
            }
        };
        // The new watcher is attached only after setText, so binding does not itself write back or
        // call updateProgress.
        content.addTextChangedListener(watcher);
        content.setTag(watcher);
    }
}
