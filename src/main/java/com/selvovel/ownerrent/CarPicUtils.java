package com.selvovel.ownerrent;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.selvovel.baserent.ApiUrls;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.utils.DeviceUtils2;
import com.selvovel.dbm.utils.LogUtils2;
import com.selvovel.ownerrent.detail.bean.DetailEntity;
import com.selvovel.resver.CarReseverKotlinActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers of the model album pages: mapping between the flat picture position of the pager and
 * (group, picture in group), the tab spacing, and the consult / reserve buttons.
 */
public class CarPicUtils {

    /**
     * Reports the phone number a consult call went to.
     */
    public interface PhoneCallback {
        void onPhoneSelected(String tel);
    }

    /**
     * Flat position of picture inPos of group outPos: the sizes of the groups before it plus
     * inPos. Groups without pictures count as empty.
     */
    public static int getRealPosition(int outPos, int inPos, List<DetailEntity.TabPicEntity> pics) {
        int position = 0;
        if (pics != null) {
            for (int i = 0; i < outPos && i < pics.size(); i++) {
                position += getGroupSize(pics.get(i));
            }
        }
        return position + inPos;
    }

    /**
     * The group index and the index inside that group of a flat position, or null when the
     * position lies past the last picture.
     */
    public static int[] getTabPosition(int position, List<DetailEntity.TabPicEntity> pics) {
        if (pics == null || position < 0) {
            return null;
        }
        int start = 0;
        for (int i = 0; i < pics.size(); i++) {
            int size = getGroupSize(pics.get(i));
            if (position < start + size) {
                return new int[]{i, position - start};
            }
            start += size;
        }
        return null;
    }

    private static int getGroupSize(DetailEntity.TabPicEntity group) {
        return group == null || group.pic_list == null ? 0 : group.pic_list.size();
    }

    /**
     * Sets the left and right margin of every tab of the layout.
     */
    public static void setTabMargin(TabLayout tabLayout, int margin) {
        if (tabLayout == null || tabLayout.getChildCount() == 0) {
            return;
        }
        View strip = tabLayout.getChildAt(0);
        if (!(strip instanceof ViewGroup)) {
            return;
        }
        ViewGroup tabStrip = (ViewGroup) strip;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            ViewGroup.LayoutParams lp = tab.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).leftMargin = margin;
                ((ViewGroup.MarginLayoutParams) lp).rightMargin = margin;
                tab.setLayoutParams(lp);
            }
        }
        tabLayout.requestLayout();
    }

    /**
     * Opens the reservation form for the model and dealer. The form asks for the phone itself.
     */
    public static void showSubscribe(Activity activity, String dealerType, String dealerId, String modeId, String city,
                                     PhoneCallback callback) {
        activity.startActivity(new Intent(activity, CarReseverKotlinActivity.class)
                .putExtra("mode_id", modeId)
                .putExtra("dealerid", dealerId)
                .putExtra("city", city)
                .putExtra("dealertype", TextUtils.isEmpty(dealerType) ? "1" : dealerType));
    }

    /**
     * Asks the server for the consult number of the model and dealer and dials it. Without the
     * call permission it asks for it and does nothing else; the page calls again once granted.
     */
    public static void callConsult(final Activity activity, String dealerType, String dealerId, String modeId, String city,
                                   final PhoneCallback callback) {
        if (!DeviceUtils2.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, activity)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(dealerType)) {
            params.put("dealer_type", dealerType);
        }
        if (!TextUtils.isEmpty(dealerId)) {
            params.put("dealer_id", dealerId);
        }
        params.put("mode_id", modeId);
        if (!TextUtils.isEmpty(city)) {
            params.put("city_id", city);
        }
        params.put("concrete_source", "2");
        HttpRequest.post(null, ApiUrls.consultCall, params, new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String tel, String msg) throws Exception {
                if (TextUtils.isEmpty(tel)) {
                    return;
                }
                if (callback != null) {
                    callback.onPhoneSelected(tel);
                }
                try {
                    activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
                } catch (Exception e) {
                    LogUtils2.logException("CarPicUtils", e);
                }
            }
        });
    }
}
