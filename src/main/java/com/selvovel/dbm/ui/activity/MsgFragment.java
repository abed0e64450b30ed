package com.selvovel.dbm.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.contract.MsgContract;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.navigation.ShowNavigator;
import com.selvovel.dbm.presenter.impl.MsgPresenterImpl;
import com.selvovel.dbm.model.entity.BaseEntity;
import com.selvovel.dbm.model.entity.ShareInfo;
import com.selvovel.dbm.model.entity.ShareInviteEntity;
import com.selvovel.dbm.model.entity.response.news.MsgEntity;
import com.selvovel.dbm.ui.adapter.MsgAdapter;
import com.selvovel.dbm.base.BaseFragment;
import com.selvovel.dbm.ui.view.popup.SharePopupWindow;
import com.selvovel.dbm.ui.view.recyclerview.DividerItemDecoration;
import com.selvovel.dbm.ui.view.recyclerview.WrapContentLinearLayoutManager;
import com.selvovel.dbm.utils.ColorUtils;
import com.selvovel.dbm.utils.LogUtils;
import com.selvovel.dbm.utils.NetworkUtils;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists messages of one type, taken from its arguments: 1 and 6 open a web page, 2 and 4 open a
 * show, 3 opens a user page.
 */
public class MsgFragment extends BaseFragment implements MsgContract.View2 {

    @BindView(R.id.fk)
    SwipeRefreshLayout swrefresh;
    @BindView(R.id.ph)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.r)
    RecyclerView recyclerview;

    /**
     * Paging is keyed by lastMsgId and loadType. loadType 0 refreshes from the top, 1 appends
     * after the last item.
     */
    private int pageSize = 10;
    private int loadType = 0;
    private int type;
    private View emptyView;
    private int lastMsgId = 0;
    private MsgContract.Presenter presenter;
    /**
     * Holds ids waiting to be deleted, comma-separated with a trailing comma, e.g. "12,15,". It is
     * cleared only in onOpSuccess.
     */
    private StringBuilder deletedIds;
    private List<MsgEntity.DataEntity> entities;
    private MsgEntity response;
    private MsgAdapter adapter;
    private MsgHandler handler;
    private View rootView;
    private int count = 0;
    private ShareInfo shareInfo;

    public static MsgFragment newInstance(int type, int count) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("count", count);
        MsgFragment fragment = new MsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.k2;
    }

    @Override
    public void initViews(View rootView) {
        this.rootView = rootView;
        type = getArguments().getInt("type", 0);
        count = getArguments().getInt("count", 0);
        handler = new MsgHandler(this);
        deletedIds = new StringBuilder();
        entities = new ArrayList<>();
        presenter = new MsgPresenterImpl(this);
        adapter = new MsgAdapter(activity, type, entities);
        // Long-press delete and dividers apply only to types other than 1 and 6.
        if (type != 1 && type != 6) {
            adapter.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    MsgEntity.DataEntity item = adapter.getItem(position);
                    if (item != null) {
                        int msg_id = item.getMsg_id();
                        showDeleteDialog(position, msg_id);
                    }
                    return true;
                }
            });
            // The divider is half a density unit, truncated, so it is 1 px at density 3 and 0 px
            // at density 1.
            recyclerview.addItemDecoration(new DividerItemDecoration(getHostContext(), 0, (int) (Dimens.density / 2.0f), ContextCompat.getColor(getHostContext(), R.color.bx)));
        } else {
            recyclerview.setBackgroundColor(ColorUtils.getColor(getHostContext(), R.color.ia));
        }
        // Posted rather than called directly, so the refresh indicator is turned on in a later
        // main-loop pass.
        handler.sendEmptyMessage(0);
        setListeners();
    }

    public void setListeners() {
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // Without a connection no navigation happens, and only a toast is shown.
                if (!NetworkUtils.isConnected(getHostContext())) {
                    ToastUtils.show("网络连接断开了", 17);
                    NBSEventTraceEngine.onItemClickExit();
                } else {
                    MsgEntity.DataEntity item = adapter.getItem(position);
                    if (item == null) {
                        NBSEventTraceEngine.onItemClickExit();
                        return;
                    }
                    switch (type) {
                        case 1:
                        case 6:
                            startActivity(new Intent(activity, WebViewActivity.class).putExtra("url", item.getUrl()));
                            break;
                        case 2:
                            String likeShowType = item.getShow_type();
                            Intent likeShowIntent = ShowNavigator.getShowIntent(getHostContext(), item.getShow_id(), item.getComment_id(), null, likeShowType, true, "mine");
                            startActivity(likeShowIntent);
                            break;
                        case 3:
                            RecommendTracker.openUserPage(getHostContext(), "" + item.getFrom_uid());
                            break;
                        case 4:
                            String commentShowType = item.getShow_type();
                            Intent commentShowIntent = ShowNavigator.getShowIntent(getHostContext(), item.getShow_id(), item.getComment_id(), null, commentShowType, true, "mine");
                            startActivity(commentShowIntent);
                            break;
                    }
                    NBSEventTraceEngine.onItemClickExit();
                }
            }
        });
        adapter.setOnItemActionListener(new MsgAdapter.OnItemActionListener() {
            @Override
            public void onFollowClick(int type, int position) {
                // -1 goes through a confirmation dialog. Other values flip op_type between 0 and 1
                // right away, before the server replies.
                if (type == -1) {
                    showUnfollowDialog(position);
                } else {
                    MsgEntity.DataEntity data = adapter.getItem(position);
                    if (data != null) {
                        String from_uid = data.getFrom_uid();
                        data.setOp_type(data.getOp_type() == 0 ? 1 : 0);
                        adapter.notifyItemChanged(position);
                        presenter.changeFollow(type, "" + from_uid);
                    }
                }
            }

            @Override
            public void onUserClick(String userId) {
                RecommendTracker.openUserPage(getHostContext(), userId);
            }
        });
        recyclerview.setLayoutManager(new WrapContentLinearLayoutManager(getHostContext(), 1, false));
        recyclerview.setAdapter(adapter);
        //刷新的监听
        swrefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        swrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh anchors on the newest item's id. With an empty list it asks for the
                // first page with id 0.
                loadType = 0;
                if (adapter.getItem(0) != null) {
                    lastMsgId = adapter.getItem(0).getMsg_id();
                } else {
                    lastMsgId = 0;
                }
                requestData();
            }
        });
        //加载更多
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (swrefresh.isRefreshing()) {
                    swipeToLoadLayout.setLoadingMore(false);
                    return;
                }
                loadType = 1;
                // With no last item there is nothing to page from, so the spinner stops and no
                // request is sent.
                MsgEntity.DataEntity dataEntity = adapter.getItem(adapter.getItemCount() - 1);
                if (dataEntity != null) {
                    lastMsgId = dataEntity.getMsg_id();
                    requestData();
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }

    private void requestData() {
        LogUtils.debug("devlog", "requestData: ");
        presenter.requestMsgList(pageSize, lastMsgId, loadType, type);
    }

    private void showDeleteDialog(final int position, final int msgId) {
        new AlertDialog.Builder(getHostContext()).setMessage("是否删除该消息").setTitle("消息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!NetworkUtils.isConnected(getHostContext())) {
                    ToastUtils.show("网络连接断开了", 17);
                } else {
                    // The trailing comma is trimmed before sending, so "12,15," becomes "12,15".
                    deletedIds.append(msgId).append(",");
                    adapter.removeItem(position);
                    adapter.notifyItemRangeChanged(0, entities.size());
                    adapter.notifyDataSetChanged();
                    if (!TextUtils.isEmpty(deletedIds)) {
                        presenter.deleteMsg(deletedIds.substring(0, deletedIds.length() - 1), type);
                    }
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }


    private void showUnfollowDialog(final int position) {
        new AlertDialog.Builder(getHostContext()).setMessage("确定不再关注吗？").setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (NetworkUtils.isConnected(getHostContext())) {
                    MsgEntity.DataEntity data = adapter.getItem(position);
                    if (data != null) {
                        String from_uid = data.getFrom_uid();
                        data.setOp_type(data.getOp_type() == 0 ? 1 : 0);
                        adapter.notifyItemChanged(position);
                        presenter.changeFollow(-1, "" + from_uid);
                    }
                } else {
                    ToastUtils.show("网络连接断开了", 17);
                }
            }
        }).create().show();
    }

    @Override
    public void onLoadSuccess(BaseEntity<MsgEntity> entity) {
        // Both spinners stop whichever load finished.
        swrefresh.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);

        response = entity.getData();
        if (response != null) {
            if (type == 1 || type == 6) {
                // Types 1 and 6 store the current total under the read-count key.
                SpUtils.putInt("read_natice_count", SpUtils.getInt("sys_total_count", 0));
            }
            List<MsgEntity.DataEntity> data = response.getData();
            if (loadType == 0) {
                // lastMsgId 0 means a first load, which replaces the data or shows the empty view.
                if (lastMsgId == 0) {
                    if (data == null || data.size() == 0) {
                        showEmpty();
                        return;
                    } else {
                        adapter.setData(data);
                    }
                } else {
                    if (data != null && data.size() > 0) {
                        // A refresh can return items already shown; drop any whose msg_id is
                        // already in the adapter, then prepend the rest.
                        Iterator<MsgEntity.DataEntity> iterator = data.iterator();
                        while (iterator.hasNext()) {
                            MsgEntity.DataEntity next = iterator.next();
                            int msg_id = next.getMsg_id();
                            for (MsgEntity.DataEntity dataEntity : adapter.getData()) {
                                if (dataEntity.getMsg_id() == msg_id) {
                                    iterator.remove();
                                    break;
                                }
                            }
                        }
                        if (data != null && data.size() > 0) {
                            adapter.addData(0, data);
                            recyclerview.scrollToPosition(0);
                        }
                    }
                }

            } else if (loadType == 1) {
                if (data != null && data.size() != 0) {
                    adapter.addData(data);
                }
            }
            // The host's badge is cleared only after a non-null response.
            if (activity instanceof MsgFragment.BadgeCallback){
                ((MsgFragment.BadgeCallback) activity).clearBadge(type);
            }
        } else {
            showEmpty();
        }
    }

    @Override
    public void onPause() {
        // Sends any still-pending deletions before the fragment leaves the screen.
        if (!TextUtils.isEmpty(deletedIds)) {
            presenter.deleteMsg(deletedIds.substring(0, deletedIds.length() - 1), type);
        }
        super.onPause();
    }

    public void showEmpty() {
        // Only a top-of-list load shows the empty view; an empty load-more page keeps the current
        // list.
        if (loadType == 0) {
            toggleEmptyView(true);
        }
    }

    @Override
    protected void lazyLoad() {
        requestData();
    }

    private void toggleEmptyView(boolean show) {
        if (show) {
            // A ViewStub can be inflated only once, so later calls only toggle visibility.
            if (emptyView == null) {
                emptyView = ((ViewStub) rootView.findViewById(R.id.ix)).inflate();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            swrefresh.setVisibility(View.GONE);
            TextView tv = (TextView) emptyView.findViewById(R.id.gy);
            ImageView iv = (ImageView) emptyView.findViewById(R.id.gx);
            TextView atv = (TextView) emptyView.findViewById(R.id.gz);
            atv.setVisibility(View.GONE);
            atv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // When logged out or without contacts permission, shows a loading state and
                    // waits for share info through message 1; otherwise opens contacts.
                    if (!LoginManager.isLogin() || ContextCompat.checkSelfPermission(getHostContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        showLoading(0);
                        handler.sendEmptyMessage(1);
                    } else {
                        startActivity(new Intent(getHostContext(), ContactsActivity.class));
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            String text = "";
            int resId = 0;
            switch (type) {
                case 1:
                case 6:
                    text = "暂时没有新的通知";
                    resId = R.drawable.aff;
                    break;
                case 2:
                    text = "还没有收到赞";
                    resId = R.drawable.afe;
                    break;
                case 3:
                    text = "还没有人关注您";
                    resId = R.drawable.afg;
                    break;
                case 4:
                    text = "还没有收到评论";
                    resId = R.drawable.ag4;
                    break;
            }
            tv.setText(text);
            iv.setImageResource(resId);
            // Share info is fetched only for logged-in users on the like and follower tabs.
            if (LoginManager.isLogin() && (type == 2 || type == 3)) {
                presenter.requestShareInfo();
            }
        } else {
            swrefresh.setVisibility(View.VISIBLE);
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOpSuccess(String msg) {
        // The pending ids have been handled. If the list is now empty, reload the first page.
        deletedIds = new StringBuilder();
        if (adapter.getItemCount() == 0) {
            loadType = 0;
            lastMsgId = 0;
            requestData();
        }
    }

    @Override
    public void onOpWarning(int code, String msg) {
    }

    @Override
    public void onShareInfoLoaded(ShareInviteEntity entity) {
        ShareInfo info = new ShareInfo();
        info.icon = entity.pic_url;
        info.content = entity.content;
        info.title = entity.title;
        info.url = entity.article_url;
        shareInfo = info;
    }

    @Override
    public void onError(int msg, String err) {
        swrefresh.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
        ToastUtils.show(err);
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // Detaching stops presenter callbacks from reaching this fragment after it is
            // destroyed.
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Static with a weak reference, so queued or delayed messages do not keep the fragment alive.
     */
    public static class MsgHandler extends Handler {
        private WeakReference<MsgFragment> fragment;

        public MsgHandler(MsgFragment fragment) {
            this.fragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MsgFragment msgFragment = fragment.get();
            switch (msg.what) {
                case 0:
                    if (msgFragment != null) {
                        if (msgFragment.swrefresh != null)
                            msgFragment.swrefresh.setRefreshing(true);
                    }
                    break;
                case 1:
                    //等分享信息加载完成后弹出微信分享，未就绪则稍后重试
                    if (msgFragment != null) {
                        if (msgFragment.shareInfo != null) {
                            msgFragment.dismissLoading(true);
                            SharePopupWindow.show(msgFragment.activity, SHARE_MEDIA.WEIXIN, msgFragment.shareInfo);
                        } else {
                            msgFragment.showLoading(0);
                            // There is no retry cap. Polling stops only once share info arrives or
                            // the fragment is collected.
                            sendEmptyMessageDelayed(1, 500);
                        }
                    }
                    break;
            }
        }
    }

    public interface BadgeCallback{
        void clearBadge(int msgType);
    }
}
