/*
 * Stand-in for com.mohammedalaa.seekbar.RangeSeekBarView, a library no reachable registry serves.
 * Written from the app's calls alone: a read-only bar that fills to the percentage it is given.
 */
package com.mohammedalaa.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBarView extends View {

    private static final int MAX = 100;
    private final Paint track = new Paint();
    private final Paint fill = new Paint();
    private int value;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.LTGRAY);
        fill.setColor(Color.rgb(0x2e, 0x7d, 0x32));
    }

    /**
     * The percentage shown, kept within 0..100.
     */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    public void setProgress(int progress) {
        setValue(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), track);
        canvas.drawRect(0, 0, getWidth() * value / (float) MAX, getHeight(), fill);
    }
}
