/*
 * Runs a full-screen camera screen that captures one photo, crops it to the frame left between
 * four edge views, rotates it for the device orientation and camera facing, saves it under
 * AppConfig.imagePath and opens RecognizeActivity with the saved file's path. onResume registers
 * the sensor through CameraHelper and calls openCamera, which builds a new CameraPreviewView into
 * the container and re-applies the flash choice; onPause undoes both. onSensorChanged keeps
 * orientation in 0, 90, 180 or 270, and adjustLayoutForOrientation turns that into control
 * rotation, edge sizes and the target size mPoint. A capture turns off the shutter button,
 * processes the picture on an io thread and turns the controls back on from the main thread. The
 * views are bound only after the camera permission check passes, and openCamera and the layout
 * methods use them.
 */
package com.selvovel.dbm.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calranix.gpuimage.camera.CameraPreviewView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.config.AppConfig;
import com.selvovel.dbm.manager.AppInitializer;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.utils.PermissionUtil;
import com.selvovel.dbm.utils.CameraHelper;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.BitmapSaver;
import com.selvovel.dbm.utils.BitmapCropper;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.ui.view.XinImageView;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

@SuppressLint("ClickableViewAccessibility")
@NBSInstrumented
public class CameraRecogActivity extends BaseActivity implements SensorEventListener, View.OnClickListener {

    /**
     * Read once when the activity is built; the switch button uses it as cameraCount - 1 -
     * cameraId, so with two cameras the id alternates between 0 and 1.
     */
    private final int cameraCount = Camera.getNumberOfCameras();

    private CameraPreviewView cameraView;
    private CameraHelper cameraHelper;

    private RelativeLayout previewContainer;
    private XinImageView previewImageView;

    private View headerView;
    private View focusView;
    private View backButton;
    private View takePhotoButton;
    private View switchCameraButton;
    private ImageView flashButton;
    private View selectPicButton;

    private TextView leftTextView;
    private TextView topTextView;
    private TextView rightTextView;
    private TextView bottomTextView;

    private RelativeLayout flashOptionsLayout;
    private TextView autoFlashText;
    private TextView onFlashText;
    private TextView offFlashText;

    /**
     * Beeps at capture time; the ToneGenerator is created on the first shutter with volume 0 and
     * then reused, and any failure is only logged so the capture still goes on.
     */
    private final Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            try {
                if (shutterTone == null) {
                    shutterTone = new ToneGenerator(
                            AudioManager.STREAM_SYSTEM,
                            0);
                }
                shutterTone.startTone(ToneGenerator.TONE_PROP_BEEP);
            } catch (Exception e) {
                LogUtils.error("CameraActivity", e);
            }
        }
    };
    private ToneGenerator shutterTone;

    /**
     * Id 0 is the camera whose flash controls are enabled in openCamera; every other id gets the
     * flash forced off.
     */
    private int cameraId = 0;
    /**
     * Target picture size, handed to setupPreview and used to scale the crop;
     * adjustLayoutForOrientation replaces this default whenever it runs.
     */
    private Point mPoint = new Point(1600, 1955);
    /**
     * Holds "auto", "on" or "off"; it outlives camera reopen and switching so openCamera can
     * re-select the same option on camera 0.
     */
    private String flashMode = "auto";
    /**
     * Set only by onSensorChanged to 0, 90, 180 or 270; read by the layout and by the rotation
     * applied to the picture.
     */
    private int orientation = 90; //当前屏幕朝向
    /**
     * Decoding, cropping, rotating and saving run on the rx io scheduler; only the step that
     * restores the UI runs on the main thread.
     */
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] data, Camera camera) {
            showLoading(5);
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    try {
                        // Copied once so that a sensor update arriving during processing cannot
                        // change the rotation used for this picture.
                        final int or = orientation;
                        RelativeLayout.LayoutParams previewParams = (RelativeLayout.LayoutParams) cameraView.getLayoutParams();

                        // Each edge size is taken relative to the preview's margins, giving how
                        // far the visible frame sits inside the preview on that side.
                        float left = leftTextView.getWidth() - previewParams.leftMargin;
                        float top = topTextView.getHeight() - previewParams.topMargin;
                        float right = rightTextView.getWidth() - previewParams.leftMargin;
                        float bottom = bottomTextView.getHeight() - previewParams.topMargin;

                        // Each edge margin is scaled by the ratio of target size to inner frame
                        // size; with preview height 1920, top 100, bottom 200 and mPoint.y 1955
                        // the first value is 1955*100/1620, about 120.7. Height-based values come
                        // first, matching the swapped Point passed to decodeCropped.
                        RectF rectF = new RectF(
                                mPoint.y * top / (previewParams.height - top - bottom),
                                mPoint.x * left / (previewParams.width - left - right),
                                mPoint.y * bottom / (previewParams.height - top - bottom),
                                mPoint.x * right / (previewParams.width - left - right)
                        );
                        Bitmap save = BitmapCropper.decodeCropped(data, new Point(mPoint.y, mPoint.x),
                                rectF);

                        // Front camera gets mode 2 and 90 degrees, or -90 when the preview is
                        // mirrored; back camera gets mode 0 and 90. The applied turn is degrees
                        // minus the orientation, so a back camera at orientation 90 is turned by
                        // 0.
                        int mode = 0;
                        Camera.CameraInfo info =
                                new Camera.CameraInfo();
                        Camera.getCameraInfo(cameraId, info);
                        int degrees = 0;
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                            degrees = cameraView.isMirrored() ? -90 : 90;
                            mode = 2;
                        } else {
                            degrees = 90;
                            mode = 0;
                        }

                        //计算前后旋转角度

                        LogUtils.debug("CameraRecogAct", mode + "   " + (degrees - or) + "  mPointAfter  " + mPoint + "  mode  " + rectF);
                        save = BitmapCropper.rotate(save, degrees - or, mode);

                        // Runs on the io thread, so the save and the RecognizeActivity launch
                        // happen before the main-thread step below restores the controls.
                        saveAndRecognize(save);
                    } catch (Throwable e) {
                        // A failure is logged and the subscriber is still signalled, so the
                        // loading view and capture button are restored either way.
                        LogUtils.error("CameraRecogAct", e);
                        subscriber.onNext(null);
                    }
                    subscriber.onNext(null);
                }
            }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Object>() {
                @Override
                public void call(Object o) {
                    // Runs when processing signals, on success or failure. It hides the loading
                    // view shown at capture and restores the controls and the capture button
                    // disabled in takePicture2.
                    hideLoading(true);
                    setControlsVisible(true);

                    if (takePhotoButton != null) {
                        takePhotoButton.setClickable(true);
                    }
                }
            });
        }
    };

    /**
     * From KitKat on, hides both status and navigation bars in sticky immersive mode; on older
     * versions nothing is changed.
     */
    @Override
    public void hideSystemUi(Bundle savedInstanceStaten) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(0
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    public void afterInjectView(View view) {
        // The title bar is hidden because this screen draws its own header and controls.
        setTitleBarVisible(false);

        // Created before the permission check so releaseCamera in onPause always has a helper,
        // even when no views were bound.
        cameraHelper = new CameraHelper();
        // Views are bound only when the camera permission check passes; the same check runs again
        // after the permission result and binds them then.
        if (PermissionUtil.checkPermissions(new String[]{"您还没有开启相机权限，是否去设置？"},
                new String[]{Manifest.permission.CAMERA}, this, true)) {
            findViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The sensor is registered only while the activity is resumed and is removed again in
        // onPause.
        CameraHelper.registerSensor(this, this);

        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();

        CameraHelper.unregisterSensor(this, this);

        releaseCamera();
    }

    private void openCamera() {
        // Opens with a fixed display rotation of 90; a null camera shows the settings dialog and
        // returns before any preview is built.
        camera = cameraHelper.openCamera(cameraId, 90);
        if (camera == null) {
            PermissionUtil.showSettingsDialog("相机启动失败，是否去设置开启", getContext(), true);
            return;
        }
        // A new preview view is built on every open and added at index 0, so it is drawn beneath
        // the container's other children.
        cameraView = new CameraPreviewView(getContext());
        cameraView.setBackgroundColor(Color.BLACK);

        previewContainer.addView(cameraView, 0,
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        );

        cameraView.setCameraIndex(cameraId);

        // The preview is set up from the current mPoint, which the sensor path may have changed
        // since the last open.
        cameraHelper.setupPreview(this, cameraView, mPoint, 90);
        cameraHelper.setupFocus(this, focusView, cameraView,
                leftTextView, topTextView, rightTextView, bottomTextView, new CameraHelper.FocusCallback() {
            @Override
            public void onFocusStart() {

            }

            @Override
            public void onFocusEnd() {

            }
        });

        // Shows the preview and buttons again and recomputes the edge layout and mPoint.
        setControlsVisible(true);

        // For camera 0 the saved flashMode is re-applied by clicking the matching option, which
        // goes through onClick, applyFlashMode and one panel toggle; the second toggle below puts
        // the panel back as it was. A device lacking auto or off flash skips both.
        if (cameraId == 0) {
            flashButton.setClickable(true);

            if (!TextUtils.isEmpty(flashMode)) {
                if (camera == null) {
                    PermissionUtil.showSettingsDialog("相机启动失败，是否去设置开启", getContext(), true);
                    return;
                }
                Camera.Parameters parameters = camera.getParameters();
                if (parameters != null) {
                    List<String> surportedFlashModes = parameters.getSupportedFlashModes();
                    if (surportedFlashModes != null && surportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO) &&
                            surportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                        if (flashMode.equals("on")) {
                            onFlashText.performClick();
                        } else if (flashMode.equals("off")) {
                            offFlashText.performClick();
                        } else if (flashMode.equals("auto")) {
                            autoFlashText.performClick();
                        }

                        toggleFlashOptions();
                    }
                }
            }
        } else {
            // Other cameras disable the flash button and set flash off where auto and off are
            // supported; flashMode itself is untouched, so switching back restores the earlier
            // choice.
            flashButton.setClickable(false);

            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                List<String> surportedFlashModes = parameters.getSupportedFlashModes();
                if (surportedFlashModes != null && surportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO) &&
                        surportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(parameters);

                    flashButton.setImageResource(R.drawable.ac6);
                } else {
                    flashButton.setImageResource(R.drawable.ac6);
                }
            }
        }
    }

    /**
     * Removing the view drops this preview, since openCamera always builds a new one.
     */
    private void releaseCamera() {
        // Removing the view discards this preview; openCamera builds a fresh one each time.
        // Before the permission is given the views are not bound yet.
        if (previewContainer != null) {
            previewContainer.removeView(cameraView);
        }
        cameraHelper.releaseCamera();
    }

    @SuppressLint("NewApi")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Regaining focus re-applies immersive mode and refreshes the edge layout, since both may
        // need updating once the window has focus again.
        if (hasFocus) {
            hideSystemUi(null);

            adjustLayoutForOrientation();
        }
    }

    /**
     * Binds every view and click listener; it must run before openCamera, setControlsVisible or
     * adjustLayoutForOrientation touch these fields.
     */
    private void findViews() {
        previewContainer = findViewById(R.id.fi);
        headerView = findViewById(R.id.fz);
        takePhotoButton = findViewById(R.id.g1);
        previewImageView = findViewById(R.id.g4);
        focusView = findViewById(R.id.fj);
        selectPicButton = findViewById(R.id.ga);
        backButton = findViewById(R.id.g_);
        flashButton = findViewById(R.id.fx);
        switchCameraButton = findViewById(R.id.fy);

        leftTextView = findViewById(R.id.fr);
        topTextView = findViewById(R.id.fs);
        rightTextView = findViewById(R.id.ft);
        bottomTextView = findViewById(R.id.fu);

        flashOptionsLayout = findViewById(R.id.g6);
        autoFlashText = findViewById(R.id.g7);
        onFlashText = findViewById(R.id.g9);
        offFlashText = findViewById(R.id.g8);

        int top = (int) (AppConfig.density * 2);
        AppInitializer.initialize(null);

        takePhotoButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
        selectPicButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        autoFlashText.setOnClickListener(this);
        onFlashText.setOnClickListener(this);
        offFlashText.setOnClickListener(this);

        // Off starts selected, but with flashMode "auto" the first openCamera on camera 0 clicks
        // the auto option, which selects auto and clears off.
        offFlashText.setSelected(true);
    }

    /**
     * Dispatches on the clicked view's id; the trace enter and exit calls wrap the whole handler.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.g1) {
            //拍照
            takePicture2();
            // Tracked after the capture call returns; the picture itself arrives later in
            // pictureCallback.
            StatisticsTracker.getInstance().track("statistic/distinguish_page", "operation", "takephoto");
        } else if (id == R.id.ga) {
            //图片选择页面
            StatisticsTracker.getInstance().track("statistic/distinguish_page", "operation", "selectpic");
            // Reuses this activity's own intent with its class changed, so any extras it carried
            // go along with a null "data" list and a max size of 1.
            startActivity(getIntent().setClass(this, PicChoseRecogActivity.class)
                    .putParcelableArrayListExtra("data", null)
                    .putExtra("pic_maxsize", 1));
        } else if (id == R.id.fx) {
            toggleFlashOptions();
        } else if (id == R.id.g7) {
            //闪光灯自动
            if (!autoFlashText.isSelected()) {
                autoFlashText.setSelected(true);
                onFlashText.setSelected(false);
                offFlashText.setSelected(false);
            }
            // applyFlashMode codes are 1 auto, 2 on, 3 off; each option click then toggles the
            // panel, closing it when it was opened from the flash button.
            applyFlashMode(1);

            toggleFlashOptions();
        } else if (id == R.id.g9) {
            //闪光灯开启
            if (!onFlashText.isSelected()) {
                onFlashText.setSelected(true);
                autoFlashText.setSelected(false);
                offFlashText.setSelected(false);
            }
            applyFlashMode(2);

            toggleFlashOptions();
        } else if (id == R.id.g8) {
            //闪光灯关闭
            if (!offFlashText.isSelected()) {
                offFlashText.setSelected(true);
                autoFlashText.setSelected(false);
                onFlashText.setSelected(false);
            }
            applyFlashMode(3);

            toggleFlashOptions();
        } else if (id == R.id.g_) {
            //返回
            onBackPressed();
        } else if (id == R.id.fy) {
            //切换摄像头
            if (!ClickUtils.isFastDoubleClick(2000)) {
                // A click that ClickUtils counts as a fast double click within 2000 is ignored;
                // otherwise the old camera is released before the other id is opened.
                releaseCamera();

                // With two cameras, 2 - 1 - 0 = 1 and 2 - 1 - 1 = 0; with one camera it stays 0.
                cameraId = cameraCount - 1 - cameraId;
                openCamera();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Assigned by openCamera and used there for flash setup; applyFlashMode and takePicture2 ask
     * cameraHelper for the camera instead.
     */
    private Camera camera;

    /**
     * Changes the hardware mode, flashMode and the button icon together, but only when the device
     * lists both auto and off; otherwise the caller's selection highlight changes and nothing else
     * does. Codes other than 1 to 3 change nothing.
     */
    private void applyFlashMode(int mode) {
        Camera camera = cameraHelper.getCamera();
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (parameters != null) {
                List<String> surportedFlashModes = parameters.getSupportedFlashModes();
                if (surportedFlashModes != null && surportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO) &&
                        surportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    switch (mode) {
                        case 1:
                            flashMode = "auto";
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                            camera.setParameters(parameters);

                            flashButton.setImageResource(R.drawable.ac9);
                            break;
                        case 2:
                            flashMode = "on";
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                            camera.setParameters(parameters);

                            flashButton.setImageResource(R.drawable.ac8);
                            break;
                        case 3:
                            flashMode = "off";
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(parameters);

                            flashButton.setImageResource(R.drawable.ac7);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Swaps the flash panel with the back and switch buttons; a panel in GONE state matches
     * neither branch and is left as is.
     */
    private void toggleFlashOptions() {
        if (flashOptionsLayout.getVisibility() == View.VISIBLE) {
            flashOptionsLayout.setVisibility(View.INVISIBLE);

            backButton.setVisibility(View.VISIBLE);
            switchCameraButton.setVisibility(View.VISIBLE);
        } else if (flashOptionsLayout.getVisibility() == View.INVISIBLE) {
            flashOptionsLayout.setVisibility(View.VISIBLE);

            backButton.setVisibility(View.INVISIBLE);
            switchCameraButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The true branch does not touch flashButton's visibility, and it ends by recomputing the edge
     * layout and mPoint.
     */
    private void setControlsVisible(boolean visible) {
        if (visible) {
            cameraView.setVisibility(View.VISIBLE);
            switchCameraButton.setVisibility(View.VISIBLE);
            takePhotoButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);

            previewImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            previewImageView.setBackgroundResource(android.R.color.transparent);

            adjustLayoutForOrientation();
        } else {
            flashButton.setVisibility(View.INVISIBLE);
            switchCameraButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            takePhotoButton.setVisibility(View.INVISIBLE);

            previewImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            previewImageView.setBackgroundResource(android.R.color.black);
        }
    }


    /**
     * The shutter button stays unclickable until pictureCallback's main-thread step turns it back
     * on, which stops a second capture from starting.
     */
    public void takePicture2() {
        try {
            if (takePhotoButton != null) {
                takePhotoButton.setClickable(false);
            }

            cameraHelper.getCamera()
                    .takePicture(shutterCallback, null, pictureCallback);
        } catch (Exception e) {
            // Reached when the call throws, such as when the helper holds no camera, so the button
            // is re-enabled here instead.
            if (takePhotoButton != null) {
                takePhotoButton.setClickable(true);
            }

            LogUtils.error("CameraActivity", e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The same permission check is repeated after the system answer, and the views are bound
        // once it passes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtil.checkPermissions(new String[]{"您还没有开启相机权限，是否去设置？"},
                new String[]{Manifest.permission.CAMERA}, this, true)) {
            findViews();
        }
    }


    /**
     * 保存图片并识别
     */
    private void saveAndRecognize(Bitmap bmp) {
        try {

            // The file is named by the current time in milliseconds, with no extension, and saved
            // at quality 80.
            final long time = System.currentTimeMillis();
            String dir = AppConfig.imagePath + File.separator;
            String fileAbc = dir + time;
            BitmapSaver.save(bmp, 80, fileAbc);
            String fileName = new File(fileAbc).getAbsolutePath();

            // Also hides the loading view here, before the activity switch, besides the
            // main-thread step in pictureCallback.
            hideLoading(true);

            Intent intent = new Intent(this, RecognizeActivity.class);
            intent.putExtra("data", fileName);
            startActivity(intent);
        } catch (Throwable e) {
            // Any Throwable, including running out of memory while saving, only shows a toast, and
            // no recognition screen is opened.
            ToastUtils.show("内存不足，保存失败");
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (cameraView == null) {
            return;
        }

        // The reading is negated, and only its x and y parts give the angle.
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        // Squared size of the x and y part; the check below needs it to be at least half of z in
        // size, so with z at 9.8 it must reach 4.9.
        float magnitude = x * x + y * y;
        // Don't trust the angle if the magnitude is small compared to the z value
        if (magnitude * 4 >= z * z) {
            // 57.29578 converts radians to degrees
            int screenAngles = 90 - Math.round(57.29578F * (float) Math.atan2(-y, x));
            // Brings the angle into 0 to 359, so 90 - 180 = -90 becomes 270.
            while (screenAngles >= 360) {
                screenAngles -= 360;
            }
            while (screenAngles < 0) {
                screenAngles += 360;
            }
            // Each quadrant maps to a fixed orientation, and the exact boundaries 0, 45, 135, 225
            // and 315 fall through to 0. Example: (0, 9.8, 0) gives atan2(9.8, 0) = 90 degrees, so
            // the angle is 0 and d is 0; (9.8, 0, 0) gives 270 and d is 90.
            int d = 0;
            if (screenAngles > 45 && screenAngles < 135)
                d = 270;
            else if (screenAngles > 135 && screenAngles < 225)
                d = 180;
            else if (screenAngles > 225 && screenAngles < 315)
                d = 90;
            else if (screenAngles > 315 && screenAngles < 360 || screenAngles > 0 && screenAngles < 45) {
                d = 0;
            }

            // Orientation is tracked only while the shutter button is visible, so it is frozen
            // while a capture is being processed.
            if (takePhotoButton != null && takePhotoButton.getVisibility() == View.VISIBLE) {
                // A change within the same axis, 0 to 180 or 90 to 270, only updates the value; a
                // change of axis also sends an ACTION_DOWN at the preview centre to refocus and
                // redoes the edge layout.
                if (orientation % 180 == d % 180) {
                    orientation = d;
                } else {
                    orientation = d;

                    //重新对焦
                    long time = System.currentTimeMillis();
                    MotionEvent motionEvent = MotionEvent.obtain(time, time, 0, cameraView.getWidth() / 2, cameraView.getHeight() / 2, 0);
                    cameraView.dispatchTouchEvent(motionEvent);

                    adjustLayoutForOrientation();
                }
            }
        }

    }

    /**
     * 重新布局，防止对不正
     */
    private void adjustLayoutForOrientation() {
        // The two icons are turned to match the device, while the frame edges are only resized.
        flashButton.setRotation(orientation);
        switchCameraButton.setRotation(orientation);

        // Both branches give the frame the same edges: top 50 dp, bottom equal to the header
        // height, and zero-width sides; pictureCallback later reads these sizes as the crop
        // margins.
        if (orientation % 180 == 0) {
            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topTextView.getLayoutParams();
            RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomTextView.getLayoutParams();
            RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftTextView.getLayoutParams();
            RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightTextView.getLayoutParams();

            topParams.height = (int) (AppConfig.density * 50);
            bottomParams.height = headerView.getLayoutParams().height;

            leftParams.width = 0;
            rightParams.width = 0;

            topTextView.requestLayout();
            bottomTextView.requestLayout();
            leftTextView.requestLayout();
            rightTextView.requestLayout();

            // Keeps the width at 1600 and scales the height to the frame's ratio with integer
            // division; with height 1920, width 1080, top 150 and bottom 300 it is 1470*1600/1080,
            // truncated to 2177.
            mPoint = new Point(1600, (AppConfig.screenHeight - topParams.height - bottomParams.height) * 1600 / AppConfig.screenWidth);

            LogUtils.debug("CameraRecogAct", "requestLayout      " + mPoint.toString());
        } else {
            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) topTextView.getLayoutParams();
            RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) bottomTextView.getLayoutParams();
            RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftTextView.getLayoutParams();
            RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) rightTextView.getLayoutParams();

            topParams.height = (int) (AppConfig.density * 50);
            bottomParams.height = headerView.getLayoutParams().height;

            leftParams.width = 0;
            rightParams.width = 0;

            topTextView.requestLayout();
            bottomTextView.requestLayout();
            leftTextView.requestLayout();
            rightTextView.requestLayout();

            // When the device is held sideways the target is a fixed 1200 by 1600, whatever the
            // screen size.
            mPoint = new Point(1200,
                    1600);

            LogUtils.debug("CameraRecogAct", "requestLayout      " + mPoint.toString());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }


    /**
     * This override and the lifecycle overrides below only report the activity's state to the
     * tracing engine around their super calls.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
