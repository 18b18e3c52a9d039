package unnamed;

import com.hjq.shape.R;

/**
 * Supplies the ShapeRadioButton styleable indices through the three implemented interfaces. Every
 * getter returns a position inside the R.styleable.ShapeRadioButton array, not an attribute
 * resource ID. The values only mean something when read from a TypedArray obtained for that same
 * array; used with another view's styleable they would read the wrong slots.
 */
final public class ShapeRadioButtonAttrs
        implements AttrIdsProvider, CheckBoxAttrIds, ShapeAttrIds {

    /**
     * The constants are generated from the styleable declaration. Renaming or removing an
     * attribute there breaks this file at compile time, not at runtime.
     */
    @Override
    public int getInnerRadius() {
        return R.styleable.ShapeRadioButton_shape_innerRadius;
    }

    @Override
    public int getStrokeDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_strokeDisabledColor;
    }

    @Override
    public int getDashGap() {
        return R.styleable.ShapeRadioButton_shape_dashGap;
    }

    @Override
    public int getAngle() {
        return R.styleable.ShapeRadioButton_shape_angle;
    }

    @Override
    public int getTextStrokeSize() {
        return R.styleable.ShapeRadioButton_shape_textStrokeSize;
    }

    @Override
    public int getCenterY() {
        return R.styleable.ShapeRadioButton_shape_centerY;
    }

    /**
     * Both the plain inner radius and its ratio are exposed as separate indices. Each one can be
     * present or absent in a layout independently of the other.
     */
    @Override
    public int getInnerRadiusRatio() {
        return R.styleable.ShapeRadioButton_shape_innerRadiusRatio;
    }

    @Override
    public int getHeight() {
        return R.styleable.ShapeRadioButton_shape_height;
    }

    @Override
    public int getTextSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_textSelectedColor;
    }

    @Override
    public int getStrokeEndColor() {
        return R.styleable.ShapeRadioButton_shape_strokeEndColor;
    }

    @Override
    public int getSolidFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_solidFocusedColor;
    }

    @Override
    public int getStrokeColor() {
        return R.styleable.ShapeRadioButton_shape_strokeColor;
    }

    @Override
    public int getStartColor() {
        return R.styleable.ShapeRadioButton_shape_startColor;
    }

    @Override
    public int getTextColor() {
        return R.styleable.ShapeRadioButton_shape_textColor;
    }

    /**
     * Each button state has its own drawable index: disabled, focused, pressed, checked, selected
     * and the default. A layout may set any subset of them.
     */
    @Override
    public int getButtonDisabledDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonDisabledDrawable;
    }

    @Override
    public int getTextCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_textCheckedColor;
    }

    @Override
    public int getBottomRightRadius() {
        return R.styleable.ShapeRadioButton_shape_bottomRightRadius;
    }

    @Override
    public int getStrokeStartColor() {
        return R.styleable.ShapeRadioButton_shape_strokeStartColor;
    }

    @Override
    public int getCenterX() {
        return R.styleable.ShapeRadioButton_shape_centerX;
    }

    @Override
    public int getUseLevel() {
        return R.styleable.ShapeRadioButton_shape_useLevel;
    }

    @Override
    public int getTextStrokeColor() {
        return R.styleable.ShapeRadioButton_shape_textStrokeColor;
    }

    @Override
    public int getTextStartColor() {
        return R.styleable.ShapeRadioButton_shape_textStartColor;
    }

    @Override
    public int getSolidDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_solidDisabledColor;
    }

    @Override
    public int getThickness() {
        return R.styleable.ShapeRadioButton_shape_thickness;
    }

    @Override
    public int getEndColor() {
        return R.styleable.ShapeRadioButton_shape_endColor;
    }

    @Override
    public int getSolidPressedColor() {
        return R.styleable.ShapeRadioButton_shape_solidPressedColor;
    }

    @Override
    public int getShadowOffsetY() {
        return R.styleable.ShapeRadioButton_shape_shadowOffsetY;
    }

    @Override
    public int getTextPressedColor() {
        return R.styleable.ShapeRadioButton_shape_textPressedColor;
    }

    @Override
    public int getShadowColor() {
        return R.styleable.ShapeRadioButton_shape_shadowColor;
    }

    @Override
    public int getStrokeSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeSelectedColor;
    }

    @Override
    public int getStrokeCenterColor() {
        return R.styleable.ShapeRadioButton_shape_strokeCenterColor;
    }

    @Override
    public int getSolidSelectedColor() {
        return R.styleable.ShapeRadioButton_shape_solidSelectedColor;
    }

    @Override
    public int getStrokePressedColor() {
        return R.styleable.ShapeRadioButton_shape_strokePressedColor;
    }

    @Override
    public int getRadius() {
        return R.styleable.ShapeRadioButton_shape_radius;
    }

    @Override
    public int getThicknessRatio() {
        return R.styleable.ShapeRadioButton_shape_thicknessRatio;
    }

    /**
     * Unlike the other getters, this one maps to the attribute named shape itself rather than to a
     * shape_ prefixed one.
     */
    @Override
    public int getShape() {
        return R.styleable.ShapeRadioButton_shape;
    }

    @Override
    public int getCenterColor() {
        return R.styleable.ShapeRadioButton_shape_centerColor;
    }

    @Override
    public int getSolidCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_solidCheckedColor;
    }

    @Override
    public int getTextFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_textFocusedColor;
    }

    @Override
    public int getTopLeftRadius() {
        return R.styleable.ShapeRadioButton_shape_topLeftRadius;
    }

    @Override
    public int getTextDisabledColor() {
        return R.styleable.ShapeRadioButton_shape_textDisabledColor;
    }

    @Override
    public int getStrokeFocusedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeFocusedColor;
    }

    @Override
    public int getButtonFocusedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonFocusedDrawable;
    }

    @Override
    public int getButtonPressedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonPressedDrawable;
    }

    @Override
    public int getStrokeCheckedColor() {
        return R.styleable.ShapeRadioButton_shape_strokeCheckedColor;
    }

    @Override
    public int getStrokeWidth() {
        return R.styleable.ShapeRadioButton_shape_strokeWidth;
    }

    @Override
    public int getTextEndColor() {
        return R.styleable.ShapeRadioButton_shape_textEndColor;
    }

    @Override
    public int getSolidColor() {
        return R.styleable.ShapeRadioButton_shape_solidColor;
    }

    @Override
    public int getWidth() {
        return R.styleable.ShapeRadioButton_shape_width;
    }

    @Override
    public int getButtonDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonDrawable;
    }

    @Override
    public int getTextCenterColor() {
        return R.styleable.ShapeRadioButton_shape_textCenterColor;
    }

    @Override
    public int getGradientRadius() {
        return R.styleable.ShapeRadioButton_shape_gradientRadius;
    }

    @Override
    public int getGradientType() {
        return R.styleable.ShapeRadioButton_shape_gradientType;
    }

    @Override
    public int getTopRightRadius() {
        return R.styleable.ShapeRadioButton_shape_topRightRadius;
    }

    @Override
    public int getShadowOffsetX() {
        return R.styleable.ShapeRadioButton_shape_shadowOffsetX;
    }

    @Override
    public int getBottomLeftRadius() {
        return R.styleable.ShapeRadioButton_shape_bottomLeftRadius;
    }

    /**
     * The text gradient indices (start, center and end colour, plus orientation) are separate from
     * the background gradient indices above.
     */
    @Override
    public int getTextGradientOrientation() {
        return R.styleable.ShapeRadioButton_shape_textGradientOrientation;
    }

    @Override
    public int getButtonCheckedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonCheckedDrawable;
    }

    @Override
    public int getShadowSize() {
        return R.styleable.ShapeRadioButton_shape_shadowSize;
    }

    @Override
    public int getButtonSelectedDrawable() {
        return R.styleable.ShapeRadioButton_shape_buttonSelectedDrawable;
    }

    @Override
    public int getDashWidth() {
        return R.styleable.ShapeRadioButton_shape_dashWidth;
    }

}
