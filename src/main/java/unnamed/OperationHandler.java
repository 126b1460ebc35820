/*
 * One-argument callback bound to a text element node; opcode picks one of three jobs. Opcode 0
 * copies the node's last layout result, restyled, into the list argument and reports whether a
 * copy was made. Opcode 1 installs or updates the substituted text and its paragraph cache. Any
 * other opcode sets whether the substitution is shown. The last two invalidate the node's
 * semantics, measurement and drawing, so the change is picked up.
 */
package unnamed;

import java.util.List;

public final class OperationHandler implements ActionCallback2 {
   public final byte opcode;
   public final TextElementNode owner;

   public OperationHandler(TextElementNode owner, byte opcode) {
      this.opcode = opcode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object argument) {
      byte opcode = this.opcode;
      TextElementNode node = this.owner;
      Object result;
      switch(opcode) {
      case 0:
         SelectionState lastResult = node.getLayoutCache().lastResult;
         SelectionState copied;
         if(lastResult != null) {
            LayoutInput input = lastResult.input;
            // The copy keeps the original input's text, placeholders, line limits, density,
            // direction, font resolver and constraints, but takes its style from
            // TextStyleSpec.copy of the node's current style with ColorValue.UNSPECIFIED; the
            // measured paragraphs and size are reused unchanged.
            LayoutInput recolored = new LayoutInput(input.text, TextStyleSpec.copy(node.style, ColorValue.UNSPECIFIED, 0L, null, null, 0L, 0, 0L, 16777214), input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density, input.direction, input.fontResolver, input.constraints);
            long size = lastResult.size;
            copied = new SelectionState(recolored, lastResult.paragraphs, size);
            ((List)argument).add(copied);
         } else {
            copied = null;
         }

         result = Boolean.valueOf(copied != null);
         break;
      case 1:
         TextContent substituted = (TextContent)argument;
         TextSubstitutionValue current = node.substitution;
         EmptyList placeholders = EmptyList.INSTANCE;
         if(current != null) {
            // The cache is updated only when the substituted text actually differs, and only if a
            // cache was built.
            if(!EqualsUtil.areEqual(substituted, current.substitution)) {
               current.substitution = substituted;
               ParagraphCache cache = current.layoutCache;
               if(cache != null) {
                  cache.update(substituted, node.style, node.fontResolver, node.overflow, node.softWrap, node.maxLines, node.minLines, placeholders);
               }
            }
         } else {
            // For a first substitution, builds the value and a fresh paragraph cache from the
            // node's current style and line settings, using the density of the node's main layout
            // cache.
            TextSubstitutionValue created = new TextSubstitutionValue(node.text, substituted);
            ParagraphCache cache = new ParagraphCache(substituted, node.style, node.fontResolver, node.overflow, node.softWrap, node.maxLines, node.minLines, placeholders);
            cache.setDensity(node.getLayoutCache().density);
            created.layoutCache = cache;
            node.substitution = created;
         }

         // Runs even when the substituted text was unchanged, and the result is then true as well.
         CommonBase.invalidateSemantics(node);
         ContextInfoCollector.invalidateMeasurement(node);
         NodeDraw.invalidateDraw(node);
         result = Boolean.TRUE;
         break;
      default:
         boolean showing = ((Boolean)argument).booleanValue();
         TextSubstitutionValue value = node.substitution;
         // With no substitution, nothing is invalidated and false is returned.
         if(value == null) {
            result = Boolean.FALSE;
         } else {
            ActionCallback2 callback = node.onShowSubstitution;
            if(callback != null) {
               callback.invoke(value);
            }

            // Re-read and null-checked after the callback, so the flag is set on whatever
            // substitution the node holds once the callback returns.
            value = node.substitution;
            if(value != null) {
               value.isShowingSubstitution = showing;
            }

            CommonBase.invalidateSemantics(node);
            ContextInfoCollector.invalidateMeasurement(node);
            NodeDraw.invalidateDraw(node);
            result = Boolean.TRUE;
         }
      }

      return result;
   }
}
