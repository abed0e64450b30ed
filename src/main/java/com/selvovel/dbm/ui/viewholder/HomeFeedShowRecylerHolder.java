/*
 * Binds a home feed show row on top of the shared base holder: a title, a content text and a cover
 * image. Each view is hidden when it has nothing to show. The views are found once in the
 * constructor, and bindItem fills them for each recycled row.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.utils.ImageLoader;

/**
 * A show row of the home feed: the shared author/like/publish parts of HomeFeedBaseRecylerHolder,
 * plus the show's title, text and cover picture (R.id.kr, the view a detail screen opens from).
 */
public class HomeFeedShowRecylerHolder extends HomeFeedBaseRecylerHolder {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final ImageView ivCover;

    public HomeFeedShowRecylerHolder(View itemView, Context context) {
        super(itemView, context);
        tvTitle = (TextView) itemView.findViewById(R.id.feeds_show_title);
        tvContent = (TextView) itemView.findViewById(R.id.feeds_show_content);
        ivCover = (ImageView) itemView.findViewById(R.id.kr);
    }

    @Override
    public void bindItem(VehicleUserShowEntity showData, int position) {
        // The title falls back to show_title when title is null or empty.
        String title = !TextUtils.isEmpty(showData.getTitle()) ? showData.getTitle() : showData.getShow_title();
        tvTitle.setText(title == null ? "" : title);
        // The title view is hidden when both title sources are empty.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        String content = showData.getContent();
        tvContent.setText(content == null ? "" : content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        // The cover comes from pic first and otherwise from the first entry of pics. If pic exists
        // but its url is empty, pics is not read and the cover is hidden.
        String cover = null;
        if (showData.getPic() != null) {
            cover = showData.getPic().url;
        } else if (showData.getPics() != null && !showData.getPics().isEmpty() && showData.getPics().get(0) != null) {
            cover = showData.getPics().get(0).url;
        }
        // A row with no cover hides the image. The visibility is set in both branches, because a
        // recycled holder may still show the last row's state.
        if (TextUtils.isEmpty(cover)) {
            ivCover.setVisibility(View.GONE);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(context, ivCover, cover);
        }
    }
}
