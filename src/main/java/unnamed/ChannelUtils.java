/*
 * Gathers static helpers: small list and set builders, the lifetime and client-limit parameters of
 * a channel create or edit command, and a few composable pieces. d and renderPanel follow the
 * composer protocol: open a group, then emit or skip the content, then close the group in matching
 * order. d also gives its restart scope a WrappedComposable so it can be re-run on its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ChannelUtils {
    protected ChannelUtils() {
    }

    /** The elements as a fixed-size list; no elements give the empty list. */
    public static List listOf(Object... elements) {
        // Arrays.asList is backed by the varargs array, so set works but add or remove throws
        // UnsupportedOperationException.
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    /** A new list of the elements that are not null, in their order. */
    public static ArrayList asList(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /** A read-only list of the one element. */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** Ends building a list: a read-only view of the built list. */
    public static List singletonList(List built) {
        return Collections.unmodifiableList(built);
    }

    /** The size of a collection, else 10 as a starting capacity for other iterables. */
    public static int sizeOrDefault(Iterable iterable) {
        // Example: a list of 3 gives 3, while a bare Iterable gives 10 whatever its count, so the
        // result is only a sizing hint.
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : 10;
    }

    /** A read-only set of the elements, iterated in their first-seen order. */
    public static Set setOf(Object... elements) {
        // Duplicates collapse to their first position: setOf("b", "a", "b") iterates "b" then "a".
        return elements.length > 0 ? Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(elements))) : Collections.emptySet();
    }

    /** Thrown when an index counted past Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * The context-menu area around a selectable text: the toolbar stands in for the menu here, so
     * the area composes its content in a group of its own that restarts when either input changes.
     */
    public static void d(TextFieldSelectionController manager, TrackedComposable content, Composer composer, int changed) {
        composer.startRestartGroup(605522716);
        int dirty = changed;
        // Each parameter has a three-bit slot in changed and dirty. A slot the caller left at 0 is
        // filled here: 4 or 32 if the input changed, 2 or 16 if not.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(manager) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // 0x13 picks out bit 0 and the unchanged bits of both slots. The result equals 18 only
        // when both inputs are unchanged and bit 0, which goes to shouldExecute as its first
        // argument, is clear; then the content is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // (dirty >> 3) & 14 moves content's slot, bits 4 to 6, down to bits 1 to 3.
            content.invoke(composer, (dirty >> 3) & 14);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope keeps the original changed value rather than dirty, so a re-run computes
            // the slots again.
            scope.updateScope = new WrappedComposable(manager, content, changed, (byte) 1);
        }
    }

    /** The scroll state remembered at this point of the composition, as Button.rememberScrollState. */
    public static VerticalScrollState rememberScrollState(Composer composer) {
        return Button.rememberScrollState(composer);
    }

    /**
     * The lifetime flags of a channel command. A new channel is temporary unless a flag says
     * otherwise, so without explicit only the flag that is set goes out; an edit (explicit) sends
     * both flags, so the old lifetime is cleared.
     */
    public static List channelTypeParams(ChannelType type, boolean explicit) {
        ArrayList params = new ArrayList();
        boolean permanent = type == ChannelType.PERMANENT;
        boolean semiPermanent = type == ChannelType.SEMI_PERMANENT;
        // Example: a new temporary channel gives an empty list. An edit to PERMANENT gives
        // permanent true and semi-permanent false, in that order.
        if (permanent || explicit) {
            params.add(new Pair("channel_flag_permanent", permanent));
        }
        if (semiPermanent || explicit) {
            params.add(new Pair("channel_flag_semi_permanent", semiPermanent));
        }
        return params;
    }

    /** The client limit of a channel command: a negative limit sends the unlimited flag alone. */
    public static List extraValueParams(int maxClients) {
        // Example: -1 gives only the unlimited flag set to true. 25 gives the unlimited flag set
        // to false followed by a limit of 25.
        if (maxClients < 0) {
            return listOf(new Pair("channel_flag_maxclients_unlimited", true));
        }
        return listOf(new Pair("channel_flag_maxclients_unlimited", false), new Pair("channel_maxclients", maxClients));
    }

    /**
     * A panel: content in a box of options' shape, filled with options' colour and padded inside;
     * a tap on it runs onClick while enabled.
     */
    public static void renderPanel(ValueProvider onClick, ComposeModifier modifier, boolean enabled, ComposableLambda content, ContentOptions options, Composer composer, int changed) {
        composer.startReplaceGroup(-583103497);
        // clip comes before background, so the fill follows options.shape. clickable goes on
        // before the padding, so taps on the padding count too.
        ComposeModifier panel = BackgroundModifiers.background(FloatMath.clip(modifier, options.shape), options.containerColor, options.shape);
        panel = UiTokens.paddingAll(EffectsUtil.clickable(panel, enabled, null, onClick, 0), options.padding);
        // BiasAlignment(-1, -1) places the children at the top-start corner of the box.
        LayoutPolicy policy = new LayoutPolicy(new BiasAlignment(-1.0F, -1.0F), false);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, panel);
        composer.startReusableNode();
        // inserting is true on the first composition, so the node is created then and reused on
        // later compositions.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        // content runs between starting and ending the node, so whatever it emits becomes the
        // panel's children.
        content.invoke(composer, 0);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** Where the drag event that entry holds is, packed float x high and y low. */
    public static long channelOf(SlotHolder entry) {
        // entry.value must hold a DragEvent; anything else fails with a ClassCastException.
        android.view.DragEvent event = (android.view.DragEvent) entry.value;
        return DrawScope.pack(event.getX(), event.getY());
    }
}
