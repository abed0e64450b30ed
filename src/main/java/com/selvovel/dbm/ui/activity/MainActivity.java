package com.selvovel.dbm.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selvovel.dbm.R;
import com.selvovel.dbm.account.LoginManager;
import com.selvovel.dbm.base.BaseActivity;
import com.selvovel.dbm.helper.RecommendTracker;
import com.selvovel.dbm.ui.fragment.InteractionFragment;
import com.selvovel.dbm.ui.fragment.NewFindCarFragment;
import com.selvovel.dbm.ui.fragment.NewHomeFragment;
import com.selvovel.dbm.ui.fragment.NewUserFragment;

/**
 * Tab host of the content app: home feed, find car, publish (the middle button opens the publish
 * entry instead of a tab), community and the own profile. Each tab fragment is created on first
 * selection and kept; switching hides the others.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Set when the tab host is created; the first video detail afterwards asks before playing
     * over mobile data and clears it.
     */
    public static boolean isActive;

    FrameLayout frmLayTabContent;
    RadioButton f1;
    RadioButton f2;
    RadioButton f3;
    RadioButton f4;
    RadioButton f5;
    RadioGroup rgTabGroup;
    LinearLayout bedgeview;
    Button btn_bedge;
    Button btn_activie_bedge;

    private static final String[] TAGS = {"home", "findcar", "community", "user"};
    private Fragment[] fragments = new Fragment[TAGS.length];
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.dbm_activity_main;
    }

    @Override
    public void afterInjectView(View view) {
        isActive = true;
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            fragments[i] = fm.findFragmentByTag(TAGS[i]);
        }
        rgTabGroup.setOnCheckedChangeListener(this);
        f1.setChecked(true);
        if (currentTab < 0) {
            showTab(0);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.lb) {
            showTab(0);
        } else if (checkedId == R.id.lc) {
            showTab(1);
        } else if (checkedId == R.id.le) {
            showTab(2);
        } else if (checkedId == R.id.lf) {
            showTab(3);
        }
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new NewHomeFragment();
            case 1:
                return new NewFindCarFragment();
            case 2:
                return new InteractionFragment();
            default:
                return new NewUserFragment();
        }
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            ft.add(R.id.l_, fragments[index], TAGS[index]);
        } else {
            ft.show(fragments[index]);
        }
        ft.commitAllowingStateLoss();
        currentTab = index;
    }

    /**
     * The middle button publishes: it keeps the current tab checked and opens the publish entry
     * for a logged-in user.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ld) {
            switch (currentTab) {
                case 1:
                    f2.setChecked(true);
                    break;
                case 2:
                    f4.setChecked(true);
                    break;
                case 3:
                    f5.setChecked(true);
                    break;
                default:
                    f1.setChecked(true);
                    break;
            }
            if (LoginManager.checkLogin()) {
                RecommendTracker.openPublish(this, this, new Bundle(), "main");
            }
        }
    }
}
