/*
 * Answers position queries over draggable anchors stored as a map from anchor key to numeric
 * position. Searches scan the entries in the map's iteration order, and a candidate replaces the
 * current best only when it is strictly closer, so on ties the earliest entry wins. An empty map
 * yields null from the key searches and NaN from the position queries.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class DraggableAnchorMap {
   public final Map anchors;

   public DraggableAnchorMap(Map anchors) {
      this.anchors = anchors;
   }

   /**
    * Returns the key whose position is nearest, e.g. anchors at 0, 100 and 200 with position 120
    * give the key at 100 (distance 20 against 120 and 80).
    */
   public final Object closestAnchor(float position) {
      Iterator iterator = this.anchors.entrySet().iterator();
      Object closest;
      if (!iterator.hasNext()) {
         closest = null;
      } else {
         closest = iterator.next();
         if (iterator.hasNext()) {
            float closestDistance = Math.abs(position - ((Number)((Map.Entry)closest).getValue()).floatValue());

            do {
               Object candidate = iterator.next();
               float distance = Math.abs(position - ((Number)((Map.Entry)candidate).getValue()).floatValue());
               if (Float.compare(closestDistance, distance) > 0) {
                  closest = candidate;
                  closestDistance = distance;
               }
            } while (iterator.hasNext());
         }
      }

      Map.Entry entry = (Map.Entry)closest;
      if (entry != null) {
         return entry.getKey();
      }

      return null;
   }

   /**
    * Distances are measured toward the requested direction, and anchors on the wrong side count as
    * infinitely far, e.g. anchors at 0, 100 and 200 with position 120 give 200 going forward and
    * 100 going back. If every anchor is on the wrong side, all distances tie at infinity and the
    * first entry is returned.
    */
   public final Object closestAnchorInDirection(float position, boolean forward) {
      Iterator iterator = this.anchors.entrySet().iterator();
      Object closest;
      if (!iterator.hasNext()) {
         closest = null;
      } else {
         closest = iterator.next();
         if (iterator.hasNext()) {
            float anchor = ((Number)((Map.Entry)closest).getValue()).floatValue();
            float closestDistance;
            if (forward) {
               closestDistance = anchor - position;
            } else {
               closestDistance = position - anchor;
            }

            // Anchors behind the requested direction never win
            if (closestDistance < 0.0F) {
               closestDistance = Float.POSITIVE_INFINITY;
            }

            do {
               Object candidate = iterator.next();
               float candidateAnchor = ((Number)((Map.Entry)candidate).getValue()).floatValue();
               float distance;
               if (forward) {
                  distance = candidateAnchor - position;
               } else {
                  distance = position - candidateAnchor;
               }

               if (distance < 0.0F) {
                  distance = Float.POSITIVE_INFINITY;
               }

               if (Float.compare(closestDistance, distance) > 0) {
                  closest = candidate;
                  closestDistance = distance;
               }
            } while (iterator.hasNext());
         }
      }

      Map.Entry entry = (Map.Entry)closest;
      if (entry != null) {
         return entry.getKey();
      }

      return null;
   }

   public final float minAnchorPosition() {
      Iterable values = this.anchors.values();
      // Dereferences the collection, so a null one fails here before iteration.
      values.getClass();
      Iterator iterator = values.iterator();
      Float min;
      if (!iterator.hasNext()) {
         min = null;
      } else {
         float current = ((Number)iterator.next()).floatValue();

         while (iterator.hasNext()) {
            current = Math.min(current, ((Number)iterator.next()).floatValue());
         }

         min = current;
      }

      if (min != null) {
         return min;
      }

      // An empty map has no minimum, so NaN is returned.
      return Float.NaN;
   }

   public final float maxAnchorPosition() {
      // NaN seeds the scan so the first value is taken as it is; an empty map returns NaN.
      float max = Float.NaN;
      for (Object value : this.anchors.values()) {
         float position = ((Number)value).floatValue();
         max = Float.isNaN(max) ? position : Math.max(max, position);
      }

      return max;
   }

   public final float positionOf(Object anchor) {
      // Requires the stored value to be a Float; a missing key gives NaN.
      Float position = (Float)this.anchors.get(anchor);
      if (position != null) {
         return position;
      }

      return Float.NaN;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof DraggableAnchorMap)) {
         return false;
      }

      Map otherAnchors = ((DraggableAnchorMap)other).anchors;
      return this.anchors.equals(otherAnchors);
   }

   @Override
   public final int hashCode() {
      return this.anchors.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "MapDraggableAnchors(" + this.anchors + ')';
   }
}
