/*
 * These tests drive Composer directly, with ListApplier as the node tree. reader and body imitate
 * compiled composables: each opens a restart group, reads state and sets updateScope, so that a
 * state write reruns only that function. The first test checks that a write recomposes only the
 * scope that read the state, and that writing an equal value recomposes nothing. The second test
 * checks that a remembered Tracked survives recomposition until its replace group leaves, at which
 * point it is forgotten and its node removed. frame() idles the main looper between writes so the
 * recomposer runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposerTest {
    /** An applier over a tree of plain lists. */
    static final class ListApplier implements Applier {
        final List root = new ArrayList();
        /**
         * The stack starts at root; down pushes the node entered and up pops it, so getCurrent is
         * always the innermost list.
         */
        final List<List> stack = new ArrayList<>(List.of(root));

        @Override public Object getCurrent() { return stack.get(stack.size() - 1); }
        @Override public void down(Object node) { stack.add((List) node); }
        @Override public void up() { stack.remove(stack.size() - 1); }
        /**
         * Only bottom-up inserts add nodes, so each node is added once.
         */
        @Override public void insertTopDown(int index, Object node) { }
        @Override public void insertBottomUp(int index, Object node) { ((List) getCurrent()).add(index, node); }
        @Override public void remove(int index, int count) { ((List) getCurrent()).subList(index, index + count).clear(); }
        @Override public void move(int from, int to, int count) { }
        @Override public void clear() { root.clear(); }
    }

    /** Logs what it remembers and forgets. */
    static final class Tracked implements RememberObserver {
        final List log;

        Tracked(List log) {
            this.log = log;
        }

        @Override public void onRemembered() { log.add("remembered"); }
        @Override public void onForgotten() { log.add("forgotten"); }
        @Override public void onAbandoned() { log.add("abandoned"); }
    }

    /** A restartable function that reads state, as the compiled composables are. */
    static void reader(Composer composer, MutableState state, List log, String name) {
        // The name's hash is the group key, so A and B get different keys.
        composer.startRestartGroup(name.hashCode());
        log.add(name + "=" + state.getValue());
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = (c, changed) -> {
                reader((Composer) c, state, log, name);
                return Unit.INSTANCE;
            };
        }
    }

    /** A restartable function that remembers a Tracked and emits a node while shown. */
    static void body(Composer k, MutableState shown, MutableState tick, List log, List seen) {
        k.startRestartGroup(7);
        // Reading tick subscribes the scope, so writing tick reruns body.
        tick.getValue();
        // The replace group wraps the conditional part, so its remembered slot and node go away
        // together when shown turns false.
        k.startReplaceGroup(1);
        if ((Boolean) shown.getValue()) {
            Object remembered = k.rememberedValue();
            // SharedHolder.defaultStyle is treated here as the value of a slot that holds nothing
            // yet.
            if (remembered == SharedHolder.defaultStyle) {
                remembered = new Tracked(log);
                k.updateRememberedValue(remembered);
            }
            seen.add(remembered);
            k.startNode();
            // inserting is true on first composition, so the node is created then and reused
            // after.
            if (k.inserting) {
                k.createNode(ArrayList::new);
            } else {
                k.useNode();
            }
            k.endNode();
        }
        k.endReplaceGroup();
        RecomposeScope scope = k.endRestartGroup();
        if (scope != null) {
            scope.updateScope = (c, changed) -> {
                body((Composer) c, shown, tick, log, seen);
                return Unit.INSTANCE;
            };
        }
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aStateWriteRecomposesOnlyTheScopesThatReadIt() {
        MutableState a = StateFactoryKt.mutableStateOf(1);
        MutableState b = StateFactoryKt.mutableStateOf(10);
        List log = new ArrayList();
        // The third argument is null.
        Composer composer = new Composer(new ListApplier(), Recomposer.getInstance(), null);
        composer.setContent((c, changed) -> {
            log.add("root");
            reader((Composer) c, a, log, "A");
            reader((Composer) c, b, log, "B");
            return Unit.INSTANCE;
        });
        // setContent composes at once, without waiting for a frame.
        assertEquals(List.of("root", "A=1", "B=10"), log);
        log.clear();
        a.setValue(2);
        frame();
        // Only A's scope reruns; root and B are skipped.
        assertEquals(List.of("A=2"), log);
        log.clear();
        a.setValue(2);
        frame();
        // Writing the same value 2 recomposes nothing.
        assertEquals(List.of(), log);
        composer.dispose();
    }

    @Test
    public void aRememberedValueSurvivesRecompositionUntilItsGroupLeaves() {
        MutableState shown = StateFactoryKt.mutableStateOf(true);
        MutableState tick = StateFactoryKt.mutableStateOf(0);
        List log = new ArrayList();
        List seen = new ArrayList();
        ListApplier applier = new ListApplier();
        Composer composer = new Composer(applier, Recomposer.getInstance(), null);
        composer.setContent((c, changed) -> {
            body((Composer) c, shown, tick, log, seen);
            return Unit.INSTANCE;
        });
        assertEquals(List.of("remembered"), log);
        assertEquals(1, applier.root.size());
        tick.setValue(1);
        frame();
        // tick's write reran body and added a second entry, which is the same Tracked, so
        // remembering did not build a new one.
        assertEquals(2, seen.size());
        assertSame(seen.get(0), seen.get(1));
        shown.setValue(false);
        frame();
        // Hiding the group forgets the Tracked and removes its node from root.
        assertEquals(List.of("remembered", "forgotten"), log);
        assertEquals(0, applier.root.size());
        composer.dispose();
    }
}
