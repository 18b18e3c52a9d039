// Stand-in for the unserved ShapeView library: only the members this app calls.
package com.hjq.shape.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import com.hjq.shape.R;
import com.hjq.shape.builder.ShapeDrawableBuilder;

/** An image view whose background is drawn from its shape attributes (see {@link ShapeDrawableBuilder}). */
public class ShapeImageView extends AppCompatImageView {
    private ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeImageView(Context context) {
        super(context);
        initShape(context, null, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShape(context, attrs, 0);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShape(context, attrs, defStyleAttr);
    }

    /**
     * Only the fill colour, the corner radii and the stroke colour and width are handed to the
     * builder; the library's shape views also read shape type, gradient and shadow attributes,
     * which this stub drops.
     */
    private void initShape(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView, defStyleAttr, 0);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, a,
                R.styleable.ShapeImageView_shape_solidColor,
                R.styleable.ShapeImageView_shape_radius,
                R.styleable.ShapeImageView_shape_topLeftRadius,
                R.styleable.ShapeImageView_shape_topRightRadius,
                R.styleable.ShapeImageView_shape_bottomLeftRadius,
                R.styleable.ShapeImageView_shape_bottomRightRadius,
                R.styleable.ShapeImageView_shape_strokeColor,
                R.styleable.ShapeImageView_shape_strokeWidth);
        a.recycle();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
