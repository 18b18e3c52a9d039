/*
 * setProgress clamps the value and invalidates. onDraw paints the full track oval, then an arc
 * over it, so progress is the only state.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top with a progress of 0..100. */
public class CustomCircleProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3dp converted to pixels and shared by both paints. onDraw reads it back to inset the
        // oval.
        float stroke = 3 * context.getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(0x33FFFFFF);
        bar.setStyle(Paint.Style.STROKE);
        bar.setStrokeWidth(stroke);
        bar.setStrokeCap(Paint.Cap.ROUND);
        bar.setColor(0xFFFFD23F);
    }

    public void setProgress(float progress) {
        // Out-of-range values are pinned, so 130 draws a full ring and -5 draws none.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgressNormal(int progress) {
        setProgress(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are centred on the path, so insetting by half the width keeps the whole stroke
        // inside the view.
        float half = bar.getStrokeWidth() / 2;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawOval(bounds, track);
        // -90 degrees is twelve o'clock and 3.6 turns percent into degrees, so progress 25 sweeps
        // 90 degrees.
        canvas.drawArc(bounds, -90, progress * 3.6f, false, bar);
    }
}
