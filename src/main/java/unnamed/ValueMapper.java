/*
 * Callback whose kind selects one of many small functions. These include logging strings, looking
 * up a channel id, producing changed CallState copies, releasing or configuring video renderers,
 * and rewriting regex matches. Others set a semantics flag, read display density, and compute
 * distances from a text cursor. Each case casts its argument to the type it expects, so a wrong
 * type for a kind fails with a ClassCastException. Several kinds ignore the argument and return
 * Unit.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.util.List;
import java.util.Locale;

import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceViewRenderer;

public final class ValueMapper implements ActionCallback2 {
    public final byte kind;

    public ValueMapper(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.a;
        switch (b) {
            case 0:
                String str = (String) obj;
                // Kinds 0 and 1 both log the string at info level under the same tag; getClass
                // acts as a null check.
                str.getClass();
                int i = AppConstants.logLevel;
                Log.i("PocketTS", str);
                return unit;
            case 1:
                String str2 = (String) obj;
                str2.getClass();
                int i2 = AppConstants.logLevel;
                Log.i("PocketTS", str2);
                return unit;
            case 2:
                int intValue = ((Integer) obj).intValue();
                // Looks up the node for the given id in the current app state; if there is no
                // match, the result is null instead of a channel id.
                ClientInfo findTreeNode = ((UiState) AppState.state.getValue()).findTreeNode(intValue);
                return findTreeNode != null ? Integer.valueOf(findTreeNode.channelId) : null;
            case 3:
                // Kinds 3, 4 and 17 accept any argument and do nothing.
                Object ignoredValue = obj;
                return unit;
            case 4:
                Object ignoredScope = obj;
                return unit;
            case 5:
                CallState callState = (CallState) obj;
                callState.getClass();
                // Kinds 5, 6, 7, 9 and 10 each return a new CallState from CallState.copy; they
                // differ only in the argument values and the final int passed.
                return CallState.copy(callState, 0, null, null, null, false, null, true, false, false, false, false, false, false, 0, 0, 0.0f, 0, null, null, false, 1048511);
            case 6:
                CallState callState2 = (CallState) obj;
                callState2.getClass();
                return CallState.copy(callState2, 0, "", null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0, null, null, false, 1048560);
            case 7:
                CallState callState3 = (CallState) obj;
                callState3.getClass();
                return CallState.copy(callState3, 0, null, null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0, null, null, false, 843167);
            case 8:
                CapturerObserver capturerObserver = (CapturerObserver) obj;
                capturerObserver.getClass();
                // Returns the observer unchanged after the null check.
                return capturerObserver;
            case 9:
                CallState callState4 = (CallState) obj;
                callState4.getClass();
                return CallState.copy(callState4, 0, null, null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0, null, null, false, 786431);
            case 10:
                CallState callState5 = (CallState) obj;
                callState5.getClass();
                return CallState.copy(callState5, 0, null, null, null, false, null, false, false, false, false, false, true, false, 0, 0, 0.0f, 0, null, null, false, 1045503);
            case 11:
                PreviewTextureView previewTextureView = (PreviewTextureView) obj;
                previewTextureView.getClass();
                // Kinds 11 and 12 release a renderer, and kind 13 turns mirroring off.
                previewTextureView.renderer.release();
                return unit;
            case 12:
                SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) obj;
                surfaceViewRenderer.getClass();
                surfaceViewRenderer.release();
                return unit;
            case 13:
                SurfaceViewRenderer surfaceViewRenderer2 = (SurfaceViewRenderer) obj;
                surfaceViewRenderer2.getClass();
                surfaceViewRenderer2.setMirror(false);
                return unit;
            case 14:
                MatchResult matchResult = (MatchResult) obj;
                matchResult.getClass();
                Object first = ((GroupList) matchResult.getGroups()).get(1);
                // Locale.ROOT keeps lower-casing independent of the device locale; for example,
                // groups "a", "BC" and "d" give "abcd".
                String lowerCase = ((String) ((GroupList) matchResult.getGroups()).get(2)).toLowerCase(Locale.ROOT);
                lowerCase.getClass();
                Object third = ((GroupList) matchResult.getGroups()).get(3);
                return first + lowerCase + third;
            case 15:
                MatchResult matchResult2 = (MatchResult) obj;
                matchResult2.getClass();
                String hex = (String) ((GroupList) matchResult2.getGroups()).get(2);
                di1.k(16);
                // Group 2 is parsed as hexadecimal; a value below 52, such as "2f" (47), gives
                // group 1 followed by "34", and anything else keeps the matched text. A non-hex
                // group 2 throws NumberFormatException.
                return Integer.parseInt(hex, 16) < 52 ? String.valueOf(((GroupList) matchResult2.getGroups()).get(1)).concat("34") : matchResult2.getValue();
            case 16:
                SemanticsReceiver callback = (SemanticsReceiver) obj;
                AccessibilityKey accessibilityKey = SemanticsKeys.IS_TRAVERSAL_GROUP;
                Boolean bool = Boolean.TRUE;
                accessibilityKey.getClass();
                // Sets the traversal-group semantics key to true on the receiver.
                callback.set(accessibilityKey, bool);
                return unit;
            case 17:
                Object ignoredInput = obj;
                return unit;
            case 18:
                Context context = (Context) obj;
                // Kind 18 ignores the context and returns a fixed 1.0; kind 19 returns the display
                // density from the context's resources.
                return Float.valueOf(1.0f);
            case 19:
                return Float.valueOf(((Context) obj).getResources().getDisplayMetrics().density);
            case 20:
                Resources resources = (Resources) obj;
                resources.getClass();
                // Returns true for any non-null Resources.
                return Boolean.TRUE;
            case 21:
                ((Integer) obj).intValue();
                // Ignores the int and returns the ef2 instance.
                return ef2.INSTANCE;
            case 22:
                rf2 state = (rf2) obj;
                // Kinds 22 to 27 take the offset from the low 32 bits of state.f. Each returns a
                // c30 whose first argument is a distance back from that offset, or whose second
                // argument is a distance forward, or null when there is no target.
                String text = state.g.text;
                long selection = state.f;
                long j = selection & 4294967295L;
                int n = -1;
                // At offset 0 there is nothing before the cursor, so n stays -1 and the result is
                // null.
                if (((int) j) > 0) {
                    ba0 finder = nc0.t();
                    if (finder == null) {
                        if (((int) j) > 0) {
                            // Without a finder this steps back one code point, so a surrogate pair
                            // counts as one; for example, offset 5 after an emoji at 3..4 gives 3
                            // and a distance of 2.
                            n = Character.offsetByCodePoints(text, (int) j, -1);
                        }
                    } else {
                        // The finder is given the index just before the cursor; a negative answer
                        // falls back to the code-point step.
                        n = finder.b(text, ((int) j) - 1);
                        if (n < 0 && ((int) j) > 0) {
                            n = Character.offsetByCodePoints(text, (int) j, -1);
                        }
                    }
                }
                if (n != -1) {
                    return new c30(((int) (state.f & 4294967295L)) - n, 0);
                }
                return null;
            case 23:
                rf2 state2 = (rf2) obj;
                String text2 = state2.g.text;
                long selection2 = state2.f;
                // nc0.n returns a target index after the cursor, or -1 for none; the result holds
                // the forward distance.
                int nextWordStart = nc0.n((int) (selection2 & 4294967295L), text2);
                if (nextWordStart != -1) {
                    return new c30(0, nextWordStart - ((int) (state2.f & 4294967295L)));
                }
                return null;
            case 24:
                rf2 state3 = (rf2) obj;
                // Kinds 24 to 27 take their target from state methods that return null when there
                // is none; kinds 24 and 26 give backward distances, and 25 and 27 give forward
                // ones.
                Number e = state3.e();
                if (e != null) {
                    int intValue2 = e.intValue();
                    long selection3 = state3.f;
                    return new c30(((int) (selection3 & 4294967295L)) - intValue2, 0);
                }
                return null;
            case 25:
                rf2 state4 = (rf2) obj;
                Number d = state4.d();
                if (d != null) {
                    int intValue3 = d.intValue();
                    long selection4 = state4.f;
                    return new c30(0, intValue3 - ((int) (selection4 & 4294967295L)));
                }
                return null;
            case 26:
                rf2 state5 = (rf2) obj;
                Number number = state5.c();
                if (number != null) {
                    int intValue4 = number.intValue();
                    long selection5 = state5.f;
                    return new c30(((int) (selection5 & 4294967295L)) - intValue4, 0);
                }
                return null;
            case 27:
                rf2 state6 = (rf2) obj;
                Number b2 = state6.b();
                if (b2 != null) {
                    int intValue5 = b2.intValue();
                    long selection6 = state6.f;
                    return new c30(0, intValue5 - ((int) (selection6 & 4294967295L)));
                }
                return null;
            case 28:
                List list = (List) obj;
                // Expects [position, vertical flag]; for example, [0.5f, true] gives a vertical
                // yf2 at 0.5, and a non-Float position throws ClassCastException.
                Object vertical = list.get(1);
                vertical.getClass();
                Orientation orientation = ((Boolean) vertical).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
                Object position = list.get(0);
                position.getClass();
                float floatValue = (Float) position;
                return new yf2(orientation, floatValue);
            default:
                // Any other kind requires a TextFieldValue, so a different type fails, and
                // otherwise returns Unit.
                TextFieldValue ignoredValue2 = (TextFieldValue) obj;
                return unit;
        }
    }
}
