/*
 * Builds controller once from initialValue; the field is final, so the state never swaps it.
 */
package unnamed;

/**
 * The state of a sheet that is dragged between anchors, such as hidden, partly and fully
 * expanded; controller holds its anchors, the anchor it rests at and its offset.
 */
public final class DragSheetState {
    public final b5 controller;

    public DragSheetState(Object initialValue) {
        this.controller = new b5(initialValue);
    }
}
