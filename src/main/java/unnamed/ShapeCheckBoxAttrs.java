/*
 * Supplies the styleable attribute indices that the AttrIdsProvider, CheckBoxAttrIds and
 * ShapeAttrIds interfaces ask for, all taken from the ShapeCheckBox styleable of the imported R
 * class. Each getter returns a position in that styleable array, not an attribute value; a caller
 * passes the position to TypedArray getters to read the attribute. An index means something only
 * for a TypedArray built from the same ShapeCheckBox array, and reading it from another view's
 * array returns the wrong attribute. The class has no state, so any instance gives the same
 * answers.
 */
package unnamed;

import com.hjq.shape.R;

public final class ShapeCheckBoxAttrs
        implements AttrIdsProvider, CheckBoxAttrIds, ShapeAttrIds {
  /**
   * innerRadius and innerRadiusRatio are separate attributes with separate indices, so a caller
   * reads each one on its own.
   */
  @Override
  public int getShapeInnerRadius() {
    return R.styleable.ShapeCheckBox_shape_innerRadius;
  }

  /**
   * Disabled-state stroke colour; the pressed, focused, selected and checked stroke colours each
   * have their own getter further down.
   */
  @Override
  public int getShapeStrokeDisabledColor() {
    return R.styleable.ShapeCheckBox_shape_strokeDisabledColor;
  }

  /**
   * Pairs with getShapeDashWidth at the end of the class; both indices come from the same
   * ShapeCheckBox array.
   */
  @Override
  public int getShapeDashGap() {
    return R.styleable.ShapeCheckBox_shape_dashGap;
  }

  @Override
  public int getShapeAngle() {
    return R.styleable.ShapeCheckBox_shape_angle;
  }

  @Override
  public int getShapeTextStrokeSize() {
    // Text stroke size is a different attribute from the shape's stroke width returned by
    // getShapeStrokeWidth, so the two indices differ.
    return R.styleable.ShapeCheckBox_shape_textStrokeSize;
  }

  /**
   * centerY and centerX are read through separate indices even though they describe one point.
   */
  @Override
  public int getShapeCenterY() {
    return R.styleable.ShapeCheckBox_shape_centerY;
  }

  @Override
  public int getShapeInnerRadiusRatio() {
    return R.styleable.ShapeCheckBox_shape_innerRadiusRatio;
  }

  @Override
  public int getShapeHeight() {
    return R.styleable.ShapeCheckBox_shape_height;
  }

  /**
   * Text colours are split by state (selected, checked, pressed, focused, disabled) plus a plain
   * textColor, each with its own index.
   */
  @Override
  public int getShapeTextSelectedColor() {
    return R.styleable.ShapeCheckBox_shape_textSelectedColor;
  }

  @Override
  public int getShapeStrokeEndColor() {
    return R.styleable.ShapeCheckBox_shape_strokeEndColor;
  }

  @Override
  public int getShapeSolidFocusedColor() {
    return R.styleable.ShapeCheckBox_shape_solidFocusedColor;
  }

  @Override
  public int getShapeStrokeColor() {
    return R.styleable.ShapeCheckBox_shape_strokeColor;
  }

  /**
   * startColor, centerColor and endColor form the fill gradient; strokeStart/Center/End and
   * textStart/Center/End are separate gradients with their own indices.
   */
  @Override
  public int getShapeStartColor() {
    return R.styleable.ShapeCheckBox_shape_startColor;
  }

  @Override
  public int getShapeTextColor() {
    return R.styleable.ShapeCheckBox_shape_textColor;
  }

  /**
   * One of six button drawable indices here: plain, checked, disabled, focused, pressed and
   * selected.
   */
  @Override
  public int getShapeButtonDisabledDrawable() {
    return R.styleable.ShapeCheckBox_shape_buttonDisabledDrawable;
  }

  @Override
  public int getShapeTextCheckedColor() {
    return R.styleable.ShapeCheckBox_shape_textCheckedColor;
  }

  /**
   * The four corner radii and getShapeRadius are separate attributes, so each corner index is read
   * on its own.
   */
  @Override
  public int getShapeBottomRightRadius() {
    return R.styleable.ShapeCheckBox_shape_bottomRightRadius;
  }

  @Override
  public int getShapeStrokeStartColor() {
    return R.styleable.ShapeCheckBox_shape_strokeStartColor;
  }

  @Override
  public int getShapeCenterX() {
    return R.styleable.ShapeCheckBox_shape_centerX;
  }

  /**
   * useLevel has its own index, separate from the gradient attributes.
   */
  @Override
  public int getShapeUseLevel() {
    return R.styleable.ShapeCheckBox_shape_useLevel;
  }

  @Override
  public int getShapeTextStrokeColor() {
    return R.styleable.ShapeCheckBox_shape_textStrokeColor;
  }

  @Override
  public int getShapeTextStartColor() {
    return R.styleable.ShapeCheckBox_shape_textStartColor;
  }

  @Override
  public int getShapeSolidDisabledColor() {
    return R.styleable.ShapeCheckBox_shape_solidDisabledColor;
  }

  /**
   * thickness and thicknessRatio are separate attributes, read through separate indices.
   */
  @Override
  public int getShapeThickness() {
    return R.styleable.ShapeCheckBox_shape_thickness;
  }

  @Override
  public int getShapeEndColor() {
    return R.styleable.ShapeCheckBox_shape_endColor;
  }

  @Override
  public int getShapeSolidPressedColor() {
    return R.styleable.ShapeCheckBox_shape_solidPressedColor;
  }

  /**
   * Shadow offsets Y and X, shadowColor and shadowSize each map to their own index.
   */
  @Override
  public int getShapeShadowOffsetY() {
    return R.styleable.ShapeCheckBox_shape_shadowOffsetY;
  }

  @Override
  public int getShapeTextPressedColor() {
    return R.styleable.ShapeCheckBox_shape_textPressedColor;
  }

  @Override
  public int getShapeShadowColor() {
    return R.styleable.ShapeCheckBox_shape_shadowColor;
  }

  @Override
  public int getShapeStrokeSelectedColor() {
    return R.styleable.ShapeCheckBox_shape_strokeSelectedColor;
  }

  @Override
  public int getShapeStrokeCenterColor() {
    return R.styleable.ShapeCheckBox_shape_strokeCenterColor;
  }

  @Override
  public int getShapeSolidSelectedColor() {
    return R.styleable.ShapeCheckBox_shape_solidSelectedColor;
  }

  @Override
  public int getShapeStrokePressedColor() {
    return R.styleable.ShapeCheckBox_shape_strokePressedColor;
  }

  @Override
  public int getShapeRadius() {
    return R.styleable.ShapeCheckBox_shape_radius;
  }

  @Override
  public int getShapeThicknessRatio() {
    return R.styleable.ShapeCheckBox_shape_thicknessRatio;
  }

  /**
   * Points at the attribute named plain shape, the only one here without a further suffix after
   * the shape prefix.
   */
  @Override
  public int getShape() {
    return R.styleable.ShapeCheckBox_shape;
  }

  @Override
  public int getShapeCenterColor() {
    return R.styleable.ShapeCheckBox_shape_centerColor;
  }

  @Override
  public int getShapeSolidCheckedColor() {
    return R.styleable.ShapeCheckBox_shape_solidCheckedColor;
  }

  @Override
  public int getShapeTextFocusedColor() {
    return R.styleable.ShapeCheckBox_shape_textFocusedColor;
  }

  @Override
  public int getShapeTopLeftRadius() {
    return R.styleable.ShapeCheckBox_shape_topLeftRadius;
  }

  @Override
  public int getShapeTextDisabledColor() {
    return R.styleable.ShapeCheckBox_shape_textDisabledColor;
  }

  @Override
  public int getShapeStrokeFocusedColor() {
    return R.styleable.ShapeCheckBox_shape_strokeFocusedColor;
  }

  @Override
  public int getShapeButtonFocusedDrawable() {
    return R.styleable.ShapeCheckBox_shape_buttonFocusedDrawable;
  }

  @Override
  public int getShapeButtonPressedDrawable() {
    return R.styleable.ShapeCheckBox_shape_buttonPressedDrawable;
  }

  @Override
  public int getShapeStrokeCheckedColor() {
    return R.styleable.ShapeCheckBox_shape_strokeCheckedColor;
  }

  @Override
  public int getShapeStrokeWidth() {
    return R.styleable.ShapeCheckBox_shape_strokeWidth;
  }

  @Override
  public int getShapeTextEndColor() {
    return R.styleable.ShapeCheckBox_shape_textEndColor;
  }

  /**
   * Plain fill colour; the pressed, focused, selected, checked and disabled fill colours come from
   * their own getters.
   */
  @Override
  public int getShapeSolidColor() {
    return R.styleable.ShapeCheckBox_shape_solidColor;
  }

  @Override
  public int getShapeWidth() {
    return R.styleable.ShapeCheckBox_shape_width;
  }

  @Override
  public int getShapeButtonDrawable() {
    return R.styleable.ShapeCheckBox_shape_buttonDrawable;
  }

  @Override
  public int getShapeTextCenterColor() {
    return R.styleable.ShapeCheckBox_shape_textCenterColor;
  }

  @Override
  public int getShapeGradientRadius() {
    return R.styleable.ShapeCheckBox_shape_gradientRadius;
  }

  /**
   * gradientType and gradientRadius sit beside getShapeAngle; each is read through its own index.
   */
  @Override
  public int getShapeGradientType() {
    return R.styleable.ShapeCheckBox_shape_gradientType;
  }

  @Override
  public int getShapeTopRightRadius() {
    return R.styleable.ShapeCheckBox_shape_topRightRadius;
  }

  @Override
  public int getShapeShadowOffsetX() {
    return R.styleable.ShapeCheckBox_shape_shadowOffsetX;
  }

  @Override
  public int getShapeBottomLeftRadius() {
    return R.styleable.ShapeCheckBox_shape_bottomLeftRadius;
  }

  /**
   * Text gradient orientation has its own index, separate from the fill gradient's angle.
   */
  @Override
  public int getShapeTextGradientOrientation() {
    return R.styleable.ShapeCheckBox_shape_textGradientOrientation;
  }

  @Override
  public int getShapeButtonCheckedDrawable() {
    return R.styleable.ShapeCheckBox_shape_buttonCheckedDrawable;
  }

  @Override
  public int getShapeShadowSize() {
    return R.styleable.ShapeCheckBox_shape_shadowSize;
  }

  @Override
  public int getShapeButtonSelectedDrawable() {
    return R.styleable.ShapeCheckBox_shape_buttonSelectedDrawable;
  }

  /**
   * Dash width, the partner of getShapeDashGap; both are read from the same ShapeCheckBox
   * TypedArray.
   */
  @Override
  public int getShapeDashWidth() {
    return R.styleable.ShapeCheckBox_shape_dashWidth;
  }
}
