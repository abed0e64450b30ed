/*
 * Presents a pinned-section list of cities with a location header and a letter side bar, and
 * returns the user's pick to the calling screen. onCreate builds a CityPresenter, which hands
 * itself back through onResult. It then reads the intent extras, sets the list source and starts
 * the load, in that order, because cityPresenter is null until the constructor runs. The presenter
 * later calls showCityList with grouped rows and, on a tap of the header row, one of
 * finishWithCity, finishWithLocation or confirmCity. Those exits reach the overridden finish,
 * which puts the isCityChanged extra and the stored result code on the launching intent.
 */
package com.selvovel.commonmodules.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.solrino.usedcar.ui.base.BaseActivity;
import com.selvovel.commonlibraries.view.StatusView;
import com.selvovel.commonmodules.R;
import com.selvovel.commonmodules.city.adapter.CityPackageAdapter;
import com.selvovel.commonmodules.city.bean.CityPackage;
import com.selvovel.commonmodules.router.impl.CommonModuleImpl;
import com.selvovel.commonmodules.util.CommonAlertDialog;
import com.selvovel.commonmodules.view.PinnedSectionListView;
import com.selvovel.dbm.ui.view.SideBar;

public class ChooseCityActivity extends BaseActivity implements View.OnClickListener, CityContract.CityPageView, CityPackageAdapter.CityPickerCallback
{
    private CityContract.CityPresenterContract cityPresenter;
    private ViewGroup container;
    private TextView titleView;
    private ImageButton backButton;
    private SideBar sideBar;
    private RelativeLayout dialogLayout;
    private TextView dialogTextView;
    private CityPackageAdapter cityAdapter;
    private PinnedSectionListView listView;
    private StatusView stateView;

    private String origin;
    private String selectedId;
    private RelativeLayout locationTitleLayout;
    private RelativeLayout locationContentLayout;

    private TextView locationCityNameView;
    private TextView unsupportC2bView;
    private View emptyView;

    /**
     * Set by the presenter when the picked location city differs from the current one; finish ORs
     * it with the adapter's own flag.
     */
    private boolean cityChanged = false;

    /**
     * finish always applies this code last, so it overrides any earlier setResult call;
     * finishWithCity sets it to 2, and the presenter may change it through setFinishResultCode.
     */
    private int finishResultCode = Activity.RESULT_OK;

    private int cityListSource = 0;//是c2b过来的还是d2c
    private String sellOrCard = null;

    @Override public Object getHostActivity()
    {
        return getActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_city_uxincar_com);
        // The constructor calls onResult(this), which stores the presenter in cityPresenter, so
        // this must run before the setListSource and execute calls below.
        new CityPresenter(this);
        origin = getIntent().getStringExtra("origin");
        sellOrCard = getIntent().getStringExtra("sell_or_card");
        selectedId = getIntent().getStringExtra("selected_id");
        cityListSource = getIntent().getIntExtra("get_city_list_from", 0);
        // Must come before execute, because the presenter picks the list URL from this value when
        // it loads.
        cityPresenter.setListSource(cityListSource);
        initViews();
        cityPresenter.execute();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    public BaseActivity getActivity()
    {
        return this;
    }

    public void initViews()
    {
        //view
        container = (ViewGroup) findViewById(R.id.vgContainer);
        titleView = (TextView) findViewById(R.id.tvTitle);
        backButton = (ImageButton) findViewById(R.id.imgBtBack);
        sideBar = (SideBar) findViewById(R.id.sidebar);
        listView = (PinnedSectionListView) findViewById(R.id.lvCityList);
        dialogLayout = (RelativeLayout) findViewById(R.id.rlDialog);
        dialogTextView = (TextView) findViewById(R.id.tvDialog);
        locationTitleLayout = (RelativeLayout) findViewById(R.id.rl_location_title);
        locationContentLayout = (RelativeLayout) findViewById(R.id.rl_location_content);
        //listen
        backButton.setOnClickListener(this);
        // ListView positions count header views, so position 0 is the location header added in
        // addLocationHeader and city rows start at 1.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
            {
                cityPresenter.selectCity(pos);
            }
        });

        //data
        if ("splash".equals(origin))
        {
            // Opened from the splash screen, the back button is hidden and onBackPressed is
            // ignored, so the user can leave only by picking a city; the title is the same in both
            // branches.
            titleView.setText("选择城市");
            backButton.setVisibility(View.GONE);
        }
        else
            titleView.setText("选择城市");

        stateView = new StatusView(container, getLayoutInflater());
        // Starts with no data, so the list shows only the header and footer until showCityList
        // swaps in a filled adapter.
        cityAdapter = new CityPackageAdapter(null, getActivity(), R.layout.item_listview_city_com);
        cityAdapter.setSourceType(origin);
        cityAdapter.setCallback(this);
        cityAdapter.setCurrentCity(selectedId);
        // The header is added before setAdapter and is the only header, so it takes list position
        // 0.
        addLocationHeader();

        addFooterView();

        listView.setAdapter(cityAdapter);
        listView.setShadowVisible(false);

        sideBar.setRlView(dialogLayout);
        // The c2b list, or selling from c2b_seller_car, gets a plain A to Z index; otherwise the
        // string is split into single characters, giving one extra label ahead of A.
        if (cityListSource == 1
                || ("c2b_seller_car".equals(origin)
                && ("sell".equals(sellOrCard)))) {
            String[] temp = new String[]{"A", "B", "C", "D", "E",
                    "F", "G", "H", "I", "J", "K", "L", "M",
                    "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
                    "Z"};
            sideBar.setLetter(temp);
        } else {
            sideBar.setLetter("热ABCDEFGHIJKLMNOPQRSTUVWXYZ".split(""));
        }
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener()
        {

            @Override
            public void onTouchingLetterChanged(String letter)
            {
                // Reads the cityAdapter field at touch time, so after showCityList replaces the
                // adapter the lookup uses the new rows.
                int pos = cityAdapter.findPositionByTitle(letter);
                listView.setSelection(pos);
            }
        });
    }

    /**
     * 新增一个footView
     */
    private void addFooterView() {
        View footView = getLayoutInflater().inflate(R.layout.footer_listview_city_com, null);
        listView.addFooterView(footView, null, false);
    }

    private void addLocationHeader()
    {
        // Inflated without a parent; the two layout fields found in initViews are overwritten here
        // with the header's own views.
        ViewGroup locationHead = (ViewGroup) getLayoutInflater().inflate(R.layout.item_listview_city_location_com, null);
        locationCityNameView = (TextView) locationHead.findViewById(R.id.tvLocationCityName);
        unsupportC2bView = (TextView) locationHead.findViewById(R.id.tv_unsupport_c2b);
        emptyView = locationHead.findViewById(R.id.empty_view);
        locationTitleLayout = (RelativeLayout) locationHead.findViewById(R.id.rl_location_title);
        locationContentLayout = (RelativeLayout) locationHead.findViewById(R.id.rl_location_content);
        // Selling from c2b_seller_car hides the location rows and the empty view and shows the
        // unsupported notice instead.
        if ("c2b_seller_car".equals(origin) && "sell".equals(sellOrCard)) {
            emptyView.setVisibility(View.GONE);
            unsupportC2bView.setVisibility(View.VISIBLE);
            locationContentLayout.setVisibility(View.GONE);
            locationTitleLayout.setVisibility(View.GONE);
        }
        listView.addHeaderView(locationHead);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.imgBtBack)
        {
            finish();
        }
    }

    @Override
    public void finish()
    {
        Intent intent = getIntent();
        // True if either the presenter flagged a change or the adapter reports one; the extras go
        // onto the launching intent itself, which is also the result data.
        intent.putExtra("isCityChanged", cityChanged || cityAdapter.isCityChanged());
        setResult(finishResultCode, intent);
        super.finish();
    }

    @Override
    public void onBackPressed()
    {
        if (!"splash".equals(origin))
            super.onBackPressed();
    }

    @Override
    public void setCityChanged(boolean cityChanged)
    {
        this.cityChanged = cityChanged;
    }

    @Override
    public void finishWithCity()
    {
        Intent intent = getIntent();
        // With no selected city, the result carries no city extras but still finishes with code 2.
        if( cityPresenter.getSelectedCity() != null ){
            intent.putExtra("city_id", cityPresenter.getSelectedCity().getCityid());
            intent.putExtra("city_name", cityPresenter.getSelectedCity().getCityname());
            intent.putExtra("is_sell_car", cityPresenter.getSelectedCity().getIs_sell_car());
            // is_c2b repeats the is_sell_car value, and it is added only when that value is
            // non-empty and the origin is c2b_seller_car.
            if (!TextUtils.isEmpty(cityPresenter.getSelectedCity().getIs_sell_car()) && "c2b_seller_car".equals(origin)) {//卖车进来才有
                intent.putExtra("is_c2b", cityPresenter.getSelectedCity().getIs_sell_car());
            }
        }
        // Stored as well as passed to setResult, because finish calls setResult again with
        // finishResultCode; without this the code would revert to the stored value.
        finishResultCode = 2;
        setResult(2, intent);
        getActivity().finish();
    }

    @Override
    public void finishWithLocation()
    {
        Intent intent = getIntent();
        if( cityPresenter.getSelectedCity() != null ){
            intent.putExtra("locationCityView", cityPresenter.getSelectedCity());
        }
        // finish replaces this code with finishResultCode, which equals RESULT_OK unless
        // setFinishResultCode changed it.
        setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void confirmCity()
    {
        // Needs a selected city; the presenter calls this only when selectedCity is non-null. The
        // city's id is copied into its search id before the city is handed on.
        cityPresenter.getSelectedCity().setSearch_cityid(cityPresenter.getSelectedCity().getCityid());

        // Source 0 notifies onCitySelected and source 1 onC2bCitySelected; any other source skips
        // both but still reaches onCityConfirmed and finish.
        if (cityListSource == 0) {
            CommonModuleImpl.getModule().onCitySelected(getActivity(), cityPresenter.getSelectedCity());
        } else if (cityListSource == 1) {
            CommonModuleImpl.getModule().onC2bCitySelected(getActivity(), cityPresenter.getSelectedCity());
        }
        CommonModuleImpl.getModule().onCityConfirmed(getActivity());
        finish();
    }

    @Override
    public void onSplashSkip()
    {

    }


    @Override
    public void onResult(CityContract.CityPresenterContract o)
    {
        cityPresenter = o;
    }

    @Override
    public String getOrigin()
    {
        return origin;
    }

    @Override
    public void onRestrictedCity()
    {
        // A one-line alert whose confirm button only dismisses it; no cancel text or action is
        // given.
        CommonAlertDialog alert = new CommonAlertDialog(getActivity());
        alert.setItems(new String[]{"您选择的城市暂不支持卖车业务,请选择周边其它城市"});
        alert.setConfirm("确认", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alert.getDialog().dismiss();
            }
        }).setCancel(null, null);
    }

    @Override
    public String getSellType() {
        return sellOrCard;
    }

    @Override
    public void setFinishResultCode(int resultCode) {
        finishResultCode = resultCode;
    }

    @Override
    public void showCityList(ArrayList<CityPackage> packages)
    {
        // A fresh adapter replaces the current one, set up the same way as in initViews; the
        // header and footer added earlier stay on the list.
        cityAdapter = new CityPackageAdapter(packages, getActivity(), R.layout.item_listview_city_com);
        cityAdapter.setSourceType(origin);
        cityAdapter.setCallback(this);
        cityAdapter.setCurrentCity(selectedId);
        listView.setAdapter(cityAdapter);
    }
}
