/*
 * Shows one used car's details. afterInjectView reads car_id, adds a shared header and footer to
 * both picture lists, then posts the detail request. Its callback fills the header's view holders,
 * picks the flat or grouped picture list by is_pic48, and chains a same-model request plus, only
 * for a positive jinrong_carid, a mortgage price request. carDetail and modeId, set by that
 * callback, and carId, read from the intent, are used later by click handlers, phone dialogs and
 * gallery launches. Calls go through a consult-number request or the car's own numbers, with an
 * extension dialog and a permission check before dialing; a free callback form posts the user's
 * number instead.
 */
package com.selvovel.dbm.usedcar.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleUsedCarCallback;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.modules.bean.SearchViewListData;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.ui.activity.WebViewActivity;
import com.selvovel.dbm.ui.view.MyListView;
import com.selvovel.dbm.ui.view.SameModeTab;
import com.selvovel.dbm.usedcar.adapter.PicGroupAdapter;
import com.selvovel.dbm.usedcar.adapter.PicListAdapter;
import com.selvovel.dbm.usedcar.adapter.SameCarAdapter;
import com.selvovel.dbm.usedcar.bean.response.CarDetailPrice;
import com.selvovel.dbm.usedcar.bean.response.CarDetailView;
import com.selvovel.dbm.usedcar.bean.response.Pic_list;
import com.selvovel.dbm.usedcar.bean.response.Quality_auth;
import com.selvovel.dbm.usedcar.viewholder.ConfigurationHighlightViewHolder;
import com.selvovel.dbm.usedcar.viewholder.FactoryWarrantReportViewHolder;
import com.selvovel.dbm.usedcar.viewholder.MerchantWarrantReportViewHolder;
import com.selvovel.dbm.usedcar.viewholder.UxinWarrantReportViewHolder;
import com.selvovel.dbm.usedcar.viewholder.VehicleArchiveViewHolder;
import com.selvovel.dbm.usedcar.viewholder.VehicleDetailPriceViewHolder;
import com.selvovel.dbm.usedcar.viewholder.VehicleDetailUxinHintViewHolder;
import com.selvovel.dbm.usedcar.viewholder.VehicleTopPicViewHolder;
import com.selvovel.dbm.utils.CityNameUtils;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.DialogBuilder;
import com.selvovel.dbm.utils.PermissionUtils2;
import com.selvovel.dbm.utils.PhoneNumberUtils;
import com.selvovel.dbm.utils.SpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@NBSInstrumented
public class VehicleDetailsActivity extends BaseActivity implements View.OnClickListener {
    public static String fromTag = "from=dbm";
    @BindView(R.id.y1) ViewGroup actionBoard;
    /**
     * The two picture lists share one header and one footer; bindPictures leaves one of them
     * visible depending on is_pic48.
     */
    @BindView(R.id.z0) ListView pic_listview;
    @BindView(R.id.z1) ExpandableListView exListView;
    /**
     * Holders for the header and footer views; their ViewBinding classes fill the fields, so these
     * are usable only after initHeaderView and initFooterView.
     */
    private HeaderHolder headerHolder;
    private FooterHolder footerHolder;
    /**
     * Each sub-holder wraps one container from the header and is built in initViewHolders; three
     * of them also receive carId, so they must be created after carId is read.
     */
    private VehicleArchiveViewHolder archiveViewHolder;
    private UxinWarrantReportViewHolder uxinWarrantViewHolder;
    private MerchantWarrantReportViewHolder merchantWarrantViewHolder;
    private FactoryWarrantReportViewHolder factoryWarrantViewHolder;
    private ConfigurationHighlightViewHolder configHighlightViewHolder;
    private VehicleTopPicViewHolder topPicViewHolder;
    private VehicleDetailPriceViewHolder priceViewHolder;
    private VehicleDetailUxinHintViewHolder uxinHintViewHolder;
    private PicGroupAdapter picGroupAdapter;
    private SameCarAdapter sameCarAdapter;
    /**
     * Set only by the detail callback and null until the first non-null response, which is why the
     * call and finance handlers check it before use.
     */
    private CarDetailView carDetail;
    private String carId;
    private String modeId;
    /**
     * Maps a picture type key to its group title; bindPictureGroups matches the keys against
     * Pic_list.getPic_type and uses the values as group headers.
     */
    private Map<String, String> pic48Titles;
    /**
     * String flag from the response; only "1" selects the grouped ExpandableListView, and any
     * other value selects the flat list.
     */
    private String isPic48;
    private boolean isMortgage;
    /**
     * Parallel lists built in bindPictureGroups: picTypes.get(i) is the title for the pictures in
     * picGroups.get(i).
     */
    private List<String> picTypes;
    private List<List<Pic_list>> picGroups;

    @BindView(R.id.a11) ImageView imgBtBack;
    @BindView(R.id.jq) TextView tvTitle;
    @BindView(R.id.y2) ViewGroup llVehicleDetailBottom;
    @BindView(R.id.y5) TextView tvBargin;
    @BindView(R.id.y3) RelativeLayout rlDianHua;

    /**
     * Created on first use and reused, so phoneEditText and confirmButton keep pointing at the
     * same views across shows.
     */
    private Dialog freeCallDialog;
    private int position;
    EditText phoneEditText;
    Button confirmButton;
    /**
     * Rebuilt on every showDigitDialog call; the call button's listener reads this field to check
     * that the dialog is still showing.
     */
    private Dialog digitDialog;
    Button digitCallButton;
    LinearLayout digitContainer;

    @Override
    public int getLayoutId() {
        return R.layout.cn;
    }

    @Override
    public void afterInjectView(View container) {
        setStateClickListener(this);
        Intent intent = getIntent();
        // carId must be read before initHeaderView, because initViewHolders passes it to three
        // sub-holders; the header and footer are attached before the request so that its callback
        // can fill them.
        carId = intent.getStringExtra("car_id");
        initHeaderView();
        initFooterView();
        position = intent.getIntExtra("position", 0);
        // Without a car_id extra, carId is null and null is the value put under carid.
        loadCarDetail();
    }

    private void initHeaderView() {
        headerHolder = new HeaderHolder();
        // The header has no parent when inflated and is bound before the sub-holders are built,
        // because they take the holder's container fields.
        View headerView = View.inflate(getActivity(), R.layout.cm, null);
        ButterKnife.bind(headerHolder, headerView);
        initViewHolders();
        // The same header view is added to both lists; it appears in whichever list bindPictures
        // leaves visible.
        pic_listview.addHeaderView(headerView);
        exListView.addHeaderView(headerView);
    }

    private void initFooterView() {
        footerHolder = new FooterHolder();
        View footerView = View.inflate(getActivity(), R.layout.ck, null);
        ButterKnife.bind(footerHolder, footerView);
        pic_listview.addFooterView(footerView);
        exListView.addFooterView(footerView);
        initSameModeList();
    }

    private void initViewHolders() {
        archiveViewHolder = new VehicleArchiveViewHolder(getActivity(), headerHolder.llVehicleArchive);
        uxinWarrantViewHolder = new UxinWarrantReportViewHolder(getActivity(), headerHolder.llUxinWarrantReport, carId);
        merchantWarrantViewHolder = new MerchantWarrantReportViewHolder(getActivity(), headerHolder.llMerchantWarrantyReport);
        factoryWarrantViewHolder = new FactoryWarrantReportViewHolder(getActivity(), headerHolder.llFactoryWarrantyReport);
        configHighlightViewHolder = new ConfigurationHighlightViewHolder(getActivity(), headerHolder.vgLiangDian, carId);
        topPicViewHolder = new VehicleTopPicViewHolder(getActivity(), headerHolder.rlVechileTop);
        priceViewHolder = new VehicleDetailPriceViewHolder(getActivity(), headerHolder.llVehicleDetailPrice);
        uxinHintViewHolder = new VehicleDetailUxinHintViewHolder(getActivity(), headerHolder.llUxinHint, carId);
    }

    private void loadCarDetail() {
        // setPageState(0) runs first on every load, including the reloads triggered from onClick.
        setPageState(0);
        // A TreeMap keeps the request parameters sorted by key; every request in this class builds
        // its parameters this way.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("carid", carId);
        HttpRequest.postUsedCar(getActivity(), ApiUrls.CAR_DETAIL, params, new SimpleUsedCarCallback<CarDetailView>() {
            @Override
            protected void onData(int status, CarDetailView data, String msg) throws Exception {
                handleCarDetail(status, data, msg);
            }
            protected void handleCarDetail(int status, CarDetailView car, String msg) throws Exception {
                // A null body leaves the page as it was: no title, no bindings and no follow-up
                // requests.
                if (null != car) {
                    carDetail = car;
                    // The title is brand plus series joined by a space, so "A" and "B" give "A B";
                    // it is limited to one line at most nine ems wide and ends in an ellipsis when
                    // cut.
                    tvTitle.setText(car.getBrandname() + " " + car.getSerialname());
                    tvTitle.setMaxEms(9);
                    tvTitle.setSingleLine();
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
                    // These three fields are set before bindCarDetail because bindPictures reads
                    // isPic48 and pic48Titles, and the header's click handler builds URLs from
                    // modeId.
                    modeId = carDetail.getModeid();
                    pic48Titles = carDetail.getPic48_title();
                    isPic48 = carDetail.getIs_pic48();
                    bindCarDetail(car);
                    // The mortgage price is fetched only when jinrong_carid parses to a number
                    // above zero; an empty value or "0" skips the request.
                    if (!TextUtils.isEmpty(car.getJinrong_carid()) && !
                            "".equals(car.getJinrong_carid()) && Integer.parseInt(car.getJinrong_carid()) > 0) {
                        loadPrice(car.getJinrong_carid());
                    }
                    // Same-model cars are requested with this page's carId, not the financing id,
                    // and only after a non-null detail.
                    loadSameModeCars(carId);
                }
            }
        });
    }

    private void initSameModeList() {
        // The adapter starts with no data; loadSameModeCars fills it when its response contains
        // cars.
        sameCarAdapter = new SameCarAdapter(null, getActivity(), getActivity());
        footerHolder.lvSameModeAndSameCar.setAdapter(sameCarAdapter);
        footerHolder.lvSameModeAndSameCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(convertView, position, this);
                SearchViewListData car = (SearchViewListData) parent.getAdapter().getItem(position);
                String clickedCarId = car.getCarid();
                String carid = carId;
                // Opens another instance of this same activity for the clicked car, so detail
                // pages stack with the current one below.
                Intent intent = new Intent(getActivity(), VehicleDetailsActivity.class);
                intent.putExtra("car_id", clickedCarId);
                startActivity(intent);
                // The rank is 1-based, so the first row (position 0) is reported as "1"; carid1 is
                // this page's car and carid2 is the clicked one.
                StatisticsTracker.getInstance()
                        .report("statistic/usedcar_recom", "carid2", clickedCarId, "carid1", carid, "rank", String.valueOf(position + 1));
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    private void loadSameModeCars(final String carId)  {
        // The tab is hidden on every request, and nothing in this class shows it again.
        footerHolder.tabSameMode.setVisibility(View.GONE);
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("carid", carId);
        params.put("type", "0");
        HttpRequest.postUsedCar(null, ApiUrls.SAME_MODE_CARS, params, new SimpleUsedCarCallback<List<SearchViewListData>>() {
            @Override
            protected void onData(int status, List<SearchViewListData> data, String msg) throws Exception {
                handleSameModeList(status, data, msg);
            }
            protected void handleSameModeList(int status, List<SearchViewListData> recommends, String msg) throws Exception {
                // A null or empty result hides both footer sections, the same as the request error
                // handled below.
                if (recommends == null || recommends.size() == 0) {
                    footerHolder.rlVehicleDetails.setVisibility(View.GONE);
                    footerHolder.ll_same_mode.setVisibility(View.GONE);
                } else {
                    // The cast needs the parsed list to be an ArrayList; any other List type would
                    // throw ClassCastException.
                    sameCarAdapter.setData((ArrayList<SearchViewListData>) recommends);
                }
            }

            @Override
            public void onError(ApiError apiError, int apiName) {
                super.onError(apiError, apiName);
                footerHolder.rlVehicleDetails.setVisibility(View.GONE);
                footerHolder.ll_same_mode.setVisibility(View.GONE);
            }
        });
    }

    private void bindCarDetail(CarDetailView car) {
        // isMortgage is recomputed on every bind and is true only when getMortgage returns "1".
        isMortgage = "1".equals(car.getMortgage());
        String status = car.getStatus();
        // Status "-2" is the off-shelf case, as the comment in bindPictureList marks it: no header
        // part is bound, and showOffShelfDialog is posted to tvTitle, so it runs from the main
        // thread's queue after this callback returns.
        if ("-2".equals(status)) {
            tvTitle.post(new Runnable() {
                @Override
                public void run() {
                    showOffShelfDialog();
                }
            });
        } else {
            // "-1" still binds every header part but hides actionBoard; any other status shows it.
            if ("-1".equals(status)) {
                actionBoard.setVisibility(View.GONE);
            } else {
                actionBoard.setVisibility(View.VISIBLE);
            }
            archiveViewHolder.bindCarDetail(getActivity(), car);
            uxinHintViewHolder.bindData(getActivity(), car);
            priceViewHolder.bindData(getActivity(), car);
            configHighlightViewHolder.showHighlights(getActivity(), car.getCustom_configs());
            // The top picture holder gets the title text set by the detail callback; loadPrice
            // binds it again once the mortgage price arrives.
            topPicViewHolder.bind(getActivity(), car, tvTitle.getText().toString());
            bindPictures(car);
            bindQualityAuth(car);
        }
    }

    private void bindQualityAuth(CarDetailView car) {
        // Hiding all three reports first means a reload cannot leave an earlier report on screen
        // when the new data matches no case.
        resetWarrantReports();
        // A report is shown only when quality_auth has a non-empty type and accident_status is
        // "1". Auth type 1 shows the factory report, 5 the Uxin one and 2 the merchant one, and
        // any other type shows none. For example, type "5" with accident_status "0" shows nothing.
        if (car != null && car.getQuality_auth() != null  && !TextUtils.isEmpty(car.getQuality_auth().getType())) {
            Quality_auth qualityAuth = car.getQuality_auth();
            int authType = CityNameUtils.toInt(qualityAuth.getType());
            if ("1".equals(car.getAccident_status())) {
                if (1 == authType) {
                    factoryWarrantViewHolder.show();
                    factoryWarrantViewHolder.bindWarrantReport(getActivity(), car);
                } else if (5 == authType) {
                    uxinWarrantViewHolder.show();
                    uxinWarrantViewHolder.bindCarDetail(getActivity(), car);
                } else if (2 == authType) {
                    merchantWarrantViewHolder.show();
                    merchantWarrantViewHolder.bindQualityAuth(getActivity(), qualityAuth);
                }
            }
        }
    }

    private void resetWarrantReports() {
        factoryWarrantViewHolder.hide();
        uxinWarrantViewHolder.hide();
        merchantWarrantViewHolder.hide();
    }

    private void bindPictures(CarDetailView car) {
        // The flat list gets a transparent selector, so tapped rows show no highlight.
        pic_listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        ArrayList<Pic_list> pic_list = car.getPic_list();
        // With no pictures, the header's picture section and the grouped list are hidden and the
        // flat list loses its dividers; the mode branch below still runs and may show the grouped
        // list again.
        if (pic_list == null || pic_list.size() <= 0) {
            headerHolder.llVehicleDetailsPics.setVisibility(View.GONE);
            exListView.setVisibility(View.GONE);
            pic_listview.setDividerHeight(0);
        }
        // Only "1" picks the grouped view. Groups are built only when titles exist, so with null
        // titles the grouped list is shown without a new adapter.
        if ("1".equals(isPic48)) {
            pic_listview.setVisibility(View.GONE);
            exListView.setVisibility(View.VISIBLE);
            if (pic48Titles != null) {
                bindPictureGroups(pic_list);
            }
        } else {
            pic_listview.setVisibility(View.VISIBLE);
            exListView.setVisibility(View.GONE);
            bindPictureList(car.getPic_list());
        }
    }

    private void bindPictureGroups(final ArrayList<Pic_list> pictures) {
        // An empty list shows the no-picture toast and still builds one empty group per title; a
        // null list shows the toast and returns.
        if (null == pictures || pictures.size() == 0) {
            Toast.makeText(getActivity(), "没有图片可供预览!", Toast.LENGTH_SHORT).show();
            if (null == pictures) {
                return;
            }
        }
        picTypes = new ArrayList<>();
        picGroups = new ArrayList<>();
        // Groups follow the title map's iteration order, one group per entry, even when a group
        // ends up empty. Example: entries a→X and b→Y with pictures of types a, b, a give picTypes
        // [X, Y] and picGroups [[pic0, pic2], [pic1]]. A picture whose type matches no key appears
        // in no group.
        Iterator<Map.Entry<String, String>> entries = pic48Titles.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, String> entry = entries.next();
            String key = entry.getKey();
            String value = entry.getValue();
            picTypes.add(value);
            ArrayList<Pic_list> picLists = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                Pic_list pic_list = pictures.get(i);
                // Each picture's location is its index in the full list, so a tap in any group can
                // tell the gallery which picture of the whole list to open; the loop sets the same
                // value again for every entry.
                pic_list.setPicLoaction(i);
                if (TextUtils.equals(key, pic_list.getPic_type())) {
                    picLists.add(pic_list);
                }
            }
            picGroups.add(picLists);
        }
        picGroupAdapter = new PicGroupAdapter(getActivity(), picTypes, picGroups);
        exListView.setAdapter(picGroupAdapter);
        exListView.setGroupIndicator(null);
        exListView.setDivider(null);
        // Every group is expanded at once and the indicator is removed, so the list reads as one
        // sequence of titled sections.
        for (int i = 0; i < picGroupAdapter.getGroupCount(); i++) {
            exListView.expandGroup(i);
        }
        exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                Pic_list pic_list = (Pic_list) picGroupAdapter.getChild(groupPosition, childPosition);
                // carDetail is non-null here because this listener is set only from the detail
                // callback, after carDetail is stored; "-2" and "-1" cars open no gallery.
                String status = carDetail.getStatus();
                if(!"-2".equals(status) && !"-1".equals(status)) {
                    Intent intent = new Intent(getActivity(), VehicleDetailsGalleryActivity.class);
                    intent.putExtra("car_name", carDetail.getCarname());
                    intent.putExtra("car_id", carId);
                    intent.putExtra("isTopPicRunGallery", "mdist");
                    intent.putExtra("mortgage", carDetail.getMortgage());
                    intent.putExtra("mobile", carDetail.getMobile());
                    intent.putExtra("mobile_type", carDetail.getMobile_type());
                    intent.putExtra("car_source", carDetail.getCar_source());

                    // For mortgage cars the price extra is the mortgage price, and for other cars
                    // it is the listed price.
                    if ("1".equals(carDetail.getMortgage())) {
                        intent.putExtra("car_price", carDetail.getMortgage_price());
                    } else {
                        intent.putExtra("car_price", carDetail.getPrice());
                    }
                    // click_item is the picture's index in the whole list, set above, not its
                    // position within the group.
                    intent.putExtra("click_item", pic_list.getPicLoaction());
                    intent.putExtra("pic_list_title", tvTitle.getText().toString());
                    intent.putExtra("pic48_title", AppState.jsonUtils.toJson(pic48Titles));
                    intent.putExtra("is_pic38", isPic48);

                    Bundle bundle = new Bundle();
                    // The gallery receives the whole list, not just the tapped group, which is why
                    // click_item indexes the full list.
                    bundle.putParcelableArrayList("pic_list", pictures);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
    }

    private void bindPictureList(List<Pic_list> pic_list) {
        // The cast needs an ArrayList, because the list is later passed to putParcelableArrayList.
        final ArrayList<Pic_list> pictures = (ArrayList<Pic_list>) pic_list;
        // A null or empty list shows the toast but still gets an adapter.
        if (null == pictures || pictures.size() == 0) {
            Toast.makeText(getActivity(), "没有图片可供预览!", Toast.LENGTH_SHORT).show();
        }
        pic_listview.setAdapter(new PicListAdapter(getActivity(), pictures));
        pic_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(convertView, position, this);
                // Taps on "-2" and "-1" cars are ignored; both early returns still close the
                // trace.
                String status = carDetail.getStatus();
                if ("-2".equals(status)) { //下架
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                } else if ("-1".equals(status)) {
                    NBSEventTraceEngine.onItemClickExit();
                    return;
                }
                Intent intent = new Intent(getActivity(), VehicleDetailsGalleryActivity.class);
                intent.putExtra("car_name", carDetail.getCarname());
                intent.putExtra("car_id", carId);
                intent.putExtra("isTopPicRunGallery", "mdist");
                intent.putExtra("mortgage", carDetail.getMortgage());
                intent.putExtra("mobile", carDetail.getMobile());
                intent.putExtra("mobile_type", carDetail.getMobile_type());
                intent.putExtra("car_source", carDetail.getCar_source());
                if ("1".equals(carDetail.getMortgage())) {
                    // Mortgage cars send the mortgage price with the down-payment prefix; other
                    // cars send the listed price.
                    intent.putExtra("car_price", "首付" + carDetail.getMortgage_price());
                } else {
                    intent.putExtra("car_price", carDetail.getPrice());
                }
                intent.putExtra("pic_list_title", tvTitle.getText().toString());
                // The grouped-mode extras are added only when the car came with a title map.
                if (pic48Titles != null) {
                    intent.putExtra("pic48_title", AppState.jsonUtils.toJson(pic48Titles));
                    intent.putExtra("is_pic38", isPic48);
                }
                // One is subtracted because the shared header occupies row 0 of this list: a tap
                // on the first picture arrives as position 1 and becomes index 0.
                intent.putExtra("click_item", position - 1);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("pic_list", pictures);
                intent.putExtras(bundle);
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    /**
     * The parameter shadows the field: this carId is the financing id taken from the detail, sent
     * under the same carid key.
     */
    private void loadPrice(String carId) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("carid", carId);
        HttpRequest.postUsedCar(null, ApiUrls.MORTGAGE_PRICE, params, new SimpleUsedCarCallback<CarDetailPrice>() {
            @Override
            protected void onData(int status, CarDetailPrice data, String msg) throws Exception {
                handlePrice(status, data, msg);
            }

            protected void handlePrice(int status, CarDetailPrice halfPrice, String msg) throws Exception {
                // The price is written into the price holder and into carDetail, so later gallery
                // launches send it; then the top picture holder is rebound to show it. carDetail
                // is set here because this request starts only from the detail callback.
                if (null != halfPrice) {
                    String mortgagePrice = halfPrice.getMortgage_price();
                    priceViewHolder.setHalfPrice(mortgagePrice);
                    carDetail.setMortgage_price(mortgagePrice);
                    topPicViewHolder.bind(getActivity(), carDetail, tvTitle.getText().toString());
                }
            }
        });
    }


    /**
     * Back and outside taps are turned off, so the positive button, which closes the dialog and
     * finishes the activity, is the only way out.
     */
    private void showOffShelfDialog() {
        final DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setMessage("该车已下架");
        builder.setPositiveButton("我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                builder.getDialog().dismiss();
                getActivity().finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        }).setNegativeButton("", null).setCancelable(false).setCanceledOnTouchOutside(false);
    }

    /**
     * 请求咨询电话后拨打
     */
    public void requestConsultPhone() {
        // mem is sent only when it is non-empty. The reply's data string is the number to dial; an
        // empty reply makes dialPhone fall back to the car's own numbers.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("carid", carId);
        String mem = Dimens.mem;
        if (!TextUtils.isEmpty(mem)) {
            params.put("mem", mem);
        }
        HttpRequest.postUsedCar(null, ApiUrls.CONSULT_PHONE, params, new SimpleUsedCarCallback<String>() {
            @Override
            protected void onData(int status, String data, String msg) throws Exception {
                handleDialResult(status, data, msg);
            }

            protected void handleDialResult(int status, String phone, String msg) throws Exception {
                dialPhone(phone);
            }
        });
    }

    /**
     * 拨打电话
     */
    public void dialPhone(String phoneNum) {
        // Takes the first non-empty source: the given number, then the car's mobile, then the
        // personal seller's tel when car_source is 2, or else the dealer's tel. A missing person
        // or dealer record gives an empty string. carDetail must already be loaded.
        String phone = phoneNum;
        if (!TextUtils.isEmpty(phone)) {
            phone = phoneNum;
        } else {
            if (!TextUtils.isEmpty(carDetail.getMobile())) {
                phone = carDetail.getMobile();
            } else {
                if (carDetail.getCar_source() == 2) {
                    phone = carDetail.getPerson_data() == null ? "" : carDetail.getPerson_data().getTel();
                } else {
                    phone = carDetail.getDealer_data() == null ? "" : carDetail.getDealer_data().getTel();
                }
            }
        }
        // A comma after the first character splits the main number from digits to enter once
        // connected. Example: "555,12" shows a dialog with 1 and 2 and calls the whole string;
        // "555," calls at once; a leading comma is not treated as a split.
        if (phone.indexOf(",") > 0) {
            String digits = phone.substring(phone.indexOf(",") + 1);
            if (!TextUtils.isEmpty(digits)) {
                showDigitDialog(digits, phone);
            } else {
                callNumber(phone);
            }
        } else {
            callNumber(phone);
        }
    }

    public void showDigitDialog(final String digits, final String phone) {
        // One square TextView per character of digits goes into the container, each one centred,
        // bold and with the same left margin.
        char[] chars = digits.toCharArray();
        digitDialog = new Dialog(getActivity(), R.style.umeng_socialize_popup_dialog);
        View actionView = LayoutInflater.from(getActivity()).inflate(R.layout.d4, null);
        digitCallButton = (Button) actionView.findViewById(R.id.rd);
        digitContainer = (LinearLayout) actionView.findViewById(R.id.rc);

        for (int i = 0; i < chars.length; i++) {
            TextView textView = new TextView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.hn),
                    getResources().getDimensionPixelSize(R.dimen.hn));
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.ht);
            params.gravity = Gravity.CENTER;
            textView.setText(chars[i] + "");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.hg));
            textView.setTextColor(getResources().getColor(R.color.pq));
            textView.setGravity(Gravity.CENTER);
            textView.getPaint().setFakeBoldText(true);
            textView.setBackgroundResource(R.drawable.a16);
            digitContainer.addView(textView, params);
        }

        Window window = digitDialog.getWindow();
        // Zero decor padding and MATCH_PARENT width make the dialog span the screen width; the
        // attributes are applied before setContentView and show.
        window.getDecorView().setPadding(0, 0, 0, 0);      //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;    //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        digitDialog.setContentView(actionView);
        digitDialog.show();
        // Unlike the off-shelf dialog, this one can be dismissed with back or an outside tap,
        // which means no call is placed.
        digitDialog.setCancelable(true);
        digitDialog.setCanceledOnTouchOutside(true);

        digitCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The call goes ahead only if this dialog is still showing, and it uses the whole
                // phone string, digits included.
                if (digitDialog != null && digitDialog.isShowing()) {
                    digitDialog.dismiss();
                    callNumber(phone);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    private void callNumber(final String phoneNumber) {
        // When PermissionUtils2.checkPermission returns 1, no call is made and
        // requestCallPermission prompts the user instead.
        if (PermissionUtils2.checkPermission(getApplicationContext(), 13) == 1) {
            requestCallPermission();
        } else {
            int hasPermission = ActivityCompat.checkSelfPermission((Context)this, android.Manifest.permission.CALL_PHONE);
            // Without CALL_PHONE granted, nothing happens. With it, ACTION_CALL dials at once, and
            // both the call record and the statistics report are sent.
            if (hasPermission == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                startActivity(intent);
                reportCallConsult();
                StatisticsTracker.getInstance().report("statistic/usedcar_tel_consult", "400_num", phoneNumber, "carid", carId);
            }
        }
    }

    private void reportCallConsult() {
        // No callback is passed, so nothing here reads the result of the call record.
        if (carId != null) {
            TreeMap<String, Object> params = new TreeMap<>();
            params.put("carid", String.valueOf(carId));
            params.put("client_type", String.valueOf(2));
            params.put("type", String.valueOf(2));
            HttpRequest.postUsedCar(null, ApiUrls.CALL_RECORD, params, null);
        }
    }

    private void requestCallPermission() {
        // When isMiui() is true, a custom dialog's confirm button opens the permission editor
        // activity named in the intent for this app's package and closes the dialog. Otherwise a
        // message dialog is built whose two buttons only dismiss it.
        if (PermissionUtils2.isMiui()) {
            final Dialog dialog = new Dialog(getActivity(), R.style.umeng_socialize_popup_dialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dt, null);
            dialog.setContentView(view);
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
            TextView tv_confirm = (TextView) view.findViewById(R.id.sh);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (dialog != null && dialog.isShowing()) {
                        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                        intent.setClassName("com.miui.securitycenter",
                                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                        intent.putExtra("extra_pkgname", getActivity().getPackageName());
                        getActivity().startActivity(intent);
                        dialog.dismiss();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            final DialogBuilder builder = new DialogBuilder(getActivity());
            builder.setMessage("您的手机需要开启通话权限才可以拨打电话");
            builder.setPositiveButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    builder.getDialog().dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            builder.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    builder.getDialog().dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @OnClick({ R.id.a11, R.id.y3, R.id.y4 })
    @Override
    public void onClick(View v) {
        // Each tap opens a trace with NBSEventTraceEngine, and every return path, early ones
        // included, must call onClickEventExit to close it.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.a11: // 返回
                onBackPressed();
                break;
            case R.id.y3: // 免费通话
                // isFastClick drops rapid repeat taps before the phone input dialog opens.
                if (ClickUtils.isFastClick()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                showPhoneInputDialog();
                break;
            case R.id.y4: // 拨打电话
                // Calls need the loaded detail, so a tap before the first successful load is
                // ignored.
                if (carDetail == null) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // mobile_type "1" first asks the server for a consult number; any other type dials
                // from the detail's own numbers.
                if ("1".equals(carDetail.getMobile_type())) {
                    requestConsultPhone();
                } else {
                    dialPhone("");
                }
                break;
            // Reload ids. They are not in the @OnClick list above, so they reach this method only
            // if this activity is set as their listener in some other way.
            case R.id.a1j: // 重试
            case R.id.a1p:
            case R.id.a1q:
                loadCarDetail();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void submitFreeCall( ) {
        // The number is read from the input field when this runs; the statistics report is sent
        // right after the request is posted, before its result is known.
        String phone = phoneEditText.getText().toString();
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("carid", String.valueOf(carId));
        params.put("client_type", String.valueOf(2));
        params.put("client_phone", phone);
        HttpRequest.postUsedCar(null, ApiUrls.FREE_CALL, params, new SimpleUsedCarCallback<String>() {
            @Override
            protected void onData(int status, String data, String msg) throws Exception {
                handleFreeCallResult(status, data, msg);
            }
            // Any data reply counts as success and shows the timed confirmation.
            protected void handleFreeCallResult(int status, String data, String msg) throws Exception {
                //成功后显示弹框
                showTimedDialog();
            }

            @Override
            public void onCodeFalse(ApiError apiError, int apiName, String msg) {
                super.onCodeFalse(apiError, apiName, msg);
            }
        });
        StatisticsTracker.getInstance().report("statistic/usedcar_tel_free", "number", phone, "carid", carId);
    }

    private void showTimedDialog() {
        // The confirmation closes itself after 2000 ms if it is still showing; any exception while
        // building it is printed and swallowed.
        try {
            final Dialog dialog = new Dialog(getActivity(), R.style.umeng_socialize_popup_dialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.fb, null);
            dialog.setContentView(view);
            dialog.show();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss(); //关闭dialog
                    }
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPhoneInputDialog() {
        // The dialog and its two views are built once; later calls reuse them and only refresh the
        // text and the listener.
        if (freeCallDialog == null) {
            freeCallDialog = new Dialog(this, R.style.umeng_socialize_popup_dialog);
            View actionView = LayoutInflater.from(getActivity()).inflate(R.layout.fa, null);
            confirmButton = (Button) actionView.findViewById(R.id.x7);
            phoneEditText = (EditText) actionView.findViewById(R.id.x6);
            freeCallDialog.addContentView(actionView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Prefill order is the saved free_number, else the stored mobile; when both are empty the
        // field keeps whatever text it already had.
        String defaultNumber = SpUtils.getString("mobile", "");
        if (phoneEditText != null) {
            if(!"".equals(SpUtils.getString("free_number", defaultNumber))){
                phoneEditText.setText(SpUtils.getString("free_number", defaultNumber));
            }
        }
        // Moves the cursor to the end of the prefilled number.
        phoneEditText.setSelection(phoneEditText.getText().toString().length());
        freeCallDialog.show();
        // A new listener replaces the old one on each show, so only the latest is attached.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                String phone = phoneEditText.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getActivity(), "请输入电话号码", Toast.LENGTH_SHORT).show();
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                } else {
                    // Numbers starting with 1 must pass the mobile check and all others the
                    // fixed-line check, each with its own toast.
                    if (phone.startsWith("1")) {
                        if (!PhoneNumberUtils.isMobileNumber(phone)) {
                            Toast.makeText(getActivity(), "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                    } else {
                        if (!PhoneNumberUtils.isFixedLineNumber(phone)) {
                            Toast.makeText(getActivity(), "请输入正确的固定电话号码", Toast.LENGTH_SHORT).show();
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                    }
                }
                // Only a valid number is submitted and saved as free_number for the next prefill;
                // submitFreeCall reads the field before the dialog closes.
                if (PhoneNumberUtils.isMobileNumber(phone) || PhoneNumberUtils.isFixedLineNumber(phone)) {
                    submitFreeCall();
                    SpUtils.putString("free_number", phone);
                    if (freeCallDialog != null && freeCallDialog.isShowing()) {
                        freeCallDialog.dismiss();
                    }
                }else{
                    Toast.makeText(getActivity(), "请输入正确的电话号码", Toast.LENGTH_SHORT).show();
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 2 is handled. The returned click_item (default 0)
        // becomes the current top picture, and its tags are redrawn when the detail is loaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    topPicViewHolder.setCurrentPic(data.getIntExtra("click_item", 0));
                    if (carDetail != null) {
                        topPicViewHolder.addPicTags(getActivity(), true, true, headerHolder.rlVechileTop,
                                carDetail.getPic_list(), data.getIntExtra("click_item", 0));
                    }
                    break;
            }
        }
    }

    /**
     * Receives the header's views from its ViewBinding. As an inner class, its onClick reads the
     * activity's modeId, carId and carDetail directly.
     */
    @NBSInstrumented
    public class HeaderHolder {
        @BindView(R.id.yd)
        ViewGroup llVehicleArchive;
        @BindView(R.id.zk) ViewGroup llVehicleDetailPrice;
        @BindView(R.id.qn)
        ViewGroup rlVechileTop;
        @BindView(R.id.yy)
        LinearLayout llVehicleDetailsPics;
        @BindView(R.id.a0i) ViewGroup llUxinHint;
        @BindView(R.id.y6)
        ViewGroup vgLiangDian;
        @BindView(R.id.ye)
        ViewGroup rlMoreParams;

        @BindView(R.id.a04)
        ViewGroup llMerchantWarrantyReport;
        @BindView(R.id.a0n)
        ViewGroup llUxinWarrantReport;
        @BindView(R.id.z2)
        ViewGroup llFactoryWarrantyReport;

        /**
         * ye and a01 build config page URLs as prefix + modeId + ".html", so modeId "123" gives
         * CONFIG_PAGE + "123.html". Before the detail loads, modeId is null and is appended as the
         * text "null".
         */
        @OnClick({ R.id.ye, R.id.zq, R.id.zu, R.id.ze, R.id.zc ,R.id.a01})
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            switch (v.getId()) {
                case R.id.ze:
                    Intent certificationIntent = new Intent(getActivity(), WebViewActivity.class);
                    certificationIntent.putExtra("url", ApiUrls.buildUrl(ApiUrls.RETURN_POLICY_PAGE));
                    certificationIntent.putExtra("title", "了解退车详情");
                    startActivity(certificationIntent);
                    break;
                case R.id.a01:
                    Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                    mIntent.putExtra("title", "对比最新款参数配置");
                    String configurationUrl = new StringBuilder().append(ApiUrls.NEW_CONFIG_PAGE).append(modeId).append(".html").toString();
                    mIntent.putExtra("url", ApiUrls.buildUrl(configurationUrl));
                    startActivity(mIntent);
                    StatisticsTracker.getInstance()
                            .report("statistic/usedcar_click", "operation", "newpar", "carid", carId);
                    break;
                case R.id.ye:
                    Intent configIntent = new Intent(getActivity(), WebViewActivity.class);
                    configIntent.putExtra("title", "参数配置");
                    String url = new StringBuilder().append(ApiUrls.CONFIG_PAGE).append(modeId).append(".html").toString();
                    configIntent.putExtra("url", ApiUrls.buildUrl(url));
                    startActivity(configIntent);
                    StatisticsTracker.getInstance()
                            .report("statistic/usedcar_click", "operation", "par", "carid", carId);
                    break;
                case R.id.zq:
                case R.id.zu:
                    // The finance page needs the loaded detail, so taps before the load are
                    // ignored.
                    if (carDetail == null) {
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                    Intent financeIntent = new Intent(getActivity(), WebViewActivity.class);
                    StringBuilder sbUrl = new StringBuilder();
                    // The query carries the detail's carid, the current city id and fixed client
                    // flags.
                    String url_finance = sbUrl.append(ApiUrls.FINANCE_PAGE).append("?carid=").append(carDetail.getCarid()).append("&cityid=").append(AppState.currentCity.getCityid()).append("&_product_client=client_cbl&is_new=0").toString();
                    financeIntent.putExtra("url", ApiUrls.buildUrl(url_finance));
                    financeIntent.putExtra("type", WebViewActivity.TYPE_URL);
                    startActivity(financeIntent);
                    StatisticsTracker.getInstance()
                            .report("statistic/usedcar_click", "operation", "finance",
                                    "carid", carId);
                    break;
                case R.id.zc:
                    Intent i = new Intent(getActivity(), WebViewActivity.class);
                    i.putExtra("url", ApiUrls.buildUrl(ApiUrls.INFO_PAGE));
                    startActivity(i);
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    /**
     * Receives the footer's views from its ViewBinding; loadSameModeCars hides them or fills their
     * list.
     */
    public class FooterHolder {
        @BindView(R.id.a09)
        RelativeLayout rlVehicleDetails;
        @BindView(R.id.a0b)
        SameModeTab tabSameMode;
        @BindView(R.id.a0a)
        LinearLayout ll_same_mode;
        @BindView(R.id.a0c)
        MyListView lvSameModeAndSameCar;
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tracing starts only after super.onCreate, while the other lifecycle hooks below record
        // their event before calling super.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
