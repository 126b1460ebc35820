/*
 * Lazily iterates lines from the sequence's reader, reading at most one line ahead and caching it
 * until next takes it. hasNext does the reading, so calling it repeatedly never skips a line.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator implements Iterator, KotlinIterMarker {
   public String nextLine;
   public boolean eof;
   public final LinesSequence sequence;

   public LineIterator(LinesSequence sequence) {
      this.sequence = sequence;
   }

   @Override
   public boolean hasNext() {
      try {
         String var1 = this.nextLine;
         // Once readLine returns null, the eof flag stops any further reads of the reader.
         if (var1 == null && !this.eof) {
            var1 = ((BufferedReader)this.sequence.reader).readLine();
            this.nextLine = var1;
            if (var1 == null) {
               this.eof = true;
            }
         }

         return var1 != null;
      } catch (Throwable thrown) {
         // Checked read errors pass out of hasNext and next unchanged and undeclared.
         throw rethrow(thrown);
      }
   }

   @Override
   public Object next() {
      if (this.hasNext()) {
         String var1 = this.nextLine;
         // Clearing the cache makes the next hasNext read a fresh line.
         this.nextLine = null;
         return var1;
      }

      TransferCurve.throwNoSuchElement();
      return null;
   }

   @Override
   public void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
