/*
 * Lets the user trim a video and hands the result to Video3DCommitActivity. afterInjectView reads
 * the path, duration, size and rotation from the launching intent and loads frames into the
 * EdVideo3DImageView. It also ties the SeekCutView's two handles to the preview's position and
 * playback range. A radio tab switches between that trim bar and a horizontal chartlet list;
 * clicking an item shows a name/description hint that hides itself after two seconds. The right
 * button cuts and converts the chosen span on an IO thread, then opens the next screen on the main
 * thread. Back asks for confirmation before leaving.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.selvovel.dbm.config.AppConfig;
import com.selvovel.dbm.manager.AppInitializer;
import com.selvovel.dbm.utils.ActionSheetDialog;
import com.selvovel.dbm.utils.BitmapSaver;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.ScoreUtils;
import com.selvovel.dbm.model.entity.ImageFilterEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.adapter.BeautyAdapter;
import com.selvovel.dbm.ui.view.SeekCutView;
import com.selvovel.dbm.ui.view.recyclerview.DividerItemDecoration;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class EditVideo3D2Activity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.it)
    EdVideo3DImageView v3im;
    @BindView(R.id.iy)
    SeekCutView scv;
    @BindView(R.id.iw)
    TextView tvTitle;
    @BindView(R.id.ix)
    ImageView btnRight;
    @BindView(R.id.iz)
    RadioGroup rgTab;
    @BindView(R.id.g0)
    RecyclerView rvBeauty;
    @BindView(R.id.fk)
    LinearLayout llHint;
    @BindView(R.id.fm)
    TextView tvHint1;
    @BindView(R.id.fn)
    TextView tvHint2;
    @BindView(R.id.iu)
    ImageView btnBack;

    private Map<String, Bitmap> bitmapCache = new HashMap<>();
    /**
     * Decoded once in afterInjectView before initBeautyList runs, and handed to BeautyAdapter
     * together with the chartlet list.
     */
    private Bitmap placeholderBitmap;
    /**
     * Holds the "path" extra without an extension: the cut step appends ".mp4" to find the source
     * file and "cut" to name the output.
     */
    private String videoPath;
    /**
     * Static, so all instances of this activity share one Handler; each item click removes and
     * reposts hideHintTask on it.
     */
    static Handler hintHandler = new Handler();

    @Override
    public void setFullscreen(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.as;
    }

    @Override
    public void afterInjectView(View view) {
        showTitleBar(false);
        tvTitle.setText("裁剪");
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.akc);

        videoPath = getIntent().getStringExtra("path");
        // The duration is in trim-bar units. It sets the bar's range and is the divisor that maps
        // handle values to preview positions.
        final float time = ScoreUtils.toFloat(getIntent().getStringExtra("time"));
        float width = ScoreUtils.toFloat(getIntent().getStringExtra("width"));
        float height = ScoreUtils.toFloat(getIntent().getStringExtra("height"));
        String rotate = getIntent().getStringExtra("rotate");

        btnBack.setImageResource(R.drawable.acm);
        btnRight.setImageResource(R.drawable.afd);

        // An exception while setting up the preview is only logged, so the trim bar below is still
        // set up and the screen stays open, but without frames.
        try {
            v3im.reset(videoPath);
            // The loading indicator stays visible from the start of frame loading until the loader
            // reports it is complete.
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
            // Only the rotate value "1" selects CENTER_INSIDE; any other value, including a
            // missing extra, selects CENTER_CROP.
            if ("1".equals(rotate)) {
                v3im.setScaleType(com.calranix.gpuimage.filter.display.ScaleType.CENTER_INSIDE);
            } else {
                v3im.setScaleType(com.calranix.gpuimage.filter.display.ScaleType.CENTER_CROP);
            }
        } catch (Exception e) {
            LogUtils.e("EditVideo3D2Activity", e);
        }

        scv.setStep(1, 2000);
        // Both handles start at the ends of the full range, so the whole video stays selected
        // until a handle is dragged.
        scv.setRange(0, time);
        scv.setProgress(0, time);
        scv.setOnTouchSeekListener(new SeekCutView.OnSeekListener() {
            @Override
            public void onProgressChanged(float leftProgress, float rightProgress, boolean isLeft) {
                // Converts a handle value from trim-bar units to the preview's own length scale:
                // with time 10 and a total length of 300, a handle at 2.5 gives 75.
                int lp = (int) (v3im.getTotalLength() * leftProgress / time);
                int rp = (int) (v3im.getTotalLength() * rightProgress / time);
                // The preview jumps to the handle being dragged, then its playback is limited to
                // the span between both handles.
                if (isLeft) {
                    v3im.setPosition(lp);
                } else {
                    v3im.setPosition(rp);
                }
                v3im.setRange(lp, rp);
            }
        });

        rgTab.setOnCheckedChangeListener(this);
        initBeautyList();
    }

    /**
     * Builds the horizontal list shown under the j0 tab. It passes placeholderBitmap to the
     * adapter, so it has to run after that bitmap is decoded.
     */
    private void initBeautyList() {
        // Items are separated by dividers 6 density-scaled pixels wide, in colour oe.
        rvBeauty.addItemDecoration(new DividerItemDecoration(rvBeauty,
                android.support.v4.content.ContextCompat.getColor(this, R.color.oe),
                (int) (AppConfig.density * 6), false));

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBeauty.setLayoutManager(llm);
        //设置Adapter
        final List chartlets = AppInitializer.loadEntities(new PicChartletEntity());
        final BeautyAdapter beautyAdapter = new BeautyAdapter(this, chartlets, placeholderBitmap);
        rvBeauty.setAdapter(beautyAdapter);
        beautyAdapter.setOnItemClickListener(new BeautyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each item is cast to ImageFilterEntity. An entry of any other type throws
                // ClassCastException when it is clicked.
                tvHint1.setText(((ImageFilterEntity) chartlets.get(position)).getName());
                tvHint2.setText(((ImageFilterEntity) chartlets.get(position)).getDesc());
                llHint.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting it again restarts the two-second timer,
                // so with rapid clicks the hint stays up until two seconds after the last one.
                hintHandler.removeCallbacks(hideHintTask);
                hintHandler.postDelayed(hideHintTask, 2000);
            }
        });
    }

    /**
     * The null check covers the case where the ViewBinder's unbind has already cleared llHint
     * before a hide posted up to two seconds earlier runs.
     */
    Runnable hideHintTask = new Runnable() {
        @Override
        public void run() {
            if (llHint != null) {
                llHint.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two known tab ids change visibility; any other id leaves both views as they
        // are. j0 shows the list and j1 shows the trim bar.
        switch (checkedId) {
            case R.id.j0:
                rvBeauty.setVisibility(View.VISIBLE);
                scv.setVisibility(View.GONE);
                break;
            case R.id.j1:
                rvBeauty.setVisibility(View.GONE);
                scv.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    @OnClick({R.id.iu, R.id.ix})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iu:
                onBackPressed();
                break;
            case R.id.ix:
                // The handle values are cut to whole numbers and captured for both the cut and the
                // length passed on. For example, handles at 1.7 and 8.9 give start 1, end 8 and a
                // "time" extra of "7".
                final int start = (int) scv.getLeftProgress();
                final int end = (int) scv.getRightProgress();
                showLoading(2);

                // The subscribe body runs on Schedulers.io, so cutting and converting stay off the
                // main thread; the result is observed on the main thread, where starting an
                // activity is allowed.
                Observable.create(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        cutVideo(subscriber);
                    }

                    // Emits the converted cut's path when conversion succeeds. It falls back to
                    // the original videoPath when conversion reports an error or when cutting
                    // throws, so the next screen still receives a playable path.
                    public void cutVideo(final Subscriber<? super String> subscriber) {
                        try {
                            // Naming example: for path /x/v the source is /x/v.mp4, the raw cut is
                            // /x/vcut.mp4 and the conversion writes /x/vcut.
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
                                    // The originals are deleted only after the new path has been
                                    // handed to onNext. Both the .mp4 source and the file at
                                    // videoPath without an extension are removed.
                                    subscriber.onNext(cutPath);
                                    srcFile.delete();
                                    BitmapSaver.deleteFile(new File(videoPath));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The source files are left in place on this path, because the
                                    // next screen is given videoPath.
                                    subscriber.onNext(videoPath);
                                }
                            });
                        } catch (Throwable e) {
                            LogUtils.e("EditVideo3D2Activity", e);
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

                            // Copies every extra from the incoming intent, so width, height,
                            // rotate and the others carry over. It then overwrites "time" with the
                            // trimmed length and "path" with whichever path was emitted.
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

    /**
     * Both the system back key and the back button land here. The screen closes only when the
     * positive button calls the superclass's onBackPressed; the negative button just dismisses the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this);
        // The single item carries the exit prompt and gets an empty listener array, so tapping it
        // does nothing.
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
                        EditVideo3D2Activity.super.onBackPressed();
                    }
                });
    }
}
