/*
 * Shows a vehicle's pictures grouped by category in one list. The "pic48_title" extra is a JSON
 * map from category key to title. For each key except "1006" it adds a header row with that title,
 * followed by a group row holding the pictures whose type equals the key. Each picture is tagged
 * with its index in the full list.
 */
package com.selvovel.u2market.vehicledetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.adapter.PicPackageAdapter;
import com.selvovel.u2market.base.BaseActivity;
import com.selvovel.u2market.bean.PicPackage;
import com.selvovel.u2market.bean.Pic_list;
import com.selvovel.u2market.state.AppGlobals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/***
 * 图片列表的Activity
 */
public class VehicleDetailsPicListActivity extends BaseActivity {
    private ArrayList<Pic_list> picList;
    private TextView titleView;
    private ImageButton backButton;
    private String pageTitle = "分类图片列表";
    private ListView picListView;
    private ArrayList<PicPackage> picPackages;
    private PicPackageAdapter picListAdapter;
    /**
     * Replaced in onCreate by the parsed extra; it becomes null when the extra is missing, and
     * then buildPackages adds no rows.
     */
    private Map<String, String> picTypeMap = new HashMap<>();

    @Override
    public com.selvovel.u2market.base.BaseActivity getActivity() {
        return getBaseActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_vehicle_details_piclist);
        picListView = (ListView) findViewById(AppResources.IdRes.picListView);
        titleView = (TextView) findViewById(AppResources.IdRes.tvTitle);
        backButton = (ImageButton) findViewById(AppResources.IdRes.imgBtBack);
        backButton.setOnClickListener(this);
        swipeBackLayout.setBackTriggerWidth(0);

        picList = (ArrayList<Pic_list>) getIntent().getExtras().get("pic_list");
        pageTitle = getIntent().getStringExtra("pic_list_title");
        // Gson's TypeToken keeps the Map<String, String> generic type, so the titles deserialize
        // as strings.
        picTypeMap = AppGlobals.gson.fromJson(getIntent().getStringExtra("pic48_title"), new TypeToken<Map<String, String>>() {
        }.getType());

        initViews();
    }

    /**
     * createPackageList must run before the adapter is built, since the adapter gets the list it
     * fills.
     */
    public void initViews() {
        titleView.setText(pageTitle);
        createPackageList();
        picListAdapter = new PicPackageAdapter(getBaseActivity(), picPackages);
        picListView.setAdapter(picListAdapter);
    }

    private void createPackageList() {
        picPackages = new ArrayList<>();
        buildPackages();
    }

    private void buildPackages() {
        if (picTypeMap != null) {
            for (String key : picTypeMap.keySet()) {
                String categoryTitle = picTypeMap.get(key);
                // Key "1006" is skipped. Every other category is still listed.
                if ("1006".equals(key)) {
                    continue;
                }
                PicPackage headerPackage = new PicPackage();
                // itemType 0 marks a title row and 1 marks a row of pictures; both are added for
                // every key that is not skipped.
                headerPackage.itemType = 0;
                headerPackage.setTitle(categoryTitle);
                picPackages.add(headerPackage);
                ArrayList<Pic_list> picTypeList = new ArrayList<>();
                for (int i = 0; i < picList.size(); i++) {
                    Pic_list mPic_list = picList.get(i);
                    // Stores each picture's index in the full list. Because this runs inside the
                    // key loop, the indexes are only set when at least one key is not skipped.
                    mPic_list.setPicLoaction(i);
                    // Matching is exact string equality on the type, so a picture whose type
                    // matches no key appears in no group.
                    if (key.equals(mPic_list.getPic_type())) {
                        picTypeList.add(mPic_list);
                    }
                }
                PicPackage groupPackage = new PicPackage();
                groupPackage.itemType = 1;
                groupPackage.setTypePic_lists(picTypeList);
                picPackages.add(groupPackage);

            }
        }
    }

    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void onClick(View singleView) {
        if (singleView.getId() == AppResources.IdRes.imgBtBack) {
            getBaseActivity().finish();
        }

    }

}
