package com.selvovel.dbm.usedcar.viewholder;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The advanced filter's purchase-mode buttons (all, mortgage, warranted, private seller) acting
 * as one choice: checking one unchecks the others. A button's type is its position in the order
 * the buttons were added.
 */
public class VehicleTypeHolder implements CompoundButton.OnCheckedChangeListener {

    public interface OnSourceCheckedListener {
        void onSourceChecked(CompoundButton source, int type);
    }

    private final List<CompoundButton> buttons = new ArrayList<>();
    private OnSourceCheckedListener listener;
    private boolean updating;

    public void setOnSourceCheckedListener(OnSourceCheckedListener listener) {
        this.listener = listener;
    }

    public void addButton(CompoundButton button) {
        buttons.add(button);
        button.setOnCheckedChangeListener(this);
    }

    public boolean isButtonChecked(CompoundButton button) {
        return button != null && button.isChecked();
    }

    /** Checks the button of the given type (the others unchecked) without telling the listener. */
    public void setCheckedIndex(int index) {
        updating = true;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setChecked(i == index);
        }
        updating = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (updating) {
            return;
        }
        if (isChecked) {
            updating = true;
            for (CompoundButton b : buttons) {
                if (b != button) {
                    b.setChecked(false);
                }
            }
            updating = false;
        }
        if (listener != null) {
            listener.onSourceChecked(button, buttons.indexOf(button));
        }
    }
}
