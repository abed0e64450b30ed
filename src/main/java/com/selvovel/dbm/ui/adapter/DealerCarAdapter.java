package com.selvovel.dbm.ui.adapter;

import android.content.Context;

import com.selvovel.dbm.model.entity.response.ReducePriceEntity;

import java.util.List;

/**
 * The promoted cars of the dealers of one model (PromotionDealerActivity): the same rows as the
 * discount list, with "询底价" and "电话" reported as ask-price and phone clicks.
 */
public class DealerCarAdapter extends ReducePriceAdapter {

    public interface OnCarActionListener {
        void onAskPriceClick(int position);

        void onPhoneClick(int position);
    }

    public DealerCarAdapter(Context context, List<ReducePriceEntity.ReducePriceCar> items) {
        super(context, items);
    }

    public void setOnCarActionListener(final OnCarActionListener listener) {
        super.setOnCarActionListener(listener == null ? null : new ReducePriceAdapter.OnCarActionListener() {
            @Override
            public void onAskPrice(int position) {
                listener.onAskPriceClick(position);
            }

            @Override
            public void onCall(int position) {
                listener.onPhoneClick(position);
            }
        });
    }

    public void setData(List<ReducePriceEntity.ReducePriceCar> list) {
        setItems(list);
    }

    public void appendData(List<ReducePriceEntity.ReducePriceCar> list) {
        addItems(list);
    }
}
