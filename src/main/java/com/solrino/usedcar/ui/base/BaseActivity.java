package com.solrino.usedcar.ui.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Base of the used-car pages of the common modules (brand, model and city choice). Subclasses
 * name their host through getHostActivity / getHost and may take clicks through onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The object that hosts this page; the page itself unless a subclass says otherwise.
     */
    public Object getHostActivity() {
        return this;
    }

    public Object getHost() {
        return getHostActivity();
    }

    @Override
    public void onClick(View v) {
    }
}
