/*
 * Shows a swipeable full-screen gallery of vehicle pictures for one position type, loaded through
 * a presenter, and lets the user open the show that owns the current picture. afterInjectView
 * creates the presenter before reading the intent, because readIntentExtras asks it for the first
 * page straight away. The presenter answers through onPicListLoaded, which fills the shared
 * picList that the pager adapter also reads and then jumps to the start position. Page changes and
 * that callback both refresh showId, picType and picUrl, which onClick packs into the entity
 * handed to ShowNavigator. Tapping a picture toggles the top and bottom bars, and a long press
 * opens a save dialog that a back press dismisses first.
 */
package com.selvovel.dbm.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.contract.VehicleImageContract;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.presenter.impl.VehicleImagePresenterImpl;
import com.selvovel.dbm.model.entity.PicEntity;
import com.selvovel.dbm.model.entity.response.search.VehiclePartFeedEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.Pic;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehicleUserShowEntity;
import com.selvovel.dbm.ui.view.ImageViewTarget;
import com.selvovel.dbm.ui.view.ListDialog;
import com.selvovel.dbm.ui.view.adapter.BaseListAdapter;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NumberUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import com.selvovel.dbm.utils.ImageLoadUtils;

@NBSInstrumented
public class VehicleImageActivity extends BaseActivity implements VehicleImageContract.VehicleImageView,TraceFieldInterface {

    @BindView(R.id.e3)
    ImageView imgBack;

    @BindView(R.id.qp)
    LinearLayout llbottom;

    @BindView(R.id.qq)
    TextView tvModelName;

    @BindView(R.id.qr)
    TextView tvShow;

    @BindView(R.id.e4)
    TextView tvTitle;


    /**
     * Set by a long press in the pager; onBackPressed checks it so that back closes an open dialog
     * before leaving the screen.
     */
    private ListDialog actionDialog;

    /**
     * showId, picType and picUrl describe the page currently shown and are rewritten on every page
     * change and every list load.
     */
    private String showId;
    private String picType;
    private String picUrl;

    @BindView(R.id.e2)
    RelativeLayout rlTopBar;

    /**
     * Only one page is requested here: pageIndex stays 1, and pageSize comes from the intent,
     * defaulting to 20.
     */
    private int pageIndex = 1;
    /**
     * Set from the size of the loaded list and used as the denominator in the title counter.
     */
    private int totalCount;
    private int pageSize;

    private String seriesId;
    private String modelId;
    private String brandId;
    private String colorId;

    VehicleImageContract.VehicleImagePresenter presenter;

    /**
     * Shared with the adapter, which receives this same list instance, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<VehiclePartFeedEntity.DataEntity> picList = new ArrayList<>();

    private PicPagerAdapter adapter;
    private VehiclePartFeedEntity.DataEntity dataEntity;


    private String positionType;
    /**
     * Index of the picture to show first, read from the intent; the title counter is this index
     * plus one.
     */
    private int position;

    @BindView(R.id.vp)
    ViewPager viewPager;

    private String positionName;



    @Override
    public int getLayoutId() {
        return R.layout.cp;
    }

    @Override
    public void injectView(View view) {
        ButterKnife.bind(this);
    }

    @Override
    public void afterInjectView(View view) {
        presenter = new VehicleImagePresenterImpl(this);
        readIntentExtras();
        setPageMode(5);
        adapter = new PicPagerAdapter(this, picList);
        viewPager.setAdapter(adapter);
        // Keeps the per-page fields, the title and the show button in step with the page the user
        // swipes to.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                showId = picList.get(position).show_id;
                picType = picList.get(position).type;
                picUrl = picList.get(position).pic == null ? null : picList.get(position).pic.url;
                // The counter starts at one: with positionName "Front", position 1 and 8 loaded
                // pictures, the title reads "Front  2/8".
                tvTitle.setText(positionName + "  " + (position + 1) + "/" + totalCount);

                // The show button appears only when the show id converts to a number above zero,
                // so a picture without an owning show hides it.
                if(NumberUtils.toInt(showId)<=0){
                    tvShow.setVisibility(View.GONE);
                }else{
                    tvShow.setVisibility(View.VISIBLE);
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }
        });
    }

    /**
     * Reads all launch parameters, requests the first page, then hides both bars so the gallery
     * starts full screen; tapping a picture toggles the bars later.
     */
    private void readIntentExtras() {
        position = getIntent().getIntExtra("position",0);
        positionType = getIntent().getStringExtra("position_type");
        pageSize = getIntent().getIntExtra("page_size", 20);
        PicEntity picEntity = (PicEntity) getIntent().getSerializableExtra("data");
        dataEntity = new VehiclePartFeedEntity.DataEntity();
        dataEntity.pic = picEntity;
        modelId = getIntent().getStringExtra("modelid");
        seriesId = getIntent().getStringExtra("seriesid");
        brandId = getIntent().getStringExtra("brandid");
        colorId = getIntent().getStringExtra("colorid");
        positionName = getIntent().getStringExtra("position_name");
        // The request uses the ids read just above, so it must come after them; the answer arrives
        // in onPicListLoaded.
        presenter.loadPicList(positionType,pageIndex,pageSize,brandId,seriesId,modelId,colorId);

        rlTopBar.setVisibility(View.GONE);
        llbottom.setVisibility(View.GONE);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so readIntentExtras reads the new extras rather than the launch
        // ones; the new load then refills picList through onPicListLoaded.
        setIntent(intent);
        readIntentExtras();
    }

    @Override
    public void showMessage(int code, String msg) {
        // Presenter messages surface only as a toast; the code is not inspected.
        ToastUtils.show(msg);
    }

    @Override
    @OnClick({R.id.e3,R.id.qr})
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.qr:
                // Builds a minimal show entity from the current page's cached type, id and url, so
                // it relies on onPageSelected or the load callback having set them.
                VehicleUserShowEntity showEntity = new VehicleUserShowEntity();
                showEntity.setType(picType);
                showEntity.setShow_id(showId);
                Pic pic = new Pic();
                pic.setUrl(picUrl);
                showEntity.setPic(pic);
                ShowNavigator.openShow(getContext(), showEntity, null, null, null);
                break;
            case R.id.e3:
                // Routed through onBackPressed so an open save dialog is closed instead of leaving
                // the activity.
                onBackPressed();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onPicListLoaded(int t, VehiclePartFeedEntity entity) {
        // The list is cleared before the result is checked, so an empty answer leaves the adapter
        // with nothing while the activity shows a toast and finishes.
        picList.clear();
        setLoadFinished(true);
        List<VehiclePartFeedEntity.DataEntity> list = entity.data;
        if(list.size()==0){
            ToastUtils.show("无效图集");
            finish();
        }else {
            picList.addAll(list);
            totalCount = picList.size();
            // The starting page's fields, title and show button are set directly here rather than
            // left to the page listener.
            showId = picList.get(position).show_id;
            picType = picList.get(position).type;
            picUrl = picList.get(position).pic == null ? null : picList.get(position).pic.url;
            tvTitle.setText(positionName+"  "+(position + 1) + "/" + totalCount);
            adapter.setData(picList);
            // Jumps without animation, so the pager opens on the chosen picture instead of
            // scrolling past the earlier ones.
            viewPager.setCurrentItem(position,false);
            if(NumberUtils.toInt(list.get(position).show_id)<=0){
                tvShow.setVisibility(View.GONE);
            }else{
                tvShow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPicCarInfoLoaded(int t, PicEntity.PicCarInfo picCarInfo) {
    }

    /**
     * Pager pages for picList; barsShown records whether the last tap showed the bars.
     */
    class PicPagerAdapter extends BaseListAdapter<VehiclePartFeedEntity.DataEntity> {
        private boolean barsShown;
        private final Context context;
        private final LayoutInflater inflater;

        public PicPagerAdapter(Context context, List<VehiclePartFeedEntity.DataEntity> maps) {
            super(null, maps);
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // A new cell is inflated on every call; the passed-in view is not reused.
            View photoCell = inflater.inflate(R.layout.jh,parent, false);
            final PicEntity pic = items.get(position).pic;
            FrameLayout layout = (FrameLayout) photoCell.findViewById(R.id.aa7);
            // A picture with no pic object yields an empty cell with no listeners.
            if(pic != null) {
                layout.removeAllViews();
                final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
                layout.addView(imageView);
                // very tall images are loaded as a file and shown tiled
                if(NumberUtils.toFloat(pic.height) > 3000){
                    // downloadImage emits a local path, which SubsamplingScaleImageView loads as a
                    // uri; a height string of 3200 takes this route, while 2000 goes to loadImage.
                    ImageLoadUtils.getInstance().downloadImage(context, pic.url).subscribe(new Subscriber<Object>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onNext(Object picPath) {
                            setImage((String) picPath);
                        }

                        public void setImage(String picPath) {
                            ImageSource imageSource = ImageSource.uri(picPath);
                            imageView.setImage(imageSource);
                        }
                    });
                }else {
                    // Smaller pictures are loaded by the loader and pushed into the same view
                    // through ImageViewTarget.
                    ImageLoadUtils.getInstance().loadImage(context, pic.url, (ImageLoadUtils.LoadListener) null)
                            .subscribe(new ImageViewTarget(imageView));
                }

                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The dialog is kept in the activity field so a back press can dismiss it;
                        // returning true consumes the long press, so no click follows it.
                        actionDialog = ImageLoadUtils.getInstance().showSaveImageDialog((Activity) context, pic.url);
                        if (actionDialog != null) {
                            actionDialog.showMenu();
                        }
                        return true;
                    }
                });

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        // The bar fields are null once the activity's bindings are cleared, so a
                        // late tap does nothing; the exit trace call is repeated before the early
                        // return to keep enter and exit paired.
                        if (llbottom == null || rlTopBar == null) {
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        } else if (llbottom.getVisibility() == View.GONE) {
                            llbottom.setVisibility(View.VISIBLE);
                            barsShown = true;
                            rlTopBar.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                        } else {
                            rlTopBar.setVisibility(View.GONE);
                            barsShown = false;
                            llbottom.setVisibility(View.GONE);
                            notifyDataSetChanged();
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
            return photoCell;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open save dialog and stays on the screen; only a later press
        // leaves.
        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter that this view is going away, guarded in case the presenter was
        // never created.
        if(presenter != null){
            presenter.detach();
        }
    }
    /**
     * The lifecycle overrides below report to the NBS monitoring agent; onCreate starts tracing
     * after the superclass has run, while the others notify the agent before calling the
     * superclass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }
    @Override
    public void onPostCreate(Bundle savedInstanceState){
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }


    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }
    @Override
    public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
