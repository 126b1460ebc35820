/*
 * One ComposableFunction3 whose body is picked by kind, with payload holding the value that body
 * needs. Kinds 0 to 3 follow the composer's skip protocol: they fill in change bits for tracked
 * arguments, ask shouldExecute, and either render or call skipToGroupEnd so the earlier output is
 * kept. Any other kind builds an animated scale-and-alpha modifier from a SwitchTransition and
 * returns it instead of Unit.
 */
package unnamed;

public final class SwitchedComposableLambda implements ComposableFunction3 {

    public final byte kind;
    public final Object payload;

    public SwitchedComposableLambda(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                long j = ((ColorValue) a).value;
                Composer composer = (Composer) b;
                int intValue = ((Number) c).intValue();
                // When bits 1 and 2 (mask 6) are unset, the caller has not said whether the color
                // changed, so the composer is asked: 4 means changed and 2 means the same.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(j) ? 4 : 2;
                }
                // Mask 19 keeps bits 0, 1 and 4, and the result equals 18 only when the argument
                // is known unchanged, bit 4 is set and bit 0 is clear; only that case may skip.
                // For example, 18 gives false, while 20 gives 16 and true.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // Shifting left by 3 and masking with 112 moves the color's bits 1 to 3 into
                    // bits 4 to 6, the slot after the first argument; for example, 4 becomes 32.
                    ItemHelper.render(((ComponentState) this.payload).content, j, composer, (intValue << 3) & 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                ColumnScopeInstance scopeReceiver = (ColumnScopeInstance) a;
                Composer composer2 = (Composer) b;
                int intValue2 = ((Number) c).intValue();
                scopeReceiver.getClass();
                // Mask 17 ignores the parameter bits because the scope receiver is not tracked;
                // only bits 0 and 4 decide whether to skip.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    String valueOf = String.valueOf(((TextValue) this.payload).value);
                    // Renders String.valueOf of the payload's value, with every other argument
                    // left at zero, null or false.
                    ComposeComponents.RenderText(valueOf, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) b;
                int intValue3 = ((Number) c).intValue();
                // Same check as kind 1; the payload lambda is then called with 0 as its flags.
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    ((ComposableLambda) this.payload).invoke(composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                SliderLabelScope labelScope = (SliderLabelScope) a;
                Composer composer4 = (Composer) b;
                int intValue4 = ((Number) c).intValue();
                if ((intValue4 & 6) == 0) {
                    // Bit 3 (value 8) chooses the comparison: when it is clear composer.changed is
                    // used, and when it is set changedInstance is used.
                    intValue4 |= ((intValue4 & 8) == 0 ? composer4.changed(labelScope) : composer4.changedInstance(labelScope)) ? 4 : 2;
                }
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 19) != 18)) {
                    String str = (String) this.payload;
                    // The label text comes from the payload string through a LabelContent of kind
                    // 9, and intValue & 14 passes the scope's change bits through.
                    SliderValue.render(labelScope, null, 0.0f, null, 0L, 0L, CertificateCleaner.composableLambda(-999924215, new LabelContent(str, (byte) 9), composer4), composer4, (intValue4 & 14) | 805306368);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            default:
                ComposeModifier composeModifier = (ComposeModifier) a;
                Composer composer5 = (Composer) b;
                ((Number) c).intValue();
                // This group must be closed by endGroup before returning, and each nested
                // startReplaceableGroup below is paired with its own endGroup.
                composer5.startReplaceableGroup(-1498516085);
                // FastSpatial drives the scale animation and FastEffects drives the alpha.
                AnimatedState rememberTransition = ContextInfoCollector.rememberTransition(MotionScheme.FastSpatial, composer5);
                AnimatedState rememberTransition2 = ContextInfoCollector.rememberTransition(MotionScheme.FastEffects, composer5);
                SwitchTransition switchTransition = (SwitchTransition) this.payload;
                ValueConverter animationSpec = AnimationDefaults.spec1;
                // scale: 1.0 when on, 0.8 when off
                boolean current = (Boolean) switchTransition.getCurrentState();
                composer5.startReplaceableGroup(-1553362193);
                float f = current ? 1.0f : 0.8f;
                composer5.endGroup();
                Float valueOf2 = Float.valueOf(f);
                // The target comes from targetState, so while the transition runs the two values
                // can differ; for example, current false and target true animate from 0.8f to
                // 1.0f.
                boolean target = (Boolean) switchTransition.targetState.getValue();
                composer5.startReplaceableGroup(-1553362193);
                float f2 = target ? 1.0f : 0.8f;
                composer5.endGroup();
                Float valueOf3 = Float.valueOf(f2);
                switchTransition.getSegment();
                composer5.startReplaceableGroup(386845748);
                composer5.endGroup();
                // Animates between the current and target values with the FastSpatial transition;
                // alphaValues below follows the same steps with FastEffects.
                AnimatedValues scaleValues = AnimationUtils.animateValue(switchTransition, valueOf2, valueOf3, rememberTransition, animationSpec, composer5, 196608);
                // alpha: 1.0 when on, 0.0 when off
                boolean current2 = (Boolean) switchTransition.getCurrentState();
                composer5.startReplaceableGroup(2073045083);
                float f3 = current2 ? 1.0f : 0.0f;
                composer5.endGroup();
                Float valueOf4 = Float.valueOf(f3);
                boolean target2 = (Boolean) switchTransition.targetState.getValue();
                composer5.startReplaceableGroup(2073045083);
                float f4 = target2 ? 1.0f : 0.0f;
                composer5.endGroup();
                Float valueOf5 = Float.valueOf(f4);
                switchTransition.getSegment();
                composer5.startReplaceableGroup(-281714272);
                composer5.endGroup();
                AnimatedValues alphaValues = AnimationUtils.animateValue(switchTransition, valueOf4, valueOf5, rememberTransition2, animationSpec, composer5, 196608);
                // The animated scale value is passed twice and then the alpha value, together with
                // the receiver modifier.
                ComposeModifier sized = mj.r(composeModifier, ((Number) scaleValues.valueState.getValue()).floatValue(), ((Number) scaleValues.valueState.getValue()).floatValue(), ((Number) alphaValues.valueState.getValue()).floatValue(), 0.0f, 0.0f, 0L, null, false, 0L, 0L, 131064);
                composer5.endGroup();
                // Unlike the other kinds this returns a modifier; the third argument is only
                // unboxed.
                return sized;
        }
    }
}
