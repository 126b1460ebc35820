/*
 * Holds the immutable settings an image request carries, from context and size through three
 * caching policies and the extras. equals compares every field in declaration order and stops at
 * the first difference; scale, precision and the policies are compared by reference, the rest
 * through EqualsUtil. hashCode folds the field hashes in the same order, using 31 as the
 * multiplier, and toString prints every field by name.
 */
package unnamed;

import android.content.Context;

public final class ImageRequestOptions {
   public final Context context;
   public final SizeSpec size;
   public final ScaleMode scale;
   public final PrecisionMode precision;
   /**
    * May be null; hashCode counts a null key as 0.
    */
   public final String diskCacheKey;
   public final FileSystem fileSystem;
   public final CachingMode memoryCachePolicy;
   public final CachingMode diskCachePolicy;
   public final CachingMode networkCachePolicy;
   public final RequestExtras extras;

   /**
    * No argument is checked here, but hashCode dereferences every field except diskCacheKey, so
    * only that one may be null on an instance that gets hashed.
    */
   public ImageRequestOptions(Context context, SizeSpec size, ScaleMode scale, PrecisionMode precision, String diskCacheKey, FileSystem fileSystem, CachingMode memoryCachePolicy, CachingMode diskCachePolicy, CachingMode networkCachePolicy, RequestExtras extras) {
      this.context = context;
      this.size = size;
      this.scale = scale;
      this.precision = precision;
      this.diskCacheKey = diskCacheKey;
      this.fileSystem = fileSystem;
      this.memoryCachePolicy = memoryCachePolicy;
      this.diskCachePolicy = diskCachePolicy;
      this.networkCachePolicy = networkCachePolicy;
      this.extras = extras;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ImageRequestOptions)) {
         return false;
      } else {
         ImageRequestOptions options = (ImageRequestOptions)other;
         if(!EqualsUtil.areEqual(this.context, options.context)) {
            return false;
         } else if(!EqualsUtil.areEqual(this.size, options.size)) {
            return false;
         } else if(this.scale != options.scale) {
            return false;
         } else if(this.precision != options.precision) {
            return false;
         } else if(!EqualsUtil.areEqual(this.diskCacheKey, options.diskCacheKey)) {
            return false;
         } else if(!EqualsUtil.areEqual(this.fileSystem, options.fileSystem)) {
            return false;
         } else if(this.memoryCachePolicy != options.memoryCachePolicy) {
            return false;
         } else if(this.diskCachePolicy != options.diskCachePolicy) {
            return false;
         } else if(this.networkCachePolicy != options.networkCachePolicy) {
            return false;
         } else if(!EqualsUtil.areEqual(this.extras, options.extras)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Folds inner-first: contextHash*31 + sizeHash, then times 31 plus the scale hash, and so
      // on. With hashes 1, 2 and 3 for context, size and scale, that gives (1*31 + 2)*31 + 3 =
      // 1026.
      int contextHash = this.context.hashCode();
      int sizeHash = this.size.hashCode();
      int hash = this.scale.hashCode();
      int precisionHash = this.precision.hashCode();
      String key = this.diskCacheKey;
      int keyHash;
      if(key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      int fileSystemHash = this.fileSystem.hashCode();
      // Ends with one more *31, so diskCachePolicy is added at the next step as the next term of
      // the same chain; int overflow wraps silently, as Java defines.
      hash = (this.memoryCachePolicy.hashCode() + (fileSystemHash + (keyHash + (precisionHash + (hash + (sizeHash + contextHash * 31) * 31) * 31) * 31) * 31) * 31) * 31;
      int diskHash = this.diskCachePolicy.hashCode();
      int networkHash = this.networkCachePolicy.hashCode();
      // Uses the hash of the extras' entries map rather than the hash of the extras object itself.
      int extrasHash = this.extras.entries.hashCode();
      return extrasHash + (networkHash + (diskHash + hash) * 31) * 31;
   }

   @Override
   public final String toString() {
      Context context = this.context;
      SizeSpec size = this.size;
      ScaleMode scale = this.scale;
      PrecisionMode precision = this.precision;
      String diskCacheKey = this.diskCacheKey;
      FileSystem fileSystem = this.fileSystem;
      CachingMode memoryCachePolicy = this.memoryCachePolicy;
      CachingMode diskCachePolicy = this.diskCachePolicy;
      CachingMode networkCachePolicy = this.networkCachePolicy;
      RequestExtras extras = this.extras;
      // Prints as Options(context=..., ..., extras=...); a null disk cache key appears as null.
      StringBuilder sb = new StringBuilder("Options(context=");
      sb.append(context);
      sb.append(", size=");
      sb.append(size);
      sb.append(", scale=");
      sb.append(scale);
      sb.append(", precision=");
      sb.append(precision);
      sb.append(", diskCacheKey=");
      sb.append(diskCacheKey);
      sb.append(", fileSystem=");
      sb.append(fileSystem);
      sb.append(", memoryCachePolicy=");
      sb.append(memoryCachePolicy);
      sb.append(", diskCachePolicy=");
      sb.append(diskCachePolicy);
      sb.append(", networkCachePolicy=");
      sb.append(networkCachePolicy);
      sb.append(", extras=");
      sb.append(extras);
      sb.append(")");
      return sb.toString();
   }
}
