/*
 * One class serving three roles, picked by kind: entry lookup over an AuthRepository's entries, a
 * selection layout over a SelectionInfo, and drag tracking on a TextFieldSelectionController. Each
 * constructor fixes kind and the owner's type. Each method casts owner to the type of its own
 * role, so calling a method meant for another role throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;

public final class SingleSelectionLayout {
   // 0: entry lookup, 1: selection layout, 2: drag tracking on a selection controller
   public final byte kind;
   public final Object owner;
   /**
    * For kind 2 it starts true and becomes false once a drag yields a range other than anchor;
    * kind 1 prints it in toString.
    */
   public boolean isStartHandle;
   public Object anchor;
   /** For kind 0: the changes of the event's pointers (an AnchorOwner), the same as anchor. */
   public Object changes;
   /** For kind 0: set when the handlers' consumption of movement is not to be reported. */
   public boolean suppressed;

   public SingleSelectionLayout(boolean isStartHandle, TextRange anchor, SelectionInfo owner) {
      this.kind = 1;
      this.isStartHandle = isStartHandle;
      this.anchor = anchor;
      this.owner = owner;
   }

   public boolean isSelected(long key) {
      // Linear scan for the first entry whose key matches by SpanUtils.sameKey; no match, or an
      // empty list, gives false.
      ArrayList entries = (ArrayList) ((AuthRepository) this.owner).entries;
      int size = entries.size();
      int index = 0;
      Object found;
      while (true) {
         if (index >= size) {
            found = null;
            break;
         }

         found = entries.get(index);
         if (SpanUtils.sameKey(((SelectionEntry) found).key, key)) {
            break;
         }

         index++;
      }

      SelectionEntry entry = (SelectionEntry) found;
      if (entry != null) {
         return entry.isSelected;
      }

      return false;
   }

   /**
    * Example: start 7 and end 3 give CROSSED, and equal offsets give COLLAPSED.
    */
   public CrossedState getCrossedState() {
      SelectionInfo owner = (SelectionInfo)this.owner;
      int start = owner.start;
      int end = owner.end;
      if (start < end) {
         return CrossedState.NOT_CROSSED;
      }

      if (start > end) {
         return CrossedState.CROSSED;
      }

      return CrossedState.COLLAPSED;
   }

   public void clearAnchor() {
      // The anchor range is restored only while no drag has moved the selection away from it.
      if (this.isStartHandle) {
         ((TextFieldSelectionController) this.owner).restoreSelection((TextRange) this.anchor);
      }
   }

   public long dragTo(TextFieldValue value, long glyphIndex, boolean pointerPosition, ExceptionHelper previousValue) {
      TextFieldSelectionController controller = (TextFieldSelectionController)this.owner;
      // The resulting range comes back packed into a long.
      long range = controller.updateSelection(value, glyphIndex, pointerPosition, false, previousValue, false, null);
      // A null anchor or a different range clears isStartHandle, which stops clearAnchor from
      // restoring.
      if (this.anchor == null || !TextRange.equalsPacked(range, ((TextRange)this.anchor).packed)) {
         this.isStartHandle = false;
      }

      // A collapsed range puts the controller in Cursor mode, and any other range in Selection
      // mode.
      controller.setHandleState(TextRange.isCollapsed(range) ? SelectionType.Cursor : SelectionType.Selection);
      return range;
   }

   @Override
   public String toString() {
      switch (this.kind) {
         case 1:
            StringBuilder builder = new StringBuilder();
            builder.append("SingleSelectionLayout(");
            builder.append("isStartHandle=");
            builder.append(this.isStartHandle);
            builder.append(", ");
            builder.append("crossed=");
            builder.append(this.getCrossedState());
            builder.append(", ");
            builder.append("info=\n\t");
            builder.append((SelectionInfo)this.owner);
            builder.append(')');
            return builder.toString();
         default:
            // Kinds 0 and 2 fall back to Object's default text.
            return super.toString();
      }
   }

   public SingleSelectionLayout(AnchorOwner anchor, AuthRepository owner) {
      this.kind = 0;
      this.anchor = anchor;
      // anchor and changes hold the same object.
      this.changes = anchor;
      this.owner = owner;
   }

   public SingleSelectionLayout(TextFieldSelectionController owner) {
      this.kind = 2;
      this.owner = owner;
      this.isStartHandle = true;
   }
}
