/*
 * Each getter gives the styleable index from which one state's button drawable is read; an
 * implementation supplies the indices of its own attribute set.
 */
package unnamed;

/** Styleable indices of a compound button's button drawable per state. */
public interface CheckBoxAttrIds {
    int getShapeButtonDisabledDrawable();

    int getShapeButtonFocusedDrawable();

    int getShapeButtonPressedDrawable();

    int getShapeButtonDrawable();

    int getShapeButtonCheckedDrawable();

    int getShapeButtonSelectedDrawable();
}
