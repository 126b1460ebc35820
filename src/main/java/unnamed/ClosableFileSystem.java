/*
 * Wraps a root path in a file system, plus an optional closeable resource, and opens one buffered
 * source over the root only when first asked. The lock guards the closed flag and the cached
 * source, so getSettings, getDataStore and close see a consistent state. Once close has run, both
 * getters throw IllegalStateException.
 */
package unnamed;

public final class ClosableFileSystem implements StorageContainer {
   public boolean closed;
   public BufferedInputSource cachedSource;
   public final FilePath root;
   public final FileSystem fileSystem;
   public final String name;
   public final AutoCloseable resource;
   public final Object lock;

   public ClosableFileSystem(FilePath root, FileSystem fileSystem, String name, AutoCloseable resource) {
      this.root = root;
      this.fileSystem = fileSystem;
      this.name = name;
      this.resource = resource;
      this.lock = new Object();
   }

   /**
    * The first call opens fileSystem.source(root) and caches the buffered wrapper; later calls
    * return that same instance until close.
    */
   @Override
   public final BufferedSource getSettings() {
      synchronized(this.lock) {
         if(this.closed) {
            throw new IllegalStateException("closed");
         } else {
            BufferedInputSource cached = this.cachedSource;
            if(cached != null) {
               return cached;
            } else {
               ByteSource source = this.fileSystem.source(this.root);
               source.getClass();
               return this.cachedSource = new BufferedInputSource(source);
            }
         }
      }
   }

   /**
    * Always returns null.
    */
   @Override
   public final StateFactoryKt getCacheDir() {
      return null;
   }

   @Override
   public final FileSystem getFileSystem() {
      return this.fileSystem;
   }

   /**
    * Marks the container closed first, then closes the cached source and then the resource.
    * Checked exceptions from either are ignored, while runtime exceptions propagate, so a runtime
    * failure in the first close prevents the second from running.
    */
   @Override
   public final void close() {
      synchronized(this.lock) {
         this.closed = true;
         BufferedInputSource cached = this.cachedSource;
         if(cached != null) {
            try {
               cached.close();
            } catch (RuntimeException e) {
               throw e;
            } catch (Exception e) {
               ;
            }
         }

         AutoCloseable resource = this.resource;
         if(resource != null) {
            try {
               resource.close();
            } catch (RuntimeException e) {
               throw e;
            } catch (Exception e) {
               ;
            }
         }

      }
   }

   @Override
   public final FilePath getDataStore() {
      synchronized(this.lock) {
         if(this.closed) {
            throw new IllegalStateException("closed");
         } else {
            return this.root;
         }
      }
   }
}
