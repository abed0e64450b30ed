/*
 * Full-screen pager over PhotoManager's preview list that lets the user check or uncheck the shown
 * image against PhotoManager's shared selection, then confirm or go back. The "show" int extra
 * picks the mode. MODE_NONE hides the commit button and the check mark, MODE_MULTI counts every
 * selected image, and MODE_LIMIT counts only selections beyond PhotoManager's preset ones. Each
 * page change refreshes the "n/size" label and the check state, and each toggle refreshes the
 * commit label. Both confirm and back write the current index into the intent before closing.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.common.AppResources;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.ui.adapter.PreviewPagerAdapter;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.List;

@NBSInstrumented
public class ImagePreviewActivity extends BaseActivity implements View.OnClickListener, TraceFieldInterface {

    private TextView tvPageIndex, tvCommit, tvPageTitle;

    private ViewPager viewPager;

    /**
     * maxPicSize caps the selection count (default 1). showMode holds one of the MODE_ values.
     */
    private int maxPicSize, showMode;

    private static final String DCIM_DIR = Environment.getExternalStorageDirectory() + "/DCIM/uxin/";// 保存到相机目录下

    private List<PicChartletEntity> picList;

    private ImageView ivRight;

    public static int MODE_NONE = 0;

    public static int MODE_MULTI = 1;

    public static int MODE_LIMIT = 2;

    /**
     * Read from the "min" extra. In MODE_MULTI, a value above zero makes confirm add the shown
     * image when nothing is selected.
     */
    private int minPicSize;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // PhotoManager's selection lives outside the activity, so it is written into the same
        // bundle to survive recreation and read back in restoreSelectedState.
        PhotoManager.getInstance().saveState(outState);
    }

    @Override
    public void restoreSelectedState(Bundle savedInstanceState) {
        PhotoManager.getInstance().restoreState(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return AppResources.Layout2.activity_image_preview;
    }

    /**
     * Views are looked up by hand here. Back, the check mark and commit all share onClick(View).
     */
    @Override
    public void injectView(View v) {
        setSwipeBackEnabled(false);
        ivRight = (ImageView) findViewById(AppResources.Id.ivRight);
        tvPageIndex = (TextView) findViewById(AppResources.Id.tag);
        tvCommit = (TextView) findViewById(AppResources.Id.tvCommit);
        tvPageTitle = (TextView) findViewById(AppResources.Id.tv_title);
        TextView btnBack = (TextView) findViewById(AppResources.Id.btn_back);
        viewPager = (ViewPager) findViewById(AppResources.Id.view_pager);
        btnBack.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void afterInjectView(View v) {
        // Same list object as PhotoManager.previewList (set by the picker), so the pager and the
        // selection checks index into one list.
        picList = PhotoManager.getInstance().previewList;
        int position = getIntent().getIntExtra("position", 0);
        // Defaults: start page 0, one selectable image, MODE_NONE, and a minimum of one.
        maxPicSize = getIntent().getIntExtra("pic_maxsize", 1);
        showMode = getIntent().getIntExtra("show", MODE_NONE);
        minPicSize = getIntent().getIntExtra("min", 1);
        if (showMode == MODE_NONE) {
            tvCommit.setVisibility(View.GONE);
            ivRight.setVisibility(View.INVISIBLE);
        } else {
            updateCommitText();
            ivRight.setImageResource(AppResources.Drawable2.blue_chose_small_selector);
        }

        PreviewPagerAdapter adapter = new PreviewPagerAdapter(this, picList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        if (position == 0) {
            // setCurrentItem(0) does not fire a page change, so update the first page directly
            pageChangeListener.onPageSelected(0);
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * Kept in a field so afterInjectView can also call it directly for the first page.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            NBSEventTraceEngine.onPageSelectedEnter(position, this);
            int size = picList.size();
            // The label is one-based: position 2 in a five-image list reads "3/5".
            tvPageIndex.setText((position + 1) + "/" + size);
            tvPageTitle.setText("");
            // Guards against reading past the list. For an out-of-range position, the check mark
            // keeps its previous state.
            if (size > position) {
                PicChartletEntity entity = picList.get(position);
                // The check mark reflects membership in the selection, found through indexOf; -1
                // means not selected.
                int index = PhotoManager.getInstance().indexOf(entity);
                if (index >= 0) {
                    ivRight.setSelected(true);
                } else {
                    ivRight.setSelected(false);
                }
            }

            NBSEventTraceEngine.onPageSelectedExit();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == AppResources.Id.btn_back) {
            onBackPressed();
        } else if (id == AppResources.Id.ivRight) {
            StatisticsTracker.getInstance().onEvent("statistic/photo_browse_detail", "operation",
                    "select");
            // The view's selected state decides the toggle. Unchecking removes the selection entry
            // at the shown image's index.
            if (v.isSelected()) {
                v.setSelected(false);
                PhotoManager.getInstance().removeAt(PhotoManager.getInstance().indexOf(picList.get(viewPager.getCurrentItem())));
            } else {
                // A new check is refused at the cap. For example, with pic_maxsize 9 and nine
                // images already selected, a toast reports the limit and the mark stays off.
                if (PhotoManager.getInstance().getSelectedCount() < maxPicSize) {
                    v.setSelected(true);
                    PhotoManager.getInstance().add(picList.get(viewPager.getCurrentItem()));
                } else {
                    ToastUtils.show(String.format(getString(AppResources.StringRes.maxpic_hint), maxPicSize));
                }
            }
            updateCommitText();
        } else if (id == AppResources.Id.tvCommit) {
            StatisticsTracker.getInstance().onEvent("statistic/photo_browse_detail", "operation",
                    "finish");
            // Confirming with nothing chosen still returns an image. The shown image is added
            // first in MODE_MULTI with a positive minimum, and in MODE_LIMIT when only preset
            // images are selected.
            if (MODE_MULTI == showMode) {
                if (PhotoManager.getInstance().getSelectedCount() == 0 && minPicSize > 0) {
                    PhotoManager.getInstance().add(picList.get(viewPager.getCurrentItem()));
                }
            } else if (MODE_LIMIT == showMode) {
                if ((PhotoManager.getInstance().getSelectedCount() - PhotoManager.getInstance().getPresetCount()) == 0) {
                    PhotoManager.getInstance().add(picList.get(viewPager.getCurrentItem()));
                }
            }

            // The result is the launching intent itself. onBackPressed below also puts the
            // "position" extra into getIntent().
            setResult(RESULT_OK, getIntent());
            PhotoManager.getInstance().setCurrentIndex(getCurrentIndex());
            onBackPressed();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Outside MODE_NONE, the index is the shown image's place in the selection, so it is -1 when
     * that image is not selected. In MODE_NONE it is the pager position.
     */
    private int getCurrentIndex() {
        return MODE_NONE == showMode ? viewPager.getCurrentItem() : PhotoManager.getInstance().indexOf(picList.get(viewPager.getCurrentItem()));
    }

    /**
     * Example: in MODE_LIMIT with five selected, two of them preset, the label reads "完成(3)". A
     * zero count shows just "完成".
     */
    private void updateCommitText() {
        int chosenNum = 0;
        if (MODE_MULTI == showMode) {
            chosenNum = PhotoManager.getInstance().getSelectedCount();
        } else if (MODE_LIMIT == showMode) {
            chosenNum = PhotoManager.getInstance().getSelectedCount() - PhotoManager.getInstance().getPresetCount();
        }
        if (chosenNum == 0) {
            tvCommit.setText("完成");
        } else {
            tvCommit.setText("完成(" + chosenNum + ")");
        }
    }

    /**
     * Every exit, including the back button and confirm, records the current index in the intent
     * before the activity closes.
     */
    @Override
    public void onBackPressed() {
        getIntent().putExtra("position", getCurrentIndex());
        StatisticsTracker.getInstance().onEvent("statistic/photo_browse_detail", "operation",
                "back");
        super.onBackPressed();
    }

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
