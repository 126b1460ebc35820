/*
 * Immutable record of one capture event: an id, a timestamp, a ViewVisibilityEvent type and an
 * optional StructureCompat. Equality compares all four fields, and hashCode combines the same four
 * in that order.
 */
package unnamed;

public final class ContentCaptureEvent {
   public final int id;
   public final long timestamp;
   public final ViewVisibilityEvent type;
   public final StructureCompat structureCompat;

   public ContentCaptureEvent(int id, long timestamp, ViewVisibilityEvent type, StructureCompat structureCompat) {
      this.id = id;
      this.timestamp = timestamp;
      this.type = type;
      this.structureCompat = structureCompat;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (!(other instanceof ContentCaptureEvent)) {
            return false;
         }

         ContentCaptureEvent event = (ContentCaptureEvent)other;
         if (this.id != event.id) {
            return false;
         }

         if (this.timestamp != event.timestamp) {
            return false;
         }

         // type is compared by reference rather than with equals.
         if (this.type != event.type) {
            return false;
         }

         if (!EqualsUtil.areEqual(this.structureCompat, event.structureCompat)) {
            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int idHash = Integer.hashCode(this.id) * 31;
      // The id term, already multiplied by 31, is handed with the timestamp and the multiplier 31
      // to ConcatFormatter.mixLong.
      int withTimestamp = ConcatFormatter.mixLong(this.timestamp, idHash, 31);
      int withType = (this.type.hashCode() + withTimestamp) * 31;
      StructureCompat structure = this.structureCompat;
      // A null structureCompat contributes 0, but type must be non-null or hashCode throws
      // NullPointerException.
      return withType + (structure == null ? 0 : structure.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ContentCaptureEvent(id=");
      builder.append(this.id);
      builder.append(", timestamp=");
      builder.append(this.timestamp);
      builder.append(", type=");
      builder.append(this.type);
      builder.append(", structureCompat=");
      builder.append(this.structureCompat);
      builder.append(')');
      return builder.toString();
   }
}
