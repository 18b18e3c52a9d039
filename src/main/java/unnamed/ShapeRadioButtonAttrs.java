/*
 * Supplies attribute indices for a radio-button shape widget. Every getter of AttrIdsProvider,
 * CheckBoxAttrIds and ShapeAttrIds returns one constant of R.styleable.ShapeRadioButton from
 * com.hjq.shape. It holds no fields, so one instance can serve any number of views and its results
 * never change at run time. Each int is a position inside the ShapeRadioButton attribute array, so
 * it is only meaningful for a TypedArray obtained with that same styleable.
 */
package unnamed;

import com.hjq.shape.R;

final public class ShapeRadioButtonAttrs
        implements AttrIdsProvider, CheckBoxAttrIds, ShapeAttrIds {

    /**
     * Inner radius index; the ratio form has a separate index from getShapeInnerRadiusRatio, so
     * the two attributes are read independently.
     */
    @Override
    public int getShapeInnerRadius() {
        return R.styleable.ShapeRadioButton_shape_innerRadius;
    }

    /**
     * Stroke color for the disabled state; the pressed, checked, focused and selected stroke
     * variants each have their own getter further down, all within the same styleable.
     */
    @Override
    public int getShapeStrokeDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_strokeDisabledColor;
    }

    @Override
    public int getShapeDashGap() {
        // Dash gap index, the partner of getShapeDashWidth at the end of the class; the two are
        // separate entries of the styleable.
        return R.styleable.ShapeRadioButton_shape_dashGap;
    }

    @Override
    public int getShapeAngle() {
        // Gradient angle index; the gradient type and gradient radius have their own getters lower
        // down.
        return R.styleable.ShapeRadioButton_shape_angle;
    }

    @Override
    public int getShapeTextStrokeSize() {
        // Text stroke size index, separate from the shape stroke width returned by
        // getShapeStrokeWidth.
        return R.styleable.ShapeRadioButton_shape_textStrokeSize;
    }

    /**
     * Gradient center Y index; center X comes from getShapeCenterX.
     */
    @Override
    public int getShapeCenterY() {
        return R.styleable.ShapeRadioButton_shape_centerY;
    }

    @Override
    public int getShapeInnerRadiusRatio() {
        return R.styleable.ShapeRadioButton_shape_innerRadiusRatio;
    }

    @Override
    public int getShapeHeight() {
        return R.styleable.ShapeRadioButton_shape_height;
    }

    /**
     * Text color when selected; text colors for the pressed, checked, focused and disabled states
     * follow the same one-line pattern.
     */
    @Override
    public int getShapeTextSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_textSelectedColor;
    }

    /**
     * Stroke end color; with getShapeStrokeStartColor and getShapeStrokeCenterColor it forms the
     * start, center and end trio of stroke colors.
     */
    @Override
    public int getShapeStrokeEndColor() {
        return R.styleable.ShapeRadioButton_shape_strokeEndColor;
    }

    @Override
    public int getShapeSolidFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_solidFocusedColor;
    }

    @Override
    public int getShapeStrokeColor() {
        return R.styleable.ShapeRadioButton_shape_strokeColor;
    }

    /**
     * Start color index; getShapeCenterColor and getShapeEndColor return its center and end
     * companions.
     */
    @Override
    public int getShapeStartColor() {
        return R.styleable.ShapeRadioButton_shape_startColor;
    }

    @Override
    public int getShapeTextColor() {
        return R.styleable.ShapeRadioButton_shape_textColor;
    }

    /**
     * Button drawable for the disabled state; the default, pressed, checked, focused and selected
     * button drawables each have their own getter.
     */
    @Override
    public int getShapeButtonDisabledDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonDisabledDrawable;
    }

    @Override
    public int getShapeTextCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_textCheckedColor;
    }

    /**
     * Bottom-right corner radius index; the other three corners and the overall getShapeRadius are
     * separate indices.
     */
    @Override
    public int getShapeBottomRightRadius() {
        return R.styleable.ShapeRadioButton_shape_bottomRightRadius;
    }

    @Override
    public int getShapeStrokeStartColor() {
        return R.styleable.ShapeRadioButton_shape_strokeStartColor;
    }

    @Override
    public int getShapeCenterX() {
        return R.styleable.ShapeRadioButton_shape_centerX;
    }

    /**
     * useLevel index, returned like every other attribute by reading the static R field, with no
     * computation.
     */
    @Override
    public int getShapeUseLevel() {
        return R.styleable.ShapeRadioButton_shape_useLevel;
    }

    @Override
    public int getShapeTextStrokeColor() {
        return R.styleable.ShapeRadioButton_shape_textStrokeColor;
    }

    /**
     * Text start color; text center and text end colors complete the trio, and
     * getShapeTextGradientOrientation returns the orientation attribute.
     */
    @Override
    public int getShapeTextStartColor() {
        return R.styleable.ShapeRadioButton_shape_textStartColor;
    }

    @Override
    public int getShapeSolidDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_solidDisabledColor;
    }

    @Override
    public int getShapeThickness() {
        return R.styleable.ShapeRadioButton_shape_thickness;
    }

    @Override
    public int getShapeEndColor() {
        return R.styleable.ShapeRadioButton_shape_endColor;
    }

    @Override
    public int getShapeSolidPressedColor() {
        return R.styleable.ShapeRadioButton_shape_solidPressedColor;
    }

    /**
     * Shadow Y offset; shadow color, size and X offset come from getShapeShadowColor,
     * getShapeShadowSize and getShapeShadowOffsetX.
     */
    @Override
    public int getShapeShadowOffsetY() {
        return R.styleable.ShapeRadioButton_shape_shadowOffsetY;
    }

    @Override
    public int getShapeTextPressedColor() {
        return R.styleable.ShapeRadioButton_shape_textPressedColor;
    }

    @Override
    public int getShapeShadowColor() {
        return R.styleable.ShapeRadioButton_shape_shadowColor;
    }

    @Override
    public int getShapeStrokeSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeSelectedColor;
    }

    @Override
    public int getShapeStrokeCenterColor() {
        return R.styleable.ShapeRadioButton_shape_strokeCenterColor;
    }

    @Override
    public int getShapeSolidSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_solidSelectedColor;
    }

    @Override
    public int getShapeStrokePressedColor() {
        return R.styleable.ShapeRadioButton_shape_strokePressedColor;
    }

    @Override
    public int getShapeRadius() {
        return R.styleable.ShapeRadioButton_shape_radius;
    }

    /**
     * Thickness ratio index, distinct from the absolute thickness returned by getShapeThickness.
     */
    @Override
    public int getShapeThicknessRatio() {
        return R.styleable.ShapeRadioButton_shape_thicknessRatio;
    }

    /**
     * Index of the attribute named plainly shape, as opposed to the shape_-prefixed ones returned
     * elsewhere.
     */
    @Override
    public int getShape() {
        return R.styleable.ShapeRadioButton_shape;
    }

    @Override
    public int getShapeCenterColor() {
        return R.styleable.ShapeRadioButton_shape_centerColor;
    }

    @Override
    public int getShapeSolidCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_solidCheckedColor;
    }

    @Override
    public int getShapeTextFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_textFocusedColor;
    }

    @Override
    public int getShapeTopLeftRadius() {
        return R.styleable.ShapeRadioButton_shape_topLeftRadius;
    }

    @Override
    public int getShapeTextDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_textDisabledColor;
    }

    @Override
    public int getShapeStrokeFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeFocusedColor;
    }

    @Override
    public int getShapeButtonFocusedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonFocusedDrawable;
    }

    @Override
    public int getShapeButtonPressedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonPressedDrawable;
    }

    @Override
    public int getShapeStrokeCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeCheckedColor;
    }

    @Override
    public int getShapeStrokeWidth() {
        return R.styleable.ShapeRadioButton_shape_strokeWidth;
    }

    @Override
    public int getShapeTextEndColor() {
        return R.styleable.ShapeRadioButton_shape_textEndColor;
    }

    /**
     * Default solid color index; the pressed, checked, disabled, focused and selected solid colors
     * are separate entries.
     */
    @Override
    public int getShapeSolidColor() {
        return R.styleable.ShapeRadioButton_shape_solidColor;
    }

    @Override
    public int getShapeWidth() {
        return R.styleable.ShapeRadioButton_shape_width;
    }

    @Override
    public int getShapeButtonDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonDrawable;
    }

    @Override
    public int getShapeTextCenterColor() {
        return R.styleable.ShapeRadioButton_shape_textCenterColor;
    }

    @Override
    public int getShapeGradientRadius() {
        return R.styleable.ShapeRadioButton_shape_gradientRadius;
    }

    @Override
    public int getShapeGradientType() {
        return R.styleable.ShapeRadioButton_shape_gradientType;
    }

    @Override
    public int getShapeTopRightRadius() {
        return R.styleable.ShapeRadioButton_shape_topRightRadius;
    }

    @Override
    public int getShapeShadowOffsetX() {
        return R.styleable.ShapeRadioButton_shape_shadowOffsetX;
    }

    @Override
    public int getShapeBottomLeftRadius() {
        return R.styleable.ShapeRadioButton_shape_bottomLeftRadius;
    }

    @Override
    public int getShapeTextGradientOrientation() {
        return R.styleable.ShapeRadioButton_shape_textGradientOrientation;
    }

    @Override
    public int getShapeButtonCheckedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonCheckedDrawable;
    }

    @Override
    public int getShapeShadowSize() {
        return R.styleable.ShapeRadioButton_shape_shadowSize;
    }

    @Override
    public int getShapeButtonSelectedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonSelectedDrawable;
    }

    @Override
    public int getShapeDashWidth() {
        // Dash width index, the last getter; a new attribute needs a new interface method plus one
        // more getter of this form.
        return R.styleable.ShapeRadioButton_shape_dashWidth;
    }

}
