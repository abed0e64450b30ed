/*
 * Shows each Pic_list as a centre-cropped ImageView page. A tap opens
 * VehicleDetailsGalleryActivity with the whole picture list, the tapped index and the car's price,
 * contact and picture-title details. The setters only store values that are read when a tap builds
 * the intent, so they may be called at any time before the tap, and pages need not be rebuilt
 * after a change. A null picture list becomes an empty one, so getCount and the gallery intent
 * never see null.
 */
package com.selvovel.dbm.usedcar.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.selvovel.dbm.usedcar.activity.VehicleDetailsGalleryActivity;
import com.selvovel.dbm.usedcar.bean.response.Pic_list;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The photos at the top of the used-car detail page. Tapping one opens the full-screen gallery at
 * that photo (request code 2: the detail page moves to the photo the gallery ended on), unless
 * the car is sold ("-1") or off the market ("-2").
 */
public class PicPagerAdapter extends PagerAdapter {

    /** Request code the detail page expects back from the gallery. */
    public static final int REQUEST_GALLERY = 2;

    private final Context context;
    private final List<Pic_list> pics;
    /**
     * Each field from here down is read only in openGallery and passed on to the gallery as an
     * intent extra. None of them changes what the pages show.
     */
    private String origin;
    private String status;
    private Map<String, String> pic48Title;
    private String isPic48;
    private String mortgage;
    private String mortgagePrice;
    private String mobile;
    private String mobileType;
    private String personTel;
    private String dealerTel;
    private int carSource;
    private String price;
    private String halfStatus;
    private String carId;
    private String carName;

    public PicPagerAdapter(Context context, List<Pic_list> pics) {
        this.context = context;
        this.pics = pics == null ? new ArrayList<Pic_list>() : pics;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPic48Title(Map<String, String> pic48Title) {
        this.pic48Title = pic48Title;
    }

    public void setIsPic48(String isPic48) {
        this.isPic48 = isPic48;
    }

    public void setMortgage(String mortgage) {
        this.mortgage = mortgage;
    }

    public void setMortgagePrice(String mortgagePrice) {
        this.mortgagePrice = mortgagePrice;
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

    public void setDealerTel(String dealerTel) {
        this.dealerTel = dealerTel;
    }

    public void setCarSource(int carSource) {
        this.carSource = carSource;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setHalfStatus(String halfStatus) {
        this.halfStatus = halfStatus;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Pic_list pic = pics.get(position);
        String url = pic.getPic_src_big() != null ? pic.getPic_src_big() : pic.getPic_src();
        ImageLoader.getInstance().displayImage(context, iv, url);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(position);
            }
        });
        container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void openGallery(int position) {
        // The literal is on the left of equals, so a null status counts as neither sold nor off
        // the market, and the gallery opens.
        if ("-1".equals(status) || "-2".equals(status)) {
            return;
        }
        Intent intent = new Intent(context, VehicleDetailsGalleryActivity.class);
        // The list is copied into an ArrayList because putParcelableArrayListExtra accepts only
        // that type, which also requires Pic_list to be Parcelable.
        intent.putParcelableArrayListExtra("pic_list", new ArrayList<>(pics));
        intent.putExtra("click_item", position);
        intent.putExtra("car_name", carName);
        intent.putExtra("car_id", carId);
        intent.putExtra("isTopPicRunGallery", "top");
        intent.putExtra("mortgage", mortgage);
        // A car sold with a mortgage shows its mortgage price in the gallery.
        intent.putExtra("car_price", "1".equals(mortgage) ? mortgagePrice : price);
        intent.putExtra("mobile", mobile);
        intent.putExtra("mobile_type", mobileType);
        intent.putExtra("person_tel", personTel);
        intent.putExtra("dealer_tel", dealerTel);
        intent.putExtra("car_source", carSource);
        intent.putExtra("origin", origin);
        // The title map travels as a JSON string made by Gson. A null map stays null rather than
        // turning into the text "null".
        intent.putExtra("pic48_title", pic48Title == null ? null : new Gson().toJson(pic48Title));
        intent.putExtra("is_pic38", isPic48);
        // Only an Activity can start another for a result, so the gallery's final position can
        // come back to the detail page only in this branch.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_GALLERY);
        } else {
            // Starting an activity from a Context that is not an Activity needs the new-task flag.
            // No result comes back on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
