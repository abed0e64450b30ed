/*
 * Lets a signed-in user certify as a car owner by choosing a brand, series and model and attaching
 * a licence photo. Intent extras prefill the car, an existing picture URL and whether the user has
 * certified before, and onActivityResult later replaces the photo path or the car fields. On
 * submit, onClick picks a path. With a new photo, submitLicence uploads it, stores the returned
 * URL and chains into submitCarAuth; without one, submitCarAuth runs directly if a car was chosen.
 * The presenter replies through showSuccess, which returns data or opens a follow-up screen and
 * then finishes, or through showError.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selvovel.dbm.api.ApiManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.CertifyContract;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.http.XinSubscriber;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.ImageUpEntity;
import com.selvovel.dbm.model.entity.response.user.GarageEntity;
import com.selvovel.dbm.presenter.impl.CertifyCarOwnerPresenter;
import com.selvovel.dbm.ui.view.ListDialog;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.utils.BitmapUtils;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.PermissionUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

@NBSInstrumented
public class CertifyCarOwnerActivity extends BaseActivity implements CertifyContract.CertifyView, TraceFieldInterface {
    @BindView(R.id.j6)
    Button btnBack;
    @BindView(R.id.e4)
    TextView tvTitle;
    @BindView(R.id.jp)
    XinButton btnRight;
    @BindView(R.id.ge)
    RelativeLayout rlMyCar;
    @BindView(R.id.gg)
    TextView tvmycar;
    @BindView(R.id.gh)
    TextView tvModel;
    @BindView(R.id.gf)
    ImageView ivCarNext;
    @BindView(R.id.gj)
    RelativeLayout rlDrivingLicence;
    @BindView(R.id.gk)
    ImageView ivUserEditJiantou;
    @BindView(R.id.gl)
    TextView tvUpLoadLicence;
    @BindView(R.id.gm)
    ImageView ivSmallLicence;
    @BindView(R.id.gn)
    Button btnSubmit;
    @BindView(R.id.gd)
    LinearLayout llSettingTop;
    @BindView(R.id.jo)
    RelativeLayout topbarRelative;
    @BindView(R.id.fp)
    View viewLine;
    @BindView(R.id.gi)
    View viewLine1;
    /**
     * Created in afterInjectView and detached in onDestroy.
     */
    private CertifyContract.CertifyPresenter certifyPresenter;
    @Override
    public int getLayoutId() {
        return R.layout.ae;
    }
    private String brandId;
    private String brandName;
    private String seriesId;
    private String seriesName;
    private String modelId;
    private String modelName;
    /**
     * Starts as the picture URL from the intent and is overwritten with the uploaded picture's URL
     * before submitCarAuth sends it as pic_url.
     */
    private String picUrl;
    private String relId;//如果有值表示更改认证车型
    private String from;//页面来源
    /**
     * Holds the pending upload so onDestroy can unsubscribe it.
     */
    private Subscription subscription;
    /**
     * When it equals "community_add", showSuccess hands the car back to the caller instead of
     * opening a follow-up screen.
     */
    private String type;
    /**
     * Path of the newly taken or picked photo; a non-empty value means the photo is uploaded
     * before certifying.
     */
    private String imagePath;
    /**
     * Read from the "first" extra with a default of 0. At 0 a new photo is required on submit;
     * otherwise the existing picture may be reused.
     */
    private int first;
    /**
     * Set to true only when the car selection screen returns OK, and only then can a resubmission
     * go through without a new photo.
     */
    private Boolean carSelected= false;
    @Override
    public void afterInjectView(View view) {
        tvTitle.setText("认证车主");
        from = getIntent().getStringExtra("from");
        type = getIntent().getStringExtra("type");
        relId = getIntent().getStringExtra("data");
        brandId = getIntent().getStringExtra("brandid");
        brandName = getIntent().getStringExtra("brandname");
        seriesId = getIntent().getStringExtra("seriesid");
        seriesName = getIntent().getStringExtra("seriesname");
        modelId = getIntent().getStringExtra("modelid");
        modelName = getIntent().getStringExtra("modelname");
        picUrl = getIntent().getStringExtra("url");
        first = getIntent().getIntExtra("first",0);
        // A known picture URL shows its thumbnail in place of the upload prompt.
        if (!TextUtils.isEmpty(picUrl)) {
            tvUpLoadLicence.setVisibility(View.GONE);
            ivSmallLicence.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(getContext(), ivSmallLicence,picUrl);
        }else{
            tvUpLoadLicence.setVisibility(View.VISIBLE);
            ivSmallLicence.setVisibility(View.GONE);
        }
        certifyPresenter = new CertifyCarOwnerPresenter(this);
        // The car label is set when either name is present, with brand and series joined without a
        // separator.
        if (!TextUtils.isEmpty(brandName) || !TextUtils.isEmpty(seriesName)) {
            tvmycar.setText(brandName + seriesName);
        }
        if (TextUtils.isEmpty(modelName)) {
            tvModel.setVisibility(View.GONE);
        } else {
            tvModel.setText(modelName);
            tvModel.setVisibility(View.VISIBLE);
        }
        // Reports that the screen was opened, together with its source.
        StatisticsTracker.getInstance().trackWithParam("statistic/owner_identify", "from", from);
    }

    @Override
    @OnClick({R.id.j6, R.id.ge,R.id.gj,R.id.gn})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
            case R.id.ge:
                // Request code 3 routes the chosen car back to the case 3 branch of
                // onActivityResult.
                Intent intent=new Intent(this,SelectCarBrandSeriesActivity.class);
                intent.putExtra("show", true);
                intent.putExtra("filter", false);
                intent.putExtra("ishow_no_limit_serie", false);
                startActivityForResult(intent,3);
                break;
            case R.id.gj:
                showPicChooser();
                break;
            case R.id.gn:
                // Nothing is submitted unless LoginManager.checkLogin() returns true.
                if(LoginManager.checkLogin()) {
                    // Each early return calls onClickEventExit itself, because returning skips the
                    // exit call at the end of the method.
                    if (TextUtils.isEmpty(brandId) || TextUtils.isEmpty(seriesId) || TextUtils.isEmpty(modelId)) {
                        ToastUtils.show("请选择车型");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    } else if ("0".equals(modelId)){
                        ToastUtils.show("请完善车辆年款信息");
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }
                   // Example: with first = 1, no new photo and carSelected true, the submit goes
                   // straight to submitCarAuth with the prefilled picUrl. With first = 0 and no
                   // photo, it only shows a prompt.
                   if (first==0){//表示从未认证过
                       if (!TextUtils.isEmpty(imagePath)){
                           submitLicence();
                       }else {
                           ToastUtils.show("请上传行驶证");
                       }
                   }else {//表示曾经认证过
                       if(!TextUtils.isEmpty(imagePath)){//表示用户有点击重新上传照片
                           submitLicence();
                       }else {//表示用户没点击重新上传照片，直接更换车型
                           if(carSelected)
                           submitCarAuth();
                           else{
                            ToastUtils.show("请填写正确认证信息");
                           }
                       }
                   }
                }
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void submitLicence() {
        // The progress view shown here is hidden only by an upload failure or, after a successful
        // upload, by the presenter's showSuccess or showError.
        showProgress(5);
        StatisticsTracker.getInstance().track("statistic/identify_submit");
        uploadImage(imagePath);
    }

    private void uploadImage(String imagePath) {
        // Uploads on the IO schedulers; a response counts as a success only when it is non-null
        // and its code is 1.
        subscription = ApiManager.getInstance().uploadImage(this.imagePath, null).compose(SchedulerCompat.<ImageUpEntity>applyIoSchedulers()).subscribe(new XinSubscriber<ImageUpEntity>() {
            @Override
            public void onSuccess(ImageUpEntity response) {
                if (response != null && response.getCode() == 1) {
                    // The uploaded URL replaces any prefilled one, so the certification refers to
                    // the new photo.
                    picUrl = response.getPic();
                    submitCarAuth();
                } else {
                    hideProgress(true);
                    LogUtils.log("error", "上传失败");
                    ToastUtils.show("图片上传失败");
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                hideProgress(true);
                LogUtils.log("error", "上传失败");
                ToastUtils.show("图片上传失败");
            }
            @Override
            public void onNetWorkError() {
                // The base handling of the network error runs first, then the progress view is
                // hidden.
                super.onNetWorkError();
                hideProgress(true);
            }
        });
    }
    private void submitCarAuth() {
        // rel_id is sent only when the intent carried one; the other four keys are always put,
        // with whatever values the fields hold.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(relId)) {
            map.put("rel_id", relId);
        }
        map.put("brand_id", brandId);
        map.put("series_id", seriesId);
        map.put("mode_id", modelId);
        map.put("pic_url", picUrl);
        certifyPresenter.certifyCar(map);
    }

    private void showPicChooser() {
        // The entries take indexes 0 to 2. Index 0 has no case and does nothing, while 1 opens the
        // camera with request 16 and 2 opens the gallery with request 1.
        List<String> list = new ArrayList<>();
        list.add("上传证件");
        list.add("拍照");
        list.add("从相册选择");
        new ListDialog(getContext(), list, new ListDialog.AvatarPickListener() {
            @Override
            public void onClick(int which) {
                switch (which) {
                    case 1:
                        // The picker is launched only when checkPermissions returns true.
                        if (PermissionUtils.checkPermissions(new String[]{"您还没有开启相机权限，是否去设置？"},
                                new String[]{"android.permission.CAMERA"}, getContext(), false)) {
                            // Stored photos are cleared first, so getPhotoPath(0) in
                            // onActivityResult reads the photo from this pick.
                            PhotoManager.getInstance().clearPhotos();
                            startActivityForResult(new Intent(getContext(), CameraActivity.class), 16);
                        }
                        break;
                    case 2:
                        if (PermissionUtils.checkPermissions(new String[]{"您还没有打开读取手机存储权限，是否去设置？"},
                                new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, getContext(), false)) {
                            PhotoManager.getInstance().clearPhotos();
                            startActivityForResult(new Intent(getContext(), PicChoseListActivity.class), 1);
                        }
                        break;
                    default:
                        break;
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current photo and car unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 16:
            case 1:
                // 从相机拍照 && 相册选取照片
                imagePath = PhotoManager.getInstance().getPhotoPath(0);
                LogUtils.log("zhanxue", "onActivityResult: imgpatch=" + imagePath);
                if (!TextUtils.isEmpty(imagePath)) {
                    tvUpLoadLicence.setVisibility(View.GONE);
                    ivSmallLicence.setVisibility(View.VISIBLE);
                    Bitmap bitmap = BitmapUtils.loadBitmap(imagePath);
                    ivSmallLicence.setImageBitmap(bitmap);
                } else {
                    tvUpLoadLicence.setVisibility(View.VISIBLE);
                    ivSmallLicence.setVisibility(View.GONE);
                }
                break;
            case 3:
                // Every car field is replaced from the returned intent, and carSelected is set so
                // a user who has certified before can resubmit without a photo.
                carSelected=true;
                brandId = data.getStringExtra("brandid");
                brandName = data.getStringExtra("brandname");
                seriesId = data.getStringExtra("seriesid");
                seriesName = data.getStringExtra("seriesname");
                modelId = data.getStringExtra("modelid");
                modelName = data.getStringExtra("modelname");
                tvmycar.setText(brandName + seriesName);
                if (TextUtils.isEmpty(modelName)) {
                    tvModel.setVisibility(View.GONE);
                } else {
                    tvModel.setText(modelName);
                    tvModel.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tracks the success, then runs one of three outcomes before finishing. A "community_add"
     * caller gets the car fields plus the first garage entry's rel_id as car_auth_id. Otherwise a
     * selector intent on the launching intent is started after a review notice, and failing that
     * the caller gets count 1.
     */
    @Override
    public void showSuccess(List<GarageEntity> list) {
        StatisticsTracker.getInstance().trackWithParam("statistic/owner_identify_success", "from", from);
        hideProgress(true);
        if("community_add".equals(type)){
            Intent intent = new Intent();
            intent.putExtra("brandid", brandId);
            intent.putExtra("brandname", brandName);
            intent.putExtra("seriesid", seriesId);
            intent.putExtra("seriesname", seriesName);
            intent.putExtra("modelid", modelId);
            intent.putExtra("modelname", modelName);
            if(list != null && list.size() > 0) {
                GarageEntity garage = list.get(0);
                if(garage != null) {
                    intent.putExtra("car_auth_id", garage.rel_id);
                }
            }
            setResult(RESULT_OK, intent);
        }else {
            // getSelector returns the selector set on the launching intent with
            // Intent.setSelector, and it is used here as the screen to open next.
            Intent intent = getIntent().getSelector();
            if (intent != null) {
                ToastUtils.show("您的爱车正在审核中...");
                startActivity(intent);
            } else {
                Intent mIntent = new Intent();
                mIntent.putExtra("count", 1);
                setResult(RESULT_OK, mIntent);
            }
        }
        finish();
    }
    @Override
    protected void onDestroy() {
        // Releases the photo store, detaches the presenter and cancels an upload still in flight,
        // so no upload callback runs on a destroyed screen.
        super.onDestroy();
        PhotoManager.getInstance().release();
        if (certifyPresenter != null) {
            certifyPresenter.detachView();
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void showError(int errorNo, String strMsg) {
        // Shows the presenter's message and stops any progress view left over from submitLicence.
        ToastUtils.show(strMsg);
        hideProgress(true);
        LogUtils.log("error", strMsg);
    }

    /**
     * The remaining overrides only forward lifecycle events to the tracing engine and the
     * application state monitor around the base class calls.
     */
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
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
