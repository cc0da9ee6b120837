// Stand-in for jaygoo's RangeSeekBar (com.jaygoo.widget), which no registry serves: a working
// seek bar on the platform's SeekBar. Its values run from 0 to 100; android:max in the layout sets
// the number of steps between them (2 gives 0, 50 and 100).
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeSeekBar extends SeekBar {
    private static final float MAX_VALUE = 100f;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float leftValue, float rightValue) {
        setProgress(Math.round(leftValue * getMax() / MAX_VALUE));
    }

    public void setOnRangeChangedListener(RangeChangeListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = progress * MAX_VALUE / getMax();
                listener.onRangeChanged(RangeSeekBar.this, value, value, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(RangeSeekBar.this, true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(RangeSeekBar.this, true);
            }
        });
    }
}
