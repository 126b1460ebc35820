/*
 * Acts as a single-argument callback whose kind, fixed at construction, picks one of many
 * behaviours, and most of them cast the argument and store it in the shared MutableState. A few
 * kinds transform the argument first, read the state as a callback, or reach beyond the state into
 * MainActivity.instance, app-wide state and saved server lists. Every branch returns Unit except
 * kind 11, which returns a float.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

import io.github.syratia.pocketts.MainActivity;

import java.util.ArrayList;

public final class ValueSetter implements ActionCallback2 {
    public final byte kind;
    public final MutableState state;

    public ValueSetter(MutableState mutableState, byte kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override // unnamed.ActionCallback2
    public final Object invoke(Object obj) {
        // kind is widened from a byte, so values 0 to 28 select explicit branches and every other
        // value takes the default branch.
        int kind = this.kind;
        CallActions callActions = CallActions.INSTANCE;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (kind) {
            case 0: {
                // Keeps only digit characters, then hands the result to StringUtils.take with 6;
                // for "a1-2b3" the digits are "123".
                String text = (String) obj;
                StringBuilder sb = new StringBuilder();
                for (int index = 0; index < text.length(); index++) {
                    char charAt = text.charAt(index);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                mutableState.setValue(StringUtils.take(6, sb.toString()));
                return unit;
            }
            case 1: {
                // Plain storing branches like this one throw ClassCastException if the argument
                // has another type, before the state changes.
                String text = (String) obj;
                mutableState.setValue(text);
                return unit;
            }
            case 2: {
                Contact contact = (Contact) obj;
                mutableState.setValue(contact);
                return unit;
            }
            case 3: {
                ChannelEntry entry = (ChannelEntry) obj;
                mutableState.setValue(entry);
                return unit;
            }
            case 4: {
                String text = (String) obj;
                mutableState.setValue(text);
                return unit;
            }
            case 5: {
                Boolean flag = (Boolean) obj;
                mutableState.setValue(flag);
                return unit;
            }
            case 6: {
                Boolean flag = (Boolean) obj;
                mutableState.setValue(flag);
                return unit;
            }
            case 7: {
                String text = (String) obj;
                mutableState.setValue(text);
                return unit;
            }
            case 8: {
                String text = (String) obj;
                mutableState.setValue(text);
                return unit;
            }
            case 9:
                mutableState.setValue((PositionedLayout) obj);
                return unit;
            case 10: {
                FocusStatus event = (FocusStatus) obj;
                // Only a loss of focus writes false; gaining focus leaves the state as it was.
                if (!event.hasFocus()) {
                    mutableState.setValue(Boolean.FALSE);
                }
                return unit;
            }
            case 11: {
                Float fraction = (Float) obj;
                // Here the state holds a callback: it is called with the fraction, and its number
                // result is returned as a float instead of Unit.
                return ((Number) ((ActionCallback2) mutableState.getValue()).invoke(fraction)).floatValue();
            }
            case 12: {
                Contact removed = (Contact) obj;
                // Saving needs MainActivity.instance and its application context; when either is
                // null nothing is saved, yet the state is still cleared below.
                Context context = MainActivity.instance;
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        Iterable<Contact> iterable = (Iterable) MainScreenKt.pendingNotifications.getValue();
                        ArrayList arrayList = new ArrayList(ChannelUtils.sizeOrDefault(iterable));
                        for (Contact contact : iterable) {
                            // If the removed contact was the default, every other contact passes
                            // through Contact.clearDefault. Entries equal to removed are left
                            // untouched, so they still match it in Lists.minus.
                            if (removed.isDefault && !contact.equals(removed)) {
                                contact = Contact.clearDefault(contact);
                            }
                            arrayList.add(contact);
                        }
                        // The list without the removed contact replaces the saved servers.
                        MainScreenKt.saveServers(applicationContext, (ArrayList) Lists.minus(arrayList, removed));
                    }
                }
                mutableState.setValue(null);
                return unit;
            }
            case 13: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The state is cleared before the activity check, so it turns false even when no
                // activity exists.
                mutableState.setValue(Boolean.FALSE);
                MainActivity activity = MainActivity.instance;
                if (activity != null) {
                    AppState appState = AppState.instance;
                    MutableStateFlow mutableStateFlow = AppState.state;
                    // Voice settings are replaced only when screenSound differs from the chosen
                    // value, with a copy of the current settings carrying that value; the capture
                    // request is launched either way.
                    if (((UiState) mutableStateFlow.getValue()).voice.screenSound != booleanValue) {
                        AppState.setChannelSettings(VoiceSettings.copy(((UiState) mutableStateFlow.getValue()).voice, null, 0.0f, 0, 0, 0.0f, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, false, booleanValue, false, false, 0.0f, false, false, 132120575));
                    }
                    MediaProjectionManager systemService = activity.getSystemService(MediaProjectionManager.class);
                    ResultLauncher launcher = activity.tertiaryActivityLauncher;
                    Intent intent = systemService.createScreenCaptureIntent();
                    launcher.launch(intent);
                }
                return unit;
            }
            case 14: {
                Boolean flag = (Boolean) obj;
                mutableState.setValue(flag);
                return unit;
            }
            case 15: {
                ActivationMode choice = (ActivationMode) obj;
                mutableState.setValue(choice);
                return unit;
            }
            case 16: {
                String text = (String) obj;
                mutableState.setValue(text);
                return unit;
            }
            case 17: {
                ChatTab tab = (ChatTab) obj;
                mutableState.setValue(tab);
                return unit;
            }
            case 18: {
                ChannelUpdate update = (ChannelUpdate) obj;
                // Runs getChannelDescription for the update before storing the new server context.
                callActions.getChannelDescription(update);
                // Permanent wins, then semi-permanent, otherwise temporary; with isPermanent false
                // and isSemiPermanent true, the type is SEMI_PERMANENT.
                mutableState.setValue(new ServerContext(update.id, new ChannelSettings(update.name, update.topic, update.isPermanent ? ChannelType.PERMANENT : update.isSemiPermanent ? ChannelType.SEMI_PERMANENT : ChannelType.TEMPORARY, update.hasPassword, update.codec, update.codecQuality, update.maxClients, update.parentId, update.order, 16)));
                return unit;
            }
            case 19: {
                ChannelUpdate event = (ChannelUpdate) obj;
                mutableState.setValue(event);
                return unit;
            }
            case 20: {
                ChannelUpdate update = (ChannelUpdate) obj;
                callActions.getChannelDescription(update);
                // Only the channel id is stored here, after the same description call as in kind
                // 18.
                mutableState.setValue(update.id);
                return unit;
            }
            case 21: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                mutableState.setValue(Boolean.valueOf(booleanValue));
                return unit;
            }
            case 22: {
                VoiceSettings settings = (VoiceSettings) obj;
                mutableState.setValue(settings);
                return unit;
            }
            case 23: {
                VoiceSettings settings = (VoiceSettings) obj;
                mutableState.setValue(settings);
                return unit;
            }
            case 24: {
                VoiceSettings settings = (VoiceSettings) obj;
                mutableState.setValue(settings);
                return unit;
            }
            case 25: {
                VoiceSettings settings = (VoiceSettings) obj;
                mutableState.setValue(settings);
                return unit;
            }
            case 26: {
                String text = (String) obj;
                mutableState.setValue(text);
                return unit;
            }
            case 27: {
                VoiceSettings settings = (VoiceSettings) obj;
                mutableState.setValue(settings);
                return unit;
            }
            case 28: {
                String text = (String) obj;
                mutableState.setValue(text);
                return unit;
            }
            // For a packed value of 100 shifted left by 32 plus 50, the shift leaves 100; the int
            // cast keeps the sign of the upper half.
            default:
                // the upper 32 bits of the packed value
                mutableState.setValue(Integer.valueOf((int) (((PackedSize) obj).packedValue >> 32)));
                return unit;
        }
    }
}
