// Stand-in for the unserved ShapeView library: only the members this app calls.
package com.hjq.shape.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import com.hjq.shape.R;
import com.hjq.shape.builder.ShapeDrawableBuilder;

/** A recycler view whose background is drawn from its shape attributes (see {@link ShapeDrawableBuilder}). */
public class ShapeRecyclerView extends RecyclerView {
    private ShapeDrawableBuilder shapeDrawableBuilder;

    public ShapeRecyclerView(Context context) {
        super(context);
        initShape(context, null, 0);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShape(context, attrs, 0);
    }

    public ShapeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShape(context, attrs, defStyleAttr);
    }

    /**
     * Only the fill colour, the corner radii and the stroke colour and width are handed to the
     * builder; the library's shape views also read shape type, gradient and shadow attributes,
     * which this stub drops.
     */
    private void initShape(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeRecyclerView, defStyleAttr, 0);
        shapeDrawableBuilder = new ShapeDrawableBuilder(this, a,
                R.styleable.ShapeRecyclerView_shape_solidColor,
                R.styleable.ShapeRecyclerView_shape_radius,
                R.styleable.ShapeRecyclerView_shape_topLeftRadius,
                R.styleable.ShapeRecyclerView_shape_topRightRadius,
                R.styleable.ShapeRecyclerView_shape_bottomLeftRadius,
                R.styleable.ShapeRecyclerView_shape_bottomRightRadius,
                R.styleable.ShapeRecyclerView_shape_strokeColor,
                R.styleable.ShapeRecyclerView_shape_strokeWidth);
        a.recycle();
    }

    public ShapeDrawableBuilder getShapeDrawableBuilder() {
        return shapeDrawableBuilder;
    }
}
