package com.selvovel.dbm.ui.view.slidedatetimepicker;

import java.util.Date;

/**
 * Told the date the user confirmed in a SlideDateTimePicker.
 */
public abstract class OnDateSetListener {
    public abstract void onDateSet(Date date);

    /** The picker was closed without a date. */
    public void onDateTimeCancel() {
    }
}
