/*
 * Builder collects the mode, limits, first date and listener, and show() hands the built picker to
 * a new PickerFragment. The fragment builds a DatePickerDialog from those settings. In mode 1 it
 * hides the calendar view and the platform's day field and reports the 1st of the month. A chosen
 * date goes to onDateSet. A dismissal without one goes to onDateTimeCancel, tracked through
 * delivered.
 */
package com.selvovel.dbm.ui.view.slidedatetimepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker dialog built with a Builder: limits (min/max), the first date shown, and a mode
 * (1 = year and month only, the day is hidden and the 1st is reported). The listener hears the
 * confirmed date.
 */
public class SlideDateTimePicker {
    public static final String TAG = "SlideDateTimePicker";

    private final FragmentManager fragmentManager;
    private final int mode;
    private final Date minDate;
    private final Date maxDate;
    private final Date initialDate;
    private final OnDateSetListener listener;

    private SlideDateTimePicker(Builder b) {
        this.fragmentManager = b.fragmentManager;
        this.mode = b.mode;
        this.minDate = b.minDate;
        this.maxDate = b.maxDate;
        this.initialDate = b.initialDate;
        this.listener = b.listener;
    }

    public void show() {
        PickerFragment fragment = new PickerFragment();
        fragment.picker = this;
        // The picker is set on the fragment before show, so onCreate and onCreateDialog can read
        // it.
        fragment.show(fragmentManager, TAG);
    }

    /** The dialog itself; it reads its settings from the picker that shows it. */
    public static class PickerFragment extends DialogFragment {
        /**
         * A plain field, not saved with the fragment, so it is null when the system recreates the
         * fragment.
         */
        SlideDateTimePicker picker;
        /**
         * Set once a date is reported, so the dismissal that follows does not also report a
         * cancel.
         */
        private boolean delivered;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system (e.g. on rotation), the fragment has no picker: its limits,
            // first date and listener are gone, so it closes instead of showing a dialog that
            // reports nowhere.
            if (picker == null) {
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // With no initial date the dialog opens on the current date.
            Calendar c = Calendar.getInstance();
            if (picker != null && picker.initialDate != null) {
                c.setTime(picker.initialDate);
            }
            // Mode 1 uses the Holo light dialog theme. Other modes pass 0, which leaves the
            // dialog's default theme.
            int theme = picker != null && picker.mode == 1 ? android.R.style.Theme_Holo_Light_Dialog : 0;
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), theme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    if (picker == null) {
                        return;
                    }
                    Calendar chosen = Calendar.getInstance();
                    // clear() resets every field, including the time, so the reported Date is
                    // midnight of the chosen day. The month stays zero-based, as the DatePicker
                    // gives it.
                    chosen.clear();
                    chosen.set(year, month, picker.mode == 1 ? 1 : dayOfMonth);
                    // delivered is set before the listener runs, so even if the listener throws,
                    // onDismiss will not report a cancel.
                    delivered = true;
                    if (picker.listener != null) {
                        picker.listener.onDateSet(chosen.getTime());
                    }
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            DatePicker datePicker = dialog.getDatePicker();
            if (picker != null) {
                if (picker.minDate != null) {
                    datePicker.setMinDate(picker.minDate.getTime());
                }
                if (picker.maxDate != null) {
                    datePicker.setMaxDate(picker.maxDate.getTime());
                }
                if (picker.mode == 1) {
                    datePicker.setCalendarViewShown(false);
                    // getIdentifier returns 0 when the platform has no such id, and then the day
                    // field is simply left visible.
                    int dayId = getResources().getIdentifier("day", "id", "android");
                    View day = dayId == 0 ? null : datePicker.findViewById(dayId);
                    if (day != null) {
                        day.setVisibility(View.GONE);
                    }
                }
            }
            return dialog;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            // A cancel is reported only when no date was delivered and there is a listener to hear
            // it.
            if (!delivered && picker != null && picker.listener != null) {
                picker.listener.onDateTimeCancel();
            }
        }
    }

    /**
     * mode defaults to 0, the full date. A limit or first date left unset stays null and is then
     * ignored by the dialog.
     */
    public static class Builder {
        private final FragmentManager fragmentManager;
        private int mode;
        private Date minDate;
        private Date maxDate;
        private Date initialDate;
        private String format;
        private OnDateSetListener listener;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /** 1 = year and month only. */
        public Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        /** Display pattern of the chosen date (the second pattern, for the time, is unused). */
        public Builder setFormat(String dateFormat, String timeFormat) {
            this.format = dateFormat;
            return this;
        }

        public Builder setListener(OnDateSetListener listener) {
            this.listener = listener;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(this);
        }
    }
}
