/*
 * Shows the device's images in a three-column grid, grouped by album, and opens the recognition
 * screen for a tapped picture. afterInjectView reads the intent extras, sets up the title bar and
 * the grid, and then calls loadImages. loadImages runs queryImages on an io thread to fill
 * groupedPics and gives the 全部图片 group to the adapter on the main thread. Tapping the title opens
 * a popup over groupedPics, with the title's arrow icon swapped while it is open. The lifecycle
 * overrides report events to the tracing engine around the superclass calls.
 */
package com.selvovel.dbm.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.config.AppConfig;
import com.selvovel.dbm.utils.BitmapCropper;
import com.selvovel.dbm.utils.BitmapUtil;
import com.selvovel.dbm.utils.PermissionUtil;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.brand.CarEntitys;
import com.selvovel.dbm.ui.adapter.AlbumPopupAdapter;
import com.selvovel.dbm.ui.adapter.PicChoseAdapter;
import com.selvovel.dbm.ui.view.recyclerview.GridSpacingDecoration;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class PicChoseRecogActivity extends BaseActivity implements PopupWindow.OnDismissListener,
        TraceFieldInterface {

    /**
     * Selection limit passed to the adapter, read from the pic_maxsize extra with a default of 20.
     */
    private int picMaxSize;
    /**
     * Sorted copy of the car extra; stays null when that extra is missing.
     */
    public TreeMap<String, CarEntitys> carMap;
    private Serializable nextActivity;
    private int filter;
    private int keyword;

    /**
     * Column order matters, because queryImages reads index 0 as the file path and index 1 as the
     * album name.
     */
    private final String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
    private Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Maps album name to pictures in insertion order. queryImages puts 全部图片 in first and adds
     * every kept picture to it. The map is filled on the io thread and read on the main thread
     * after the signal.
     */
    private LinkedHashMap<String, ArrayList<PicChartletEntity>> groupedPics = new LinkedHashMap<>();

    @BindView(R.id.iu)
    Button btnBack;
    @BindView(R.id.dx)
    TextView tvTitle;
    @BindView(R.id.k0)
    View rlTop;
    @BindView(R.id.ix)
    Button btnRight;
    @BindView(R.id.mt)
    RecyclerView mRv;

    private PicChoseAdapter picAdapter;
    private int index = 0;
    private int selectedIndex = -1;

    /**
     * Returns null for a zero height, before the ratio below would divide by it. Rotation is read
     * from the file. A wider-than-tall size gets a 4:3 crop and anything else gets 1:1. For
     * example, 4000x3000 gives 1.33, so the crop is 4/3, while 3000x4000 or 1000x1000 gives 1.
     */
    public static PicChartletEntity createChartlet(String bucket, String galleryPath, Point picSize) {
        PicChartletEntity chartletEntity = new PicChartletEntity(galleryPath, bucket);
        if (picSize.y == 0) {
            return null;
        }
        chartletEntity.rotate = BitmapCropper.readDegree(galleryPath);
        if ((float) picSize.x / (float) picSize.y > 1.0) {
            chartletEntity.cutRatio = 4.0f / 3.0f;//横图裁剪比例为4:3
        } else {
            chartletEntity.cutRatio = 1f;
        }
        return chartletEntity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bo;
    }

    /**
     * Sets the window fullscreen and stores the same flag as the window_flag and window_mask
     * extras on this activity's intent.
     */
    @Override
    public void initWindow(Bundle savedInstanceState) {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getIntent().putExtra("window_flag", WindowManager.LayoutParams.FLAG_FULLSCREEN)
                .putExtra("window_mask", WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void afterInjectView(View rootView) {

        setStatusBarTint(false);
        PermissionUtil.requestPermissions(null, new String[]{Manifest.permission.CAMERA}, this, false);

        nextActivity = getIntent().getSerializableExtra("nextactivity");
        // Missing extras fall back to 20 pictures and to 0 for filter and keyword.
        picMaxSize = getIntent().getIntExtra("pic_maxsize", 20);
        filter = getIntent().getIntExtra("filter", 0);
        keyword = getIntent().getIntExtra("keyword", 0);

        // The car extra is read as a raw HashMap and, when present, copied into a TreeMap so
        // carMap iterates in key order.
        HashMap s = (HashMap) getIntent().getSerializableExtra("car");
        if (s != null) {
            Log.e("nnnnoncreate-Picchoose", s.toString());
            carMap = new TreeMap<>(s);
        }
        tvTitle.setText("全部图片");
        btnRight.setVisibility(View.INVISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.pn));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.acj), null);
        rlTop.setBackgroundResource(R.color.ar);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRv.setLayoutManager(layoutManager);
        // Adding 0.5 before truncating rounds one dp to whole pixels; for example, density 2.75
        // gives (int) 3.25 = 3 px of spacing.
        mRv.addItemDecoration(new GridSpacingDecoration(this, (int) (AppConfig.density + 0.5F), getResources().getColor(R.color.pn), false));
        // The adapter starts without data; loadImages supplies the list once the query finishes.
        picAdapter = new PicChoseAdapter(this, null, picMaxSize, false);
        picAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {//点击图片进入识别页面
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Passes the tapped picture's gallery path to RecognizeActivity as the data extra.
                PicChartletEntity picChartletEntity = picAdapter.getData().get(position);
                Intent intent = new Intent(PicChoseRecogActivity.this, RecognizeActivity.class);
                intent.putExtra("data", picChartletEntity.galleryPath);
                startActivity(intent);
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        mRv.setAdapter(picAdapter);
        // loadImages' callbacks hide this loading view: 500 ms after success, or at once on error.
        showLoading(1);
        loadImages();
    }

    /**
     * The back button calls onBackPressed and the title opens the album popup; any other id falls
     * through to default and does nothing.
     */
    @OnClick({R.id.iu, R.id.dx, R.id.ix})
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iu:
                onBackPressed();
                break;
            case R.id.dx:
                showGroupPopup();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Queries MediaStore off the main thread and emits one item when done. groupedPics is read
     * only after that item arrives, on the main thread, so the grid never sees a half-built map.
     */
    private void loadImages() {
        groupedPics.clear();

        // 后台线程查询图片，主线程刷新列表
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                loadImagesAsync(subscriber);
            }

            public void loadImagesAsync(Subscriber<? super Object> subscriber) {
                groupedPics.clear();
                queryImages(mediaUri, false);
                // The emitted value is ignored by the subscriber and only signals that groupedPics
                // is filled.
                subscriber.onNext(mediaUri);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Skips the update when the view field has already been cleared.
                if (mRv != null) {
                    // queryImages creates the 全部图片 group before reading the cursor, so this is an
                    // empty list rather than null when no image qualifies.
                    picAdapter.setData(groupedPics.get("全部图片"));

                    mRv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading(true);
                        }
                    }, 500);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Log.e("PicChoseRecogActivity", "loadImages", throwable);
                if (mRv != null) {
                    hideLoading(true);
                }
            }
        });
    }

    /**
     * Reads images newest first and files each one both into its album group and into 全部图片. A row
     * is skipped when its path is null, ends with gif, or no longer exists, or when its width or
     * height is not positive. A null cursor leaves just the empty 全部图片 group. With isFront true,
     * each picture is inserted at index 1 instead of appended, which needs at least one item
     * already in the list, or add throws.
     */
    private void queryImages(Uri mediaUri, boolean isFront) {
        Cursor cur = getContentResolver().query(mediaUri, projection, null, null, "date_added DESC ");
        String allPics = "全部图片";
        ArrayList<PicChartletEntity> allGroup = groupedPics.get(allPics);
        if (allGroup == null) {
            allGroup = new ArrayList<>();
            groupedPics.put(allPics, allGroup);
        }
        if (cur != null) {
            while (cur.moveToNext()) {
                String bucket = cur.getString(1);
                String path = cur.getString(0);
                if (path == null || path.endsWith("gif")) {
                    continue;
                }
                File f = new File(path);
                if (!f.exists()) {
                    continue;
                }
                // Rejecting non-positive sizes here also means createChartlet below does not
                // return null for these rows.
                Point point = BitmapCropper.getImageSize(path);
                if (point.x <= 0 || point.y <= 0) {
                    continue;
                }
                ArrayList<PicChartletEntity> group = groupedPics.get(bucket);
                if (group == null) {
                    group = new ArrayList<>();
                    groupedPics.put(bucket, group);
                }
                PicChartletEntity picChartletEntity = createChartlet(bucket, path, point);
                if (picChartletEntity != null) {
                    if (isFront) {
                        group.add(1, picChartletEntity);
                        allGroup.add(1, picChartletEntity);
                    } else {
                        group.add(picChartletEntity);
                        allGroup.add(picChartletEntity);
                    }
                }
            }
            // The cursor is closed only after the loop has read every row.
            cur.close();
        }
    }

    /**
     * groupedPics is empty only before a load has added 全部图片, and a toast is shown in that case.
     * Otherwise it switches the title to the open-arrow icon and builds an album adapter over
     * groupedPics, the current title, tvTitle and picAdapter. The popup is anchored to the title,
     * then handed back to that adapter, and this activity listens for its dismissal.
     */
    private void showGroupPopup() {
        if (groupedPics.size() == 0) {
            ToastUtils.show("没有加载到任何图片");
            return;
        }
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.aci), null);
        AlbumPopupAdapter groupPopupAdapter = new AlbumPopupAdapter(this, groupedPics, tvTitle.getText().toString(), tvTitle, picAdapter);
        Drawable drawable = BitmapUtil.createDrawable(this, Color.BLACK, 100);
        PopupWindow mPopWindow = PopupUtils.showPopup(this, tvTitle, drawable, groupPopupAdapter);
        groupPopupAdapter.setPopupWindow(mPopWindow);
        mPopWindow.setOnDismissListener(this);
    }

    /**
     * Restores the closed-arrow icon that afterInjectView first set.
     */
    @Override
    public void onDismiss() {
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.acj), null);
    }

    /**
     * Tracing starts only after the superclass has finished creating the activity.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    /**
     * The post-create event is reported before the superclass call, and likewise for post-resume,
     * start and stop below.
     */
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
