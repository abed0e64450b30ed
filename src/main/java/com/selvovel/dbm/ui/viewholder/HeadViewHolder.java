/*
 * Forwards follow taps from the author header to an optional HeadListener.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.view.View;

/**
 * Author header of a word-of-mouth detail; the HeadListener hears taps on the follow button.
 */
public class HeadViewHolder extends BaseHeadViewHolder {

    public interface HeadListener {
        void onFollowClick();
    }

    private HeadListener headListener;

    public HeadViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The listener is installed once and reads headListener at tap time, so setListener can be
        // called later. Until then, taps do nothing.
        setOnFollowClickListener(new OnFollowClickListener() {
            @Override
            public void onFollowClick() {
                if (headListener != null) {
                    headListener.onFollowClick();
                }
            }
        });
    }

    public void setListener(HeadListener listener) {
        this.headListener = listener;
    }
}
