/*
 * Shows a list of car brands grouped under letter section rows. A header view above it is filled
 * from two further requests, a letter sidebar jumps through the list, and a right-side menu hosts
 * a series fragment for the tapped brand. initView wires the list, then starts the brand, header
 * and guess requests. Pull-to-refresh and city changes rerun the header and guess requests, login
 * broadcasts rerun only the header, and every request sends the device map from buildDeviceParams.
 * Listeners added in onCreate are removed in onDestroy.
 */
package com.selvovel.dbm.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.ApiError;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleFastCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.AppConfig;
import com.selvovel.dbm.model.entity.response.UxinGuessEntity;
import com.selvovel.dbm.model.entity.response.UxinHeaderEntity;
import com.selvovel.dbm.model.entity.response.brand.CarBrandEntity;
import com.selvovel.dbm.model.entity.response.newcar.NewcarBrand;
import com.selvovel.dbm.ui.activity.SearchActivity;
import com.selvovel.dbm.ui.adapter.BrandListAdapter;
import com.selvovel.dbm.ui.view.ClickRightMenu;
import com.selvovel.dbm.ui.view.SideBar;
import com.selvovel.dbm.ui.view.recyclerview.PinnedSectionRecycleView;
import com.selvovel.dbm.ui.viewholder.UxinNewCarHeaderHolder;
import com.selvovel.dbm.utils.ApiKeyUtils;
import com.selvovel.dbm.utils.BitmapUtils2;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;

/**
 * 首页fragment
 */
@NBSInstrumented
public class UxinNewCarFragment extends BaseFragment implements CityManager.CityChangeListener, ClickRightMenu.OnMenuStateListener {

    @BindView(R.id.a5b)
    ImageView ivUxinLogo;
    @BindView(R.id.a5c)
    ImageView ivSaomiao;
    @BindView(R.id.ob)
    TextView tvSearch;
    @BindView(R.id.e_)
    PinnedSectionRecycleView lvBrand;
    @BindView(R.id.ea)
    SideBar sidebar;
    @BindView(R.id.eb)
    TextView tvDialog;
    @BindView(R.id.e9)
    ClickRightMenu clickRightMenu;
    @BindView(R.id.fk)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.a5a)
    ViewGroup vgCommonTitle;
    @BindView(R.id.a5d)
    View viewTitleLine;


    @BindView(R.id.o5)
    View flSeries;

    private UxinNewCarHeaderHolder headerHolder;

    private BrandListAdapter adapter;
    /**
     * Shared by reference with the adapter: handleBrands clears and refills this list in place,
     * and the adapter sees the change after notifyDataSetChanged. Capacity 1000 is reserved up
     * front, and trimToSize shrinks it once filled.
     */
    private ArrayList<CarBrandEntity> brands = new ArrayList<CarBrandEntity>(1000);

    /**
     * Unsubscribed in onDestroy only if it is set and still active.
     */
    Subscription subscription;

    @Override
    public int getLayoutId() {
        return R.layout.f7;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Login and logout broadcasts both reload the header. The receiver is registered in
        // onCreate and unregistered in onDestroy, so it stays registered across view recreation.
        IntentFilter loginFilter = new IntentFilter();
        loginFilter.addAction("login_out_success");
        loginFilter.addAction("login_success");
        LocalBroadcastManager.getInstance(Dimens.getContext()).registerReceiver(loginReceiver, loginFilter);

        // Registers for city changes; onCityChanged reloads the header and guess data, not the
        // brand list.
        CityManager.getInstance().addListener(this);
    }


    @Override
    public void initView(View view) {

        StatisticsTracker.getInstance().onEvent("statistic/app_bottom_icon", "name", "home", "def", "y");

        // 顶部刷新的样式
        swrefresh.setColorSchemeResources(R.color.ce, android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline, the spinner is stopped at once and nothing loads. Brands reload
                // only when the adapter holds at most one item, meaning the earlier brand load
                // left the list (nearly) empty; the header and guess data always reload.
                if (NetworkUtils.isConnected(activity)) {
                    if (adapter != null && adapter.getItems().size() <= 1) {
                        loadBrands();
                    }
                    refreshAll();
                } else {
                    swrefresh.setRefreshing(false);
                }
            }
        });

        // Must run before loadBrands, because handleBrands calls notifyDataSetChanged on the
        // adapter created there.
        initBrandList();

        // The loading view stays up until a request callback calls dismissLoading.
        showLoading(0);
        loadBrands();
        refreshAll();
    }

    private void initBrandList() {
        clickRightMenu.configure(false, true);
        clickRightMenu.setOnMenuOpenListener(this);

        lvBrand.setShadowVisible(false);
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        lvBrand.setLayoutManager(manager);
        adapter = new BrandListAdapter(activity, brands);
        lvBrand.setPinable(adapter);

        // The wrapper puts header views before the adapter's rows, so list positions are offset by
        // the header count. Sidebar jumps add that count and item clicks subtract it.
        com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter wrapperAdapter = new com.selvovel.dbm.ui.wrapper.HeaderWrapperAdapter(adapter);
        headerHolder = new UxinNewCarHeaderHolder(this.activity, R.layout.p2);

        wrapperAdapter.addHeaderView(headerHolder); // 首页
        lvBrand.setAdapter(wrapperAdapter);
        sidebar.setTextView(tvDialog);

        // Read once, after the single header is added; headers added later would not be counted
        // here.
        final int headerCount = wrapperAdapter.getHeaderCount();
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {

            @Override
            public void onLetterChanged(String s) {
                // Example: if the adapter's row for "B" is at 12 and headerCount is 1, the list
                // scrolls to position 13 with that row's top at offset 0.
                int position = adapter.getPositionForLetter(s);
                lvBrand.getLayoutManager().scrollToPositionWithOffset(position + headerCount, 0);
            }
        });
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: a click at list position 5 with one header gives adapter position 4.
                // Items the adapter returns null for are ignored.
                int adapterPos = position - headerCount;

                CarBrandEntity item = adapter.getItem(adapterPos);
                if (item == null) {
                    return;
                }


                // Only rows of itemType 1 at adapter position 1 or later open the series panel;
                // other rows do nothing.
                if (adapterPos >= 1 && item.itemType == 1) {
                    if (!clickRightMenu.isOpen) {
                        clickRightMenu.open();
                    }

                    FragmentManager fragmentManager = getChildFragmentManager();
                    // A series fragment already in the container is reused: its arguments get the
                    // new brandid and brandname, overwriting the old ones, and reload() is called.
                    // Otherwise a new fragment is created with the bundle and placed in the
                    // container.
                    SelectHomeSeriesFragement fragment = (SelectHomeSeriesFragement) fragmentManager.findFragmentById(R.id.o5);
                    Bundle bundle = new Bundle();
                    bundle.putString("brandid", item.getBrandid());
                    bundle.putString("brandname", item.brandname);
                    if (fragment == null) {
                        fragment = new SelectHomeSeriesFragement();
                        fragment.setArguments(bundle);
                        fragmentManager.beginTransaction().replace(R.id.o5, fragment).commit();
                    } else {
                        fragment.getArguments().putAll(bundle);
                        fragment.reload();
                    }

                    // Keeps the panel's top just under the title bar, whose Y changes as the list
                    // scrolls.
                    updateFlSeriesMargin();
                }
            }
        });

        lvBrand.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Pixel values: shadowRange is 100dp, titleOffset is 45dp and touchSlop is the
            // system's scaled slop.
            final float shadowRange = 100 * Dimens.density;
            final int titleOffset = (int) (45 * Dimens.density);
            final int touchSlop = ViewConfiguration.get(Dimens.getContext()).getScaledTouchSlop();

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // While the menu is open, any scroll step larger than the touch slop closes it;
                // smaller steps only realign the series panel with the title bar.
                if (clickRightMenu.isOpen) {
                    // 菜单打开时，滑动距离超过最小滑动距离则关闭菜单，否则调整车系面板的位置
                    if (Math.abs(dy) > touchSlop) {
                        clickRightMenu.close();
                    } else {
                        updateFlSeriesMargin();
                    }
                }

                // Title position depends on the first visible row. While an earlier header is
                // first, the title sits at 0 and the sidebar is hidden. While the last header is
                // first, the title slides up by how far the first brand row's top has entered
                // titleOffset. Once brand rows are first, the title is pushed up fully and the
                // sidebar shows. Example at density 3: titleOffset is 135, and a brand row top of
                // 100 gives Y = -(135 - 100) = -35.
                int first = manager.findFirstVisibleItemPosition();
                if (first + 1 < headerCount) {
                    vgCommonTitle.setY(0);
                    sidebar.setVisibility(View.GONE);
                } else if (first + 1 == headerCount) {
                    View view = manager.findViewByPosition(headerCount);
                    if (view != null && view.getTop() <= titleOffset) {
                        vgCommonTitle.setY(-(titleOffset - view.getTop()));
                    } else {
                        vgCommonTitle.setY(0);
                    }
                    sidebar.setVisibility(View.GONE);
                } else {
                    vgCommonTitle.setY(-titleOffset);
                    sidebar.setVisibility(View.VISIBLE);
                }

                // While the first row is at the top, its scrolled-out distance sets the title
                // style. Example at density 3: shadowRange is 300, so past 100px the bar turns
                // white and the line and the other logo show. Alpha is top*255/300 clamped to
                // 0..255, so a top of 150 gives 127. mutate() keeps the alpha change from
                // spreading to other users of the same drawable.
                if (first == 0) {
                    View view = manager.findViewByPosition(first);
                    if (view != null) {
                        int top = view.getTop();
                        top = -top;
                        if (top > shadowRange / 3) {
                            vgCommonTitle.setBackgroundColor(Color.WHITE);
                            viewTitleLine.setVisibility(View.VISIBLE);
                            ivUxinLogo.setImageResource(R.drawable.ak2);
                        } else {
                            vgCommonTitle.setBackgroundColor(Color.TRANSPARENT);
                            viewTitleLine.setVisibility(View.GONE);
                            ivUxinLogo.setImageResource(R.drawable.ak3);
                        }
                        vgCommonTitle.getBackground().mutate().setAlpha((int) Math.min(Math.max(top * 255 / shadowRange, 0), 255));
                    }
                }
            }
        });
    }

    private void updateFlSeriesMargin() {
        // The title bar's current bottom edge: its height plus its Y, which the scroll listener
        // sets to zero or below. Layout is requested only when this value changes, so small
        // scrolls that leave it the same cost nothing.
        int y = (int) (vgCommonTitle.getHeight() + vgCommonTitle.getY());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) flSeries.getLayoutParams();
        if (y != params.topMargin) {
            params.topMargin = y;
            flSeries.requestLayout();
        }
    }

    private void refreshAll() {
        loadHeader();
        loadGuess();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closing the menu here also triggers onMenuClose, which removes the series fragment.
        if (hidden) {
            clickRightMenu.close();
        }
    }

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            loadHeader();
        }
    };


    /**
     * 加载品牌
     */
    private void loadBrands() {
        // onCallback dismisses loading, stops the spinner and hides the sidebar. The scroll
        // listener shows the sidebar again once brand rows reach the top.
        HttpRequest.post(null, ApiUrls.NEW_CAR_BRANDS, buildDeviceParams(), new SimpleFastCallback(NewcarBrand.class) {

            @Override
            protected void onData(int code, Object data, String msg) throws Exception {
                handleBrands(code, (NewcarBrand) data, msg);

            }

            @Override
            public void onCallback(com.selvovel.HttpError error) {
                dismissLoading(true);
                if (swrefresh != null) {
                    swrefresh.setRefreshing(false);
                    sidebar.setVisibility(View.GONE);
                }
            }

            // Flattens the map into one list: for each key in map order, a section row followed by
            // that letter's brands. The "★" group is removed first, so it gets no rows and no
            // sidebar letter. Example: keys A with 2 brands and B with 1 give [A section, a1, a2,
            // B section, b1] and letters [A, B].
            protected void handleBrands(int code, NewcarBrand data, String msg) throws Exception {
                brands.clear();
                android.support.v4.util.ArrayMap<String, List<CarBrandEntity>> allBrand = data.all_brand;
                allBrand.remove("★");
                for (Map.Entry<String, List<CarBrandEntity>> entry : allBrand.entrySet()) {
                    brands.add(new CarBrandEntity(0, entry.getKey()));
                    brands.addAll(entry.getValue());
                }
                brands.trimToSize();
                adapter.notifyDataSetChanged();
                // Letters come from the same key set after the removal, so the sidebar matches the
                // section rows.
                ArrayList<String> keySet = new ArrayList<String>(allBrand.keySet());
                String[] letters = keySet.toArray(new String[keySet.size()]);
                if (sidebar != null) {
                    sidebar.setLetter(letters);
                }
            }

            @Override
            public void onError(com.selvovel.HttpError error, int code) {
                super.onError(error, code);
                // The list keeps whatever brands already holds and is redrawn.
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 首页的头部
     */
    private void loadHeader() {
        HttpRequest.post(null, ApiUrls.HOME_HEADER, buildDeviceParams(), new SimpleFastCallback(UxinHeaderEntity.class) {
            @Override
            protected void onData(int code, Object data, String msg) throws Exception {
                handleHeader(code, (UxinHeaderEntity) data, msg);
            }

            @Override
            public void onCallback(com.selvovel.HttpError error) {
                // The spinner and loading view are touched only while swrefresh is still bound.
                if (swrefresh != null) {
                    swrefresh.setRefreshing(false);
                    dismissLoading(true);
                }
            }

            protected void handleHeader(int code, UxinHeaderEntity data, String msg) throws Exception {
                // Null data leaves the current header content unchanged.
                if (data != null)
                    headerHolder.setHeaderData(data);
            }
        });
    }

    // 猜你喜欢
    private void loadGuess() {
        HttpRequest.post(null, ApiUrls.GUESS_LIKE, buildDeviceParams(), new SimpleFastCallback(UxinGuessEntity.class) {
            @Override
            protected void onData(int code, Object data, String msg) throws Exception {
                handleGuess(code, (UxinGuessEntity) data, msg);

            }

            @Override
            public void onCallback(com.selvovel.HttpError error) {
                if (swrefresh != null) {
                    swrefresh.setRefreshing(false);
                    dismissLoading(true);
                }
            }

            protected void handleGuess(int code, UxinGuessEntity data, String msg) throws Exception {
                // Null data leaves the guess section unchanged; a failed request clears it by
                // passing null in onError.
                if (data != null)
                    headerHolder.setGuessLikeData(data.guess_u_like);
            }

            @Override
            public void onError(com.selvovel.HttpError error, int code) {
                super.onError(error, code);
                headerHolder.setGuessLikeData((List) null);
            }
        });
    }

    @Override
    public void onCityChanged(AppConfig.CityInfo previousCity, AppConfig.CityInfo city) {
        refreshAll();
    }

    @OnClick({R.id.ob, R.id.a5a})
    @Override
    public void onClick(View v) {
        // Only the search view has an action: it opens SearchActivity with "from" set to "0" and
        // logs an event. Clicks on the title bar (R.id.a5a) reach this method but fall to default
        // and do nothing.
        switch (v.getId()) {
            case R.id.ob:
                startActivity(new Intent(getHostActivity(), SearchActivity.class).putExtra("from", "0"));
                StatisticsTracker.getInstance().onEvent("statistic/home_search");
                break;
            default:
                break;
        }

    }

    @Override
    public void onMenuOpen() {
        // Saves the sidebar's visibility in its tag before hiding it, so onMenuClose can restore
        // it.
        sidebar.setTag(sidebar.getVisibility());
        sidebar.setVisibility(View.GONE);
    }

    @Override
    public void onMenuClose() {
        Object tag = sidebar.getTag();
        // If the tag holds no Integer, as when the menu closes without having opened, visibility
        // is left as is.
        if (tag instanceof Integer) {
            sidebar.setVisibility((Integer) tag);
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        // Removes the series fragment on every close, so the next brand tap creates a new one
        // instead of reloading.
        fragmentManager.beginTransaction().remove(fragmentManager.findFragmentById(R.id.o5)).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        LocalBroadcastManager.getInstance(Dimens.getContext()).unregisterReceiver(loginReceiver);
        CityManager.getInstance().removeListener(this);
    }


    /**
     * Builds the parameters sent with every request in this fragment. The TreeMap keeps the keys
     * sorted. Each identifier is read in its own try block, and any throwable (for example a
     * missing permission or service) stores "" for that key, so all seven keys are always present.
     * A value can still be null when the platform call returns null.
     */
    private TreeMap<String, Object> buildDeviceParams() {
        String unique = null;
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        try {
            params.put("serial", Build.SERIAL);
        } catch (Throwable tr) {
            params.put("serial", "");
        }

        try {
            params.put("androidId", Settings.Secure.getString(Dimens.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID));
        } catch (Throwable tr) {
            params.put("androidId", "");
        }
        try {
            params.put("deviceId", ((TelephonyManager) Dimens.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
        } catch (Throwable tr) {
            params.put("deviceId", "");
        }
        try {
            params.put("subscriberId", ((TelephonyManager) Dimens.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId());
        } catch (Throwable tr) {
            params.put("subscriberId", "");
        }
        try {
            params.put("macAddr", ((WifiManager) Dimens.getContext().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
        } catch (Throwable tr) {
            params.put("macAddr", "");
        }
        try {
            // Looks for a stored id in the file "nb", at a path where the package name is replaced
            // by "xin". If there is none, it hashes the sum of wall-clock time and uptime plus the
            // model and release, writes that, and reads it back, so the parameter is what was
            // actually stored.
            String filename = BitmapUtils2.getFilePath(Dimens.getContext(), "nb").replace(Dimens.getContext().getPackageName(), "xin");
            String md5File = BitmapUtils2.readFile(filename, "nb", null);
            if (md5File == null) {
                StringBuilder sb = new StringBuilder().append(System.currentTimeMillis() + SystemClock.uptimeMillis())
                        .append(Build.MODEL).append(Build.VERSION.RELEASE);
                unique = ApiKeyUtils.md5(sb.toString());
                BitmapUtils2.writeFile(filename, "nb", unique, "唯一标识");
                md5File = BitmapUtils2.readFile(filename, "nb", null);
                params.put("md5File", md5File);
            } else {
                params.put("md5File", md5File);
            }
        } catch (Throwable tr) {
            params.put("md5File", "");
        }

        try {
            // A second copy of the id is kept in shared preferences under "spunicode". When that
            // copy is missing, it reuses the id just generated for the file, so both match on
            // first run. If the file already existed, a fresh hash is made instead.
            String sharePreferenceKey = "spunicode";
            String md5SP = SpUtils.getString(sharePreferenceKey, null);
            if (md5SP == null) {
                if (unique == null) {
                    StringBuilder sb = new StringBuilder().append(System.currentTimeMillis() + SystemClock.uptimeMillis())
                            .append(Build.MODEL).append(Build.VERSION.RELEASE);
                    unique = ApiKeyUtils.md5(sb.toString());
                }
                SpUtils.putString(sharePreferenceKey, unique);
                params.put("md5SP", unique);
            } else {
                params.put("md5SP", md5SP);
            }
        } catch (Throwable tr) {
            params.put("md5SP", "");
        }

        return params;
    }

}
