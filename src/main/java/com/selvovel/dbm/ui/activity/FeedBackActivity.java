/*
 * Collects feedback text and an optional phone number, checks them and posts them through
 * AppState.apiService, closing the screen on success. Clicks on j6 close the screen; clicks on j0
 * validate the input and submit. Lifecycle overrides report to the NBS tracing agent around the
 * superclass calls.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.http.XinSubscriber;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 意见反馈界面
 */
@NBSInstrumented
public class FeedBackActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.e4)
    TextView tv_title;
    @BindView(R.id.iy)
    EditText etFeedDesc;
    @BindView(R.id.iz)
    EditText etFeedNum;

    @Override
    public int getLayoutId() {
        return R.layout.ar;
    }

    @Override
    public void afterInjectView(View view) {
        tv_title.setText("意见反馈");
    }

    @Override
    @OnClick({R.id.j6, R.id.j0})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.j6:
                finish();
                break;
            case R.id.j0:
                // Text that is empty or only whitespace is rejected.
                if (TextUtils.isEmpty(etFeedDesc.getText().toString().trim())) {
                    ToastUtils.show("请输入反馈信息");
                    // Each early return calls onClickEventExit itself, so the tracing enter stays
                    // paired with an exit.
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (!TextUtils.isEmpty(etFeedNum.getText().toString())) {
                    // The phone number is optional. If given, it must be exactly 11 digits: 1,
                    // then one of 3, 4, 5, 7 or 8, then nine digits. So "13812345678" passes,
                    // "12812345678" fails, and surrounding spaces fail because the text is not
                    // trimmed.
                    if (!etFeedNum.getText().toString().matches("[1][34578]\\d{9}")) {
                        Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }
                submitFeedback();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void submitFeedback() {
        Map<String, String> params = new HashMap<>();
        // The content is sent untrimmed, and mobile is sent as an empty string when no number was
        // entered.
        params.put("content", etFeedDesc.getText().toString());
        params.put("mobile", etFeedNum.getText().toString());
        // The request runs on the io scheduler and its callbacks on the main thread, so the toast
        // and finish in onSuccess touch the UI from the right thread.
        AppState.apiService.postFeedback(params).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new XinSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        BaseEntity<String> entity = (BaseEntity<String>) result;
                        ToastUtils.show("感谢您的反馈，我们将尽快处理");
                        FeedBackActivity.this.finish();
                    }

                    // A failed post shows nothing and keeps the screen open with the user's input
                    // intact.
                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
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
