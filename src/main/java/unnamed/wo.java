/*
 * The pointer handler installed on each channel row. invoke hands PointerGestureLoop a factory
 * that builds a DragGesture from a waiter. DragGesture moves through its states on each pointer
 * frame and writes dragged and dragOffset while it drags. On release, onDrop turns the row's
 * measured height and dragOffset into a target index. It resets both states before calling onMove,
 * so the row settles back even when nothing moves.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

/**
 * The drag that reorders the channel list. A pointer held 500 ms on the row before it moves picks
 * the channel up: dragged holds its id and dragOffset the px the row has moved, the pointer's
 * moves plus the list's scroll since. Releasing it hands onMove the channel's index in rowItems
 * and the index it was dropped at, one row height per step; a move before 500 ms leaves the
 * pointer to the list. The hold starts on a pointer that went down on the row even when a
 * handler inside it (the tappable name) took the press.
 */
public final class wo implements PointerInputEventHandler {
    public static final long HOLD_MILLIS = 500L;

    public final ComposableLambda onMove;
    public final ListState listState;
    public final MutableState dragged;
    public final FloatStateCell dragOffset;
    public final ChannelUpdate channel;
    public final List rowItems;

    public wo(ComposableLambda onMove, ListState listState, MutableState dragged, FloatStateCell dragOffset, ChannelUpdate channel, List rowItems) {
        this.onMove = onMove;
        this.listState = listState;
        this.dragged = dragged;
        this.dragOffset = dragOffset;
        this.channel = channel;
        this.rowItems = rowItems;
    }

    @Override
    public Object invoke(PointerInputReceiver scope, Continuation continuation) {
        return new PointerGestureLoop((PointerInputNode) scope,
                (waiter, gesture) -> new DragGesture((PointerEventWaiter) waiter, (PointerInputNode) scope, this, (Continuation) gesture).invokeSuspend(Unit.INSTANCE), continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    /** The index of the channel's item in rowItems, -1 when it is not there. */
    int indexOfChannel() {
        // Items are compared by channel id, not by object identity.
        for (int i = 0; i < rowItems.size(); i++) {
            if (((ChannelItem) rowItems.get(i)).node.channel.id == channel.id) {
                return i;
            }
        }
        return -1;
    }

    void onDrop(int rowHeight) {
        int from = indexOfChannel();
        // Rounds the drag to whole rows. With 60 px rows, a 100 px drag is 1.67 and rounds to 2
        // steps, and -20 px rounds to 0. A row not yet measured (height 0) counts no steps.
        int steps = rowHeight > 0 ? Math.round(dragOffset.getFloat() / rowHeight) : 0;
        // Clamped to the list's indices. For example, from 1 with 5 steps in a 4-row list gives 3.
        int to = Math.max(0, Math.min(rowItems.size() - 1, from + steps));
        // Reset before onMove, so the drag ends visually even when no move follows.
        dragged.setValue(null);
        dragOffset.setFloat(0.0F);
        // from is -1 when the channel is no longer in rowItems. Then, as with a drop back where it
        // began, nothing moves.
        if (from >= 0 && to != from) {
            onMove.invoke(from, to);
        }
    }


    /** One gesture: state 0 waits for a down, 1 for the hold to pass, 2 drags, 3 waits for the up. */
    static final class DragGesture extends ContinuationBase {
        private final PointerEventWaiter waiter;
        private final PointerInputNode node;
        private final wo handler;
        private int state;
        private long pointerId;
        private long downTime;
        private float moved;
        private int startScroll;

        DragGesture(PointerEventWaiter waiter, PointerInputNode node, wo handler, Continuation completion) {
            super(completion);
            this.waiter = waiter;
            this.node = node;
            this.handler = handler;
        }

        @Override
        public Object invokeSuspend(Object result) {
            ComposerUtils.throwOnFailure(result);
            while (true) {
                // The first entry passes Unit, not a Frame, so the loop goes straight to waiting.
                // Each resumed frame is then processed before waiting again.
                if (result instanceof Frame) {
                    List changes = ((Frame) result).changes;
                    for (int i = 0; i < changes.size(); i++) {
                        PointerChange change = (PointerChange) changes.get(i);
                        if (state == 0) {
                            // Only a press that has just started begins a gesture; a pointer that
                            // was already down is ignored.
                            if (change.pressed && !change.previousPressed) {
                                state = 1;
                                pointerId = change.id;
                                downTime = change.uptimeMillis;
                            }
                            // Until the down is found, changes in the frame are skipped. After it,
                            // later changes in the same frame are checked against pointerId.
                            continue;
                        }
                        // Other pointers are ignored, so a second finger neither drops nor moves
                        // the row.
                        if (change.id != pointerId) {
                            continue;
                        }
                        // A release ends the gesture in every state. Only a drag (state 2)
                        // consumes it and drops; a released hold or a pointer that moved early
                        // leaves the release unconsumed.
                        if (!change.pressed) {
                            if (state == 2) {
                                change.consume();
                                // The row's coordinator height is the step size. Without a
                                // coordinator it is 0, and the drop moves nothing.
                                handler.onDrop(node.coordinator != null ? node.coordinator.height : 0);
                            }
                            return Unit.INSTANCE;
                        }
                        // Only vertical movement counts; x is never read.
                        float dy = DrawScope.unpackY(change.position) - DrawScope.unpackY(change.previousPosition);
                        // The hold is judged on the first vertical move, not by a timer. A pointer
                        // that stays still for a second and then moves starts a drag. One that
                        // moves at 200 ms gives up and goes to state 3.
                        if (state == 1 && dy != 0.0F) {
                            if (change.uptimeMillis - downTime < HOLD_MILLIS) {
                                state = 3;
                                continue;
                            }
                            state = 2;
                            // Scroll is recorded at drag start, so list scrolling during the drag
                            // is added to the row's offset.
                            startScroll = handler.listState.scroll.getValue();
                            handler.dragged.setValue(handler.channel.id);
                        }
                        if (state == 2) {
                            // While dragging, each change is consumed so that other handlers see
                            // the movement as taken.
                            change.consume();
                            moved += dy;
                            // The pointer's movement plus the change in scroll. For example, 40 px
                            // down while the list scrolled 30 px since the drag began gives 70.
                            handler.dragOffset.setFloat(moved + handler.listState.scroll.getValue() - startScroll);
                        }
                    }
                }
                // Suspends until the next pointer event. This object is the continuation, so it
                // resumes into this method with the frame as result.
                result = waiter.awaitPointerEvent(Buffer2.Main, this);
                // On suspension the marker is passed up to the caller; the fields keep the
                // gesture's state across the pause.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
    }
}
