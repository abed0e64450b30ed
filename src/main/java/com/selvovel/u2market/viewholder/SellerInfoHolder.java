/*
 * Fills a RecyclerView row with a car listing's seller description, inspection and insurance
 * dates, and the seller's contact name, address and phone label. The constructor looks up every
 * child view once and attaches the caller's click listener to the phone view. After that, bind can
 * be called again each time the row is recycled. Empty text values are shown as a fixed
 * placeholder string instead of being left blank.
 */
package com.selvovel.u2market.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.Person_data;

public class SellerInfoHolder extends RecyclerView.ViewHolder{
	
	private final View itemView;

	private LinearLayout personalDetailLayout;

	private ImageView vehicleIcon;

	private TextView sellerDescText;

	private TextView insureDateText;

	private TextView inspectionDateText;

	private TextView personalNameText;

	private TextView watchCarLocationText;

	private TextView phoneText;

	/**
	 * The listener is set only on the phone view, so taps anywhere else in the row are not handled
	 * here.
	 */
	public SellerInfoHolder(View itemView, View.OnClickListener listener) {
		super(itemView);

		this.itemView = itemView;
		personalDetailLayout = (LinearLayout)itemView.findViewById(AppResources.IdRes.llPersonalDetail);
		vehicleIcon = (ImageView)itemView.findViewById(AppResources.IdRes.ivVehicleDetailsIcon4);
		sellerDescText = (TextView)itemView.findViewById(AppResources.IdRes.tvSellerDesc);
		insureDateText = (TextView)itemView.findViewById(AppResources.IdRes.tvInsureDate);
		inspectionDateText = (TextView)itemView.findViewById(AppResources.IdRes.tvInspectionDate);
		personalNameText = (TextView)itemView.findViewById(AppResources.IdRes.tvPersonalName);
		watchCarLocationText = (TextView)itemView.findViewById(AppResources.IdRes.tvWatchCarLocation);
		phoneText = (TextView)itemView.findViewById(AppResources.IdRes.tv_phone);
		phoneText.setOnClickListener(listener);
	}

	public void bind(Context context, CarDetailView carDetail) {

		// Both branches format the same sellcar_desc resource, so the surrounding wording stays
		// the same and only the inserted value changes between the description and the
		// placeholder.
		sellerDescText.setText(TextUtils.isEmpty(carDetail.getDesc()) ? context.getResources().getString(AppResources.StringRes.sellcar_desc, "未填写") :
				context.getResources().getString(AppResources.StringRes.sellcar_desc, carDetail.getDesc()));
		// The inspection and insurance dates are shown as the raw strings from the bean, with no
		// date parsing or reformatting.
		inspectionDateText.setText(TextUtils.isEmpty(carDetail.getExamine_expiredate()) ? "未填写" :
				carDetail.getExamine_expiredate());
		insureDateText.setText(TextUtils.isEmpty(carDetail.getCompulsory_insurance()) ? "未填写" :
				carDetail.getCompulsory_insurance());
		Person_data person = carDetail.getPerson_data();
		// With no person data, the name, location and phone views are cleared so that a recycled
		// row shows nothing from before.
		if (person != null) {
			personalNameText.setText(person.getContact_name());
			watchCarLocationText.setText(person.getAddress());
			// The phone view shows a resource string parsed as HTML rather than any value taken
			// from person, so its text is the same for every seller who has person data.
			phoneText.setText(Html.fromHtml(context.getResources().getString(AppResources.StringRes.phone)));
		} else {
			personalNameText.setText("");
			watchCarLocationText.setText("");
			phoneText.setText("");
		}
	}

}
