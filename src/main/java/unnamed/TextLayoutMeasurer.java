/*
 * Measures text for layout, lazily caching three results: boring-layout metrics, a display copy
 * with spans that do not affect metrics removed, and the desired width. getDesiredWidth uses the
 * boring metrics width when there is one and otherwise measures the display text, adding half a
 * pixel when there are scale or skew spans or letter spacing. Changes made to the paint after a
 * result is cached are not seen.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

public final class TextLayoutMeasurer {
   public BoringLayout.Metrics boringMetrics;
   /**
    * A separate flag is kept because null is a valid cached result for text that is not boring.
    */
   public boolean metricsComputed;
   public CharSequence cachedText;
   public final CharSequence text;
   public final TextPaint paint;
   public final int textDirection;
   public float cachedWidth;
   public float cachedIntrinsicWidth;

   public TextLayoutMeasurer(CharSequence text, TextPaint paint, int textDirection) {
      this.text = text;
      this.paint = paint;
      this.textDirection = textDirection;
      // NaN marks the width as not yet computed.
      this.cachedWidth = Float.NaN;
      this.cachedIntrinsicWidth = Float.NaN;
   }

   public final BoringLayout.Metrics getBoringMetrics() {
      if (!this.metricsComputed) {
         TextDirectionHeuristic heuristic = TextDirectionUtils.heuristicFor(this.textDirection);
         // From API 33, BoringLayouts.measureBoring is used for any direction. Before that, text
         // the heuristic judges RTL gets null, and other text goes to BoringLayout.isBoring, which
         // returns null for text that is not boring.
         this.boringMetrics = Build.VERSION.SDK_INT >= 33 ? BoringLayouts.measureBoring(this.text, this.paint, heuristic) : (!heuristic.isRtl(this.text, 0, this.text.length()) ? BoringLayout.isBoring(this.text, this.paint, null) : null);
         this.metricsComputed = true;
      }

      return this.boringMetrics;
   }

   // The text without spans that do not affect metrics, computed once.
   public final CharSequence getDisplayText() {
      CharSequence cached = this.cachedText;
      if (cached != null) {
         return cached;
      } else {
         CharSequence displayText = this.text;
         if (displayText instanceof Spanned) {
            Spanned spanned = (Spanned) displayText;
            // The copy is made only when some CharacterStyle span is present.
            if (SpanUtils.hasSpanType(spanned, CharacterStyle.class)) {
               int length = displayText.length();
               CharacterStyle[] spans = spanned.getSpans(0, length, CharacterStyle.class);
               if (spans != null && spans.length != 0) {
                  int index = 0;
                  int count = spans.length;
                  SpannableString spannableString = null;
                  while (index < count) {
                     CharacterStyle span = spans[index];
                     if (!(span instanceof MetricAffectingSpan)) {
                        // The copy is created at the first span to drop, so text whose spans all
                        // affect metrics keeps its original object.
                        if (spannableString == null) {
                           spannableString = new SpannableString(displayText);
                        }

                        spannableString.removeSpan(span);
                     }

                     ++index;
                  }

                  if (spannableString != null) {
                     displayText = spannableString;
                  }
               }
            }
         }

         // Cached even when unchanged, so later calls skip the scan.
         this.cachedText = displayText;
         return displayText;
      }
   }

   public final float getDesiredWidth() {
      if (!Float.isNaN(this.cachedWidth)) {
         return this.cachedWidth;
      } else {
         BoringLayout.Metrics metrics = this.getBoringMetrics();
         // Missing metrics map to -1, which forces a full measurement.
         float boring = metrics != null ? (float) metrics.width : -1;
         if (boring < 0.0F) {
            int length = this.getDisplayText().length();
            // Rounded up to whole pixels; for example, 41.2 becomes 42.
            boring = (float) Math.ceil(Layout.getDesiredWidth(this.getDisplayText(), 0, length, this.paint));
         }

         // A zero width, as for empty text, gets no extra half pixel.
         if (boring != 0.0F) {
            // Scale or skew spans add 0.5 and return at once, so letter spacing cannot add a
            // second half pixel.
            if (this.text instanceof Spanned && (SpanUtils.hasSpanType((Spanned) this.text, ScaleSpan.class) || SpanUtils.hasSpanType((Spanned) this.text, SkewSpan.class))) {
               boring += 0.5F;
               this.cachedWidth = boring;
               return boring;
            }

            // Nonzero letter spacing alone also adds 0.5; for example, 42 becomes 42.5.
            if (this.paint.getLetterSpacing() != 0.0F) {
               boring += 0.5F;
            }
         }

         this.cachedWidth = boring;
         return boring;
      }
   }
}
