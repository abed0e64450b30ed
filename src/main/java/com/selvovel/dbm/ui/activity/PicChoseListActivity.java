/*
 * Lets the user pick pictures from the device's image store, shown in a three-column grid that can
 * be narrowed to one album through a popup under the title. afterInjectView reads the intent
 * extras and starts loadAllPictures. That runs queryPictures on an IO thread, which fills albumMap
 * and emits refresh signals that the main thread turns into adapter updates through snapshotAlbums
 * copies. The selection itself lives in the PhotoManager singleton, read by the button label,
 * confirmSelection and back handling. Preview (request 2) and next screen (request 3) both come
 * back through onActivityResult.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.adapter.AlbumPopupAdapter;
import com.selvovel.dbm.ui.adapter.PicChoseAdapter;
import com.selvovel.dbm.ui.view.recyclerview.GridDividerDecoration;
import com.selvovel.dbm.utils.DialogBuilder;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.BitmapUtil;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Lifecycle and click methods below report to the tracing library around their own work.
 */
@NBSInstrumented
public class PicChoseListActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        TraceFieldInterface {
    /**
     * Found by id in injectView, which also makes this activity the click listener of the back
     * button, title and right button.
     */
    Button btnBack;
    TextView tvTitle;
    View topBar;
    Button btnRight;
    RecyclerView recyclerView;

    /**
     * Created with no data; the first emission that finds it empty fills it with the all-pictures
     * list.
     */
    private PicChoseAdapter adapter;
    /**
     * Limit from the pic_maxsize extra, 1 when absent; passed to the adapter and to the preview
     * screen.
     */
    private int maxPicSize;
    /**
     * From the exit extra; together with a limit of 1 it hides the right button.
     */
    private boolean exitOnFinish;
    /**
     * Screen opened on confirm; when null, the selection is returned to the caller with RESULT_OK
     * instead, and back clears the selection.
     */
    private Class<?> nextActivityClass;
    /**
     * 设置获取图片的字段信息
     */
    private final String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images
            .Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
    /**
     * Both the query target and the value each emission carries; the subscriber never reads that
     * value.
     */
    private Uri externalContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * Album name to its pictures, with the all-pictures key "全部图片" inserted first so it leads the
     * popup, and other albums following in the order their first picture is met. Written on the IO
     * thread and copied on the main thread, so reads and writes lock on the map itself.
     */
    private LinkedHashMap<String, ArrayList<PicChartletEntity>> albumMap = new LinkedHashMap<>();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Picked pictures are kept in PhotoManager rather than in this activity, so they are
        // written into the bundle to survive recreation.
        PhotoManager.getInstance().saveState(outState);
    }

    @Override
    public void restoreInstanceState(Bundle inState) {
        PhotoManager.getInstance().restoreState(inState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picchoselist;
    }

    @Override
    public void injectView(View view) {
        btnBack = (Button) view.findViewById(R.id.btn_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        topBar = view.findViewById(R.id.topbar_relative);
        btnRight = (Button) view.findViewById(R.id.btn_right);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRv);
        btnBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }

    @Override
    public void afterInjectView(View view) {
        showTitleBar(false);
        nextActivityClass = (Class<?>) getIntent().getSerializableExtra("nextactivity");//下一步所要跳转的Activity
        // Defaults when the extras are missing: one picture and no exit.
        maxPicSize = getIntent().getIntExtra("pic_maxsize", 1);
        exitOnFinish = getIntent().getBooleanExtra("exit", false);

        tvTitle.setText("全部图片");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        tvTitle.setTextColor(getResources().getColor(R.color.white_ffffff));
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable
                .button_xuanzexiala_xshjtd), null);
        topBar.setBackgroundResource(R.color.black_1e1e1e);

        // The divider width is Dimens.divider rounded to the nearest pixel by adding 0.5 before
        // the int cast, e.g. 1.6 becomes 2.
        GridLayoutManager layoutMannager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutMannager);
        recyclerView.addItemDecoration(new GridDividerDecoration(this, (int) (Dimens.divider + 0.5F),
                getResources().getColor(R.color.white_ffffff), false));
        adapter = new PicChoseAdapter(this, null, maxPicSize, exitOnFinish);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // The label is set first; the button is then hidden when only one picture may be picked
        // and the exit extra is set.
        updateNextButton();
        if (maxPicSize == 1 && exitOnFinish)//在图片列表界面上隐藏按钮
            btnRight.setVisibility(View.INVISIBLE);

        // The loading view stays until the first emission or an error.
        showLoading(1);
        loadAllPictures();
    }

    private void loadAllPictures() {
        albumMap.clear();
        // Each emission is only a signal to refresh the grid; the query runs on an IO thread and
        // both handlers run on the main thread.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                synchronized (albumMap) {
                    albumMap.clear();
                }
                queryPictures(subscriber, externalContentUri, false);
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object object) {
                // Skips emissions that arrive after the views are gone. The adapter gets a copy of
                // the shown album, as the query goes on adding to the lists in albumMap.
                if (recyclerView != null)
                    if (ListUtils.size(adapter.getData()) <= 0) {
                        ArrayList<PicChartletEntity> arrayList = snapshotAlbums().get("全部图片");
                        hideLoading(true);
                        if (arrayList.size() == 0)
                            showEmptyView();
                        else
                            adapter.setData(arrayList);
                    } else {
                        adapter.setData(snapshotAlbums().get(tvTitle.getText().toString()));
                    }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any failure clears the loading and shows the empty view; SecurityException and
                // other errors differ only in the toast shown.
                hideLoading(true);
                showEmptyView();
                if (throwable instanceof SecurityException)
                    ToastUtils.show("\u8bf7\u68c0\u6d4b\u662f\u5426\u6253\u5f00\u8bfb SD\u5361\u6743\u9650");
                else
                    ToastUtils.show("\u6570\u636e\u8bfb\u53d6\u5f02\u5e38");
            }
        });
    }

    /**
     * Reads every image row, newest first by DATE_ADDED, skips paths that are null, end in gif or
     * no longer exist on disk, and files each kept picture under both its album and the
     * all-pictures list. Column indexes follow projection: 0 is the file path, 1 the album name.
     */
    private void queryPictures(Subscriber<? super Object> subscriber, Uri externalContentUri, boolean desc) {
        Cursor cursor = getContentResolver().query(externalContentUri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC ");
        ArrayList<PicChartletEntity> allArrayList;
        synchronized (albumMap) {
            allArrayList = albumMap.get("全部图片");
            if (allArrayList == null) {
                allArrayList = new ArrayList<>();
                albumMap.put("全部图片", allArrayList);
            }
        }
        if (cursor != null) {
            // Refresh threshold: the grid is refreshed when the all-pictures list reaches 100,
            // then 400, then 1600, and once more after the cursor ends. With 500 usable pictures
            // that gives three emissions, at 100, 400 and 500.
            int size = 100;
            while (cursor.moveToNext()) {
                String albumKey = cursor.getString(1);
                String picURL = cursor.getString(0);
                if (picURL != null && !picURL.endsWith("gif") && new File(picURL).exists()) {
                    // A null entity leaves the picture out of every list.
                    PicChartletEntity filePictureUrl = PhotoManager.getInstance().createEntity(albumKey, picURL);
                    if (filePictureUrl != null) {
                        // Both lists change under one lock, so a snapshot never holds a picture in
                        // its album but not in all-pictures.
                        synchronized (albumMap) {
                            ArrayList<PicChartletEntity> arrayList = albumMap.get(albumKey);
                            if (arrayList == null) {
                                arrayList = new ArrayList<>();
                                albumMap.put(albumKey, arrayList);
                            }

                            // loadAllPictures passes false, so pictures are appended and keep the
                            // cursor's newest-first order.
                            if (desc) {
                                arrayList.add(1, filePictureUrl);
                                allArrayList.add(1, filePictureUrl);
                            } else {
                                arrayList.add(filePictureUrl);
                                allArrayList.add(filePictureUrl);
                            }
                        }
                    }

                    // 图片数达到阈值时先通知一次界面刷新，阈值每次扩大4倍
                    if (allArrayList.size() == size) {
                        size *= 4;
                        subscriber.onNext(externalContentUri);
                    }
                }
            }
            cursor.close();
            // Final emission, so the grid ends with every picture even when the count stops
            // between thresholds. Without a cursor nothing is emitted.
            subscriber.onNext(externalContentUri);
        }
    }

    /**
     * 监听事件
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.btn_back) {
            onBackPressed();
        } else if (id == R.id.tv_title) {
            showAlbumPopup();
        } else if (id == R.id.btn_right) {
            confirmSelection();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 已经选择图片完成
     */
    public void confirmSelection() {
        // Nothing happens with no picture picked; otherwise the count is logged as a statistics
        // event first.
        int selectedSize = PhotoManager.getInstance().getSelectedCount();
        if (selectedSize == 0)
            return;
        StatisticsTracker.getInstance().onEvent("statistic/album", "photonum", String.valueOf(selectedSize));

        // Copying the incoming intent carries all its extras, including any merged from the
        // preview screen, to the caller or the next screen.
        Intent intent = new Intent(getIntent());
        if (nextActivityClass == null) {
            setResult(RESULT_OK, intent);
            finish();
        } else {
            intent.setClass(getContext(), nextActivityClass);
            // Request code 3 comes back through onActivityResult, which refreshes the button and
            // the grid.
            startActivityForResult(intent, 3);
        }
    }

    /**
     * 弹出标题下拉框
     */
    private void showAlbumPopup() {
        // Nothing to choose from before the query has created any album.
        if (albumMap.size() == 0) {
            ToastUtils.show("没有加载到任何图片");
            return;
        }
        // The title arrow is switched while the popup is open and switched back by the dismiss
        // listener below.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R
                .drawable.button_xuanzexiala_xshjt), null);
        // The popup gets a copy of the albums, the current title, and the title view and grid
        // adapter.
        AlbumPopupAdapter albumPopupAdapter = new AlbumPopupAdapter(this, snapshotAlbums(),
                tvTitle.getText().toString(), tvTitle, adapter);
        PopupWindow popupWindow = PopupUtils.showPopup(this, tvTitle, BitmapUtil
                .createDrawable(this, Color.BLACK, 100), albumPopupAdapter);
        albumPopupAdapter.setPopupWindow(popupWindow);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tvTitle != null)
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat
                            .getDrawable(getContext(), R.drawable.button_xuanzexiala_xshjtd), null);
            }
        });
    }

    /**
     * Copies of the albums as they are now, which the query no longer changes. An album picked
     * from the popup is shown afresh, by its title, on each later emission while the query runs.
     */
    private LinkedHashMap<String, ArrayList<PicChartletEntity>> snapshotAlbums() {
        synchronized (albumMap) {
            LinkedHashMap<String, ArrayList<PicChartletEntity>> albums = new LinkedHashMap<>();
            for (String name : albumMap.keySet()) {
                // Each list is copied under the lock, so none is read while queryPictures adds to
                // it.
                albums.put(name, new ArrayList<>(albumMap.get(name)));
            }
            return albums;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info("PicChoseListActivity", "onActivityResult");
        // Request codes: 1 is only logged, 2 comes from onItemClick (preview), 3 from
        // confirmSelection (next screen).
        if (requestCode == 1 && resultCode == RESULT_OK) {
            LogUtils.info("PicChoseListActivity", "暂时走不到   相机返回");
        } else if (requestCode == 2) {
            // 图片预览返回
            updateNextButton();
            // On confirm in the preview, its extras are merged into this activity's intent so
            // confirmSelection passes them on.
            if (resultCode == RESULT_OK) {
                getIntent().putExtras(data);
                confirmSelection();
            }
            // The selection may have changed on the other screen, so the button label and grid are
            // brought up to date.
            adapter.refresh();
        } else if (requestCode == 3) {
            updateNextButton();
            adapter.refresh();
            LogUtils.info("PicChoseListActivity", " 图片美化返回");
        }
    }

    /**
     * 判断所选图片的数量
     */
    public void updateNextButton() {
        // Once something is picked the label shows the count, e.g. three picks give "下一步(3)", and
        // the color changes from c3 to ca.
        final int selectedPhotoSize = PhotoManager.getInstance().getSelectedCount();
        if (selectedPhotoSize == 0) {
            btnRight.setText("下一步");
            btnRight.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.c3));
        } else {
            btnRight.setText("下一步(" + selectedPhotoSize + ")");
            btnRight.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.ca));
        }
    }

    @Override
    public void onBackPressed() {
        // Three cases: with no next screen the shared selection is cleared and the screen closes;
        // with nothing picked it closes with the slide animation; otherwise a dialog with cancel
        // and confirm buttons is built.
        if (nextActivityClass == null) {
            PhotoManager.getInstance().clear();
            super.onBackPressed();
        } else if (PhotoManager.getInstance().getSelectedCount() == 0) {
            super.onBackPressed();
            overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
        } else {
            final DialogBuilder dialog = new DialogBuilder(getContext());
            dialog.setItems(new String[]{getString(R.string.exit_editbnote)}, new AdapterView.OnItemClickListener[0])
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSEventTraceEngine.onClickEventEnter(v, this);
                            dialog.getDialog().dismiss();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    }).setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    dialog.getDialog().dismiss();
                    // The qualified super call skips this override, so confirming closes the
                    // screen instead of building the dialog again.
                    PicChoseListActivity.super.onBackPressed();
                    overridePendingTransition(R.anim.top_in, R.anim.bottom_out);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The preview gets a copy of the pictures the grid shows now, so it pages over the same
        // album at the same positions.
        PhotoManager.getInstance().previewList = new ArrayList<>(adapter.getData());
        Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
        // All extras of this activity's intent are passed on with the next screen, multi mode,
        // position and limit added and the mark extra removed.
        intent.putExtras(getIntent()).putExtra("nextactivity", nextActivityClass).putExtra("show", ImagePreviewActivity.MODE_MULTI).removeExtra("mark");
        startActivityForResult(intent.putExtra("position", position).putExtra("pic_maxsize", maxPicSize), 2);
        NBSEventTraceEngine.onItemClickExit();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
