/*
 * A callback that does one of thirty small jobs, chosen by the opcode fixed at construction. Each
 * branch casts the single argument to the type it expects. The jobs include reading a key or
 * field, building a string key, drawing into a DrawScope, notifying listeners, and updating shared
 * progress state. Most branches return Unit.INSTANCE, a Boolean or the value they read. Passing an
 * argument of the wrong type for the opcode fails with a ClassCastException.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public final class ActionDispatcher3 implements ActionCallback2 {
    /**
     * Selects the branch in invoke. Opcodes 0 to 28 have their own cases, and any other value runs
     * the default branch, which expects an Integer.
     */
    public final byte opcode;

    /**
     * The argument is not read. Instances built this way always get opcode 23, so invoke returns
     * Boolean.TRUE for every input.
     */
    public ActionDispatcher3(CommandPatterns ignored) {
        this.opcode = (byte) 23;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.opcode) {
            case 0:
                return ((ChannelItem) obj).node.channel.id;
            case 1:
                return ((ValueHolder) obj).value;
            case 2: {
                DrawScope scope = (DrawScope) obj;
                long lineColor = ThemeColors.primaryColor;
                // Offsets and sizes are packed into a long, with the x float's raw bits in the
                // high 32 bits and the y float's in the low 32. This start point is therefore (1,
                // 0), and the low half of getSize() is the height.
                long start = (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                float height = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                long x = Float.floatToRawIntBits(1.0F);
                // vertical line at x = 1 over the full height
                DrawScope.drawLine(scope, lineColor, start, 0xffffffffL & Float.floatToRawIntBits(height) | x << 32, scope.toPx(2.0F), 0,
                        null, 496);
                return Unit.INSTANCE;
            }
            case 3:
                return Unit.INSTANCE;
            // Clears the node's enabled flag before invalidating it, so the invalidation sees the
            // new state. It reports false to the caller.
            case 4: {
                ActivatableNode node = (ActivatableNode) (TraversalNode) obj;
                node.enabled = false;
                NodeInvalidation.invalidate(node);
                return Boolean.FALSE;
            }
            case 5:
                return ((KeyedValue) obj).key;
            case 6:
                return Unit.INSTANCE;
            // Arguments that are not a LayoutNode pass without a check. Only a LayoutNode whose
            // deactivated flag is set triggers failCheck.
            case 7: {
                Object node = obj;
                LayoutNode deactivatable = null;
                if (node instanceof LayoutNode) {
                    deactivatable = (LayoutNode) node;
                }
                if (deactivatable != null && deactivatable.deactivated) {
                    Checks.failCheck("Apply is called on deactivated node " + node);
                }
                return Unit.INSTANCE;
            }
            case 8:
                return !((ContentItem) obj instanceof ExcludedItem);
            case 9:
                return Unit.INSTANCE;
            case 10: {
                NodeEntry entry = (NodeEntry) obj;
                return entry instanceof MatchedEntry ? (MatchedEntry) entry : null;
            }
            case 11:
                return ModifierNodeKt.convert(obj);
            // The result of getClass() is discarded. The call only makes a null argument throw a
            // NullPointerException.
            case 12:
                ((LongBox) obj).getClass();
                return Unit.INSTANCE;
            case 13:
                return Boolean.TRUE;
            case 14:
                return Unit.INSTANCE;
            // Draws three translucent circles. The first uses the primary colour at alpha 0.17
            // with a radius of 43% of the smaller side. The other two are placed relative to the
            // centre; for a 200×100 area the centre is (100, 50).
            case 15: {
                DrawScope scope = (DrawScope) obj;
                DrawScope.drawCircle(scope, ColorValue.withAlpha(0.17F, ThemeColors.primaryColor), SizeMath.minDimension(scope.getSize()) * 0.43F, 0L, null, 124);
                long secondColor = ColorValue.withAlpha(0.2F, ThemeColors.secondaryColor);
                float secondRadius = scope.toPx(14.0F);
                scope.getCenter();
                // The second circle has a 14 dp radius and is centred at (0.35·cx, 1.5·cy), which
                // is (35, 75) in the 200×100 example.
                DrawScope.drawCircle(scope, secondColor, secondRadius,
                        LongBox.pack(Float.intBitsToFloat((int) (scope.getCenter() >> 32)) * 0.35F,
                                Float.intBitsToFloat((int) (scope.getCenter() & 0xffffffffL)) * 1.5F), null, 120);
                long thirdColor = ColorValue.withAlpha(0.7F, ThemeColors.accentColor);
                float thirdRadius = scope.toPx(5.0F);
                scope.getCenter();
                // The third circle has a 5 dp radius at alpha 0.7 and is centred at (1.7·cx,
                // 0.6·cy), which is (170, 30) in the same example.
                DrawScope.drawCircle(scope, thirdColor, thirdRadius,
                        LongBox.pack(Float.intBitsToFloat((int) (scope.getCenter() >> 32)) * 1.7F,
                                Float.intBitsToFloat((int) (0xffffffffL & scope.getCenter())) * 0.6F), null, 120);
                return Unit.INSTANCE;
            }
            // The "d:" or "f:" prefix keeps a directory and a file with the same name from
            // producing the same key.
            case 16: {
                FileEntry entry = (FileEntry) obj;
                return (entry.isDirectory ? "d:" : "f:").concat(entry.name);
            }
            case 17:
                return !((FileEntry) obj).isDirectory;
            case 18: {
                String lower = ((FileEntry) obj).name.toLowerCase(Locale.ROOT);
                return lower;
            }
            case 19:
                return obj;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            // Every registered listener receives the same argument while the registry lock is
            // held. The list size is read once, before the loop starts.
            case 22:
                synchronized (ListenerRegistry.lock) {
                    List list = ListenerRegistry.listeners;
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        ((ActionCallback2) list.get(index)).invoke(obj);
                    }
                }
                return Unit.INSTANCE;
            case 23:
                return Boolean.TRUE;
            case 24: {
                Contact contact = (Contact) obj;
                return "recent:" + contact.address + ":" + contact.name;
            }
            case 25:
                return "cloud:".concat(((CloudEntry) obj).id);
            case 26:
                return ((TextValue) obj).text;
            case 27:
                CallbackRunner.dispatch((PendingCallback) obj, 0);
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Replaces only the first field of the current ProgressState with the given int,
            // keeping target and active. For example, an input of 5 with current (2, 10, true)
            // gives (5, 10, true). A null state stays null.
            default: {
                int intValue = (Integer) obj;
                MutableStateFlow flow = LevelState.flow;
                Object value;
                ProgressState newState;
                // A compare-and-set loop. If another thread changes the flow between getValue and
                // compareAndSet, the loop rereads the state and rebuilds the new value from it, so
                // concurrent updates are not lost.
                do {
                    value = flow.getValue();
                    ProgressState current = (ProgressState) value;
                    if (current != null) {
                        newState = new ProgressState(intValue, current.target, current.active);
                    } else {
                        newState = null;
                    }
                } while (!flow.compareAndSet(value, newState));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Any byte is accepted. Values outside 0 to 28 all run the default branch.
     */
    public ActionDispatcher3(byte opcode) {
        this.opcode = opcode;
    }
}
