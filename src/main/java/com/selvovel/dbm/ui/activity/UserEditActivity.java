/*
 * Lets the signed-in user change their avatar, background picture, nickname and gender, and shows
 * the car saved on their profile. A picture change is a chain of steps: the source dialog sets
 * editType, the camera or gallery screen returns under request 16 or 1, the crop screen returns
 * under request 5, the cropped file is uploaded, and onUploadSuccess sends the uploaded picture
 * address to updateUserInfo. A gender change calls updateUserInfo directly, and a new nickname
 * comes back under request 4. onUpdateSuccess merges the changed fields into the shared
 * currentUserInfo, saves the login record and sets a result Intent that carries every edited value
 * back to the caller.
 */
package com.selvovel.dbm.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.selvovel.dbm.contract.AvatarUploadContract;
import com.selvovel.dbm.contract.GarageContract;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.presenter.impl.AvatarUploadPresenterImpl;
import com.selvovel.dbm.presenter.impl.UserInfoPresenter;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.response.login.LoginEntity;
import com.selvovel.dbm.model.entity.response.user.UserInfoEntity;
import com.selvovel.dbm.ui.fragment.NewUserFragment;
import com.selvovel.dbm.ui.view.ListDialog;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.PermissionUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 个人编辑
 */
@NBSInstrumented
public class UserEditActivity extends BaseActivity implements GarageContract.Callback2, AvatarUploadContract.AvatarUploadView, TraceFieldInterface {
    //0:头像  1：背景
    private int editType = 0;
    @BindView(R.id.e4)
    TextView tv_title;
    @BindView(R.id.pi)
    RelativeLayout rlAvtarEdit;
    @BindView(R.id.pm)
    RelativeLayout rlNickName;
    @BindView(R.id.pn)
    TextView tvNickName;
    @BindView(R.id.pp)
    TextView tvgender;
    @BindView(R.id.gg)
    TextView tvmycar;
    @BindView(R.id.gh)
    TextView tvModel;
    @BindView(R.id.pl)
    RelativeLayout rlCoverEdit;
    @BindView(R.id.pk)
    ImageView ivAvtar;
    @BindView(R.id.ge)
    RelativeLayout rlMyCar;
    @BindView(R.id.po)
    RelativeLayout rlGender;
    /**
     * Handles both the picture upload and the profile field updates; their results come back
     * through onUploadSuccess and onUpdateSuccess on this activity.
     */
    private AvatarUploadContract.AvatarUploadPresenter userPresenter;
    /**
     * Given this activity as its callback target; it reloads the user info on each resume.
     */
    private UserInfoPresenter carInfoPresenter;
    /**
     * Starts as an empty entity and is replaced by each upload response.
     */
    private ImageUpEntity uploadEntity;
    private String nickname;
    private String gender;
    private String avatarUrl;
    /**
     * Local path of the last cropped picture; after an avatar update succeeds it becomes the
     * displayed avatar and the returned avtar_url.
     */
    private String croppedImagePath;
    /**
     * True after the avatar row was tapped and false after the background row; onUpdateSuccess
     * swaps the avatar image only when it is true.
     */
    private boolean isAvatarEdit;
    /**
     * The three car names are copied unchanged from the launching Intent into the result Intent.
     */
    private String brandName;
    private String seriesName;
    private String modelName;

    @Override
    public int getLayoutId() {
        return R.layout.cf;
    }

    @Override
    public void afterInjectView(View rootView) {
        // Reads the starting values from the launching Intent and builds both presenters before
        // any click can use them. A gender of "1" shows male; any other value, null included,
        // shows female.
        tv_title.setText("编辑个人资料");
        uploadEntity = new ImageUpEntity();
        avatarUrl = getIntent().getStringExtra("avtar_url");
        nickname = getIntent().getStringExtra("nickname");
        gender = getIntent().getStringExtra("user_gender");
        brandName = getIntent().getStringExtra("brandname");
        seriesName = getIntent().getStringExtra("seriesname");
        modelName = getIntent().getStringExtra("modelname");
        userPresenter = new AvatarUploadPresenterImpl(this);
        carInfoPresenter = new UserInfoPresenter(this);
        ImageLoader.getInstance().loadImage(getContext(), ivAvtar, avatarUrl);
        tvNickName.setText(nickname);
        if ("1".equals(gender)) {
            tvgender.setText("男");
        } else {
            tvgender.setText("女");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume while logged in, so coming back from MyGarageActivity refreshes
        // the car line; the call reads the user id from currentUserInfo, so that object must be
        // set whenever login is reported.
        if (LoginManager.isLoggedIn()) {
            carInfoPresenter.loadUserInfo(NewUserFragment.sourceUserHome, AppContextApplication.currentUserInfo.getUser_id());
        }
    }

    @Override
    @OnClick({R.id.pi, R.id.pl, R.id.ge, R.id.j6,R.id.pm,R.id.po})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The avatar and background rows record isAvatarEdit before opening the source dialog, and
        // the nickname row waits for its answer under request code 4.
        switch (view.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
            case R.id.pi:
                isAvatarEdit = true;
                showPhotoSourceDialog(0);
                break;
            case R.id.pl:
                isAvatarEdit = false;
                showPhotoSourceDialog(1);
                break;
            case R.id.ge:
                Intent carIntent = new Intent(getContext(), MyGarageActivity.class);
                startActivity(carIntent);
                break;
            case R.id.pm:
                Intent nickintent = new Intent(this, NicknameEditActivity.class);
                nickintent.putExtra("nickname", nickname);
                startActivityForResult(nickintent, 4);
                break;
            case R.id.po:
                showGenderDialog();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void showGenderDialog(){
        // Row 0 is a prompt; rows 1 and 2 set gender to "1" or "2". The update is sent after the
        // switch with whatever value gender holds at that point.
        List<String> lists = new ArrayList<>();
        lists.add("请选择性别");
        lists.add("男");
        lists.add("女");
        new ListDialog(getContext(), lists, new ListDialog.AvatarPickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 1:
                        gender = "1";
                        tvgender.setText("男");
                        break;
                    case 2:
                        gender = "2";
                        tvgender.setText("女");
                        break;
                }
                android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
                params.put("gender", gender);
                userPresenter.updateUserInfo(params);
            }
        }).show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are handled. Camera (16) and gallery (1) both lead to the crop
        // screen, which gets the current editType and the first photo kept by PhotoManager and
        // answers under request 5.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 16:
                case 1: {
                    //启动裁剪图片界面
                    Intent intent = new Intent(getContext(), CropImageActivity.class);
                    intent.putExtra("type", editType);
                    intent.putExtra("picUrl", PhotoManager.getInstance().getPhotoPath(0));
                    startActivityForResult(intent, 5);
                }
                break;
                case 4:
                    // The name returned by NicknameEditActivity reaches the caller in the next
                    // result Intent built by onUpdateSuccess.
                    nickname = data.getStringExtra("nickname");
                    tvNickName.setText(nickname);
                    break;
                case 5:
                    // The cropped path is uploaded here, and the upload response then drives the
                    // profile update.
                    if(data != null){
                        croppedImagePath = data.getStringExtra("cropImagePath");
                        userPresenter.uploadImage(croppedImagePath);
                    }
                    break;
            }
        }
    }

    /**
     * 性别背景更新头像成功返回
     * @param params
     * @param entity
     */
    @Override
    public void onUpdateSuccess(Map<String, String> params, UserInfoEntity entity) {
        // Only the keys present in params are copied from the response into currentUserInfo, so a
        // gender update leaves avatar and bg_pic as they were; the merged object is then written
        // into the stored login record.
        if (params != null && AppContextApplication.currentUserInfo != null && entity != null) {
            Set<String> strings = params.keySet();
            for (String key : strings) {
                if ("gender".equals(key)) {
                    AppContextApplication.currentUserInfo.setGender(entity.getGender());
                } else if ("avatar".equals(key)) {
                    AppContextApplication.currentUserInfo.setAvatar(entity.getAvatar());
                }else if("bg_pic".equals(key)){
                    AppContextApplication.currentUserInfo.setBg_pic(entity.getBg_pic());
                }
            }

            LoginEntity loginInfo = LoginEntity.getLoginInfo();
            if (loginInfo != null) {
                loginInfo.setUser_data(AppContextApplication.currentUserInfo);
                loginInfo.save();
            }
        }
        // Built again after every successful update with all current values, so the caller
        // receives the latest state whenever this activity finishes.
        Intent resultIntent = new Intent();
        // A background update leaves avatarUrl as it was, because only the avatar case swaps in
        // the local cropped file.
        if (isAvatarEdit && params != null && params.containsKey("avatar")) {
            avatarUrl = croppedImagePath;
            ImageLoader.getInstance().loadImage(getContext(), ivAvtar, croppedImagePath);
        }
        resultIntent.putExtra("avtar_url", avatarUrl);
        resultIntent.putExtra("brandname", brandName);
        resultIntent.putExtra("seriesname", seriesName);
        resultIntent.putExtra("modelname", modelName);
        resultIntent.putExtra("nickname", nickname);
        resultIntent.putExtra("user_gender", gender);
        setResult(RESULT_OK, resultIntent);
    }

    /**
     * 图片上传成功返回
     * @param uploadEntity
     */
    @Override
    public void onUploadSuccess(ImageUpEntity uploadEntity) {
        this.uploadEntity = uploadEntity;
        android.support.v4.util.ArrayMap<String, String> params = new android.support.v4.util.ArrayMap<>();
        // editType chooses the field for the uploaded picture address: 1 sends bg_pic and any
        // other value sends avatar. The toast appears before the server confirms the profile
        // update.
        if (editType == 1) {
            ToastUtils.show("背景更换成功");
            params.put("bg_pic", uploadEntity.getPic());
        } else {
            ToastUtils.show("头像更换成功");
            params.put("avatar", uploadEntity.getPic());
        }
        userPresenter.updateUserInfo(params);
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Errors are only logged; nothing on screen changes.
        LogUtils.log("error", msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared PhotoManager and detaches the upload presenter when the screen goes
        // away.
        PhotoManager.getInstance().release();
        userPresenter.detach();
    }

    /**
     * 选择来源(相机)
     */
    private void showPhotoSourceDialog(int type) {
        // Row 0 is a title naming the target; row 1 opens the camera under request 16 and row 2
        // the gallery under request 1. Each branch first checks its permission, then clears
        // PhotoManager's photos so that the crop step, which reads index 0, gets the new picture.
        editType = type;
        List<String> lists = new ArrayList<>();
        if (type == 0) {
            lists.add("更换头像");
        } else {
            lists.add("更换背景");
        }
        lists.add("拍照");
        lists.add("从相册选择");
        new ListDialog(getContext(), lists, new ListDialog.AvatarPickListener() {
            @Override
            public void onClick(int position) {
                switch (position) {
                    case 1:
                        //相机
                        if (PermissionUtils.checkPermissions(new String[]{"您还没有开启相机权限，是否去设置？"}, new String[]{Manifest.permission.CAMERA}, getContext(), false)) {
                            PhotoManager.getInstance().clearPhotos();
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            startActivityForResult(intent, 16);
                        }
                        break;
                    case 2:
                        //相册
                        if (PermissionUtils.checkPermissions(new String[]{"您还没有打开读取手机存储权限，是否去设置？"}, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, getContext(), false)) {
                            PhotoManager.getInstance().clearPhotos();
                            Intent intent = new Intent(getContext(), PicChoseListActivity.class);
                            startActivityForResult(intent, 1);
                        }
                        break;
                }
            }
        }).show();
    }

    /**
     * Left empty, so a failure reported here leaves the screen unchanged.
     */
    @Override
    public void onRequestFailed(int errorCode, String msg) {

    }

    @Override
    public void showCarInfo(UserInfoEntity carInfoEntity) {
        // The label is built from currentUserInfo, not from the passed entity: brand and then
        // series with no separator, so brand "A" and series "B" show "AB". With neither set, the
        // row shows the placeholder and the model line is hidden. The model line appears only when
        // mode is not empty, and nothing changes when currentUserInfo is null.
        String mycar = "";
        if (AppContextApplication.currentUserInfo != null) {
            if (!TextUtils.isEmpty(AppContextApplication.currentUserInfo.getBrand())) {
                mycar = AppContextApplication.currentUserInfo.getBrand();
            }
            if (!TextUtils.isEmpty(AppContextApplication.currentUserInfo.getSeries())) {
                mycar += AppContextApplication.currentUserInfo.getSeries();
            }
            if (TextUtils.isEmpty(mycar)) {
                tvmycar.setText("未设置");
                tvModel.setVisibility(View.GONE);
            } else {
                tvmycar.setText(mycar);
                if (TextUtils.isEmpty(AppContextApplication.currentUserInfo.getMode())) {
                    tvModel.setVisibility(View.GONE);
                } else {
                    tvModel.setText(AppContextApplication.currentUserInfo.getMode());
                    tvModel.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts tracing for this class once the base onCreate has run.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState){
        // In these lifecycle methods the tracing or state report is made before the matching super
        // call.
        NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume(){
        NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());

        super.onPostResume();
    }

    @Override
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

        super.onStart();
    }

    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }

}
