/*
 * Gathers static helpers that keep no state. They turn a failed result that carries a throwable
 * into an unchecked rethrow, intercept continuations and start coroutines lazily, and rewrite
 * restart flags. They also search a channel tree of Nodes depth first, test pointer changes, pack
 * key modifiers into bits, check handle visibility and trim strings.
 */
package unnamed;

/**
 * Static helpers of the composer and of coroutines.
 */
public class ComposerUtils {
    protected ComposerUtils() {
    }

    /** The failed result that carries error, as throwOnFailure reads it. */
    public static Object wrapError(Throwable error) {
        return new ErrorHolder(error);
    }

    /** Throws the cause when result is a failure (an ErrorHolder), checked exceptions included. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ErrorHolder) {
            // The type argument RuntimeException lets this throw any cause without declaring it,
            // and the erased cast in sneakyThrow lets a checked cause through unchanged.
            ComposerUtils.<RuntimeException>sneakyThrow(((ErrorHolder) result).cause);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }

    /** The continuation as its context's dispatcher wraps it, so resuming it dispatches. */
    public static Continuation intercepted(Continuation continuation) {
        if (continuation instanceof ContinuationBase) {
            return ((ContinuationBase) continuation).intercepted();
        }
        // Any other continuation has no dispatcher wrapper to ask for, so it is returned as it is.
        return continuation;
    }

    /**
     * The changed flags a restarted call passes on: per 3-bit parameter field, Different becomes
     * Same and Static stays, since the restart's arguments are the values already stored.
     */
    public static int updateChangedFlags(int flags) {
        // Bits 1, 4, 7 and so on are the low bit of each field and bits 2, 5, 8 the middle bit;
        // the top bit of each field is kept. Value 10 loses its middle bit and gains the low one,
        // while 01 and 11 stay: flags 4 gives 0 | 2 = 2, flags 6 stays 6, and flags 2 stays 2.
        int lowBits = flags & 0x12492492;
        int highBits = flags & 0x24924924;
        return flags & ~(0x12492492 | 0x24924924) | lowBits | highBits >> 1 | lowBits << 1 & highBits;
    }

    /** The channel with this id anywhere in a channel tree (a list of Nodes), or null. */
    public static ChannelUpdate findChannel(int channelId, java.util.List tree) {
        // The search is preorder: a node's own channel is tested before its children and before
        // later siblings, so the first match in that order wins, and an empty tree gives null.
        for (Object item : tree) {
            Node node = (Node) item;
            if (node.channel.id == channelId) {
                return node.channel;
            }
            ChannelUpdate found = findChannel(channelId, node.children);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The client with this id in any channel of a channel tree (a list of Nodes), or null. */
    public static ClientInfo findClient(java.util.List tree, int clientId) {
        for (Object item : tree) {
            Node node = (Node) item;
            // A node's own clients are checked before the channels below it.
            for (Object client : node.clients) {
                if (((ClientInfo) client).id == clientId) {
                    return (ClientInfo) client;
                }
            }
            ClientInfo found = findClient(node.children, clientId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The client with unique id uid in any channel of a channel tree (a list of Nodes), or null. */
    public static ClientInfo findClientByUid(java.util.List tree, String uid) {
        // The whole tree is flattened first, so every channel is walked even when the match comes
        // early, and the order is that of clientsOf.
        for (Object client : clientsOf(tree)) {
            if (((ClientInfo) client).uniqueId.equals(uid)) {
                return (ClientInfo) client;
            }
        }
        return null;
    }

    /** Every client in the channels of a channel tree (a list of Nodes), channel by channel, depth first. */
    public static java.util.List clientsOf(java.util.List tree) {
        java.util.ArrayList clients = new java.util.ArrayList();
        for (Object item : tree) {
            Node node = (Node) item;
            clients.addAll(node.clients);
            // Children follow right after their parent's clients: for a tree of A with child B,
            // then C, the list holds A's clients, then B's, then C's.
            clients.addAll(clientsOf(node.children));
        }
        return clients;
    }

    /** The first client named nickname in any channel of a channel tree (a list of Nodes), or null. */
    public static ClientInfo findClientNamed(java.util.List tree, String nickname) {
        for (Object item : tree) {
            Node node = (Node) item;
            for (Object client : node.clients) {
                // The comparison is exact and case-sensitive, and when nicknames repeat, the first
                // in preorder is returned.
                if (((ClientInfo) client).nickname.equals(nickname)) {
                    return (ClientInfo) client;
                }
            }
            ClientInfo found = findClientNamed(node.children, nickname);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The coroutine of block run with receiver, completing into completion, not started yet: a
     * suspend lambda is bound with create, any other block is called when first resumed.
     */
    public static Continuation createCoroutine(Object receiver, Continuation completion, ComposableLambda block) {
        if (block instanceof SuspendLambda) {
            return ((SuspendLambda) block).create(completion, receiver);
        }
        // The block does not run here; BlockCoroutine puts it off until the first resume.
        return new BlockCoroutine(receiver, completion, block);
    }

    /**
     * How far the pointer moved since the event before, packed as its position is; 0 once the
     * change is consumed, unless ignoreConsumed.
     */
    public static long readChange(PointerChange change, boolean ignoreConsumed) {
        if (change.consumed && !ignoreConsumed) {
            return 0L;
        }
        // LongBox.minus subtracts the packed positions, so the answer stays in the packed form of
        // position.
        return LongBox.minus(change.position, change.previousPosition);
    }

    /** Whether the pointer went up in this change, and no one has consumed that yet. */
    public static boolean changedToUp(PointerChange change) {
        // Both states are needed, pressed before and not pressed now, so a pointer that was
        // already up reports false.
        return !change.consumed && change.previousPressed && !change.pressed;
    }

    /** Runs a block that is not a suspend lambda as a coroutine: called once, then its result. */
    static final class BlockCoroutine extends ContinuationBase {
        private final Object receiver;
        private final ComposableLambda block;
        private boolean started;

        BlockCoroutine(Object receiver, Continuation completion, ComposableLambda block) {
            super(completion);
            this.receiver = receiver;
            this.block = block;
        }

        @Override
        public Object invokeSuspend(Object result) {
            // A failed resume throws its cause here, before the block could start.
            throwOnFailure(result);
            if (!this.started) {
                this.started = true;
                // The block receives this coroutine as its continuation, and whatever it returns
                // goes straight back to the caller of invokeSuspend.
                return this.block.invoke(this.receiver, this);
            }
            // Every later resume passes the delivered result through as the coroutine's value.
            return result;
        }
    }

    /**
     * The modifier keys held during event as bits: 1 Alt, 2 Ctrl, 4 Meta and 8 Shift. Ctrl and
     * Shift together give 10.
     */
    public static int modifierMask(android.view.KeyEvent event) {
        // No modifier held gives 0, and all four give 15.
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0)
                | (event.isShiftPressed() ? 8 : 0);
    }

    /**
     * Whether the start or end selection handle of the field points inside the part of the field
     * that shows on screen (edges included); false before the field is placed.
     */
    public static boolean isHandleVisible(TextFieldSelectionController manager, boolean isStartHandle) {
        LegacyTextFieldState state = manager.state;
        Coordinator coordinates = state != null ? state.layoutResult : null;
        // Without a layout result the field has not been placed, so there are no bounds to test
        // against.
        if (coordinates == null) {
            return false;
        }
        long position = manager.getHandlePosition(isStartHandle);
        // This one packed value is taken as no position for the handle.
        if (position == 9205357640488583168L) {
            return false;
        }
        Bounds visible = SpanUtils.visibleBounds(coordinates);
        float x = DrawScope.unpackX(position);
        float y = DrawScope.unpackY(position);
        // The bounds are inclusive, so a handle exactly on the right or bottom edge still counts
        // as visible.
        return x >= visible.left && x <= visible.right && y >= visible.top && y <= visible.bottom;
    }

    /** The text trimmed, or null when it is null or blank. */
    public static String normalizeOrNull(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        // Leading and trailing whitespace go: "  ab " gives "ab", and "   " gives null.
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** Whether change is its pointer going down: down now, up before, and not consumed. */
    public static boolean changedToDown(PointerChange change) {
        // A pointer that was already down reports false; only the step from up to down counts.
        return !change.consumed && !change.previousPressed && change.pressed;
    }

    /**
     * How far change moved since the event before, packed; nothing (0) for a consumed change
     * unless ignoreConsumed.
     */
    public static long positionChange(PointerChange change, boolean ignoreConsumed) {
        long offset = LongBox.minus(change.position, change.previousPosition);
        // The difference is always computed, and a consumed change with ignoreConsumed still
        // reports its full movement.
        return !ignoreConsumed && change.consumed ? 0L : offset;
    }
}
