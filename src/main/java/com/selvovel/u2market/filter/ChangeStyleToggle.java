/*
 * Wraps an inflated checkbox layout that switches between two stored style values: 5 when
 * unchecked and 6 when checked. A tap on the container reports a click statistic when that module
 * exists, then flips the checkbox. The checkbox listener writes the new value to SettingsPrefs
 * and, if a StyleChangeListener is set, passes the value on to it. SettingsPrefs is the shared
 * state: syncCheckedState and getCurrentStyle both read it, not the checkbox.
 */
package com.selvovel.u2market.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.selvovel.modules.impl.U2MarketModuleImpl;
import com.selvovel.u2market.AppResources;
import com.selvovel.u2market.filter2.SettingsPrefs;

public class ChangeStyleToggle {

    private View rootView;
    private CheckBox toggleCheckBox;
    private ViewGroup toggleContainer;
    private Context appContext;
    private StyleChangeListener styleChangeListener;

    public ChangeStyleToggle(Context context) {
        // Preference reads and writes use the application context; only the statistics call uses
        // the context passed in.
        appContext = context.getApplicationContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        rootView = layoutInflater.inflate(AppResources.LayoutRes.include_change_style, null);
        toggleCheckBox = (CheckBox) rootView.findViewById(AppResources.IdRes.cbChangeShowType);
        toggleContainer = (ViewGroup) rootView.findViewById(AppResources.IdRes.vgChangeShowTypeLayout);
        toggleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (U2MarketModuleImpl.getStatUmengModule() != null) {
                    U2MarketModuleImpl.getStatUmengModule().reportClick(
                            context, "List_switch");
                }
                // Flipping the checkbox is what runs the checked-change listener, so one tap both
                // stores and broadcasts the new style.
                toggleCheckBox.setChecked(!toggleCheckBox.isChecked());
            }
        });

        toggleCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                int styleType = styleTypeFor(isChecked);

                SettingsPrefs.setListShowType(appContext, styleType);

                if (styleChangeListener != null) {
                    System.out.println("cl-onCheckedChanged-listener=" + styleChangeListener);
                    styleChangeListener.onStyleChanged(styleType);
                }
            }
        });
        // This runs after the listener is attached. If the stored value flips the box, the
        // listener fires and rewrites the preference to 5 or 6. No StyleChangeListener is set yet
        // at this point, so only the preference is written.
        syncCheckedState();
    }

    public View getView() {
        return rootView;
    }

    public void syncCheckedState() {
        int styleType = SettingsPrefs.getListShowType(appContext);

        // Any stored value other than 5 checks the box; for example, a stored 6 or 7 both give
        // checked.
        toggleCheckBox.setChecked(!isListStyle(styleType));
    }

    private int styleTypeFor(boolean checked) {
        return checked ? 6 : 5;
    }

    private boolean isListStyle(int style) {
        return style == 5;
    }


    public void setStyleChangeListener(StyleChangeListener listener) {
        styleChangeListener = listener;
    }

    public int getCurrentStyle() {
        return SettingsPrefs.getListShowType(appContext);
    }

    public static interface StyleChangeListener {
        void onStyleChanged(int currentStyleType);
    }
}
