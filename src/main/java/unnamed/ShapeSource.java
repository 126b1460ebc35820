/*
 * A single-method callback that a pressable node calls once per tap, passing the release position.
 */
package unnamed;

/**
 * What a tap on a pressable node does; position is where the pointer went up (a LongBox).
 */
public interface ShapeSource {
    void onTap(LongBox position);
}
