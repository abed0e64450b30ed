/*
 * Records a 3D video while the user holds ttv, using the accelerometer to classify how the phone
 * is held and the gyroscope to find which way it is panned. afterInjectView checks the camera
 * permission and SDK level, then builds a Record3DCameraView whose file paths share one
 * timestamped base path and wires its listeners. onPress starts recording and arms the direction
 * state. onSensorChanged locks the first pan side and shows an arrow hint, and a pan toward
 * another side stops the timer with an error dialog. onRelease stops recording and sets
 * recordState, and onRecordFinished opens EditVideo3DActivity only when that state is 3.
 */
package com.selvovel.dbm.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calranix.gpuimage.camera.CameraEngine;
import com.calranix.gpuimage.camera.Record3DCameraView;
import com.calranix.gpuimage.camera.RecordParams;
import com.calranix.gpuimage.camera.uitls.CameraFocusHelper;
import com.calranix.gpuimage.utils.VideoUtils;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.config.AppConfig;
import com.selvovel.dbm.manager.GuideAnimator;
import com.selvovel.dbm.helper.PendingShot;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.utils.BitmapSaver;
import com.selvovel.dbm.utils.ClickUtils;
import com.selvovel.dbm.utils.DialogUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.PermissionUtil;
import com.selvovel.dbm.utils.PrefUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.ui.view.TimerTouchView;

import java.util.Arrays;

public class CameraVideo3DActivity extends BaseActivity implements
		SensorEventListener, CameraFocusHelper.OnCameraFoucsListener {
	/**
	 * Quadrant 0–3 set by onSensorChanged from the latest accelerometer reading that is tilted
	 * enough; it goes to RecordParams at each press and becomes the editor's rotate extra.
	 */
	private int orientation;
	/**
	 * Integer.MIN_VALUE means idle and blocks accelerometer updates. onPress sets -1, after which
	 * each accelerometer reading sets 0 or 1 to choose which gyroscope axis is read.
	 * savedDirection records direction at the moment the pan side locks.
	 */
	private int direction = Integer.MIN_VALUE, savedDirection;
	/**
	 * Integer.MIN_VALUE when idle, -1 after a press while no side is locked, then the locked side
	 * (0 top, 1 left, 2 bottom, 3 right).
	 */
	private int hintPosition = Integer.MIN_VALUE;
	/**
	 * Side locked during the latest take, kept after resetHint so the editor can receive it.
	 */
	private int lockedHintPosition = -1;
	/**
	 * Non-null only from a press until release; gyroscope events are ignored while it is null.
	 */
	private PendingShot pendingShot;
	/**
	 * Kept so the direction-error dialog can finish the take through the same callback the camera
	 * view receives.
	 */
	private Record3DCameraView.Touch3DRecViewListener touch3DListener;

	private Record3DCameraView cameraView;

	/**
	 * Holds only the chosen flash setting; setTorch applies it at the next press, not when it is
	 * toggled.
	 */
	private boolean flashOn;
	@BindView(R.id.fw)
	Button btnCancle;

	@BindView(R.id.fx)
	ImageView btnTurnlight;

	@BindView(R.id.fy)
    ImageView btnChange;
	@BindView(R.id.gf)
	View vHint;
	@BindView(R.id.gd)
	TextView tvHint;
	@BindView(R.id.gg)
	View vFoucs;
	@BindView(R.id.fv)
    View flTitle;
	@BindView(R.id.gb)
	RelativeLayout rlCamera;

	@BindView(R.id.ge)
    TimerTouchView ttv;
	/**
	 * 当前录制状态<br>
	 * 0 未在录制<br>
	 * 1 正在录制<br>
	 * 2 录制完成，但时间不足2秒<br>
	 * 3 录制完成，时间到了<br>
	 * 
	 */
	private int recordState = 0;

	@Override
	public void onInit(Bundle savedInstanceState) {
		// Applies the immersive flags at start instead of waiting for the first focus callback.
		onWindowFocusChanged(true);
	}

	@SuppressLint("NewApi")
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// The sticky immersive flag exists only from KitKat, so older versions keep normal system
		// bars; the flags are set again each time focus returns.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					| View.SYSTEM_UI_FLAG_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			if (hasFocus)
				getWindow().getDecorView().setSystemUiVisibility(flags);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.ab;
	}

	@Override
	public void afterInjectView(View view) {
		// The hint stays hidden until onSensorChanged locks a pan side.
		vHint.setVisibility(View.GONE);
		boolean hasPermission = PermissionUtil
				.checkPermissions(new String[] { "您还没有开启相机权限，是否去设置？" },
						new String[] { Manifest.permission.CAMERA }, this,
                true);
		// Both checks run before the test, so the SDK dialog can appear even when permission is
		// missing. On either failure no camera view is built and ttv gets no timer listener;
		// onRequestPermissionsResult runs this method again.
		boolean sdkSupported = checkSdkVersion();
		if (!hasPermission || !sdkSupported)
			return;

		// Index 0 puts the preview beneath the other children of rlCamera, so the controls and
		// hint stay on top.
		cameraView = new Record3DCameraView(getActivity());
		rlCamera.addView(cameraView, 0,
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
		// One base path names both the .mp4 and the frame-list location and is later sent to the
		// editor as path, keeping them paired for this screen.
		final String basePath = BitmapSaver
				.getDirPath(this, "video3d")
				+ System.currentTimeMillis();
		cameraView.setRecordFilePath(basePath+".mp4");
		cameraView.setSaveBitListPath(basePath);
		cameraView.setOnCameraFoucsListener(this);
		cameraView.setCameraStatusListener(new Record3DCameraView.CameraStatusListener() {

			@Override
			public void onStatusChanged(final int status) {
				// Posting to the view runs the dialogs on the UI thread, whatever thread reports
				// the status. Status 0 offers the settings screen; status 1 shows a non-cancelable
				// dialog whose button leaves the screen and stops recording.
				cameraView.post(new Runnable() {

					@Override
					public void run() {
						if (status == 0) {
							PermissionUtil
									.showSettingsDialog("相机启动失败，是否去设置开启",
											getActivity(), true);
						} else if (status == 1) {
							cameraView.post(new Runnable() {

								@Override
								public void run() {

									final DialogUtils dialog = new DialogUtils(
											getActivity());
									dialog.setMessages(new String[] { "暂不支持录制" })
                                            .setNegativeButton(null, null).setPositiveButton("知道了", new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.getDialog().dismiss();
											onBackPressed();
											cameraView.stopRecording();
										}
									}).getDialog().setCancelable(false);
								}
							});
						}
					}
				});
			}
		});
		touch3DListener = new Record3DCameraView.Touch3DRecViewListener () {
			
			@Override
			public void onRecordFinished() {
				// Only a take that ended with recordState 3 (held at least 2 s, or confirmed after
				// a direction error) opens the editor; other states only reset.
				if (recordState == 3) {
					try {
						Intent intent = new Intent(getActivity(), EditVideo3DActivity.class);
						intent.putExtras(getIntent());
						// Orientations 0 and 3 give rotate "0"; 1 and 2 give "1".
						intent.putExtra("rotate", orientation != 0 && orientation != 3 ? "1"
								: "0");
						// lockedHintPosition survives the resetHint call in onRelease, so the
						// editor gets the locked side, or -1 when no pan was detected.
						intent.putExtra("from", String.valueOf(lockedHintPosition));
						intent.putExtra("path", basePath);
						// The returned array is read as duration, width, height. Any exception in
						// this block, such as failing to read the file, shows a retry toast
						// instead of opening the editor.
						String[] widthHeight = VideoUtils.getVideoInfo(basePath+".mp4");
						intent.putExtra("time", widthHeight[0]);
						intent.putExtra("width", widthHeight[1]);
						intent.putExtra("height", widthHeight[2]);
						startActivity(intent);
					} catch (Exception e) {
						LogUtils.error("CameraVideo3DActivity", e);
						ToastUtils.show("录制失败，请重新录制");
					}

				}
				// Always runs, so ttv, disabled in onRelease, becomes pressable again.
				recordState = 0;
				ttv.setClickable(true);
			}
		};
		cameraView.setTouch3DRecViewListener(touch3DListener);
		ttv.setDuration(8000, new TimerTouchView.OnTimerListener() {

			@Override
			public void onRelease(long duration, boolean cancel) {
				// pendingShot is cleared first so gyroscope events stop driving the hint while
				// recording stops. ttv stays unclickable until onRecordFinished or the too-short
				// dialog re-enables it.
				tvHint.setText("缓慢拍摄，效果更佳");
				pendingShot = null;
				cameraView.stopRecording();
				setTorch(false);
				resetHint();
				ttv.setClickable(false);
				if (!cancel) {
					// A cancelled release keeps recordState as onPress set it. Otherwise 1500 ms
					// gives state 2 with the dialog, and 2000 ms or more gives state 3.
					if( duration < 2000){
						showTooShortDialog();
						recordState = 2;
					}else {
						recordState = 3;
					}
				}
			}

			@Override
			public void onPress() {
				StatisticsTracker.getInstance().track("statistic/3dpage",
						"operation", "takephoto");
				tvHint.setText("往一个方向拍摄，效果更佳");
				// A press judged too fast still logs and changes the hint text, but returns before
				// recording starts or pendingShot is created.
				if (ClickUtils.isFastClick(500))
					return;
				setTorch(flashOn);
				cameraView.startRecording(new RecordParams(orientation));
				recordState = 1;
				// direction -1 lets the next accelerometer reading pick the gyroscope axis, and
				// hintPosition -1 arms the lock on the first pan.
				direction = -1;
				hintPosition = -1;
				lockedHintPosition = -1;
				pendingShot  = new PendingShot();
			}
		});
		showGuideTip();
	}

	private boolean checkSdkVersion() {
		// Below Android 4.1 a dialog backs out of the screen, and false makes afterInjectView skip
		// all camera setup.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {

			final DialogUtils dialog = new DialogUtils(getActivity());
			dialog.setMessages(
					new String[] { "您的手机系统版本低于 android 4.1，不能使用此功能" })
                    .setNegativeButton(null, null).setPositiveButton("确认", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.getDialog().dismiss();
					onBackPressed();
				}
			});
			return false;
		} else
			return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Both sensors report to onSensorChanged at UI rate; onPause removes every registration
		// for this listener.
		SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(this,
				sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
				SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	protected void onPause() {
		super.onPause();
		((SensorManager) getSystemService(SENSOR_SERVICE))
				.unregisterListener(this);
	}

	

	private void showTooShortDialog() {
		final DialogUtils dialog = new DialogUtils(this);
		dialog.setTitle("时间太短")
				.setMessages(new String[] { "请录制至少2秒" }).setNegativeButton(null, null)
                .setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.getDialog().dismiss();
				ttv.setClickable(true);
			}
		}).getDialog().setCancelable(false);
	}

	@OnClick({ R.id.fw, R.id.fx, R.id.fy })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fw:
			onBackPressed();
			break;
		case R.id.fx:
			StatisticsTracker.getInstance().track("statistic/3dpage",
					"operation", "flashlight");
			// Toggling only changes flashOn and the icon; the torch follows at the next press.
			if (flashOn) {
				flashOn = false;
				btnTurnlight.setImageResource(R.drawable.ac7);
			} else {
				flashOn = true;
				btnTurnlight.setImageResource(R.drawable.ac8);
			}

			break;
		case R.id.fy:
			StatisticsTracker.getInstance().track("statistic/3dpage",
					"operation", "switch");
			// Without a camera view, after a failed permission or SDK check, switching is skipped
			// once the event is tracked.
			if (cameraView == null)
				break;
			// When switchCamera returns 1, the flash button shows ac6 and stops taking clicks
			// while flashOn is kept. Any other result resets the flash to off and re-enables the
			// button.
			if (1 == cameraView.switchCamera()) {
				btnTurnlight.setImageResource(R.drawable.ac6);
				btnTurnlight.setClickable(false);
			} else {
				flashOn = false;
				btnTurnlight.setImageResource(R.drawable.ac7);
				btnTurnlight.setClickable(true);
			}
		}
	}

	private void setTorch(boolean on) {
		if (on) {
			cameraView.turnOnFlash();
			if ("torch".equals(cameraView.getFlashMode())) {

			}
		} else {
			// Turning off is unconditional, so every release leaves the flash off.
			cameraView.turnOffFlash();
		}
	}

	
	private void showGuideTip() {
		// The stored preference marks the guide as seen, so it appears only on the first visit.
		if (PrefUtils.getString("spkey_video3dcamera", null) == null) {
			PrefUtils.putString("spkey_video3dcamera", "spkey_video3dcamera");
			String content = "向一个方向移动手机开始录制\n \n ";
			SpannableString ss = new SpannableString(content);
			Drawable d = getResources().getDrawable(R.drawable.an3);
			d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
			// content ends with "\n \n ", so for length n the size span covers the space and
			// newline at n-3 and n-2, giving an 18 dp blank line. The image span replaces the
			// final space at n-1 with the drawable.
			ss.setSpan(new AbsoluteSizeSpan(18, true), content.length() - 3,
					content.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			ss.setSpan(span, content.length() - 1, content.length(),
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

			final DialogUtils dialog = new DialogUtils(this);
			dialog.setSpannedMessages(new SpannableString[] { ss }).setNegativeButton(null, null)
					.setPositiveButton("知道了", new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.getDialog().dismiss();

						}
					}).getDialog().setCancelable(false);

		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int type = event.sensor.getType();
		LogUtils.verbose("CameraVideo3DActivity", type + Arrays.toString(event.values));
		if (Sensor.TYPE_ACCELEROMETER == type) {
			// Readings are negated before use. Only accelerometer events update orientation, and
			// only gyroscope events move the hint.
			float xz = -event.values[0], yz = -event.values[1], zz = -event.values[2];
			// Skips readings whose horizontal magnitude is under half the vertical one, where the
			// phone lies nearly flat.
			if ((xz * xz + yz * yz) * 4 >= zz * zz) {
				// 57.29578 converts radians to degrees. For example, values (-1, 9.8, 0) give xz=1
				// and yz=-9.8; atan2(9.8, 1) is about 84°, so i=6, orientation 3 and temp 0.
				// Angles of exactly 0, 45, 135, 225 or 315 match no branch, leaving orientation
				// unchanged and temp 0.
				int i = 90 - Math.round((float) Math.atan2(-yz, xz) * 57.29578F);
				while (i >= 360)
					i -= 360;
				while (i < 0)
					i += 360;
				int temp = 0;
				if (i > 45 && i < 135) {
					orientation = 2;
					temp = 1;
				} else if ((i > 135 && i < 225) ) {
					orientation = 0;
					temp = 0;
				} else if (i > 225 && i < 315) {
					orientation = 1;
					temp = 1;
				} else if ((i > 315 && i < 360) || (i > 0 && i < 45)) {
					orientation = 3;
					temp = 0;
				}
				// direction changes only after a press has armed it, and it keeps following the
				// quadrant for the whole take.
				if (direction >= -1) {
					direction = temp;
				}
			}
		} else if (pendingShot != null && Sensor.TYPE_GYROSCOPE == type
				&& direction > -1) {
			// p: 0 top, 1 left, 2 bottom, 3 right, 4 unexpected, -1 no movement
			int p = -1; RelativeLayout.LayoutParams params;
			// Direction 0 reads gyroscope y for left/right pans with an 82×43 dp hint; otherwise
			// gyroscope x is read for top/bottom pans with a 43×82 dp hint. t of 0 means no
			// movement, and any value other than -1, 0 or 1 gives side 4.
			if (direction == 0) {
				int t = pendingShot.getDirection(event.values[1], 2.0);
				params = new RelativeLayout.LayoutParams((int) (82.0f * AppConfig.density), (int) (43.0f * AppConfig.density));
				if (t == -1) {
					p = 3;
					// Background, rules and animation are set only when the side differs from
					// hintPosition; the params are applied only when a side first locks.
					if (hintPosition != 3) {
						vHint.setBackgroundResource(R.drawable.ai9);
						params.addRule(RelativeLayout.CENTER_VERTICAL);
						params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						params.rightMargin = (int) (15 * AppConfig.density);
						GuideAnimator.startHintAnimation(vHint, -0.3f, 0f);
					}
				} else if (t == 1) {
					p = 1;
					if (hintPosition != 1) {
						vHint.setBackgroundResource(R.drawable.ai8);
						params.addRule(RelativeLayout.CENTER_VERTICAL);
						params.leftMargin = (int) (15 * AppConfig.density);
						GuideAnimator.startHintAnimation(vHint, 0.3f, 0f);
					}
				} else if (t == 0) {
					p = -1;
				} else {
					p = 4;
				}

			} else {
				int t = pendingShot.getDirection(event.values[0], 2.0);
				params = new RelativeLayout.LayoutParams((int) (43.0f * AppConfig.density), (int) (82.0f * AppConfig.density));
				if (t == 1) {
					p = 0;
					if (hintPosition != p) {
						vHint.setBackgroundResource(R.drawable.ai_);
						params.addRule(RelativeLayout.CENTER_HORIZONTAL);
						params.addRule(RelativeLayout.BELOW, R.id.fv);
						params.topMargin = (int) (15 * AppConfig.density);
						GuideAnimator.startHintAnimation(vHint, 0f, 0.3f);
					}
				} else if (t == -1) {
					p = 2;
					if (hintPosition != p) {
						vHint.setBackgroundResource(R.drawable.ai7);
						params.addRule(RelativeLayout.CENTER_HORIZONTAL);
						params.addRule(RelativeLayout.ABOVE, R.id.gc);
						GuideAnimator.startHintAnimation(vHint, 0f, -0.3f);
					}
				} else if (t == 0) {
					p = -1;
				} else {
					p = 4;
				}
			}
			// Nothing happens when idle (below -1) or with no movement. A side other than the
			// locked one, including 4, stops the timer and asks the user. With nothing locked, the
			// computed side locks.
			if (hintPosition < -1 || p == -1) {

			} else if (hintPosition > -1 && hintPosition != p) {

				// The stopped duration decides the state on confirm: 1800 ms gives 2 and 3000 ms
				// gives 3. onRecordFinished is then called directly.
				final long duration = ttv.stop();
				final DialogUtils dialog = new DialogUtils(this);
				dialog.setTitle("方向错误")
						.setMessages(new String[] { "录制时仅支持向一个方向移动手机" }).setNegativeButton(null, null)
                        .setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.getDialog().dismiss();
						if (duration < 2000) {
							recordState = 2;
						} else
							recordState = 3;
						touch3DListener.onRecordFinished();
					}
				}).getDialog().setCancelable(false);
			} else if (hintPosition == -1) {

				vHint.setLayoutParams(params);
				hintPosition = p;
				// The side is copied here because resetHint later sets hintPosition back to
				// Integer.MIN_VALUE.
				lockedHintPosition = p;
				savedDirection = direction;

				vHint.setVisibility(View.VISIBLE);
			}
		}
	}

	private void resetHint() {
		// Integer.MIN_VALUE in both fields stops accelerometer updates to direction and all hint
		// handling until the next press.
		hintPosition = Integer.MIN_VALUE;
		direction = Integer.MIN_VALUE;
		vHint.clearAnimation();
		vHint.setVisibility(View.GONE);
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Reruns setup after the permission answer; afterInjectView does not read its view
		// argument.
		afterInjectView(null);
		
	}

	@Override
	public void onCameraFoucs(float x, float y) {
		LogUtils.debug("onCameraFoucs", "onCameraFoucs");
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vFoucs
				.getLayoutParams();
		RelativeLayout.LayoutParams cameraParams = (RelativeLayout.LayoutParams) cameraView.getLayoutParams();

		// 让对焦的图标在相机界面中完全显示
		params.width = (int) (60 * AppConfig.density);
		params.height = params.width;
		params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		// The top bound keeps the icon's upper half below flTitle, and the bottom bound stops the
		// centre at the top of ttv's container, both in camera-view coordinates.
		int maxTopY = flTitle.getBottom() -cameraParams.topMargin
				+ params.height / 2;
		y = maxTopY > y ? maxTopY : y;
		int minBottomY = ((View) ttv.getParent()).getTop() - cameraParams.topMargin;
		if (ttv != null) {
			y = minBottomY < y ? minBottomY : y;
		}

		// At density 2 the icon is 120 px, so with leftMargin 0 a tap at x=20 is clamped to 60,
		// which gives the icon a leftMargin of 0.
		int minLeftX = 0 - cameraParams.leftMargin
				+ params.width / 2;
		x = minLeftX > x ? minLeftX : x;
		int MaxRightX = cameraView.getWidth() - cameraParams.leftMargin
				- params.width / 2;
		x = MaxRightX < x ? MaxRightX : x;

		// Margins convert the clamped centre back to rlCamera coordinates by adding the camera's
		// margins and subtracting half the icon.
		params.topMargin = (int) (cameraParams.topMargin +y
				- params.height / 2);
		params.leftMargin = (int) (cameraParams.leftMargin +x
				- params.width / 2);
		vFoucs.requestLayout();

		GuideAnimator.showFocusAnimation(vFoucs);
	}

	@Override
	public void onBackPressed() {
		// Every back action, including those from dialogs and btnCancle, is tracked here.
		super.onBackPressed();
		StatisticsTracker.getInstance().track("statistic/3dpage",
				"operation", "back");
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// Releases the camera through CameraEngine's static release once the activity is
		// destroyed.
		CameraEngine.release();
	}
}
