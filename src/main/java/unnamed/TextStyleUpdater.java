/*
 * Turns one edited value from the UI into a new VoiceSettings and hands it to inner. Each call
 * copies baseStyle through VoiceSettings.copy with obj placed in the one argument slot chosen by
 * kind, some floats first being rounded to a fixed step, and returns Unit. baseStyle is final, so
 * every call starts again from the same base settings and earlier edits are not carried into later
 * ones.
 */
package unnamed;

public final class TextStyleUpdater implements ActionCallback2 {

    public final byte kind;
    public final ActionCallback2 inner;
    public final VoiceSettings baseStyle;

    public TextStyleUpdater(byte b, ActionCallback2 actionCallback2, VoiceSettings voiceSettings) {
        this.kind = b;
        this.inner = actionCallback2;
        this.baseStyle = voiceSettings;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Counting copy's 27 value slots from 0 after baseStyle, obj goes to slot 13 and
                // the mask is 2^27 − 1 with bit 13 cleared; each case below likewise clears
                // exactly the bit of the slot it fills.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, ((Boolean) obj).booleanValue(), false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134209535));
                return unit;
            case 1:
                // The float is snapped to tenths and stored as a whole number of hundredths in
                // slot 2; for example, 1.23 → 12.3 → 12 → 1200.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, FloatMath.roundToInt(((Float) obj).floatValue() * 10.0f) * 100, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134217723));
                return unit;
            case 2:
                String str = (String) obj;
                // A null string throws NullPointerException before the copy, as in the next two
                // cases, which fill slots 16 and 17 after this one's slot 15.
                str.getClass();
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, str, null, null, false, false, false, false, false, false, 0.0f, false, false, 134184959));
                return unit;
            case 3:
                String str2 = (String) obj;
                str2.getClass();
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, str2, null, false, false, false, false, false, false, 0.0f, false, false, 134152191));
                return unit;
            case 4:
                String str3 = (String) obj;
                str3.getClass();
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, str3, false, false, false, false, false, false, 0.0f, false, false, 134086655));
                return unit;
            case 5:
                // A null Boolean throws NullPointerException on unboxing, and a value of any other
                // type throws ClassCastException; this holds for every Boolean case, and this one
                // fills slot 18.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, ((Boolean) obj).booleanValue(), false, false, false, false, false, 0.0f, false, false, 133955583));
                return unit;
            case 6:
                // Snaps to steps of 0.05 in slot 24; for example, 0.37 → 7.4 → 7 → 0.35.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, FloatMath.roundToInt(((Float) obj).floatValue() * 20.0f) / 20.0f, false, false, 117440511));
                return unit;
            case 7:
                // Fills slot 10, so bit 10 (1024) is the one cleared.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, ((Boolean) obj).booleanValue(), false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134216703));
                return unit;
            case 8:
                // Snaps to thousandths in slot 1; for example, 0.12345 → 123.45 → 123 → 0.123.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, FloatMath.roundToInt(((Float) obj).floatValue() * 1000.0f) / 1000.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134217725));
                return unit;
            case 9:
                // Cases 9 and 10 fill the last two slots, 26 and 25.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, ((Boolean) obj).booleanValue(), 67108863));
                return unit;
            case 10:
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, ((Boolean) obj).booleanValue(), false, 100663295));
                return unit;
            case 11:
                // Fills slot 9, clearing bit 9 (512).
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, ((Boolean) obj).booleanValue(), false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134217215));
                return unit;
            case 12:
                // Fills slot 12, clearing bit 12 (4096).
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, ((Boolean) obj).booleanValue(), false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134213631));
                return unit;
            case 13:
                // Snaps to tenths in slot 4; for example, 1.24 → 12.4 → 12 → 1.2.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, FloatMath.roundToInt(((Float) obj).floatValue() * 10.0f) / 10.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134217711));
                return unit;
            case 14:
                // Cases 14, 15 and 16 fill slots 5, 6 and 7, the first three boolean slots.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, ((Boolean) obj).booleanValue(), false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134217695));
                return unit;
            case 15:
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, ((Boolean) obj).booleanValue(), false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134217663));
                return unit;
            case 16:
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, ((Boolean) obj).booleanValue(), false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134217599));
                return unit;
            case 17:
                // Cases 17 and 18 fill slots 22 and 23.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, ((Boolean) obj).booleanValue(), false, 0.0f, false, false, 130023423));
                return unit;
            case 18:
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, ((Boolean) obj).booleanValue(), 0.0f, false, false, 125829119));
                return unit;
            case 19:
                // Fills slot 8, clearing bit 8 (256).
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, ((Boolean) obj).booleanValue(), false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134217471));
                return unit;
            case 20:
                // The float is rounded to a whole number in slot 3; for example, 2.4 → 2.
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, FloatMath.roundToInt(((Float) obj).floatValue()), 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134217719));
                return unit;
            default:
                // Every kind from 21 up lands here and fills slot 11, clearing bit 11 (2048).
                this.inner.invoke(VoiceSettings.copy(this.baseStyle, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, ((Boolean) obj).booleanValue(), false, false, false, null, null, null, false, false, false, false, false, false, 0.0f, false, false, 134215679));
                return unit;
        }
    }
}
