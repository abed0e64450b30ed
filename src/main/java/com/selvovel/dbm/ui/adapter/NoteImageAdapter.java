/*
 * Builds the note editing list from three view types. Position 0 is the car row. Positions 1 to n
 * show pics at index position - 1. One add row follows while there are fewer than 20 pictures.
 * Rows are built in code and found again by child index when bound, so the child order in
 * onCreateViewHolder and the getChildAt indexes must change together. The car row reads carName
 * and score from the activity and sends clicks and rating changes to it. Description edits are
 * written into the shared pics entries, and removals and the add tap go through Listener.
 */
package com.selvovel.dbm.ui.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.activity.ImageNoteCommitActivity2;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.utils.TextWatchers.SimpleTextWatcher;

import java.io.File;
import java.util.List;

/**
 * The picture note being finished: first the car row (id xo: tap = choose the car; shows the
 * screen's carName, red while the screen reminds to choose one) with the score stars, then one row
 * per picture (picture, its description, "删除"), then "添加图片" while fewer than 20 pictures.
 */
public class NoteImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the commit screen hears from the list. */
    public interface Listener {
        void onPictureRemoved(int position);

        void onCarSelected();

        void onPicturesChanged();

        void openPicker();
    }

    private static final int TYPE_CAR = 0, TYPE_PIC = 1, TYPE_ADD = 2;
    /**
     * Once there are this many pictures, the add row is no longer counted.
     */
    private static final int MAX_PICTURES = 20;

    private final ImageNoteCommitActivity2 activity;
    private final List<PicChartletEntity> pics;
    private Listener listener;
    /**
     * When this is null or empty, the activity's carName is shown instead.
     */
    private String carText;
    private int remindType;

    public NoteImageAdapter(ImageNoteCommitActivity2 activity, List<PicChartletEntity> pics, RecyclerView recyclerView) {
        this.activity = activity;
        this.pics = pics;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** A text shown in the car row in place of the screen's car name; null or "" shows the car name. */
    public void setCarText(String text) {
        this.carText = text;
    }

    /** 1: the car row asks for a car (shown in red); 0: normal. */
    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures the count is 1 + 3 + 1 = 5. With 20 pictures it is 21, because the add
        // row is dropped.
        return 1 + pics.size() + (pics.size() < MAX_PICTURES ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_CAR;
        }
        // With 3 pictures, positions 1 to 3 are pictures and position 4 is the add row.
        return position <= pics.size() ? TYPE_PIC : TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float d = activity.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(activity);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding((int) (15 * d), (int) (10 * d), (int) (15 * d), (int) (10 * d));
        if (viewType == TYPE_CAR) {
            row.setOrientation(LinearLayout.VERTICAL);
            TextView car = new TextView(activity);
            // The activity, set as this view's click listener at bind time, gets this view when it
            // is clicked.
            car.setId(R.id.xo);
            car.setMinHeight((int) (40 * d));
            car.setGravity(Gravity.CENTER_VERTICAL);
            car.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(car, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            RatingBar rating = new RatingBar(activity);
            rating.setStarDrawables(R.drawable.aca, R.drawable.ac_);
            rating.setMinRate(1);
            rating.setMinStep(1);
            row.addView(rating, new LinearLayout.LayoutParams((int) (150 * d), (int) (30 * d)));
        } else if (viewType == TYPE_PIC) {
            row.setOrientation(LinearLayout.VERTICAL);
            ImageView pic = new ImageView(activity);
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pic.setBackgroundColor(Color.parseColor("#EEEEEE"));
            row.addView(pic, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (200 * d)));
            EditText desc = new EditText(activity);
            desc.setHint("说说这张图片");
            desc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.addView(desc, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView delete = new TextView(activity);
            delete.setText("删除");
            delete.setTextColor(Color.parseColor("#999999"));
            delete.setGravity(Gravity.RIGHT);
            row.addView(delete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            TextView add = new TextView(activity);
            add.setText("+ 添加图片");
            add.setGravity(Gravity.CENTER);
            add.setMinHeight((int) (48 * d));
            add.setTextColor(Color.parseColor("#F85D00"));
            row.addView(add, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ViewGroup row = (ViewGroup) holder.itemView;
        int type = getItemViewType(position);
        if (type == TYPE_CAR) {
            TextView car = (TextView) row.getChildAt(0);
            // If carText is "" and carName is "X", the row shows "X". If both are empty, it shows
            // "选择品牌车系".
            String name = !TextUtils.isEmpty(carText) ? carText : activity.carName;
            car.setText(TextUtils.isEmpty(name) ? "选择品牌车系" : name);
            // remindType 1 colours the prompt red; any other value uses the normal dark colour.
            car.setTextColor(remindType == 1 ? Color.parseColor("#E73C52") : Color.parseColor("#1B1B1B"));
            car.setOnClickListener(activity);
            RatingBar rating = (RatingBar) row.getChildAt(1);
            rating.setRating(activity.score);
            rating.setRatingChangeListener(true, activity);
            return;
        }
        if (type == TYPE_ADD) {
            // The whole add row is the tap target, and it only calls the listener if one is set.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.openPicker();
                    }
                }
            });
            return;
        }
        // The car row takes position 0, so picture positions are shifted down by one.
        final PicChartletEntity pic = pics.get(position - 1);
        ImageView image = (ImageView) row.getChildAt(0);
        String path = pic.getAccessPath();
        // With no path the image is cleared, so a recycled row does not show another picture.
        if (path != null) {
            Glide.with(activity).load(new File(path)).into(image);
        } else {
            image.setImageDrawable(null);
        }
        EditText desc = (EditText) row.getChildAt(1);
        // The watcher from this view's previous bind is kept in its tag and removed first.
        // Otherwise the setText below would send this picture's text into the previously bound
        // picture's desc, and watchers would pile up.
        Object old = desc.getTag();
        if (old instanceof TextWatcher) {
            desc.removeTextChangedListener((TextWatcher) old);
        }
        // The text is set before the new watcher is added, so loading it does not count as an
        // edit.
        desc.setText(pic.desc);
        TextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is written straight into the entity in the shared list, so the screen
                // sees it without any callback.
                pic.desc = s.toString();
            }
        };
        desc.addTextChangedListener(watcher);
        desc.setTag(watcher);
        row.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // This ignores taps on a row with no position, and on a position that no longer
                // maps to a picture. For example, a tap at pos 1 removes pics[0].
                if (pos == RecyclerView.NO_POSITION || pos - 1 >= pics.size()) {
                    return;
                }
                pics.remove(pos - 1);
                // The whole list is redrawn because the count and the add row can change; going
                // from 20 pictures to 19 brings the add row back.
                notifyDataSetChanged();
                if (listener != null) {
                    // The listener gets the picture index (pos - 1), not the adapter position.
                    listener.onPictureRemoved(pos - 1);
                    listener.onPicturesChanged();
                }
            }
        });
    }
}
