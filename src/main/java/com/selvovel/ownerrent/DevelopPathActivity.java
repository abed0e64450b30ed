/*
 * Lets the user pick or type a branch name and then switches to it; the name in use is shown as
 * the toolbar title. switchDevelopPath stores the name under deve_path with beta set to 1 and
 * passes null to UserManager.updateUser. One second later it finishes every activity and exits the
 * process. Both the list of four fixed names and the IME done action of the text field lead to the
 * same switch.
 */
package com.selvovel.ownerrent;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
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

import com.selvovel.AppConfig;
import com.selvovel.baserent.BaseActivity;
import com.selvovel.baserent.UserManager;
import com.selvovel.dbm.R;
import com.selvovel.dbm.ui.view.recyclerview.DividerItemDecoration;
import com.selvovel.dbm.utils.AppManager;
import com.selvovel.dbm.utils.SpUtils;
import com.selvovel.dbm.utils.ToastUtils;
import com.selvovel.ui.adapter.BaseRecyclerAdapter;
import com.selvovel.ui.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DevelopPathActivity extends BaseActivity {
    @BindView(R.id.ed_deve_path)
    EditText edDevePath;
    @BindView(R.id.rl_deve)
    RecyclerView rlDeve;
    List<String> items = new ArrayList<>();
    private BaseRecyclerAdapter<String> adapter;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;


    @Override
    public int getLayoutId() {
        return R.layout.activity_develop_layout;
    }

    @Override
    public void afterInjectView(View view) {
        // Defaults to develop when no value is stored.
        String deve_path = SpUtils.getString("deve_path", "develop");
        //设置本界面自定义的TollBar
        setSupportActionBar(toolBar);
        //显示左侧返回按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置新title
        getSupportActionBar().setTitle(deve_path);
        items.add("online");
        items.add("develop");
        items.add("fix");
        items.add("active");
        edDevePath.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the done action is handled; returning false lets the editor's default
                // handling continue.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String trim = edDevePath.getText().toString().trim();
                    // Rejects empty input and names ending in a dot; for example, "fix." shows the
                    // toast and nothing is saved.
                    if (!TextUtils.isEmpty(trim) && !trim.endsWith(".")) {
                        switchDevelopPath(trim);
                    } else {
                        ToastUtils.showToast("请输入合法的分支 ");
                    }
                }
                return false;
            }
        });
        rlDeve.setLayoutManager(new LinearLayoutManager(getContext()));
        rlDeve.addItemDecoration(new DividerItemDecoration(getContext(), 0, (int) (AppConfig.density / 2f), ContextCompat.getColor(getContext(), R.color.c5)));
        // Each row uses the platform's single-line activated item layout and shows the branch
        // string in text1.
        adapter = new BaseRecyclerAdapter<String>(getContext(), items) {

            @Override
            protected int getLayoutId(int viewType) {
                return android.R.layout.simple_list_item_activated_1;
            }

            @Override
            public void convert(ViewHolder holder, String path, int position) {
                ((TextView) holder.findView(android.R.id.text1)).setText(path);
            }
        };
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking a row switches at once to that fixed name, with no confirmation.
                switchDevelopPath(items.get(position));
            }
        });
        rlDeve.setAdapter(adapter);
    }

    private void switchDevelopPath(String trim) {
        // All stored values are written right away; only the shutdown waits one second, which
        // gives the toast time to show.
        SpUtils.putInt("beta", 1);
        //清除用户数据
        UserManager.getInstance().updateUser(null);
        SpUtils.putString("deve_path", trim);
        ToastUtils.showToast("1s后将自动关闭应用,并会清理用户信息");
        // The Handler is created on the calling thread, here the UI thread, so the shutdown runs
        // there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //关闭所有页面并退出进程
                AppManager.getInstance().finishAllActivities();
                // Exits the process after the activities have been asked to finish.
                System.exit(0);
            }
        }, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int menuItemId = item.getItemId();
        // The toolbar's up arrow acts as the back key.
        if (menuItemId == android.R.id.home) {
            onBackPressed();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public String getPageName() {
        return null;
    }
}
