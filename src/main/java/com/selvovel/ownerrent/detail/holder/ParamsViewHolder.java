/*
 * Renders the basic parameter table for a car: one freshly inflated row per parameter with
 * alternating background colours, an optional final row holding a grid of parameter highlights,
 * and a button that opens the full parameter page in a web view. bind clears and rebuilds the
 * container each time, so rebinding replaces the rows rather than adding to them.
 */
package com.selvovel.ownerrent.detail.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.BaseActivity;
import com.selvovel.baserent.ActivityLauncher;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.ownerrent.detail.ParamLightAdapter;
import com.selvovel.ownerrent.detail.bean.CarInfoEntity;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.findcar.R3;

public class ParamsViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private final LinearLayout paramsContainer;
    private final Button allParamsButton;

    public ParamsViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        paramsContainer = (LinearLayout) itemView.findViewById(ResourceIds.ViewIds.ll_params);
        allParamsButton = (Button) itemView.findViewById(ResourceIds.ViewIds.btn_param_all);
    }

    /**
     * A null info leaves the previous rows and the button listener in place.
     */
    public void bind(final CarInfoEntity info) {
        if (info != null) {
            paramsContainer.removeAllViews();
            if (info.params != null) {
                for (int i = 0; i < info.params.size(); i++) {
                    CarInfoEntity.ParamEntity entity = info.params.get(i);
                    View ll = LayoutInflater.from(context).inflate(R.layout.include_cardetail_params, paramsContainer, false);//传值加载布局
                    // Even indexes get color_f9f9f9 and odd indexes white, giving alternating
                    // stripes starting from the tinted colour.
                    if (i % 2 != 0) {
                        ll.setBackgroundResource(R3.Color2.white);
                    } else {
                        ll.setBackgroundResource(R3.Color2.color_f9f9f9);
                    }
                    TextView mTvCname = (TextView) ll.findViewById(ResourceIds.ViewIds.tv_cname);
                    TextView mTvCvalue = (TextView) ll.findViewById(ResourceIds.ViewIds.tv_cvalue);
                    // Values whose name contains the literal 内饰颜色 are drawn one dip smaller (13
                    // instead of 14); the size is set for every row because rows are inflated
                    // fresh each time.
                    if (entity.cname.contains("内饰颜色")) {
                        mTvCvalue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    } else {
                        mTvCvalue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    }
                    mTvCname.setText(entity.cname);
                    //防止cvalue为空时报错
                    if (!TextUtils.isEmpty(entity.cvalue)) {
                        // Both the HTML break tag and the two-character backslash-n sequence
                        // become real line breaks; an empty value leaves the layout's default
                        // text.
                        mTvCvalue.setText(entity.cvalue.replaceAll("<br/>", "\n").replace("\\n", "\n"));
                    }
                    paramsContainer.addView(ll);
                }
            }
            if (ObjectUtils.getSize(info.param_lights) > 0) {
                View ll = LayoutInflater.from(context).inflate(R.layout.item_car_detail_paramlight, paramsContainer, false);
                int count = paramsContainer.getChildCount();
                // Continues the stripe pattern for the new row at index count. With 3 existing
                // rows, (3 - 1) % 2 is 0, so row 3 (odd) is white; with no rows, (-1) % 2 is -1,
                // so row 0 gets the tinted colour, matching the even-index rule.
                if ((count - 1) % 2 != 0) {
                    ll.setBackgroundResource(R3.Color2.color_f9f9f9);
                } else {
                    ll.setBackgroundResource(R3.Color2.white);
                }
                RecyclerView paramLight = (RecyclerView) ll.findViewById(ResourceIds.ViewIds.rv_param_light);
                // Uses one column per highlight up to three: two highlights give two columns, and
                // five give three columns over two rows.
                paramLight.setLayoutManager(new GridLayoutManager(context, Math.min(ObjectUtils.getSize(info.param_lights), 3)));
                // Created empty and then given the list with setItems, the adapter's own way to
                // supply data after it is attached.
                ParamLightAdapter paramLightAdapter = new ParamLightAdapter(context, null);
                paramLight.setAdapter(paramLightAdapter);
                paramLightAdapter.setItems(info.param_lights);
                paramsContainer.addView(ll);
            }

            allParamsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts the context to BaseActivity, so this holder must live inside one for
                    // the button to work.
                    ActivityLauncher.startWebView((BaseActivity) context, info.all_params_url);
                }
            });
        }
    }
}
