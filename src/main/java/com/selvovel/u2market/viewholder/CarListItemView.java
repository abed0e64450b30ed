/*
 * Binds one list row that shows two used cars side by side, as a left and a right panel whose
 * mirrored views are found by separate IDs. The caller sets the page source and article ID, then
 * calls bindItem for each row. bindItem resets the badges and fills names, prices, mileage and
 * tags from each SearchViewListData, then attaches click listeners. A click hides the keyboard
 * and, unless the car is price-locked, opens the vehicle details screen, stores the row picture's
 * bitmap in AppGlobals as a placeholder and sends tracking events keyed by the page source.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.internal.ViewCompat;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.filter2.KeyboardUtils;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filterdata.PriceRangeHolder;
import com.selvovel.u2market.filter2.DateUtils;
import com.selvovel.u2market.state.AppConstants;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.CarImageLoader;
import com.selvovel.u2market.vehicledetail.VehicleDetailsActivity;

/**
 * One instance keeps references into one inflated row view and can be bound again with other cars,
 * which is why bindItem sets or resets every view it might have changed for an earlier car.
 */
public class CarListItemView {
    /**
     * 左侧车辆数据项根布局（点击跳转详情）
     */
    public LinearLayout leftRootLayout;
    /**
     * 左侧文本信息区域容器
     */
    public ViewGroup leftTextPanel;
    /**
     * 左侧半价角标图标（显示半价标签）
     */
    public ImageView leftHalfPriceTag;
    /**
     * 左侧直购角标图标（显示直购标签）
     */
    public ImageView leftDirectTag;
    /**
     * 左侧议价角标图标（显示不可议价标签）
     */
    public ImageView leftNoBargainTag;
    /**
     * 左侧新到货角标图标
     */
    public ImageView leftNewArrival;
    /**
     * 左侧首图图片视图
     */
    public ImageView leftPicture;
    /**
     * 左侧车辆完整名称文本（有天数文本时带方括号前缀）
     */
    public TextView leftCarName;
    /**
     * 左侧当前售价文本
     */
    public TextView leftPrice;
    /**
     * 左侧半价/首付价文本
     */
    public TextView leftHalfPrice;
    /**
     * 左侧里程文本
     */
    public TextView leftMileage;
    /**
     * 左侧车辆上牌时间/年龄文本
     */
    public TextView leftAge;
    /**
     * 左侧已售状态标签
     */
    public TextView leftSoldLabel;
    /**
     * 左侧下架状态标签
     */
    public TextView leftOffShelfLabel;
    /**
     * 左侧个人标识图标
     */
    public ImageView leftPersonalIcon;
    /**
     * 左侧商家标识文本（显示认证标题）
     */
    public TextView leftMerchant;
    /**
     * 左侧平台认证图标
     */
    public ImageView leftPlatformIcon;
    /**
     * 左侧源头好车图标
     */
    public ImageView leftYuanIcon;
    /**
     * 左侧车辆项内容布局（可设置半价车背景）
     */
    public LinearLayout leftItemLayout;
    /**
     * 左侧一成付标签图标
     */
    public ImageView leftYichengPayTag;

    /**
     * 右侧车辆数据项根布局（点击事件、显隐控制）
     */
    public LinearLayout rightRootLayout;
    /**
     * 右侧文本信息区域容器
     */
    public ViewGroup rightTextPanel;
    /**
     * 右侧半价角标图标（显示半价标签）
     */
    public ImageView rightHalfPriceTag;
    /**
     * 右侧直购角标图标（显示直购标签）
     */
    public ImageView rightDirectTag;
    /**
     * 右侧议价角标图标（显示不可议价标签）
     */
    public ImageView rightNoBargainTag;
    /**
     * 右侧新到货角标图标
     */
    public ImageView rightNewArrival;
    /**
     * 右侧首图图片视图
     */
    public ImageView rightPicture;
    /**
     * 右侧车辆完整名称文本（有天数文本时带方括号前缀）
     */
    public TextView rightCarName;
    /**
     * 右侧当前售价文本
     */
    public TextView rightPrice;
    /**
     * 右侧半价/首付价文本
     */
    public TextView rightHalfPrice;
    /**
     * 右侧里程文本
     */
    public TextView rightMileage;
    /**
     * 右侧车辆上牌时间/年龄文本
     */
    public TextView rightAge;
    /**
     * 右侧已售状态标签
     */
    public TextView rightSoldLabel;
    /**
     * 右侧下架状态标签
     */
    public TextView rightOffShelfLabel;
    /**
     * 右侧个人标识图标
     */
    public ImageView rightPersonalIcon;
    /**
     * 右侧商家标识文本（显示认证标题）
     */
    public TextView rightMerchant;
    /**
     * 右侧平台认证图标
     */
    public ImageView rightPlatformIcon;
    /**
     * 右侧源头好车图标
     */
    public ImageView rightYuanIcon;
    /**
     * 右侧车辆项内容布局（可设置半价车背景）
     */
    public LinearLayout rightItemLayout;
    /**
     * 右侧一成付标签图标
     */
    public ImageView rightYichengPayTag;

    /**
     * Host screen: openDetail casts it to Activity to hide the keyboard, so it must be an
     * Activity; it also supplies resources for setHalfCarBackground and starts the details screen.
     */
    private Context context;

	/**
	 * 列表页来源标志，用于埋点区分
	 */
    private String pageSource = null;

    /**
     * 文章ID：用于跳转详情时透传及埋点
     */
    private String artId = null;

    /**
     * These flag values are final fields with literal initializers, which makes them compile-time
     * constants; that is what allows bindLeftExtras and bindRightExtras to use them as switch case
     * labels.
     */
    private final String valueZero = "0";
    private final String valueOne = "1";
    private final String valueTwo = "2";
    private final String valueThree = "3";
    private final String valueFive = "5";

    /**
     * 构造车辆列表项视图绑定器
     *
     * <p>绑定布局内所有控件引用并记录所属上下文（用于跳转详情页）。
     *
     */
    public CarListItemView(Context context, View view){
        this.context = context;
        //左面板
        leftRootLayout = (LinearLayout) view.findViewById(AppResources.IdRes.root_left);
        leftTextPanel = (ViewGroup) view.findViewById(AppResources.IdRes.vgNormallTextPanel);
        leftHalfPriceTag = (ImageView) view.findViewById(AppResources.IdRes.ivHalfPriceTag);
        leftDirectTag = (ImageView) view.findViewById(AppResources.IdRes.ivZhiGouTag);
        leftNoBargainTag = (ImageView) view.findViewById(AppResources.IdRes.ivNoBargainTag);
        leftNewArrival = (ImageView) view.findViewById(AppResources.IdRes.ivNewArrival);
        leftPicture = (ImageView) view.findViewById(AppResources.IdRes.ivItemPic);
        leftCarName = (TextView) view.findViewById(AppResources.IdRes.tvCarWholeName);
        leftPrice = (TextView) view.findViewById(AppResources.IdRes.tvPrice);
        leftHalfPrice = (TextView) view.findViewById(AppResources.IdRes.tvHalfPrice);
        leftMileage = (TextView) view.findViewById(AppResources.IdRes.tvMileage);
        leftAge = (TextView) view.findViewById(AppResources.IdRes.tvAge);
        leftSoldLabel = (TextView) view.findViewById(AppResources.IdRes.tvYiShou);
        leftOffShelfLabel = (TextView) view.findViewById(AppResources.IdRes.tvXiaJia);
        leftPlatformIcon = (ImageView) view.findViewById(AppResources.IdRes.ivUxin);
        leftMerchant = (TextView) view.findViewById(AppResources.IdRes.tvMerchant);
        leftYuanIcon = (ImageView) view.findViewById(AppResources.IdRes.ivYuan);
        leftPersonalIcon = (ImageView) view.findViewById(AppResources.IdRes.ivGeRen);
        leftItemLayout = (LinearLayout) view.findViewById(AppResources.IdRes.llItemDouble);
        leftYichengPayTag = (ImageView) view.findViewById(AppResources.IdRes.ivyichengpayTag);
        //右面板
        rightRootLayout = (LinearLayout) view.findViewById(AppResources.IdRes.root_right);
        rightTextPanel = (ViewGroup) view.findViewById(AppResources.IdRes.vgNormallTextPanel2);
        rightHalfPriceTag = (ImageView) view.findViewById(AppResources.IdRes.ivHalfPriceTag2);
        rightDirectTag = (ImageView) view.findViewById(AppResources.IdRes.ivZhiGouTag2);
        rightNoBargainTag = (ImageView) view.findViewById(AppResources.IdRes.ivNoBargainTag2);
        rightNewArrival = (ImageView) view.findViewById(AppResources.IdRes.ivNewArrival2);
        rightPicture = (ImageView) view.findViewById(AppResources.IdRes.ivItemPic2);
        rightCarName = (TextView) view.findViewById(AppResources.IdRes.tvCarWholeName2);
        rightPrice = (TextView) view.findViewById(AppResources.IdRes.tvPrice2);
        rightHalfPrice = (TextView) view.findViewById(AppResources.IdRes.tvHalfPrice2);
        rightMileage = (TextView) view.findViewById(AppResources.IdRes.tvMileage2);
        rightAge = (TextView) view.findViewById(AppResources.IdRes.tvAge2);
        rightSoldLabel = (TextView) view.findViewById(AppResources.IdRes.tvYiShou2);
        rightOffShelfLabel = (TextView) view.findViewById(AppResources.IdRes.tvXiaJia2);
        rightPlatformIcon = (ImageView) view.findViewById(AppResources.IdRes.ivUxin2);
        rightMerchant = (TextView) view.findViewById(AppResources.IdRes.tvMerchant2);
        rightYuanIcon = (ImageView) view.findViewById(AppResources.IdRes.ivYuan2);
        rightPersonalIcon = (ImageView) view.findViewById(AppResources.IdRes.ivGeRen2);
        rightItemLayout = (LinearLayout) view.findViewById(AppResources.IdRes.llItemDouble2);
        rightYichengPayTag = (ImageView) view.findViewById(AppResources.IdRes.ivyichengpayTag2);
    }

    /**
     * 将左右两辆车的数据填充到对应面板
     *
     * <p>根据状态显示已售/下架标签，重置并设置认证标识（源头/商家/平台/直购），
     * 加载封面图，设置车名、价格、上牌时间、里程，
     * 根据 4S/抵押/caricontype 控制新到货角标，处理半价/首付价、一成付角标与车价锁，
     * 设置左右面板的点击事件（点击时跳转详情页、上报埋点）。
     * 右侧数据为空时隐藏右侧面板。
     *
     */
    public void bindItem(SearchViewListData listData, SearchViewListData listDataRight, int position) {
        // Final locals let the anonymous click listeners created below capture the cars of this
        // particular bind.
        final SearchViewListData leftData = listData;
        final SearchViewListData rightData = listDataRight;

        //已售/下架状态
        if("-1".equals(leftData.getStatus())){
            this.leftSoldLabel.setVisibility(View.VISIBLE);
            this.leftOffShelfLabel.setVisibility(View.GONE);
        }else if("-2".equals(leftData.getStatus())){
            this.leftSoldLabel.setVisibility(View.GONE);
            this.leftOffShelfLabel.setVisibility(View.VISIBLE);
        }else{
            this.leftSoldLabel.setVisibility(View.GONE);
            this.leftOffShelfLabel.setVisibility(View.GONE);
        }

		/*
         * 添加左边面板内容
		 */
        hideLeftBadges();
        bindLeftExtras(leftData);
        //加载图片
        final String picUrl = leftData.getCarimg_src();
        // An empty or null URL clears the picture instead of loading one, so the row does not keep
        // the previous car's image.
        if(!TextUtils.isEmpty(picUrl)){
            CarImageLoader.loadCarImage(leftPicture, picUrl);
        }else{
            leftPicture.setImageDrawable(null);
        }

        // 加载车辆文本
        if(!TextUtils.isEmpty(leftData.getDays_text())){
            leftCarName.setText("["+leftData.getDays_text()+"] "+leftData.getCarserie()+" "+leftData.getCarname());
        }else {
            leftCarName.setText(leftData.getCarserie() + " " + leftData.getCarname());
        }

        final String price = leftData.getPrice();
        leftPrice.setText(price);
        leftAge.setText(DateUtils.toChineseYear(leftData.getCarnotime()));
        // New-arrival tag: is_4s "1" hides it, mortgage "1" hides it, and otherwise it shows only
        // when caricontype is "1" and straight_car is "0". The mortgage branch also puts
        // shoufu_price in the main price, so the second-line block below can then show the full
        // price instead.
        if(valueOne.equals(leftData.getIs_4s())){
            leftNewArrival.setVisibility(View.GONE);
        }else{
            if(valueOne.equals(leftData.getMortgage())){
                leftNewArrival.setVisibility(View.GONE);
                leftPrice.setText(leftData.getShoufu_price());
            }else{
                if(valueOne.equals(leftData.getCaricontype())){
                    if(valueZero.equals(leftData.getStraight_car())){
                        leftNewArrival.setVisibility(View.VISIBLE);
                    }else{
                        leftNewArrival.setVisibility(View.GONE);
                    }
                }else{
                    leftNewArrival.setVisibility(View.GONE);
                }
            }
        }
        // Mileage gets a leading slash and unit, e.g. a mileage of "3.5" is shown as "/3.5公里".
        leftMileage.setText("/"+leftData.getMileage()+"公里");

        // Second price line: a relative-half car with a non-empty shoufu_price shows that value;
        // failing that, a mortgage car with a non-empty price shows the full price; every other
        // case hides the line.
        if(valueOne.equals(leftData.getIs_relative_half_car())&&!TextUtils.isEmpty(leftData.getShoufu_price())){
            leftHalfPrice.setText(leftData.getShoufu_price());
            leftHalfPrice.setVisibility(View.VISIBLE);
        }else if(valueOne.equals(leftData.getMortgage())&&!TextUtils.isEmpty(leftData.getPrice())){
            leftHalfPrice.setText(leftData.getPrice());
            leftHalfPrice.setVisibility(View.VISIBLE);
        }else{
            leftHalfPrice.setVisibility(View.GONE);
        }
        //添加车价锁
        leftPrice.setTextColor(Color.parseColor("#ff5a37"));
        // A locked car with a non-empty lock_msg shows that message in grey in place of the price
        // and hides the second price line; a lock with an empty message leaves the prices as set
        // above, though openDetail still refuses to open a locked car.
        if((leftData.getIs_lock()!=null)&&(leftData.getIs_lock().equals("1"))){
            if(!TextUtils.isEmpty(leftData.getLock_msg())){
                leftHalfPrice.setVisibility(View.GONE);
                leftPrice.setVisibility(View.VISIBLE);
                leftPrice.setText(leftData.getLock_msg());
                leftPrice.setTextColor(Color.GRAY);
            }
        }

        //一成付
        if (!TextUtils.isEmpty(leftData.getIs_yicheng_pay())&&(Integer.parseInt(leftData.getIs_yicheng_pay())==1)){
            leftYichengPayTag.setVisibility(View.VISIBLE);
            //去掉直购
            if(leftDirectTag.getVisibility()==View.VISIBLE){
                leftDirectTag.setVisibility(View.GONE);
            }
            //去掉新到货
            if(leftNewArrival.getVisibility()==View.VISIBLE){
                leftNewArrival.setVisibility(View.GONE);
            }
        }else{
            leftYichengPayTag.setVisibility(View.GONE);
        }

        //item点击事件
        leftRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击车辆后跳转到车辆详情
                openDetail(leftData, leftData.getClickPosition(), leftPicture);
            }
        });

		/*
		 * 添加右边面板内容
		 */
        if(rightData == null){
            rightRootLayout.setVisibility(View.INVISIBLE);
        }else{
            rightRootLayout.setVisibility(View.VISIBLE);
            //已售/下架状态
            if("-1".equals(rightData.getStatus())){
                rightSoldLabel.setVisibility(View.VISIBLE);
                rightOffShelfLabel.setVisibility(View.GONE);
            }else if("-2".equals(rightData.getStatus())){
                rightSoldLabel.setVisibility(View.GONE);
                rightOffShelfLabel.setVisibility(View.VISIBLE);
            }else{
                rightSoldLabel.setVisibility(View.GONE);
                rightOffShelfLabel.setVisibility(View.GONE);
            }
            // Same reset-then-set order as the left panel: badges are hidden before
            // bindRightExtras can switch some of them on.
            hideRightBadges();
            // 认证标识
            bindRightExtras(rightData);
            // 加载图片
            final String rightPicUrl = rightData.getCarimg_src();
            if(!TextUtils.isEmpty(rightPicUrl)){
                CarImageLoader.loadCarImage(rightPicture,rightPicUrl);
            }else{
                rightPicture.setImageDrawable(null);
            }
            // 加载车辆文本
            if(!TextUtils.isEmpty(rightData.getDays_text())){
                rightCarName.setText("["+rightData.getDays_text()+"] "+rightData.getCarserie()+" "+rightData.getCarname());
            }else {
                rightCarName.setText(rightData.getCarserie()+" "+rightData.getCarname());
            }
            rightPrice.setText(rightData.getPrice());
            rightAge.setText(DateUtils.toChineseYear(rightData.getCarnotime()));
            if(valueOne.equals(rightData.getIs_4s())){
                rightNewArrival.setVisibility(View.GONE);
            }else{
                if(valueOne.equals(rightData.getMortgage())){
                    rightNewArrival.setVisibility(View.GONE);
                    rightPrice.setText(rightData.getShoufu_price());
                }else{
                    if(valueOne.equals(rightData.getCaricontype())){
                        if(valueZero.equals(rightData.getStraight_car())){
                            rightNewArrival.setVisibility(View.VISIBLE);
                        }else{
                            rightNewArrival.setVisibility(View.GONE);
                        }
                    }else{
                        rightNewArrival.setVisibility(View.GONE);
                    }
                }
            }
            rightMileage.setText("/"+rightData.getMileage()+"公里");

            if(valueOne.equals(rightData.getIs_relative_half_car())&&!TextUtils.isEmpty(rightData.getShoufu_price())){
                rightHalfPrice.setText(rightData.getShoufu_price());
                rightHalfPrice.setVisibility(View.VISIBLE);
            }else if(valueOne.equals(rightData.getMortgage())&&!TextUtils.isEmpty(rightData.getPrice())){
                rightHalfPrice.setText(rightData.getPrice());
                rightHalfPrice.setVisibility(View.VISIBLE);
            }else{
                rightHalfPrice.setVisibility(View.GONE);
            }

            //一成付
            if (!TextUtils.isEmpty(rightData.getIs_yicheng_pay())&&(Integer.parseInt(rightData.getIs_yicheng_pay())==1)){
                rightYichengPayTag.setVisibility(View.VISIBLE);
                //去掉直购
                if(rightDirectTag.getVisibility()==View.VISIBLE){
                    rightDirectTag.setVisibility(View.GONE);
                }
                //去掉新到货
                if(rightNewArrival.getVisibility()==View.VISIBLE){
                    rightNewArrival.setVisibility(View.GONE);
                }
            }else{
                rightYichengPayTag.setVisibility(View.GONE);
            }
            //添加车价锁
            rightPrice.setTextColor(Color.parseColor("#ff5a37"));
            if((rightData.getIs_lock()!=null)&&(rightData.getIs_lock().equals("1"))){
                if(!TextUtils.isEmpty(rightData.getLock_msg())){
                    rightHalfPrice.setVisibility(View.GONE);
                    rightPrice.setVisibility(View.VISIBLE);
                    rightPrice.setText(rightData.getLock_msg());
                    rightPrice.setTextColor(Color.GRAY);
                }
            }
            //右边item点击事件
            rightRootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // 点击车辆后跳转到车辆详情
                    openDetail(rightData, rightData.getClickPosition(), rightPicture);
                }
            });
        }
    }

    /**
     * Sets the certification badges for one car after hideLeftBadges cleared them: qa_type "1"
     * shows the yuan icon, "2" shows the merchant text only when identification_title is
     * non-empty, "5" shows the platform icon, and any other value leaves them hidden. The
     * direct-purchase tag shows exactly when straight_car is "1", so it never appears together
     * with the new-arrival tag, which needs straight_car "0".
     */
    private void bindLeftExtras(SearchViewListData data) {
        switch (data.getQa_type()){
            case valueOne://源头
                leftYuanIcon.setVisibility(View.VISIBLE);
                break;
            case valueTwo://商家
                if(!TextUtils.isEmpty(data.getIdentification_title())){
                    this.leftMerchant.setVisibility(View.VISIBLE);
                    this.leftMerchant.setText(data.getIdentification_title());
                }else{
                    this.leftMerchant.setVisibility(View.GONE);
                }
                break;
            case valueFive://平台认证
                leftPlatformIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        if (valueOne.equals(data.getIs_person())) {//个人
            this.leftPersonalIcon.setVisibility(View.GONE);
        }else{
            this.leftPersonalIcon.setVisibility(View.GONE);
        }
        if (valueOne.equals(data.getStraight_car())) {//直购
            leftDirectTag.setVisibility(View.VISIBLE);
        }else{
            leftDirectTag.setVisibility(View.GONE);
        }
    }

    /**
     * Mirror of bindLeftExtras for the right panel's views; it relies on hideRightBadges having
     * run first in bindItem.
     */
    private void bindRightExtras(SearchViewListData data) {
        switch (data.getQa_type()){
            case valueOne://源头
                rightYuanIcon.setVisibility(View.VISIBLE);
                break;
            case valueTwo://商家
                if(!TextUtils.isEmpty(data.getIdentification_title())){
                    this.rightMerchant.setVisibility(View.VISIBLE);
                    this.rightMerchant.setText(data.getIdentification_title());
                }else{
                    this.rightMerchant.setVisibility(View.GONE);
                }
                break;
            case valueFive://平台认证
                rightPlatformIcon.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        if (valueOne.equals(data.getIs_person())) {//个人
            this.rightPersonalIcon.setVisibility(View.GONE);
        }else{
            this.rightPersonalIcon.setVisibility(View.GONE);
        }
        if (valueOne.equals(data.getStraight_car())) {//直购
            rightDirectTag.setVisibility(View.VISIBLE);
        }else{
            rightDirectTag.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the badges the extras methods do not always set; the direct tag is not needed here
     * because bindLeftExtras sets it in both branches.
     */
    private void hideLeftBadges() {
        this.leftPlatformIcon.setVisibility(View.GONE);
        this.leftMerchant.setVisibility(View.GONE);
        this.leftYuanIcon.setVisibility(View.GONE);
        this.leftPersonalIcon.setVisibility(View.GONE);
    }

    private void hideRightBadges() {
        this.rightPlatformIcon.setVisibility(View.GONE);
        this.rightMerchant.setVisibility(View.GONE);
        this.rightYuanIcon.setVisibility(View.GONE);
        this.rightPersonalIcon.setVisibility(View.GONE);
    }

    /**
     * 设置当前列表页的来源标识，用于埋点区分
     *
     */
    public void setPageSource(String pagesource){
        this.pageSource = pagesource;
    }

    /**
     * 设置文章 ID，用于点击详情时透传
     *
     */
    public void setArtId(String artid){
        this.artId = artid;
    }

    /**
     * 点击车辆项后跳转至车辆详情页并触发埋点
     *
     * <p>1. 隐藏键盘
     * 2. 判断车辆是否被锁定（is_lock），锁定状态则不跳转
     * 3. 构造 Intent 携带 car_id、position 等参数
     * 4. 获取车图 Bitmap 缓存用于详情页占位图
     * 5. 调用埋点方法上传点击事件
     *
     */
    private void openDetail(SearchViewListData data, int clickPosition, ImageView carImg) {
        // 隐藏键盘
        KeyboardUtils.hideKeyboardInActivity((Activity) context);
        // 被车价锁定的车辆，无法进入详情
        if(!TextUtils.isEmpty(data.getIs_lock())
                &&"1".equals(data.getIs_lock())){
        }else{
            // Reached only when is_lock is not "1"; for a locked car the keyboard is still hidden
            // but nothing is opened and no tracking event is sent.
            final Intent intent = new Intent(context,
                    VehicleDetailsActivity.class);
            // The intent carries car_id, the click position as given (reportClick adds 1 to it for
            // ranks), is_recommend and, only when set, the article ID as artid.
            intent.putExtra("car_id", data.getCarid());
            intent.putExtra("position",
                    clickPosition);
            Bundle bundle = new Bundle();
            intent.putExtra("position",
                    clickPosition);

            intent.putExtra("is_recommend",
                    data.getIs_recommend());
            if (!TextUtils.isEmpty(artId)) {
                intent.putExtra("artid", artId);
            }
            // The list picture is handed to the details screen through
            // AppGlobals.placeholderBitmap; if the drawable is missing or is not a BitmapDrawable
            // the cast or call throws, the exception is only printed, and the finally block still
            // starts the details screen.
            try {
                Bitmap bitmap = ((BitmapDrawable) carImg.getDrawable())
                        .getBitmap();
                AppGlobals.placeholderBitmap = bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
            // Tracking is sent after startActivity, and only on this unlocked path.
            reportClick(clickPosition, data);
        }
    }

    /**
     * Sends nothing when pageSource is null. Otherwise it first sends a page-specific rank event,
     * using clickPosition + 1 so position 0 reports rank 1, then sends a combined carlist_click
     * event for any non-null page source, including values that match none of the branches.
     */
    private void reportClick(int clickPosition, SearchViewListData data) {
        if(pageSource!=null){
            if(pageSource.equals("search_list")){
                StatsTracker.trackEvent("c", "searchcarlist/rank/" + (clickPosition+1));
            }else if(pageSource.equals("home_search")){
                // The home-search event also carries type 0, the car ID and
                // AppConstants.defaultValue as search word; e.g. position 2 gives
                // "searchcarlist/rank/3/type/0/carid/…".
                StatsTracker.trackEvent("c", "searchcarlist/rank/" + (clickPosition+1) + "/type/0" + "/carid/"+data.getCarid()+"/search_word/"+AppConstants.defaultValue);
            }else if("home_price_direct".equals(pageSource)){
                StatsTracker.trackEvent("c", "pricecarlist/rank/" + (clickPosition+1));
            }else if("advanced_filter".equals(pageSource)){
                StatsTracker.trackEvent("c", "screencarlist/rank/" + (clickPosition+1));
            }else if("brand_filter_direct".equals(pageSource)){
                StatsTracker.trackEvent("c", "screencarlist/rank/" + (clickPosition+1));
            }else if("half_price_recommend".equals(pageSource)||"half_price".equals(pageSource)){
                StatsTracker.trackEvent("c", "halfcarlist/rank/" + (clickPosition+1)+data.getIs_recommend()+ "/carid/"+data.getCarid());
            }else if ("web_runCarList".equals(pageSource)){
                // endId stays empty when no article ID was set, so the value sent is then just
                // "artid=".
                String endId = "";
                if(!TextUtils.isEmpty(artId)){
                    endId = artId;
                }
                StatsTracker.trackEventWithValue("c", "/c_carlist/rank/" +(clickPosition+1)+ "/carid/" +data.getCarid(),"artid="+endId);
            }

            // result is 1 when straight_range_type is "0" or "3" and 0 otherwise; e.g. type "3"
            // clicked at position 4 yields mold=3, rank=5 and result=1.
            int resultCode = 0;
            if(data.getStraight_range_type().equals("0") || data.getStraight_range_type().equals("3") ){
                resultCode = 1;
            }
            // Besides the car fields, page carries AppGlobals.sourceType, word carries
            // PriceRangeHolder.rangeEnd and class carries PriceRangeHolder.rangeStart.
            StatsTracker.trackEvent("c", "carlist_click#type="+data.getStraight_car()+
                    "/rank="+(clickPosition+1)+ "/AI_num="+data.getIs_recommend()+
                    "/carid="+data.getCarid()+
                    "/mold="+data.getStraight_range_type()+
                    "/page="+ AppGlobals.sourceType+
                    "/word=" + PriceRangeHolder.rangeEnd+
                    "/class="+PriceRangeHolder.rangeStart+
                    "/result="+resultCode);

        }

    }

    /**
     * Applies the half-car background to both item layouts; bindItem never resets it, so it stays
     * for every car later bound into this row.
     */
    public void setHalfCarBackground(){
        ViewCompat.setBackground(leftItemLayout, context.getResources().getDrawable(AppResources.ColorRes.half_car_background));
        ViewCompat.setBackground(rightItemLayout, context.getResources().getDrawable(AppResources.ColorRes.half_car_background));
    }

}
