/*
 * Two-way conversion of text sizes between sp and dp for one scale.
 */
package unnamed;

/**
 * Converts font sizes between sp and dp, for font scales where text does not grow linearly.
 */
public interface FontScaleMapping {
    float convertSpToDp(float sp);

    float convertDpToSp(float dp);
}
