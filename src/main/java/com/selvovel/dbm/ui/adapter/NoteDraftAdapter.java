/*
 * Shows the draft list that DraftPublishActivity holds, binding each note into an inflated row.
 * Edit and delete taps go back to that activity with the note and its current position. The
 * adapter keeps the activity's list object, not a copy, so the activity changes the list and then
 * calls refresh to redraw.
 */
package com.selvovel.dbm.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.activity.DraftPublishActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The saved word-of-mouth drafts: car, text, when it was saved; "编辑" reopens it in the note form,
 * "删除" deletes it (through the screen, which checks the network).
 */
public class NoteDraftAdapter extends RecyclerView.Adapter<NoteDraftAdapter.Holder> {

    private final DraftPublishActivity activity;
    private final List<PicChartletEntity.NoteUpdateEntity> notes;

    public NoteDraftAdapter(DraftPublishActivity activity, List<PicChartletEntity.NoteUpdateEntity> notes) {
        this.activity = activity;
        this.notes = notes;
    }

    /** The screen refilled the list. */
    public void refresh(DraftPublishActivity activity) {
        // Only redraws all rows from the shared list.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feeds_item_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final PicChartletEntity.NoteUpdateEntity note = notes.get(position);
        // carName "C" with a null modelName gives "C". If both are null or blank, the title is
        // "未选择车型".
        String car = (note.carName == null ? "" : note.carName) + (note.modelName == null ? "" : " " + note.modelName);
        holder.title.setText(TextUtils.isEmpty(car.trim()) ? "未选择车型" : car.trim());
        holder.content.setText(note.comment == null ? "" : note.comment);
        // publishTime is read as milliseconds since the epoch; a value of 0 or less shows no time.
        holder.time.setText(note.publishTime > 0
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(note.publishTime)) : "");
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, and it is NO_POSITION while the row is being
                // removed.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) activity.openCommunityAdd(notes.get(pos), pos);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    activity.deleteNote(notes.get(pos), pos);
                    // This redraws right after the call. If the activity changes the list later,
                    // it has to call refresh again.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return notes == null ? 0 : notes.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView time;
        final View edit;
        final View delete;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.feeds_draft_title);
            content = (TextView) itemView.findViewById(R.id.feeds_draft_content);
            time = (TextView) itemView.findViewById(R.id.feeds_draft_time);
            edit = itemView.findViewById(R.id.feeds_draft_edit);
            delete = itemView.findViewById(R.id.feeds_draft_delete);
        }
    }
}
