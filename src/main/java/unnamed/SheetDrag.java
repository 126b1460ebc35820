/*
 * Bridges pointer input to SheetWindow. invoke runs a PointerGestureLoop with this object as the
 * drag callbacks, and the callbacks forward vertical moves to drag and the release to settle.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * The drag of a modal bottom sheet: a pointer that goes down on the sheet moves it with its
 * vertical moves (consuming them) until it goes up, when the sheet settles. density is the pixels
 * per dp of the pointer positions.
 */
public final class SheetDrag implements PointerInputEventHandler, DragCallbacks {
    public final SheetWindow sheet;
    public final float density;

    public SheetDrag(SheetWindow sheet, float density) {
        this.sheet = sheet;
        this.density = density;
    }

    @Override
    public Object invoke(PointerInputReceiver scope, Continuation continuation) {
        // A new gesture loop is started for each pointer input scope and is run at once with Unit
        // as its first result.
        return new PointerGestureLoop((PointerInputNode) scope, DragHandler.gesturesOf(this), continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public void onDragStart() {
    }

    @Override
    public void onDrag(float dyPx) {
        // Pointer moves arrive in pixels and SheetWindow.drag takes dp, so 30 px at density 3
        // moves the sheet 10 dp.
        sheet.drag(dyPx / density);
    }

    @Override
    public void onDragEnd() {
        sheet.settle();
    }
}
