/*
 * Every getter returns an int index, not a resolved colour or size, so a caller still has to read
 * the value from the styled attributes.
 */
package unnamed;

/** Styleable indices of a shape view's text: colours per state, text gradient and text stroke. */
public interface AttrIdsProvider {
    int getShapeTextStrokeSize();

    int getShapeTextSelectedColor();

    int getShapeTextColor();

    int getShapeTextCheckedColor();

    int getShapeTextStrokeColor();

    int getShapeTextStartColor();

    int getShapeTextPressedColor();

    int getShapeTextFocusedColor();

    int getShapeTextDisabledColor();

    int getShapeTextEndColor();

    int getShapeTextCenterColor();

    int getShapeTextGradientOrientation();
}
