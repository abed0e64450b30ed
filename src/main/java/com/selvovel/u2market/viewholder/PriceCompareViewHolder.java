/*
 * Binds one price-comparison row from a NewCarAllPriceBean, showing the name, the guide price, its
 * prefix text, and the series and brand images. Clicks on the row go to a PriceClickListener,
 * along with the bean and position from the latest bind.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.modules.bean.NewCarAllPriceBean;
import com.selvovel.u2market.R;
import com.selvovel.u2market.state.CarImageLoader;

public class PriceCompareViewHolder {

    private NewCarAllPriceBean priceBean;
    private TextView carNameText;
    private TextView priceText;//厂商指导价
    private TextView publicPriceText;//厂商指导价前缀
    private RelativeLayout compareLayout;
    private ImageView brandLogo;//汽车品牌logo
    private ImageView seriesLogo;//汽车车系logo

    private String label;

    private Context context;

    /**
     * Must be assigned before the row is clicked, because the click handler calls it directly.
     */
    public PriceClickListener listener;

    private int position = 0;

    public PriceCompareViewHolder(Context context, View item) {
        this.context = context;
        carNameText = item.findViewById(R.id.tv_CarWholeName);
        priceText = item.findViewById(R.id.tvPrice);
        publicPriceText = item.findViewById(R.id.tvPricedv);
        seriesLogo = item.findViewById(R.id.iv_newcar_logo);
        brandLogo = item.findViewById(R.id.iv_newcar_icon);
        compareLayout = (RelativeLayout) item.findViewById(R.id.llVS2);
        // Installed once in the constructor. It reports the bean and position from the latest
        // bind, so a click before any bind passes null and 0.
        compareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(priceBean, position);
            }
        });
    }

    public void setLabel(String label) {
        this.label = label;
    }


    public void bind(NewCarAllPriceBean priceBean, int pos) {
        this.priceBean = priceBean;
        this.position = pos;
        // The name changes only when the brand or series is non-empty, and a null part counts as
        // empty. For example, brand A with a null series shows A. When both are empty, the
        // previous text stays.
        if (!TextUtils.isEmpty(this.priceBean.getBrandname())
                || !TextUtils.isEmpty(this.priceBean.getSeriename())) {
            carNameText.setText((this.priceBean.getBrandname() == null ? "" : this.priceBean.getBrandname())
                    + (this.priceBean.getSeriename() == null ? "" : this.priceBean.getSeriename()));
        }
        priceText.setText(this.priceBean.getPublicprice());
        publicPriceText.setText(this.priceBean.getPublicprice_text());

        CarImageLoader.loadCarImage(seriesLogo, this.priceBean.getSeries_pic());
        CarImageLoader.loadHotBrandImage(brandLogo, this.priceBean.getBrandimg());
    }

    public interface PriceClickListener {
        void onItemClick(NewCarAllPriceBean priceBean, int pos);
    }
}
