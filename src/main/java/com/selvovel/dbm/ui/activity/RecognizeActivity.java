/*
 * Shows the image whose path arrives in the launching intent, sends it for car recognition and
 * then presents the recognized car series in a panel that slides up from the bottom. While
 * recognition runs, a focus marker jumps to a random spot over the displayed picture every 180 ms.
 * The public methods stopRecognizing and showRecognizeResult end that loop. showRecognizeResult
 * also draws four corner marks and a scan sweep around the detected box, and when the sweep ends
 * it fills the list through showCarList. The panel rlCar moves between an expanded and a collapsed
 * frame, either by a tap on ivJiantou or by dragging its header. All delayed work is posted on one
 * handler.
 */
package com.selvovel.dbm.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.config.AppConfig;
import com.selvovel.dbm.helper.recognize.CarRecognizeApi;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.utils.AnimationUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.model.entity.CarRecogEntity;
import com.selvovel.dbm.model.entity.response.brand.CarEntitys;
import com.selvovel.dbm.model.entity.response.search.SearchRecommendEntity;
import com.selvovel.dbm.ui.adapter.CarSeriesAdapter;
import com.selvovel.dbm.ui.view.recyclerview.DividerItemDecoration;

import java.lang.ref.WeakReference;
import java.util.Random;

@NBSInstrumented
public class RecognizeActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener,TraceFieldInterface{

    /**
     * The generated binder assigns these nine views and nulls them again in unbind. vFocus is the
     * marker moved by the focus loop, and rlCar is the sliding panel; touches on rlTop drag it.
     */
    @BindView(R.id.kq)
    FrameLayout flRoot;
    @BindView(R.id.kr)
    ImageView ivImage;
    @BindView(R.id.kw)
    ImageView btnCancel;
    @BindView(R.id.kx)
    TextView tvShibieing;
    @BindView(R.id.ks)
    RelativeLayout rlCar;
    @BindView(R.id.kt)
    RelativeLayout rlTop;
    @BindView(R.id.ku)
    ImageView ivJiantou;
    @BindView(R.id.kv)
    RecyclerView rvCar;
    @BindView(R.id.fj)
    View vFocus;

    /**
     * Created in showRecognizeResult and added to flRoot; the listener at the end of the sweep
     * hides them.
     */
    private ImageView scanView;
    private ImageView cornerTopLeft,cornerTopRight,cornerBottomLeft,cornerBottomRight;
    private Handler handler;
    /**
     * The bitmap-to-screen scale of ivImage's image matrix, refreshed by updateScaleFactors on
     * each focus tick. Both stay 0 until the first tick runs, and showRecognizeResult uses
     * whatever values were last read.
     */
    private float scaleX,scaleY;
    private String imagePath;
    private CarRecogEntity recogResult;
    private CarRecognizeApi recognizeApi;
    /**
     * Used as the list panel's background; showCarList does nothing while it is null.
     */
    public Bitmap shotBitmap;
    private Bitmap scaledBitmap;
    /**
     * Raw screen coordinates of the previous touch event, so each MOVE shifts the panel by only
     * the delta since the last event.
     */
    private int lastX,lastY;
    /**
     * Raw Y at ACTION_DOWN; the net distance upY - downY decides whether a release counts as a
     * drag.
     */
    private int downY;
    private int moveDx,moveDy;
    /**
     * wrappedHeight is the panel's full height. slideRange is how far the panel travels between
     * expanded and collapsed, which is the full height minus the header height. Both are
     * recomputed when exactly one series is found.
     */
    private int wrappedHeight,slideRange;
    /**
     * The target state of the panel. It is set before any slide animation starts, so onResume and
     * later taps already see the end state. It starts as true.
     */
    private boolean isCarListShown = true;

    /**
     * isMoving becomes true once the gesture counts as a drag, and onTouch returns it; returning
     * true consumes the event, so the tap click does not also fire.
     */
    private boolean isMoving;
    /**
     * Records whether the latest MOVE step went upward.
     */
    boolean isToTop;

    @Override
    public int getLayoutId() {
        return R.layout.b4;
    }

    @Override
    public void afterInjectView(View view) {
        // The extra holds a file path, which is decoded for display here and is also passed to
        // recognize.
        imagePath = getIntent().getStringExtra("data");
        setTitleBarShown(false);
        handler = new ActivityHandler(this);
        recognizeApi = new CarRecognizeApi();
        scaledBitmap = recognizeApi.decodeBitmap(imagePath,1200);
        ivImage.setImageBitmap(scaledBitmap);
        // With no connection, both the marker loop and recognition are skipped, so the marker is
        // hidden and the handler stays idle.
        if (NetworkUtils.isConnected(this)) {
            startFocusAnimation();
            recognizeApi.recognize(this,imagePath);
        } else {
            vFocus.setVisibility(View.INVISIBLE);
            ToastUtils.show("网络请求失败，请检查网络设置");
        }
        // The heights are read from layout params, not from measured sizes, so the layout must
        // give rlCar and rlTop fixed pixel heights. For example, heights of 600 and 120 give a
        // slideRange of 480.
        wrappedHeight = rlCar.getLayoutParams().height;
        slideRange = wrappedHeight - rlTop.getLayoutParams().height;
        Log.e("mRVisWrappedHeight=", ""+wrappedHeight);
        btnCancel.setOnClickListener(this);
        ivJiantou.setOnClickListener(this);
        ivJiantou.setClickable(true);
        // ivJiantou gets both a click listener and a touch listener. onTouch returns false for a
        // short press, so the click toggle runs, and true for a drag, so the toggle does not run.
        ivJiantou.setOnTouchListener(this);
        rlTop.setClickable(true);
        rlTop.setOnTouchListener(this);
    }

    /**
     * MSCALE_X and MSCALE_Y give how many screen pixels one bitmap pixel covers in ivImage.
     * Reading them on every tick picks up the matrix once ivImage has been laid out.
     */
    private void updateScaleFactors(){
        Matrix matrix = ivImage.getImageMatrix();
        float[] matrixValues = new float[10];
        matrix.getValues(matrixValues);
        scaleX = matrixValues[Matrix.MSCALE_X];
        scaleY = matrixValues[Matrix.MSCALE_Y];
        Log.e("nnn","scale_X = "+scaleX+", scale_Y = "+scaleY);
    }

    private void startFocusAnimation(){
        final Random random = new Random();
        // Reposts itself every 180 ms, so the loop stops only when the handler's callbacks are
        // removed in stopRecognizing, showRecognizeResult or onDestroy.
        Runnable focusRunnable = new Runnable() {
            @Override
            public void run() {
                updateScaleFactors();
                int bitmapHeight = (int)(scaledBitmap.getHeight()*scaleY);
                int bitmapWidth = (int)(scaledBitmap.getWidth()*scaleX);
                // Picks a spot inside the displayed bitmap, which is taken to be centred on
                // screen. With screenHeight 1920, a 1200-pixel bitmap at scaleY 0.9 (1080 shown)
                // and a 100-pixel marker, y falls between 420 and 1399. nextInt needs a positive
                // bound, so the shown bitmap must be larger than vFocus on both axes.
                int y = random.nextInt(bitmapHeight - vFocus.getHeight())+(AppConfig.screenHeight-bitmapHeight)/2;
                int x = random.nextInt(bitmapWidth - vFocus.getWidth())+(AppConfig.screenWidth-bitmapWidth)/2;
                FrameLayout.LayoutParams focusParams = (FrameLayout.LayoutParams) vFocus.getLayoutParams();
                focusParams.topMargin = y;
                focusParams.leftMargin = x;
                // The new margins take effect on the next layout pass.
                vFocus.requestLayout();
                handler.postDelayed(this, 180);
            }
        };
        handler.postDelayed(focusRunnable, 180);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isCarListShown){
            showCarPanelExpanded();
        }else{
            showCarPanelCollapsed();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the focus loop and any pending panel snaps, so none of them run against a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()){
            // kw is btnCancel, which leaves the screen through back; ku is ivJiantou, which
            // toggles the panel.
            case R.id.kw:
                onBackPressed();
                break;
            case R.id.ku:
                if(isCarListShown){
                    // The flag flips first, so the state already names the target during the
                    // animation. The translate animation only shifts where rlCar is drawn; after
                    // the same 500 ms the posted runnable lays it out at the collapsed frame and
                    // clears the animation, so the drawn and laid-out positions meet.
                    isCarListShown = false;
                    rlCar.startAnimation(AnimationUtils.createTranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, slideRange, 500, 0, new DecelerateInterpolator(1.0f), false, 0,0,null));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showCarPanelCollapsed();
                        }
                    }, 500);
                }else{
                    // Mirror of the collapse: the panel is drawn moving up by slideRange and is
                    // then snapped to the expanded frame after 500 ms.
                    isCarListShown = true;
                    rlCar.startAnimation(AnimationUtils.createTranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -slideRange, 500, 0, new DecelerateInterpolator(1.0f), false, 0,0,null));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showCarPanelExpanded();
                        }
                    }, 500);
                }
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Puts the bottom of rlCar at the bottom of the screen with its whole wrappedHeight visible.
     * With a screen height of 1920 and a wrappedHeight of 600, the top is at 1320. clearAnimation
     * first drops any translation still applied.
     */
    private void showCarPanelExpanded(){
        rlCar.clearAnimation();
        rlCar.layout(0, AppConfig.screenHeight - wrappedHeight, rlCar.getWidth(), AppConfig.screenHeight);
        rlCar.postInvalidate();
        ivJiantou.setImageResource(R.drawable.ab3);
    }

    /**
     * Keeps on screen only the strip down to rlTop's bottom and pushes the rest below the screen.
     * With a screen height of 1920, an rlTop bottom of 120 and a slideRange of 480, rlCar spans
     * 1800 to 2400.
     */
    private void showCarPanelCollapsed(){
        rlCar.clearAnimation();
        rlCar.layout(0, AppConfig.screenHeight - rlTop.getBottom(), rlCar.getWidth(), AppConfig.screenHeight+slideRange);
        rlCar.postInvalidate();
        ivJiantou.setImageResource(R.drawable.ab4);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch(v.getId()){
            case R.id.kt:
            case R.id.ku:
                switch (action){
                    // Starts a gesture: resets isMoving and records both the anchor for
                    // incremental moves and downY.
                    case MotionEvent.ACTION_DOWN:
                        Log.e("rlTop","ACTION_DOWN");
                        lastX = (int)event.getRawX();
                        lastY = (int)event.getRawY();
                        downY = lastY;
                        isMoving = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isMoving = true;
                        // The delta is measured from the previous event, not from ACTION_DOWN, and
                        // is added to the panel's current frame.
                        moveDx = (int)event.getRawX() - lastX;
                        moveDy = (int)event.getRawY() - lastY;
                        int left = rlCar.getLeft()+moveDx;
                        int right = rlCar.getRight()+moveDx;
                        int top = rlCar.getTop()+moveDy;
                        int bottom = rlCar.getBottom()+moveDy;
                        Log.e("l,r,t,b",rlCar.getLeft() + "-" + rlCar.getRight() + "-" + rlCar.getTop() + "-" + rlCar.getBottom());
                        // The clamps keep the panel within the screen width and never above its
                        // expanded top. When its header already sits lower than the collapsed
                        // position, the panel is pinned to the collapsed frame.
                        if (left < 0) {
                            left = 0;
                            right = rlCar.getWidth();
                        }
                        if (top < AppConfig.screenHeight - wrappedHeight) {
                            top = AppConfig.screenHeight - wrappedHeight;
                            bottom = AppConfig.screenHeight - wrappedHeight + rlCar.getHeight();
                        }
                        if (right > AppConfig.screenWidth) {
                            right = AppConfig.screenWidth;
                            left = AppConfig.screenWidth-rlCar.getWidth();
                        }
                        if(rlCar.getTop()+rlTop.getBottom()>AppConfig.screenHeight){
                            bottom = AppConfig.screenHeight+slideRange;
                            top = AppConfig.screenHeight-rlTop.getBottom();
                        }
                        rlCar.layout(left, top, right, bottom);
                        // Only the direction of this latest step is kept, so a drag that ends with
                        // an upward step counts as upward even if it went down overall.
                        isToTop = (event.getRawY() - lastY) < 0;
                        lastX = (int)event.getRawX();
                        lastY = (int)event.getRawY();
                        rlCar.postInvalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.e("rlTop","ACTION_UP");
                        int upX = (int)event.getRawX();
                        int upY = (int)event.getRawY();
                        int movedDistance;
                        // movedDistance is set so that slideRange - movedDistance is the distance
                        // left to the target that isToTop picks. Example, expanded with slideRange
                        // 480: dragging down 200 and then ending with a small upward step leaves
                        // 150 net down. That gives 480 - 150 = 330, and the expand animation
                        // covers the remaining 150 up.
                        if(isCarListShown){
                            if(isToTop){
                                movedDistance = slideRange-(upY < downY ? 0 : Math.abs(upY - downY));
                            }else{
                                // Expanded and released while moving down: the net drag down is
                                // the distance already covered toward the collapsed frame.
                                movedDistance = Math.abs(upY - downY);
                            }
                        }else{
                            if(isToTop){
                                movedDistance = Math.abs(upY - downY);
                            }else{
                                // Collapsed with a final downward step: a net upward drag d gives
                                // slideRange - d, so the collapse covers only d back down.
                                movedDistance = slideRange-(upY > downY ? 0 : Math.abs(upY - downY));
                            }
                        }
                        Log.e("upY",""+upY);
                        Log.e("downY",""+downY);
                        Log.e("isShowBefore",""+isCarListShown);
                        Log.e("istotop",""+isToTop);
                        Log.e("movedDy",""+movedDistance);
                        Log.e("wholeDy",""+slideRange);
                        // A net movement of 6 pixels or less counts as a tap. isMoving stays
                        // false, onTouch returns false, and the click listener toggles the panel
                        // instead.
                        if(Math.abs(upY - downY) > 6) {
                            isMoving = true;
                            int totalDuration = 500;
                            // The duration scales with the fraction of the distance left. A drag
                            // of 180 out of 480 leaves 0.625 of it, which gives 312 ms; a drag
                            // that covered the whole range gives 0 ms.
                            int duration = (int)(totalDuration*Math.abs(1-((float)movedDistance/slideRange)));
                            // Both outer branches make the same calls. isCarListShown only changed
                            // how movedDistance was measured, and the direction of the last step
                            // picks the target.
                            if (isCarListShown) {
                                if (isToTop) {
                                    animateExpand(movedDistance, duration);
                                }else {
                                    animateCollapse(movedDistance, duration);
                                }
                            }else {
                                if (isToTop) {
                                    animateExpand(movedDistance, duration);
                                }else {
                                    animateCollapse(movedDistance, duration);
                                }
                            }
                        }else{
                            isMoving = false;
                        }
                        Log.e("isShowAfter",""+isCarListShown);
                        break;
                }
                break;
        }
        Log.e("isMove", "" + isMoving);
        return isMoving;
    }

    /**
     * The drag has already laid rlCar out at its current spot, so this translates the rest of the
     * way down, slideRange - movedDy. After the same duration it snaps the panel to the collapsed
     * frame.
     */
    private void animateCollapse(final int movedDy, int duration) {
        isCarListShown = false;
        rlCar.startAnimation(AnimationUtils.createTranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, slideRange - movedDy, duration, 0, new DecelerateInterpolator(1.0f), false, 0, 0, null));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCarPanelCollapsed();
            }
        }, duration);
    }

    /**
     * Upward counterpart: translates by movedDy - slideRange, then snaps the panel to the expanded
     * frame after the same duration.
     */
    private void animateExpand(final int movedDy, int duration) {
        isCarListShown = true;
        rlCar.startAnimation(AnimationUtils.createTranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -slideRange + movedDy, duration, 0, new DecelerateInterpolator(1.0f), false, 0, 0, null));
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showCarPanelExpanded();
            }
        }, duration);
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        // On API 19 and up, each time the window regains focus, the full-screen immersive flags
        // are applied again, hiding the status and navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |View.SYSTEM_UI_FLAG_FULLSCREEN |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Ends the recognizing state: the panel flag becomes false, every pending callback including
     * the focus loop is removed, and the marker is hidden.
     */
    public void stopRecognizing(){
        isCarListShown = false;
        handler.removeCallbacksAndMessages(null);
        if(vFocus != null) {
            vFocus.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * result and its chexi list are read at once. textWidth and textHeight are scaled like bitmap
     * pixels and treated as the size of a picture centred on screen.
     */
    public void showRecognizeResult(final CarRecogEntity result, int textHeight, int textWidth){
        // With a single series, the panel shrinks to 149 dp (447 px at density 3), and
        // wrappedHeight and slideRange are recomputed so later slides use the new size.
        if(result.chexi.size() == 1){
            ViewGroup.LayoutParams params = rlCar.getLayoutParams();
            params.height = (int) (AppConfig.density * 149.0f);
            rlCar.requestLayout();
            wrappedHeight = params.height;
            slideRange = wrappedHeight - rlTop.getLayoutParams().height;
        }
        handler.removeCallbacksAndMessages(null);
        if(vFocus != null) {
            vFocus.setVisibility(View.INVISIBLE);
        }
        int width = (int) (textWidth * scaleX);
        int height = (int)(textHeight * scaleY);
        Log.e("height", ""+textHeight);
        Log.e("width", ""+textWidth);
        // The corner drawable's own size is the offset that makes the right and bottom marks end,
        // rather than start, on the box edge.
        int cornerHorMargin = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.abh).getWidth();
        int cornerVerMargin = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.abh).getHeight();
        // Each edge is the centring offset plus a box coordinate scaled by scaleX. With
        // screenWidth 1080, textWidth 1000 and scaleX 0.9, the shown width is 900 and the offset
        // is 90, so an xmin of 200 lands at 270.
        int topMargin = (AppConfig.screenHeight-height)/2+(int)(result.bbox.getYmin()*scaleX);
        int bottomMargin = (AppConfig.screenHeight-height)/2+(int)(result.bbox.getYmax()*scaleX)-cornerVerMargin;
        int leftMargin = (AppConfig.screenWidth-width)/2+(int)(result.bbox.getXmin()*scaleX);
        int rightMargin = (AppConfig.screenWidth-width)/2+(int)(result.bbox.getXmax()*scaleX)-cornerHorMargin;
        cornerTopLeft = new ImageView(this);
        cornerTopRight = new ImageView(this);
        cornerBottomLeft = new ImageView(this);
        cornerBottomRight = new ImageView(this);
        cornerTopLeft.setImageDrawable(getResources().getDrawable(R.drawable.abh));
        cornerTopRight.setImageDrawable(getResources().getDrawable(R.drawable.abf));
        cornerBottomLeft.setImageDrawable(getResources().getDrawable(R.drawable.abi));
        cornerBottomRight.setImageDrawable(getResources().getDrawable(R.drawable.abg));
        FrameLayout.LayoutParams leftTopParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftTopParams.topMargin = topMargin;
        leftTopParams.leftMargin = leftMargin;
        FrameLayout.LayoutParams rightTopParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightTopParams.topMargin = topMargin;
        rightTopParams.leftMargin = rightMargin;
        FrameLayout.LayoutParams leftBottomParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        leftBottomParams.topMargin = bottomMargin;
        leftBottomParams.leftMargin = leftMargin;
        FrameLayout.LayoutParams rightBottomParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightBottomParams.topMargin = bottomMargin;
        rightBottomParams.leftMargin = rightMargin;
        // Inserting each mark at index 1 keeps the marks just above flRoot's first child; the scan
        // view is inserted later at index 2.
        flRoot.addView(cornerTopLeft, 1, leftTopParams);
        flRoot.addView(cornerTopRight, 1, rightTopParams);
        flRoot.addView(cornerBottomLeft, 1, leftBottomParams);
        flRoot.addView(cornerBottomRight, 1, rightBottomParams);
        recognizeApi.onResultShown(this);
        addScanAnimation(leftMargin,rightMargin,topMargin,bottomMargin,cornerHorMargin,cornerVerMargin,result);
    }

    /**
     * Places scanView inside the corner marks, inset by one eleventh of the corner size on each
     * side. With a 66-pixel corner, the view starts 6 pixels in and is 12 pixels narrower than the
     * box.
     */
    private void addScanAnimation(int leftMargin, int rightMargin, int topMargin, int bottomMargin, int cornerHorMargin, int cornerVerMargin, final CarRecogEntity result){
        scanView = new ImageView(this);
        FrameLayout.LayoutParams scanLineParams = new FrameLayout.LayoutParams(rightMargin-leftMargin+cornerHorMargin*9/11, bottomMargin-topMargin+cornerVerMargin*9/11);
        scanView.setImageResource(R.drawable.abc);
        scanView.setScaleType(ImageView.ScaleType.FIT_XY);
        scanLineParams.topMargin = topMargin+cornerVerMargin/11;
        scanLineParams.leftMargin = leftMargin+cornerHorMargin/11;
        flRoot.addView(scanView, 2, scanLineParams);
        // When the 1000 ms linear scale animation ends, the listener stores the result, hides the
        // sweep and the marks, and builds the list.
        scanView.startAnimation(AnimationUtils.createScaleAnimation(1.0f, 1.0f, 0.0f,
                1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0, 1000, 0, new LinearInterpolator(), false, Animation.RELATIVE_TO_SELF, 1, new AnimationUtils.AnimationEndListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                if(scanView != null){
                    // recogResult is assigned before showCarList is called, because that method
                    // reads it.
                    recogResult = result;
                    scanView.clearAnimation();
                    scanView.setVisibility(View.GONE);
                    cornerTopLeft.setVisibility(View.INVISIBLE);
                    cornerTopRight.setVisibility(View.INVISIBLE);
                    cornerBottomLeft.setVisibility(View.INVISIBLE);
                    cornerBottomRight.setVisibility(View.INVISIBLE);
                    showCarList();
                    // When no series is found, a toast is shown and the flag is reset, so onResume
                    // snaps the panel to the collapsed frame.
                    if(recogResult == null || recogResult.chexi == null || recogResult.chexi.size() < 1){
                        ToastUtils.show("没有识别出车系");
                        isCarListShown = false;
                    }
                }
            }
        }));
    }

    public void showCarList(){
        // Every check must pass, including a non-null shotBitmap and at least one series;
        // otherwise the panel stays as it was and isCarListShown is unchanged.
        if(rlCar != null && shotBitmap != null && recogResult != null && recogResult.chexi != null && recogResult.chexi.size() >= 1){
            rlCar.setBackground(new BitmapDrawable(shotBitmap));
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvCar.addItemDecoration(new DividerItemDecoration(rvCar, ContextCompat.getColor(this, R.color.au), 1, false));
            CarSeriesAdapter adapter = new CarSeriesAdapter(this, recogResult.chexi);
            adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NBSEventTraceEngine.onItemClickEnter(view, position, this);
                    SearchRecommendEntity msg = new SearchRecommendEntity();
                    // position indexes the same chexi list that the adapter was built from.
                    CarEntitys item = recogResult.chexi.get(position);
                    String pin = null;
                    if (!TextUtils.isEmpty(item.getCar_series_name())) {
                        //得到的name 由base64 编码 需要解码展示
                        pin = new String(Base64.decode(item.getCar_series_name().getBytes(), Base64.DEFAULT));
                    }
                    // Tracking sends the decoded name, which stays null when the series name is
                    // empty; the ids are sent as stored.
                    StatisticsTracker.getInstance().track("statistic/app_series",
                            "text", pin,
                            "type", "2",
                            "brand_id", item.getCar_brand_id(),
                            "series_id", item.getCar_series_id(),
                            "card", "n");
                    StatisticsTracker.getInstance().onPrepared(null);
                    // The next screen receives only the brand id, the series id and the type, not
                    // the name.
                    msg.setBrand_id(item.getCar_brand_id());
                    msg.setSeries_id(item.getCar_series_id());
                    msg.setType("2");
                    startActivity(new Intent(RecognizeActivity.this, SearchResultActivity.class)
                            .putExtra("search_params", msg));
                    NBSEventTraceEngine.onItemClickExit();
                }
            });
            rvCar.setLayoutManager(layoutManager);
            rvCar.setAdapter(adapter);
            rlCar.setVisibility(View.VISIBLE);
            // Marks the panel as expanded so that onResume lays it out in full.
            isCarListShown = true;
        }
    }

    /**
     * Holds the activity only through a WeakReference. In this class the handler is used for
     * postDelayed runnables, which are cleared with removeCallbacksAndMessages(null).
     */
    static class ActivityHandler extends Handler {
        WeakReference<RecognizeActivity> activityRef;
        ActivityHandler(RecognizeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecognizeActivity activity = activityRef.get();
            if(activity != null) {
                int what = msg.what;
            }
        }
    }

    /**
     * These lifecycle overrides report events to the tracing agent under the class name. onCreate
     * starts tracing after calling super, while the other overrides report before calling super.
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
