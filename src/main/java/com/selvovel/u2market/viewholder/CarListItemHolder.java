/*
 * Binds one used-car or half-price new-car record to a list row and handles taps on that row. The
 * constructor looks up every child view once and keeps it in a field. In a car-compare screen it
 * also finds the checkbox views and switches to the compare layout. `bindData` then resets the tag
 * views and fills text, images and visibility from a `SearchViewListData`, wiring click listeners
 * that lead to the detail screen, the ask-price dialog or the compare selection. `setSourcePage`,
 * `setArtId` and `setHideDetails` should be called before binding or clicking, because the
 * listeners and `reportClick` read those fields when they run.
 */
package com.selvovel.u2market.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.selvovel.modules.bean.NewCar;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.askprice.AskingPriceDialog;
import com.selvovel.u2market.bean.CarDetailView;
import com.selvovel.u2market.compare.CarSourceCompareActivity;
import com.selvovel.u2market.filter2.DateUtils;
import com.selvovel.u2market.filter2.KeyboardUtils;
import com.selvovel.u2market.filter2.PageEventTracker;
import com.selvovel.u2market.filter2.StatsTracker;
import com.selvovel.u2market.filter2.TrackHelper;
import com.selvovel.u2market.filterdata.PriceRangeHolder;
import com.selvovel.u2market.state.AppConstants;
import com.selvovel.u2market.state.AppGlobals;
import com.selvovel.u2market.state.CarImageLoader;
import com.selvovel.u2market.vehicledetail.VehicleDetailsActivity;
import com.selvovel.u2market.view.FixedRatioImageView;

/**
 * View holder for one car row; the hosting `Context` type decides the layout and where a row tap
 * leads.
 */
public class CarListItemHolder {
    /**
     * Picks which tracking event `reportClick` sends; the ask-price tap also reads it to decide
     * whether to flag the module for refresh. Null makes `reportClick` do nothing.
     */
    private String sourcePage;
    /**
     * Passed to the detail screen as "artid" when non-empty, and sent with the "web_runCarList"
     * tracking event.
     */
    private String artId;
    /**
     * Half-price new-car part of the last bound record; when it is non-null, `bindData` takes the
     * new-car branch and skips all used-car fields.
     */
    private NewCar newCarHalf;
    /**
     * Replaced by a freshly built dialog on each ask-price tap.
     */
    private AskingPriceDialog askPriceDialog;
    private final String statusCodeZero = "0";
    /**
     * A car can only be toggled for comparison when its status equals this value.
     */
    private final String statusCodeOne = "1";
    private final String statusCodeTwo = "2";
    private final String statusCodeThree = "3";
    private final String statusCodeFive = "5";


    private SearchViewListData searchData = null;
    /**
     * When true, `bindData` hides the extra tags as its last tag step, overriding whatever the
     * status and `qa_type` logic showed.
     */
    private boolean hideDetails = false;
    public ViewGroup rootLayout;
    public ImageView noBargainTag; // 不讲价
    public ImageView directPurchaseTag;// 直购
    public ImageView yichengPayTag;// 一成先享
    public ImageView newArrivalTag; // 新到
    public ImageView videoTag;//视频
    public TextView monthlyPriceText;//月供
    public FixedRatioImageView carImage;// 车源图片
    public TextView insuranceDescText;//描述文字
    public View insuranceTopLine;
    public TextView carNameText;// 车名+车型
    public TextView priceText;// 价格
    public TextView downPaymentText;// 半价
    public TextView cityText;// 城市
    public TextView ageText;// 年限
    public TextView mileageText;// 里程
    public TextView soldOutText;// 卖光
    public TextView offShelfText;// 下架
    public TextView merchantText;// 商家
    public ImageView yuanTag;
    public ImageView individualTag;// 个人
    public ImageView newCarTag;// 新车半价
    public TextView certifiedTag;// 认证
    public TextView askPriceButton;// 出价按钮
    public ImageView exclusiveTag;// 专属红标
    public TextView vehicleTagText;// 文字标签
    /**
     * These three compare-only views are looked up only when the context is
     * `CarSourceCompareActivity`; elsewhere they stay null.
     */
    private ImageView authenticationTag;
    public ImageView compareCheckIcon;
    private View compareBottomLine;
    private Context context;

    /**
     * Resolves every child view by id from the inflated row, so `rootView` must contain all these
     * ids with matching view types or the casts fail.
     */
    public CarListItemHolder(Context context, View rootView) {
        this.context = context;
        rootLayout = (ViewGroup) rootView.findViewById(AppResources.IdRes.rootLine);
        noBargainTag = (ImageView) rootView.findViewById(AppResources.IdRes.ivNoBargainTag);
        directPurchaseTag = (ImageView) rootView
                .findViewById(AppResources.IdRes.ivZhiGouTag);
        yichengPayTag = (ImageView) rootView.findViewById(AppResources.IdRes.ivyichengpayTag);
        newArrivalTag = (ImageView) rootView.findViewById(AppResources.IdRes.ivNewArrival);
        videoTag = (ImageView) rootView.findViewById(AppResources.IdRes.ivvideoTag);
        monthlyPriceText = (TextView) rootView.findViewById(AppResources.IdRes.tvmonthlyprice);
        carImage = (FixedRatioImageView) rootView.findViewById(AppResources.IdRes.ivItemPic);
        insuranceDescText = (TextView) rootView.findViewById(AppResources.IdRes.tvInsuranceDesc);
        insuranceTopLine = rootView.findViewById(AppResources.IdRes.vInsuranceTopLine);
        carNameText = (TextView) rootView.findViewById(AppResources.IdRes.tvCarWholeName);
        priceText = (TextView) rootView.findViewById(AppResources.IdRes.tvPrice);
        downPaymentText = (TextView) rootView.findViewById(AppResources.IdRes.tvHalfPrice);
        cityText = (TextView) rootView.findViewById(AppResources.IdRes.tvCityName);
        ageText = (TextView) rootView.findViewById(AppResources.IdRes.tvAge);
        mileageText = (TextView) rootView.findViewById(AppResources.IdRes.tvMileage);
        soldOutText = (TextView) rootView.findViewById(AppResources.IdRes.tvYiShou);
        offShelfText = (TextView) rootView.findViewById(AppResources.IdRes.tvXiaJia);
        merchantText = (TextView) rootView.findViewById(AppResources.IdRes.tvMerchant);
        yuanTag = (ImageView) rootView.findViewById(AppResources.IdRes.ivYuan);
        individualTag = (ImageView) rootView.findViewById(AppResources.IdRes.ivGeRen);
        newCarTag = (ImageView) rootView.findViewById(AppResources.IdRes.ivNewCar);
        certifiedTag = (TextView) rootView.findViewById(AppResources.IdRes.ivUxin);
        askPriceButton = (TextView) rootView.findViewById(AppResources.IdRes.tvXunDiJia);
        exclusiveTag = (ImageView) rootView.findViewById(AppResources.IdRes.ivExclusive);
        vehicleTagText = (TextView) rootView.findViewById(AppResources.IdRes.tvcarvehicle);


        // Only the compare screen has the checkbox and bottom line, so `showCompareLayout` is run
        // here and needs these views to be non-null.
        if (this.context instanceof CarSourceCompareActivity) {
            authenticationTag = (ImageView) rootView.findViewById(AppResources.IdRes.iv_yx_authentication);
            compareCheckIcon = (ImageView) rootView
                    .findViewById(AppResources.IdRes.iv_check);
            compareBottomLine = rootView.findViewById(AppResources.IdRes.vllVS2BottomLine);
            showCompareLayout();
        }

    }

    /**
     * show车源对比多选相关UI
     */
    public void showCompareLayout() {
        // Shows the checkbox, moves the car image beside it and hides the extra tags; this works
        // only when the image's parent is a `RelativeLayout`, otherwise the layout-params cast
        // throws.
        compareCheckIcon.setVisibility(View.VISIBLE);
        // 汽车图片放到复选框右侧，左边距置0
        ((RelativeLayout.LayoutParams) carImage.getLayoutParams())
                .addRule(RelativeLayout.RIGHT_OF, AppResources.IdRes.iv_check);
        ((RelativeLayout.LayoutParams) carImage.getLayoutParams()).leftMargin = 0;
        // The compare screen never shows the extra tags, so they are hidden once here; `bindData`
        // hides them again for each record.
        setExtraTagsVisible(false);
        compareBottomLine.setVisibility(View.VISIBLE);
    }

    /**
     * 附加标签的显隐
     */
    public void setExtraTagsVisible(boolean isVisible) {
        // Asymmetric: true shows only the insurance divider and description, while false hides
        // nine views. The other tags are shown individually by `bindData` according to `qa_type`.
        if (isVisible) {
            insuranceTopLine.setVisibility(View.VISIBLE);
            insuranceDescText.setVisibility(View.VISIBLE);

        } else {
            insuranceTopLine.setVisibility(View.GONE);
            exclusiveTag.setVisibility(View.GONE);
            individualTag.setVisibility(View.GONE);
            yuanTag.setVisibility(View.GONE);
            certifiedTag.setVisibility(View.GONE);
            merchantText.setVisibility(View.GONE);
            insuranceDescText.setVisibility(View.GONE);
            vehicleTagText.setVisibility(View.GONE);
            newCarTag.setVisibility(View.GONE);
        }
    }

    /**
     * 标记是否隐藏附加标签
     */
    public void setHideDetails(boolean hideDetails) {
        // Takes effect on the next `bindData` call; it does not change views that are already
        // bound.
        this.hideDetails = hideDetails;
    }

    /**
     * Flips the compare selection of one record. The icon, the activity's car list and the
     * record's flag are updated together, so a later rebind shows the same state the activity
     * holds. The cast needs a `CarSourceCompareActivity` context; the early return covers only a
     * null context.
     */
    public void toggleCompareSelection(int position, SearchViewListData data) {
        CarSourceCompareActivity compareActivity = (CarSourceCompareActivity) context;
        if (compareActivity == null) {
            return;
        }
        // Cars in any other status cannot be toggled, so taps on their checkbox or image do
        // nothing.
        if (!statusCodeOne.equals(data.getStatus())) {//车源的状态必须等于1,防止其他状态的车源对复选框的点击响应
            return;
        }
        boolean isSelected = data.isCarSourceCompareSelect();
        if (isSelected) {
            compareCheckIcon.setImageResource(
                    AppResources.ResDrawable.icon_compare_list_unchecked);
            compareActivity.removeCar(data.getCarid());
            data.setCarSourceCompareSelect(false);
        } else {
            compareCheckIcon
                    .setImageResource(AppResources.ResDrawable.icon_compare_list_checked);
            compareActivity.addCar(data);
            data.setCarSourceCompareSelect(true);
            // Only adding a car is tracked; the event carries the activity's current tab type and
            // the car id.
            StatsTracker.trackEvent("c", "car_add#type="
                    + ((CarSourceCompareActivity) context).getSelectedTabType() + "/"
                    + "carid="
                    + data.getCarid());
        }
    }

    /**
     * Fills the row from one record; a null record returns before anything changes, so the views
     * keep their previous content. Tags are reset first so that tags from an earlier bind do not
     * carry over when the same holder is bound again. Records with a half-price new car take a
     * short path; all others go through status, price, tag, image and finance logic in an order
     * that later steps depend on.
     */
    public void bindData(final SearchViewListData data, final int position) {
        if (data == null) {
            return;
        }
        hideTags();

        if (context instanceof CarSourceCompareActivity) {
            if (compareCheckIcon != null) {
                // 点击图片，选择对比
                compareCheckIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleCompareSelection(position, data);
                    }
                });
                if (data.isCarSourceCompareSelect()) {
                    compareCheckIcon
                            .setImageResource(AppResources.ResDrawable.icon_compare_list_checked);
                } else {
                    compareCheckIcon
                            .setImageResource(
                                    AppResources.ResDrawable.icon_compare_list_unchecked);
                }
            }

            if (carImage != null) {
                // 点击图片，选择对比
                carImage.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleCompareSelection(position, data);
                    }
                });
                if (data.isCarSourceCompareSelect()) {
                    compareCheckIcon
                            .setImageResource(AppResources.ResDrawable.icon_compare_list_checked);
                } else {
                    compareCheckIcon
                            .setImageResource(
                                    AppResources.ResDrawable.icon_compare_list_unchecked);
                }
            }

            if ("5".equals(data.getQa_type())) {
            }
        }
        // A row tap does one of three things, depending on the host. In the compare screen it
        // opens the detail screen and tracks the tap. On a vehicle detail page it tracks a
        // recommendation and opens the similar car. Anywhere else it notifies the app module and
        // opens the item.
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof CarSourceCompareActivity) {
                    // Detail navigation uses the record's own click position, while the tracked
                    // rank is the bind position plus one; for example, position 0 gives rank=1.
                    onItemClick(data, data.getClickPosition());
                    StatsTracker.trackEvent("c", "car_click_compare#carid=" + data.getCarid() + "/type="
                            + ((CarSourceCompareActivity) context).getSelectedTabType() + "/rank=" + (position + 1));
                } else if (context instanceof VehicleDetailsActivity) {
                    String carId = data.getCarid();
                    CarDetailView carDetailView = ((VehicleDetailsActivity) context).getCarDetail();
                    if (data != null) {
                        String operation = "";
                        if (carDetailView != null) {
                            // The operation maps the current detail car's status: "-1" gives "0",
                            // "1" gives "1", and any other status or a missing detail keeps it
                            // empty.
                            if ("-1".equals(carDetailView.getStatus())) {
                                operation = "0";
                            } else if ("1".equals(carDetailView.getStatus())) {
                                operation = "1";
                            }
                        }
                        StatsTracker.trackEvent("c", "recommendation#rank=" + (position + 1) + "/"
                                + "carid=" + carId + "/type=" + data.getStraight_car() + "/operation=" + operation);
                    }
                    PageEventTracker.getInstance().appendEvent().element("detail_similar");
                    openCarDetail(data, position);
                } else {
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().onCarClick((Activity) context, data.getCarid(), position);
                    }
                    onItemClick(data, data.getClickPosition());
                }
            }
        });

        askPriceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every source page except "half_price" asks the module to refresh when the user
                // returns.
                if (!"half_price".equals(sourcePage)) {
                    if (U2MarketModuleImpl.getU2AppModule() != null) {
                        U2MarketModuleImpl.getU2AppModule().setNeedRefresh(true);
                    }
                }
                StatsTracker.trackEvent("c",
                        "bottomprice#carid=" + data.getCarid() + "/page=" + AppGlobals.sourceType + "/type=" + data
                                .getStraight_car());

                // Builds the dialog from the car's id, image and series, the current global city
                // and this holder's `sourcePage`.
                AskingPriceDialog.AskingPriceDialogView priceDialogViewBuilder = new AskingPriceDialog.AskingPriceDialogView(
                        context, data.getCarid(), data.getCarimg(), data.getSeriesid(),
                        AppGlobals.currentCity.getCityid(), sourcePage, data.getStraight_car(), 0, true);
                askPriceDialog = priceDialogViewBuilder.createDialog();
                askPriceDialog.show();
            }
        });

        // A record that carries a new-car half-price part is drawn from that part only; the `else`
        // branch covering used-car fields, finance, tags and lock state is skipped entirely.
        newCarHalf = data.getNewCarHalf(); // 新车半价车源
        if (newCarHalf != null) {
            newCarTag.setVisibility(View.VISIBLE);
            newArrivalTag.setVisibility(View.GONE);
            carNameText.setText(newCarHalf.getCarserie() + " " + newCarHalf.getCarname());
            if (!TextUtils.isEmpty(newCarHalf.getCityname())) {
                // A city name prefixes the title in brackets, overwriting the text set just above;
                // for example, city "X", series "A" and name "B" give "[X] A B".
                carNameText.setText(
                        "[" + newCarHalf.getCityname() + "] " + newCarHalf.getCarserie() + " " + newCarHalf.getCarname());
            }
            // 给车辆图片赋值
            String newCarImagePath = newCarHalf.getCarimg_src();
            if (!TextUtils.isEmpty(newCarImagePath)) {
                CarImageLoader.loadCarImage(carImage, newCarImagePath);
            }

            // For new cars the city view is reused to show class level and displacement joined by
            // a slash, and the price is the minimum price followed by 起.
            cityText.setText(newCarHalf.getClasslevel() + "/" + newCarHalf.getDisplacement());
            priceText.setText(newCarHalf.getMinprice() + "起");

            // Status "-1" shows the sold-out label and "-2" the off-shelf label; any other status
            // hides both, so at most one label is ever visible.
            if ("-1".equals(newCarHalf.getStatus())) {
                soldOutText.setVisibility(View.VISIBLE);
                offShelfText.setVisibility(View.GONE);
            } else if ("-2".equals(newCarHalf.getStatus())) {
                soldOutText.setVisibility(View.GONE);
                offShelfText.setVisibility(View.VISIBLE);
            } else {
                soldOutText.setVisibility(View.GONE);
                offShelfText.setVisibility(View.GONE);
            }
        } else {
            if ("-1".equals(data.getStatus())) {
                soldOutText.setVisibility(View.VISIBLE);
                offShelfText.setVisibility(View.GONE);
            } else if ("-2".equals(data.getStatus())) {
                soldOutText.setVisibility(View.GONE);
                offShelfText.setVisibility(View.VISIBLE);
            } else {
                soldOutText.setVisibility(View.GONE);
                offShelfText.setVisibility(View.GONE);
            }

            if ("1".equals(data.getStraight_car())) {
                directPurchaseTag.setVisibility(View.VISIBLE);
            } else {
                directPurchaseTag.setVisibility(View.GONE);
            }
            // The ask-price button appears only when the record allows it and the host is not the
            // compare screen.
            if ("1".equals(data.getIs_show_ask_price())) {
                //是车比比的话，不显示出价控件
                if (!(context instanceof CarSourceCompareActivity)) {
                    askPriceButton.setVisibility(View.VISIBLE);
                }
            } else {
                askPriceButton.setVisibility(View.GONE);
            }
            // The insurance line is shown first. Condition tags, if there are any, then take the
            // place of the description text; otherwise the description shows `show_text`. Later
            // steps may still hide all of these.
            setExtraTagsVisible(true);
            if (!(context instanceof CarSourceCompareActivity)) {
                if (data.getCar_condition_tag() != null && data.getCar_condition_tag().size() > 0) {
                    StringBuilder tagBuilder = new StringBuilder();
                    // Tags are joined with a space after each one, so ["a","b"] becomes "a b ".
                    for (String tag : data.getCar_condition_tag()) {
                        tagBuilder.append(tag).append(" ");
                    }
                    vehicleTagText.setText(tagBuilder.toString());
                    vehicleTagText.setVisibility(View.VISIBLE);
                    insuranceDescText.setVisibility(View.GONE);
                } else {
                    insuranceDescText.setText(data.getShow_text());
                    insuranceDescText.setVisibility(View.VISIBLE);
                    vehicleTagText.setVisibility(View.GONE);
                }
            } else {// 车比比页面隐藏附加标签
                setExtraTagsVisible(false);
            }
            // `qa_type` "1" shows the yuan badge, "2" shows the merchant title when it has one,
            // and "5" shows the certified tag. Any other non-null value hides all extras,
            // including the text set just above. A null `qa_type` leaves the tags as they are.
            if (data.getQa_type() != null) {
                switch (data.getQa_type()) {
                    case "1":
                        yuanTag.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        if (!TextUtils.isEmpty(data.getIdentification_title())) {
                            merchantText.setVisibility(View.VISIBLE);
                            merchantText.setText(data.getIdentification_title());
                        } else {
                            merchantText.setVisibility(View.GONE);
                        }
                        break;
                    case "5":
                        certifiedTag.setVisibility(View.VISIBLE);
                        break;
                    default:
                        setExtraTagsVisible(false);
                }
            }

            // Runs after all tag decisions so that a true flag always wins over them.
            if (hideDetails) {
                setExtraTagsVisible(false);
            }
            if ("1".equals(data.getIs_person())) {
                individualTag.setVisibility(View.GONE);
            } else {
                individualTag.setVisibility(View.GONE);
            }

            // 加载车辆图片
            String imageFullPath = data.getCarimg_src();
            // Clearing the drawable when there is no path stops the previous car's image from
            // staying in the row.
            if (!TextUtils.isEmpty(imageFullPath)) {
                CarImageLoader.loadCarImage(carImage, imageFullPath);
            } else {
                carImage.setImageDrawable(null);
            }

            // 设置车辆名称
            if (!TextUtils.isEmpty(data.getDays_text())) {
                carNameText
                        .setText("[" + data.getDays_text() + "] " + data.getCarserie() + " " + data.getCarname());
            } else {
                carNameText.setText(data.getCarserie() + " " + data.getCarname());
            }

            priceText.setText(data.getPrice());
            // The city text ends with " / " so it reads as one line with the age and mileage
            // views, as in "City / <year> / 3.2公里".
            if (!TextUtils.isEmpty(data.getCityname())) {
                cityText.setText(data.getCityname() + " / ");
                cityText.setTextColor(
                        context.getResources().getColor(AppResources.ColorRes.color_838383));
            } else {
                cityText.setText("");
            }

            ageText.setText(DateUtils.toChineseYear(data.getCarnotime()));
            mileageText.setText(" / " + data.getMileage() + "公里");

            // The new-arrival badge follows a fixed precedence. A 4S car hides it, then a
            // mortgaged car hides it, then it shows only when `caricontype` is "1" and
            // `straight_car` is "0".
            final String mortgageText = data.getMortgage();
            if ("1".equals(data.getIs_4s())) {
                newArrivalTag.setVisibility(View.GONE);
            } else if ("1".equals(mortgageText)) {
                newArrivalTag.setVisibility(View.GONE);
                priceText.setText(data.getPrice());
            } else if ("1".equals(data.getCaricontype()) && "0".equals(data.getStraight_car())) {
                newArrivalTag.setVisibility(View.VISIBLE);
            } else {
                newArrivalTag.setVisibility(View.GONE);
            }

            // Both finance views are hidden only when the down payment is empty and the monthly
            // payment is empty or zero. A non-integer `month_pay` makes `Integer.parseInt` throw.
            // For example, an empty down payment with "1200" shows an empty down-payment view and
            // "月供1200元".
            if (TextUtils.isEmpty(data.getShoufu_price()) && (TextUtils.isEmpty(data.getMonth_pay())
                    || Integer.parseInt(data.getMonth_pay()) == 0)) {
                monthlyPriceText.setVisibility(View.GONE);
                downPaymentText.setVisibility(View.GONE);
            } else {
                downPaymentText.setText(data.getShoufu_price());
                downPaymentText.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(data.getMonth_pay()) && Integer.parseInt(data.getMonth_pay()) != 0) {
                    monthlyPriceText.setText("月供" + data.getMonth_pay() + "元");
                    monthlyPriceText.setVisibility(View.VISIBLE);
                } else {
                    monthlyPriceText.setVisibility(View.GONE);
                }
            }

            // The pay tag shows only when the value parses to exactly 1. When it shows, it hides
            // the direct-purchase and new-arrival badges, so this step must come after both of
            // those are set.
            if (TextUtils.isEmpty(data.getIs_yicheng_pay())
                    || Integer.parseInt(data.getIs_yicheng_pay()) != 1) {
                yichengPayTag.setVisibility(View.GONE);
            } else {
                yichengPayTag.setVisibility(View.VISIBLE);
                // 一成先享显示时，隐藏直购与新到
                if (directPurchaseTag.getVisibility() == View.VISIBLE) {
                    directPurchaseTag.setVisibility(View.GONE);
                }
                if (newArrivalTag.getVisibility() == View.VISIBLE) {
                    newArrivalTag.setVisibility(View.GONE);
                }
            }

            // The video tag follows the same rule: it shows only when the value parses to exactly
            // 1.
            if (TextUtils.isEmpty(data.getIs_support_video())
                    || Integer.parseInt(data.getIs_support_video()) != 1) {
                videoTag.setVisibility(View.GONE);
            } else {
                videoTag.setVisibility(View.VISIBLE);
            }
            // A locked car with a message shows that message in grey in place of the price and
            // hides the finance views. Any other car gets the orange price colour.
            priceText.setTextColor(Color.parseColor("#ff5a37"));
            // A lock without a message keeps the normal price and finance views.
            if (data.getIs_lock() != null && data.getIs_lock().equals("1")) {
                if (!TextUtils.isEmpty(data.getLock_msg())) {
                    downPaymentText.setVisibility(View.GONE);
                    monthlyPriceText.setVisibility(View.GONE);
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText(data.getLock_msg());
                    priceText.setTextColor(0xFF888888);
                }
            }
        }
    }

    /**
     * Read lazily by the click listeners and `reportClick`, so changing it after binding affects
     * later taps.
     */
    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    /**
     * Read when the detail intent is built and when tracking a "web_runCarList" tap, so it only
     * has to be set before the row is tapped.
     */
    public void setArtId(String artId) {
        this.artId = artId;
    }

    /**
     * Resets the six per-record tag views that `bindData` may turn on, so a rebind starts from
     * hidden.
     */
    private void hideTags() {
        certifiedTag.setVisibility(View.GONE);
        merchantText.setVisibility(View.GONE);
        yuanTag.setVisibility(View.GONE);
        newCarTag.setVisibility(View.GONE);
        individualTag.setVisibility(View.GONE);
        vehicleTagText.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard, which needs an `Activity` context. Nothing further happens for a
     * locked car ("1"). A half-price new car opens its series page through the app module with the
     * series id, name and position; any other car opens the detail screen. Both unlocked paths
     * then report the click.
     */
    private void onItemClick(final SearchViewListData data, final int position) {
        System.currentTimeMillis();

        KeyboardUtils.hideKeyboardInActivity((Activity) context);
        if (TextUtils.isEmpty(data.getIs_lock()) || !"1".equals(data.getIs_lock())) {
            if (data.getNewCarHalf() != null) {
                Intent detailIntent = new Intent();
                detailIntent.putExtra("seriesid", data.getNewCarHalf().getSeriesid());
                detailIntent.putExtra("serie_name", data.getNewCarHalf().getCarserie());
                detailIntent.putExtra("position", position);
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    U2MarketModuleImpl.getU2AppModule().openNewCarSeries((Activity) context, detailIntent);
                }
            } else {
                openCarDetail(data, position);
                TrackHelper.trackPage(context, "CarDetail_enter");
                onDetailEnter("1".equals(data.getMortgage()), position, data);
            }
            reportClick(position, data);
        }
    }

    /**
     * Starts the vehicle detail screen with the car id, image, position, recommend flag and
     * optional article id. The current row bitmap is stored in `AppGlobals.placeholderBitmap` for
     * the next screen. If the drawable is null or not a `GlideBitmapDrawable`, the resulting
     * exception is caught and printed, and the `finally` block still starts the activity.
     */
    private void openCarDetail(final SearchViewListData data, final int position) {
        Intent detailIntent = new Intent(context, VehicleDetailsActivity.class);
        detailIntent.putExtra("car_id", data.getCarid());
        detailIntent.putExtra("car_image", data.getCarimg());

        Bundle target = new Bundle();
        detailIntent.putExtra("position", position);
        detailIntent.putExtra("is_recommend", data.getIs_recommend());
        if (!TextUtils.isEmpty(artId)) {
            detailIntent.putExtra("artid", artId);
        }
        try {
            AppGlobals.placeholderBitmap = ((GlideBitmapDrawable) carImage.getDrawable()).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            detailIntent.putExtras(target);
            if (U2MarketModuleImpl.getU2AppModule() != null) {
                U2MarketModuleImpl.getU2AppModule().onOpenCarDetail(context);
            }
            context.startActivity(detailIntent);

        }
    }

    private void onDetailEnter(boolean isMortgage, int position, final SearchViewListData data) {

    }


    /**
     * Sends a page-specific tracking event chosen by `sourcePage`, then always sends a general
     * "carlist_click" event; a null `sourcePage` sends neither. Ranks are zero-based positions
     * plus one. An unknown page sends only the general event.
     */
    private void reportClick(int position, SearchViewListData data) {
        if (sourcePage != null) {
            AppGlobals.textBufferAlt.toString();
            AppGlobals.textBuffer.toString();
            if (sourcePage.equals("shop_vehicle_detail")) {// 门店主要车源列表
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    // Shop detail pages hand the click to the app module instead of sending a
                    // tracking event here.
                    U2MarketModuleImpl.getU2AppModule().onShopCarClick(context, position, data.getCarid());
                }
            } else if (sourcePage.equals("search_list")) {// 从搜索列表
                StatsTracker.trackEvent("c", "searchcarlist/rank/" + (position + 1));
            } else if (sourcePage.equals("home_search")) {// 从首页搜索
                StatsTracker.trackEvent("c",
                        "searchcarlist/rank/" + (position + 1) + "/type/" + 0 + "/carid/" + data.getCarid()
                                + "/search_word/" + AppConstants.defaultValue);
            } else if (sourcePage.equals("market")) {// 从市场列表
                if (U2MarketModuleImpl.getU2AppModule() != null) {
                    // The market list also flags the module for refresh, as the ask-price tap
                    // does.
                    U2MarketModuleImpl.getU2AppModule().setNeedRefresh(true);
                }
                StatsTracker.trackEvent("c", "searchcarlist/rank/" + (position + 1) + "/type/" + 0 + "/carid/" + data.getCarid());
            } else if ("home_price_direct".equals(sourcePage)) {// 首页价格直达
                StatsTracker.trackEvent("c", "pricecarlist/rank/" + (position + 1));
            } else if ("advanced_filter".equals(sourcePage)) {// 从高级筛选列表
                StatsTracker.trackEvent("c", "screencarlist/rank/" + (position + 1));
            } else if ("brand_filter_direct".equals(sourcePage)) {// 从品牌筛选列表
                StatsTracker.trackEvent("c", "screencarlist/rank/" + (position + 1));
            } else if ("half_price_recommend".equals(sourcePage) || "half_price".equals(sourcePage)) {
                // 半价车列表
                StatsTracker.trackEvent("c",
                        "halfcarlist/rank/" + (position + 1) + "/" + data.getIs_recommend() + "/"
                                + "carid/" + data.getCarid());
            } else if ("web_runCarList".equals(sourcePage)) {
                // An empty or null `artId` is sent as an empty value rather than "null".
                String curArtId = "";
                if (!TextUtils.isEmpty(artId)) {
                    curArtId = artId;
                }
                StatsTracker.trackEventWithValue("c", "/c_carlist/rank/" + (position + 1) + "/carid/" + data.getCarid(),
                        "artid=" + curArtId);
            } else if ("home_guess_like".equals(sourcePage)) {
                StatsTracker.trackEvent("c", "home/guesscarlist/rank/" + (position + 1) + "/brand/" + data.getBrandid()
                        + "/series/" + data.getSeriesid() + "/carid/" + data.getCarid());
                PageEventTracker.getInstance().appendEvent().element("home_guess");
            }

            // The general event uses the record's overall click position for its rank, not the
            // position passed in, and appends the global source type, price-range bounds and
            // launch count.
            StatsTracker.trackEvent("c", "carlist_click#type=" + data.getStraight_car() + "/" + "rank="
                    + (data.getClickAllPosition() + 1) + "/" + "AI_num=" + data.getIs_recommend() + "/carid="
                    + data.getCarid() + "/mold=" + data.getStraight_range_type() + "/page="
                    + AppGlobals.sourceType + "/word=" + PriceRangeHolder.rangeEnd + "/" + "class="
                    + PriceRangeHolder.rangeStart + "/result=" + AppGlobals.launchCount + "/" + "icon="
                    + data.getIs_yicheng_pay());
        }
    }

    /**
     * Replaces the row background with the half-price drawable; `rootLayout` must be non-null.
     */
    public void setBackground() {
        this.rootLayout.setBackgroundDrawable(
                context.getResources().getDrawable(AppResources.ColorRes.half_car_background));
    }

    /**
     * Guarded against a row layout without the root id, where `rootLayout` would be null.
     */
    public void setClickable(boolean isClickable) {
        if (rootLayout != null) {
            rootLayout.setClickable(isClickable);
        }
    }

}
