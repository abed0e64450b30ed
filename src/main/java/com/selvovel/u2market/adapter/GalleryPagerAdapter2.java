/*
 * Feeds a view pager with one image page per car picture and opens the full-screen gallery when a
 * page is tapped. The owner fills its fields through the setters before pages are tapped, because
 * the click handler reads those fields at tap time and copies them into the gallery intent. The
 * first page loads with a placeholder drawable and later pages use the plain car loader. A tap
 * from the new-car origins, or with source code "-1" or "-2", does nothing.
 */
package com.selvovel.u2market.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selvovel.u2market.R;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.CarImageLoader;
import com.selvovel.u2market.vehicledetail.UsedCarGalleryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GalleryPagerAdapter2 extends PagerAdapter {
	private List<Pic_list> pics;
	private Context context;
	private Map<String, String> extraParams;
	private String mortgage;
	private String carId;
	private String detailUrl;
	/**
	 * Starts empty rather than null, so the extra sent to the gallery is never null unless a
	 * setter passes null.
	 */
	private String picListTitle = "";
	/**
	 * When true, every tap opens the gallery at picture 0 instead of the tapped page.
	 */
	private boolean runGallery = false;
	private String carName = "";
	private String carTitle;
	private Bitmap defaultBitmap;
	private String videoUrl;
	private String firstPayment;
	private String mobile;
	private String mobileType;
	private String personTel;
	private String origin;
	private int carSource;
	private String price,priceType;
	/**
	 * Must be set before a tap: the tap handler reads it and launches the gallery only when it is
	 * non-null.
	 */
	private CarDetailView carDetail;
	private String sourceCode;


	public void setCarDetail(CarDetailView carDetail) {
		this.carDetail = carDetail;
	}

	public GalleryPagerAdapter2(Context context,
			List<Pic_list> list) {
		super();
		this.pics = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null picture list gives zero pages.
		return pics == null ? 0 : pics.size();
	}


	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page object is the ImageView itself, so identity comparison matches pages to views.
		return view == object;
	}

	/**
	 * Removes the view that instantiateItem added, keeping the pager's children in step with live
	 * pages.
	 */
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		ImageView view = (ImageView) View.inflate(context,
				R.layout.item_vehicle_details_viewpager, null);
		String picSrc = pics.get(position).getPic_src();
		try {
			if (position == 0) {
				CarImageLoader.loadImage(view, picSrc, AppGlobals.placeholderBitmap != null ? new BitmapDrawable(
						AppGlobals.placeholderBitmap) : context.getResources().getDrawable(R.drawable.icon_new_car_loding_default));
			} else {
				CarImageLoader.loadCarImage(view, picSrc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored for the two new-car detail origins and for source codes "-1"
				// and "-2"; a null origin or source code passes this check.
				if(!"newcarseriedetailactivity".equals(origin)//新车系详情页
						&& !"newcarvehicledetailactivity".equals(origin)//新车详情页
						&&!"-2".equals(sourceCode)
						&&!"-1".equals(sourceCode)

					){
					StatsTracker.trackEvent("c", "pic_browse#carid=" + carId + "/type=" + carDetail.getIs_to_move_in() + "/button=" + "1");
					TrackHelper.trackPage(context, "Cardetails_pic_enter");
					// A mortgage flag of "1" records the half-car picture page instead of the
					// normal one.
					if ("1".equals(mortgage)) {
						TrackHelper.trackPage(context, "Halfcar_detail_picture");
					} else {
						TrackHelper.trackPage(context, "Car_detail_picture");
					}
					Intent intent = new Intent(context, UsedCarGalleryActivity.class);
					if(runGallery){
						intent.putExtra("click_item", 0);
					}else{
						intent.putExtra("click_item", position);
					}
					intent.putExtra("car_name",carName);
					intent.putExtra("car_id", carId);
					intent.putExtra("mortgage", mortgage);
					intent.putExtra("mobile", mobile);
					// Tells the gallery it was opened from the top picture pager.
					intent.putExtra("isTopPicRunGallery", "top");
					intent.putExtra("mobile_type", mobileType);
					intent.putExtra("person_tel", personTel);
					intent.putExtra("car_source", carSource);
					if(!TextUtils.isEmpty(origin)){
						intent.putExtra("origin", origin);
					}
					// The price extra is "首付" plus firstPayment when the mortgage flag is "1" or a
					// first payment is set; otherwise it is the plain price. With the mortgage
					// flag "0", firstPayment "3万" and price "10万", the extra is "首付3万".
					if("1".equals(mortgage))
					{
						intent.putExtra("car_price", "首付"+firstPayment);
					}else
					{
						if(!TextUtils.isEmpty(firstPayment)){
							if("1".equals(priceType))
							{
								intent.putExtra("car_price", "首付"+firstPayment);
							}else{
								intent.putExtra("car_price", "首付"+firstPayment);
							}
						}else{
							intent.putExtra("car_price", price);
						}
					}
					intent.putExtra("pic_list_title", picListTitle);
					// Starting the gallery also needs the context to be a BaseActivity and the
					// picture list to be an ArrayList, because of the two casts below.
					if(carDetail !=null){
						intent.putExtra("car_detail", AppGlobals.gson.toJson(carDetail));
						Bundle bundle = new Bundle();
						// Passes the whole picture list, so the gallery can page through every
						// picture and not only the tapped one.
						bundle.putParcelableArrayList("pic_list", (ArrayList<Pic_list>) pics);
						intent.putExtras(bundle);
						((BaseActivity) context).startActivityWithAnim(intent, 2, 0, 0);
					}
				}
			}
		});
		((ViewPager) container).addView(view);
		// Returning the view itself matches isViewFromObject.
		return view;
	}

	public void setPicListTitle(String picListTitle) {
		this.picListTitle = picListTitle;
	}

	public void setSourceCode(String sourceCode) {
		this.sourceCode = sourceCode;
	}

	public void setExtraParams(Map<String, String> extraParams) {
		this.extraParams = extraParams;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public void setMortgage(String mortgage) {
		this.mortgage = mortgage;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public void setRunGallery(boolean runGallery) {
		this.runGallery = runGallery;
	}
	public void setCarName(String carName) {
		this.carName = carName;
	}
	public void setCarTitle(String carTitle) {
		this.carTitle = carTitle;
	}
	public void setDefaultBitmap(Bitmap defaultBitmap) {
		this.defaultBitmap = defaultBitmap;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public void setFirstPayment(String firstPayment) {
		this.firstPayment = firstPayment;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMobileType(String mobileType) {
		this.mobileType = mobileType;
	}
	public void setPersonTel(String personTel) {
		this.personTel = personTel;
	}
	public void setCarSource(int carSource) {
		this.carSource = carSource;
	}
	public void setPrice(String price)
	{
		this.price = price;
	}
	public void setPriceType(String priceType)
	{
		this.priceType = priceType;
	}
}
