/*
 * Binds a SeriesHeadBean to the head of the model page and sends every tap to the single listener
 * set through setClickListener. Because one listener serves all four views, it has to tell them
 * apart itself. The ask-price view carries enquiry_url as its tag for that purpose. The PK
 * toggle's text and selected state change only through setSavedPk, which bind calls and which can
 * be called again after the user toggles.
 */
package com.selvovel.dbm.ui.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.model.SeriesHeadBean;
import com.selvovel.dbm.utils.ImageLoader;

/**
 * The head of the model page: picture and picture count, model name, guide and dealer prices,
 * the "ask price" entry (tagged with its URL) and the PK (compare) toggle.
 */
public class SeriesHeadViewHolder extends BaseViewHolder<SeriesHeadBean> {

    private final ImageView picView;
    private final TextView picCountView;
    private final TextView nameView;
    private final TextView guidePriceView;
    private final TextView dealerPriceView;
    private final View enquiryView;
    private final View pkView;
    private final TextView pkTextView;
    private final View sellCarView;

    public SeriesHeadViewHolder(Context context, @LayoutRes int layoutRes) {
        super(context, layoutRes);
        picView = (ImageView) itemView.findViewById(R.id.ff_pam_pic);
        picCountView = (TextView) itemView.findViewById(R.id.series_head_pic_count);
        nameView = (TextView) itemView.findViewById(R.id.series_head_name);
        guidePriceView = (TextView) itemView.findViewById(R.id.series_head_guide_price);
        dealerPriceView = (TextView) itemView.findViewById(R.id.series_head_dealer_price);
        enquiryView = itemView.findViewById(R.id.ll_enquiry);
        pkView = itemView.findViewById(R.id.ll_pk);
        pkTextView = (TextView) itemView.findViewById(R.id.series_head_pk_text);
        sellCarView = itemView.findViewById(R.id.ll_sellcar);
    }

    /** Taps on the picture, the PK toggle, the ask-price and the sell-car entries go here. */
    public void setClickListener(View.OnClickListener listener) {
        // None of these views is null-checked, here or in bind, so the layout must contain every
        // id looked up in the constructor.
        picView.setOnClickListener(listener);
        pkView.setOnClickListener(listener);
        enquiryView.setOnClickListener(listener);
        sellCarView.setOnClickListener(listener);
    }

    /** Whether the model is in the PK list: the toggle reads "已加入对比" or "加入对比". */
    public void setSavedPk(boolean saved) {
        pkTextView.setText(saved ? "已加入对比" : "+ 加入对比");
        pkView.setSelected(saved);
    }

    @Override
    public void bind(SeriesHeadBean data, int position) {
        // A null bean leaves all views as they were.
        if (data == null) {
            return;
        }
        nameView.setText(data.car_name);
        // A label and its value are joined by a space only when the label exists. For example,
        // label "X" with value "12" gives "X 12", a null label gives just "12", and both null give
        // an empty string. The dealer price on the next line is built the same way.
        guidePriceView.setText((data.guide_price_text == null ? "" : data.guide_price_text + " ")
                + (data.guide_price == null ? "" : data.guide_price));
        dealerPriceView.setText((data.dealer_price_text == null ? "" : data.dealer_price_text + " ")
                + (data.dealer_price == null ? "" : data.dealer_price));
        picCountView.setText(data.pic_count_text);
        // Without a picture entity, no load is started and the picture view keeps its previous
        // image.
        if (data.mPicEntity != null) {
            ImageLoader.getInstance().loadImage(context, picView, data.mPicEntity.getUrl());
        }
        enquiryView.setVisibility(data.enquiry_status ? View.VISIBLE : View.GONE);
        // The tag is set whether or not the entry is shown, so the URL is there for the shared
        // listener whenever the entry is visible and tapped.
        enquiryView.setTag(data.enquiry_url);
        pkView.setVisibility(data.isHasPK ? View.VISIBLE : View.GONE);
        // The toggle's state is set even when isHasPK hides it, so the view is already up to date
        // if a later bind shows it.
        setSavedPk(data.isSavePK);
    }
}
