/*
 * initViews reads the tabs and this tab's index from the arguments, sets up a three-column grid
 * and a presenter, and subscribes to PicEvents on the RxBus. reloadData asks the presenter for
 * this tab's pictures. onPicListLoaded replaces the grid contents and posts a type-5 event that
 * carries a copy of the list. A tapped cell posts a type-1 event with isBigPic set and places the
 * big-picture fragment in the child container. A type-1 event without isBigPic removes it again.
 */
package com.selvovel.dbm.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.contract.VehicleImageContract;
import com.selvovel.dbm.http.RxBus;
import com.selvovel.dbm.http.retrofit.utils.SchedulerCompat;
import com.selvovel.dbm.model.PicEvent;
import com.selvovel.dbm.model.entity.PicEntity;
import com.selvovel.dbm.model.entity.response.search.VehiclePartFeedEntity;
import com.selvovel.dbm.model.entity.response.vehicleusershow.VehiclePartHeadEntity;
import com.selvovel.dbm.presenter.impl.VehicleImagePresenterImpl;
import com.selvovel.dbm.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * One tab of the car-part picture screen (VehiclePartDetailActivity): the pictures of one kind
 * ("head": the screen's tabs, each with the car; "pos": this tab) as a grid. A tap opens them
 * full-screen (VehiclePartDetailShowPicFragment) in the screen's big-picture mode, and a colour
 * picked on the screen for this tab reloads it. The screen and its tabs talk through PicEvents.
 */
public class VehiclePartPicsFragment extends BaseFragment implements VehicleImageContract.VehicleImageView {

    /**
     * Entry 0 holds the car ids and the chosen colour. The entry at position gives this tab's
     * position_type.
     */
    private ArrayList<VehiclePartHeadEntity.VehiclePartHead> headList;
    private int position;
    /**
     * A single list is used by the grid adapter and copied into events and into the big-picture
     * arguments.
     */
    private final List<VehiclePartFeedEntity.DataEntity> picList = new ArrayList<>();
    private View emptyText;
    private View bigPicLayout;
    private final PicGridAdapter adapter = new PicGridAdapter();
    private VehicleImageContract.VehicleImagePresenter presenter;
    private Subscription busSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vehicle_part_pics;
    }

    @Override
    public void initViews(View view) {
        // Arguments are required here. "head" must hold at least position + 1 entries, because
        // reloadData reads indexes 0 and position.
        headList = (ArrayList<VehiclePartHeadEntity.VehiclePartHead>) getArguments().getSerializable("head");
        position = getArguments().getInt("pos");
        emptyText = view.findViewById(R.id.tv_part_pics_empty);
        bigPicLayout = view.findViewById(R.id.fl_part_big_pic);
        RecyclerView grid = (RecyclerView) view.findViewById(R.id.rv_part_pics);
        grid.setLayoutManager(new GridLayoutManager(getHostContext(), 3));
        grid.setAdapter(adapter);
        presenter = new VehicleImagePresenterImpl(this);
        // 3: a colour was picked on this tab; 1 (off): the screen left big-picture mode.
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        busSubscription = RxBus.getInstance().toObservable(PicEvent.class)
                .filter(new Func1<PicEvent, Boolean>() {
                    @Override
                    public Boolean call(PicEvent picEvent) {
                        // && binds tighter than ||, so an event passes if it is type 3 for this
                        // tab, or if it is type 1 with isBigPic false. A type-3 event for another
                        // tab is filtered out.
                        return picEvent.type == 3 && picEvent.pos == position || picEvent.type == 1 && !picEvent.isBigPic;
                    }
                })
                .compose(SchedulerCompat.<PicEvent>applyIoSchedulers())
                .subscribe(new Action1<PicEvent>() {
                    @Override
                    public void call(PicEvent picEvent) {
                        if (picEvent.type == 3) {
                            // The colour is written to entry 0 because reloadData takes the car
                            // ids and the colour from there.
                            headList.get(0).colorid = picEvent.colorid;
                            reloadData();
                        } else {
                            closeBigPic();
                        }
                    }
                });
    }

    /** The tab's pictures for the car of the first head and this tab's picture kind. */
    @Override
    public void reloadData() {
        VehiclePartHeadEntity.VehiclePartHead car = headList.get(0);
        // Only this one request is made, so the grid never asks for more pages.
        presenter.loadPicList(headList.get(position).position_type, 1, 60, car.brandid, car.seriesid, car.modelid, car.colorid);
    }

    @Override
    public void onPicListLoaded(int page, VehiclePartFeedEntity entity) {
        setLoadFinished(true);
        // Each load replaces the pictures rather than appending to them.
        picList.clear();
        picList.addAll(entity.data);
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(picList.isEmpty() ? View.VISIBLE : View.GONE);
        PicEvent picEvent = new PicEvent(5);
        // A copy is sent, so subscribers never see the list change when a later load clears it.
        picEvent.datas = new ArrayList<>(picList);
        RxBus.getInstance().post(picEvent);
    }

    @Override
    public void onPicCarInfoLoaded(int page, PicEntity.PicCarInfo picCarInfo) {
    }

    @Override
    public void showMessage(int page, String error) {
        // On an error the pictures already shown stay in place, and the empty text appears only
        // when there are none.
        setLoadFinished(true);
        emptyText.setVisibility(picList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openBigPic(int index) {
        // The filter in initViews takes only type-1 events whose isBigPic is false, so this tab
        // does not close its own big picture when the event comes back to it.
        PicEvent picEvent = new PicEvent(1);
        picEvent.isBigPic = true;
        RxBus.getInstance().post(picEvent);
        Bundle args = new Bundle();
        args.putSerializable("head", headList);
        args.putSerializable("data", new ArrayList<>(picList));
        args.putInt("pos", position);
        args.putInt("index", index);
        VehiclePartDetailShowPicFragment bigPic = new VehiclePartDetailShowPicFragment();
        bigPic.setArguments(args);
        // replace keeps at most one big-picture fragment in the container. Committing with state
        // loss lets the change go through even after the host has saved its state.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_part_big_pic, bigPic).commitAllowingStateLoss();
        bigPicLayout.setVisibility(View.VISIBLE);
    }

    private void closeBigPic() {
        // This is null when no big picture is showing, and then only the container is hidden.
        Fragment bigPic = getChildFragmentManager().findFragmentById(R.id.fl_part_big_pic);
        if (bigPic != null) {
            getChildFragmentManager().beginTransaction().remove(bigPic).commitAllowingStateLoss();
        }
        bigPicLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The release happens here and not in onDestroyView, so the bus subscription lasts as long
        // as the fragment, not just its view.
        super.onDestroy();
        if (busSubscription != null) {
            busSubscription.unsubscribe();
        }
        if (presenter != null) {
            presenter.detach();
        }
    }

    class PicGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View cell = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_part_pic, parent, false);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
            // A row without a picture passes a null URL to the loader.
            PicEntity pic = picList.get(i).pic;
            ImageLoader.getInstance().loadImage(getHostContext(), (ImageView) holder.itemView, pic == null ? null : pic.url);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens rather than taken from i, because
                    // rows can move after binding.
                    openBigPic(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return picList.size();
        }
    }
}
