/*
 * Abstract base that stores a name, a Matrix transform and four HashSets of ids (active, removed,
 * added and pending) behind interface getters and setters. Every set starts null, and the getters
 * return the stored set objects themselves, so callers share and can change the same sets.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.HashSet;
import java.util.Set;

public abstract class SelectionStateBase implements SelectionStateKt, SelectionStateBaseKt {
   public String name = null;
   public HashSet activeIds = null;
   public HashSet removedIds = null;
   public HashSet addedIds = null;
   public HashSet pendingIds = null;
   public Matrix transform;

   @Override
   public final Set getActiveIds() {
      // Null until setActiveIds is called; the other set getters behave the same way.
      return this.activeIds;
   }

   @Override
   public final void setActiveIds(HashSet activeIds) {
      this.activeIds = activeIds;
   }

   @Override
   public final Set getRemovedIds() {
      return this.removedIds;
   }

   @Override
   public final void setRemovedIds(HashSet removedIds) {
      this.removedIds = removedIds;
   }

   @Override
   public final Set getAddedIds() {
      return this.addedIds;
   }

   @Override
   public final void setAddedIds(HashSet addedIds) {
      this.addedIds = addedIds;
   }

   @Override
   public final Set getPendingIds() {
      return this.pendingIds;
   }

   @Override
   public final void setPendingIds(HashSet pendingIds) {
      this.pendingIds = pendingIds;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final void setName(String name) {
      this.name = name;
   }

   @Override
   public final void setTransform(Matrix transform) {
      this.transform = transform;
   }
}
