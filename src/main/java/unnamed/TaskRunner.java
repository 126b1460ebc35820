/*
 * A ValueProvider that stores two objects and a kind tag. On getValue it casts the objects to the
 * types that kind expects and runs one small action, such as key handling, accessibility scroll
 * updates, image decoding, text and selection state writes, a slot-table search, or forwarding a
 * value to a callback. Most kinds return Unit; some return a computed value such as a Drawable,
 * Bounds or TraceInfo. Kinds from 29 upward take the default branch. Every Throwable raised inside
 * is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class TaskRunner implements ValueProvider {
    /**
     * Selects the branch in getValue; the casts of first and second depend on it, so a mismatched
     * pair fails with ClassCastException.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public TaskRunner(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        try {
            byte kind = this.kind;
            int i = 0;
            GroupPosition position = null;
            Object result = null;
            Unit unit = Unit.INSTANCE;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0:
                    return KeyEventHandler.handle((KeyEventHandler) first, (KeyEvent) second);
                // The scroll delta is the current axis value minus the one recorded last time, and
                // is 0 for an axis whose range or old value is null; old 10 and current 25 give
                // deltaX 15.
                case 1: {
                    ScrollObservation observation = (ScrollObservation) first;
                    AccessibilityDelegate delegate = (AccessibilityDelegate) second;
                    ScrollAxisRange horizontal = observation.horizontalScroll;
                    ScrollAxisRange vertical = observation.verticalScroll;
                    Float oldHorizontal = observation.oldHorizontal;
                    Float oldVertical = observation.oldVertical;
                    float deltaX = horizontal != null && oldHorizontal != null ? ((Number) horizontal.value.getValue()).floatValue() - oldHorizontal.floatValue() : 0.0F;
                    float deltaY = vertical != null && oldVertical != null ? ((Number) vertical.value.getValue()).floatValue() - oldVertical.floatValue() : 0.0F;
                    // Only real movement triggers work: the screen bounds of the
                    // accessibility-focused and input-focused node infos are refreshed, the view
                    // is invalidated, and the new ranges are queued for the scrolled node.
                    if (deltaX != 0.0F || deltaY != 0.0F) {
                        int virtualId = delegate.toVirtualViewId(observation.nodeId);
                        NodeEntry accessibilityFocused = (NodeEntry) delegate.currentNodes().get(delegate.accessibilityFocusedId);
                        if (accessibilityFocused != null) {
                            // A bounds lookup can fail with IllegalStateException; it is swallowed
                            // so the remaining updates still run.
                            try {
                                NodeInfoWrapper info = delegate.accessibilityFocusedInfo;
                                if (info != null) {
                                    Rect rect = delegate.boundsInScreen(accessibilityFocused);
                                    info.info.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException ignored) {}
                        }
                        NodeEntry focused = (NodeEntry) delegate.currentNodes().get(delegate.focusedId);
                        if (focused != null) {
                            try {
                                NodeInfoWrapper info = delegate.focusedInfo;
                                if (info != null) {
                                    Rect rect = delegate.boundsInScreen(focused);
                                    info.info.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException ignored) {}
                        }
                        delegate.view.invalidate();
                        NodeEntry scrolled = (NodeEntry) delegate.currentNodes().get(virtualId);
                        // Pending ranges are stored and the subtree notified only when the
                        // scrolled node is present and has a layout node.
                        if (scrolled != null) {
                            SemanticsItem node = scrolled.node;
                            if (node != null) {
                                LayoutNode layoutNode = node.layoutNode;
                                if (layoutNode != null) {
                                    if (horizontal != null) {
                                        delegate.pendingHorizontalScrolls.set(virtualId, horizontal);
                                    }
                                    if (vertical != null) {
                                        delegate.pendingVerticalScrolls.set(virtualId, vertical);
                                    }
                                    delegate.notifySubtreeChanged(layoutNode);
                                }
                            }
                        }
                    }
                    // The current values become the old ones whether or not anything moved, so a
                    // first observation with null old values only records a baseline.
                    if (horizontal != null) {
                        observation.oldHorizontal = (Float) horizontal.value.getValue();
                    }
                    if (vertical != null) {
                        observation.oldVertical = (Float) vertical.value.getValue();
                    }
                    return unit;
                }
                case 2:
                    ((CommandPatterns) first).value = ((ValueProvider) second).getValue();
                    return unit;
                case 3:
                    ((PendingJob) first).complete(second);
                    return unit;
                case 4: {
                    ImageDecoderTask task = (ImageDecoderTask) first;
                    DecodeRequest request = (DecodeRequest) second;
                    StorageContainer imageSource = task.source;
                    // With frame-delay enforcement on, a source whose header starts with
                    // Fallback.GIF89A or Fallback.GIF87A is wrapped in a FrameDelayRewriter and
                    // reopened as a new source on the same file system.
                    if (task.enforceFrameDelay) {
                        BufferedSource header = imageSource.getSettings();
                        if (header.rangeEquals(0L, Fallback.GIF89A) || header.rangeEquals(0L, Fallback.GIF87A)) {
                            FrameDelayRewriter rewriter = new FrameDelayRewriter(imageSource.getSettings());
                            imageSource = RegexUtil.createSource(new BufferedInputSource(rewriter), imageSource.getFileSystem());
                        }
                    }
                    Throwable failure;
                    decode: {
                        ImageDecoder.Source source;
                        read: {
                            BufferedSource input;
                            try {
                                // Prefers a decoder source built straight from the container; a
                                // null result falls through to reading the bytes into memory.
                                source = StateFactoryKt.createSource(imageSource, task.options, true);
                                if (source != null) {
                                    break read;
                                }
                                input = imageSource.getSettings();
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            ByteBuffer buffer;
                            try {
                                // Requests the whole stream so the buffered size equals its full
                                // length, then allocates a direct buffer of exactly that size.
                                input.request(Long.MAX_VALUE);
                                buffer = ByteBuffer.allocateDirect((int) input.buffer().size);
                                // Drains the source buffer into the ByteBuffer; flip then sets the
                                // limit to the bytes written and the position to 0, so the decoder
                                // reads from the start.
                                while (!input.buffer().isExhausted()) {
                                    input.buffer().read(buffer);
                                }
                                ((Buffer) buffer).flip();
                            } catch (Throwable t) {
                                // On a read failure the input is closed with the original
                                // throwable attached, and whichever throwable comes out becomes
                                // the decode failure.
                                try {
                                    throw t;
                                } catch (Throwable rethrown) {
                                    try {
                                        Closeables.closeFinally(input, t);
                                        throw rethrown;
                                    } catch (Throwable closeFailure) {
                                        failure = closeFailure;
                                        break decode;
                                    }
                                }
                            }
                            try {
                                // The bytes are already copied, so the input is closed before the
                                // decoder source is created from the buffer.
                                input.close();
                                source = ImageDecoder.createSource(buffer);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                        }
                        Drawable drawable;
                        try {
                            // The listener is built with the task and request and is passed to the
                            // decoder.
                            drawable = ImageDecoder.decodeDrawable(source, new HeaderDecodedListener(task, request, (byte) 0));
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // On success the image source is closed with no pending failure and the
                        // drawable is returned.
                        Closeables.closeFinally(imageSource, null);
                        return drawable;
                    }
                    // All failure paths jump here: the failure is rethrown, and the finally closes
                    // the image source with it attached.
                    try {
                        throw failure;
                    } finally {
                        Closeables.closeFinally(imageSource, failure);
                    }
                }
                case 5:
                    ((ComposeCallbackHolder) first).callback = (ValueProvider) second;
                    return unit;
                case 6: {
                    BackgroundNode node = (BackgroundNode) first;
                    DrawScope scope = (DrawScope) second;
                    // Recomputes the background outline at draw time, so it follows the current
                    // draw size and layout direction.
                    node.outline = node.shape.createOutline(scope.drawContext().packedSize(), scope.getLayoutDirection(), scope);
                    return unit;
                }
                case 7: {
                    TextFieldValue value = (TextFieldValue) first;
                    MutableState state = (MutableState) second;
                    // Writes the new value only when the selection range or composition differs
                    // from the state's current value; any other difference leaves the state as it
                    // is.
                    if (!TextRange.sameRange(value.selection, ((TextFieldValue) state.getValue()).selection) || !EqualsUtil.areEqual(value.composition, ((TextFieldValue) state.getValue()).composition)) {
                        state.setValue(value);
                    }
                    return unit;
                }
                case 8: {
                    // Runs each queued transform in order over an edit buffer seeded with the
                    // holder's text, then stores the result back; with no transforms the text is
                    // kept. Returns the holder's text, or the fallback when the holder or its text
                    // is null.
                    TextSourceHolder holder = (TextSourceHolder) first;
                    TextContent fallback = (TextContent) second;
                    if (holder != null) {
                        SnapshotList transforms = holder.transforms;
                        boolean empty = transforms.isEmpty();
                        TextContent text = holder.text;
                        if (!empty) {
                            TextEditBuffer editBuffer = new TextEditBuffer(text);
                            int size = transforms.size();
                            for (; i < size; i++) {
                                ((ActionCallback2) transforms.get(i)).invoke(editBuffer);
                            }
                            text = editBuffer.text;
                        }
                        holder.text = text;
                        if (text != null) {
                            fallback = text;
                        }
                    }
                    return fallback;
                }
                case 9:
                    // Launches the sheet task in the given scope without waiting for it and
                    // returns TRUE at once.
                    CertificateCleaner.launch((CoroutineScope) first, null, new ScopedTask((DragSheetState) second, null, (byte) 0), 3);
                    return Boolean.TRUE;
                case 10: {
                    // Uses the provider's bounds when it yields any. Otherwise takes a rectangle
                    // at origin 0 with the coordinates' size, or null when the node is detached.
                    ValueProvider provider = (ValueProvider) first;
                    Coordinator coordinates = (Coordinator) second;
                    if (provider != null) {
                        Bounds bounds = (Bounds) provider.getValue();
                        if (bounds != null) {
                            return bounds;
                        }
                    }
                    if (!coordinates.node().attached) {
                        coordinates = null;
                    }
                    if (coordinates != null) {
                        result = Bounds.rectOf(0L, Resources2.toSize(coordinates.getSize()));
                    }
                    return result;
                }
                case 11:
                    ((ItemController) first).events.invoke((ItemEvent) second);
                    return unit;
                case 12: {
                    ChannelType channelType = (ChannelType) first;
                    MutableState state = (MutableState) second;
                    // Stores a new settings copy carrying the given channel type instead of
                    // mutating the current object, so the state receives a new value.
                    state.setValue(ChannelSettings.copy((ChannelSettings) state.getValue(), null, null, channelType, false, null, 0, 0, 0, 0, 0, 1019));
                    return unit;
                }
                case 13: {
                    ChannelUpdate channel = (ChannelUpdate) first;
                    ((ParcelableInteger) second).setIntValue(channel.id);
                    return unit;
                }
                // Kinds 14 to 19, 26 and 27 pass the second object, or the value it wraps, to the
                // callback and return Unit.
                case 14:
                    ((ActionCallback2) first).invoke(((ParcelableInteger) second).getIntValue());
                    return unit;
                case 15:
                    ((ActionCallback2) first).invoke((ItemState) second);
                    return unit;
                case 16:
                    ((ItemTap) first).onSelect.invoke((ItemState) second);
                    return unit;
                case 17:
                    ((ActionCallback2) first).invoke((ChannelRef) second);
                    return unit;
                case 18:
                    ((ActionCallback2) first).invoke(((ValueWrapper) second).value);
                    return unit;
                case 19:
                    ((ActionCallback2) first).invoke((UserIdentity) second);
                    return unit;
                case 20: {
                    Uri uri = (Uri) first;
                    MutableState state = (MutableState) second;
                    // Appends by building a new list, so the state receives a new value instead of
                    // a mutated one.
                    state.setValue(Lists.plus((List) state.getValue(), uri));
                    return unit;
                }
                case 21:
                    return Button.listOf(new Pair((Sampler) first, (KClass) second));
                case 22: {
                    // Searches the composer's slot table for second, either as a group's node or
                    // as one of its slots, directly or wrapped in a SlotWrapper, and turns the
                    // first hit into a path.
                    Composer composer = ((RecomposeScope) first).composer;
                    SlotReader table = new SlotReader(composer.root);
                    SlotReader reader = table.openReader();
                    found: {
                        search: {
                            try {
                                int next;
                                scan: for (int group = 0; group < table.groupsSize; group = next) {
                                    checkSlots: {
                                        // A node match records the group with no slot index.
                                        if (reader.isNode(group)) {
                                            Object node = reader.node(group);
                                            if (node != second) {
                                                SlotWrapper wrapper;
                                                if (node instanceof SlotWrapper) {
                                                    wrapper = (SlotWrapper) node;
                                                } else {
                                                    wrapper = null;
                                                }
                                                if ((wrapper != null ? wrapper.value : null) != second) {
                                                    break checkSlots;
                                                }
                                            }
                                            position = new GroupPosition(group, null);
                                            break search;
                                        }
                                    }
                                    int[] groups = reader.groups;
                                    int start = NodeArrayUtils.getNodeSize(groups, group);
                                    next = group + 1;
                                    // The slot count is the next group's entry at groups[next*5+4]
                                    // minus start, or slotsSize minus start for the last group;
                                    // start 12 with a next entry of 15 gives slots 0 to 2.
                                    int count = (next < reader.groupsSize ? groups[next * 5 + 4] : reader.slotsSize) - start;
                                    int slot = 0;
                                    while (slot < count) {
                                        Object value = reader.slot(group, slot);
                                        if (value != second) {
                                            SlotWrapper wrapper;
                                            if (value instanceof SlotWrapper) {
                                                wrapper = (SlotWrapper) value;
                                            } else {
                                                wrapper = null;
                                            }
                                            if ((wrapper != null ? wrapper.value : null) != second) {
                                                slot++;
                                                continue;
                                            }
                                        }
                                        // A slot match records the group and slot index, then ends
                                        // the scan.
                                        position = new GroupPosition(group, slot);
                                        result = position;
                                        break scan;
                                    }
                                }
                                // Reached when the scan ends: a slot hit has already set result,
                                // and a full scan without a hit leaves it null.
                                break found;
                            } finally {
                                reader.close();
                            }
                        }
                        // Reached only through a node match.
                        result = position;
                    }
                    List list;
                    // With a hit, the path read through a fresh reader is followed by the
                    // composer's context path; with no hit the trace list is empty.
                    if (result != null) {
                        int group = position.group;
                        Integer slot = position.slot;
                        SlotReader pathReader = table.openReader();
                        ArrayList path;
                        try {
                            path = SlotTraversal.collect(pathReader, group, slot);
                        } finally {
                            pathReader.close();
                        }
                        list = Lists.plus(path, composer.contextPath());
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    return new TraceInfo(list, composer);
                }
                case 23:
                    // Measures using the selection state's current value and packs the resulting
                    // size.
                    return new PackedLongValue(Resources2.toSize(((LayoutMeasurer) first).measure((SelectionState) ((ValueProvider) second).getValue())));
                case 24:
                    ((ComponentState) first).onEvent.invoke((UiEvent) second);
                    return unit;
                case 25: {
                    ComposableLambda lambda = (ComposableLambda) first;
                    ValueProvider provider = (ValueProvider) second;
                    // Calls the lambda with false and an empty string, then reads the provider
                    // only for its side effect; the value is discarded.
                    lambda.invoke(Boolean.valueOf(false), "");
                    provider.getValue();
                    return unit;
                }
                case 26:
                    ((ActionCallback2) first).invoke(((ChannelEntry) second).value);
                    return unit;
                case 27:
                    ((ActionCallback2) first).invoke(((FloatParcelable) second).getFloatValue());
                    return unit;
                case 28:
                    ((CommandPatterns) first).value = ModifierNodeKt.readCompositionLocal((Owner) second, CompositionLocals.DEFAULT_LOCAL);
                    return unit;
                // Kinds 29 and above land here.
                default:
                    ((CommandPatterns) first).value = ((ValueNode) second).read();
                    return unit;
            }
        } catch (Throwable t) {
            // Rethrows without wrapping, so callers see the original exception type, checked or
            // not.
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as it is. With T
     * inferred as RuntimeException at the call site, no throws clause is needed.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
