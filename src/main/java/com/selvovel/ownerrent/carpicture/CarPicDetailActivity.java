/*
 * Full-screen viewer that pages through every picture of the picture groups passed in the "pics"
 * extra. The groups are flattened into one pager list with one tab per group. A pager change
 * selects the matching tab, and a user tab tap jumps to that group's first picture, with
 * tabChangedByCode stopping the two from driving each other. "All pictures" opens the list screen
 * for a result, and the chosen picture is then shown here. Lifecycle methods wrap super calls with
 * instrumentation hooks and report page-view and quit statistics, with the time spent in seconds.
 */
package com.selvovel.ownerrent.carpicture;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.ViewBinder;
import com.selvovel.ScreenMetrics;
import com.selvovel.agent.ActivityInstrumentation;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.dbm.statistics.StatisManager;
import com.selvovel.dbm.utils.ObjectUtils;
import com.selvovel.dbm.utils.DeviceUtils2;
import com.selvovel.dbm.utils.StatusBarUtils;
import com.selvovel.ownerrent.CarPicUtils;
import com.selvovel.ownerrent.carpicture.photoview.PhotoZoomer;
import com.selvovel.ownerrent.detail.bean.DetailEntity;
import com.selvovel.dbm.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型相册查看大图页面
 */
public class CarPicDetailActivity extends BaseActivity {

    /**
     * Sent with the list-screen request and matched in onActivityResult to tell that result apart.
     */
    public static int requestCodePicList = 1;

    private View btnBack;
    private View btnAllPic;
    private View llTop;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TextView tvNumber;

    private TextView tvCarName;
    private TextView tvDpMp;
    private View llBottom;

    private View ll2btn;
    private View btnCounselling;//咨询
    private View btnSubscribe;//预约

    private String dealerId;
    private String modeId;
    private String dealerType;
    private String city;
    private long startTime;
    /**
     * Each lifecycle override calls its "Before" hook ahead of the super call and its "After" hook
     * after it.
     */
    public ActivityInstrumentation instrumentation = new ActivityInstrumentation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (instrumentation != null) {
            instrumentation.onCreateBefore(this);
        }
        super.onCreate(savedInstanceState);
        if (instrumentation != null) {
            instrumentation.onCreateAfter();
        }
    }
    private ArrayList<DetailEntity.TabPicEntity> pics;
    private CarPicAdapter picAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_picdetail;
    }

    @Override
    public ViewBinder createViewBinder(View v) {
        return null;
    }

    @Override
    public void afterInjectView(View view) {
        Intent intent = getIntent();
        pics = intent.getParcelableArrayListExtra("pics");
        // With no groups the screen closes before any view is bound, so later callbacks must not
        // assume the fields are set.
        if (ObjectUtils.getSize(pics) <= 0) {
            finish();
            return;
        }
        setStatusBarColor(Color.WHITE);
        btnBack = view.findViewById(R.id.btn_back);
        btnAllPic = view.findViewById(R.id.btnAllPic);
        llTop = view.findViewById(R.id.llTop);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
        tvNumber = (TextView) view.findViewById(R.id.tvNumber);

        // 根据屏幕高度、状态栏高度和图片高度计算页码的底部边距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvNumber.getLayoutParams();
        // Half of the height left after the status bar and an image area two thirds of the screen
        // width tall, minus 27dp. For example, height 1920, status bar 60, width 1080 and density
        // 3 give (1920-60-720)/2 - 81 = 489.
        layoutParams.bottomMargin = (int) ((ScreenMetrics.screenHeight - StatusBarUtils.getStatusBarHeight(getContext()) - ScreenMetrics.screenWidth * 2 / 3) / 2 - 27 * ScreenMetrics.density);
        tvCarName = (TextView) view.findViewById(R.id.tvCarName);
        tvDpMp = (TextView) view.findViewById(R.id.tvDpMp);
        llBottom = view.findViewById(R.id.ll_buttom);

        ll2btn = view.findViewById(R.id.ll2btn);
        btnCounselling = view.findViewById(R.id.btn_counselling);
        btnSubscribe = view.findViewById(R.id.btn_subscribe);

        for (DetailEntity.TabPicEntity pic : pics) {
            // A null group still gets a blank tab, so tab index and pics index stay aligned for
            // CarPicUtils' position lookups.
            tabLayout.addTab(tabLayout.newTab().setText(pic == null ? "" : pic.name));
        }

        // Null groups and groups without pictures add nothing here, so pager positions count only
        // real pictures. That is why tab and pager positions go through CarPicUtils.
        final List picList = new ArrayList<>();
        for (DetailEntity.TabPicEntity tabPic : pics) {
            if (tabPic != null && ObjectUtils.getSize(tabPic.pic_list) > 0) {
                picList.addAll(tabPic.pic_list);
            }
        }
        // A tap on a picture shows or hides the top bar, bottom bar and counter together, based on
        // the bottom bar's current visibility.
        picAdapter = new CarPicAdapter(getContext(), picList, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llBottom.getVisibility() == View.VISIBLE) {
                    llTop.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    tvNumber.setVisibility(View.GONE);
                } else {
                    llTop.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.VISIBLE);
                    tvNumber.setVisibility(View.VISIBLE);
                }
            }
        });
        viewPager.setAdapter(picAdapter);
        // A user tab tap moves the pager, without animation, to the first picture (inner index 0)
        // of that group. When the pager caused the selection, the flag suppresses the jump and is
        // then cleared.
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(null) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int outPos = tab.getPosition();
                if (!tabChangedByCode) {
                    int realpos = CarPicUtils.getRealPosition(outPos, 0, pics);
                    viewPager.setCurrentItem(realpos, false);
                }
                tabChangedByCode = false;
            }
        });
        final int startPosition = intent.getIntExtra("position", 0);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Starts at the initial page, so the first swipe resets the zoom of the picture the
            // screen opened on.
            int lastPosition = startPosition; //上一次选中的页面位置
            @Override
            public void onPageSelected(int position) {
                // Element 0 is the group that the flat position belongs to, and only that is used
                // here.
                int[] index = CarPicUtils.getTabPosition(position, pics);
                //切换到另一个tab组 
                if (index != null && tabLayout.getSelectedTabPosition() != index[0]) {
                    // Set before select(), because select() calls onTabSelected at once, which
                    // would otherwise send the pager back to the group's first picture.
                    tabChangedByCode = true;
                    tabLayout.getTabAt(index[0]).select();
                }
                // The counter is 1-based, e.g. position 4 of 12 pictures shows "5/12".
                tvNumber.setText((position + 1) + "/" + (picList.size()));
                // The adapter may not hold a view for the previous page, hence the null check. A
                // zoomed picture is reset to scale 1 so that returning to it starts unzoomed.
                PhotoZoomer preView = picAdapter.photoViews.get(lastPosition);
                if (preView != null) {
                    if (preView.getScale() > 1) {
                        preView.setScale(1, true);//还原上一页的缩放，带动画
                    }
                }
                lastPosition = position;
             }
        });
        final DetailEntity.First_yearEntity firstPlan = intent.getParcelableExtra("finance_plan");
        tvCarName.setText(intent.getStringExtra("mode_name"));
        // For example, down payment "3.5" and monthly "2000" give "首付3.5万  月供2000元". A missing
        // plan clears the text.
        tvDpMp.setText(firstPlan == null ? null : String.format("首付%s万", firstPlan.down_payment)+String.format("  月供%s元", firstPlan.monthly_payment));
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        // Sets a 15dp margin on the tabs, converted to pixels with the screen density.
        CarPicUtils.setTabMargin(tabLayout,(int) (15 * ScreenMetrics.density));
        btnBack.setOnClickListener(this);
        btnAllPic.setOnClickListener(this);

        //按位标记：1 显示咨询按钮，2 显示预约按钮
        int show2btn = intent.getIntExtra("show2btn", 0);
        // The extra is a bit mask: 1 shows consult only, 2 shows subscribe only, 3 shows both, and
        // 0 hides the whole bar.
        ll2btn.setVisibility(show2btn == 0 ? View.GONE : View.VISIBLE);
        btnCounselling.setVisibility((show2btn & 0x01) == 1 ? View.VISIBLE : View.GONE);
        btnSubscribe.setVisibility((show2btn & 0x02) == 2 ? View.VISIBLE : View.GONE);

        btnCounselling.setOnClickListener(this);
        btnSubscribe.setOnClickListener(this);
        llTop.setOnClickListener(this);
        llBottom.setOnClickListener(this);
        tvNumber.setOnClickListener(this);
        city = intent.getStringExtra("city");
        modeId = intent.getStringExtra("mode_id");
        dealerType = intent.getStringExtra("dealertype");
        dealerId = intent.getStringExtra("dealerid");
        // Stats calls send "0" instead of an empty dealer id.
        dealerId = TextUtils.isEmpty(dealerId) ? "0" : dealerId;
        // Done after the listeners are registered, so a non-zero start syncs the tab. The counter
        // is set by hand because a start at 0 fires no page-change callback.
        viewPager.setCurrentItem(startPosition, false);
        tvNumber.setText((startPosition + 1) + "/" + (picList.size()));
    }

    /**
     * Shared by the pager and tab listeners. It is true only between a pager-driven select() and
     * the onTabSelected call that it triggers.
     */
    boolean tabChangedByCode = false;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            onBackPressed();
        } else if (viewId == R.id.btn_counselling) {
            callConsultPhone();
        } else if (viewId == R.id.btn_subscribe) {
            // The tap is logged before the dialog opens, and the chosen phone number is logged
            // separately in the callback.
            StatisManager.getInstance().trackClickWithContext(this, "appointment_detail", "modeid", modeId, "dealerid", dealerId, "page", "2");
            CarPicUtils.showSubscribe(getContext(), dealerType, dealerId, modeId, city, new CarPicUtils.PhoneCallback() {
                @Override
                public void onPhoneSelected(String tel) {
                    StatisManager.getInstance().trackClickWithContext(getContext(), "appointment_submit_detail", "modeid", modeId, "dealerid", dealerId, "tel_num", tel, "page", "2");
                }
            });
        } else if (viewId == R.id.btnAllPic) {
            Intent picListIntent = new Intent(getContext(), CarPicListDetailActivity.class);
            picListIntent.putExtra("pics", pics);
            picListIntent.putExtra("dealerid", dealerId);
            picListIntent.putExtra("mode_id", modeId);
            // The overridden startActivityForResult below reports this launch to instrumentation
            // first. The picked picture comes back through onActivityResult.
            startActivityForResult(picListIntent, requestCodePicList);
            StatisManager.getInstance().trackClick(getContext(), "more_picture", "modeid", modeId, "dealerid", dealerId);
        }
    }

    /**
     * Shared by the consult button and the permission callback, so a call can be retried after
     * CALL_PHONE is granted.
     */
    private void callConsultPhone() {
        CarPicUtils.callConsult(getContext(), dealerType, dealerId, modeId, city, new CarPicUtils.PhoneCallback() {
            @Override
            public void onPhoneSelected(String tel) {
                StatisManager.getInstance().trackClickWithContext(getContext(), "tel_consulting_detail", "modeid", modeId, "400_num", tel, "dealerid", TextUtils.isEmpty(dealerId) ? "0" : dealerId, "operation", "pic");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (permissions != null && permissions.length > 0) {
            // This only checks that the first requested permission is CALL_PHONE. Whether it was
            // granted is left to DeviceUtils2.checkPermissionsResult, and the call is retried only
            // when that returns true.
            boolean hasGranted = TextUtils.equals(permissions[0], Manifest.permission.CALL_PHONE);
            if (hasGranted) {
                boolean shouldgo = DeviceUtils2.checkPermissionsResult(new String[]{"去开启拨打电话权限？"}, new String[]{Manifest.permission.CALL_PHONE}, getContext(), false);
                if (shouldgo) {
                    //授权回来直接拨打电话
                    callConsultPhone();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the list screen always sets "outpos" and "inpos", so data is present. The
        // group index and the index within the group are converted to a flat pager index.
        if (resultCode == RESULT_OK && requestCode == requestCodePicList) {
            int outpos = data.getIntExtra("outpos", 0);
            int inpos = data.getIntExtra("inpos", 0);
            int realpos = CarPicUtils.getRealPosition(outpos, inpos, pics);
            viewPager.setCurrentItem(realpos, false);
        }
    }

    @Override
    public String getPageId() {
        return "xczz_25";
    }

    @Override
    protected void onResume() {
        if (instrumentation != null) {
            instrumentation.onResumeBefore();
        }
        super.onResume();
        // Reset on each resume, so onPause reports only the latest visible stretch, e.g. 65400 ms
        // is sent as "65".
        startTime = System.currentTimeMillis();
        StatisManager.getInstance().trackPageView(this, "picture_page", "modeid", modeId, "dealerid", dealerId);
        if (instrumentation != null) {
            instrumentation.onResumeAfter();
        }
    }

    @Override
    protected void onPause() {
        if (instrumentation != null) {
            instrumentation.onPauseBefore();
        }
        super.onPause();
        StatisManager.getInstance().trackQuitPage(this, "picture_page_quit", "modeid", modeId, "dealerid", dealerId, "time", String.valueOf((System.currentTimeMillis() - startTime) / 1000L));
        if (instrumentation != null) {
            instrumentation.onPauseAfter();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        if (instrumentation != null) {
            instrumentation.onStartBefore();
        }
        super.onStart();
        if (instrumentation != null) {
            instrumentation.onStartAfter();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus is reported to instrumentation, and losing focus is ignored.
        if (hasFocus && instrumentation != null) {
            instrumentation.onWindowFocusChangedAfter();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (instrumentation != null) {
            // Every launch through this method, including the list screen, reaches instrumentation
            // before the activity starts.
            instrumentation.startActivityForResult(intent);
        }
        super.startActivityForResult(intent, requestCode, options);
    }
}
