/*
 * Runs the form where a car owner writes and publishes a review. The form holds purchase facts, an
 * overall score, two guide-driven text sections, photos and an optional invite code. One
 * NoteUpdateEntity, `note`, is the shared state. syncNoteFromViews copies typed values into it,
 * the guide adapters edit its sections in place, and the pickers write back through
 * onActivityResult. publish and the exit logic both read it. The guide that loadGuide fetches
 * supplies titles, minimum lengths and the owner-certification block, and publish refuses to run
 * until `note.guide` is set. On submit, photos are uploaded and all fields are posted on an IO
 * thread. Leaving with a changed, non-empty note offers to save a draft in PublishQueue.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;
import com.selvovel.AppGlobals;
import com.selvovel.common.AppResources;
import com.selvovel.common.AppResources.Drawable2;
import com.selvovel.common.AppResources.Id;
import com.selvovel.common.AppResources.Layout2;
import com.selvovel.common.AppResources.Strings;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.base.JsonHelper;
import com.selvovel.dbm.helper.ImageListConverter;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.publish.PublishQueue;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleCacheCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.CommunityGuideEntity;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.response.CityEntity;
import com.selvovel.dbm.ui.adapter.GuideItemAdapter;
import com.selvovel.dbm.ui.adapter.ImageGridAdapter;
import com.selvovel.dbm.ui.adapter.PurposeTagAdapter;
import com.selvovel.dbm.ui.view.LinearAdapterLayout;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.TagFlowLayout;
import com.selvovel.dbm.ui.view.XinEditText;
import com.selvovel.dbm.ui.view.recyclerview.SectionItemDecoration;
import com.selvovel.dbm.ui.view.slidedatetimepicker.OnDateSetListener;
import com.selvovel.dbm.ui.view.slidedatetimepicker.SlideDateTimePicker;
import com.selvovel.dbm.utils.InputUtils;
import com.selvovel.dbm.utils.ListUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class CommunityAddActivity extends BaseActivity implements TraceFieldInterface {

    /**
     * Binds every view field by id and routes taps on the clickable texts, section rows and
     * buttons to onClick. afterInjectView reads these fields, so this binding has to have run
     * before it.
     */
    @Override
    public void injectView(View root) {
        certifyTipText = (TextView) findViewById(Id.tvTCertifyModel);
        certifyText = (TextView) findViewById(Id.tvCertifyModel);
        countHint = (TextView) findViewById(Id.tvCountHint);
        modelText = (TextView) findViewById(Id.tvModel);
        priceEdit = (EditText) findViewById(Id.etPrice);
        drivenEdit = (EditText) findViewById(Id.etDrived);
        inviteEdit = (XinEditText) findViewById(Id.etInviteCode);
        inviteLayout = findViewById(Id.llInviteCode);
        buyDateText = (TextView) findViewById(Id.tvBuyDate);
        buyAreaText = (TextView) findViewById(Id.tvBuyArea);
        oilEdit = (EditText) findViewById(Id.etOil);
        aimText = (TextView) findViewById(Id.tvAim);
        picTitle = (TextView) findViewById(Id.tv4);
        inviteTitle = (TextView) findViewById(Id.tv5);
        sectionOneTitle = (TextView) findViewById(Id.tvT1);
        sectionTwoTitle = (TextView) findViewById(Id.tvT2);
        sectionThreeTitle = (TextView) findViewById(Id.tvT3);
        picHint = (TextView) findViewById(Id.tvT4);
        sectionFiveTitle = (TextView) findViewById(Id.tvT5);
        activeRuleText = (TextView) findViewById(Id.tvActiveRule);
        sectionOneBody = (LinearLayout) findViewById(Id.ll1);
        sectionTwoBody = (LinearLayout) findViewById(Id.ll2);
        scoreBar = (RatingBar) findViewById(Id.rbScore);
        feelList = (LinearAdapterLayout) findViewById(Id.rvFeel);
        commentList = (LinearAdapterLayout) findViewById(Id.rvComment);
        rowOne = (RelativeLayout) findViewById(Id.rl1);
        rowTwo = (RelativeLayout) findViewById(Id.rl2);
        rowThree = (RelativeLayout) findViewById(Id.rl3);
        rowFour = (RelativeLayout) findViewById(Id.rl4);
        rowFive = (RelativeLayout) findViewById(Id.rl5);
        dividerOne = findViewById(Id.v1);
        dividerTwo = findViewById(Id.v2);
        dividerThree = findViewById(Id.v3);
        dividerFour = findViewById(Id.v4);
        dividerFive = findViewById(Id.v5);
        picList = (RecyclerView) findViewById(Id.rvPic);
        backButton = findViewById(Id.ivBack);
        commitButton = findViewById(Id.tvCommit);
        scrollView = (NestedScrollView) findViewById(Id.nsv);
        // Each of these listeners lands in onClick, which branches on the view id. A new tappable
        // view needs a listener here and a matching branch there.
        modelText.setOnClickListener(this);
        certifyText.setOnClickListener(this);
        certifyTipText.setOnClickListener(this);
        buyDateText.setOnClickListener(this);
        buyAreaText.setOnClickListener(this);
        aimText.setOnClickListener(this);
        rowOne.setOnClickListener(this);
        rowTwo.setOnClickListener(this);
        rowThree.setOnClickListener(this);
        rowFour.setOnClickListener(this);
        rowFive.setOnClickListener(this);
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        inviteEdit.setScrollBefore(scrollView);
        activeRuleText.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return Layout2.activity_communityadd;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PhotoManager.getInstance().saveState(outState);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        PhotoManager.getInstance().restoreState(savedInstanceState);
    }

    @Override
    public void afterInjectView(View root) {
        setSwipeBackEnabled(false);

        // A fresh note gets an id made from a fixed prefix plus the current millisecond time, and
        // the city currently chosen in CityManager. On success, publish removes the note from
        // PublishQueue by this id.
        note = new PicChartletEntity.NoteUpdateEntity("\u2198H_D\u2199" + System.currentTimeMillis(), CityManager.getInstance().getCityId(), "", "");
        StatisticsTracker.getInstance().track("statistic/praise_publish");
        Intent intent = getIntent();
        // A non-null "data" extra is a note saved earlier as a draft. Without one, the screen
        // starts a new, empty review.
        PicChartletEntity.NoteUpdateEntity savedNote = intent.getParcelableExtra("data");
        if (savedNote == null) {
            // These lists exist only on the fresh path; a restored note brings its own. publish
            // compares the size of mEditAllList against the guide's minimum photo count.
            note.mEditAllList = new ArrayList<>();
            note.mEditedList = new ArrayList<>();
            // The guide arrives asynchronously, so `note.guide` stays null until loadGuide's
            // callback runs. A tap on commit before then only shows the initialisation-failure
            // toast.
            loadGuide();

            String seriesids = intent.getStringExtra("seriesid");
            String modelids = intent.getStringExtra("modelid");
            String brandids = intent.getStringExtra("brandid");
            String brandName = intent.getStringExtra("brandname");
            String seriesName = intent.getStringExtra("seriesname");
            String nameTmp = null;
            if (brandName != null && seriesName != null) {
                nameTmp = brandName + seriesName;
            }
            String modelname = intent.getStringExtra("modelname");

            // A car is preselected only when the caller passed both a series id and a model name.
            // For example, brandname "A", seriesname "B" and modelname "C" give carName "AB" and
            // the display "AB  C".
            if (!TextUtils.isEmpty(seriesids) && !TextUtils.isEmpty(modelname)) {
                modelText.setText(nameTmp + "  " + modelname);
                note.carBrandId = brandids;
                note.carSeriesId = seriesids;
                note.carModelId = modelids;
                note.carName = nameTmp;
                note.modelName = modelname;
            }
        } else { // 恢复之前编辑对象
            // The restored note replaces the fresh one, so the draft keeps its original id and
            // city.
            note = savedNote;
            // This JSON snapshot is the baseline handleExit compares against to decide whether
            // anything changed. A new note leaves it null, so any non-empty new note counts as
            // changed.
            originalSnapshot = JsonHelper.getInstance().toJson(note);
            // master_id is filled with the server's show id after a successful publish. Once it is
            // set, the invite code is locked here and publish skips the invite check.
            if (TextUtils.isEmpty(note.master_id)) {
                inviteEdit.setEnabled(true);
            } else {
                inviteEdit.setEnabled(false);
            }
            // handleExit puts this value back into mCurrentIndex before taking the comparison
            // snapshot, so a change of index alone is not treated as an edit.
            originalIndex = note.mCurrentIndex;

            oilEdit.setText(note.fuel);
            priceEdit.setText(note.price);
            drivenEdit.setText(note.distance);
            buyAreaText.setText(note.address);
            aimText.setText(note.purposeTexts);
            buyDateText.setText(note.date);
            // A stored invite code is shown as text. Otherwise the guide's default text becomes
            // the hint.
            if (note.guide.invite_code != null) {
                if (!TextUtils.isEmpty(note.guide.invite_code.text)) {
                    inviteEdit.setText(note.guide.invite_code.text);
                } else {
                    inviteEdit.setHint(note.guide.invite_code.default_text);
                }
            }
            if (note.carName != null) {
                modelText.setText(note.carName + "  " + (note.modelName == null ? "" : note.modelName));
            }
            // With a certification id, the tip is hidden and the certified car is shown
            // left-aligned with the owner suffix. Without one, the prompt text and the tip are
            // shown right-aligned instead.
            if (note.guide.car_owner_info != null) {
                if (!TextUtils.isEmpty(note.guide.car_owner_info.car_auth_id)) {
                    certifyTipText.setVisibility(View.GONE);
                    certifyText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    certifyText.setText(note.carName + "  " + (note.modelName == null ? "" : note.modelName) + " 车主");
                } else {
                    certifyTipText.setVisibility(View.VISIBLE);
                    certifyText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    certifyText.setText(note.guide.car_owner_info.text);
                    certifyTipText.setText(note.guide.car_owner_info.default_text);
                }
            }
            scoreBar.setRating(NumberUtils.parseFloat(note.score));
            // A restored draft already carries a guide, so its pic_info is read directly. The
            // photo hint is shown only while the photo grid is expanded, matching the rl4 toggle
            // in onClick.
            picTitle.setText("4." + note.guide.pic_info.title);
            if (picList.getVisibility() == View.VISIBLE) {
                picHint.setText(note.guide == null || note.guide.pic_info == null ? "" : note.guide.pic_info.default_text);
            } else {
                picHint.setText("");
            }

            // Both adapters share the note and countHint and differ only in their last argument
            // and target list. On this path they are built at once because the guide is already
            // present; a new note gets them in loadGuide.
            feelAdapter = new GuideItemAdapter(feelList, getContext(), countHint, note, 0);
            detailAdapter = new GuideItemAdapter(commentList, getContext(), countHint, note, 1);
            feelList.setAdapter(feelAdapter);
            commentList.setAdapter(detailAdapter);

            // Fetched again even for a restored draft. The callback then merges the server guide
            // into the existing one instead of replacing it, so typed texts survive.
            loadGuide();
        }
        modelText.setFocusable(true);
        modelText.setFocusableInTouchMode(true);
        // Three columns, with nested scrolling off so the grid moves with the outer
        // NestedScrollView instead of scrolling on its own.
        picList.setLayoutManager(new GridLayoutManager(this, 3));
        picList.setNestedScrollingEnabled(false);

        scoreBar.setStarDrawables(AppResources.Drawable2.star_yellow, AppResources.Drawable2.star_grey);
        // The minimum rate and step of 1 allow only whole stars from one upward. publish still
        // rejects a score of zero or below, which covers a bar that was never touched.
        scoreBar.setMinRate(1);
        scoreBar.setMinStep(1);
        scoreBar.setEditable(true, null);

        // These maxima and messages repeat the range checks in publish (40 for fuel, 5000 for
        // price, 600000 for distance). Changing a limit means changing both places.
        oilEdit.addTextChangedListener(new InputUtils.RangeTextWatcher(40, "油耗在1-40"));
        priceEdit.addTextChangedListener(new InputUtils.RangeTextWatcher(5000, "裸车价范围在1-5000"));
        drivenEdit.addTextChangedListener(new InputUtils.RangeTextWatcher(600000, "行驶公里数在1-600000"));

        oilEdit.addTextChangedListener(new InputUtils.HintTextWatcher("油耗在1-40"));
        priceEdit.addTextChangedListener(new InputUtils.HintTextWatcher("裸车价范围在1-5000"));
        drivenEdit.addTextChangedListener(new InputUtils.HintTextWatcher("行驶公里数在1-600000"));

        // setFilters replaces any filters already on a field, so each field ends up with just this
        // one DecimalInputFilter.
        priceEdit.setFilters(new InputFilter[]{new InputUtils.DecimalInputFilter(2, null)});
        oilEdit.setFilters(new InputFilter[]{new InputUtils.DecimalInputFilter(1, null)});
        drivenEdit.setFilters(new InputFilter[]{new InputUtils.DecimalInputFilter(0, null)});

        priceEdit.setOnFocusChangeListener(new InputUtils.FocusChangeListener());
        drivenEdit.setOnFocusChangeListener(new InputUtils.FocusChangeListener());
        oilEdit.setOnFocusChangeListener(new InputUtils.FocusChangeListener());

        countHint.setVisibility(View.GONE);
        // The item spacing is 15 density-independent pixels turned into pixels, so a density of 3
        // gives 45.
        picList.addItemDecoration(new SectionItemDecoration(picList, 0, (int) (15 * AppGlobals.density), true));
        // The grid adapter holds the same note, so photos added or removed through it change
        // note.mEditAllList directly.
        picAdapter = new ImageGridAdapter(this, note, 9);
        picList.setAdapter(picAdapter);
    }

    private ImageGridAdapter picAdapter;
    private GuideItemAdapter feelAdapter;
    private GuideItemAdapter detailAdapter;
    /**
     * The single object every part of the screen reads and writes: the view values after syncing,
     * the guide sections, the photos and the car choice.
     */
    PicChartletEntity.NoteUpdateEntity note;
    NestedScrollView scrollView;
    /**
     * mCurrentIndex as it was when a draft was opened; zero for a new note.
     */
    private int originalIndex;
    private String originalSnapshot;
    /**
     * The last city returned by SelectCityActivity, passed back to it as the "city" extra on the
     * next open.
     */
    private CityEntity selectedCity;
    TextView countHint;

    EditText priceEdit;
    EditText drivenEdit;
    XinEditText inviteEdit;
    TextView modelText;
    TextView certifyText;
    TextView certifyTipText;
    TextView buyDateText;
    TextView buyAreaText;
    EditText oilEdit;
    TextView aimText;
    RecyclerView picList;
    TextView picTitle;
    TextView activeRuleText;

    TextView picHint;
    TextView sectionOneTitle;
    TextView sectionTwoTitle;
    TextView sectionThreeTitle;
    TextView sectionFiveTitle;
    TextView inviteTitle;

    LinearLayout sectionOneBody;
    LinearLayout sectionTwoBody;
    LinearAdapterLayout feelList;
    LinearAdapterLayout commentList;
    RatingBar scoreBar;
    View inviteLayout;

    RelativeLayout rowOne;
    RelativeLayout rowTwo;
    RelativeLayout rowThree;
    RelativeLayout rowFour;
    RelativeLayout rowFive;

    View dividerOne;
    View dividerTwo;
    View dividerThree;
    View dividerFour;
    View dividerFive;

    View backButton;
    View commitButton;

    /**
     * Written on the IO thread when the server answers with code 0, and read in the completion
     * callback on the main thread.
     */
    private String publishedShowId;

    /**
     * Syncs the views into the note, then checks each rule in a fixed order and shows only the
     * first failure. If every rule passes, it uploads the photos and posts the review off the main
     * thread.
     */
    private void publish() {
        if (note.guide == null) {
            ToastUtils.show("数据初始化失败，请稍后重试");
            return;
        }

        // The checks below read note fields and guide texts, so the typed values and the adapters'
        // section texts must be copied into the note first.
        syncNoteFromViews();

        feelAdapter.collectInput(this);
        detailAdapter.collectInput(this);

        // Price and fuel are checked for emptiness before their ranges. Distance is optional: an
        // empty value skips its range check, but "0" fails it because 0 < 1.
        float price = NumberUtils.parseFloat(note.price);
        float distance = NumberUtils.parseFloat(note.distance);
        float oil = NumberUtils.parseFloat(note.fuel);

        // Both section messages are worked out up front, but one is shown only if every earlier
        // condition in the chain passed.
        String feelErrorMsg = checkFeelErrors();
        String detailErrorMsg = checkDetailErrors();

        int characterCount = countDescriptionLength();

        CommunityGuideEntity.DetailDescription invite = note.guide.invite_code;

        // The branches run in order and stop at the first failing one. For example, a price of
        // 6000 with an empty date reports only the price range, because that branch comes first.
        if (!NetworkUtils.isConnected(getContext())) {
            ToastUtils.show(Strings.result_no_network);
        } else if (note.guide.car_owner_info != null && note.guide.car_owner_info.is_must == 1 && TextUtils.isEmpty(note.guide.car_owner_info.car_auth_id)) {
            ToastUtils.show("请选择'认证车辆'");
        } else if (TextUtils.isEmpty(note.carSeriesId)) {
            ToastUtils.show("请填写'购买车型'");
        } else if (TextUtils.isEmpty(note.price)) {
            ToastUtils.show("请填写'裸车价'");
        } else if (price > 5000 || price < 1) {
            ToastUtils.show("裸车价范围在1-5000");
        } else if (!TextUtils.isEmpty(note.distance) && (distance > 600000 || distance < 1)) {
            ToastUtils.show("行驶公里数在1-600000");
        } else if (TextUtils.isEmpty(note.date)) {
            ToastUtils.show("请填写'购买时间'");
        } else if (TextUtils.isEmpty(note.address)) {
            ToastUtils.show("请填写'购买地点'");
        } else if (TextUtils.isEmpty(note.fuel)) {
            ToastUtils.show("请填写'使用油耗'");
        } else if (oil > 40 || oil < 1) {
            ToastUtils.show("油耗在1-40");
        } else if (TextUtils.isEmpty(note.purposeIds)) {
            ToastUtils.show("请填写'购车目的'");
        } else if (NumberUtils.parseFloat(note.score) <= 0) {
            ToastUtils.show("请给'综合评分'打分");
        } else if (feelErrorMsg != null) {
            ToastUtils.show(feelErrorMsg);
        } else if (detailErrorMsg != null) {
            ToastUtils.show(detailErrorMsg);
        } else if (characterCount < note.guide.total_limit) {
            ToastUtils.show("文章不少于" + note.guide.total_limit + "字");
        } else if (note.mEditAllList.size() < note.guide.pic_info.num) {
            ToastUtils.show("请至少上传" + note.guide.pic_info.num + "张图片");
        } else if (!TextUtils.isEmpty(note.master_id) || invite == null || ListUtils.getLength(invite.text, 0) >= invite.is_must) {
            showLoading(5);
            // Runs on an IO thread because of subscribeOn, so the blocking uploads and the post
            // stay off the UI thread. Results come back on the main thread through observeOn.
            Observable.create(new Observable.OnSubscribe<Integer>() {
                @Override
                public void call(final Subscriber<? super Integer> subscriber) {
                    // Each photo's index is sent before that photo is handled, and onNext uses it
                    // only to refresh the loading state.
                    for (int i = 0; i < note.mEditAllList.size(); i++) {
                        subscriber.onNext(i);
                        PicChartletEntity pic = note.mEditAllList.get(i);
                        // Only photos without a server URL are uploaded. The URL and size are
                        // written into the note's own entries, so a retry after a failed post
                        // uploads only those still missing.
                        if (TextUtils.isEmpty(pic.pic)) {
                            // A throw here leaves call() before the post is made, and the
                            // subscription reports it to the error callback below.
                            ImageUpEntity image = HttpRequest.uploadFile(pic.galleryPath);
                            pic.pic = image.getPic();
                            String width = String.valueOf(image.getWidth());
                            String height = String.valueOf(image.getHeight());
                            pic.size = new PicChartletEntity.Size(width, height);
                        }
                    }

                    // A TreeMap keeps the parameters sorted by key. master_id and the car, price
                    // and purpose fields are put even when they hold null.
                    TreeMap<String, Object> params = new TreeMap<>();
                    if (note.guide != null && note.guide.car_owner_info != null && !TextUtils.isEmpty(note.guide.car_owner_info.car_auth_id)) {
                        params.put("car_auth_id", note.guide.car_owner_info.car_auth_id);
                    }
                    params.put("master_id", note.master_id);
                    params.put("brand_id", note.carBrandId);
                    params.put("series_id", note.carSeriesId);
                    params.put("model_id", note.carModelId);
                    params.put("distance", note.distance);
                    params.put("buy_time", note.date);
                    params.put("price", note.price);
                    params.put("buy_area", note.address);
                    params.put("fuel_use", note.fuel);
                    if (invite != null) {
                        params.put("invite_code", invite.text);
                    }
                    params.put("purpose", note.purposeIds);
                    params.put("score", note.score);
                    // Sections and photos go as JSON strings built by ImageListConverter. This
                    // runs after the upload loop, so the photo list already holds the new server
                    // URLs.
                    params.put("user_feeling", JsonHelper.getInstance().toJson(ImageListConverter.toUploadDescriptions(note.guide.car_feel)));
                    params.put("detail_description", JsonHelper.getInstance().toJson(ImageListConverter.toUploadDescriptions(note.guide.detail_description)));
                    params.put("pics", JsonHelper.getInstance().toJson(ImageListConverter.toUploadPics(note.mEditAllList)));

                    // 服务端返回的错误在 try 之外抛出，避免被下面的 catch 改写成超时提示
                    RuntimeException error;
                    try {
                        JSONObject json = NBSJSONObjectInstrumentation.init(HttpRequest.post(ApiUrls.PRAISE_PUBLISH, params));
                        int code = json.optInt("code");
                        // Only code 0 counts as success: the show id is stored and the stream
                        // completes. The return skips the final throw.
                        if (code == 0) {
                            publishedShowId = json.optJSONObject("data").optString("show_id");
                            subscriber.onCompleted();
                            return;
                        } else if (code == 2051) {
                            final String message = json.optString("msg");
                            error = new RuntimeException(message, new Throwable("2051"));
                        } else {
                            final String message = json.optString("msg");
                            error = new RuntimeException(message);
                        }
                    } catch (JSONException e) {
                        String msg = CommunityAddActivity.this.getString(Strings.result_server_error);
                        throw new RuntimeException(msg);
                    } catch (Exception e) {
                        String msg = CommunityAddActivity.this.getString(Strings.result_timeout);
                        throw new RuntimeException(msg);
                    }
                    throw error;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer index) {
                    // The index is ignored; each photo step only calls showLoading again.
                    showLoading(5);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                    // The "2051" marker comes from the publish stream above. That server message
                    // is shown and not logged. Every other failure is logged and its
                    // message shown. Both branches clear the loading
                    // state.
                    if (e.getCause() != null && TextUtils.equals("2051", e.getCause().getMessage())) {
                        ToastUtils.show(e.getMessage());
                        CommunityAddActivity.this.setLoading(false);
                    } else {
                        LogUtils.error("CommunityAddActivity", e);
                        ToastUtils.show(e.getMessage());
                        CommunityAddActivity.this.setLoading(false);
                    }
                }
            }, new Action0() {
                @Override
                public void call() {
                    PublishQueue.getInstance().remove(note.id);
                    CommunityAddActivity.this.setLoading(false);
                    note.master_id = publishedShowId;
                    // The detail screen opens with the new show id and marks where it was opened
                    // from.
                    startActivity(new Intent(getContext(), PublicPraiseDetailActivity.class).putExtra("owner_show_id", note.master_id).putExtra("from", "publish"));
                    LocalBroadcastManager.getInstance(AppGlobals.getAppContext()).sendBroadcast(new Intent().putExtra("upload", "upload_true_success").putExtra("data", note).setAction("publish_success"));
                    MobclickAgent.onEvent(getContext(), "__cust_event_1");
                    CommunityAddActivity.super.onBackPressed();
                }
            });
        } else {
            ToastUtils.show("请填写'邀请码'");
        }
    }

    /**
     * Only the typed fields and the score are copied here. Date, address, purpose and car are
     * written straight into the note by their pickers. Both publish and handleExit call this
     * first.
     */
    private void syncNoteFromViews() {
        note.distance = drivenEdit.getText().toString();
        note.price = priceEdit.getText().toString();
        note.fuel = oilEdit.getText().toString();
        if (note.guide != null && note.guide.invite_code != null) {
            note.guide.invite_code.text = inviteEdit.getText().toString();
        }
        // The score is kept as a string and parsed back with NumberUtils.parseFloat wherever it is
        // checked.
        note.score = String.valueOf(scoreBar.getRate());
    }

    /**
     * Returns the message for the first car_feel item whose text length is below its is_must, or
     * null if all pass. For example, with is_must 10 an empty text gives "请填写'<title>'" and three
     * characters give the "at least 10" message.
     */
    private String checkFeelErrors() {
        String feelErrorMsg = null;
        for (int i = 0; i < note.guide.car_feel.size(); i++) {
            CommunityGuideEntity.DetailDescription d = note.guide.car_feel.get(i);
            int actualCount = ListUtils.getLength(d.text, 0);
            if (actualCount < d.is_must) {
                if (actualCount == 0) {
                    feelErrorMsg = "请填写'" + d.title + "'";
                } else {
                    feelErrorMsg = "'" + d.title + "'请输入至少" + d.is_must + "字内容";
                }
                break;
            }
        }
        return feelErrorMsg;
    }

    /**
     * Like checkFeelErrors, but each detail item must be scored first. An unscored item is
     * reported even when its text is also short, and checking stops at the first failing item.
     */
    private String checkDetailErrors() {
        String detailErrorMsg = null;
        for (int i = 0; i < note.guide.detail_description.size(); i++) {
            CommunityGuideEntity.DetailDescription d = note.guide.detail_description.get(i);
            if (d.score <= 0) {
                detailErrorMsg = "请给'" + d.title + "' 打分";
                break;
            }
            int actualCount = ListUtils.getLength(d.text, 0);
            if (actualCount < d.is_must) {
                if (actualCount == 0) {
                    detailErrorMsg = "请填写'" + d.title + "'";
                } else {
                    detailErrorMsg = "'" + d.title + "'请输入至少" + d.is_must + "字内容";
                }
                break;
            }
        }
        return detailErrorMsg;
    }

    /**
     * Posts an empty parameter map to the guide endpoint. A guide missing any of its four required
     * parts is dropped silently, and note.guide stays as it was.
     */
    private void loadGuide() {
        HttpRequest.post(null, ApiUrls.PRAISE_GUIDE, new TreeMap<String, Object>(), new SimpleCacheCallback<CommunityGuideEntity>() {
            @Override
            protected void onData(int type, CommunityGuideEntity guide, String cache) throws Exception {
                if (guide.car_feel == null || guide.detail_description == null || guide.purpose_info == null || guide.pic_info == null) {
                    return;
                }
                // The first guide is adopted as-is and the two section adapters are built around
                // it. Until then feelAdapter and detailAdapter are null on the fresh path.
                if (note.guide == null) {
                    note.guide = guide;
                    feelAdapter = new GuideItemAdapter(feelList, getContext(), countHint, note, 0);
                    detailAdapter = new GuideItemAdapter(commentList, getContext(), countHint, note, 1);
                    feelList.setAdapter(feelAdapter);
                    commentList.setAdapter(detailAdapter);
                    picTitle.setText("4." + guide.pic_info.title);
                    if (picList.getVisibility() == View.VISIBLE) {
                        picHint.setText(note.guide == null || note.guide.pic_info == null ? "" : note.guide.pic_info.default_text);
                    } else {
                        picHint.setText("");
                    }
                } else {
                    // A guide that is already present (restored draft or earlier delivery) is
                    // merged in place. The adapters hold the same note, so refreshing them is
                    // enough.
                    ImageListConverter.mergeGuide(note.guide, guide);
                    picTitle.setText("4." + guide.pic_info.title);
                    if (picList.getVisibility() == View.VISIBLE) {
                        picHint.setText(note.guide == null || note.guide.pic_info == null ? "" : note.guide.pic_info.default_text);
                    } else {
                        picHint.setText("");
                    }
                    feelAdapter.notifyDataSetChanged();
                    detailAdapter.notifyDataSetChanged();
                }

                // Whether the invite row shows depends on the newly received guide, not on the
                // merged one.
                if (guide.invite_code == null) {
                    rowFive.setVisibility(View.GONE);
                    inviteLayout.setVisibility(View.GONE);
                } else {
                    rowFive.setVisibility(View.VISIBLE);
                    inviteLayout.setVisibility(View.VISIBLE);
                    inviteTitle.setText("5." + guide.invite_code.title);
                    inviteEdit.setHint(guide.invite_code.default_text);
                }
                // The status is read from the new guide, but the texts are written into
                // note.guide. Status "0" chooses the no-owner text pair and any other value
                // chooses the owner pair.
                if (note.guide.car_owner_info != null) {
                    if ("0".equals(guide.car_owner_info.status)) {
                        note.guide.car_owner_info.default_text = note.guide.car_owner_info.no_owner_text;
                        note.guide.car_owner_info.text = note.guide.car_owner_info.text_confirm;
                    } else {
                        note.guide.car_owner_info.default_text = note.guide.car_owner_info.is_owner_text;
                        note.guide.car_owner_info.text = note.guide.car_owner_info.text_select;
                    }
                }
                // The prompt is refreshed only while no car is certified, so a certified label set
                // in afterInjectView is not overwritten.
                if (note.guide.car_owner_info != null && TextUtils.isEmpty(note.guide.car_owner_info.car_auth_id)) {
                    certifyTipText.setVisibility(View.VISIBLE);
                    certifyTipText.setText(note.guide.car_owner_info.default_text);
                    certifyText.setText(note.guide.car_owner_info.text);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int viewId = v.getId();
        if (viewId == Id.tvModel) {
            // Once a certified car is linked, the model cannot be changed here; the guide's tips
            // are shown instead of the picker.
            if (note.guide != null && note.guide.car_owner_info != null && !TextUtils.isEmpty(note.guide.car_owner_info.car_auth_id)) {
                ToastUtils.show(note.guide.car_owner_info.tips);
            } else {
                StatisticsTracker.getInstance().track("statistic/kb_lastpage", "operation", "branseries");
                // All of this activity's extras are forwarded to the picker. The answer comes back
                // under request code 1.
                startActivityForResult(new Intent(this, SelectCarBrandSeriesActivity.class).putExtras(getIntent()).putExtra("filter", false).putExtra("ishow_no_limit_serie", false).putExtra("show", true), 1);
            }
        } else if (viewId == Id.tvCertifyModel || viewId == Id.tvTCertifyModel) {
            if (note.guide == null || note.guide.car_owner_info == null) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            // Status "0" opens the certification flow. Any other status opens the certified-car
            // list, preselecting the current car when one is set. Both answer under request code
            // 6.
            if ("0".equals(note.guide.car_owner_info.status)) {
                Intent intent = new Intent(getContext(), CityManager.getInstance().getRouter().getCertifyActivity());
                intent.putExtra("type", "community_add");
                intent.putExtra("first", 0);
                intent.putExtra("from", "2");
                startActivityForResult(intent, 6);
            } else {
                Intent intent = new Intent(getContext(), CityManager.getInstance().getRouter().getCertifiedCarActivity());
                if (note.guide != null && note.guide.car_owner_info != null && !TextUtils.isEmpty(note.guide.car_owner_info.car_auth_id)) {
                    intent.putExtra("car_auth_id", note.guide.car_owner_info.car_auth_id);
                }
                startActivityForResult(intent, 6);
            }
        } else if (viewId == Id.tvBuyDate) {

            // One pattern is used both to parse the stored date and to format the picked one, so a
            // date set through this picker always matches it.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");

            Date initDate;
            Date minDate;
            try {
                if (note.date == null) {
                    initDate = new Date();
                } else {
                    initDate = format.parse(note.date);
                }
                minDate = format.parse("2002年01月");
            } catch (Exception e) {
                initDate = new Date();
                minDate = new Date(0);
            }
            new SlideDateTimePicker.Builder(getSupportFragmentManager()).setMode(1).setMaxDate(new Date()).setMinDate(minDate).setInitialDate(initDate).setFormat("y年M月", null).setListener(new OnDateSetListener() {
                @Override
                public void onDateSet(Date date) {
                    // The picked date is stored already formatted, so note.date always holds
                    // display text in this pattern.
                    String dateText = format.format(date);
                    note.date = dateText;
                    buyDateText.setText(dateText);
                }
            }).build().show();
        } else if (viewId == Id.tvBuyArea) {
            // Request code 5. onActivityResult reads the chosen city from the "location" extra.
            startActivityForResult(new Intent(getContext(), SelectCityActivity.class).putExtra("city", selectedCity), 5);
        } else if (viewId == Id.tvAim) {
            // Without a guide or with an empty purpose list there is nothing to choose from, so
            // the tap is ignored.
            if (note.guide == null || ListUtils.getSize(note.guide.purpose_info) <= 0) {
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            View dialogView = View.inflate(getContext(), Layout2.popu_communityadd, null);
            KeyboardUtils.setKeyboardVisible(this, false, getWindow().getDecorView());
            // The keyboard is hidden first so the full-screen popup is not covered. Its height
            // adds the screen's top offset.
            final PopupWindow pw = PopupUtils.showPopup(dialogView, AppGlobals.screenRect.width(), AppGlobals.screenRect.height() + AppGlobals.screenRect.top, Gravity.TOP, AppGlobals.screenRect.left, 0, -1, 0);
            final View confirm = dialogView.findViewById(Id.tvConfirm);
            final View close = dialogView.findViewById(Id.tvClose);
            final TagFlowLayout flowLayout = (TagFlowLayout) dialogView.findViewById(Id.tflItem);
            final TextView title = (TextView) dialogView.findViewById(Id.tvTitle);

            flowLayout.setVisibility(View.VISIBLE);
            // Only one purpose can be picked. The adapter receives the currently stored purpose
            // ids.
            flowLayout.setMaxSelectCount(1);
            final PurposeTagAdapter adapter = new PurposeTagAdapter(note.guide.purpose_info, 5, note.purposeIds);
            flowLayout.setAdapter(adapter);
            title.setText("选择购车目的");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    pw.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    CommunityGuideEntity.PurposeInfo purpose = adapter.getSelected();
                    // Confirming with no purpose chosen keeps the popup open and shows a toast. A
                    // valid choice saves both the text and the id into the note.
                    if (TextUtils.isEmpty(purpose.id)) {
                        ToastUtils.show("请至少选择1项");
                    } else {
                        pw.dismiss();
                        note.purposeTexts = purpose.text;
                        note.purposeIds = purpose.id;
                        aimText.setText(note.purposeTexts);
                        StatisticsTracker.getInstance().track("statistic/praise_publish_purpose", "text", note.purposeTexts);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (viewId == Id.ivBack) {
            StatisticsTracker.getInstance().track("statistic/praise_publish_close");
            onBackPressed();
        } else if (viewId == Id.tvCommit) {
            StatisticsTracker.getInstance().track("statistic/praise_publish_click");
            publish();
        } else if (viewId == Id.rl1) {
            // The first three rows work the same way. Collapsing hides the body, shows the
            // divider, clears the subtitle and shows the "more" icon. Expanding does the reverse
            // and shows the required-fields note.
            if (sectionOneBody.getVisibility() == View.VISIBLE) {
                sectionOneBody.setVisibility(View.GONE);
                dividerOne.setVisibility(View.VISIBLE);
                sectionOneTitle.setText("");
                sectionOneTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawable2.icon_load_more, 0);
            } else {
                sectionOneBody.setVisibility(View.VISIBLE);
                dividerOne.setVisibility(View.GONE);
                sectionOneTitle.setText("＊星号为必填项");
                sectionOneTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawable2.icon_load_up, 0);
            }
        } else if (viewId == Id.rl2) {
            if (sectionTwoBody.getVisibility() == View.VISIBLE) {
                sectionTwoBody.setVisibility(View.GONE);
                dividerTwo.setVisibility(View.VISIBLE);
                sectionTwoTitle.setText("");
                sectionTwoTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawable2.icon_load_more, 0);
            } else {
                sectionTwoBody.setVisibility(View.VISIBLE);
                dividerTwo.setVisibility(View.GONE);
                sectionTwoTitle.setText("＊星号为必填项");
                sectionTwoTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawable2.icon_load_up, 0);
            }
        } else if (viewId == Id.rl3) {
            if (commentList.getVisibility() == View.VISIBLE) {
                commentList.setVisibility(View.GONE);
                dividerThree.setVisibility(View.VISIBLE);
                sectionThreeTitle.setText("");
                sectionThreeTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawable2.icon_load_more, 0);
            } else {
                commentList.setVisibility(View.VISIBLE);
                dividerThree.setVisibility(View.GONE);
                sectionThreeTitle.setText("＊星号为必填项");
                sectionThreeTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawable2.icon_load_up, 0);
            }
        } else if (viewId == Id.rl4) {
            // The photo row uses the pic hint as its subtitle, so the hint text follows the grid's
            // visibility, as it does in loadGuide.
            if (picList.getVisibility() == View.VISIBLE) {
                picList.setVisibility(View.GONE);
                dividerFour.setVisibility(View.VISIBLE);

                picHint.setText("");
                picHint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawable2.icon_load_more, 0);
            } else {
                picList.setVisibility(View.VISIBLE);
                dividerFour.setVisibility(View.GONE);
                picHint.setText(note.guide == null || note.guide.pic_info == null ? "" : note.guide.pic_info.default_text);
                picHint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawable2.icon_load_up, 0);
                // The scroll waits 100 ms so the grid can be laid out first. Integer.MAX_VALUE
                // just asks for the bottom, because the scroll position is clamped.
                dividerFour.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (scrollView != null) {
                            scrollView.smoothScrollTo(0, Integer.MAX_VALUE);
                        }
                    }
                }, 100L);
            }
        } else if (viewId == Id.rl5) {
            // Unlike the other rows, this divider is shown and hidden together with its body.
            if (inviteLayout.getVisibility() == View.VISIBLE) {
                inviteLayout.setVisibility(View.GONE);
                dividerFive.setVisibility(View.GONE);
                sectionFiveTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawable2.icon_load_more, 0);
            } else {
                inviteLayout.setVisibility(View.VISIBLE);
                dividerFive.setVisibility(View.VISIBLE);
                sectionFiveTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, Drawable2.icon_load_up, 0);
            }
        } else if (viewId == Id.tvActiveRule) {
            // Opens the guide's tips URL in the in-app web view. The tap is ignored until a guide
            // has loaded.
            if (note != null && note.guide != null) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", note.guide.tips_url);
                startActivity(intent);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from the model picker. The car name is the brand and series joined by
        // two spaces, and the display adds the model after two more spaces.
        if (resultCode == RESULT_OK && requestCode == 1) {
            note.carBrandId = data.getStringExtra("brandid");
            note.carSeriesId = data.getStringExtra("seriesid");
            note.carModelId = data.getStringExtra("modelid");
            String cn = data.getStringExtra("brandname");
            note.modelName = data.getStringExtra("modelname");
            String sn = data.getStringExtra("seriesname");
            note.carName = cn + "  " + sn;
            modelText.setText(note.carName + "  " + (note.modelName == null ? "" : note.modelName));
        } else if (resultCode == RESULT_OK && requestCode == 6) {
            if (note.guide == null || note.guide.car_owner_info == null) {
                return;
            }
            note.guide.car_owner_info.car_auth_id = data.getStringExtra("car_auth_id");
            note.carBrandId = data.getStringExtra("brandid");
            note.carSeriesId = data.getStringExtra("seriesid");
            note.carModelId = data.getStringExtra("modelid");
            String cn = data.getStringExtra("brandname");
            String sn = data.getStringExtra("seriesname");
            note.modelName = data.getStringExtra("modelname");
            note.carName = cn + "  " + sn;

            if (TextUtils.isEmpty(note.guide.car_owner_info.car_auth_id)) {
                certifyTipText.setVisibility(View.VISIBLE);
                certifyText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                certifyText.setText(note.guide.car_owner_info.text);
                modelText.setText("");
            } else {
                certifyTipText.setVisibility(View.GONE);
                certifyText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                certifyText.setText(note.carName + "  " + (note.modelName == null ? "" : note.modelName) + " 车主");
                modelText.setText(note.carName + "  " + (note.modelName == null ? "" : note.modelName));
                // A fresh certification moves status from "0" to "1" and switches to the owner
                // texts, so the next tap opens the certified-car list instead of certification.
                if ("0".equals(note.guide.car_owner_info.status)) {
                    note.guide.car_owner_info.status = "1";
                    note.guide.car_owner_info.default_text = note.guide.car_owner_info.is_owner_text;
                    note.guide.car_owner_info.text = "去选择";
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 5 && data != null) {
            selectedCity = (CityEntity) data.getSerializableExtra("location");
            // Fields are updated only when a city came back and its id differs from the current
            // one, or no address has been set yet.
            if (selectedCity != null && (!ListUtils.isEqual(note.cityId, selectedCity.getCityid()) || TextUtils.isEmpty(note.address))) {
                note.cityId = selectedCity.getCityid();
                note.address = selectedCity.getCityname();
                buyAreaText.setText(selectedCity.getCityname());
            }
        } else if (resultCode == RESULT_OK && (requestCode == 3 || requestCode == 4)) {
            // Request codes 3 and 4 only need the grid redrawn from the photo state.
            picAdapter.notifyDataSetChanged();
        } else if (requestCode == 2) {
            // Request 2 is the photo picker. When it was not confirmed, the PhotoManager selection
            // is rolled back before the grid is redrawn, which happens either way.
            if (resultCode != RESULT_OK) {
                PhotoManager.getInstance().revertSelection();
            }
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }


    /**
     * Decides whether leaving needs a prompt. It syncs the views, clears mEditedList and swaps the
     * original index back in, so the JSON comparison ignores index changes. tmp keeps the current
     * index for the discard path.
     */
    private void handleExit() {
        syncNoteFromViews();

        note.mEditedList.clear();
        int tmp = note.mCurrentIndex;
        note.mCurrentIndex = originalIndex;

        // The prompt appears only for a non-empty note whose JSON differs from the snapshot taken
        // when a draft was opened. Otherwise the screen closes at once.
        if (!isDraftEmpty() && !ListUtils.isEqual(JsonHelper.getInstance().toJson(note), originalSnapshot)) {
            KeyboardUtils.setKeyboardVisible(getContext(), false, getWindow().getDecorView());
            final View rootView = View.inflate(getContext(), Layout2.popu_three_tab, null);
            final PopupWindow pw = PopupUtils.showPopup(rootView, AppGlobals.screenRect.width(), AppGlobals.screenRect.height(), Gravity.TOP, AppGlobals.screenRect.left, AppGlobals.screenRect.top, -1, 0);
            final TextView cancel = (TextView) rootView.findViewById(Id.tv0);
            final TextView discard = (TextView) rootView.findViewById(Id.tv1);
            final TextView commitDraft = (TextView) rootView.findViewById(Id.tv2);
            commitDraft.setText("保存退出");
            discard.setText("不保存退出");
            cancel.setText("取消");
            // A tap on the popup's background only dismisses it and stays on the form.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    pw.dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Leaves without saving and puts the current index back into both the note and
            // originalIndex.
            discard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    KeyboardUtils.setKeyboardVisible(getContext(), false, getWindow().getDecorView());
                    pw.dismiss();
                    CommunityAddActivity.super.onBackPressed();
                    note.mCurrentIndex = originalIndex = tmp;
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            // Marks the note with percent -2 and hands it to PublishQueue together with the
            // "publish_original" extra (1 when absent), then leaves.
            commitDraft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    pw.dismiss();
                    note.percent = -2;
                    PublishQueue.getInstance().saveDraft(note, getIntent().getIntExtra("publish_original", 1));
                    LogUtils.debug("CommunityAddActivity", "draft  " + note.id);
                    CommunityAddActivity.super.onBackPressed();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Returns true when there is no guide yet, or when every basic field, the score, the invite
     * text and all section texts and scores are empty. Any single filled value makes it false.
     */
    private boolean isDraftEmpty() {
        if (note.guide == null || note.guide.car_feel == null || note.guide.detail_description == null) {
            return true;
        }
        if (!(TextUtils.isEmpty(note.modelName)
                && note.mEditAllList.size() == 0
                && TextUtils.isEmpty(note.distance) && TextUtils.isEmpty(note.date)
                && TextUtils.isEmpty(note.price)
                && TextUtils.isEmpty(note.address) && TextUtils.isEmpty(note.fuel) && TextUtils.isEmpty(note.purposeIds)
                && !(NumberUtils.parseFloat(note.score) > 0) && (note.guide.invite_code == null || TextUtils.isEmpty(note.guide.invite_code.text)))) {
            return false;
        }
        for (int i = 0; i < note.guide.car_feel.size(); i++) {
            if (!TextUtils.isEmpty(note.guide.car_feel.get(i).text)) {
                return false;
            }
        }
        for (int i = 0; i < note.guide.detail_description.size(); i++) {
            CommunityGuideEntity.DetailDescription d = note.guide.detail_description.get(i);
            if (!TextUtils.isEmpty(d.text) || d.score > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sums the text lengths of every detail and car_feel item, counting null texts as zero. For
     * example, 30 and 45 characters give 75, which publish compares with total_limit.
     * String.length counts UTF-16 units, so each common CJK character counts as one.
     */
    public int countDescriptionLength() {
        int count = 0;
        CommunityGuideEntity.DetailDescription o;
        for (int i = 0; i < note.guide.detail_description.size(); i++) {
            o = note.guide.detail_description.get(i);
            if (o.text != null) {
                count += o.text.length();
            }
        }
        for (int i = 0; i < note.guide.car_feel.size(); i++) {
            o = note.guide.car_feel.get(i);
            if (o.text != null) {
                count += o.text.length();
            }
        }
        return count;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PhotoManager.getInstance().clear();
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
