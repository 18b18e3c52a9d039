/*
 * Setters store a value and invalidate. onDraw paints a full-width pill, then clips to the filled
 * width and paints the image or stripes inside it.
 */
package com.garrilix.common.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded progress bar: the background colour, and the progress part drawn with the progress
 * image, or with diagonal stripes when there is none.
 */
public class StripeProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;
    private int backgroundColor = Color.parseColor("#33FFFFFF");
    private Drawable progressImage;

    public StripeProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // With max 100, 150 is stored as 100 and -3 as 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressImage(Drawable image) {
        progressImage = image;
        invalidate();
    }

    public void setProgressBackground(int color) {
        backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), r = h / 2f;
        rect.set(0, 0, getWidth(), h);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, r, r, paint);
        // Integer maths multiplies first, so width 300 at progress 1 of 100 gives 3px rather than
        // 0. A max of 0 or less draws no fill.
        int w = max > 0 ? getWidth() * progress / max : 0;
        if (w <= 0) return;
        canvas.save();
        rect.set(0, 0, w, h);
        // The clip keeps stripes that start at -h and run past w inside the filled part. The image
        // is cut square at w.
        canvas.clipRect(rect);
        if (progressImage != null) {
            progressImage.setBounds(0, 0, w, (int) h);
            progressImage.draw(canvas);
        } else {
            paint.setColor(Color.parseColor("#FF5A2B"));
            canvas.drawRoundRect(rect, r, r, paint);
            paint.setColor(Color.parseColor("#FF8A5C"));
            paint.setStrokeWidth(h / 3);
            // Each line rises one height from bottom-left to top-right, one height apart. Starting
            // at -h makes the first stripe cover the left corner.
            for (float x = -h; x < w; x += h) {
                canvas.drawLine(x, h, x + h, 0, paint);
            }
        }
        canvas.restore();
    }
}
