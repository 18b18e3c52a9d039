/*
 * Each getter returns one attribute's index in the shape view's styleable array, and every index
 * is a plain int. Solid and stroke colours each have a separate index per view state: pressed,
 * checked, disabled, focused and selected. Gradients use start, centre and end colours, and
 * strokes have their own three.
 */
package unnamed;

/** Styleable indices of a shape view's background: shape, size, corners, solid and stroke colours per state, gradient and shadow. */
public interface ShapeAttrIds {
    int getShapeInnerRadius();

    int getShapeStrokeDisabledColor();

    int getShapeDashGap();

    int getShapeAngle();

    int getShapeCenterY();

    int getShapeInnerRadiusRatio();

    int getShapeHeight();

    int getShapeStrokeEndColor();

    int getShapeSolidFocusedColor();

    int getShapeStrokeColor();

    int getShapeStartColor();

    int getShapeBottomRightRadius();

    int getShapeStrokeStartColor();

    int getShapeCenterX();

    int getShapeUseLevel();

    int getShapeSolidDisabledColor();

    int getShapeThickness();

    int getShapeEndColor();

    int getShapeSolidPressedColor();

    /**
     * The shadow has its own offsets, colour and size, kept apart from the solid and stroke
     * colours.
     */
    int getShapeShadowOffsetY();

    int getShapeShadowColor();

    int getShapeStrokeSelectedColor();

    int getShapeStrokeCenterColor();

    int getShapeSolidSelectedColor();

    int getShapeStrokePressedColor();

    int getShapeRadius();

    int getShapeThicknessRatio();

    /**
     * The index of the shape kind itself, not of a size or colour.
     */
    int getShape();

    int getShapeCenterColor();

    int getShapeSolidCheckedColor();

    int getShapeTopLeftRadius();

    int getShapeStrokeFocusedColor();

    int getShapeStrokeCheckedColor();

    int getShapeStrokeWidth();

    int getShapeSolidColor();

    int getShapeWidth();

    int getShapeGradientRadius();

    int getShapeGradientType();

    int getShapeTopRightRadius();

    int getShapeShadowOffsetX();

    int getShapeBottomLeftRadius();

    int getShapeShadowSize();

    int getShapeDashWidth();
}
