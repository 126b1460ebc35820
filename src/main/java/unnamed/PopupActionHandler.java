/*
 * Routes popup callbacks by kind. Kind 0 stores a new content size and recomputes the position,
 * kind 1 records a new parent layout, and any other kind runs a supplied action on the view's
 * handler thread. Every branch returns Unit.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class PopupActionHandler implements ActionCallback2 {
    public final byte kind;
    public final PopupWindowView popup;

    public PopupActionHandler(PopupWindowView popupWindowView, byte b) {
        this.kind = b;
        this.popup = popupWindowView;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PopupWindowView popupView = this.popup;
        switch (this.kind) {
            case 0:
                popupView.setPopupContentSize_fhxjrPA((SizeValue) obj);
                popupView.updatePosition();
                return unit;
            case 1: {
                PositionedLayout parent = ((PositionedLayout) obj).getParentLayout();
                // A null parent layout throws a NullPointerException here, before the popup is
                // changed.
                parent.getClass();
                popupView.updateParentLayout(parent);
                return unit;
            }
            default: {
                ValueProvider action = (ValueProvider) obj;
                Handler handler = popupView.getHandler();
                // The action runs inline when already on the handler's looper and is posted
                // otherwise. With no handler the comparison is against null: on a thread without a
                // looper the action runs inline, and on a looper thread it is dropped.
                if ((handler == null ? null : handler.getLooper()) == Looper.myLooper()) {
                    action.getValue();
                } else {
                    Handler handler2 = popupView.getHandler();
                    if (handler2 != null) {
                        handler2.post(new ProviderRunnable(action, (byte) 5));
                    }
                }
                return unit;
            }
        }
    }
}
