/*
 * Builds each row's views in code and, on binding, ties them to one guide item. The stars and a
 * text watcher write straight into that item, and the row is recorded in rows so collectInput can
 * copy the fields again later. Both sections' lists live in the shared note, so showCount adds up
 * the text of both sections, not only this adapter's. The child order inside a row (title,
 * optional stars, text field) is set in onCreateViewHolder and relied on by index in
 * onBindViewHolder.
 */
package com.selvovel.dbm.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.dbm.model.CommunityGuideEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.utils.TextWatchers.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the word-of-mouth form, made from the note's guide: type 0 = the new-car
 * feelings (car_feel), type 1 = the detailed ratings (detail_description, each with stars). Each
 * row is a title ("*" when is_must asks for text), the stars for type 1, and a text field with the
 * guide's hint and length limit. What is typed and rated goes straight into the guide's items;
 * the count hint shows how much the whole note has while a field is being written.
 */
public class GuideItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final TextView countHint;
    private final PicChartletEntity.NoteUpdateEntity note;
    private final int type;
    /**
     * Holds one entry per EditText, pairing it with the item last bound into it.
     */
    private final List<Row> rows = new ArrayList<>();

    public GuideItemAdapter(ViewGroup parent, Context context, TextView countHint, PicChartletEntity.NoteUpdateEntity note, int type) {
        this.context = context;
        this.countHint = countHint;
        this.note = note;
        this.type = type;
    }

    /**
     * Type 0 picks car_feel and any other type picks detail_description. It returns null when the
     * note has no guide, which getItemCount turns into zero rows.
     */
    private List<CommunityGuideEntity.DetailDescription> items() {
        if (note.guide == null) {
            return null;
        }
        return type == 0 ? note.guide.car_feel : note.guide.detail_description;
    }

    @Override
    public int getItemCount() {
        List<CommunityGuideEntity.DetailDescription> items = items();
        return items == null ? 0 : items.size();
    }

    /** Writes every row's text and score into its guide item (before the note is checked). */
    public void collectInput(Activity activity) {
        // Copies only from views recorded in rows; items without a recorded row keep the text and
        // score their watchers already wrote.
        for (Row row : rows) {
            row.item.text = row.edit.getText().toString();
            if (row.rating != null) {
                row.item.score = row.rating.getRate();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Sizes are dp times density. At density 3 the padding is 45 by 30 px, the stars 450 by 90
        // px, and the field at least 240 px high.
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding((int) (15 * d), (int) (10 * d), (int) (15 * d), (int) (10 * d));
        box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setTextColor(Color.parseColor("#1B1B1B"));
        box.addView(title);
        // The stars are added as child 1 only for type 1, which moves the text field to child 2.
        if (type == 1) {
            RatingBar rating = new RatingBar(context);
            rating.setMinRate(1);
            rating.setMinStep(1);
            box.addView(rating, new LinearLayout.LayoutParams((int) (150 * d), (int) (30 * d)));
        }
        EditText edit = new EditText(context);
        edit.setGravity(Gravity.TOP | Gravity.LEFT);
        edit.setMinHeight((int) (80 * d));
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        edit.setBackgroundColor(Color.parseColor("#F8F8F8"));
        box.addView(edit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(box) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding position 0 starts rows afresh, as happens when the list is laid out from the
        // top.
        if (position == 0) {
            rows.clear();
        }
        final CommunityGuideEntity.DetailDescription item = items().get(position);
        LinearLayout box = (LinearLayout) holder.itemView;
        TextView title = (TextView) box.getChildAt(0);
        title.setText((item.is_must > 0 ? "*" : "") + item.title);
        RatingBar rating = null;
        EditText edit;
        if (type == 1) {
            rating = (RatingBar) box.getChildAt(1);
            rating.setRating(item.score);
            // The listener writes into the item captured by this bind, so a recycled bar updates
            // the item it now shows.
            rating.setEditable(true, new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(int unit, float score, RatingBar bar) {
                    item.score = score;
                }
            });
            edit = (EditText) box.getChildAt(2);
        } else {
            edit = (EditText) box.getChildAt(1);
        }
        // An empty filter array removes any length limit left from the item this view showed
        // before.
        if (item.length_max > 0) {
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(item.length_max)});
        } else {
            edit.setFilters(new InputFilter[0]);
        }
        edit.setHint(item.default_text);
        // The previous watcher, kept in the tag, is removed before setText. Without this it would
        // copy this item's text into the item the view showed before.
        if (edit.getTag() instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }
        edit.setText(item.text);
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                item.text = s.toString();
                showCount();
            }
        };
        // Added after setText so that filling the field does not trigger showCount.
        edit.addTextChangedListener(watcher);
        edit.setTag(watcher);
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCount();
                } else if (countHint != null) {
                    // Leaving a field hides the count, and entering one shows it again.
                    countHint.setVisibility(View.GONE);
                }
            }
        });
        // A recycled EditText may still be recorded for another item, so its old entry is dropped
        // before the new one is added.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if (rows.get(i).edit == edit) {
                rows.remove(i);
            }
        }
        rows.add(new Row(item, edit, rating));
    }

    private void showCount() {
        if (countHint == null || note.guide == null) {
            return;
        }
        // Example: car_feel texts of 10 and 5 chars, detail texts of 20, and total_limit 100 give
        // "已写35字，至少100字". With total_limit 0 the text is "已写35字".
        int count = count(note.guide.car_feel) + count(note.guide.detail_description);
        countHint.setVisibility(View.VISIBLE);
        countHint.setText(note.guide.total_limit > 0 ? "已写" + count + "字，至少" + note.guide.total_limit + "字" : "已写" + count + "字");
    }

    private static int count(List<CommunityGuideEntity.DetailDescription> items) {
        int n = 0;
        if (items != null) {
            for (CommunityGuideEntity.DetailDescription d : items) {
                // Null text counts as 0, and length counts UTF-16 chars.
                n += d.text == null ? 0 : d.text.length();
            }
        }
        return n;
    }

    private static class Row {
        final CommunityGuideEntity.DetailDescription item;
        final EditText edit;
        final RatingBar rating;

        Row(CommunityGuideEntity.DetailDescription item, EditText edit, RatingBar rating) {
            this.item = item;
            this.edit = edit;
            this.rating = rating;
        }
    }
}
