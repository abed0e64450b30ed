/*
 * Runs the last screen before an image note is published. It shows the pictures held by
 * PicChartletManager in a vertical list that can be reordered by dragging, and it tracks the
 * chosen car brand, series and model together with a star score. The right button either saves the
 * note through DraftManager and closes the capture flow, or points the user to the missing car
 * choice. afterInjectView fills the car fields from a draft saved for this note id, or otherwise
 * from the manager's car list or the first picture's recent publishes, and a car picked elsewhere
 * arrives through onNewIntent. On back, the current note is compared with the draft loaded at
 * startup, and the user is asked about keeping a draft only when they differ.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.content.Loader;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.selvovel.dbm.manager.AppInitializer;
import com.selvovel.dbm.manager.DraftManager;
import com.selvovel.dbm.manager.GuideAnimator;
import com.selvovel.dbm.manager.PicChartletManager;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.utils.ActivityStack;
import com.selvovel.dbm.utils.CollectionUtils;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.utils.PrefUtils;
import com.selvovel.dbm.utils.ScoreUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.ImageFilterEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity.NoteUpdateEntity;
import com.selvovel.dbm.model.entity.response.brand.CarEntitys;
import com.selvovel.dbm.ui.adapter.NoteImageAdapter;
import com.selvovel.dbm.ui.view.OverlayView;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.drag.ItemDragCallback;
import com.selvovel.dbm.ui.view.drag.ItemDragHelper;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ImageNoteCommitActivity2 extends BaseActivity implements Loader.OnLoadCompleteListener<ArrayList<PicChartletEntity>>, View.OnClickListener, NoteImageAdapter.Listener, RatingBar.OnRatingChangedListener, ItemDragCallback.OnItemMovedListener, TraceFieldInterface {


    /**
     * carName and the three ids form the car choice that fillEntity copies into every note.
     * Publishing requires both the brand id and the series id to be non-empty.
     */
    public String carName;
    private String carBrandId;
    private String carSeriesId;
    private String carModelId;
    /**
     * Defaults to 4. A draft's score or onRatingChanged replaces it, and fillEntity writes it to
     * the note as a string.
     */
    public int score = 4;
    public static String TAG = "ImageNoteCommitActivity";

    @Override
    public void onLoadComplete(Loader<ArrayList<PicChartletEntity>> loader, ArrayList<PicChartletEntity> data) {
        // Passes the result to onPicsLoaded, which only refreshes the list.
        onPicsLoaded(loader, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Picture state lives in the PicChartletManager singleton rather than in this activity, so
        // saving and restoring go through the manager.
        PicChartletManager.getInstance().saveState(outState);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        PicChartletManager.getInstance().restoreState(savedInstanceState);
    }


    @BindView(R.id.iu)
    Button btnBack;
    @BindView(R.id.dx)
    TextView tvTitle;
    @BindView(R.id.ix)
    Button btnRight;
    @BindView(R.id.je)
    RecyclerView rvImg;
    @BindView(R.id.k8)
    TextView tvAnimation;
    @BindView(R.id.kz)
    View vGuide;
    @BindView(R.id.ky)
    TextView tvTextCount;


    private NoteImageAdapter adapter;
    /**
     * Holds the draft found for this note id when the screen opened, or null if there was none.
     * handleBack compares the current note against it to decide whether anything changed.
     */
    private PicChartletEntity.NoteUpdateEntity noteUpdate;
    /**
     * Taken from the first picture's car info. fillCarFromHistory uses it as the second fallback,
     * and the car picker receives it as "first".
     */
    private ArrayList<CarEntitys> lastPublishCars;

    @Override
    public int getLayoutId() {
        return R.layout.b5;
    }

    @Override
    public void afterInjectView(View view) {
        markerTransferring(false);

        // A topic is shown wrapped as "#name#". With no topic the title is empty.
        String content = PicChartletManager.getInstance().getTopicName();
        if (content == null) {
            content = "";
        } else {
            content = "#" + content + "#";
        }
        tvTitle.setText(content);
        vGuide.setVisibility(View.INVISIBLE);
        tvAnimation.setVisibility(View.GONE);
        btnBack.setText("");
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText("");
        // The cast assumes btnBack sits in a RelativeLayout. Any other parent would throw a
        // ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnBack.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.mz);
        btnBack.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.bn));
        btnBack.setBackgroundDrawable(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvImg.setLayoutManager(layoutManager);
        ArrayList<PicChartletEntity> pics = PicChartletManager.getInstance().getPics();
        // The adapter and the drag callback receive the same pics reference, so a drag reorders
        // the very list the adapter displays.
        adapter = new NoteImageAdapter(this, pics, rvImg);
        rvImg.setAdapter(adapter);
        ItemDragCallback callback = new ItemDragCallback(adapter, pics, 0, 3);
        callback.setOnItemMovedListener(this);
        new ItemDragHelper(callback).attachToRecyclerView(rvImg);
        showGuideIfNeeded();
        rvImg.setFocusable(false);
        // Any change of scroll state, such as the start of a drag or fling, hides the soft
        // keyboard.
        rvImg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                KeyboardUtils.hideKeyboard(recyclerView);
            }
        });
        adapter.setListener(this);


        // Only the first picture's car info is read. If infoCar or userCarInfo is missing,
        // lastPublishCars stays null, which CollectionUtils.size treats as empty later.
        if (pics.size() > 0) {
            if (pics.get(0).infoCar != null && pics.get(0).infoCar.userCarInfo != null) {
                lastPublishCars = pics.get(0).infoCar.userCarInfo.last5_publish;
            }

        }

        // A saved draft takes priority over history. Its car fields, score and flag are restored,
        // and the flag goes back onto the intent because fillEntity reads it from there.
        noteUpdate = DraftManager.getInstance().getDraft(PicChartletManager.getInstance().getNoteId());
        if (noteUpdate != null) {
            carName = noteUpdate.carName;

            carBrandId = noteUpdate.carBrandId;
            carSeriesId = noteUpdate.carSeriesId;
            carModelId = noteUpdate.carModelId;
            score = ScoreUtils.toInt(noteUpdate.score);
            getIntent().putExtra("flag", noteUpdate.flag);
        } else {
            // This must run after the adapter exists, because fillCarFromHistory updates adapter
            // row 0.
            fillCarFromHistory();

        }
        // Registered last so that a load completion always finds the adapter already built.
        PicChartletManager.getInstance().setOnLoadCompleteListener(this);
    }

    /**
     * Picks the car in this order: the first entry of the manager's car list if its weight is
     * non-zero, else the first of lastPublishCars, else no car. The name joins brand and series
     * with no separator, and the model id is left unchanged. Example: if the car list holds one
     * entry with weight 0, the else-if branches are skipped because the list is not empty, so the
     * previous choice stays and row 0 is not refreshed.
     */
    public void fillCarFromHistory() {
        ArrayList<CarEntitys> carEntities = PicChartletManager.getInstance().getCarList();
        if (carEntities.size() > 0) {
            CarEntitys carEntitys = carEntities.get(0);
            double val = carEntitys.getWeight_val();
            if (0.0 != val) {
                carName = carEntitys.getCar_brand_name() + carEntitys.getCar_series_name();
                adapter.setCarText("");
                carBrandId = carEntitys.getCar_brand_id();
                carSeriesId = carEntitys.getCar_series_id();

                adapter.notifyItemChanged(0);
            }

        } else if (CollectionUtils.size(lastPublishCars) > 0) {
            CarEntitys carEntitys = lastPublishCars.get(0);
            carName = carEntitys.getCar_brand_name() + carEntitys.getCar_series_name();
            adapter.setCarText("");
            carBrandId = carEntitys.getCar_brand_id();
            carSeriesId = carEntitys.getCar_series_id();
            adapter.notifyItemChanged(0);
        } else {
            carName = "";
            adapter.setCarText("");
            carBrandId = null;
            carSeriesId = null;
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onPictureRemoved(int position) {
        fillCarFromHistory();
    }

    @Override
    public void onCarSelected() {
        fillCarFromHistory();
    }

    @Override
    public void onPicturesChanged() {
    }


    @Override
    public void openPicker() {
        StatisticsTracker.getInstance().track("statistic/push_lastpage", "operation", "addpicture", "entry", "normal");
        // The picture cap defaults to 20 when the intent has no "pic_maxsize" extra.
        int picMaxSize = getIntent().getIntExtra("pic_maxsize", 20);
        PicChartletManager.pickPictures(this, this, new Point(Integer.MIN_VALUE, Integer.MIN_VALUE), picMaxSize, true, 0);
    }

    /**
     * Makes checkAllRelatedToCar show its hint and return true at most once per activity instance.
     * Later calls return false.
     */
    private boolean relatedHintShown = false;


    // Shows the hint once; true when every picture is marked as not car related ("26")
    public boolean checkAllRelatedToCar() {
        if (!relatedHintShown) {
            relatedHintShown = true;
            ArrayList<PicChartletEntity> pics = PicChartletManager.getInstance().getPics();
            // Stops at the first picture whose position id differs. A picture without infoCar
            // counts as matching. Example: with two matching pictures, the first tap shows the
            // hint and returns true, so nothing is published. The second tap returns false and the
            // note is published.
            for (int i = 0; i < pics.size(); i++) {
                PicChartletEntity entity = pics.get(i);
                String positionId = "26";
                if (entity.infoCar != null) {
                    positionId = entity.infoCar.positionId;
                }
                if (!"26".equals(positionId)) {
                    return false;
                }

            }
            ToastUtils.show("发布与车相关图片，将获得更多关注");
            return true;
        }
        return false;
    }


    @OnClick({R.id.iu, R.id.ix})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iu:
                onBackPressed();
                break;

            case R.id.ix:
                // Publishing requires at least one picture and both a brand id and a series id.
                if (PicChartletManager.getInstance().getPicCount() <= 0) {
                    ToastUtils.show("");
                    break;
                }
                if (!(TextUtils.isEmpty(carSeriesId) || TextUtils.isEmpty(carBrandId))) {
                    if (!checkAllRelatedToCar()) {
                        ArrayList<PicChartletEntity> pics = PicChartletManager.getInstance().getPics();
                        PicChartletEntity c = pics.get(0);
                        // Used only for statistics. It reports the name of the filter whose value
                        // equals the first picture's filter, and skips the report when that filter
                        // is empty.
                        List<ImageFilterEntity> filterEntities = AppInitializer.getFilters(c);
                        for (int i = 0; i < filterEntities.size(); i++) {
                            if (filterEntities.get(i).getValues().equals(c.filter)) {
                                if (!"".equals(c.filter)) {
                                    StatisticsTracker.getInstance().track("statistic/filter", "type", getIntent().getStringExtra("publish_type"), "text", filterEntities.get(i).getName());
                                }
                                break;
                            }
                        }
                        StatisticsTracker.getInstance().track("statistic/push_confirm", "photonum", String.valueOf(pics.size()), "entry", "normal", "ncat", NetworkUtils.getNetworkType(AppContextApplication.getInstance()));
                        KeyboardUtils.setKeyboardVisible(getContext(), false, getWindow().getDecorView());
                        // createNoteUpdate builds the note from the manager's state. fillEntity
                        // then adds this screen's car, score and flag.
                        NoteUpdateEntity entity = PicChartletManager.getInstance().createNoteUpdate();
                        fillEntity(entity);
                        DraftManager.Listener l = DraftManager.getInstance().getListener();
                        // When the new entity has percent -1 and a listener is registered, the
                        // listener is told about the id with null. percent is then reset to 0
                        // before saving.
                        if (entity.percent == -1 && l != null) {
                            l.onNoteChanged(entity.id, null);
                        }
                        entity.percent = 0;
                        // The note is saved and the screen closed only when a network is
                        // connected. Offline, only a toast is shown and the screen stays open.
                        if (NetworkUtils.isConnected(getContext())) {
                            // "publish_original" defaults to 1, the same default the draft path
                            // uses.
                            DraftManager.getInstance().saveNote(entity, getIntent().getIntExtra("publish_original", 1));
                            LogUtils.debug("ImageNoteCommitActivity", "add  " + entity.id);
                            finishToMain();
                        } else {
                            ToastUtils.show("");
                        }
                        break;
                    } else {
                        break;
                    }

                } else {
                    ToastUtils.show("");

                    // With no car chosen, row 0 gets remind type 1 and the list scrolls to it.
                    // onNewIntent resets the type to 0 once a car arrives.
                    adapter.setRemindType(1);
                    adapter.notifyItemChanged(0);
                    rvImg.smoothScrollToPosition(0);

                    break;

                }

            case R.id.xo:
                //单选品牌车系
                StatisticsTracker.getInstance().track("statistic/push_lastpage", "operation", "branseries", "entry", "normal");
                ArrayList<CarEntitys> carEntitys = PicChartletManager.getInstance().getCarList();

                Intent intent = new Intent(this, SelectCarBrandSeriesActivity.class);
                intent.putExtras(getIntent());
                intent.putExtra("filter", false);
                intent.putExtra("ishow_no_limit_serie", false);
                intent.putExtra("show", true);
                intent.putExtra("model_skip", true);
                intent.putExtra("nextactivity", ImageNoteCommitActivity2.this.getClass());
                // Passes at most the first five cars. The subList is copied into a new ArrayList
                // because putParcelableArrayListExtra needs an ArrayList.
                intent.putParcelableArrayListExtra("carlist", carEntitys.size() > 5 ? new ArrayList<>(carEntitys.subList(0, 5)) : carEntitys);
                intent.putParcelableArrayListExtra("first", lastPublishCars);
                // The extras copied from this activity's intent have "data" removed before the
                // picker starts.
                intent.removeExtra("data");
                intent.removeExtra("");
                startActivity(intent);
                break;


        }
        NBSEventTraceEngine.onClickEventExit();

    }


    /**
     * Used both when publishing and when comparing on back. Any field added here therefore also
     * changes what handleBack counts as an unsaved change.
     */
    public void fillEntity(NoteUpdateEntity entity) {
        entity.carSeriesId = carSeriesId;
        entity.carBrandId = carBrandId;
        entity.check = 0;

        entity.carModelId = carModelId;
        entity.carName = carName;
        entity.score = String.valueOf(score);
        // The flag comes from the intent, where afterInjectView stores a draft's flag.
        entity.flag = getIntent().getStringExtra("flag");

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A non-null "brandname" marks a car selection result. The name joins brand, series and
        // model with two spaces, and the model is left out when null. Example: brand "A", series
        // "B", no model gives "A  B  ".
        String brand = intent.getStringExtra("brandname");

        if (brand != null) {
            this.carBrandId = intent.getStringExtra("brandid");
            this.carSeriesId = intent.getStringExtra("seriesid");

            this.carModelId = intent.getStringExtra("modelid");
            String model = intent.getStringExtra("modelname");
            String series = intent.getStringExtra("seriesname");
            this.carName = brand + "  " + series + "  " + (model == null ? "" : model);
            adapter.setCarText((String) null);
            adapter.setRemindType(0);
            adapter.notifyItemChanged(0);

        } else {
            // Without a car result, the whole list is redrawn and the car is chosen again from
            // history.
            adapter.notifyDataSetChanged();
            fillCarFromHistory();

        }

        // Registers this activity again as the load listener, as afterInjectView does.
        PicChartletManager.getInstance().setOnLoadCompleteListener(this);


        return;

    }

    @Override
    public void onBackPressed() {
        StatisticsTracker.getInstance().track("statistic/push_lastpage", "operation", "cancel", "entry", "normal");
        handleBack();
    }

    // Leaves directly when nothing changed, otherwise asks whether to keep a draft
    private void handleBack() {
        // Builds the note the same way publishing does, so the JSON comparison covers every field
        // fillEntity sets. Equal JSON means the screen closes without asking.
        final NoteUpdateEntity entity = PicChartletManager.getInstance().createNoteUpdate();
        fillEntity(entity);
        if (CollectionUtils.isEqual((Object) AppConfig.JsonUtils.toJson(entity), (Object) AppConfig.JsonUtils.toJson(noteUpdate))) {
            finishToMain();
        } else {
            KeyboardUtils.setKeyboardVisible(getContext(), false, getWindow().getDecorView());
            View pop = View.inflate(getContext(), R.layout.no, null);
            Rect dim = AppConfig.contentRect;
            // The popup is as wide as the content rect and reaches down to its bottom edge (top
            // plus height), aligned to the top of the screen at the rect's left.
            final PopupWindow pwBack = PopupUtils.showPopup(pop, dim.width(), dim.height() + dim.top, Gravity.TOP, dim.left, 0, -1, 0);
            TextView tvContent = (TextView) pop.findViewById(R.id.ahl);
            TextView tvCommit = (TextView) pop.findViewById(R.id.hd);
            TextView tvGive = (TextView) pop.findViewById(R.id.hy);
            tvGive.setText("");
            tvCommit.setText("");
            tvContent.setText("");

            // Tapping the popup background only dismisses it, so the user stays on this screen.
            pop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    pwBack.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // This choice closes the flow without saving anything.
            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    KeyboardUtils.setKeyboardVisible(getContext(), false, getWindow().getDecorView());

                    pwBack.dismiss();
                    finishToMain();
                    NBSEventTraceEngine.onClickEventExit();

                }
            });

            tvGive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    KeyboardUtils.setKeyboardVisible(getContext(), false, getWindow().getDecorView());
                    pwBack.dismiss();
                    // This choice saves the note with percent -2, unlike the 0 used when
                    // publishing, and then closes the flow.
                    entity.percent = -2;
                    DraftManager.getInstance().saveNote(entity, getIntent().getIntExtra("publish_original", 1));
                    LogUtils.debug("ImageNoteCommitActivity", "draft  " + entity.id);
                    finishToMain();
                    NBSEventTraceEngine.onClickEventExit();

                }
            });
        }

    }

    /**
     * Finishes this activity through the base back handling, then finishes each listed activity of
     * the capture and publish flow through ActivityStack.
     */
    public void finishToMain() {

        // Calling super.onBackPressed skips this class's override, so neither the cancel event nor
        // the draft prompt fires again.
        super.onBackPressed();

        ActivityStack.getInstance().finishActivity(CameraActivity.class);
        ActivityStack.getInstance().finishActivity(ImagePreviewActivity.class);
        ActivityStack.getInstance().finishActivity(PicChoseListActivity.class);
        ActivityStack.getInstance().finishActivity(ImageBeautyActivity.class);
        ActivityStack.getInstance().finishActivity(SelectCarBrandSeriesActivity.class);
        ActivityStack.getInstance().finishActivity(CarModelActivity.class);


    }


    private void showGuideIfNeeded() {
        // Runs only when there is more than one picture and the preference is 0. It is set to 2
        // before showing, so the guide appears once per install of the preference.
        if (PicChartletManager.getInstance().getPicCount() > 1 && PrefUtils.getInt("spkey_notecommit", 0) == 0) {
            PrefUtils.putInt("spkey_notecommit", 2);
            rvImg.scrollToPosition(0);
            // Waits for the next layout so the list items are placed before the animation starts.
            // The listener removes itself, so it runs a single time.
            rvImg.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            tvAnimation.setText("长按图片调整顺序");
                            rvImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            GuideAnimator.start(vGuide, tvAnimation);
                        }
                    });
        }
    }

    private OverlayView overlayView;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If an overlay is set, any touch-down removes it from its parent before normal dispatch
        // continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && overlayView != null) {
            ViewGroup parent = (ViewGroup) overlayView.getParent();
            parent.removeView(overlayView);
            overlayView = null;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStart() {
        // The monitor records start and stop before the framework callbacks run.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onRatingChanged(int position, float rating, RatingBar view) {
        // A fractional rating is truncated, for example 3.5 becomes 3. Only position 0 sends an
        // event.
        score = (int) rating;
        switch (position) {
            case 0:
                StatisticsTracker.getInstance().track("statistic/push_lastpage", "operation", "score", "entry", "normal");
                break;


        }

    }


    @Override
    public void onPictureMoved() {
        StatisticsTracker.getInstance().track("statistic/push_lastpage", "operation", "movepicture", "entry", "normal");

    }

    public void onPicsLoaded(Loader<ArrayList<PicChartletEntity>> loader, ArrayList<PicChartletEntity> pics) {
        LogUtils.debug("ImageNoteCommitActivity", "onLoadComplete" + pics);
        // The adapter is null until afterInjectView builds it, so an early callback only logs.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();


    }
}
