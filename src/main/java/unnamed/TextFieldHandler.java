/*
 * Handles three kinds of call on a text field node, chosen by mode. Mode 0 builds a layout result
 * from the field's current layout cache and appends it to the given list. Mode 1 swaps in new
 * display text, held in a TextFieldHolder that has its own LayoutCache. Other modes set that
 * holder's active flag. Modes other than 0 invalidate the node's semantics, measurement and
 * drawing after changing state. Mode 0 returns whether a result was added, mode 1 always returns
 * TRUE, and other modes return FALSE when there is no holder.
 */
package unnamed;

import java.util.List;

public final class TextFieldHandler implements ActionCallback2 {
    public final TextFieldCore owner;
    public final byte mode;

    public TextFieldHandler(TextFieldCore owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        TextFieldCore core = this.owner;
        switch (mode) {
            case 0: {
                List list = (List) value;
                LayoutCache targetCache = core.getLayoutCache();
                // The style is a copy of core.layoutInput, with ColorValue.UNSPECIFIED among the
                // copy arguments.
                TextStyleSpec input = TextStyleSpec.copy(core.layoutInput, ColorValue.UNSPECIFIED, 0L, null, null, 0L, 0, 0L, 16777214);
                LayoutDirection resolver = targetCache.hostSpec;
                SelectionState node = null;
                SelectionState selection;
                // A result is built only when the cache has a layout direction, a density, a
                // paragraph cache and a text layout. If any of these is null, nothing is added and
                // FALSE is returned.
                if (resolver != null) {
                    Density density = targetCache.density;
                    if (density != null) {
                        String container = targetCache.text;
                        TextContent text = new TextContent(container);
                        if (targetCache.paragraphCache != null && targetCache.textLayout != null) {
                            long constraints = targetCache.cacheFlags & ~0x1fffffffcL;
                            int maxLines = targetCache.maxLines;
                            boolean softWrap = targetCache.softWrap;
                            int overflow = targetCache.overflow;
                            FontSource fontProvider = targetCache.style;
                            EmptyList placeholders = EmptyList.INSTANCE;
                            // The inputs and layout are rebuilt from the cache's current text and
                            // settings with no placeholders, and the cache's lineCache value is
                            // carried into the SelectionState.
                            LayoutInput paragraphLayout = new LayoutInput(text, input, placeholders, maxLines, softWrap, overflow, density, resolver, fontProvider, constraints);
                            TextLayout paragraph = new TextLayout(text, density, fontProvider, input, placeholders, softWrap);
                            LineLayout lineLayout = new LineLayout(paragraph, constraints, maxLines, overflow);
                            long lineCache = targetCache.lineCache;
                            selection = new SelectionState(paragraphLayout, lineLayout, lineCache);
                        } else {
                            selection = null;
                        }
                    } else {
                        selection = null;
                    }
                } else {
                    selection = null;
                }
                if (selection != null) {
                    list.add(selection);
                    node = selection;
                }
                return node != null ? Boolean.TRUE : Boolean.FALSE;
            }

            case 1: {
                String newText = ((TextContent) value).text;
                TextFieldHolder state = core.holder;
                if (state != null) {
                    // Equal text leaves the holder and cache untouched, but the invalidations
                    // below still run and TRUE is returned.
                    if (!EqualsUtil.areEqual(newText, state.text)) {
                        state.text = newText;
                        LayoutCache targetCache = state.layoutCache;
                        if (targetCache != null) {
                            TextStyleSpec input = core.layoutInput;
                            FontSource style = core.style;
                            int overflow = core.overflow;
                            boolean softWrap = core.softWrap;
                            int maxLines = core.maxLines;
                            int minLines = core.minLines;
                            targetCache.text = newText;
                            targetCache.textInput = input;
                            targetCache.style = style;
                            targetCache.overflow = overflow;
                            targetCache.softWrap = softWrap;
                            targetCache.maxLines = maxLines;
                            targetCache.minLines = minLines;
                            // changeFlags gains two bits at the bottom, and the new lower pair is
                            // 10: a value of 1 becomes 6.
                            targetCache.changeFlags = targetCache.changeFlags << 2 | 2L;
                            targetCache.invalidate();
                        }
                    }
                } else {
                    // With no holder yet, a new one is created from the node's name and the new
                    // text. It gets its own LayoutCache built from the node's current style
                    // settings.
                    String name = core.name;
                    TextFieldHolder context = new TextFieldHolder(name, newText);
                    TextStyleSpec input = core.layoutInput;
                    FontSource style = core.style;
                    int overflow = core.overflow;
                    boolean softWrap = core.softWrap;
                    int maxLines = core.maxLines;
                    int minLines = core.minLines;
                    LayoutCache cache = new LayoutCache(newText, input, style, overflow, softWrap, maxLines, minLines);
                    // The new cache takes its density from the node's main layout cache.
                    cache.updateDensity(core.getLayoutCache().density);
                    context.layoutCache = cache;
                    // The holder is stored only after its cache is attached, so a holder set here
                    // always has a cache.
                    core.holder = context;
                }

                CommonBase.invalidateSemantics(core);
                ContextInfoCollector.invalidateMeasurement(core);
                NodeDraw.invalidateDraw(core);
                return Boolean.TRUE;
            }

            default: {
                boolean newFocus = (Boolean) value;
                TextFieldHolder state = core.holder;
                // Without a holder the focus change is ignored and FALSE is returned.
                if (state == null) {
                    return Boolean.FALSE;
                } else {
                    state.active = newFocus;
                    CommonBase.invalidateSemantics(core);
                    ContextInfoCollector.invalidateMeasurement(core);
                    NodeDraw.invalidateDraw(core);
                    return Boolean.TRUE;
                }
            }
        }
    }
}
