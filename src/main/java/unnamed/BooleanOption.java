/*
 * An option that exposes its enabled flag to accessibility semantics under the boolean-state key;
 * everything else comes from OptionBase.
 */
package unnamed;

public final class BooleanOption extends OptionBase {
    public boolean enabled;

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        boolean value = enabled;
        AccessibilityKey key = SemanticsKeys.booleanState;
        Boolean boxed = value;
        receiver.set(key, boxed);
    }

    public BooleanOption(
            TextShape labelRenderer,
            ValueMapper2 valueRenderer,
            boolean enabled,
            boolean contentColor,
            String textFormat,
            KeyPolicy bindings,
            ValueProvider onClick)
    {
        super(labelRenderer, valueRenderer, enabled, contentColor, textFormat, bindings, onClick);
    }
}
