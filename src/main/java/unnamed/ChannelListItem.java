/*
 * Renders one row of a lazy channel list for the item at the given index. It looks the item up in
 * items and marks it selected when its channel id equals the Integer in selectedState. It reads a
 * horizontal shift from offsetState whose sign alternates with the item's position in rowItems.
 * The row is a chain of modifiers (indent by depth, selection value, layer block, shadow, custom
 * drawing, clip, background, border, pointer input) on a box. That box holds a row with the
 * channel title and, when the node has clients, a people icon with their count. Each callback
 * object sits in a remembered slot and is rebuilt only when one of its keys changes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.shengqiao.ts.debug.R;

import java.util.List;

/**
 * Every field is fixed at construction and shared by all calls for this list; only the scope and
 * the index differ from call to call.
 */
public final class ChannelListItem implements ComposableFunction4 {
    public final List items;
    public final List rowItems;
    public final Integer minValue;
    public final Integer maxValue;
    public final long color;
    public final ListState colors;
    public final ComposableLambda icon;
    public final MutableState selectedState;
    public final ReadableState offsetState;
    public final FloatStateCell onClick;
    public final String title;
    public final oi0 onSelect;

    public ChannelListItem(List items, List rowItems, Integer minValue, Integer maxValue, long color, ListState colors, ComposableLambda icon, MutableState selectedState, ReadableState offsetState, FloatStateCell onClick, String title, oi0 onSelect) {
        this.items = items;
        this.rowItems = rowItems;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.color = color;
        this.colors = colors;
        this.icon = icon;
        this.selectedState = selectedState;
        this.offsetState = offsetState;
        this.onClick = onClick;
        this.title = title;
        this.onSelect = onSelect;
    }

    @Override
    public final Object n(Object scope, Object itemIndex, Object composer, Object ignoredChanged) {
        LazyListItems lazyScope = (LazyListItems) scope;
        int index = ((Number) itemIndex).intValue();
        Composer currentComposer = (Composer) composer;
        int changed = ((Number) ignoredChanged).intValue();
        // The scope's change bits are filled in only when the caller left bits 2 and 4 empty: 4 if
        // the composer reports a change, 2 if it does not.
        if ((changed & 6) == 0) {
            changed |= currentComposer.changed(lazyScope) ? 4 : 2;
        }

        // The index gets the same treatment in bits 16 and 32, so a new index always gives 32.
        if ((changed & 48) == 0) {
            changed |= currentComposer.changed(index) ? 32 : 16;
        }

        // The second argument is false only when the masked flags equal 146: scope and index both
        // marked unchanged (2 and 16), bit 128 set and bit 1 clear. For example, changed 146 gives
        // 146 & 147 = 146, while changed 50 gives 18. When the body does not run, the group is
        // skipped.
        if (currentComposer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            // index has to be a valid position in items; get throws for anything else.
            ChannelItem item = (ChannelItem)this.items.get(index);
            currentComposer.startReplaceGroup(-150756375);
            ChannelUpdate channel = item.node.channel;
            int channelId = channel.id;
            Integer selectedId = (Integer)this.selectedState.getValue();
            boolean isSelected;
            // A null selection leaves every row unselected, and a selection only matches a row
            // with exactly this channel id.
            if (selectedId == null || selectedId.intValue() != channelId) {
                isSelected = false;
            } else {
                isSelected = true;
            }

            // Alternate rows shift in opposite directions.
            int effectiveItemIndex = this.rowItems.indexOf(item);
            float rowShift;
            // indexOf compares by equals against rowItems, not items. Position 3 with an offset of
            // 6.0 gives a shift of -6.0. An item absent from rowItems gets -1, and -1 % 2 is -1 in
            // Java, so it also takes the negated offset.
            if (effectiveItemIndex % 2 == 0) {
                rowShift = ((Number)this.offsetState.getValue()).floatValue();
            } else {
                rowShift = -((Number)this.offsetState.getValue()).floatValue();
            }

            Shape cardShape = Shapes.rounded(8.0F);
            ComposeModifier baseMod = ModifierRoot.INSTANCE;

            ComposeModifier rowMod = SizeModifiers.fillMaxWidth(baseMod, 1.0F);
            // The first padding value grows by 15 per depth level, so depth 0 has none and depth 2
            // gives 30.
            ComposeModifier rowAlign = PaddingModifiers.paddingMasked(rowMod, item.depth * 15, 0.0F, 0.0F, 0.0F, 14);
            float selectAlpha;
            if (isSelected) {
                selectAlpha = 1.0F;
            } else {
                selectAlpha = 0.0F;
            }

            // Selection enters the modifier chain as 1.0 for the selected row and 0.0 for every
            // other row.
            ComposeModifier selectedRowMod = rowAlign.then(new ks2(selectAlpha));
            boolean selectionChanged = currentComposer.changed(isSelected) | currentComposer.changed(rowShift);
            // rememberedValue reads the next slot, and SharedHolder.defaultStyle marks a slot
            // never filled. The layer block is rebuilt when either the selection or the shift
            // changed. The remembered blocks are read in this fixed order on every pass, so
            // reordering them changes which slot each one gets.
            Object layerBlock = currentComposer.rememberedValue();
            if (selectionChanged || layerBlock == SharedHolder.defaultStyle) {
                layerBlock = new ro(isSelected, rowShift, this.onClick);
                currentComposer.updateRememberedValue(layerBlock);
            }

            ComposeModifier interactiveRow = selectedRowMod.then(new LayerElement((ActionCallback2) layerBlock));
            Object shiftedRowMod;
            if (isSelected) {
                // Only the selected row gets the 12-unit shadow in the card shape; every other row
                // appends baseMod in its place.
                shiftedRowMod = Shadows.shadow(baseMod, 12.0F, cardShape, 0L, 0L, 28);
            } else {
                shiftedRowMod = baseMod;
            }

            ComposeModifier rowPadding = interactiveRow.then((ComposeModifier) shiftedRowMod);
            // The drawing action is keyed on the channel instance and on the min, max and color
            // values; any change builds a new action for drawWith.
            boolean actionsChanged = currentComposer.changedInstance(channel) | currentComposer.changed(this.minValue) | currentComposer.changed(this.maxValue) | currentComposer.changed(this.color);
            Object rowAction = currentComposer.rememberedValue();
            if (actionsChanged || rowAction == SharedHolder.defaultStyle) {
                rowAction = new so(channel, this.minValue, this.maxValue, this.color);
                currentComposer.updateRememberedValue(rowAction);
            }

            ComposeModifier animatedRowMod = FloatMath.drawWith(rowPadding, (ActionCallback2)rowAction);
            // Background and border are added after the clip and use the same rounded 8-unit shape
            // as the shadow.
            ComposeModifier clippedRow = FloatMath.clip(animatedRowMod, cardShape);
            long background;
            if (isSelected) {
                // The selected row is filled with one fixed color; every other row gets
                // ColorValue.transparent.
                background = FloatMath.color(4280953905L);
            } else {
                background = ColorValue.transparent;
            }

            ComposeModifier rowWithBg = BackgroundModifiers.background(clippedRow, background, RectangleShape.INSTANCE);
            List channelItems = this.rowItems;
            long highlightBg = FloatMath.colorOfArgb(234881023);
            ComposeModifier rowWithHighlight = ShapeModifiers.border(rowWithBg, 1.0F, highlightBg, cardShape);
            int id = channelId;
            boolean tappedChannelChanged = currentComposer.changedInstance(channel);
            boolean belowChannelsChanged = currentComposer.changedInstance(channelItems);
            boolean pointerChanged = currentComposer.changed(this.colors);
            boolean cachedPointerChanged = currentComposer.changed(this.icon);
            // The four checks are OR-ed together, so a change in the channel, the rowItems
            // instance, colors or icon builds a new pointer handler.
            tappedChannelChanged |= belowChannelsChanged | pointerChanged | cachedPointerChanged;
            Object pointerHandler = currentComposer.rememberedValue();
            if (tappedChannelChanged || pointerHandler == SharedHolder.defaultStyle) {
                ListState itemColors = this.colors;
                ComposableLambda channelIcon = this.icon;
                FloatStateCell onClick = this.onClick;
                List rowItemsRef = this.rowItems;
                wo handler = new wo(channelIcon, itemColors, this.selectedState, onClick, channel, rowItemsRef);
                pointerHandler = handler;
                currentComposer.updateRememberedValue(handler);
            }

            // pointerInput is keyed by the channel id as well as receiving the remembered handler.
            ComposeModifier clickableRow = PointerInputs.pointerInput(rowWithHighlight, id, (PointerInputEventHandler)pointerHandler);
            Alignment topStartAlignment = AppUtil.topStart;
            LayoutPolicy rowWrapper = BoxUtil.boxPolicy(topStartAlignment, false);
            // The key hash, the local map and the materialized modifier are read before the node
            // is started. They are then set on it in this order: box policy, locals, key,
            // modifier.
            int rowStableKey = Long.hashCode(currentComposer.compoundKeyHash);
            CompositionLocalMap compositionLocals = currentComposer.currentLocalMap();
            ComposeModifier wrappedRowMod = FloatMath.materialize(currentComposer, clickableRow);
            LayoutNode.nodeFactory.getClass();
            currentComposer.startReusableNode();
            // On first composition a new layout node is created from the factory; on later passes
            // the existing node is reused.
            if (currentComposer.inserting) {
                currentComposer.createNode(LayoutNode.nodeFactory);
            } else {
                currentComposer.useNode();
            }

            pv setModifier;
            nc0.P((pv)o2.D, currentComposer, rowWrapper);
            nc0.P((pv)o2.C, currentComposer, compositionLocals);
            setModifier = o2.E;
            nc0.P(setModifier, currentComposer, rowStableKey);
            nc0.K(currentComposer);
            setModifier = o2.B;
            nc0.P(setModifier, currentComposer, wrappedRowMod);
            // Inside the outer box, a row at the start, centered vertically, holds the title box
            // and, when there are clients, the badge.
            RowPolicy contentRowVertical = RowUtil.rowPolicy(CertificateCleaner.rowStart, AppUtil.centerVertically, currentComposer, 48);
            int contentRowKey = Long.hashCode(currentComposer.compoundKeyHash);
            CompositionLocalMap contentRowLocals = currentComposer.currentLocalMap();
            ComposeModifier contentRowMod = FloatMath.materialize(currentComposer, baseMod);
            currentComposer.startReusableNode();
            if (currentComposer.inserting) {
                currentComposer.createNode(LayoutNode.nodeFactory);
            } else {
                currentComposer.useNode();
            }

            nc0.P((pv)o2.D, currentComposer, contentRowVertical);
            nc0.P((pv)o2.C, currentComposer, contentRowLocals);
            ee0.s(contentRowKey, currentComposer, (pv)o2.E, currentComposer);
            nc0.P((pv)o2.B, currentComposer, contentRowMod);
            FloatBooleanElement channelInfoWeight = new FloatBooleanElement(1.0F, true);
            LayoutPolicy rowWrapperColumn = BoxUtil.boxPolicy(topStartAlignment, false);
            int columnStableKey = Long.hashCode(currentComposer.compoundKeyHash);
            CompositionLocalMap columnCompositionLocals = currentComposer.currentLocalMap();
            // The title box's only modifier is the element built from 1.0 and true; it opens its
            // own node the same way as the outer box.
            ComposeModifier columnMod = FloatMath.materialize(currentComposer, channelInfoWeight);
            currentComposer.startReusableNode();
            if (currentComposer.inserting) {
                currentComposer.createNode(LayoutNode.nodeFactory);
            } else {
                currentComposer.useNode();
            }

            nc0.P((pv)o2.D, currentComposer, rowWrapperColumn);
            nc0.P((pv)o2.C, currentComposer, columnCompositionLocals);
            ee0.s(columnStableKey, currentComposer, (pv)o2.E, currentComposer);
            nc0.P((pv)o2.B, currentComposer, columnMod);
            oi0 onSelect = this.onSelect;
            boolean selectTargetChanged = currentComposer.changed(onSelect) | currentComposer.changedInstance(channel);
            Object selectAction = currentComposer.rememberedValue();
            // The select action is rebuilt when onSelect or the channel changes and is handed to
            // channelTitle together with the title string.
            if (selectTargetChanged || selectAction == SharedHolder.defaultStyle) {
                selectAction = new vo(onSelect, channel, (byte)1);
                currentComposer.updateRememberedValue(selectAction);
            }

            ValueProvider value = (ValueProvider)selectAction;
            String channelTitle = this.title;
            ChannelScreens.channelTitle(channel, channelTitle, null, value, currentComposer, 0, 4);
            // Closes the title box node before the badge is added to the same row.
            currentComposer.end(true);
            int childCount = item.node.clients.size();
            // A node with no clients still opens and closes an empty replace group, so both
            // branches leave the same group structure for the next pass.
            if (childCount > 0) {
                currentComposer.startReplaceGroup(-1253177933);
                IconSpec channelBadgeIcon = IconsUtil.peopleIcon();
                // The count is used both as the plural quantity and as the format argument, so 3
                // clients select the form for 3 and format the number 3.
                String badgeText = StringResources.pluralString(R.plurals.channel_people, childCount, new Object[]{childCount}, currentComposer);
                long badgePadding = ColorValue.white;
                IconButtons.icon(channelBadgeIcon, badgeText, SizeModifiers.size(baseMod, 14.0F), badgePadding, currentComposer, 384, 0);
                String countText = String.valueOf(childCount);
                long countTextSize = ImageText.sp(12);
                // The count text shares the icon's white color, at 12 sp, with padding values 2
                // and 12.
                ComposeModifier countMod = PaddingModifiers.paddingMasked(baseMod, 2.0F, 0.0F, 12.0F, 0.0F, 10);
                Texts.text(countText, countMod, badgePadding, countTextSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 24624, 0, 262120);
                currentComposer.end(false);
            } else {
                currentComposer.startReplaceGroup(-1252851193);
                currentComposer.end(false);
            }

            // These closes mirror the opening order: first the row node, then the outer box node,
            // then the replace group opened before the item lookup.
            currentComposer.end(true);
            currentComposer.end(true);
            currentComposer.end(false);
        } else {
            currentComposer.skipToGroupEnd();
        }

        return Unit.a;
    }
}
