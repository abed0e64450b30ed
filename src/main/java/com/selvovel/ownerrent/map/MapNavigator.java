/*
 * Offers a choice of installed third-party map apps and hands them a destination for driving
 * directions. showMapPicker checks the Baidu, Amap and Tencent packages and adds one row per
 * installed app. It then shows a toast if there are none, launches the only one directly, or shows
 * a bottom popup when there are several. Each launch path builds that app's URI scheme and fires
 * an intent. The Amap and Tencent paths first pass the coordinates through convertCoordinates,
 * while the Baidu path sends them unchanged.
 */
package com.selvovel.ownerrent.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvovel.AppConfig;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.ownerrent.findcar.ResourceIds;
import com.selvovel.dbm.R;
import com.selvovel.ownerrent.findcar.R3;

public class MapNavigator {
    /**
     * Created eagerly; the instance holds only the three fixed package names, so sharing it needs
     * no setup call.
     */
    private static MapNavigator instance = new MapNavigator();
    private String baiduPackage = "com.baidu.BaiduMap";//百度
    private String amapPackage = "com.autonavi.minimap";//高德
    private String tencentPackage = "com.tencent.map";//腾讯

    private MapNavigator() {}

    public static MapNavigator getInstance() {
        return instance;
    }

    /**
     * 弹出地图选择器
     *
     * @param sourceApp 应用app名称
     * @param activity  应在activity中弹出
     * @param lng       目标经度
     * @param lat       目标纬度
     * @param name      标题
     */
    public void showMapPicker(final String sourceApp, final Activity activity, final String lng, final String lat, final String name) {

        final int BAIDU = 0;
        final int AMAP = 1;
        final int TENCENT = 2;
        // Keeps the constant of the last installed map whose row was added; it is read only when
        // exactly one row exists, so it then names that single map.
        int MAP = -1;


        // Inflated without a parent because it becomes the popup's content view further down.
        ViewGroup mapPicker = (ViewGroup) View.inflate(activity, R.layout.popu_tomap, null);
        // Created before any rows so that each row's click listener can capture it and dismiss it.
        final PopupWindow popupWindow = new PopupWindow(activity);


        LinearLayout vgContainer = (LinearLayout) mapPicker.findViewById(ResourceIds.ViewIds.vgContainer);
        // Clears whatever the layout already holds so that the child count checked below reflects
        // only the rows added here.
        vgContainer.removeAllViewsInLayout();
        AppInfo appInfo;//地图信息
        if (isBaiduMapInstalled()) {
            MAP = BAIDU;
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_tomap, mapPicker, false);
            TextView tvToMap = (TextView) itemView.findViewById(ResourceIds.ViewIds.tvToMap);
            ImageView ivToMap = (ImageView) itemView.findViewById(ResourceIds.ViewIds.ivToMap);
            appInfo = loadAppInfo(activity, baiduPackage);
            // loadAppInfo returns null when the package lookup fails; the row then falls back to a
            // fixed label and has no icon.
            if (appInfo != null) {
                tvToMap.setText(appInfo.label);
                ivToMap.setImageDrawable(appInfo.icon);
            } else {
                tvToMap.setText("百度地图");
            }

            vgContainer.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picker receives longitude before latitude, but the launch methods take
                    // latitude first, so the arguments are swapped here on purpose.
                    launchBaiduMap(sourceApp, activity, lat, lng, name);
                    popupWindow.dismiss();
                }
            });
        }


        if (isAmapInstalled()) {
            MAP = AMAP;
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_tomap, mapPicker, false);
            TextView tvToMap = (TextView) itemView.findViewById(ResourceIds.ViewIds.tvToMap);
            ImageView ivToMap = (ImageView) itemView.findViewById(ResourceIds.ViewIds.ivToMap);
            appInfo = loadAppInfo(activity, amapPackage);
            if (appInfo != null) {
                tvToMap.setText(appInfo.label);
                ivToMap.setImageDrawable(appInfo.icon);
            } else {
                tvToMap.setText("高德地图");
            }

            vgContainer.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchAmap(sourceApp, activity, lat, lng, name);
                    popupWindow.dismiss();
                }
            });
        }

        if (isTencentMapInstalled()) {
            MAP = TENCENT;
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_tomap, mapPicker, false);
            TextView tvToMap = (TextView) itemView.findViewById(ResourceIds.ViewIds.tvToMap);
            ImageView ivToMap = (ImageView) itemView.findViewById(ResourceIds.ViewIds.ivToMap);
            appInfo = loadAppInfo(activity, tencentPackage);
            if (appInfo != null) {
                tvToMap.setText(appInfo.label);
                ivToMap.setImageDrawable(appInfo.icon);
            } else {
                tvToMap.setText("腾讯地图");
            }

            vgContainer.addView(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            launchTencentMap(sourceApp, activity, lat, lng, name);
                            popupWindow.dismiss();
                        }
                    }
            );
        }


        int mapCount = vgContainer.getChildCount();
        if (mapCount <= 0) {
            // No supported map app is installed, so nothing is launched and no popup is shown.
            ToastUtils.showToastResId(R3.StringIds.not_map_msg);
        } else if (mapCount == 1) {
            // With one app there is no choice to make, so the popup is never shown and is never
            // dismissed.
            switch (MAP) {
                case BAIDU:
                    launchBaiduMap(sourceApp, activity, lat, lng, name);
                    break;
                case AMAP:
                    launchAmap(sourceApp, activity, lat, lng, name);
                    break;
                case TENCENT:
                    launchTencentMap(sourceApp, activity, lat, lng, name);
                    break;
            }
        } else {

            View tvCancle = mapPicker.findViewById(ResourceIds.ViewIds.tvCancle);
            final View.OnClickListener cancleClick = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            };
            tvCancle.setOnClickListener(cancleClick);
            // Tapping the dimmed background outside the rows closes the popup in the same way as
            // the cancel view.
            mapPicker.setOnClickListener(cancleClick);

            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);//可触摸
            popupWindow.setOutsideTouchable(true);//可点击界面外部

            // Gives the full-screen popup a semi-transparent dark backdrop; a background drawable
            // is also what lets outside touches dismiss a PopupWindow on older platform versions.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x991B1B1B));
            popupWindow.setContentView(mapPicker);
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Reads the app's icon and display label from the PackageManager; a missing package is logged
     * and yields null instead of throwing.
     */
    public AppInfo loadAppInfo(Context mContext, String packageName) {// 获取地图应用信息
        PackageManager pm;
        AppInfo appInfo = null;
        try {
            pm = mContext.getPackageManager();
            ApplicationInfo info = pm.getPackageInfo(packageName, 0).applicationInfo;
            appInfo = new AppInfo();
            appInfo.icon = info.loadIcon(pm);
            appInfo.label = info.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appInfo;
    }

    public boolean isAmapInstalled() {
        return isAppInstalled(amapPackage);
    }

    public boolean isBaiduMapInstalled() {
        return isAppInstalled(baiduPackage);
    }

    public boolean isTencentMapInstalled() {
        return isAppInstalled(tencentPackage);
    }

    /**
     * Asks the PackageManager whether the package is installed.
     */
    private boolean isAppInstalled(String packagename) {
        try {
            AppConfig.getContext().getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void launchBaiduMap(String sourceApp, Context mContext, String lat, String lng, String name) {
        // Any failure, such as no activity handling the URI, is only logged and the user sees no
        // feedback.
        try {
            String uri = buildBaiduUri(sourceApp, lat, lng, name);
            Intent intent = new Intent();
            // No action or package is set; the system resolves the target only from the baidumap
            // scheme in the data URI.
            intent.setData(Uri.parse(uri));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchAmap(String sourceApp, Context mContext, String lat, String lng, String name) {
        try {
            // Amap receives converted coordinates; the array holds latitude first, then longitude.
            String[] latLngCoord = convertCoordinates(lat, lng);
            String uri = buildAmapUri(sourceApp, latLngCoord[0], latLngCoord[1], name);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(uri));
            // Limits resolution to the Amap package so that no other app handling the same scheme
            // can open it.
            intent.setPackage(amapPackage);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //百度地图坐标是BD-09
    public String buildBaiduUri(String sourceApp, String lat, String lng, String name) {
        // Coordinates are inserted unconverted in latitude,longitude order, and the destination
        // name follows after a pipe separator.
        return String.format("baidumap://map/direction?destination=latlng:%1$s,%2$s|name:%3$s&src=%4$s",
                lat,
                lng,
                name,
                sourceApp);
    }

    //高德地图坐标是GCJ-02
    public String buildAmapUri(String sourceApp, String lat, String lng, String name) {
        // Latitude fills dlat and longitude fills dlon; the name and source app are inserted into
        // the query without encoding.
        return String.format("amapuri://route/plan/?sourceApplication=%1$s&dlat=%2$s&dlon=%3$s&dname=%4$s&dev=0&t=0&m=0",
                sourceApp,
                lat,
                lng,
                name);
    }

    /**
     * 启动腾讯地图
     */
    public void launchTencentMap(String sourceApp, Context mContext, String lat, String lng, String name) {
        try {
            Intent intent = new Intent();
            // Like the Baidu path, this relies only on the qqmap scheme of the data URI to pick
            // the handling app.
            intent.setData(Uri.parse(buildTencentUri(sourceApp, lat, lng, name)));
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String buildTencentUri(String sourceApp, String lat, String lng, String name) {
        //转换经纬度为高德坐标
        String[] latLngCoord = convertCoordinates(lat, lng);
        // tocoord carries the converted pair joined as "latitude,longitude".
        return String.format("qqmap://map/routeplan?type=drive&to=%1$s&tocoord=%2$s&referer=%3$s&coord_type=2",
                name,
                latLngCoord[0] + "," + latLngCoord[1],
                sourceApp);
    }

    /**
     * 转换经纬度为高德坐标，返回 {纬度, 经度}
     */
    public String[] convertCoordinates(String lat, String lng) {
        // Both strings go through NumberUtils.parseDouble before any arithmetic; the result for
        // unparsable input depends on that helper.
        double latD = NumberUtils.parseDouble(lat);
        double lngD = NumberUtils.parseDouble(lng);
        // Subtracts fixed offsets from the point, then converts it to polar form with a radius z
        // and an angle theta, each slightly adjusted by a sine or cosine term of the shifted
        // coordinates.
        double x = lngD - 0.0065;
        double y = latD - 0.0060;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - Math.cos(x * Math.PI * 3000.0 / 180.0) * 0.000003;
        //高德经度
        double gggLng = Math.cos(theta) * z;
        //高德纬度
        double gggLat = Math.sin(theta) * z;
        // Rebuilding x and y from the adjusted radius and angle gives the output point, returned
        // as {latitude, longitude} strings to match the order callers index.
        return new String[]{String.valueOf(gggLat), String.valueOf(gggLng)};
    }

    /**
     * Holds only the values showMapPicker needs for a row; an instance exists only when the
     * package lookup succeeded.
     */
    private static class AppInfo {
        public Drawable icon;
        public String label;
    }

}
