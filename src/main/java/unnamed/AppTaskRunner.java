/*
 * Runs one of several unrelated app jobs, picked by the byte tag fixed at construction, so one
 * Runnable class can be handed to a scheduler or a view's message queue for each job. The jobs
 * work on shared static state: the list of pending Compose views, the app state used for
 * reconnecting, audio and saving, and the chat history directory. Tag 6 leads into tag 8 by
 * scheduling a new runner rather than running it inline.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import io.github.syratia.pocketts.MainActivity;

import java.io.File;

import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

public final class AppTaskRunner implements Runnable {
   /**
    * Tags 0 to 8 select distinct jobs; 9 and any other value, negatives included, flush the
    * pending save.
    */
   public final byte tag;

   public AppTaskRunner(byte tag) {
      this.tag = tag;
   }

   @Override
   public final void run() {
      switch (this.tag) {
         case 0: {
            ObserverList views = ComposeView.pendingViews;
            // The list is read under its own lock so items and size stay consistent during the
            // loop; only the first size slots of items are used.
            synchronized (views) {
               int sdkInt = Build.VERSION.SDK_INT;
               Object[] items = views.items;
               int size = views.size;
               // Below API 30 the layout-bounds flag is re-read and a view is posted only when it
               // changed, e.g. false before and true after posts a tag 2 runnable; from API 30 on
               // every view gets a tag 3 runnable without that check.
               if (sdkInt < 30) {
                  for (int index = 0; index < size; index++) {
                     ComposeView view = (ComposeView)items[index];
                     boolean showLayoutBounds = view.getShowLayoutBounds();
                     Class viewClass = ComposeView.systemPropertiesClass;
                     view.setShowLayoutBounds(LayoutDebug.isShowLayoutBoundsEnabled());
                     if (showLayoutBounds != view.getShowLayoutBounds()) {
                        view.post(new ViewRunnable(view, (byte)2));
                     }
                  }
               } else {
                  for (int index = 0; index < size; index++) {
                     ComposeView view = (ComposeView)items[index];
                     view.post(new ViewRunnable(view, (byte)3));
                  }
               }
            }
            break;
         }
         case 1:
            EglBase10Impl.EglConnection.a();
            break;
         case 2:
            EglBase14Impl.EglConnection.b();
            break;
         case 3: {
            MainActivity activity = MainActivity.instance;
            if (activity != null) {
               activity.updatePictureInPictureParams();
            }
            break;
         }
         case 4: {
            AppState app = AppState.instance;
            // The retry reconnects only while a target is remembered, no connection is open and
            // the UI state still reports reconnecting; otherwise it does nothing.
            if (AppState.pendingTarget != null
               && AppState.connection == null
               && ((UiState)AppState.state.getValue()).reconnecting != 0) {
               int logLevel = AppConstants.logLevel;
               StringBuilder message = new StringBuilder("Reconnecting (try ");
               message.append(AppState.retryCount);
               message.append(')');
               Log.i("PocketTS", message.toString());
               app.connectToServer(true);
            }
            break;
         }
         case 5: {
            AppState app = AppState.instance;
            // Audio is stopped before microphone capture is started again.
            AppState.stopAudio();
            app.startMicCapture();
            break;
         }
         case 6: {
            AppState.eventProcessor.resetHistory();
            AppState app = AppState.instance;
            AppState.publishSnapshot();
            // File deletion runs later as its own tag 8 task, after the history reset and snapshot
            // publish have finished on this thread.
            AppState.scheduler.execute(new AppTaskRunner((byte)8));
            break;
         }
         case 7: {
            AppState app = AppState.instance;
            File[] files = ((ChatHistoryStore)AppState.logWriter.getValue()).directory.listFiles();
            // listFiles returns null when the directory is missing or cannot be read, and then
            // nothing is deleted; each delete result is ignored.
            if (files != null) {
               int length = files.length;

               for (int index = 0; index < length; index++) {
                  files[index].delete();
               }
            }
            break;
         }
         case 8: {
            AppState app = AppState.instance;
            File[] files = ((ChatHistoryStore)AppState.logWriter.getValue()).directory.listFiles();
            if (files != null) {
               int length = files.length;

               for (int index = 0; index < length; index++) {
                  files[index].delete();
               }
            }
            break;
         }
         case 9: {
            AppState app = AppState.instance;
            AppState.flushPendingSave();
            break;
         }
         default: {
            AppState app = AppState.instance;
            AppState.flushPendingSave();
         }
      }
   }
}
