/*
 * Builds a TextContent from appended text and span ranges. Plain text goes into the string
 * builder, and TextContent pieces also bring their ranges, shifted by the length already written.
 * pushSpan opens a span at the current end and popSpan closes the newest one at the current
 * length, so open spans nest like a stack. build passes the final text length to toRange for every
 * recorded span.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SpannedBuilder implements Appendable {
   /**
    * Stack of spans opened by pushSpan and not yet popped; each one is also in spans.
    */
   public final ArrayList openSpans = new ArrayList();
   /**
    * Every span in the order it was added, both copied ranges and pushed ones.
    */
   public final ArrayList spans = new ArrayList();
   public final StringBuilder text = new StringBuilder(16);

   public SpannedBuilder() {
      new ArrayList();
   }

   public SpannedBuilder(TextContent content) {
      this();
      this.appendSpanned(content);
   }

   public final void appendSpanned(TextContent content) {
      int offset = this.text.length();
      this.text.append(content.text);
      List ranges = content.ranges;
      if(ranges != null) {
         int count = ranges.size();

         for(int i = 0; i < count; ++i) {
            SpanRange range = (SpanRange)ranges.get(i);
            // For example, with "ab" already written the offset is 2, so a range of 0..3 is
            // recorded as 2..5.
            OpenSpan record = new OpenSpan(offset + range.start, offset + range.end, range.item, range.tag);
            this.spans.add(record);
         }
      }

   }

   @Override
   public final Appendable append(char c) {
      this.text.append(c);
      return this;
   }

   @Override
   public final Appendable append(CharSequence sequence) {
      if(sequence instanceof TextContent) {
         this.appendSpanned((TextContent)sequence);
         return this;
      } else {
         this.text.append(sequence);
         return this;
      }
   }

   @Override
   public final Appendable append(CharSequence source, int start, int end) {
      if(source instanceof TextContent) {
         TextContent spanned = (TextContent)source;
         int insertAt = this.text.length();
         this.text.append(spanned.text, start, end);
         // The ranges that slice returns for start..end are shifted by the length the builder had
         // before this append.
         List spansToAdd = SpanRanges.slice(spanned, start, end, null);
         if(spansToAdd != null) {
            int count = spansToAdd.size();

            for(int i = 0; i < count; ++i) {
               SpanRange span = (SpanRange)spansToAdd.get(i);
               OpenSpan record = new OpenSpan(insertAt + span.start, insertAt + span.end, span.item, span.tag);
               this.spans.add(record);
            }
         }

         return this;
      } else {
         this.text.append(source, start, end);
         return this;
      }
   }

   public final void appendRaw(String value) {
      this.text.append(value);
   }

   public final void popSpan() {
      if(this.openSpans.isEmpty()) {
         Checks.illegalState("Nothing to pop.");
      }

      OpenSpan span = (OpenSpan)this.openSpans.remove(this.openSpans.size() - 1);
      // For example, a span pushed at length 3 followed by appending "xy" gets end 5.
      span.end = this.text.length();
   }

   /**
    * Pops from the top down to and including index; with three open spans, popSpansTo(1) closes 2
    * and then 1, leaving 0 open.
    */
   public final void popSpansTo(int index) {
      if(index >= this.openSpans.size()) {
         Checks.illegalState(index + " should be less than " + this.openSpans.size());
      }

      while(this.openSpans.size() - 1 >= index) {
         this.popSpan();
      }

   }

   /**
    * Returns the new span's stack index, for later use with popSpansTo; its start is the current
    * length.
    */
   public final int pushSpan(SpanAttributes attributes) {
      OpenSpan span = new OpenSpan(attributes, this.text.length(), 0, 12);
      this.openSpans.add(span);
      this.spans.add(span);
      return this.openSpans.size() - 1;
   }

   public final TextContent build() {
      String value = this.text.toString();
      int count = this.spans.size();
      ArrayList ranges = new ArrayList(count);

      for(int i = 0; i < count; ++i) {
         // All spans are converted, including ones still open.
         ranges.add(((OpenSpan)this.spans.get(i)).toRange(this.text.length()));
      }

      return new TextContent(value, ranges);
   }
}
