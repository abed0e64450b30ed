/*
 * Lets the user edit a nickname passed in through the "nickname" intent extra. A text watcher caps
 * the input at 12 characters as it is typed. Save checks the text again and sends it to the
 * presenter through modifyUserInfo. The presenter answers through onNicknameSaved or
 * onRequestFailed. On success the global current user and the stored login record are updated, and
 * the edited text is returned to the caller as an RESULT_OK result before the screen finishes. The
 * lifecycle overrides report to the NBS tracing agent around each framework call.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.selvovel.dbm.contract.AvatarUploadContract;
import com.selvovel.dbm.presenter.impl.AvatarUploadPresenterImpl;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.response.login.LoginEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.Map;

@NBSInstrumented
public class NicknameEditActivity extends BaseActivity implements AvatarUploadContract.AvatarUploadView, TraceFieldInterface {

    @BindView(R.id.e4)
    TextView tv_title;
    @BindView(R.id.jp)
    Button btn_right;
    @BindView(R.id.pg)
    EditText etNickName;

    /**
     * Created in afterInjectView with this activity as its view, so save results come back through
     * the callbacks below.
     */
    AvatarUploadPresenterImpl presenter;
    /**
     * Null when the launching intent has no "nickname" extra.
     */
    private String nickname;

    @Override
    public int getLayoutId() {
        return R.layout.cd;
    }

    @Override
    public void afterInjectView(View parentView) {
        nickname = getIntent().getStringExtra("nickname");
        presenter = new AvatarUploadPresenterImpl(this);
        tv_title.setText("昵称");
        btn_right.setText("保存");
        btn_right.setVisibility(View.VISIBLE);
        etNickName.setText(nickname);
        // Puts the cursor after the prefilled text. For example, "Tom" gives position 3, while a
        // null or empty nickname gives 0.
        etNickName.setSelection(TextUtils.isEmpty(nickname) ? 0 : etNickName.getText().toString().length());
        // The watcher is attached after setText, so the prefilled value is not run through the
        // 12-character check.
        etNickName.addTextChangedListener(nicknameWatcher);
    }

    /**
     * @Description:监听以及做输入处理 并且 调整光标位置
     */
    TextWatcher nicknameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            String input = etNickName.getText().toString();
            // Input over 12 characters, such as a 15-character paste, is cut to its first 12 and a
            // toast is shown. setText fires this method again, but the new length of 12 stops it
            // from looping.
            if (input.length() > 12) {
                ToastUtils.show("昵称长度最多为12位哦");
                etNickName.setText(input.substring(0, 12));
                // Moves the cursor after the last kept character so that typing continues at the
                // end.
                Selection.setSelection(etNickName.getText(), etNickName.getText().toString().length());
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @OnClick({R.id.j6, R.id.jp})
    @Override
    public void onClick(View view) {
        // Every path out of this method, including both early returns, calls onClickEventExit so
        // that tracing enter and exit stay paired.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
            case R.id.jp:
                String nickName = etNickName.getText().toString();
                // The text is trimmed only for this test. All-space input is rejected, but
                // untrimmed text is what gets sent.
                if (TextUtils.isEmpty(nickName.trim())) {
                    ToastUtils.show("请输入昵称");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                } else if (nickName.length() > 12) {
                    ToastUtils.show("昵称长度需要小于13位哦");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                // Only the nickname key goes into the request map.
                android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
                params.put("nickname", nickName);
                presenter.modifyUserInfo(params);
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Runs after the presenter reports a successful save. The global user and stored login record
     * change only when both the current user and the response are non-null. The result intent
     * carries the field's text, not the nickname from the response.
     */
    @Override
    public void onNicknameSaved(Map<String, String> params, UserInfoEntity userInfo) {
        ToastUtils.show("修改成功");

        if (AppContextApplication.currentUserInfo != null && userInfo != null) {
            AppContextApplication.currentUserInfo.setNickname(userInfo.getNickname());
            LoginEntity loginEntity = LoginEntity.getLoginInfo();
            if (loginEntity != null) {
                // Puts the updated user back into the login record before saving it, so the stored
                // copy matches the in-memory one.
                loginEntity.setUser_data(AppContextApplication.currentUserInfo);
                loginEntity.save();
            }
        }
        Intent intent = new Intent();
        intent.putExtra("nickname", etNickName.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Required by the contract; image upload does nothing on this screen.
     */
    @Override
    public void onImageUploaded(ImageUpEntity entity) {

    }

    @Override
    public void onRequestFailed(int errorCode, String statusMessage) {
        ToastUtils.show(statusMessage);
    }

    /**
     * Each lifecycle hook below pairs the framework call with an NBS tracing call, as in the other
     * activities.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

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
