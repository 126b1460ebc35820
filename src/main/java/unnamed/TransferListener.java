/*
 * Receives a transfer's lifecycle events; errors and progress come with the position reached.
 */
package unnamed;

public interface TransferListener {
   void onStart();

   void onPause();

   void onResume();

   void onError(long position, ExceptionHelper error);

   void onProgress(long position);

   void onCancel();
}
