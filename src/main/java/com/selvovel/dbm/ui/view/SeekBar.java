/*
 * Fixes the platform slider's maximum at 100 in both constructors and offers a one-method progress
 * listener in place of the three-method platform one.
 */
package com.selvovel.dbm.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/** The editor's slider (0..100, centre 50 = no change), telling one listener of every move. */
public class SeekBar extends android.widget.SeekBar {

    public interface ProgressListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }

    public SeekBar(Context context) {
        super(context);
        setMax(100);
    }

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(100);
    }

    /**
     * Overloads the platform setter; both fill the same single listener slot, so each call
     * replaces any listener set through either, and touch start and stop are dropped.
     */
    public void setOnSeekBarChangeListener(final ProgressListener listener) {
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar bar, int progress, boolean fromUser) {
                listener.onProgressChanged(SeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar bar) {
            }
        });
    }
}
