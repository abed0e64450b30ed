/*
 * Drives an editor for the pictures held by the PhotoManager singleton. A large pager shows one
 * picture at a time, a horizontal thumbnail strip switches between pictures, and a second,
 * non-swipeable pager holds the filter, adjust and sticker pages chosen by the bottom radio tabs.
 * The drawing surface for the current picture arrives through onTagViewReady and is kept in
 * tagView, which the click, slider and tag handlers then read and change. Light and contrast edits
 * are written into the current PicChartletEntity as the slider moves, while crop ratio, rotation
 * and pan are copied from the view only on confirm. A JSON snapshot taken at setup lets
 * onBackPressed tell whether anything changed, and PhotoManager.saveEdit runs before leaving,
 * adding pictures or moving to another picture.
 */
package com.selvovel.dbm.ui.activity;

import android.content.Intent;
import android.content.Loader;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.base.CityManager;
import com.selvovel.dbm.base.JsonHelper;
import com.selvovel.dbm.helper.AnimationUtil;
import com.selvovel.dbm.helper.FilterHelper;
import com.selvovel.dbm.manager.PhotoManager;
import com.selvovel.dbm.statistics.StatisticsTracker;
import com.selvovel.dbm.model.entity.DistinguishTagEntity;
import com.selvovel.dbm.model.entity.ImageFilterEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity;
import com.selvovel.dbm.model.entity.PicChartletEntity.ChartletEntity;
import com.selvovel.dbm.ui.adapter.TagFilterAdapter;
import com.selvovel.dbm.ui.adapter.ThumbnailAdapter;
import com.selvovel.dbm.ui.adapter.ViewPagerAdapter;
import com.selvovel.dbm.ui.adapter.ImagePagerAdapter2;
import com.selvovel.dbm.ui.view.ImageTagView;
import com.selvovel.dbm.ui.view.LazyViewPager;
import com.selvovel.dbm.ui.view.SeekBar;
import com.selvovel.dbm.ui.view.recyclerview.SectionItemDecoration;
import com.selvovel.dbm.utils.DialogBuilder;
import com.selvovel.dbm.utils.InputUtils;
import com.selvovel.dbm.utils.KeyboardUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.RadioGroupUtil;
import com.selvovel.dbm.utils.ScreenUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片处理：裁剪、美化过滤
 */
public class ImageBeautyActivity extends BaseActivity implements
        Loader.OnLoadCompleteListener,
        View.OnClickListener,
        AdapterView.OnItemClickListener,
        RadioGroup.OnCheckedChangeListener,
        PhotoManager.ImageEditListener<PicChartletEntity, String>,
        SeekBar.ProgressListener {

    /**
     * Format pattern for numbered filter image files in the cache directory. The prefix is read
     * from CityManager once, when the class is initialised, and stays fixed after that.
     */
    public static final String filterPathFormat = CityManager.getInstance().getCachePath() + "/filter%d.jpg";
    //======================================================================
    //title
    Button backButton;
    TextView titleText;
    Button nextButton;
    //body
    LazyViewPager imagePager;
    LazyViewPager beautyPager;
    RecyclerView titleRecycler;
    View addView;
    LinearLayout hintLayout;
    TextView hintText1;
    TextView hintText2;
    //bottom
    RadioGroup tabGroup;
    View animationLayout;
    TextView animationText;
    //adjust
    View adjustLayout;
    View handleLeftView;
    View handleRightView;
    //crop
    View cropLayout;
    RadioButton longRadio;
    RadioButton squareRadio;
    RadioButton wideRadio;
    //调整数值的滑动条，tag记录当前的编辑模式
    SeekBar seekBar;

    //======================================================================
    //成功、取消
    TextView successText;
    TextView cancelText;
    View bodyLayout;
    //crop
    View cancelCropView;
    View successCropView;
    View topBarView;
    TextView rotateText;
    //======================================================================
    //调整界面的几个按钮：亮度、对比度、比例
    private View lightView, deepView, scaleView;

    /**
     * Adapter for the thumbnail strip, built on the list PhotoManager returns. onItemClick treats
     * a position equal to its item count as a request to add pictures.
     */
    private ThumbnailAdapter thumbnailAdapter;

    /**
     * Filter list for the first beauty page. refreshEntityView reloads its data from FilterHelper
     * for the current entity, and refreshTagInfo reads its item at position 1.
     */
    private TagFilterAdapter filterAdapter;

    /**
     * Built over a copy of the picture list, so when pictures change onActivityResult replaces it
     * with a new adapter rather than updating this one.
     */
    private ImagePagerAdapter2 pagerAdapter;

    /**
     * Drawing and tagging view for the picture on screen, assigned in onTagViewReady. Most click
     * handlers, onItemClick and onProgressChanged use it without a null check, so they depend on
     * that callback having run first.
     */
    private ImageTagView tagView;

    /**
     * 用于记录当前的编辑状态：0：滤镜；1：调整；2：车贴
     */
    private int selectedTab;

    /**
     * JSON of every picture, taken right after PhotoManager.init in setupViews. onBackPressed
     * compares a fresh serialization with it, so any field change that reaches the JSON counts as
     * an edit.
     */
    private String originalJson;

    /**
     * The pictures live in the PhotoManager singleton rather than in activity fields, so its state
     * is written into the activity's bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PhotoManager.getInstance().saveState(outState);
    }

    /**
     * Restores PhotoManager from the bundle written by onSaveInstanceState.
     */
    @Override
    public void onRestoreState(Bundle restoreState) {
        PhotoManager.getInstance().restoreState(restoreState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_beauty;
    }

    /**
     * Binds each view field by id and routes clicks from the title buttons, confirm and cancel,
     * crop ratio, rotate and add views to onClick, which tells them apart by id.
     */
    @Override
    public void injectView(View view) {
        animationLayout = view.findViewById(R.id.llAnimation);
        animationText = (TextView) view.findViewById(R.id.tvAnimation);
        hintText2 = (TextView) view.findViewById(R.id.tvHint2);
        hintText1 = (TextView) view.findViewById(R.id.tvHint1);
        hintLayout = (LinearLayout) view.findViewById(R.id.llHint);
        addView = view.findViewById(R.id.fladd);
        topBarView = view.findViewById(R.id.topbar_relative);
        successCropView = view.findViewById(R.id.tvSuccessCrop);
        cancelCropView = view.findViewById(R.id.tvCancelCrop);
        rotateText = (TextView) view.findViewById(R.id.ivRotate);
        longRadio = (RadioButton) view.findViewById(R.id.ivLong);
        squareRadio = (RadioButton) view.findViewById(R.id.ivSquare);
        wideRadio = (RadioButton) view.findViewById(R.id.ivWide);
        seekBar = (SeekBar) view.findViewById(R.id.sbHandle);
        handleRightView = view.findViewById(R.id.vHandleRight);
        handleLeftView = view.findViewById(R.id.vHandleLeft);
        cropLayout = view.findViewById(R.id.llCrop);
        bodyLayout = view.findViewById(R.id.rlBody);
        adjustLayout = view.findViewById(R.id.llAdjust);
        successText = (TextView) view.findViewById(R.id.tvSuccess);
        cancelText = (TextView) view.findViewById(R.id.tvCancel);
        tabGroup = (RadioGroup) view.findViewById(R.id.rgTab);
        titleText = (TextView) view.findViewById(R.id.tvTitle);
        beautyPager = (LazyViewPager) view.findViewById(R.id.vpBeauty);
        imagePager = (LazyViewPager) view.findViewById(R.id.vpImg);
        titleRecycler = (RecyclerView) view.findViewById(R.id.rvTitle);
        nextButton = (Button) view.findViewById(R.id.btn_right);
        backButton = (Button) view.findViewById(R.id.btn_back);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        successText.setOnClickListener(this);
        successCropView.setOnClickListener(this);
        cancelCropView.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        wideRadio.setOnClickListener(this);
        squareRadio.setOnClickListener(this);
        longRadio.setOnClickListener(this);
        rotateText.setOnClickListener(this);
        addView.setOnClickListener(this);
    }

    @Override
    public void afterInjectView(View view) {
        setSwipeBackEnabled(false);
        setupViews(view);
    }


    /**
     * Order matters: PhotoManager is initialised and given this activity as edit listener before
     * the JSON snapshot is taken and before any adapter reads its picture list.
     */
    private void setupViews(View contentView) {
        PhotoManager.getInstance().init();
        PhotoManager.getInstance().setEditListener((PhotoManager.ImageEditListener) this);
        //记录原始的图片编辑信息，用于判断是否修改
        originalJson = JsonHelper.getInstance().toJson(PhotoManager.getInstance().getPictures());

        titleText.setTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.white_ffffff));
        titleText.setVisibility(View.INVISIBLE);
        adjustLayout.setVisibility(View.INVISIBLE);
        cropLayout.setVisibility(View.INVISIBLE);
        animationLayout.setVisibility(View.INVISIBLE);

        ((ImageView) addView.findViewById(R.id.iv)).setImageResource(R.drawable.add_pic_white);
        // Makes the body area a square whose side is Dimens.imageSize.
        RelativeLayout.LayoutParams bodyParam = (RelativeLayout.LayoutParams) bodyLayout.getLayoutParams();
        bodyParam.width = Dimens.imageSize;
        bodyParam.height = bodyParam.width;
        tabGroup.setOnCheckedChangeListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        // Height left for the beauty pager is the screen height minus the square image and three
        // top-bar heights. Only when that exceeds one bar height is the excess split into equal
        // top and bottom padding. For example, screen 1920, image 1080 and bar 120 give max 480
        // and padding (480 - 120) / 2 = 180 on each side.
        int max = Dimens.screen.height() - bodyParam.height - topBarView.getLayoutParams().height * 3;
        if (topBarView.getLayoutParams().height * 1f < max) {
            beautyPager.setPadding(0, (int) (max - topBarView.getLayoutParams().height * 1f) / 2,
                    0, (int) (max - topBarView.getLayoutParams().height * 1f) / 2);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecycler.setLayoutManager(linearLayoutManager);
        titleRecycler.setVisibility(View.VISIBLE);

        // Puts transparent 6 dp gaps between the thumbnails.
        titleRecycler.addItemDecoration(new SectionItemDecoration(titleRecycler,
                android.support.v4.content.ContextCompat.getColor(this, R.color.translate_0000),
                ScreenUtils.dp2px(this, 6.0F),
                false));

        //图片大图浏览列表
        pagerAdapter = new ImagePagerAdapter2(this, new ArrayList<PicChartletEntity>(PhotoManager.getInstance().getPictures()));

        // maxMemory - totalMemory + freeMemory is the heap the VM can still hand out. Above
        // 209715200 bytes (200 MiB) one neighbouring page is kept alive; otherwise the limit
        // passed is 0.
        long memory = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory()
                + Runtime.getRuntime().freeMemory();
        imagePager.setOffscreenPageLimit(memory > 209715200L ? 1 : 0);
        imagePager.setAdapter(pagerAdapter);

        //下列缩略图列表
        thumbnailAdapter = new ThumbnailAdapter(this, PhotoManager.getInstance().getPictures());
        thumbnailAdapter.setOnItemClickListener((AdapterView.OnItemClickListener) this);
        titleRecycler.setAdapter(thumbnailAdapter);

        //美化、调整、车贴的pager
        beautyPager.setAdapter(new ViewPagerAdapter(this, createBeautyPages()));
        //禁止左右滑动切换
        beautyPager.setCanScroll(false);
        // The index stored in PhotoManager, which may come from a restored bundle, decides the
        // first picture shown. Checking rb0 then fires onCheckedChanged when the checked button
        // changes, which selects beauty page 0 and binds the tag listeners.
        int initPos = PhotoManager.getInstance().getCurrentIndex();
        LogUtils.debug("ImageBeautyActivity", initPos + "");
        //显示当前选中的图片
        imagePager.setCurrentItem(initPos);
        tabGroup.check(R.id.rb0);
    }

    /**
     * The list order is the page index that onCheckedChanged picks from the checked tab position,
     * so the filter, adjust and second filter pages must stay in this order. The filter layout is
     * inflated twice to give two independent RecyclerViews.
     */
    private ArrayList<View> createBeautyPages() {
        ArrayList<View> viewList = new ArrayList<View>();
        View applyFilterView = View.inflate(this, R.layout.fragment_imagebeauty_filter, null);
        View adjustView = View.inflate(this, R.layout.fragment_imagebeauty_adjust, null);
        View mTabView = View.inflate(this, R.layout.fragment_imagebeauty_tag, null);
        View beautyFilterView = View.inflate(this, R.layout.fragment_imagebeauty_filter, null);

        RecyclerView mtabRecyclerView = (RecyclerView) applyFilterView.findViewById(R.id.rvFilter);
        RecyclerView beautyRecyclerView = (RecyclerView) beautyFilterView.findViewById(R.id.rvFilter);
        // -1 is MATCH_PARENT, so the second filter list fills the height of its page.
        beautyRecyclerView.getLayoutParams().height = -1;
        lightView =  adjustView.findViewById(R.id.tvLight);
        deepView =  adjustView.findViewById(R.id.tvDeep);
        scaleView =  adjustView.findViewById(R.id.tvScale);
        final EditText edittext = (EditText) mTabView.findViewById(R.id.etDesc);
        final View commitView = mTabView.findViewById(R.id.tvCommit);
        final View descTxtView = mTabView.findViewById(R.id.tvDesc);
        descTxtView.setVisibility(View.VISIBLE);
        commitView.setVisibility(View.GONE);
        edittext.setVisibility(View.GONE);
        // Caps the description at 20 characters; the warning text is formatted with the same 20.
        edittext.addTextChangedListener(new InputUtils.LengthWatcher(20,
                InputUtils.LengthWatcher.InputType.STRING,
                String.format(getString(R.string.image_beauty_tagtext_lengthmax),
                        20)));
        LinearLayoutManager titlemLinearLayoutManager = new LinearLayoutManager(this);
        titlemLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        LinearLayoutManager beautyLinearLayoutManager = new LinearLayoutManager(this);
        beautyLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mtabRecyclerView.addItemDecoration(new SectionItemDecoration(mtabRecyclerView,
                android.support.v4.content.ContextCompat.getColor(this, R.color.translate_0000), (int) Dimens.spacing * 6, false));
        beautyRecyclerView.addItemDecoration(new SectionItemDecoration(beautyRecyclerView,
                android.support.v4.content.ContextCompat.getColor(this, R.color.translate_0000), (int) Dimens.spacing * 6, false));
        mtabRecyclerView.setLayoutManager(titlemLinearLayoutManager);
        beautyRecyclerView.setLayoutManager(beautyLinearLayoutManager);
        //美化页的滤镜选择
        filterAdapter = new TagFilterAdapter(this, null, 0, mtabRecyclerView);
        // tagView is only assigned in onTagViewReady, so it may be unset here; refreshEntityView
        // binds the adapter again once the view exists.
        filterAdapter.bindImage(tagView, PhotoManager.getInstance().getPictures().get(imagePager.getCurrentItem()));
        mtabRecyclerView.setAdapter(filterAdapter);
        //选中滤镜时短暂显示滤镜名称
        filterAdapter.setFilterSelectListener(new TagFilterAdapter.FilterSelectListener() {
            // One runnable is shared by every selection so that removeCallbacks can cancel an
            // earlier pending hide.
            Runnable hideRunnable = new Runnable() {
                @Override
                public void run() {
                    if (hintLayout != null) {
                        hintLayout.setVisibility(View.INVISIBLE);
                    }
                }
            };

            @Override
            public void onFilterSelected(ImageFilterEntity entity) {
                hintText1.setText(entity.getName());
                hintLayout.setVisibility(View.VISIBLE);
                // Removing the pending hide before posting restarts the 2000 ms timer, so quick
                // successive picks keep the name visible until 2 seconds after the last one.
                hintLayout.removeCallbacks(hideRunnable);
                hintLayout.postDelayed(hideRunnable, 2000);
            }
        });
        //第三页的滤镜列表
        beautyRecyclerView.setAdapter(new TagFilterAdapter(this, FilterHelper.getDefaultFilters(), 1, beautyRecyclerView));
        lightView.setOnClickListener(this);
        scaleView.setOnClickListener(this);
        deepView.setOnClickListener(this);
        //添加描述的界面，点击文字时显示输入框及键盘
        descTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descTxtView.setVisibility(View.GONE);
                commitView.setVisibility(View.VISIBLE);
                edittext.setVisibility(View.VISIBLE);
                edittext.requestFocus();
                KeyboardUtils.setKeyboardVisible(ImageBeautyActivity.this, true, edittext);
            }
        });
        // Indices 0, 1 and 2 here line up with tabs 0, 1 and 2.
        viewList.add(applyFilterView);
        viewList.add(adjustView);
        viewList.add(beautyFilterView);
        return viewList;
    }

    /**
     * Loader callback registered in onTagViewReady; the untyped result is passed on as the picture
     * list.
     */
    @Override
    public void onLoadComplete(Loader loader, Object data) {
        onPicturesLoaded(loader, (ArrayList) data);
    }


    /**
     * Re-enables the next button, which the btn_right branch disables before opening the next
     * activity, so returning to this screen allows another tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        nextButton.setClickable(true);
    }

    /**
     * The current picture is looked up first because most branches read or write its edit fields.
     */
    @Override
    public void onClick(View v) {
        PicChartletEntity entity = PhotoManager.getInstance().getPictures().get(imagePager.getCurrentItem());
        int id = v.getId();
        // Confirm keeps light and contrast as onProgressChanged already wrote them, and
        // refreshEntityView copies the crop and transform values from tagView.
        if (id == R.id.tvSuccess || id == R.id.tvSuccessCrop) {
            tagView.setTagVisibility(View.VISIBLE);
            //确定按钮点击事件
            refreshEntityView(entity);
        } else if (id == R.id.tvCancel || id == R.id.tvCancelCrop) {
            //取消按钮点击事件
            tagView.setTagVisibility(View.VISIBLE);
            titleRecycler.setVisibility(View.VISIBLE);
            addView.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.INVISIBLE);
            // The title is a 1-based position over the picture count, so pager item 2 of 5 shows
            // 3/5. refreshEntityView and onTagViewReady build the same text.
            titleText.setText("编辑图片（" + (imagePager.getCurrentItem() + 1) + "/" + PhotoManager.getInstance().getCount() + "）");
            nextButton.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            tabGroup.setVisibility(View.VISIBLE);
            beautyPager.setVisibility(View.VISIBLE);
            adjustLayout.setVisibility(View.INVISIBLE);
            cropLayout.setVisibility(View.INVISIBLE);
            //处理还原逻辑
            if (Integer.valueOf(1).equals(seekBar.getTag())) {
                //如果是亮度调整模式，还原亮度
                entity.light = lightView.getTag() == null ? 0 : (Integer) lightView.getTag();
                tagView.setImageFilter(
                        PhotoManager.createAdjustFilter(PhotoManager.IMAGE_TYPE_SIMILAR_ORIGNAL, entity.light, entity.contrast),
                        entity.filter);
            } else if (Integer.valueOf(2).equals(seekBar.getTag())) {
                //如果是对比度调整模式，还原对比度
                entity.contrast = deepView.getTag() == null ? 0 : (Float) deepView.getTag();
                tagView.setImageFilter(
                        PhotoManager.createAdjustFilter(PhotoManager.IMAGE_TYPE_SIMILAR_ORIGNAL, entity.light, entity.contrast),
                        entity.filter);
            } else if (Integer.valueOf(3).equals(seekBar.getTag())) {
                //如果是：缩放/剪切/旋转，还原为保存的数值
                tagView.setRotate(entity.rotate);
                tagView.setRatio(entity.cutRatio);
                tagView.applyTransform(entity.enlargeFactor, entity.OffsetX, entity.OffsetY);
            }
            // Turns the crop highlight off and swiping in the large pager back on, undoing what
            // ratio mode set.
            tagView.setHighlight(false);
            imagePager.setCanScroll(true);
        } else if (id == R.id.btn_back) {
            //返回
            setResult(RESULT_OK);
            onBackPressed();
        } else if (id == R.id.btn_right) {
            //下一步点击事件
            StatisticsTracker.getInstance().track("statistic/push_prettify",
                    "photonum", String.valueOf(PhotoManager.getInstance().getCount()),
                    "operation", "nextpage");
            // Disabled against repeated taps. It is re-enabled at once when no next activity is
            // given, and otherwise in onResume.
            nextButton.setClickable(false);
            //保存当前图片的编辑信息
            PhotoManager.getInstance().saveEdit(imagePager.getCurrentItem());
            // The nextactivity extra holds the class to open. The Intent is copied, so every
            // incoming extra is carried over and only the target class is replaced.
            Serializable next = getIntent().getSerializableExtra("nextactivity");
            if (next == null) {
                setResult(RESULT_OK);
                nextButton.setClickable(true);
            } else {
                startActivity(new Intent(getIntent()).setClass(this, (Class<?>) next));
            }
        } else if (id == R.id.tvLight) {
            //亮度
            tagView.setTagVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleRecycler.setVisibility(View.INVISIBLE);
            addView.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            tabGroup.setVisibility(View.INVISIBLE);
            beautyPager.setVisibility(View.INVISIBLE);
            adjustLayout.setVisibility(View.VISIBLE);
            // The entry value is kept in lightView's tag for cancel. Progress is 50 * light / 120
            // + 50 in integer math, so light -120 gives 0, 120 gives 100 and 60 gives 75, while
            // light 1 truncates to 50.
            seekBar.setTag(1);
            lightView.setTag(entity.light);
            seekBar.setProgress(50 * entity.light / 120 + 50);
            titleText.setText("亮度");
            handleRightView.setBackgroundResource(R.drawable.icon_tiaozheng_ld_s);
            handleLeftView.setBackgroundResource(R.drawable.icon_tiaozheng_ld_d);
        } else if (id == R.id.tvScale) {
            //比例
            tagView.setTagVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleRecycler.setVisibility(View.INVISIBLE);
            addView.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            tabGroup.setVisibility(View.INVISIBLE);
            beautyPager.setVisibility(View.INVISIBLE);
            cropLayout.setVisibility(View.VISIBLE);
            // Exact float comparison works because the ratio buttons set these ratios from the
            // same constant expressions. Any other ratio leaves the radio buttons as they were.
            if (entity.cutRatio == 4.0f / 3.0f) {
                wideRadio.setChecked(true);
            } else if (entity.cutRatio == 1.0f) {
                squareRadio.setChecked(true);
            } else if (entity.cutRatio == 3.0f / 4.0f) {
                longRadio.setChecked(true);
            }
            // While cropping, the highlight is on and swiping in the large pager is blocked;
            // confirm and cancel undo both.
            tagView.setHighlight(true);
            imagePager.setCanScroll(false);
            titleText.setText("比例");
        } else if (id == R.id.tvDeep) {
            //对比度
            tagView.setTagVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleRecycler.setVisibility(View.INVISIBLE);
            addView.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            tabGroup.setVisibility(View.INVISIBLE);
            beautyPager.setVisibility(View.INVISIBLE);
            adjustLayout.setVisibility(View.VISIBLE);
            // Progress is 50 + contrast * 50, so contrast 0.4 gives 70 and -1 gives 0. The entry
            // value is kept in deepView's tag for cancel.
            seekBar.setTag(2);
            deepView.setTag(entity.contrast);
            seekBar.setProgress((int) (50 + entity.contrast * 50));
            handleRightView.setBackgroundResource(R.drawable.icon_tiaozheng_dbd_q);
            handleLeftView.setBackgroundResource(R.drawable.icon_tiaozheng_dbd_r);
            titleText.setText("对比度");
        } else if (id == R.id.ivWide) {
            //宽
            wideRadio.setChecked(true);
            // Only tagView changes here. The entity's cutRatio is written on confirm, and tag 3
            // tells cancel to restore it.
            tagView.setRatio(4.0f / 3.0f);
            seekBar.setTag(3);
        } else if (id == R.id.ivSquare) {
            //方
            squareRadio.setChecked(true);
            tagView.setRatio(1);
            seekBar.setTag(3);
        } else if (id == R.id.ivLong) {
            //长
            longRadio.setChecked(true);
            tagView.setRatio(3.0f / 4.0f);
            seekBar.setTag(3);
        } else if (id == R.id.ivRotate) {
            //旋转
            if (tagView.getRatio() == 3.0f / 4.0f) {
                tagView.setRatio(4.0f / 3.0f);
            } else if (tagView.getRatio() == 4.0f / 3.0f) {
                tagView.setRatio(3.0f / 4.0f);
            }
            tagView.setRotate((tagView.getRotate() + 270) % 360);
            seekBar.setTag(3);
        } else if (id == R.id.fladd) {
            //添加图片
            onItemClick(null, null,
                    thumbnailAdapter.getItemCount(), 0);
        }
    }

    /**
     * Returns the screen from crop or adjust mode to the main layout and writes tagView's ratio,
     * offsets, scale and rotation into the entity, which is how confirm commits crop edits. It
     * then reloads the filters for that entity. onTagViewReady also calls it to copy a newly ready
     * view's values into its picture.
     */
    private void refreshEntityView(PicChartletEntity entity) {
        titleText.setVisibility(View.INVISIBLE);
        titleRecycler.setVisibility(View.VISIBLE);
        addView.setVisibility(View.VISIBLE);
        titleText.setText("编辑图片（" + (imagePager.getCurrentItem() + 1) + "/" + PhotoManager.getInstance().getCount() + "）");
        nextButton.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        tabGroup.setVisibility(View.VISIBLE);
        beautyPager.setVisibility(View.VISIBLE);
        adjustLayout.setVisibility(View.INVISIBLE);
        cropLayout.setVisibility(View.INVISIBLE);
        entity.cutRatio = tagView.getRatio();
        entity.OffsetX = tagView.getDx();
        entity.OffsetY = tagView.getDy();
        entity.enlargeFactor = tagView.getScale();
        entity.rotate = tagView.getRotate();
        tagView.setHighlight(false);
        imagePager.setCanScroll(true);

        // Skipped while filterAdapter has not been created yet.
        if (filterAdapter != null) {
            filterAdapter.setData(FilterHelper.getFilters(entity));
            filterAdapter.bindImage(tagView, entity);
        }
    }

    /**
     * Refreshes the thumbnail strip after a load, then logs the event.
     */
    public void onPicturesLoaded(Loader<ArrayList<PicChartletEntity>> loader, ArrayList<PicChartletEntity> data) {
        thumbnailAdapter.notifyDataSetChanged();
        LogUtils.debug("ImageBeautyActivity", "onLoadComplete");
    }

    /**
     * Makes the given view the active surface. Order matters here. carPicInfo is read at the
     * pager's position before onItemClick moves to position, and refreshTagInfo acts only if that
     * picture is still the current one. saveEdit runs on the old current index before
     * setCurrentIndex records the new position.
     */
    public void onTagViewReady(int position, Object tagView) {
        this.tagView = (ImageTagView) tagView;
        int pos = imagePager.getCurrentItem();
        PicChartletEntity carPicInfo = PhotoManager.getInstance().getPictures().get(pos);
        onItemClick(null, null, position, 0);
        refreshEntityView(carPicInfo);
        bindTagView(this.tagView, selectedTab, carPicInfo.tag);
        refreshTagInfo(carPicInfo);
        titleText.setText("编辑图片（" + (position + 1) + "/" + PhotoManager.getInstance().getCount() + "）");
        PhotoManager.getInstance().saveEdit(PhotoManager.getInstance().getCurrentIndex());
        PhotoManager.getInstance().setOnLoadCompleteListener((Loader.OnLoadCompleteListener) this);
        PhotoManager.getInstance().setCurrentIndex(position);
    }

    /**
     * The checked index picks both the beauty page and the tag listener mode. The statistics label
     * maps 0, 1 and any other index to three names.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        selectedTab = RadioGroupUtil.getCheckedIndex(group);
        beautyPager.setCurrentItem(selectedTab);
        bindTagView(tagView, selectedTab, PhotoManager.getInstance().getPictures().get(imagePager.getCurrentItem()).tag);

        String pos = selectedTab == 0 ? "美化" : selectedTab == 1 ? "调整" : "车贴";
        StatisticsTracker.getInstance().track("statistic/push_prettify",
                "photonum", String.valueOf(PhotoManager.getInstance().getCount()),
                "operation", pos);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The picture cap comes from the pic_maxsize extra and is 20 if the extra is absent. The
        // editor is cleared first, so any open text edit ends before switching or picking.
        int maxImgSize = getIntent().getIntExtra("pic_maxsize", 20);
        int size = PhotoManager.getInstance().getCount();
        tagView.updateEditor(null, false, 0);
        // A position equal to the thumbnail count is one past the last thumbnail and means add;
        // the add button sends exactly that. The current picture's edits are saved before the
        // picker opens.
        if (position == thumbnailAdapter.getItemCount()) {
            StatisticsTracker.getInstance().track("statistic/push_prettify",
                    "photonum", String.valueOf(size),
                    "operation", "addpicture");

            PhotoManager.getInstance().saveEdit(imagePager.getCurrentItem());
            PhotoManager.pickPictures(this, this, new Point(Integer.MIN_VALUE, Integer.MIN_VALUE), maxImgSize, false, imagePager.getCurrentItem());
        } else {
            // Otherwise the thumbnail highlight, the strip scroll and the large pager all move to
            // the tapped position.
            thumbnailAdapter.setSelectedPosition(position);
            titleRecycler.smoothScrollToPosition(position);
            imagePager.setCurrentItem(position);
        }
    }


    /**
     * Only a RESULT_OK result rebuilds the large pager over a new copy of the picture list and
     * jumps to PhotoManager's current index; any other result leaves the screen as it was. The
     * edit listener is registered again before the adapter is attached.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            backButton.setBackgroundResource(R.drawable.white_x);
            final int initPos = PhotoManager.getInstance().getCurrentIndex();
            pagerAdapter = new ImagePagerAdapter2(getContext(), new ArrayList<>(PhotoManager.getInstance().getPictures()));
            PhotoManager.getInstance().setEditListener((PhotoManager.ImageEditListener) this);
            imagePager.setAdapter(pagerAdapter);
            imagePager.setCurrentItem(initPos);
        }
    }

    /**
     * tab 为 2 时绑定贴纸的删除监听，否则绑定文字标签的添加、编辑及删除监听
     *
     * @param tagView 绘制容器
     * @param tab     当前选中的页
     */
    private void bindTagView(ImageTagView tagView, int tab, final List<ChartletEntity> tags) {
        // A null tagView leaves its listeners unchanged.
        if (tagView != null) {
            // In tab 2, taps are ignored, and dragging a sticker asks for confirmation before
            // removing it.
            if (tab == 2) {
                tagView.setTagListener(2, new ImageTagView.TagActionListener() {
                    @Override
                    public void onClick(boolean down, ChartletEntity tag, float x, float y, View editor) {
                    }

                    @Override
                    public void onTagDragged(final ChartletEntity tag, float x, float y, final View editor) {
                        // A drag with no tag does nothing. Otherwise the sticker is removed only
                        // from the confirm button, so cancelling the dialog keeps it.
                        if (tag != null) {
                            final DialogBuilder dialog = new DialogBuilder(ImageBeautyActivity.this);
                            dialog.setItems(new String[]{"您确定要删除此贴纸吗"}, new AdapterView.OnItemClickListener[0])
                                    .setNegativeButton("取消", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            dialog.getDialog().dismiss();
                                        }
                                    }).setPositiveButton("确认", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.getDialog().dismiss();
                                    tagView.removeTag(tag);
                                }
                            });
                        }
                    }
                });
            } else {

                // In tabs other than 2, a press inside an existing tag's rect opens its editor,
                // passing 20. A press on a tag outside its rect selects it and opens the editor
                // only if the tag's text is empty.
                tagView.setTagListener(1, new ImageTagView.TagActionListener() {
                    @Override
                    public void onClick(boolean down, final ChartletEntity tag, float x, float y, View editor) {
                        if (down) {
                            if (tag != null) {
                                if (tagView.getTagRect(tag).contains(x, y)) {
                                    tagView.startEditing(tag, 20);
                                } else {
                                    tagView.selectTag(tag);
                                    if (TextUtils.isEmpty(tag.contents)) {
                                        tagView.startEditing(tag, 20);
                                    }
                                }
                            } else {
                                //若处于编辑状态，点击外部则清空编辑状态
                                if (tagView.isEditing()) {
                                    // Tapping outside while editing only closes the editor and
                                    // adds no tag.
                                    tagView.updateEditor(null, false, 0);
                                } else {
                                    // 检测标贴的个数
                                    if (ImageBeautyActivity.this.canAddTextTag(
                                            PhotoManager.getInstance().getPictures().get(imagePager.getCurrentItem()).tag)) {
                                        // Otherwise an empty text tag is added at the touch point
                                        // when canAddTextTag allows it. The limit message is
                                        // formatted with Integer.MAX_VALUE, the same bound
                                        // canAddTextTag checks.
                                        ImageBeautyActivity.this.tagView.addTextTag(x, y, 1, "", "0");
                                    } else {
                                        ToastUtils.show(String.format(ImageBeautyActivity.this.getString(R.string.imagebeauty_maxtagnum), Integer.MAX_VALUE));
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onTagDragged(final ChartletEntity tag, float x, float y, View editor) {
                        // Same confirm-before-remove flow as stickers, with the tag's text shown
                        // in the question.
                        if (tag != null) {
                            final DialogBuilder dialog = new DialogBuilder(ImageBeautyActivity.this);
                            dialog.setItems(new String[]{"您确定要删除  " + tag.contents + "  标签吗"}, new AdapterView.OnItemClickListener[0])
                                    .setNegativeButton("取消", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            dialog.getDialog().dismiss();
                                        }
                                    }).setPositiveButton("确认", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    dialog.getDialog().dismiss();
                                    tagView.removeTag(tag);
                                }
                            });
                        }
                    }
                });
            }
        }
    }

    /**
     * The mode comes from the field seekBar's tag, not from the parameter of the same name. Tag 1
     * maps progress to light as 120 * (progress - 50) / 50, so 75 gives 60 and 0 gives -120. Any
     * other tag is treated as contrast, (progress - 50) / 50, so 70 gives 0.4. Each branch
     * reapplies the adjust filter, keeps the other value from the entity and stores the new one,
     * so cancel restores from the saved view tags.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PicChartletEntity entity = PhotoManager.getInstance().getPictures().get(imagePager.getCurrentItem());
        if (Integer.valueOf(1).equals(this.seekBar.getTag())) {
            int light = (int) (120f * (progress - 50) / 50);
            tagView.setImageFilter(PhotoManager.createAdjustFilter(PhotoManager.IMAGE_TYPE_SIMILAR_ORIGNAL, light, entity.contrast), entity.filter);
            entity.light = light;
        } else {
            float deep = (float) (progress - 50) / 50f;
            tagView.setImageFilter(PhotoManager.createAdjustFilter(PhotoManager.IMAGE_TYPE_SIMILAR_ORIGNAL, entity.light, deep), entity.filter);
            entity.contrast = deep;
        }
    }

    /**
     * Acts only when carPicInfo is the picture now in the large pager. It redraws, shows its
     * suggested tag and, when infoCar has non-empty filterArgs, stores "json:" plus infoCar's JSON
     * in the filter at index 1 of filterAdapter. Always returns null.
     */
    public String refreshTagInfo(PicChartletEntity carPicInfo) {
        if (imagePager != null && carPicInfo == PhotoManager.getInstance().getPictures().get(imagePager.getCurrentItem())) {
            tagView.invalidate();
            DistinguishTagEntity tagInfo = carPicInfo.infoCar;
            showSuggestTag(tagInfo);
            ImageFilterEntity filterEntity = (ImageFilterEntity) filterAdapter.getItem(1);
            if (tagInfo != null && tagInfo.filterArgs != null && tagInfo.filterArgs.size() != 0) {
                filterEntity.setValues("json:" + JsonHelper.getInstance().toJson(tagInfo));
            }
        }
        return null;
    }

    /**
     * suggestTag is cleared after it is shown, so the animation plays once for each entity. A null
     * info or empty text hides the layout.
     */
    private void showSuggestTag(DistinguishTagEntity tagInfo) {
        if (tagInfo == null || TextUtils.isEmpty(tagInfo.suggestTag)) {
            animationLayout.setVisibility(View.INVISIBLE);
        } else {
            animationText.setText(tagInfo.suggestTag);
            AnimationUtil.showWithAnimation(animationLayout);
            tagInfo.suggestTag = null;
        }
    }

    /**
     * Uses PhotoManager's current index, not the pager position. The plate-hiding resource, when
     * plateRect is known, hides the plate through PhotoManager instead of adding a tag. Every
     * other case adds a tag with id and root at 0.5, 0.5, and the view is redrawn either way.
     */
    public void onTagOperation(int id, int root) {
        PicChartletEntity entity = PhotoManager.getInstance().getPictures().get(PhotoManager.getInstance().getCurrentIndex());
        if (root == R.drawable.carno_hide && entity.plateRect != null) {
            PhotoManager.getInstance().hidePlate(entity, null);
        } else {
            tagView.addTag(0.5f, 0.5f, id, root, null);
        }
        tagView.invalidate();
    }

    /**
     * Counts tags of type 1 and returns false as soon as the count reaches Integer.MAX_VALUE;
     * otherwise, including for an empty list, it returns true.
     */
    public boolean canAddTextTag(List<ChartletEntity> tag) {
        int count = 0;
        for (int i = 0; i < tag.size(); i++) {
            if (tag.get(i).type == 1) {
                if (++count == Integer.MAX_VALUE) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Compares the pictures' JSON with originalJson. If nothing changed, back proceeds as usual.
     * If something changed and from is "restorechange", a dialog asks first: confirm restores
     * PhotoManager's originals and closes, and cancel stays. Any other change saves the current
     * picture's edit and closes.
     */
    @Override
    public void onBackPressed() {
        StatisticsTracker.getInstance().track("statistic/push_prettify",
                "photonum", String.valueOf(PhotoManager.getInstance().getCount()),
                "operation", "back");
        String from = getIntent().getStringExtra("from");
        String json = JsonHelper.getInstance().toJson(PhotoManager.getInstance().getPictures());
        if (!originalJson.equals(json)) {
            if ("restorechange".equals(from)) {
                final DialogBuilder dialog = new DialogBuilder(getContext());
                dialog.setItems(new String[]{"是否取消对图片修改"}, new AdapterView.OnItemClickListener[0]).
                        setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoManager.getInstance().restoreOriginal();
                        ImageBeautyActivity.super.onBackPressed();
                        dialog.getDialog().dismiss();
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.getDialog().dismiss();
                    }
                });
            } else {
                PhotoManager.getInstance().saveEdit(imagePager.getCurrentItem());
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
