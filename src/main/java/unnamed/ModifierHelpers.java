/*
 * Composes the channel create/edit dialog and, while requested, a second dialog over it for
 * picking the parent channel. Four values are remembered across recompositions: the working copy
 * of the settings, the limit text, whether the picker is open and the picked parent. Every
 * ChannelForm lambda receives the same set of them, so the form body, its buttons and the picker
 * all read and write one shared state.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.util.List;

/**
 * The channel settings dialog.
 */
public class ModifierHelpers {

    protected ModifierHelpers() {
    }

    /**
     * The form to create a channel (channel null) or change channel: name, description, password,
     * type, a limit of people and the parent, taken from channels. The form starts from settings
     * and keeps its edits; Save hands the edited settings to onSave, Delete (only with onDelete)
     * runs onDelete, Cancel and a tap outside run onDismiss. subtitle, when given, stands under
     * the title.
     */
    public static void channelEditor(ChannelUpdate channel, ChannelSettings settings, List channels, String subtitle, ActionCallback2 onSave, ValueProvider onDelete,
            ValueProvider onDismiss, Composer composer, int changed) {
        // A restart group lets this call be rerun on its own; its scope gets an updater at the
        // end.
        composer.startRestartGroup(-1414270364);
        EmptyMarker empty = SharedHolder.defaultStyle;
        // Remembered slots are matched by the order of the calls. These four reads must therefore
        // stay in this order, and none of them may be made conditional.
        Object settingsValue = composer.rememberedValue();
        if (settingsValue == empty) {
            // This is built only on the first composition. Later changes to settings are not
            // picked up while the dialog stays composed.
            settingsValue = NumberUtils.mutableStateOf(settings);
            composer.updateRememberedValue(settingsValue);
        }
        MutableState settingsState = (MutableState) settingsValue;
        Object maxValue = composer.rememberedValue();
        if (maxValue == empty) {
            // A negative maxClients, for example −1, shows an empty field instead of a number.
            maxValue = NumberUtils.mutableStateOf(settings.maxClients < 0 ? "" : String.valueOf(settings.maxClients));
            composer.updateRememberedValue(maxValue);
        }
        MutableState maxText = (MutableState) maxValue;
        Object pickerValue = composer.rememberedValue();
        if (pickerValue == empty) {
            pickerValue = NumberUtils.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(pickerValue);
        }
        MutableState pickerOpen = (MutableState) pickerValue;
        Object selectedValue = composer.rememberedValue();
        if (selectedValue == empty) {
            // Holds the parent id chosen in the picker, starting from settings.parent.
            selectedValue = new ParcelableInteger(settings.parent);
            composer.updateRememberedValue(selectedValue);
        }
        ParcelableInteger selected = (ParcelableInteger) selectedValue;
        // A null channel means a new channel is being created, so the create title is used.
        String title = StringResources.stringResource(channel == null ? R.string.channel_create : R.string.channel_edit, composer);
        ConfirmDialogs.show(onDismiss, title, IconsUtil.peopleIcon(), subtitle, Color2.accentColor,
                CertificateCleaner.composableLambda(-1414270365, new ChannelForm((byte) 1, channel, channels, settingsState, maxText, pickerOpen, selected, onSave, onDelete, onDismiss), composer),
                CertificateCleaner.composableLambda(-1414270366, new ChannelForm((byte) 0, channel, channels, settingsState, maxText, pickerOpen, selected, onSave, onDelete, onDismiss), composer),
                composer, 0, 0);
        // The picker is a second dialog shown over the form while pickerOpen is true. Dismissing
        // it goes through the kind 10 lambda, and picking a parent goes through the kind 8 lambda.
        if ((Boolean) pickerOpen.getValue()) {
            // Both branches open a replace group, so the group structure matches whichever way the
            // flag goes. The endGroup below closes whichever group was opened.
            composer.startReplaceGroup(-1414270367);
            ValueProvider closePicker = new ChannelForm((byte) 10, channel, channels, settingsState, maxText, pickerOpen, selected, onSave, onDelete, onDismiss);
            ActionCallback2 pick = new ChannelForm((byte) 8, channel, channels, settingsState, maxText, pickerOpen, selected, onSave, onDelete, onDismiss);
            ConfirmDialogs.show(closePicker, StringResources.stringResource(R.string.channel_parent, composer), IconsUtil.peopleIcon(), null, Color2.accentColor,
                    CertificateCleaner.composableLambda(-1414270368, new DialogContentLambda(closePicker, pick, selected, (byte) 1), composer),
                    CertificateCleaner.composableLambda(-1414270369, new ChannelForm((byte) 2, channel, channels, settingsState, maxText, pickerOpen, selected, onSave, onDelete, onDismiss), composer),
                    composer, 0, 8);
        } else {
            composer.startReplaceGroup(-1414270370);
        }
        composer.endGroup();
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the scope reruns the whole call with the original arguments.
            scope.updateScope = new StreamScreenLambda(channel, settings, channels, subtitle, onSave, onDelete, onDismiss, changed);
        }
    }
}
