/*
 * Lets the user switch the stored branch name, kept under the "deve_path" preference, and then
 * shuts the app down. The screen shows the current branch as the toolbar title, lists four fixed
 * names and offers a free-text field. Tapping a row or pressing Done with valid text both lead to
 * switchBranch. That method sets the "beta" flag, logs out, stores the new name and ends the
 * process one second later. afterInjectView uses toolBar, edDevePath and rlDeve, so it needs those
 * three fields already bound.
 */
package com.selvovel.dbm.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.selvovel.Dimens;
import com.selvovel.dbm.R;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.ui.adapter.BaseListAdapter;
import com.selvovel.dbm.ui.adapter.RecyclerViewHolder;
import com.selvovel.dbm.ui.view.recyclerview.DividerItemDecoration;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class DevelopPathActivity extends BaseActivity implements TraceFieldInterface {
    @BindView(R.id.ik)
    Toolbar toolBar;
    @BindView(R.id.il)
    EditText edDevePath;
    @BindView(R.id.im)
    RecyclerView rlDeve;
    /**
     * Fixed branch names shown in the list, added in afterInjectView. A row's position is used as
     * an index into this list, so list order is display order.
     */
    List<String> pathList = new ArrayList<>();
    private BaseListAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.an;
    }

    @Override
    public void afterInjectView(View v) {
        // "develop" is used when no branch has been stored yet, and the value becomes the toolbar
        // title so the active branch is visible.
        String devePath = SpUtils.getString("deve_path", "develop");
        setSupportActionBar(toolBar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(devePath);
        pathList.add("online");
        pathList.add("develop");
        pathList.add("fix");
        pathList.add("active");
        edDevePath.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled; other editor actions are ignored, and returning
                // false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String newBranch = edDevePath.getText().toString().trim();
                    // Leading and trailing spaces are dropped; empty input and names ending in "."
                    // are rejected.
                    if (!TextUtils.isEmpty(newBranch) && !newBranch.endsWith(".")) {
                        switchBranch(newBranch);
                    } else {
                        ToastUtils.show("请输入合法的分支");
                    }
                }
                return false;
            }
        });
        rlDeve.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider thickness is half of Dimens.density cut down to an int: density 3.0 gives 1
        // pixel, while density 1.0 gives 0.5, which truncates to 0.
        rlDeve.addItemDecoration(new DividerItemDecoration(getContext(), 0, ((int) (Dimens.density / 2.0F)), android.support.v4.content.ContextCompat.getColor(getContext(), R.color.bx)));
        adapter = new BaseListAdapter<String>(getContext(), pathList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                // The platform layout's single row view has id android.R.id.text1, which is the
                // view onBindData fills with the branch name.
                return android.R.layout.simple_list_item_activated_1;
            }

            @Override
            public void onBindData(RecyclerViewHolder holder, String s, int position) {
                ((TextView) holder.getView(android.R.id.text1)).setText(s);
            }
        };
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The position indexes pathList directly; for example, tapping the second row
                // switches to "develop".
                switchBranch(pathList.get(position));
                NBSEventTraceEngine.onItemClickExit();
            }
        });
        rlDeve.setAdapter(adapter);
    }

    /**
     * 分支改变，关闭app
     */
    private void switchBranch(String branch) {
        // Runs in a fixed order: beta flag set to 1, logout with no completion listener, branch
        // stored, then a toast. None of these steps is undone if the delayed exit never runs.
        SpUtils.putInt("beta", 1);
        LoginManager.logout((MediaPlayer.OnCompletionListener) null);
        SpUtils.putString("deve_path", branch);
        ToastUtils.show("1s后将自动关闭应用,并会清理用户信息");
        // A Handler built without a Looper argument uses the current thread's looper, which is the
        // main thread here, so the Runnable runs there about 1000 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 清理信息
                AppManager.getInstance().clearAll();
                // Ends the whole process right after AppManager clears its state, so nothing
                // placed after this call would run.
                System.exit(0);
            }
        }, 1000L);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; any other item goes to the superclass, and its
        // return value is passed through.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // This override and the lifecycle overrides below report the class name to the tracing
        // engine and then call through to the superclass.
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
