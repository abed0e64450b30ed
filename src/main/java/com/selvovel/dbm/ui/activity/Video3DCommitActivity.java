/*
 * Final screen of a video publishing flow. It shows the recording's thumbnail, a description box,
 * a star score and a brand/series picker, then hands the assembled note to DraftManager to publish
 * or to save as a draft. State comes from the launching intent (video path, topic, an optional
 * stored note and video metadata extras) and is loaded into fields in afterInjectView. It is then
 * filled in by the server's recent-car list or by the car picker result, and read back by
 * buildPublishEntity. Publishing, saving and discarding all end in finishAllPublishPages, which
 * closes this screen and the other activities of the flow.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calranix.gpuimage.util.ImageUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.HttpError;
import com.selvovel.dbm.config.AppConfig;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.manager.DraftManager;
import com.selvovel.dbm.http.HttpRequest;
import com.selvovel.dbm.http.SimpleHttpCallback;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.utils.ActivityStack;
import com.selvovel.dbm.utils.CollectionUtils;
import com.selvovel.dbm.utils.InputLimitUtils;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.PopupUtils;
import com.selvovel.dbm.utils.ScoreUtils;
import com.selvovel.dbm.utils.SpanUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.dbm.main.AppContextApplication;
import com.selvovel.dbm.main.ApiUrls;
import com.selvovel.dbm.model.entity.DistinguishTagEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity.NoteUpdateEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity.VideoPicEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity.VideoPicMetaEntity;
import com.selvovel.dbm.model.entity.response.brand.CarEntitys;
import com.selvovel.dbm.ui.view.RatingBar;
import com.selvovel.dbm.ui.view.XinButton;
import com.selvovel.dbm.ui.view.XinEditText;
import com.selvovel.dbm.ui.view.XinImageView;
import com.selvovel.dbm.ui.view.XinTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

@NBSInstrumented
public class Video3DCommitActivity extends BaseActivity implements RatingBar.OnRatingChangeListener {

	@BindView(R.id.iu)
	Button btnBack;
	@BindView(R.id.dx)
	TextView tvTitle;
	@BindView(R.id.ix)
	XinButton btnRight;
	@BindView(R.id.xp)
	TextView tvTCar;
	@BindView(R.id.xr)
	TextView tvCar;
	@BindView(R.id.xq)
	TextView tvTuijian;
	@BindView(R.id.xs)
	TextView tvRate;
	@BindView(R.id.xt)
	RatingBar rbRate;
	@BindView(R.id.k3)
	XinImageView iv;
	@BindView(R.id.jd)
	XinEditText tvDesc;
	@BindView(R.id.aal)
	XinTextView tvFrist;
	@BindView(R.id.xo)
	View llCar;
	@BindView(R.id.aam)
	View rlContentbtn;

	/**
	 * Topic from the "show" extra. It is wrapped in # marks for the title and passed on as the
	 * note's topic.
	 */
	private String topicName;
	/**
	 * Recent cars returned by the recommendation request, handed to the car picker as its "first"
	 * list; null until that request delivers data.
	 */
	private ArrayList<CarEntitys> last5Cars;
	/**
	 * Brand and series ids must both be non-empty before publishing proceeds. A non-null seriesId
	 * also stops the recommendation from replacing a car that is already set.
	 */
	private String brandId;
	private String seriesId;
	private String modelId;
	/**
	 * Either the id of the restored note or a generated local id; also the key used to look up the
	 * stored draft on exit.
	 */
	private String noteId;
	private String videoUrl;
	/**
	 * Video path without extension: the thumbnail path is derived from it, and the file size is
	 * read from this path plus ".mp4".
	 */
	private String videoPath;
	private PicChartletEntity.VideoPicMetaEntity picMeta;
	/**
	 * Progress value carried over from a restored note, or 0 for a new one. Publishing resets it
	 * to 0, and saving from the exit dialog sets it to -2.
	 */
	private int percent;


	@Override
	public void beforeSetContentView(Bundle savedInstanceState) {
		// Set before the content view is attached, so the window is fullscreen from the first
		// layout.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_video3d_commit;
	}

	@Override
	public void afterInjectView(View view) {
		setStatusBarTintEnabled(false);
		topicName = getIntent().getStringExtra("show");
		videoPath = getIntent().getStringExtra("path");
		tvTitle.setText(topicName == null ? "" : "#" + topicName + "#");
		btnBack.setText("取消");
		btnRight.setVisibility(View.VISIBLE);
		rlContentbtn.setVisibility(View.GONE);
		btnRight.setText("发布");
		// The layout params object is edited in place so the back button shrinks to its text and
		// gains a left margin.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) btnBack.getLayoutParams();
		lp.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
		lp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.mz);
		// Four stars unless a draft brings its own score.
		rbRate.setRating(4);
		initFromDraft();
		btnBack.setTextColor(ContextCompat.getColor(this, R.color.bn));
		btnBack.setBackgroundDrawable(null);

		rbRate.setStarDrawables(R.drawable.aca, R.drawable.ac_);
		tvTCar.setText(SpanUtils.buildColorText(new String[] { "品牌车系" }, new int[] { ContextCompat.getColor(this, R.color.bn) }));
		tvFrist.setVisibility(View.GONE);
		rbRate.setRatingChangeListener(true, this);
		// The thumbnail path is derived after initFromDraft has run, so a restored note's stored
		// path is used when present.
		String pic = ImageUtils.getThumbnailPath(videoPath);
		iv.setImage(pic);
		// Caps the description at 80 under the STRING limit type and shows the given message when
		// the limit is reached.
		tvDesc.addTextChangedListener(new InputLimitUtils.LimitWatcher(80, InputLimitUtils.LimitWatcher.LimitType.STRING, "最多可以输入80个字"));
		// Runs after initFromDraft, so a restored seriesId is already set and the recommended car
		// does not replace it.
		fetchRecommendedCar(pic);
	}

	/**
	 * Restores fields from a NoteUpdateEntity in the "data" extra, but only when it carries a
	 * video with video metadata; otherwise the note is treated as new. The metadata is written
	 * back into the intent as the width, height, time, rotate and from extras that
	 * buildPublishEntity reads. Both cases are then read the same way.
	 */
	private void initFromDraft() {
		PicChartletEntity.NoteUpdateEntity updateEntity = getIntent().getParcelableExtra("data");
		if (updateEntity != null && updateEntity.video != null && updateEntity.video.video_meta != null) {
			noteId = updateEntity.id;
			tvDesc.setText(updateEntity.video.content);
			tvCar.setText(updateEntity.carName);
			brandId = updateEntity.carBrandId;
			modelId = updateEntity.carModelId;
			seriesId = updateEntity.carSeriesId;
			// The stored score string is parsed back into a rating, replacing the default of four.
			rbRate.setRating(ScoreUtils.parse(updateEntity.score));
			videoUrl = updateEntity.video.video_url;
			picMeta = updateEntity.video.pic_meta;
			videoPath = updateEntity.video.path;
			percent = updateEntity.percent;
			getIntent().putExtra("width", updateEntity.video.video_meta.width);
			getIntent().putExtra("height", updateEntity.video.video_meta.height);
			getIntent().putExtra("time", updateEntity.video.video_meta.duration);
			getIntent().putExtra("rotate", updateEntity.video.video_meta.screen_direction);
			getIntent().putExtra("from", updateEntity.video.video_meta.shot_direction);
		} else {
			// No existing note passed in: generate a local id
			noteId = "↘H_D↙" + System.currentTimeMillis();
		}
	}

	/**
	 * Posts to DISTINGUISH_TAG_URL. On a data response it records the user's last published cars
	 * from the first element, and when no series is chosen yet it preselects the first of them.
	 */
	public void fetchRecommendedCar(String pic) {
		TreeMap<String, Object> map = new TreeMap<String, Object>();
		map.put("pic", AppConfig.JsonUtils.toJson(new String[] { "" }));
		map.put("rank", AppConfig.JsonUtils.toJson(new int[] { 0 }));
		HttpRequest.post(null, ApiUrls.DISTINGUISH_TAG_URL, map, new SimpleHttpCallback<DistinguishTagEntity[]>() {

			@Override
			protected void onData(int code, DistinguishTagEntity[] data, String message) throws Exception {
				handleData(code, data, message);
			}

			@Override
			public void onError(HttpError error, int requestCode) {

			}

			@Override
			public void onCodeFalse(HttpError error, int requestCode, String msg, String data) {

			}

			protected void handleData(int requestCode, DistinguishTagEntity[] data, String msg) throws Exception {
				if (CollectionUtils.size(data) > 0 && data[0].userCarInfo != null) {
					last5Cars = data[0].userCarInfo.last5_publish;
				}
				// A null seriesId means neither a restored note nor the picker has set a car, so
				// the recommendation only fills an empty selection. Example: for a new note whose
				// list holds two cars, the first car's brand and series names are shown joined
				// with no separator, and the "上次" label appears.
				if (seriesId == null && CollectionUtils.size(data) > 0 && data[0].userCarInfo != null && CollectionUtils.size(data[0].userCarInfo.last5_publish) > 0) {
					CarEntitys car = data[0].userCarInfo.last5_publish.get(0);
					tvCar.setText(car.getCar_brand_name() + car.getCar_series_name());
					brandId = car.getCar_brand_id();
					modelId = car.getModelid();
					seriesId = car.getCar_series_id();
					tvTuijian.setVisibility(View.VISIBLE);
					tvTuijian.setText("上次");
				}
			}
		});
	}

	/**
	 * The cancel button goes through the exit check, the publish button validates and submits, and
	 * the car row opens the picker.
	 */
	@Override
	@OnClick({ R.id.iu, R.id.ix, R.id.xo })
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.iu:
			onBackPressed();
			break;
		case R.id.ix:
			// A missing brand or series blocks publishing and highlights the car row. The
			// highlight is cleared in onActivityResult once a car is picked.
			if (TextUtils.isEmpty(seriesId) || TextUtils.isEmpty(brandId)) {
				ToastUtils.show("请选择品牌车系");
				llCar.setBackgroundColor(getResources().getColor(R.color.bz));
				break;
			}
			// A logged-out user only gets an event tracked; nothing is built or published.
			if (!LoginManager.isLoggedIn()) {
				StatisticsTracker.getInstance().trackEvent("statistic/login_express", "entrance", "publish");
				break;
			}
			StatisticsTracker.getInstance().trackEvent("statistic/push_confirm", "entry", "3d", "ncat", NetworkUtils.getNetworkType(AppContextApplication.getAppContext()));
			NoteUpdateEntity updateEntity = buildPublishEntity();
			DraftManager.DraftListener listener = DraftManager.getInstance().getListener();
			// A percent of -1 can only come from a restored note, since new notes start at 0. In
			// that case the draft listener is told to cancel that id before the note is
			// resubmitted with progress reset to 0.
			if (updateEntity.percent == -1 && listener != null) {
				listener.onCancel(updateEntity.id, null);
			}
			updateEntity.percent = 0;
			// Without a network nothing is submitted and the screen stays open, so the user can
			// tap publish again.
			if (NetworkUtils.isNetworkAvailable(getActivityContext())) {
				DraftManager.getInstance().publish(updateEntity, getIntent().getIntExtra("publish_original", 1));
				// The broadcast carries the same publish_original value, defaulting to 1, as the
				// publish call.
				sendBroadcast(new Intent().putExtra("upload", "upload_true").putExtra("publish_original", getIntent().getIntExtra("publish_original", 1)).setAction("com.selvovel.dbm.like"));
				finishAllPublishPages();
				// Disabling the button stops further publish taps while the screen closes.
				btnRight.setClickable(false);
			} else {
				ToastUtils.show("请连接网络再试");
			}
			break;
		case R.id.xo:
			StatisticsTracker.getInstance().trackEvent("statistic/push_lastpage", "operation", "branseries", "entry", "3d");
			// The picker gets this screen's extras plus the recent cars. The stored note is
			// removed from its extras, and request code 1 is matched in onActivityResult.
			Intent intent = new Intent(this, SelectCarBrandSeriesActivity.class).putExtras(getIntent()).putExtra("filter", false).putExtra("ishow_no_limit_serie", false).putExtra("show", true)
					.putParcelableArrayListExtra("first", last5Cars).putExtra("model_skip", true);
			intent.removeExtra("data");
			startActivityForResult(intent, 1);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Builds a new NoteUpdateEntity from the current fields, views and intent extras on every
	 * call. Publishing submits it, and the exit check compares its JSON with the stored draft, so
	 * only what is set here counts as a change.
	 */
	private NoteUpdateEntity buildPublishEntity() {
		// Line breaks are removed from the description, e.g. "a\nb" becomes "ab".
		String desc = tvDesc.getText().toString().replace("\n", "");
		NoteUpdateEntity updateEntity = new NoteUpdateEntity(noteId, AppContextApplication.currentUserInfo.getUser_id(), getIntent().getStringExtra("channel_id"), topicName);
		updateEntity.carName = tvCar.getText().toString();
		updateEntity.carBrandId = brandId;
		updateEntity.carModelId = modelId;
		updateEntity.flag = getIntent().getStringExtra("flag");
		updateEntity.carSeriesId = seriesId;
		updateEntity.score = String.valueOf(rbRate.getRate());
		updateEntity.video = new VideoPicEntity();
		updateEntity.video.video_meta = new VideoPicMetaEntity();
		updateEntity.video.path = videoPath;
		updateEntity.video.video_url = videoUrl;
		updateEntity.percent = percent;
		updateEntity.video.content = desc;
		updateEntity.video.pic_meta = picMeta;
		updateEntity.video.video_meta.width = getIntent().getStringExtra("width");
		updateEntity.video.video_meta.height = getIntent().getStringExtra("height");
		// File.length returns 0 for a missing file, so the size becomes "0" rather than an error
		// when videoPath plus ".mp4" does not exist.
		updateEntity.video.video_meta.size = String.valueOf(new File(videoPath + ".mp4").length());
		updateEntity.video.video_meta.duration = getIntent().getStringExtra("time");
		updateEntity.video.video_meta.screen_direction = getIntent().getStringExtra("rotate");
		updateEntity.video.video_meta.shot_direction = getIntent().getStringExtra("from");
		return updateEntity;
	}

	@Override
	public void onBackPressed() {
		// Both the back key and the cancel button go through the unsaved-changes check instead of
		// closing directly.
		checkExitDialog();
	}

	private void checkExitDialog() {
		// The stored draft may be null, in which case the copy step below is skipped.
		NoteUpdateEntity draft = DraftManager.getInstance().getDraft(noteId);
		final NoteUpdateEntity updateEntity = buildPublishEntity();
		if (draft != null) {
			// Copying publishTime and percent from the draft keeps those two fields from counting
			// as differences in the comparison below.
			updateEntity.publishTime = draft.publishTime;
			updateEntity.percent = draft.percent;
		}
		// Equal JSON means nothing changed since the draft was stored, so the flow closes without
		// asking. Otherwise a popup offers save, discard or cancel.
		if (CollectionUtils.isEqual(AppConfig.JsonUtils.toJson(updateEntity), AppConfig.JsonUtils.toJson(draft))) {
			finishAllPublishPages();
		} else {
			StatisticsTracker.getInstance().trackEvent("statistic/push_lastpage", "operation", "cancel", "entry", "3d");
			KeyboardUtils.setKeyboardVisible(getActivityContext(), false, getWindow().getDecorView());
			View root = View.inflate(getActivityContext(), R.layout.no, null);
			Rect rect = AppConfig.screenRect;
			final PopupWindow showAsDropDown = PopupUtils.createPopup(root, rect.width(), rect.height() + rect.top, 48, rect.left, 0, -1, 0);
			TextView btnCancel = (TextView) root.findViewById(R.id.ahl);
			TextView tvNo = (TextView) root.findViewById(R.id.hd);
			TextView tvOk = (TextView) root.findViewById(R.id.hy);
			tvOk.setText("保存退出");
			tvNo.setText("不保存退出");
			btnCancel.setText("取消");
			// Tapping the popup root outside the buttons only dismisses it and keeps the user on
			// this screen.
			root.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					showAsDropDown.dismiss();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			// Discard closes the flow without handing anything to DraftManager.
			tvNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					KeyboardUtils.setKeyboardVisible(getActivityContext(), false, getWindow().getDecorView());
					showAsDropDown.dismiss();
					finishAllPublishPages();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
			tvOk.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					KeyboardUtils.setKeyboardVisible(getActivityContext(), false, getWindow().getDecorView());
					showAsDropDown.dismiss();
					// Save goes through the same DraftManager.publish call as publishing, with
					// percent set to -2 instead of 0.
					updateEntity.percent = -2;
					DraftManager.getInstance().publish(updateEntity, getIntent().getIntExtra("publish_original", 1));
					finishAllPublishPages();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
	}

	/**
	 * Calls super.onBackPressed so this activity closes without re-entering checkExitDialog, then
	 * finishes the other activities of the flow through ActivityStack.
	 */
	public void finishAllPublishPages() {
		super.onBackPressed();
		ActivityStack.getInstance().finishActivity(CameraVideo3DActivity.class);
		ActivityStack.getInstance().finishActivity(EditVideo3DActivity.class);
		ActivityStack.getInstance().finishActivity(SelectCarBrandSeriesActivity.class);
		ActivityStack.getInstance().finishActivity(CarModelActivity.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the picker's request code 1 with RESULT_OK applies; a cancelled picker leaves the
		// current car unchanged. The label joins brand, series and model names with two spaces,
		// e.g. A, B and C give "A  B  C".
		if (requestCode == 1 && resultCode == RESULT_OK) {
			brandId = data.getStringExtra("brandid");
			seriesId = data.getStringExtra("seriesid");
			modelId = data.getStringExtra("modelid");
			String brandName = data.getStringExtra("brandname");
			String modelName = data.getStringExtra("modelname");
			String seriesName = data.getStringExtra("seriesname");
			tvCar.setText(brandName + "  " + seriesName + "  " + modelName);
			// Clears the previous-choice label and the warning highlight set by a blocked publish.
			tvTuijian.setText("");
			llCar.setBackgroundColor(Color.TRANSPARENT);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch-down hides the keyboard before the event is dispatched normally.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			KeyboardUtils.setKeyboardVisible(this, false, tvCar);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
    public void onRatingChanged(int position, float rating, RatingBar ratingBar) {
		// The score event is tracked only for position 0; other positions change the rating
		// without tracking.
		if (position == 0) {
			StatisticsTracker.getInstance().trackEvent("statistic/push_lastpage", "operation", "score", "entry", "3d");
		}
    }
}
