/*
 * Every part of the channel settings dialog is a ChannelForm copy made by as, which keeps all
 * shared state and changes only kind. Edits go through settingsState: each one stores a new
 * ChannelSettings built by ChannelSettings.copy with a mask that picks the field to replace.
 * maxText holds the typed people limit as text, separate from the settings. pickerOpen and
 * selected drive the parent picker: kind 9 seeds selected from the current parent and opens it,
 * and kind 8 writes the chosen id into the settings and closes it.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The parts of the channel settings dialog (ModifierHelpers.channelEditor), chosen by kind. As a
 * composable: 0 the form, 1 its buttons, 2 the list of the parent picker. As a callback of one
 * value: 3 sets the name, 4 the description, 5 the new password, 6 whether there is a password, 7
 * whether the number of people is limited, 11 the voice quality (0 to 10, from a slider), 8 picks
 * the parent (an id) and closes the picker. As a click: 9 opens the parent picker at the current
 * parent, 10 closes it, 12 and 13 choose the codec Opus Voice (4) and Opus Music (5).
 */
public final class ChannelForm implements ComposableFunction3, ActionCallback2, ValueProvider {
    public final byte kind;
    public final ChannelUpdate channel;
    public final List channels;
    /**
     * Holds the ChannelSettings being edited; every setter replaces it with a copy.
     */
    public final MutableState settingsState;
    /**
     * The text of the people-limit field, kept apart from the settings so that partial or invalid
     * input can still be shown.
     */
    public final MutableState maxText;
    public final MutableState pickerOpen;
    /**
     * The parent id marked in the picker, 0 for the top level.
     */
    public final ParcelableInteger selected;
    public final ActionCallback2 onSave;
    public final ValueProvider onDelete;
    public final ValueProvider onDismiss;

    public ChannelForm(byte kind, ChannelUpdate channel, List channels, MutableState settingsState, MutableState maxText, MutableState pickerOpen, ParcelableInteger selected,
            ActionCallback2 onSave, ValueProvider onDelete, ValueProvider onDismiss) {
        this.kind = kind;
        this.channel = channel;
        this.channels = channels;
        this.settingsState = settingsState;
        this.maxText = maxText;
        this.pickerOpen = pickerOpen;
        this.selected = selected;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onDismiss = onDismiss;
    }

    /**
     * Copies share every state object, so a callback made here writes to the same settings the
     * form reads.
     */
    private ChannelForm as(int otherKind) {
        return new ChannelForm((byte) otherKind, channel, channels, settingsState, maxText, pickerOpen, selected, onSave, onDelete, onDismiss);
    }

    private ChannelSettings settings() {
        return (ChannelSettings) settingsState.getValue();
    }

    /** Whether text is a number of people the server can take: digits only, at most nine. */
    static boolean isCount(String text) {
        // Example: "120" passes, while "" and "1234567890" fail; nine digits at most means
        // parseInt can never overflow.
        return text.matches("[0-9]{1,9}");
    }

    /**
     * The channels that can hold the channel being edited: all of channels but that channel and
     * the channels under it.
     */
    static List parents(List channels, ChannelUpdate channel) {
        // Starts from the edited channel and keeps adding the children of any channel already in
        // left until a pass adds nothing, so deep subtrees are found whatever the list order.
        HashSet<Integer> left = new HashSet<>();
        // With channel null, nothing is excluded and every channel is a candidate.
        if (channel != null) {
            left.add(channel.id);
            boolean grew = true;
            while (grew) {
                grew = false;
                for (Object item : channels) {
                    ChannelUpdate other = (ChannelUpdate) item;
                    // left.add is true only for an id not yet present, so a cycle of parent ids
                    // cannot make the loop run forever.
                    if (left.contains(other.parentId) && left.add(other.id)) {
                        grew = true;
                    }
                }
            }
        }
        ArrayList result = new ArrayList();
        for (Object item : channels) {
            if (!left.contains(((ChannelUpdate) item).id)) {
                result.add(item);
            }
        }
        return result;
    }

    private static void label(String text, Composer composer) {
        ComposeComponents.RenderText(text, null, Color2.textMuted, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
    }

    private void field(String value, int setter, int labelId, String placeholder, boolean password, int keyboard, boolean singleLine, Composer composer) {
        // A negative setter marks the people-limit field, which writes raw text to maxText instead
        // of to the settings.
        ActionCallback2 onChange = setter < 0 ? new StateSetter(maxText, (byte) 0) : as(setter);
        VoiceControlPanels.showSettingsItem(value, onChange, StringResources.stringResource(labelId, composer), null, placeholder, password, keyboard, 6, singleLine, composer, 0, 0x88);
    }

    private void startColumn(Composer composer) {
        // A scrollable, full-width column with 10 spacing between children; the endNode calls in
        // invoke close it.
        ComposeModifier scrolled = Button.verticalScroll(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), Button.rememberScrollState(composer), true);
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(10.0F, null), AppUtil.start, composer, 6), scrolled);
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ChannelSettings s = settings();
        // Kind 2, or any kind not listed, renders the parent picker list.
        switch (kind) {
            case 0: {
                startColumn(composer);
                field(s.name, 3, R.string.channel_name, null, false, 1, true, composer);
                field(s.description, 4, R.string.channel_description, null, false, 1, false, composer);
                AnimationDefaults.switchRow(StringResources.stringResource(R.string.channel_password_on, composer), s.password, false, as(6), composer, 0);
                if (s.password) {
                    // Each branch opens a group with its own key, so the password field's slots
                    // are not reused by what follows.
                    composer.startReplaceGroup(-1203917750);
                    // An existing password stays as it is while the field is left empty.
                    String keep = channel != null && channel.hasPassword ? StringResources.stringResource(R.string.channel_password_keep, composer) : null;
                    field(s.newPassword, 5, R.string.channel_password, keep, true, 1, true, composer);
                } else {
                    composer.startReplaceGroup(-1203917751);
                }
                composer.endGroup();
                label(StringResources.stringResource(R.string.channel_type, composer), composer);
                // Indexed by ordinal, so this array must follow the order of ChannelType's
                // constants.
                int[] typeLabels = {R.string.channel_permanent, R.string.channel_semi_permanent, R.string.channel_temporary};
                for (ChannelType type : ChannelType.values()) {
                    // Choosing a type goes through a TaskRunner on settingsState, not through a
                    // ChannelForm kind.
                    AnimationDefaults.radioRow(StringResources.stringResource(typeLabels[type.ordinal()], composer), s.kind == type, new TaskRunner(type, settingsState, (byte) 12), composer, 0);
                }
                label(StringResources.stringResource(R.string.channel_codec, composer), composer);
                AnimationDefaults.radioRow(StringResources.stringResource(R.string.channel_codec_voice, composer), s.codec == 4, as(12), composer, 0);
                AnimationDefaults.radioRow(StringResources.stringResource(R.string.channel_codec_music, composer), s.codec == 5, as(13), composer, 0);
                label(StringResources.stringResource(R.string.channel_quality, composer) + " " + s.quality, composer);
                // Kind 11 rounds the float the slider reports, e.g. 6.6 to 7.
                AnimationDefaults.volumeSlider(s.quality, new FloatRange(0.0F, 10.0F), 9, as(11), composer, 0);
                // A negative maxClients means unlimited; the switch shows as on for 0 and above.
                AnimationDefaults.switchRow(StringResources.stringResource(R.string.channel_limit, composer), s.maxClients >= 0, false, as(7), composer, 0);
                if (s.maxClients >= 0) {
                    composer.startReplaceGroup(-1203917752);
                    field((String) maxText.getValue(), -1, R.string.channel_max_clients, null, false, 3, true, composer);
                } else {
                    composer.startReplaceGroup(-1203917753);
                }
                composer.endGroup();
                label(StringResources.stringResource(R.string.channel_parent, composer), composer);
                String parentName = StringResources.stringResource(R.string.channel_top_level, composer);
                // Falls back to the top-level label when no channel has the parent id, as with
                // parent 0.
                for (Object item : channels) {
                    if (((ChannelUpdate) item).id == s.parent) {
                        parentName = ((ChannelUpdate) item).displayName();
                    }
                }
                // Tapping opens the picker through kind 9.
                ConfirmDialogs.button(parentName, null, true, null, as(9), composer, 0, 10);
                composer.endNode();
                return Unit.INSTANCE;
            }
            case 1: {
                // Delete is shown only when a delete action is given.
                if (onDelete != null) {
                    composer.startReplaceGroup(-1203917754);
                    ConfirmDialogs.button(StringResources.stringResource(R.string.delete, composer), ButtonStyle.DANGER, false, null, onDelete, composer, 0, 12);
                } else {
                    composer.startReplaceGroup(-1203917755);
                }
                composer.endGroup();
                ConfirmDialogs.button(StringResources.stringResource(R.string.cancel, composer), null, false, null, onDismiss, composer, 0, 14);
                // Save needs a name and, while the number of people is limited, a number.
                boolean valid = !s.name.trim().isEmpty() && (s.maxClients < 0 || isCount((String) maxText.getValue()));
                ConfirmDialogs.button(StringResources.stringResource(R.string.settings_save, composer), ButtonStyle.PRIMARY, valid, null,
                        new OpcodeAction(onSave, settingsState, maxText, (byte) 6), composer, 0, 8);
                return Unit.INSTANCE;
            }
            default: {
                startColumn(composer);
                String topLevel = StringResources.stringResource(R.string.channel_top_level, composer);
                // Id 0 marks the top-level row; its TaskRunner gets a ChannelUpdate with id 0, so
                // the top level is picked like any channel.
                int current = selected.getIntValue();
                AnimationDefaults.radioRow(topLevel, current == 0, new TaskRunner(new ChannelUpdate(0, topLevel), selected, (byte) 13), composer, 0);
                // Only channels outside the edited channel's subtree are offered, so a channel
                // cannot become its own ancestor.
                for (Object item : parents(channels, channel)) {
                    ChannelUpdate other = (ChannelUpdate) item;
                    AnimationDefaults.radioRow(other.displayName(), current == other.id, new TaskRunner(other, selected, (byte) 13), composer, 0);
                }
                composer.endNode();
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object invoke(Object value) {
        ChannelSettings s = settings();
        switch (kind) {
            case 3:
                // Each mask clears exactly one bit, for the argument being set: 1022 clears bit 0,
                // the name, and 1021 clears bit 1, the description.
                settingsState.setValue(ChannelSettings.copy(s, (String) value, null, null, false, null, 0, 0, 0, 0, 0, 1022));
                break;
            case 4:
                settingsState.setValue(ChannelSettings.copy(s, null, (String) value, null, false, null, 0, 0, 0, 0, 0, 1021));
                break;
            case 5:
                // Mask 1007 clears bit 4, the new-password argument.
                settingsState.setValue(ChannelSettings.copy(s, null, null, null, false, (String) value, 0, 0, 0, 0, 0, 1007));
                break;
            case 6:
                // Mask 1015 clears bit 3, the password-on flag.
                settingsState.setValue(ChannelSettings.copy(s, null, null, null, (Boolean) value, null, 0, 0, 0, 0, 0, 1015));
                break;
            case 7: {
                // A limit starts from the number typed before, or 0; the number itself is read
                // from the text on Save.
                String text = (String) maxText.getValue();
                // Example: switching on with text "25" gives limit 25, and with "abc" gives 0;
                // switching off gives -1, meaning unlimited.
                int limit = (Boolean) value ? (isCount(text) ? Integer.parseInt(text) : 0) : -1;
                // Mask 895 clears bit 7, the people-limit argument.
                settingsState.setValue(ChannelSettings.copy(s, null, null, null, false, null, 0, 0, limit, 0, 0, 895));
                break;
            }
            case 11:
                // Mask 959 clears bit 6, the quality argument.
                settingsState.setValue(ChannelSettings.copy(s, null, null, null, false, null, 0, Math.round((Float) value), 0, 0, 0, 959));
                break;
            default:
                // Reached by kind 8 with the picked parent id; mask 767 clears bit 8, the parent
                // argument.
                settingsState.setValue(ChannelSettings.copy(s, null, null, null, false, null, 0, 0, 0, (Integer) value, 0, 767));
                pickerOpen.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getValue() {
        if (kind == 9) {
            // Seeds the picker with the current parent, so it opens with that row marked.
            selected.setIntValue(settings().parent);
            pickerOpen.setValue(Boolean.TRUE);
        } else if (kind >= 12) {
            // Kind 12 sets codec 4 and kind 13 sets codec 5; mask 991 clears bit 5, the codec
            // argument.
            settingsState.setValue(ChannelSettings.copy(settings(), null, null, null, false, null, kind == 12 ? 4 : 5, 0, 0, 0, 0, 991));
        } else {
            // Kind 10, like any other kind not listed, only closes the picker and leaves the
            // parent unchanged.
            pickerOpen.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
