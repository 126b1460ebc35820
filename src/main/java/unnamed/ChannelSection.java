/*
 * Draws one channel of the list: a title row, then one row per person, all inside a restart group
 * so this section can be recomposed on its own. When the group closes, its scope gets a
 * ContentLambda that holds every argument, so a later recomposition calls render again with the
 * same inputs.
 */
package unnamed;

import java.util.List;

/** A channel of the channel list with the people in it. */
public final class ChannelSection {
    private ChannelSection() {
    }

    /**
     * The channel's title row, whose tap runs onOpen, and under it a row for each person
     * (ClientInfo) of people, with the away message of one who is away; while enabled, a tap on a
     * person hands the person to onSelect.
     */
    public static void render(ChannelUpdate channel, List people, boolean enabled, ActionCallback2 onSelect, ValueProvider onOpen, Composer composer, int changed) {
        composer.startRestartGroup(-1390452203);
        ChannelScreens.channelTitle(channel, ((UiState) AppState.state.getValue()).address, null, onOpen, composer, 0, 4);
        for (Object item : people) {
            ClientInfo person = (ClientInfo) item;
            // Each row is keyed by the person's id, so a person keeps their row's remembered state
            // when the list is reordered or when others join or leave.
            composer.startMovableGroup(-1390430117, person.id);
            // While enabled is false, the row gets no tap handler.
            ChannelScreens.listRow(person.nickname, person.away ? person.awayMessage : null, enabled ? new ItemTap(onSelect, person) : null, composer);
            composer.endGroup();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new ContentLambda(channel, people, enabled, onSelect, onOpen, changed);
        }
    }
}
