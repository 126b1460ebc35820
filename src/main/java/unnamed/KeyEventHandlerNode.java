/*
 * Focus node that routes key events to two optional callbacks, one for the preview pass and one
 * for the normal pass. Each handler wraps the raw KeyEvent in a KeyEventWrapper and returns the
 * callback's Boolean answer, or returns false when that callback is null.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventHandlerNode extends FocusNode implements KeyEventHandler {
  public ActionCallback2 previewKeyCallback;
  public ActionCallback2 keyCallback;

  @Override
  public final boolean onPreviewKeyEvent(KeyEvent keyEvent) {
    ActionCallback2 callback = this.previewKeyCallback;
    if (callback != null) {
      return ((Boolean) callback.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }
    return false;
  }

  @Override
  public final boolean onKeyEvent(KeyEvent keyEvent) {
    ActionCallback2 callback = this.keyCallback;
    if (callback != null) {
      return ((Boolean) callback.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
    }
    return false;
  }
}
