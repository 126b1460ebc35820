/*
 * Edit operation that commits text into an EditingBuffer and then places a collapsed cursor
 * relative to the inserted text. The text replaces the active composition if there is one, and
 * otherwise the current selection. Equality and hashing depend only on the committed text and the
 * cursor offset, not on the TextContent wrapper's identity.
 */
package unnamed;

public final class CommitTextCommand implements EditOperation {
   public final TextContent buffer;
   public final int newCursorPosition;

   public CommitTextCommand(TextContent buffer, int newCursorPosition) {
      this.buffer = buffer;
      this.newCursorPosition = newCursorPosition;
   }

   public CommitTextCommand(String text, int newCursorPosition) {
      this(new TextContent(text), newCursorPosition);
   }

   @Override
   public void applyTo(EditingBuffer buffer) {
      // A compositionStart of -1 means there is no composition, so the selection range is replaced
      // instead.
      if (buffer.compositionStart != -1) {
         buffer.replace(this.buffer.text, buffer.compositionStart, buffer.compositionEnd);
      } else {
         buffer.replace(this.buffer.text, buffer.selectionStart, buffer.selectionEnd);
      }

      // A collapsed selection after the replace supplies its end as the base for the cursor; a
      // non-collapsed one gives a base of -1.
      int cursor = buffer.selectionStart == buffer.selectionEnd ? buffer.selectionEnd : -1;
      // A positive offset counts from the end of the inserted text and a zero or negative one from
      // its start, and the result is clamped to the buffer length. Example: "abc" with base 5 and
      // offset 1 gives 5; with offset 0 it gives 5 - 3 = 2.
      int newCursor = StateFactoryKt.coerceIn(this.newCursorPosition > 0 ? cursor + this.newCursorPosition - 1 : cursor + this.newCursorPosition - this.buffer.text.length(), 0, buffer.buffer.length());
      buffer.setSelection(newCursor, newCursor);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (!(other instanceof CommitTextCommand)) {
            return false;
         }

         CommitTextCommand command = (CommitTextCommand)other;
         if (!EqualsUtil.areEqual(this.buffer.text, command.buffer.text) || this.newCursorPosition != command.newCursorPosition) {
            return false;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // The text's hash times 31 plus the offset, which matches the fields equals compares.
      return this.buffer.text.hashCode() * 31 + this.newCursorPosition;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CommitTextCommand(text='");
      builder.append(this.buffer.text);
      builder.append("'");
      builder.append(", newCursorPosition=");
      builder.append(this.newCursorPosition);
      builder.append(')');
      return builder.toString();
   }
}
