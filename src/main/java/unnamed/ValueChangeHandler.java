/*
 * One-argument callback bound to a SliderState, with behavior picked by mode. Mode 0 unpacks a
 * packed size into width and height, and mode 1 applies a clamped slider value and reports whether
 * it changed. Any other mode sets the value to 0 and then runs scaleCallback.
 */
package unnamed;

final
public class ValueChangeHandler implements ActionCallback2 {

    public final byte mode;
    public final SliderState owner;

    @Override
    public Object invoke(Object obj) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SliderState sliderState = this.owner;

        switch (mode) {
            case 0:
                // The high 32 bits hold the width and the low 32 bits the height; for example,
                // packed 0x0000006400000032 gives width 100 and height 50.
                long packSizePair = ((SizeValue) obj).packed;
                sliderState.width.setIntValue((int) (packSizePair >> 32));
                sliderState.height.setIntValue((int) (packSizePair & 4294967295L));
                return unit;
            case 1:
                float f = ((Float) obj).floatValue();
                FloatRange range = sliderState.range;
                FloatParcelable current = sliderState.current;
                // The incoming value is clamped into the range first; for example, 1.5 with range
                // 0 to 1 becomes 1.0. If the clamped value equals the current one, nothing is
                // called and false is returned.
                float clamp = NumberUtils.clamp(f, range.start, range.end);
                boolean z = false;
                if (clamp != current.getFloatValue()) {
                    if (clamp != current.getFloatValue()) {
                        // A registered applyCallback takes over the update; without one the value
                        // is stored directly.
                        ActionCallback2 actionCallback2 = sliderState.applyCallback;
                        if (actionCallback2 != null) {
                            actionCallback2.invoke(Float.valueOf(clamp));
                        } else {
                            sliderState.setCurrentUnchecked(clamp);
                        }
                    }
                    // The source provider runs after the value change, and true tells the caller
                    // the value moved.
                    ValueProvider valueProvider = sliderState.source;
                    if (valueProvider != null) {
                        valueProvider.getValue();
                    }
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                LongBox longBox = (LongBox) obj;
                sliderState.updateValue(0.0f);
                sliderState.scaleCallback.getValue();
                return unit;
        }
    }

    public ValueChangeHandler(SliderState sliderState, byte b) {
        this.mode = b;
        this.owner = sliderState;
    }
}
