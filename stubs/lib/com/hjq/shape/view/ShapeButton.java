// Stand-in for the unserved ShapeView library: only the members this app calls.
package com.hjq.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import com.hjq.shape.R;
import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A button whose background is drawn from its shape attributes (see {@link ShapeDrawableBuilder}). */
public class ShapeButton extends AppCompatButton {
    private ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeButton(Context context) {
        super(context);
        initShape(context, null, 0);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShape(context, attrs, 0);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShape(context, attrs, defStyleAttr);
    }

    private void initShape(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeButton, defStyleAttr, 0);
        // Only the background is styled here; real ShapeView's button also reads text colour
        // attributes, such as state and gradient text colours, through a separate text colour
        // builder.
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, a,
                R.styleable.ShapeButton_shape_solidColor,
                R.styleable.ShapeButton_shape_radius,
                R.styleable.ShapeButton_shape_topLeftRadius,
                R.styleable.ShapeButton_shape_topRightRadius,
                R.styleable.ShapeButton_shape_bottomLeftRadius,
                R.styleable.ShapeButton_shape_bottomRightRadius,
                R.styleable.ShapeButton_shape_strokeColor,
                R.styleable.ShapeButton_shape_strokeWidth);
        a.recycle();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
