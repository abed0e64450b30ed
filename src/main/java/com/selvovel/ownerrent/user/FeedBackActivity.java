/*
 * Runs a feedback screen where the user types a description and a contact number, and the submit
 * button posts both to the feedback endpoint. onClick checks for a network connection and a
 * non-blank description before submitFeedback builds the request. The response callback thanks the
 * user and closes the screen. Views are injected before afterInjectView runs, and afterInjectView
 * only sets the title.
 */
package com.selvovel.ownerrent.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.HttpError;
import com.selvovel.baserent.ApiUrls;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.dbm.R;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.utils.PageUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.etFeedDesc)
    EditText etFeedDesc;
    @BindView(R.id.etFeedNum)
    EditText etFeedNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back_zhizu;
    }

    @Override
    public void afterInjectView(View rootView) {
        tv_title.setText("意见反馈");
    }

    @Override
    @OnClick({R.id.btn_back, R.id.btnSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btnSubmit:
                // The network check runs before the text check, so with no connection the user
                // sees the network error even when the description is empty.
                if (!PageUtils.isNetworkAvailable(getContext())) {
                    ToastUtils.showToastResId(R.string.net_error);
                    return;
                }
                // Blank means empty after trimming, so a description of only spaces is rejected
                // here.
                if (TextUtils.isEmpty(etFeedDesc.getText().toString().trim())) {
                    ToastUtils.showToast("请输入反馈信息");
                    return;
                }

                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        Map<String,Object> params = new HashMap<>();
        // The description is sent untrimmed, because trimming above only decides whether to send.
        // The contact number is sent as typed and is never checked, so it may be empty.
        params.put("query", etFeedDesc.getText().toString());
        params.put("tel",etFeedNum.getText().toString());
        HttpRequest.post(this, ApiUrls.feedbackUrl, params, new SimpleHttpCallback<String>() {
            @Override
            protected void onData(int code, String data, String msg) throws Exception {
                handleSubmitResult(code, data, msg);
            }

            // Runs for every response delivered to onData, whatever its code or data: it shows the
            // thanks toast and leaves the screen.
            protected void handleSubmitResult(int code, String data, String msg) throws Exception {
                ToastUtils.showToast("感谢您的反馈，我们将尽快处理");
                onBackPressed();
            }

            @Override
            public void onError(HttpError error, int method) {
                super.onError(error, method);
            }
        });
    }

    @Override
    public String getPageName() {
        return "xczz_19";
    }
}
