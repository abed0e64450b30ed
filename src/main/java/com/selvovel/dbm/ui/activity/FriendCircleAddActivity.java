/*
 * Screen for writing a community post made of text and picked images, then uploading and
 * publishing it. afterInjectView builds one draft note, hands it to PhotoManager and to the grid
 * adapter, and onActivityResult refreshes the grid when a picker returns. Sending runs on an io
 * thread: each image is uploaded in order and its returned pic and size are written back into the
 * draft, then the text and image list are posted with a request id. On success the new id is put
 * on the note, a local "publish_success" broadcast carries the note, and the screen closes; on
 * failure the server or fallback message is toasted. onDestroy unsubscribes the pending send and
 * clears PhotoManager.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.base.JsonHelper;
import com.selvovel.dbm.helper.ImageListConverter;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.FriendCircleAddEntity;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.adapter.ImageGridAdapter;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.XinEditText;
import com.selvovel.dbm.ui.view.recyclerview.SectionItemDecoration;
import com.selvovel.dbm.utils.DialogBuilder;
import com.selvovel.dbm.utils.InputUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class FriendCircleAddActivity extends BaseActivity implements TraceFieldInterface {

    TextView titleView;
    XinButton rightButton;
    Button backButton;

    /**
     * The text is capped at 2000 characters by the watcher added in afterInjectView.
     */
    XinEditText descEdit;
    RecyclerView imageList;

    // 相册适配器
    private ImageGridAdapter imageAdapter;
    /**
     * The one draft shared by this screen, PhotoManager and the grid adapter: mEditAllList holds
     * the chosen images and comment holds the text. Its id is a fixed prefix plus the creation
     * time, and the city id is read once, when the activity is built.
     */
    PicChartletEntity.NoteUpdateEntity noteEntity = new PicChartletEntity.NoteUpdateEntity("↘H_D↙" + System.currentTimeMillis(), CityManager.getInstance().getCityId(),"","");
    /**
     * Fixed once per activity instance, so every send attempt from this screen posts the same
     * request_id.
     */
    private String requestId = System.currentTimeMillis() + "";
    /**
     * Written on the io thread when the post succeeds, and read as master_id in the completion
     * callback on the main thread.
     */
    private String publishId;
    /**
     * Kept so that onDestroy can unsubscribe, which stops callbacks from reaching a destroyed
     * screen.
     */
    private Subscription publishSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_circleadd;
    }

    @Override
    public void injectView(View rootView) {
        // Both buttons use this activity as their click listener, and onClick routes by view id.
        titleView = (TextView) rootView.findViewById(R.id.tv_title);
        rightButton = (XinButton) rootView.findViewById(R.id.btn_right);
        backButton = (Button) rootView.findViewById(R.id.btn_back);
        descEdit = (XinEditText) rootView.findViewById(R.id.tvDesc);
        imageList = (RecyclerView) rootView.findViewById(R.id.rvImg);
        rightButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void afterInjectView(View view) {
        StatisticsTracker.getInstance().track("statistic/community_publish_in");
        // The lists must exist before PhotoManager.init and the adapter get the note, because
        // submitPublish and onBackPressed call size() on mEditAllList.
        noteEntity.mEditAllList = new ArrayList<>();
        noteEntity.mEditedList = new ArrayList<>();
        noteEntity.evaluate = new ArrayList<>();
        PhotoManager.getInstance().init(noteEntity);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("发送");
        titleView.setText("");

        imageAdapter = new ImageGridAdapter(this, noteEntity, 9);
        imageList.setAdapter(imageAdapter);
        // The 15 is scaled by screen density into pixels, so at density 3 the spacing is 45 px.
        imageList.addItemDecoration(new SectionItemDecoration(imageList, 0, (int) (15 * Dimens.density), true));
        imageList.setLayoutManager(new GridLayoutManager(this, 4));
        descEdit.addTextChangedListener(new InputUtils.LengthWatcher(2000, InputUtils.LengthWatcher.InputType.STRING,"最多可以输入2000个字"));
    }

    @Override
    public void onClick(View view) {
        // The enter and exit tracing calls bracket the whole handler, so both branches are
        // recorded.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.btn_right) {
            submitPublish();
        } else if (id == R.id.btn_back) {
            // The close button goes through onBackPressed, so a draft with content still gets the
            // discard prompt.
            StatisticsTracker.getInstance().track("statistic/community_publish_close");
            onBackPressed();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * 发送
     */
    private void submitPublish() {
        // The trimmed text is what gets published. The empty check below reads the trimmed
        // text too, so text made only of spaces does not count as a description.
        noteEntity.comment = descEdit.getText().toString().trim();
            // Only a post with no images and no non-blank text is refused; one image alone or text
            // alone is enough to send.
            if (noteEntity.mEditAllList.size() == 0 && TextUtils.isEmpty(noteEntity.comment)) {
                ToastUtils.show("请选择一张图片或者添加点描述");
            } else {
                // The publish event is tagged with the current network type.
                StatisticsTracker.getInstance().track("statistic/community_publish", "ncat", NetworkUtils.getNetworkType(Dimens.getAppContext()));
                setUploadProgress(5);
                // subscribeOn(io) keeps the blocking uploads and the post off the main thread, and
                // observeOn(main) lets every callback below touch views and toasts.
                publishSubscription = Observable.create(new Observable.OnSubscribe<Integer>() {
                    @Override
                    public void call(Subscriber<? super Integer> subscriber) {
                        // The index is emitted before each upload, so onNext fires once per image,
                        // in list order. With no images the loop is skipped and only the post
                        // runs.
                        for (int i = 0; i < noteEntity.mEditAllList.size(); i++) {
                            subscriber.onNext(i);
                            PicChartletEntity chartletEntity = noteEntity.mEditAllList.get(i);
                            // The blocking upload of the local gallery path comes first, and its
                            // pic and size are then written back into the same entry, so the
                            // converter below sees the uploaded values.
                            ImageUpEntity upImage = HttpRequest.uploadFile(chartletEntity.galleryPath);
                            chartletEntity.pic = upImage.getPic();
                            String width = String.valueOf(upImage.getWidth());
                            String height = String.valueOf(upImage.getHeight());
                            chartletEntity.size = new PicChartletEntity.Size(width, height);
                        }

                        // The request body holds the trimmed text plus the image list built from
                        // the entries filled in above.
                        FriendCircleAddEntity entity = new FriendCircleAddEntity();
                        entity.content = noteEntity.comment;
                        entity.pic = ImageListConverter.convert(noteEntity.mEditAllList);
                        // TreeMap keeps the parameters sorted by key, so "data" comes before
                        // "request_id".
                        TreeMap<String, Object> params = new TreeMap<>();
                        params.put("request_id", requestId);
                        params.put("data", JsonHelper.getInstance().toJson(entity));
                        int code;
                        String msg;
                        try {
                            // A code of 0 in the response means success; any other code falls
                            // through to the error throws below.
                            JSONObject json = NBSJSONObjectInstrumentation.init(HttpRequest.post(ApiUrls.publishUrl, params));
                            code = json.optInt("code");
                            if (code == 0) {
                                publishId = json.optJSONObject("data").optString("id");
                                // The return skips the throws below, so a successful post ends the
                                // stream without an error.
                                subscriber.onCompleted();
                                subscriber.onCompleted();
                                return;
                            }
                            // For a non-zero code, the server's msg becomes the text of the
                            // exception thrown below.
                            msg = json.optString("msg");
                        } catch (JSONException e) {
                            throw new RuntimeException(getString(R.string.result_server_error));
                        } catch (Exception e) {
                            throw new RuntimeException(getString(R.string.result_timeout));
                        }
                        // Error codes from the server are passed on with the server's message
                        if (code == 2051) {
                            // The cause whose message is "2051" is the marker that the error
                            // callback checks for this code.
                            throw new RuntimeException(msg, new Throwable("2051"));
                        }
                        throw new RuntimeException(msg);
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Integer>() {
                            @Override
                            public void call(Integer integer) {
                                // Runs on the main thread once for each image, just before that
                                // image is uploaded.
                                setUploadProgress(5);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable e) {
                                // A plain exception has no cause and goes to the logging branch.
                                // Both branches toast the message and call setSubmitting(false).
                                if (e.getCause() != null && TextUtils.equals("2051", e.getCause().getMessage())) {
                                    ToastUtils.show(e.getMessage());
                                    setSubmitting(false);
                                } else {
                                    LogUtils.e("FriendAddActivity", e);
                                    ToastUtils.show(e.getMessage());
                                    setSubmitting(false);
                                }
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                                // Completion comes only after a successful post, so publishId is
                                // set by now and goes on the note before the note is broadcast.
                                setSubmitting(false);
                                noteEntity.master_id = publishId;
                                LocalBroadcastManager.getInstance(Dimens.getAppContext())
                                        .sendBroadcast(new Intent().putExtra("upload", "upload_true_success").putExtra("data", noteEntity)
                                                .setAction("publish_success"));
                                MobclickAgent.onEvent(getContext(), "__cust_event_2");
                                // Calling super skips this class's onBackPressed, whose discard
                                // prompt would otherwise appear because the draft still holds
                                // content.
                                FriendCircleAddActivity.super.onBackPressed();
                            }
                        });
            }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for requests 3 and 4 refresh the grid only when they are OK. For request 2, a
        // non-OK result first cancels the pending PhotoManager work, and the grid refreshes in
        // both cases. Other request codes are ignored.
        if (resultCode == RESULT_OK && (requestCode == 3 || requestCode == 4)) {
            imageAdapter.refresh();
        } else if (requestCode == 2) {
            if (resultCode != RESULT_OK) {
                PhotoManager.getInstance().cancel();
            }
            imageAdapter.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // This check reads the untrimmed text, so a description of only spaces still brings up the
        // prompt.
        if (noteEntity.mEditAllList.size() == 0 && TextUtils.isEmpty(descEdit.getText())) {
            super.onBackPressed();
        } else {
            final DialogBuilder builder = new DialogBuilder(getContext());
            // The dialog shows a single message row with no item listeners. Confirm calls
            // super.onBackPressed so the prompt is not shown again, and cancel only dismisses the
            // dialog.
            builder.setItems(new String[] {"您添加的信息还没有上传，确定退出？"}, new AdapterView.OnItemClickListener[0])
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NBSEventTraceEngine.onClickEventEnter(view, this);
                            FriendCircleAddActivity.super.onBackPressed();
                            NBSEventTraceEngine.onClickEventExit();
                        }
                    }).setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    builder.getDialog().dismiss();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (publishSubscription != null) {
            // This stops a send that is still running from calling back into the destroyed screen.
            publishSubscription.unsubscribe();
        }
        // Clears the PhotoManager state that afterInjectView set up with this draft.
        PhotoManager.getInstance().clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracing hooks in these lifecycle methods start a trace after onCreate and report
        // each later stage before calling super.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume(){
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();}

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();}
}
