/*
 * Keeps a set of RadioButtons mutually exclusive without a RadioGroup and reports the checked
 * one's integer tag. When a button becomes checked, selectButton unchecks the previous one and the
 * listener gets the new tag. Tags must hold decimal integers as text.
 */
package com.selvovel.u2market.view;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.selvovel.u2market.filter2.ParseUtils;

import java.util.ArrayList;

public class RadioGroupHelper {
    private ArrayList<RadioButton> buttons;
    private RadioButton checkedButton;

    public interface OnSelectionListener {
        public void onSelectionChanged(CompoundButton button, int tag);
    }

    private OnSelectionListener listener;

    public boolean containsButton(CompoundButton button) {
        return buttons != null ? buttons.contains(button) : false;
    }

    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    public void addButton(RadioButton button) {
        if (buttons == null) {
            buttons = new ArrayList<RadioButton>();
        }
        buttons.add(button);

        // Replaces any checked-change listener the button already had. Unchecking the previous
        // button fires its listener with false, which is ignored here, so selection doesn't
        // recurse.
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectButton(buttonView);
                    if (listener != null) {
                        listener.onSelectionChanged(buttonView, getSelectedTag());
                    }
                }
            }
        });

    }

    public void selectButton(CompoundButton button) {
        if (checkedButton != null) {
            checkedButton.setChecked(false);
        }
        checkedButton = (RadioButton) button;
    }

    /**
     * Returns 0 when no button is checked. Before any check event it scans for a button that is
     * already checked, such as one checked before it was added.
     */
    public int getSelectedTag() {
        int result = 0;
        if (checkedButton != null) {
            result = Integer.parseInt(checkedButton.getTag().toString());
        } else {

            if (buttons != null) {
                for (RadioButton button : buttons) {
                    if (button.isChecked()) {

                        return ParseUtils.parseInt(button.getTag().toString());
                    }
                }
            }
        }
        return result;
    }

    /**
     * If no tag matches, nothing changes. Any exception while scanning checks the first button
     * instead.
     */
    public void selectByTag(int tag) {
        int index=0;
        try {

            for(index=0;index<buttons.size();index++){
                if(Integer.parseInt(buttons.get(index).getTag().toString())==tag){
                    buttons.get(index).setChecked(true);
                    break;
                }
            }
        } catch (Exception e) {
            buttons.get(0).setChecked(true);
            e.printStackTrace();
        }
    }

    /**
     * An out-of-range index checks the first button instead. Checking a button that is already
     * checked fires no change, so the listener is not called again.
     */
    public void selectByIndex(int index) {
        try {
            buttons.get(index).setChecked(true);
        } catch (Exception e) {
            buttons.get(0).setChecked(true);
            e.printStackTrace();
        }
    }
}
