/*
 * Composes a popup window tied to the current composition. PopupContent reads the host view,
 * density, tag, layout direction and a secure flag from composition locals, builds one
 * PopupWindowView per call site, then keeps it in step with its arguments through remembered
 * effect objects and emits a layout node measured by a remembered policy. isFlagSecure tests a
 * flag bit on the root window of a view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.UUID;

public abstract class PopupUtils {

    public static final CompositionLocal tagKey;

    public static final CompositionLocal secureFlagKey;

    /** The popup flag local under the name the popup's content provides it by. */
    public static final CompositionLocal localFlag;

    static {
        TagFactory tagFactory = new TagFactory((byte) 9);
        tagKey = new CompositionLocal(tagFactory);

        TagFactory secureFactory = new TagFactory((byte) 25);
        secureFlagKey = new CompositionLocal(secureFactory);
        // localFlag and secureFlagKey are one object, so providing either sets the value
        // PopupContent consumes.
        localFlag = secureFlagKey;
    }

    public static final void PopupContent(PositionProvider positionProvider, ValueProvider layoutId, DialogOptions dismissRequest, TrackedComposable content, Composer composer, int flags, int bitMask) {
        int flags2;
        ValueProvider type;
        composer.startRestartGroup(-1772091631);
        // Each parameter has a three-bit slot in flags (bits 1-3, 4-6, 7-9, 10-12); when the
        // caller left a slot zero, the composer is asked whether the argument changed and the slot
        // records 4 or 2 for positionProvider, 32 or 16 for layoutId, and so on.
        if ((flags & 6) == 0) {
            flags2 = (composer.changed(positionProvider) ? 4 : 2) | flags;
        } else {
            flags2 = flags;
        }
        // Bit 2 of bitMask means layoutId was not supplied: its slot is filled with 48 so it
        // counts as unchanged, and the value becomes null once the body runs.
        int layoutIdDefault = bitMask & 2;
        if (layoutIdDefault != 0) {
            flags2 |= 48;
            type = layoutId;
        } else if ((flags & 48) == 0) {
            type = layoutId;
            flags2 |= composer.changedInstance(layoutId) ? 32 : 16;
        } else {
            type = layoutId;
        }

        if ((flags & 384) == 0) {
            flags2 |= composer.changed(dismissRequest) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            flags2 |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1171 picks bit 0 and each slot's low bit; 2|16|128|1024 = 1170 means all four arguments
        // reported unchanged with bit 0 clear, so the body may be skipped, while a changed content
        // gives 2048 instead of 1024 and forces execution.
        if (!composer.shouldExecute(flags2 & 1, (flags2 & 1171) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            if (layoutIdDefault != 0) {
                type = null;
            }

            View view = (View) composer.consume(ModifierKeys.localView);
            Density density = (Density) composer.consume(ModifierKeys.localDensity);
            String tag = (String) composer.consume(PopupUtils.tagKey);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(ModifierKeys.localLayoutDirection);
            CompositionContext parentScope = AppUiUtils.rememberScopeState(composer);
            // Content is held in updated state so the popup, built once below, always composes the
            // latest lambda without being rebuilt.
            MutableState contentState = NumberUtils.rememberUpdatedState(content, composer);
            Object[] inputs = new Object[0];
            // rememberedValue yields SharedHolder.defaultStyle while its slot is empty; each such
            // check builds the object once and stores it, and these reads must keep the same order
            // on every pass because each pairs with the next slot.
            Object idFactory = composer.rememberedValue();
            if (idFactory == SharedHolder.defaultStyle) {
                idFactory = new TagFactory((byte) 10);
                composer.updateRememberedValue(idFactory);
            }
            // The id comes from the remembered factory through rememberSaveable with no inputs, so
            // it is kept across recompositions and restored state.
            UUID id = (UUID) SaveableUtil.rememberSaveable(inputs, (ValueProvider) idFactory, composer, 48);
            boolean isSecure = (Boolean) composer.consume(PopupUtils.secureFlagKey);
            Object wrapper = composer.rememberedValue();
            if (wrapper == SharedHolder.defaultStyle) {
                // The window is built only on first composition with the argument values at that
                // time; later changes reach it through the effect objects below.
                PopupWindowView created = new PopupWindowView(type, dismissRequest, tag, view, density, positionProvider, id, isSecure);
                StateComposable data = new StateComposable(created, contentState, (byte) 1);
                created.setContent(parentScope, new TrackedComposable(-297523940, true, data));

                composer.updateRememberedValue(created);
                wrapper = created;
            }
            PopupWindowView popup = (PopupWindowView) wrapper;

            // bits of the changed flags that belong to layoutId and dismissRequest
            int layoutIdBits = flags2 & 112;
            int dismissBits = flags2 & 896;
            // Non-short-circuit | keeps every composer.changed call running on each pass so the
            // slots they record stay aligned; layoutIdBits == 32 and dismissBits == 256 mean those
            // arguments were seen as changed.
            boolean popupInvalid = composer.changedInstance(popup) | layoutIdBits == 32 | dismissBits == 256 | composer.changed(tag) | composer.changed(layoutDirection.ordinal());
            Object handler = composer.rememberedValue();
            if (popupInvalid || handler == SharedHolder.defaultStyle) {
                handler = new PopupEffect(popup, type, dismissRequest, tag, layoutDirection);
                composer.updateRememberedValue(handler);
            }
            EffectsUtil.disposableEffect(popup, (ActionCallback2) handler, composer);
            boolean disposeInvalid = composer.changedInstance(popup) | layoutIdBits == 32 | dismissBits == 256 | composer.changed(tag) | composer.changed(layoutDirection.ordinal());
            Object obj = composer.rememberedValue();
            if (disposeInvalid || obj == SharedHolder.defaultStyle) {
                obj = new PopupDisposeEffect(popup, type, dismissRequest, tag, layoutDirection, (byte) 0);
                composer.updateRememberedValue(obj);
            }
            // Passed to sideEffect, so after each successful composition it runs with the current
            // layoutId, dismissRequest, tag and direction.
            EffectsUtil.sideEffect((ValueProvider) obj, composer);
            // (flags2 & 14) == 4 means positionProvider's slot reports a change, so the position
            // handler is rebuilt around the new provider.
            boolean positionInvalid = composer.changedInstance(popup) | (flags2 & 14) == 4;
            Object positionHandler = composer.rememberedValue();
            if (positionInvalid || positionHandler == SharedHolder.defaultStyle) {
                positionHandler = new PopupPositionEffect(popup, positionProvider, (byte) 2);
                composer.updateRememberedValue(positionHandler);
            }
            // Keyed on positionProvider, so a different provider restarts this effect.
            EffectsUtil.disposableEffect(positionProvider, (ActionCallback2) positionHandler, composer);
            boolean sizeInvalid = composer.changedInstance(popup);
            Object sizeHandler = composer.rememberedValue();
            if (sizeInvalid || sizeHandler == SharedHolder.defaultStyle) {
                sizeHandler = new PopupSizeEffect(popup, null, (byte) 3);
                composer.updateRememberedValue(sizeHandler);
            }
            // Keyed on the popup, so it starts once for this popup and is cancelled when this call
            // leaves composition.
            EffectsUtil.launchedEffect((SuspendLambda) sizeHandler, composer, popup);
            boolean dismissInvalid = composer.changedInstance(popup);
            Object dismissRequestCallback = composer.rememberedValue();
            if (dismissInvalid || dismissRequestCallback == SharedHolder.defaultStyle) {
                dismissRequestCallback = new PopupActionHandler(popup, (byte) 1);
                composer.updateRememberedValue(dismissRequestCallback);
            }
            ActionCallback2 callback = (ActionCallback2) dismissRequestCallback;
            // The handler remembered per popup is wrapped in a ListenerModifier chained after
            // ModifierRoot.INSTANCE and becomes the node's modifier.
            ComposeModifier modifier = ModifierRoot.INSTANCE.then(new ListenerModifier(callback));
            boolean layoutInvalid = composer.changedInstance(popup) | composer.changed(layoutDirection.ordinal());
            Object policyValue = composer.rememberedValue();
            if (layoutInvalid || policyValue == SharedHolder.defaultStyle) {
                // Measure policy for the node, rebuilt when the popup or the layout direction
                // changes.
                policyValue = new PopupLayoutEffect(popup, layoutDirection, (byte) 0);
                composer.updateRememberedValue(policyValue);
            }
            ComposerState policy = (ComposerState) policyValue;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentLocalMap();
            ComposeModifier materialized = FloatMath.materialize(composer, modifier);

            // emit the popup's layout node
            composer.startReusableNode();
            // While inserting, a new node is created from LayoutNode.nodeFactory; otherwise the
            // existing node is reused and the setters below update it.
            if (composer.inserting) {
                composer.createNode(LayoutNode.nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
            NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHashValue);
            NodeUpdater.applyPending(composer);
            NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
            composer.endNode();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores a block with the same arguments, flags and bitMask so a later recomposition
            // of this scope can call PopupContent again.
            scope.updateScope = new PopupContentBlock(positionProvider, type, dismissRequest, content, flags, bitMask, (byte) 0);
        }
    }

    public static final boolean isFlagSecure(View view) {
        WindowManager.LayoutParams params;

        ViewGroup.LayoutParams p = view.getRootView().getLayoutParams();

        if (p instanceof WindowManager.LayoutParams) {
            params = (WindowManager.LayoutParams) p;
        } else {
            params = null;
        }
        // False when the root view's layout params are not WindowManager.LayoutParams; otherwise
        // true exactly when bit 8192 of their flags is set.
        return (params == null || (params.flags & 8192) == 0) ? false : true;
    }
}
