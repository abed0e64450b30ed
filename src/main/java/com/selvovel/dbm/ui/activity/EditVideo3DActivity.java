/*
 * A trim screen without the chartlet tab that loads frames into an EdVideo3DImageView and links
 * the SeekCutView handles to the preview's position and playback range. On confirm it cuts and
 * converts the chosen span on an IO thread, then opens Video3DCommitActivity on the main thread
 * with the resulting path and the trimmed length. The confirm and back paths each report an event
 * to StatisticsTracker. Each event carries cutFlag, which records whether the trim bar's seek
 * listener has fired.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calranix.gpuimage.camera.uitls.ConvertUtils;
import com.calranix.gpuimage.video.FrameLoader;
import com.calranix.gpuimage.video.VideoUtils;
import com.calranix.gpuimage.mediaplayer.EdVideo3DImageView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.utils.ActionSheetDialog;
import com.selvovel.dbm.utils.BitmapSaver;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ScoreUtils;
import com.selvovel.dbm.ui.view.SeekCutView;

import java.io.File;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class EditVideo3DActivity extends BaseActivity {
    private String videoPath;
    /**
     * Stays "n" until the first onProgressChanged sets it to "y", and is never reset. It therefore
     * reads "y" after any drag, even one that returns the handles to the ends.
     */
    private String cutFlag = "n";

    @BindView(R.id.it)
    EdVideo3DImageView v3im;
    @BindView(R.id.iy)
    SeekCutView scv;
    @BindView(R.id.iw)
    TextView tvTitle;
    @BindView(R.id.ix)
    ImageView btnRight;
    @BindView(R.id.iu)
    ImageView btnBack;

    @Override
    public void setFullscreen(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_video3d;
    }

    @Override
    public void afterInjectView(View view) {
        showTitleBar(false);
        tvTitle.setText("裁剪");

        // Stored without an extension; ".mp4" and "cut" are appended to it when the video is cut.
        videoPath = getIntent().getStringExtra("path");
        // The duration in trim-bar units. It is also the divisor that maps handle values onto the
        // preview's length.
        final float time = ScoreUtils.toFloat(getIntent().getStringExtra("time"));
        float width = ScoreUtils.toFloat(getIntent().getStringExtra("width"));
        float height = ScoreUtils.toFloat(getIntent().getStringExtra("height"));
        String rotate = getIntent().getStringExtra("rotate");

        btnBack.setImageResource(R.drawable.acm);
        btnRight.setImageResource(R.drawable.afd);

        // Setup errors are only logged; the trim bar is still configured after this block.
        try {
            v3im.reset(videoPath);
            v3im.setLoadCallBack(new FrameLoader.LoadCallBack() {
                @Override
                public void onLoadStart() {
                    showLoading(1);
                }

                @Override
                public void onLoadComplete(List list) {
                    hideLoading(false);
                }
            });
            v3im.load(videoPath, 0, (int) width, (int) height, false);
            if ("1".equals(rotate)) {
                v3im.setScaleType(com.calranix.gpuimage.filter.display.ScaleType.CENTER_INSIDE);
            } else {
                v3im.setScaleType(com.calranix.gpuimage.filter.display.ScaleType.CENTER_CROP);
            }
        } catch (Exception e) {
            LogUtils.e("EditVideo3DActivity", e);
        }

        // With range 0 to time and both handles at the ends, an untouched confirm keeps the whole
        // span.
        scv.setStep(1, 2000);
        scv.setRange(0, time);
        scv.setProgress(0, time);
        scv.setOnTouchSeekListener(new SeekCutView.OnSeekListener() {
            @Override
            public void onProgressChanged(float leftProgress, float rightProgress, boolean isLeft) {
                cutFlag = "y";
                // For example, with time 20 and a total length of 600, a handle at 5 maps to
                // position 150.
                int lp = (int) (v3im.getTotalLength() * leftProgress / time);
                int rp = (int) (v3im.getTotalLength() * rightProgress / time);
                if (isLeft) {
                    v3im.setPosition(lp);
                } else {
                    v3im.setPosition(rp);
                }
                v3im.setRange(lp, rp);
            }
        });
    }

    @Override
    @OnClick({R.id.iu, R.id.ix})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iu:
                onBackPressed();
                break;
            case R.id.ix:
                // The confirm event is recorded before the cut starts, so it is counted even if
                // cutting later fails.
                StatisticsTracker.getInstance().track("statistic/3dpage_cut", "operation", "confirm", "cutphoto", cutFlag);
                // Both values are truncated to ints; their difference becomes the "time" extra for
                // the next screen.
                final int start = (int) scv.getLeftProgress();
                final int end = (int) scv.getRightProgress();
                showLoading(2);

                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        cutVideo(subscriber);
                    }

                    // Emits the cut path only when conversion succeeds. Otherwise it emits the
                    // original videoPath, so the next screen always gets a path from this step
                    // when either callback fires or cutting throws.
                    public void cutVideo(final Subscriber<? super String> subscriber) {
                        try {
                            final String cutPath = videoPath + "cut";
                            final File srcFile = new File(videoPath + ".mp4");
                            VideoUtils.cutVideo(srcFile,
                                    new File(cutPath + ".mp4"), start, end);

                            VideoUtils.convertVideo(cutPath + ".mp4", cutPath, new ConvertUtils.ConvertCallback() {
                                @Override
                                public void onProgress(int i) {
                                }

                                @Override
                                public void onSuccess() {
                                    // The source files are deleted only after the cut path has
                                    // been passed on.
                                    subscriber.onNext(cutPath);
                                    srcFile.delete();
                                    BitmapSaver.deleteFile(new File(videoPath));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    subscriber.onNext(videoPath);
                                }
                            });
                        } catch (Throwable e) {
                            LogUtils.e("EditVideo3DActivity", e);
                            subscriber.onNext(videoPath);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String path) {
                                cutDone(path);
                            }

                            // Copies every extra of the launching intent, then replaces "time" and
                            // "path" with the trimmed values.
                            public void cutDone(String path) {
                                hideLoading(true);

                                Intent i = new Intent(getContext(), Video3DCommitActivity.class);
                                i.putExtras(getIntent());
                                i.putExtra("time", String.valueOf(end - start));
                                i.putExtra("path", path);
                                startActivity(i);
                            }
                        });
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The cancel event is recorded on every back press, before the dialog is answered. A press
        // that is then cancelled with the negative button still counts.
        StatisticsTracker.getInstance().track("statistic/3dpage_cut", "operation", "cancel", "cutphoto", cutFlag);
        final ActionSheetDialog dialog = new ActionSheetDialog(this);
        // The single item only shows the exit prompt; the positive button is the only path that
        // calls the superclass's onBackPressed.
        dialog.setItems(new String[]{"是否退出本次录制"},
                new AdapterView.OnItemClickListener[]{})
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.getDialog().dismiss();
                    }
                })
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.getDialog().dismiss();
                        EditVideo3DActivity.super.onBackPressed();
                    }
                });
    }
}
