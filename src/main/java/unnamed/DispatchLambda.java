/*
 * Holds two captured values and a kind byte, and runs the branch that the byte selects each time
 * it is invoked with one argument. The branches cover touch dispatch, drawing a ring, completing a
 * suspended call, shutting down recomposer state, lifecycle and effect setup, scroll dispatch,
 * peer matching, importing an identity file, call-state copies, regex replacements, size scaling,
 * link styling and clipping, and placing children. Branches that return a dispose object build it
 * from the same captured values, so cleanup can refer to what the branch set up. The four-argument
 * constructor drops its first argument.
 */
package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import app.shengqiao.ts.debug.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import org.webrtc.AudioTrack;
import org.webrtc.Camera2Enumerator;
import org.webrtc.VideoTrack;

public final class DispatchLambda implements ActionCallback2 {
    /**
     * Values 0 to 28 have their own branches, and any other value falls to the default
     * scroll-accumulator branch.
     */
    public final byte kind;
    /**
     * Holds whatever the chosen branch expects: a filter, state, map, list or manager. The kind
     * and the payload types must match, or the casts in invoke throw ClassCastException.
     */
    public final Object first;
    public final Object second;

    public DispatchLambda(Object obj, Object obj2, byte b2) {
        this.kind = b2;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Most branches return Unit. Kinds 5, 9, 22, 27 and 28 return a dispose object, 7 returns a
     * Boolean, 11 to 15 return a new CallState, 17 and 18 return replacement text, and 20 returns
     * the draw cache's result.
     */
    @Override
    public final Object invoke(Object obj) {
        byte b2 = this.kind;
        // Kind 25 uses this as the left offset when the link spans more than one line.
        float f = 0.0f;
        // Kind 26 uses this as the loop index over the second list.
        int i = 0;
        switch (b2) {
            case 0:
                TouchInteropFilter callbackResult = (TouchInteropFilter) this.first;
                TouchInteropFilter touchFilter = (TouchInteropFilter) this.second;
                MotionEvent motionEvent = (MotionEvent) obj;
                // Only on the down event (masked action 0) does the handler's Boolean decide
                // whether the rest of the gesture is dispatched. The state is stored on the first
                // filter. On every later event the handler still runs, but its result is ignored.
                if (motionEvent.getActionMasked() == 0) {
                    callbackResult.dispatchState = ((Boolean) touchFilter.getTouchHandler().invoke(motionEvent)).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
                    return Unit.INSTANCE;
                }
                touchFilter.getTouchHandler().invoke(motionEvent);
                return Unit.INSTANCE;
            case 1:
                ReadableState colorState = (ReadableState) this.first;
                ReadableState widthState = (ReadableState) this.second;
                DrawScope drawScope = (DrawScope) obj;
                // Taking half the 2-unit stroke off the radius keeps the stroke inside the nominal
                // diameter. For example, with a radius of 20 px and a stroke of 4 px, the ring is
                // drawn at radius 18.
                float strokeWidth = drawScope.toPx(2.0f);
                long color = ((ColorValue) colorState.getValue()).value;
                float radius = drawScope.toPx(Dimensions.circleDiameter / 2.0f);
                float halfStroke = strokeWidth / 2.0f;
                DrawScope.drawCircle(drawScope, color, radius - halfStroke, 0L, new StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), 108);
                // The filled inner circle is drawn only for a positive width state. Its radius is
                // that value in pixels, less half the stroke.
                if (Float.compare(((FloatValue) widthState.getValue()).value, 0.0f) > 0) {
                    DrawScope.drawCircle(drawScope, ((ColorValue) colorState.getValue()).value, drawScope.toPx(((FloatValue) widthState.getValue()).value) - halfStroke, 0L, DrawStyle.FILL, 108);
                }
                return Unit.INSTANCE;
            case 2:
                Integer num = (Integer) this.first;
                ValueProvider valueProvider = (ValueProvider) this.second;
                // The provider is read only when the argument is true and the captured Integer is
                // non-null, and the value read is not used.
                if (((Boolean) obj).booleanValue() && num != null) {
                    valueProvider.getValue();
                }
                return Unit.INSTANCE;
            case 3:
                SuspendedCall completableResult = (SuspendedCall) this.first;
                ResultCallback resultCallback = (ResultCallback) this.second;
                // Completes the call before the optional callback sees the same value. A null
                // callback only skips the second step.
                completableResult.complete(obj);
                if (resultCallback != null) {
                    resultCallback.onResult(obj);
                }
                return Unit.INSTANCE;
            case 4:
                Recomposer controller = (Recomposer) this.first;
                Throwable th = (Throwable) this.second;
                Throwable th2 = (Throwable) obj;
                // Holding the state lock means the close cause and the ShutDown state change
                // together. When both a captured cause and a completion error exist, the error is
                // attached to the cause as suppressed, unless it is a cancellation. The captured
                // cause, or null, becomes the close cause.
                synchronized (controller.stateLock) {
                    if (th != null && th2 != null) {
                        if (th2 instanceof CancellationException) {
                            th2 = null;
                        }
                        if (th2 != null) {
                            FileUtil.addSuppressed(th, th2);
                        }
                    }
                    Throwable th3 = th != null ? th : null;
                    controller.closeCause = th3;
                    MutableStateFlow stateFlow = controller.stateFlow;
                    WorkerState poolState = WorkerState.ShutDown;
                    stateFlow.getClass();
                    stateFlow.updateState(null, poolState);
                }
                return Unit.INSTANCE;
            case 5:
                LifecycleRegistry registry = (LifecycleRegistry) this.first;
                MutableState observedState = (MutableState) this.second;
                ((DisposableEffectImpl) obj).getClass();
                // Registers a fresh observer on the registry. The returned dispose action is built
                // from that same registry and observer.
                StateObserver stateObserver = new StateObserver(observedState, (byte) 1);
                registry.addObserver(stateObserver);
                return new DisposeAction(registry, stateObserver, (byte) 4);
            case 6:
                ScrollDispatcher dispatcher = (ScrollDispatcher) this.first;
                ScrollConfig scrollConfig = (ScrollConfig) this.second;
                ScrollDelta scrollDelta = (ScrollDelta) obj;
                // A reversed delta is negated. The packed delta is copied with 0 in a slot chosen
                // by orientation (argument 1 for Horizontal, 2 otherwise), then scaled by the sign
                // and dispatched.
                float sign = scrollDelta.reversed ? -1.0f : 1.0f;
                long delta = scrollDelta.delta;
                dispatcher.dispatchScroll(1, LongBox.scale(sign, scrollConfig.orientation == Orientation.Horizontal ? LongBox.copy(delta, 0.0f, 1) : LongBox.copy(delta, 0.0f, 2)));
                return Unit.INSTANCE;
            case 7:
                String str = (String) this.first;
                UiState channelResolver = (UiState) this.second;
                ClientInfo peerInfo = (ClientInfo) obj;
                peerInfo.getClass();
                // A peer matches only when its nickname equals the captured string and its id
                // differs from the state's ownId, so the own entry never matches.
                return Boolean.valueOf(peerInfo.nickname.equals(str) && peerInfo.id != channelResolver.ownId);
            case 8:
                ActionCallback2 actionCallback2 = (ActionCallback2) this.first;
                IdentityStore importer = new IdentityStore(((ContextHolder) this.second).context);
                Uri uri = (Uri) obj;
                // A null Uri does nothing, and the callback is not called.
                if (uri != null) {
                    Context context = importer.context;
                    String string;
                    try {
                        String text = null;
                        InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                        if (openInputStream != null) {
                            try {
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                byte[] bArr = new byte[8192];
                                // stops once roughly 64 KiB have been read
                                while (byteArrayOutputStream.size() < 65536) {
                                    int read = openInputStream.read(bArr);
                                    if (read < 0) {
                                        break;
                                    }
                                    byteArrayOutputStream.write(bArr, 0, read);
                                }
                                // text stays null only when the content resolver returned no
                                // stream.
                                text = byteArrayOutputStream.toString(java.nio.charset.StandardCharsets.UTF_8.name());
                            } catch (Throwable th4) {
                                try {
                                    throw th4;
                                } catch (Throwable th5) {
                                    Closeables.closeFinally(openInputStream, th4);
                                    throw th5;
                                }
                            }
                            openInputStream.close();
                        }
                        if (text == null) {
                            string = context.getString(R.string.file_not_opened);
                        } else {
                            // The string returned by the import is what the callback receives.
                            string = importer.importIdentity(text);
                        }
                    } catch (Exception e2) {
                        int level = AppConstants.logLevel;
                        // Only the exception's class name is logged, not its message or the file's
                        // content.
                        Log.i("PocketTS", "Couldn't read the identity file: " + e2.getClass().getSimpleName());
                        string = context.getString(R.string.file_not_opened);
                    }
                    // For a non-null Uri the callback receives either the import result or the
                    // not-opened message.
                    actionCallback2.invoke(string);
                }
                return Unit.INSTANCE;
            case 9:
                ContextHolder importer2 = (ContextHolder) this.first;
                ReadableState modeState = (MutableState) this.second;
                ((DisposableEffectImpl) obj).getClass();
                // When the mode state is 2 on entry, the shared mic capture, if any, is marked
                // suppressed and its waiters are woken. The dispose callback holds the captured
                // context holder.
                if (((Number) modeState.getValue()).intValue() == 2) {
                    MicCapture micCapture = AppState.micCapture;
                    if (micCapture != null) {
                        micCapture.suppressed = true;
                        micCapture.wakeWaiters();
                    }
                }
                return new DisposeCallback(importer2);
            case 10:
                MeasureResult placeable = (MeasureResult) this.first;
                LayerModifier layerModifier = (LayerModifier) this.second;
                // Places the measured content through the modifier's layer block.
                PlacementArea.placeWithLayer((PlacementArea) obj, placeable, layerModifier.layerBlock);
                return Unit.INSTANCE;
            case 11:
                StreamManager streamManager = (StreamManager) this.first;
                Map map = (Map) this.second;
                CallState callState = (CallState) obj;
                callState.getClass();
                // A missing msg entry becomes an empty string, so the refusal text still formats.
                // The result is a copy of the current state with that text as its only new value.
                String refusal = (String) map.get("msg");
                return CallState.copy(callState, 0, null, null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0, null, streamManager.getResString(R.string.share_refused, refusal == null ? "" : refusal), false, 786431);
            case 12:
                StreamManager streamManager2 = (StreamManager) this.first;
                ShareMode shareMode = (ShareMode) this.second;
                CallState callState2 = (CallState) obj;
                callState2.getClass();
                // Snapshots the manager's video track, stats flag, stats level and audio presence,
                // together with the chosen share mode, into a copy of the call state.
                VideoTrack videoTrack = streamManager2.videoTrack;
                boolean statsEnabled = streamManager2.getStatsHelper().cacheEnabled;
                int statsLevel = streamManager2.getStatsHelper().getOrientation(false);
                AudioTrack audioTrack = streamManager2.audioTrack;
                // The sound counts as paused only when an audio track exists and the manager
                // says it is paused.
                return CallState.copy(callState2, 0, null, null, null, false, shareMode, false, audioTrack != null, audioTrack != null && streamManager2.isSoundPaused(), false, false, false, statsEnabled, 0, statsLevel, 0.0f, 0, videoTrack, null, false, 568863);
            case 13:
                Camera2Enumerator camera2Enumerator = (Camera2Enumerator) this.first;
                String str2 = (String) this.second;
                CallState callState3 = (CallState) obj;
                callState3.getClass();
                // Records whether the captured camera name is front-facing, as Camera2Enumerator
                // reports it.
                return CallState.copy(callState3, 0, null, null, null, false, null, false, false, false, false, camera2Enumerator.isFrontFacing(str2), false, false, 0, 0, 0.0f, 0, null, null, false, 1045503);
            case 14:
                ClientInfo peerInfo2 = (ClientInfo) this.first;
                StreamManager streamManager3 = (StreamManager) this.second;
                CallState callState4 = (CallState) obj;
                callState4.getClass();
                // The copy takes the peer's id and the requesting text as its first two arguments.
                return CallState.copy(callState4, peerInfo2.id, streamManager3.getResString(R.string.stream_requesting), null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0, null, null, false, 1048544);
            case 15:
                StreamManager streamManager4 = (StreamManager) this.first;
                PendingShare pendingShare = (PendingShare) this.second;
                CallState callState5 = (CallState) obj;
                callState5.getClass();
                // Whether a watched video exists is read from the state passed in, not from the
                // manager.
                return CallState.copy(callState5, 0, streamManager4.statusText(pendingShare, true, callState5.watchVideo != null), null, null, false, null, false, false, false, false, false, false, false, 0, 0, 0.0f, 0, null, null, false, 1048573);
            case 16:
                ((MutableState) this.second).setValue(((Number) ((List) this.first).get((Integer) obj)).intValue());
                return Unit.INSTANCE;
            case 17:
                Map map2 = (LinkedHashMap) this.first;
                String str3 = (String) this.second;
                MatchResult matchResult = (MatchResult) obj;
                matchResult.getClass();
                // Fills the map as a side effect of the replacement. For example, groups "a=",
                // "x", "rest" and a captured "Y" put x mapped to "640crest" and return "a=Yrest".
                map2.put(((GroupList) matchResult.getGroups()).get(2), "640c" + ((GroupList) matchResult.getGroups()).get(3));
                return ((GroupList) matchResult.getGroups()).get(1) + str3 + ((GroupList) matchResult.getGroups()).get(3);
            case 18:
                Set set = (Set) this.first;
                Map map3 = (LinkedHashMap) this.second;
                MatchResult matchResult2 = (MatchResult) obj;
                matchResult2.getClass();
                String str4 = (String) ((GroupList) matchResult2.getGroups()).get(2);
                // Only matches whose group 2 is in the set, and whose group 3 is not already the
                // literal in any letter case, are rewritten. For example, "p=", "k", "abcd", ";x"
                // saves k mapped to "abcd;x" and returns "p=640c;x".
                if (set.contains(str4)) {
                    String lowerCase = ((String) ((GroupList) matchResult2.getGroups()).get(3)).toLowerCase(Locale.ROOT);
                    lowerCase.getClass();
                    if (!lowerCase.equals("640c")) {
                        map3.put(str4, "" + ((GroupList) matchResult2.getGroups()).get(3) + ((GroupList) matchResult2.getGroups()).get(4));
                        return ((GroupList) matchResult2.getGroups()).get(1) + "640c" + ((GroupList) matchResult2.getGroups()).get(4);
                    }
                }
                // Any other match is returned unchanged.
                return matchResult2.getValue();
            case 19:
                ReadableState scaleState = (ReadableState) this.first;
                MutableState sizeState = (MutableState) this.second;
                LongBox packedSize = (LongBox) obj;
                float floatValue = ((Number) scaleState.getValue()).floatValue();
                // The size packs two float bit patterns, width in the high 32 bits and height in
                // the low 32, and each is multiplied by the scale.
                float scaledWidth = Float.intBitsToFloat((int) (packedSize.packedValue >> 32)) * floatValue;
                float scaledHeight = Float.intBitsToFloat((int) (packedSize.packedValue & 4294967295L)) * floatValue;
                // The state is written only when a scaled dimension changed. For example, 100x50
                // at scale 2 stores 200x100, unless the state already holds exactly that.
                if (Float.intBitsToFloat((int) (((LongBox) sizeState.getValue()).packedValue >> 32)) != scaledWidth || Float.intBitsToFloat((int) (((LongBox) sizeState.getValue()).packedValue & 4294967295L)) != scaledHeight) {
                    // Masking the height's bits keeps a negative height's sign extension from
                    // overwriting the width in the high half.
                    sizeState.setValue(new LongBox((((long) Float.floatToRawIntBits(scaledWidth)) << 32) | (Float.floatToRawIntBits(scaledHeight) & 4294967295L)));
                }
                return Unit.INSTANCE;
            case 20:
                Shape shapeFactory = (Shape) this.first;
                ColorHolder colorHolder = (ColorHolder) this.second;
                DrawCache drawCache = (DrawCache) obj;
                // Builds the outline from the target's current size and layout direction. The kind
                // 21 branch then fills that outline behind the content.
                Path outline = shapeFactory.createOutline(drawCache.target.getSize(), drawCache.target.getLayoutDirection(), drawCache);
                return drawCache.onDrawBehind(new DrawBlock(new DispatchLambda(outline, colorHolder, (byte) 21), (byte) 14));
            case 21:
                Path outline2 = (Path) this.first;
                // The color is read from the holder on each draw, so a new color shows without
                // rebuilding the outline.
                long color2 = ((ColorValue) ((ColorHolder) this.second).color.get()).value;
                ContextInfoCollector.drawOutline((DrawScope) obj, outline2, color2);
                return Unit.INSTANCE;
            case 22:
                MutableState observedState2 = (MutableState) this.first;
                // Returns a dispose action built from the captured state and shape.
                return new DisposeAction(observedState2, (TextShape) this.second, (byte) 5);
            case 23:
                ValueProvider valueProvider2 = (ValueProvider) this.first;
                ValueProvider valueProvider3 = (ValueProvider) this.second;
                ClosableHandle closableHandle = (ClosableHandle) obj;
                // The first provider is always read. The handle is closed unless a second provider
                // exists and returns false, so a null second provider means close.
                valueProvider2.getValue();
                if (!(valueProvider3 != null ? ((Boolean) valueProvider3.getValue()).booleanValue() : true)) {
                    return Unit.INSTANCE;
                }
                closableHandle.close();
                return Unit.INSTANCE;
            case 24:
                SpanRange range = (SpanRange) this.first;
                ParcelableInteger interactionState = ((LinkInteraction) this.second).state;
                LinkStyleScope styleScope = (LinkStyleScope) obj;
                // Layers the link's style: the base style, then focused (bit 1), hovered (bit 2)
                // and pressed (bit 4) of the interaction state, each merged over the result so
                // far.
                LinkAnnotation link = (LinkAnnotation) range.item;
                TextLinkStyles styles = link.getStyle();
                SpanStyleSpec baseStyle = styles != null ? (SpanStyleSpec) styles.style : null;
                SpanStyleSpec focusedStyle = null;
                if ((interactionState.getIntValue() & 1) != 0) {
                    TextLinkStyles focusedStyles = link.getStyle();
                    focusedStyle = focusedStyles != null ? (SpanStyleSpec) focusedStyles.focusedStyle : null;
                }
                // merge is called only on a non-null receiver, so when an earlier layer is missing
                // the later one is used as it is.
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle);
                }
                SpanStyleSpec hoveredStyle = null;
                if ((interactionState.getIntValue() & 2) != 0) {
                    TextLinkStyles hoveredStyles = link.getStyle();
                    hoveredStyle = hoveredStyles != null ? (SpanStyleSpec) hoveredStyles.hoveredStyle : null;
                }
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle);
                }
                SpanStyleSpec pressedStyle = null;
                if ((interactionState.getIntValue() & 4) != 0) {
                    TextLinkStyles pressedStyles = link.getStyle();
                    if (pressedStyles != null) {
                        pressedStyle = (SpanStyleSpec) pressedStyles.pressedStyle;
                    }
                }
                Object mergedStyle = hoveredStyle != null ? hoveredStyle.merge(pressedStyle) : pressedStyle;
                StyleRef styleRef = new StyleRef();
                // Wraps the merged style, the range and a fresh StyleRef in a style block, which
                // replaces the scope's result.
                styleScope.result = styleScope.source.withStyle(new nb(styleRef, range, mergedStyle, (byte) 23));
                return Unit.INSTANCE;
            case 25:
                LinkLayout linkLayout = (LinkLayout) this.first;
                SpanRange linkRange = (SpanRange) this.second;
                ClipScope clipScope = (ClipScope) obj;
                TextContent textContent = linkLayout.text;
                MutableState layoutState = linkLayout.layoutResult;
                SelectionState selectionState = (SelectionState) layoutState.getValue();
                LayoutInput layoutInput = selectionState != null ? selectionState.input : null;
                TextContent layoutText = layoutInput != null ? layoutInput.text : null;
                Path path = null;
                // Clips only when the layout result was built from this same text. Otherwise the
                // path stays null and the clip is left as it was.
                if (EqualsUtil.areEqual(textContent, layoutText)) {
                    SelectionState selectionState2 = (SelectionState) layoutState.getValue();
                    if (selectionState2 != null) {
                        LineLayout paragraphs = selectionState2.paragraphs;
                        SpanRange visibleRange = LinkLayout.rangeFor(linkRange, selectionState2);
                        // A null range leaves the path null, so nothing is clipped.
                        if (visibleRange != null) {
                            int end = visibleRange.end;
                            int start = visibleRange.start;
                            path = selectionState2.getPath(start, end);
                            Bounds startBounds = selectionState2.getBoundingBox(start);
                            int last = end - 1;
                            Bounds lastBounds = selectionState2.getBoundingBox(last);
                            // When the first and last characters share a line, left is the smaller
                            // of their left edges, for example 12 for edges 30 and 12. Across
                            // lines it stays 0.
                            float left = paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last) ? Math.min(lastBounds.left, startBounds.left) : f;
                            float top = startBounds.top;
                            // moves the path by the negated offset, so left, top becomes 0, 0
                            path.offset(-left, -top);
                        }
                    }
                }
                if (path != null) {
                    PathShape pathShape = new PathShape(path);
                    clipScope.setShape(pathShape);
                    clipScope.setClip(true);
                }
                return Unit.INSTANCE;
            case 26:
                List list = (List) this.first;
                List list2 = (List) this.second;
                PlacementArea placementScope = (PlacementArea) obj;
                // The first list's children are placed at fixed packed offsets, then the second
                // list's children at offsets read from their providers, each in list order. A null
                // list is skipped, and a null provider places its child at 0.
                if (list != null) {
                    int size = list.size();
                    for (int i5 = 0; i5 < size; i5++) {
                        Pair cameraPair = (Pair) list.get(i5);
                        PlacementArea.place(placementScope, (MeasureResult) cameraPair.first, ((IntOffsetValue) cameraPair.second).packed);
                    }
                }
                if (list2 != null) {
                    int size2 = list2.size();
                    while (i < size2) {
                        Pair cameraPair2 = (Pair) list2.get(i);
                        MeasureResult placeable2 = (MeasureResult) cameraPair2.first;
                        ValueProvider offsetProvider = (ValueProvider) cameraPair2.second;
                        PlacementArea.place(placementScope, placeable2, offsetProvider != null ? ((IntOffsetValue) offsetProvider.getValue()).packed : 0L);
                        i++;
                    }
                }
                return Unit.INSTANCE;
            case 27:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                SwitchTransition switchTransition = (SwitchTransition) this.second;
                // Launches the switch job in the captured scope. The returned callback is built
                // from a kind byte alone.
                CertificateCleaner.launch(coroutineScope, null, new SwitchJob(switchTransition, null), 1);
                return new DisposeCallback((byte) 5);
            case 28:
                SwitchTransition switchTransition2 = (SwitchTransition) this.first;
                AnimatedValues animatedValues = (AnimatedValues) this.second;
                // Adds the values to the transition's list on entry. The dispose action gets the
                // same transition and values.
                switchTransition2.animations.add(animatedValues);
                return new DisposeAction(switchTransition2, animatedValues, (byte) 7);
            default:
                // Any kind without its own case lands here, and the Long argument is only checked
                // for null.
                ScrollAccumulator accumulator = (ScrollAccumulator) this.first;
                ActionCallback2 callback = (ActionCallback2) this.second;
                ((Long) obj).getClass();
                float pending = accumulator.pending;
                // The pending amount is reset before the callback runs, so an amount added during
                // the callback stays for a later call.
                accumulator.pending = 0.0f;
                callback.invoke(pending);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only the second and third arguments are stored, and the first is dropped.
     */
    public DispatchLambda(Object obj, Object obj2, Object obj3, byte b2) {
        this.kind = b2;
        this.first = obj2;
        this.second = obj3;
    }
}
