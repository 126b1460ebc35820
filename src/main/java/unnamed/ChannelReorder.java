/*
 * Drives the list used while channels are edited. show remembers the list's scroll state, the
 * dragged-channel cell and two float cells, then builds a ChannelReorder whose row is a
 * ChannelListItem and hands it to lazyColumn as the list content. A second ChannelReorder, which
 * has no row, goes into that item to receive drops and taps. invoke(from, to) works out the target
 * order with ChannelOrdering.orderAt and sends a reorder only when the order differs. h opens the
 * menu for any channel except the own one. All instances share the same entries, state and menu,
 * so the callbacks read the same list the rows were laid out from.
 */
package unnamed;

import java.util.List;

/**
 * The channel list while the channels are edited: a ChannelListItem row for each channel of
 * entries. A channel held and dragged to another row (wo) moves there among the channels of its
 * parent: the channel_order that puts it there (ChannelOrdering.orderAt) goes to the server in
 * channeledit (ActionFunction kind 2), and the list shows the new order once the server confirms
 * it. A tap on another channel's name than the own one opens its menu (menu takes the channel).
 * As an ActionCallback2 it adds a row (row) for each channel to the list, as a ComposableLambda it
 * takes a dropped channel's old and new row, as an oi0 a tapped channel.
 */
public final class ChannelReorder implements ActionCallback2, ComposableLambda, oi0 {
    /**
     * Supplies the own channel id that h compares against.
     */
    public final UiState state;
    /**
     * Rows in display order, each a ChannelItem; the row indexes given to a drop index into this
     * list.
     */
    public final List entries;
    /**
     * Receives the tapped channel; setting it opens that channel's menu.
     */
    public final MutableState menu;
    /**
     * Item content for every row. It is null in the callback-only instance built by show, and only
     * the instance that has a row is handed to lazyColumn as content.
     */
    public final ComposableFunction4 row;

    public ChannelReorder(UiState state, List entries, MutableState menu, ComposableFunction4 row) {
        this.state = state;
        this.entries = entries;
        this.menu = menu;
        this.row = row;
    }

    /** The list of the edited channels, with its scroll, the dragged channel's id and how far it moved remembered here. */
    public static void show(UiState state, List entries, MutableState menu, Composer composer) {
        composer.startReplaceGroup(-1217730815);
        EmptyMarker empty = SharedHolder.defaultStyle;
        // Each remembered slot is read in a fixed order on every composition. On the first pass it
        // holds the empty marker, so the value is created and stored. Reordering these reads, or
        // making one of them conditional, would hand stored values to the wrong variables.
        Object listValue = composer.rememberedValue();
        if (listValue == empty) {
            listValue = new ListState(0);
            composer.updateRememberedValue(listValue);
        }
        ListState listState = (ListState) listValue;
        Object draggedValue = composer.rememberedValue();
        if (draggedValue == empty) {
            // Starts as null, meaning no channel is being held.
            draggedValue = StateFactoryKt.mutableStateOf(null);
            composer.updateRememberedValue(draggedValue);
        }
        Object offsetValue = composer.rememberedValue();
        if (offsetValue == empty) {
            // Both float cells start at zero and go to the row next to the dragged-channel state.
            offsetValue = new FloatStateCell(0.0F);
            composer.updateRememberedValue(offsetValue);
        }
        Object shiftValue = composer.rememberedValue();
        if (shiftValue == empty) {
            shiftValue = new FloatStateCell(0.0F);
            composer.updateRememberedValue(shiftValue);
        }
        // The bitwise | makes every changed call run, so the composer records all three values on
        // each pass; with || the later checks would be skipped once an earlier one matched. The
        // content is rebuilt only when one of them changed.
        boolean changed = composer.changed(state) | composer.changed(entries) | composer.changed(menu);
        Object content = composer.rememberedValue();
        if (changed || content == empty) {
            // Callback-only instance. It is passed to ChannelListItem twice, so both drops and
            // taps reach invoke(from, to) and h.
            ChannelReorder actions = new ChannelReorder(state, entries, menu, null);
            content = new ChannelReorder(state, entries, menu, new ChannelListItem(entries, entries, null, null, ThemeColors.accentColor, listState, actions,
                    (MutableState) draggedValue, (ReadableState) shiftValue, (FloatStateCell) offsetValue, state.address, actions));
            composer.updateRememberedValue(content);
        }
        // Items are spaced 4 apart, the list fills the width with 8 horizontal and 6 vertical
        // padding, and the remembered list state keeps the scroll across recompositions.
        FileUtil.lazyColumn(0, 0, null, null, new SpacedArrangement(4.0F, new TransferCurve((byte) 1)), null, (ActionCallback2) content, composer, listState,
                SizeModifiers.fillMaxWidth(new FloatBooleanElement(1.0F, true), 1.0F), new Padding(8.0F, 6.0F, 8.0F, 6.0F), false);
        composer.endReplaceGroup();
    }

    @Override
    public Object invoke(Object scope) {
        ((LazyListScope) scope).items(entries.size(), null, null, row);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object from, Object to) {
        // from and to are row positions in entries; an out-of-range from makes get throw.
        int fromRow = ((Number) from).intValue();
        ChannelUpdate channel = ((ChannelItem) entries.get(fromRow)).node.channel;
        int order = ChannelOrdering.orderAt(entries, fromRow, ((Number) to).intValue());
        // When orderAt yields the order the channel already has, nothing is sent, so a drop that
        // changes nothing makes no server request.
        if (order != channel.order) {
            new ActionFunction(2, CallActions.INSTANCE, CallActionHandler.class, "reorderChannel", "reorderChannel(Lunnamed/ChannelUpdate;I)V", 0, (byte) 2)
                    .invoke(channel, order);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object h(Object tapped) {
        // A tap on the own channel is ignored and menu keeps its previous value.
        if (((ChannelUpdate) tapped).id != state.ownChannel) {
            menu.setValue(tapped);
        }
        return Unit.INSTANCE;
    }
}
