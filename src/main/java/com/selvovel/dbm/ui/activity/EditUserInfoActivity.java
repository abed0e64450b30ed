/*
 * Edits the user's nickname, gender and avatar, pre-filled from a UserInfoEntity passed under
 * "userinfo" when one is present. Avatars are picked through CameraActivity or
 * PicChoseListActivity, and the chosen path is read back from PhotoManager in onActivityResult
 * into avatarPath. Saving checks the input, sends a nickname/avatar/gender map to the presenter
 * and shows loading. The presenter answers through onUserInfoSaved or onUploadFailed. On success,
 * the login record is updated and saved, set as AppContextApplication.currentUserInfo, and the
 * screen finishes.
 */
package com.selvovel.dbm.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.UserInfoContract;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.utils.TextWatchers.SimpleTextWatcher;
import com.selvovel.dbm.presenter.impl.UserInfoPresenter2;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.response.login.LoginEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.ui.view.ListDialog;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.PermissionUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class EditUserInfoActivity extends BaseActivity implements UserInfoContract.View2, TraceFieldInterface {

    /**
     * Created at the end of afterInjectView and detached in onDestroy.
     */
    private UserInfoContract.Presenter presenter;

    @BindView(R.id.in)
    ImageView imgUserIcon;
    @BindView(R.id.io)
    TextView tvUpIcon;
    @BindView(R.id.ip)
    EditText edNickname;
    @BindView(R.id.iq)
    RadioButton rbMan;
    @BindView(R.id.ir)
    RadioButton rbWeman;
    @BindView(R.id.is)
    Button btnNext;
    /**
     * Gender code "1" goes with rbMan and "2" with rbWeman. The default "1" matches rbMan being
     * checked at start.
     */
    private String gender = "1";
    /**
     * Stays null until a picker returns RESULT_OK, and is set back to null when an upload fails
     * with the matching message.
     */
    private String avatarPath;
    private UserInfoEntity userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.ao;
    }

    @Override
    public void afterInjectView(View v) {
        userInfo = ((UserInfoEntity) getIntent().getSerializableExtra("userinfo"));
        rbMan.setChecked(true);
        // Next stays disabled until the nickname has at least one character; the watcher below
        // switches it on and off as the text changes.
        btnNext.setEnabled(false);
        edNickname.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btnNext.setEnabled(true);
                } else {
                    btnNext.setEnabled(false);
                }
            }
        });
        if (userInfo != null) {
            ImageLoader.getInstance().displayImage(getContext(), imgUserIcon, userInfo.getAvatar(), ImageLoader.avatarOptions());
            edNickname.setText(userInfo.getNickname());
            edNickname.setSelection(edNickname.getText().length());
            // Enabled even if the stored nickname is empty; the click handler still rejects an
            // empty nickname.
            btnNext.setEnabled(true);
            // Any gender value other than 1 or 2 leaves rbMan checked, as set at the top of this
            // method.
            if (1 == NumberUtils.parseInt(userInfo.getGender())) {
                rbMan.setChecked(true);
            } else if (2 == NumberUtils.parseInt(userInfo.getGender())) {
                rbWeman.setChecked(true);
            }
        }
        presenter = new UserInfoPresenter2(this);
    }

    @OnCheckedChanged({R.id.iq, R.id.ir})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two radio buttons are kept exclusive here by hand: checking one unchecks the other
        // and sets gender. Unchecked events are skipped, so tapping rbWeman sets "2" and the
        // resulting false event from rbMan leaves it at "2".
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.iq:
                    rbWeman.setChecked(false);
                    gender = ("1");
                    break;
                case R.id.ir:
                    rbMan.setChecked(false);
                    gender = ("2");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.in, R.id.io, R.id.is})
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The keyboard is hidden on every bound click, before the branch is chosen.
        KeyboardUtils.hideKeyboard(v);
        switch (v.getId()) {
            case R.id.in:
            case R.id.io:
                showAvatarDialog();
                break;
            case R.id.is:
                String nickname = edNickname.getText().toString();
                android.support.v4.util.ArrayMap<String, String> param = new android.support.v4.util.ArrayMap<>();

                // A nickname is always required. An avatar is required only when there is no
                // existing one, either because userInfo is null or because its avatar is empty.
                // Each early return calls onClickEventExit to pair with the enter call above.
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.show("请填写昵称");
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                } else if (userInfo == null) {
                    if (avatarPath == null) {
                        ToastUtils.show("请选择头像");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                } else if (TextUtils.isEmpty(userInfo.getAvatar())) {
                    if (avatarPath == null) {
                        ToastUtils.show("请选择头像");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                }

                param.put("nickname", nickname);
                // avatarPath can be null here when an existing user keeps their current avatar.
                param.put("avatar", avatarPath);
                param.put("gender", gender);
                showLoading(5);
                presenter.saveUserInfo(param);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request codes 1 (album) and 16 (camera) match those used in showAvatarDialog. Both
            // read the photo path at index 0 from PhotoManager.
            case 1:
            case 16:
                if (Activity.RESULT_OK == resultCode) {
                    avatarPath = PhotoManager.getInstance().getPhotoPath(0);
                    LogUtils.d("EditUserInfo", "onActivityResult: imgpatch=" + avatarPath);
                    ImageLoader.getInstance().displayImage(getContext(), imgUserIcon, avatarPath, ImageLoader.avatarOptions());
                }
                break;
            default:
                break;
        }
    }


    private void showAvatarDialog() {
        List<String> avatarType = new ArrayList<>();
        avatarType.add("更换头像");
        avatarType.add("拍照");
        avatarType.add("从相册选择");
        // Position 0 is the first label in avatarType and falls to default, so only positions 1
        // (camera) and 2 (album) start a picker.
        new ListDialog(getContext(), avatarType, new ListDialog.AvatarPickListener() {

            @Override
            public void onClick(int position) {
                switch (position) {
                    case 1:
                        //拍照
                        if (PermissionUtils.checkPermissions(new String[]{"您还没有开启相机权限，是否去设置？"}, new String[]{Manifest.permission.CAMERA}, getContext(), false)) {
                            PhotoManager.getInstance().reset();
                            startActivityForResult(new Intent(getContext(), CameraActivity.class), 16);
                        }
                        break;
                    case 2:
                        //从相册选择
                        if (PermissionUtils.checkPermissions(new String[]{"您还没有打开读取手机存储权限，是否去设置？"}, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, getContext(), false)) {
                            PhotoManager.getInstance().reset();
                            startActivityForResult(new Intent(getContext(), PicChoseListActivity.class), 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        }).showDialog();
    }

    @Override
    public void onUserInfoSaved(Map<String, String> param, UserInfoEntity userInfoEntity) {
        hideLoading(true);
        // A missing login record or user_data is created on the spot, so the setters below never
        // run on null.
        LoginEntity loginInfo = LoginEntity.getLoginInfo();
        if (loginInfo == null) {
            loginInfo = new LoginEntity();
        }
        UserInfoEntity user_data = loginInfo.getUser_data();
        if (user_data == null) {
            user_data = new UserInfoEntity();
            loginInfo.setUser_data(user_data);
        }
        // Server-returned values are preferred. Without them, a non-empty avatar from the map is
        // prefixed with a fixed base address, and the nickname is taken from the text field.
        if (userInfoEntity != null) {
            user_data.setNickname(userInfoEntity.getNickname());
            user_data.setAvatar(userInfoEntity.getAvatar());
        } else {
            String avatar = param.get("avatar");
            if (!TextUtils.isEmpty(avatar)) {
                user_data.setAvatar("http://c1.cdn.example" + avatar);
            }
            user_data.setNickname(edNickname.getText().toString());
        }
        // The user is marked as not new, both in the "newuser" preference and in the login record,
        // before the record is saved.
        SpUtils.putInt("newuser", 0);
        loginInfo.setNew_user(false);
        loginInfo.save();
        AppContextApplication.currentUserInfo = user_data;
        finish();
        KeyboardUtils.hideKeyboard(edNickname);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared PhotoManager and detaches the presenter so it stops reporting to
        // this screen.
        PhotoManager.getInstance().release();
        presenter.detach();
    }

    @Override
    public void onUploadFailed(int code, String message) {
        ToastUtils.show(message);
        hideLoading(true);
        // Only the exact message "上传失败" clears the chosen avatar and reloads the icon with a null
        // path; other failures keep avatarPath so the save can be retried.
        if("上传失败".equals(message)){
            avatarPath=null;
            ImageLoader.getInstance().displayImage(getContext(),imgUserIcon,avatarPath,ImageLoader.avatarOptions());
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // This override and the lifecycle overrides below report the class name to the tracing
        // engine around the superclass call.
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
