/*
 * Shows three on/off switches for system, comment and follow push notices, kept in step with a
 * presenter that loads them from the server and updates them there. afterInjectView first sets the
 * system and comment switches from stored preferences, then asks the presenter for the server
 * values. showPushParams later overwrites all three switches and the stored preferences with the
 * reply. A click flips that switch's icon and state at once and sends only that one field, without
 * waiting for a reply. Each switch keeps an int state next to its icon so the next click knows
 * which way to flip.
 */
package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.common.AppState;
import com.selvovel.dbm.contract.NoticeContract;
import com.selvovel.dbm.model.entity.response.user.PushParamEntity;
import com.selvovel.dbm.presenter.impl.NoticePresenter;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;

/**
 * 新消息通知的界面
 */
@NBSInstrumented
public class NewMsgNoticeActivity extends BaseActivity implements NoticeContract.NoticeView, TraceFieldInterface {

    @BindView(R.id.lw)
    ImageView ivSwitchSystem;  //系统通知的开关
    @BindView(R.id.lz)
    ImageView ivSwitchComment;  //评论的开关

    @BindView(R.id.m0)
    ImageView ivSwitchFollow;  //关注的开关
    @BindView(R.id.e4)
    TextView tv_title;
    @BindView(R.id.lx)
    View viewLine;
    @BindView(R.id.ly)
    RelativeLayout rlCommentNotice;


    /**
     * The last non-null reply of the server; an empty entity until it replies.
     */
    PushParamEntity pushParams = new PushParamEntity();
    /**
     * Created in afterInjectView and released in onDestroy; the click handler and reloadData need
     * it to exist.
     */
    NoticePresenter noticePresenter;
    /**
     * Each field is 1 while that switch shows as on and 0 while it shows as off. The follow
     * switch starts on, as its layout icon shows it.
     */
    private int systemSwitchState = 0, commentSwitchState = 0, followSwitchState = 1;  //点击的状态

    @Override
    public int getLayoutId() {
        return R.layout.ba;
    }

    @Override
    public void afterInjectView(View view) {
        tv_title.setText("新消息通知");
        // Both icons are set again just below from the stored preferences, so these two calls
        // never decide what shows.
        ivSwitchSystem.setImageResource(R.drawable.aba);
        ivSwitchComment.setImageResource(R.drawable.ab_);
        // A missing preference counts as "1", so before any server reply both switches show as on;
        // the comment switch reads the value stored under "follownotice", which showPushParams
        // fills from the comment field.
        if ("1".equals(SpUtils.getString("systemnotice", "1"))) {
            systemSwitchState = 1;
            ivSwitchSystem.setImageResource(R.drawable.aba);
        } else {
            ivSwitchSystem.setImageResource(R.drawable.ab_);
        }
        if ("1".equals(SpUtils.getString("follownotice", "1"))) {
            commentSwitchState = 1;
            ivSwitchComment.setImageResource(R.drawable.aba);
        } else {
            ivSwitchComment.setImageResource(R.drawable.ab_);
        }

        // The comment row and its divider show only for a logged-in user.
        if (com.selvovel.dbm.account.LoginManager.isLogin()) {
            viewLine.setVisibility(View.VISIBLE);
            rlCommentNotice.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
            rlCommentNotice.setVisibility(View.GONE);
        }
        noticePresenter = new NoticePresenter(this);
        noticePresenter.loadPushParams();
    }

    @OnClick({R.id.j6, R.id.lw, R.id.m0, R.id.lz})
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A fresh entity carries only the toggled field, so each update sends a single setting
        // rather than the whole set held in pushParams.
        PushParamEntity tmpParams = new PushParamEntity();
        switch (v.getId()) {
            case R.id.j6:
                onBackPressed();
                break;
            case R.id.lw:
                // The icon and state flip before the request goes out: from on, the icon becomes
                // ab_, the state 0, and "0" is sent; from off it is the reverse, and "1" is sent.
                if (systemSwitchState == 1) {
                    ivSwitchSystem.setImageResource(R.drawable.ab_);
                    systemSwitchState = 0;
                    tmpParams.setSystem_nodify("0");
                } else {
                    systemSwitchState = 1;
                    ivSwitchSystem.setImageResource(R.drawable.aba);
                    tmpParams.setSystem_nodify("1");
                }
                noticePresenter.updatePushParams(AppState.JsonUtils.toJson(tmpParams));
                break;
            case R.id.lz:
                if (commentSwitchState == 1) {
                    commentSwitchState = 0;
                    ivSwitchComment.setImageResource(R.drawable.ab_);
                    tmpParams.setCommnet_nodify("0");
                } else {
                    commentSwitchState = 1;
                    ivSwitchComment.setImageResource(R.drawable.aba);
                    tmpParams.setCommnet_nodify("1");
                }
                noticePresenter.updatePushParams(AppState.JsonUtils.toJson(tmpParams));
                break;
            case R.id.m0:
                if (followSwitchState == 1) {
                    followSwitchState = 0;
                    ivSwitchFollow.setImageResource(R.drawable.ab_);
                    tmpParams.setFollow_nodify("0");
                } else {
                    followSwitchState = 1;
                    ivSwitchFollow.setImageResource(R.drawable.aba);
                    tmpParams.setFollow_nodify("1");
                }
                noticePresenter.updatePushParams(AppState.JsonUtils.toJson(tmpParams));
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }


    @Override
    public void showError(int errorNo, String strMsg) {
        // The error number is ignored; only the message is shown.
        ToastUtils.show(strMsg);
    }

    @Override
    public void showPushParams(PushParamEntity pushParams) {
        // A null reply leaves the field as it was and skips every update.
        if (pushParams != null) {
            this.pushParams = pushParams;
            // The comment value is stored under "follownotice", the key afterInjectView reads for
            // the comment switch; the follow value is not stored, so the follow switch has no
            // saved value and relies on this reply.
            SpUtils.putString("systemnotice", this.pushParams.getSystem_nodify());
            SpUtils.putString("follownotice", this.pushParams.getCommnet_nodify());
            updateSystemSwitch(this.pushParams);
            updateCommentSwitch(this.pushParams);
            updateFollowSwitch(pushParams);

        }
    }

    /**
     * Callers pass a non-null entity; any value other than "1", null included, shows the switch as
     * off.
     */
    private void updateSystemSwitch(PushParamEntity params) {
        if ("1".equals(params.getSystem_nodify())) {
            systemSwitchState = 1;
            ivSwitchSystem.setImageResource(R.drawable.aba);
        } else {
            systemSwitchState = 0;
            ivSwitchSystem.setImageResource(R.drawable.ab_);
        }
    }

    /**
     * A null entity leaves the switch untouched; otherwise only "1" counts as on.
     */
    private void updateCommentSwitch(PushParamEntity params) {
        if (params != null) {
            if ("1".equals(params.getCommnet_nodify())) {
                commentSwitchState = 1;
                ivSwitchComment.setImageResource(R.drawable.aba);
            } else {
                commentSwitchState = 0;
                ivSwitchComment.setImageResource(R.drawable.ab_);
            }
        }
    }

    /**
     * Same rule as the comment switch, applied to the follow field.
     */
    private void updateFollowSwitch(PushParamEntity pushParams) {
        if (pushParams != null) {
            if ("1".equals(pushParams.getFollow_nodify())) {
                followSwitchState = 1;
                ivSwitchFollow.setImageResource(R.drawable.aba);
            } else {
                followSwitchState = 0;
                ivSwitchFollow.setImageResource(R.drawable.ab_);
            }
        }
    }

    @Override
    public void reloadData() {
        // Fetches the server values again; the reply arrives through showPushParams.
        noticePresenter.loadPushParams();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown.
        noticePresenter.destroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
