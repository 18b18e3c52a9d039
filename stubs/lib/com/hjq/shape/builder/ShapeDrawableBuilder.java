// Stand-in for the unserved ShapeView library: only the members this app calls.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Holds the shape of a view's background (solid colour or two-colour left-to-right gradient,
 * corner radii, stroke) and paints it into the view with {@link #intoBackground()}.
 */
public final class ShapeDrawableBuilder {
    private final View view;
    private int solidColor;
    private int[] gradientColors;
    private int strokeColor;
    private int strokeWidth;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;

    /**
     * Reads the shape attributes of {@code view} at the given indexes of {@code typedArray}
     * (attributes not set keep: transparent, square corners, no stroke). If any is set, the
     * background is painted at once.
     */
    public ShapeDrawableBuilder(View view, TypedArray typedArray, int solidColorIndex, int radiusIndex,
                                int topLeftRadiusIndex, int topRightRadiusIndex, int bottomLeftRadiusIndex,
                                int bottomRightRadiusIndex, int strokeColorIndex, int strokeWidthIndex) {
        this.view = view;
        boolean any = false;
        for (int index : new int[]{solidColorIndex, radiusIndex, topLeftRadiusIndex, topRightRadiusIndex,
                bottomLeftRadiusIndex, bottomRightRadiusIndex, strokeColorIndex, strokeWidthIndex}) {
            any |= typedArray.hasValue(index);
        }
        solidColor = typedArray.getColor(solidColorIndex, 0);
        float radius = typedArray.getDimension(radiusIndex, 0f);
        topLeftRadius = typedArray.getDimension(topLeftRadiusIndex, radius);
        topRightRadius = typedArray.getDimension(topRightRadiusIndex, radius);
        bottomLeftRadius = typedArray.getDimension(bottomLeftRadiusIndex, radius);
        bottomRightRadius = typedArray.getDimension(bottomRightRadiusIndex, radius);
        strokeColor = typedArray.getColor(strokeColorIndex, 0);
        strokeWidth = typedArray.getDimensionPixelSize(strokeWidthIndex, 0);
        if (any) {
            intoBackground();
        }
    }

    /** A plain fill colour (ends any gradient). */
    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        gradientColors = null;
        return this;
    }

    /** A fill going from {@code startColor} on the left to {@code endColor} on the right. */
    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        gradientColors = new int[]{startColor, endColor};
        return this;
    }

    /** The colour of the border (drawn when the border width, {@code shape_strokeWidth}, is above 0). */
    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    /** Paints the current shape as the view's background. */
    public void intoBackground() {
        // Always draws a rectangle with one fill, one set of corners and a solid stroke, the same
        // for every state; real ShapeView can also draw ovals, lines and rings and give pressed,
        // disabled or selected states their own colours.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (gradientColors != null) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(gradientColors);
        } else {
            drawable.setColor(solidColor);
        }
        drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        view.setBackground(drawable);
    }
}
