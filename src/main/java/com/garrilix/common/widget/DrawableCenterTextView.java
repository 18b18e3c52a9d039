/*
 * Only onDraw changes. When a left drawable exists the canvas is shifted before the superclass
 * draws, so the drawable, its padding and the text move as one block.
 */
package com.garrilix.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view that draws its left drawable and its text together in the middle of the view. */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float content = getPaint().measureText(getText().toString()) + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // Content already starts at paddingLeft, so that is subtracted. For width 300, content
            // 120 and padding 10, the shift is 90 - 10 = 80, and the block spans 90 to 210. Only
            // one text line's width is measured.
            canvas.translate((getWidth() - content) / 2 - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        super.onDraw(canvas);
    }
}
