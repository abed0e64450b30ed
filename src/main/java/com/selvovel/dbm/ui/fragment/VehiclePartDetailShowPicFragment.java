/*
 * Shows part pictures in a swipeable pager, using the list passed in the fragment arguments or,
 * when that list is empty at lazy load, one fetched through the image presenter. When pictures
 * were passed in, the opening picture is reported at once; after that, each page that becomes
 * current is reported. Each report is a PicEvent posted over RxBus with the picture and its
 * position title. Tapping a picture toggles the bottom bar and posts another PicEvent with the new
 * visibility. Results from the presenter either replace the list and rebuild the adapter (page 1)
 * or are appended to the same list and passed to the existing adapter.
 */
package com.selvovel.dbm.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.R;
import com.selvovel.dbm.contract.VehicleImageContract;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.model.PicEvent;
import com.selvovel.dbm.presenter.impl.VehicleImagePresenterImpl;
import com.selvovel.dbm.model.entity.PicEntity;
import com.selvovel.dbm.model.entity.response.search.VehiclePartFeedEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehiclePartHeadEntity;
import com.selvovel.dbm.ui.view.ImageViewTarget;
import com.selvovel.dbm.ui.view.adapter.BaseListAdapter;
import com.selvovel.dbm.utils.ImageLoader;
import com.selvovel.dbm.utils.NumberUtils;

import java.util.List;

public class VehiclePartDetailShowPicFragment extends BaseFragment implements VehicleImageContract.VehicleImageView{
    /**
     * Header entries from the "head" argument: the first one supplies the brand, series, model and
     * color ids for each request, and the entry at position supplies the picture type.
     */
    List<VehiclePartHeadEntity.VehiclePartHead> headList;
    /**
     * Backing list for the pager; the adapter and postShownPic both read it, and every loaded
     * result is written into this same list object.
     */
    private List<VehiclePartFeedEntity.DataEntity> picList;
    @BindView(R.id.fv)
    TextView mTvLeft;
    @BindView(R.id.fx)
    TextView mTvRight;
    @BindView(R.id.x1)
    ViewGroup rl_bottom;
    @BindView(R.id.wy)
    FrameLayout flPic;
    @BindView(R.id.x0)
    TextView mVVehicleName;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    private PicPagerAdapter adapter;
    /**
     * Taken from "pos" and used only as an index into headList.
     */
    private int position;
    /**
     * Page number sent with each request; it starts at 1 and is not changed in this class.
     */
    private int page = 1;
    /**
     * Taken from "index": the page the pager opens on.
     */
    private int index;
    private VehicleImageContract.VehicleImagePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.f9;
    }

    @Override
    public void initView(View v) {
        Bundle bundle=getArguments();
        if(bundle != null){
            // picList is cleared and appended to in place by onPicListLoaded, so the list passed under
            // "data" must be mutable.
            headList= (List<VehiclePartHeadEntity.VehiclePartHead>) bundle.getSerializable("head");
            picList=(List<VehiclePartFeedEntity.DataEntity>) bundle.getSerializable("data");
            position=bundle.getInt("pos");
            index=bundle.getInt("index");

        }
        // Created before initPager, so the presenter exists before any request can be made.
        presenter = new VehicleImagePresenterImpl(this);
        initPager();
    }


    private void initPager() {

        // Pictures passed in under "data" are shown at once.
        if (picList.size() > 0) {
            adapter = new PicPagerAdapter(getHostContext(), picList);
            mViewPager.setAdapter(adapter);
            postShownPic(index);
        }
        mViewPager.setCurrentItem(index,false);
        // The listener is added after setCurrentItem, so opening on index is reported once by the
        // postShownPic call above and not by onPageSelected.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                super.onPageSelected(position);
                postShownPic(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }
        });
    }

    /** Tells the screen the picture now shown (its title bar and share). */
    private void postShownPic(int i) {
        // Code 2 marks a shown-picture event, while taps post code 4. Title example: the third of
        // 8 pictures (i = 2) gives "3/8".
        PicEvent picEvent = new PicEvent(2);
        picEvent.pic_data = picList.get(i);
        picEvent.title = (i + 1) + "/" + picList.size();
        RxBus.getInstance().post(picEvent);
    }




    @Override
    public void onPicListLoaded(int page, VehiclePartFeedEntity picEntity) {
        // Loading is marked finished before the data is applied, and showMessage does the same, so
        // either outcome ends the loading state.
        setLoadFinished(true);
        // For page 1 the list contents are replaced in place, and a fresh adapter is set on the
        // pager.
        if(page == 1){
            picList.clear();
            picList.addAll(picEntity.data);
            adapter=new PicPagerAdapter(getHostContext(),picList);
            mViewPager.setAdapter(adapter);
        }else{
            // Later pages are appended to the same list, which is then handed to the existing
            // adapter with setData.
            picList.addAll(picEntity.data);
            adapter.setData(picList);
        }
    }

    /**
     * Car info results are ignored on this screen.
     */
    @Override
    public void onPicCarInfoLoaded(int page, PicEntity.PicCarInfo entity) {

    }

    @Override
    public void showMessage(int page, String error) {
   setLoadFinished(true);
    }

    @Override
    protected void lazyLoad() {
        // Fetches only when no pictures came in the arguments, so a passed-in list is shown
        // without a request.
        if (picList.size() == 0) {
            requestPics();
        }
    }

    private void requestPics() {
        // With no header data nothing is requested, and the loading state is left unchanged.
        if(headList == null ||  headList.get(0)==null)
            return;
        VehiclePartHeadEntity.VehiclePartHead type=headList.get(0);
        // The type comes from the header at position, while the four ids always come from the
        // first header; 60 is passed along with the page number.
        presenter.loadPicList(headList.get(position).position_type, page, 60,type.brandid,type.seriesid,type.modelid,type.colorid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    class PicPagerAdapter extends BaseListAdapter<VehiclePartFeedEntity.DataEntity> {

        private final Context context;
        private final LayoutInflater inflater;

        public PicPagerAdapter(Context context, List<VehiclePartFeedEntity.DataEntity> list) {
            // Starts from the fragment's list; later pages appended in onPicListLoaded are handed
            // over with setData.
            super(null, list);
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new page view is inflated on every call; the view argument is not reused.
            View contentView = inflater.inflate(R.layout.md, viewGroup, false);
            final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) contentView.findViewById(R.id.a_8);
            // A null pic leaves the page blank and without a tap listener.
            PicEntity pic = items.get(position).pic;

            if (pic != null) {
                // very tall images are loaded from a file path into the subsampling view
                if (NumberUtils.toFloat(pic.height) > 3000) {
                    // The file path arrives in onNext and is set as a URI image source; completion
                    // and errors leave the view unchanged.
                    ImageLoader.getInstance().loadImagePath(context, pic.url)
                            .subscribe(new rx.Subscriber<String>() {
                                @Override
                                public void onNext(String filePath) {
                                    setImage(filePath);
                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }

                                public void setImage(String path) {
                                    imageView.setImage(com.davemorrissey.labs.subscaleview.ImageSource.uri(path));
                                }

                            });
                } else {
                    // Pictures with a height of 3000 or less load directly into the view through
                    // ImageViewTarget.
                    ImageLoader.getInstance().loadImage(context, pic.url, (ImageLoader.LoadListener) null).subscribe(new ImageViewTarget(imageView));
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        // A tap toggles the bottom info bar. The adapter is notified after either
                        // change; the screen shows or hides its bars with it.
                        if(rl_bottom.getVisibility() == View.GONE){
                            rl_bottom.setVisibility(View.VISIBLE);
                            notifyDataSetChanged();
                        }else {
                            rl_bottom.setVisibility(View.GONE);
                            notifyDataSetChanged();
                        }
                        // Posted after the toggle, so ishow carries the bar's new state: true when
                        // it has just been shown.
                        PicEvent picEvent = new PicEvent(4);
                        picEvent.ishow = rl_bottom.getVisibility() == View.VISIBLE;
                        RxBus.getInstance().post(picEvent);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });

            }


            return contentView;
        }
    }
}
