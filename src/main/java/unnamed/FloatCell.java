/*
 * Extends MutableState with float-typed get and set methods.
 */
package unnamed;

public interface FloatCell extends MutableState {
    float getFloatValue();

    void setFloatValue(float value);
}
