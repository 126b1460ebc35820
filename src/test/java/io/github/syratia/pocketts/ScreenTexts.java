/*
 * Test helpers that read and operate a composed screen by walking its LayoutNode tree. Each node's
 * modifier chain is flattened outer before inner, and nodes are visited depth first, each node
 * before its children. This gives the tree order that texts returns and that click, clickAfter and
 * nodeShowing search in. click and clickAfter run a ClickableElement's handler directly. touch,
 * pressAt and drag dispatch MotionEvents at a node's position in the view, so they need the node
 * laid out inside it. Every action idles the main looper afterwards, so the screen recomposes
 * before the next read.
 */
package io.github.syratia.pocketts;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ClickableElement;
import unnamed.CombinedModifier;
import unnamed.ComposeModifier;
import unnamed.ComposeView;
import unnamed.LayoutNode;
import unnamed.TextElement;

/**
 * Reads and taps a composed screen: the texts of the text elements in its nodes' modifier chains,
 * in tree order; a real touch on the node showing a text; or the click handler nearest above it.
 */
public final class ScreenTexts {
    private ScreenTexts() {
    }

    public static List<String> texts(LayoutNode root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static void collect(LayoutNode node, List<String> texts) {
        collectTexts(node.modifier, texts);
        // Only the first size slots of content hold children, so the loop stops at size.
        for (int i = 0; i < node.children.size; i++) {
            collect((LayoutNode) node.children.content[i], texts);
        }
    }

    /**
     * Does the same walk as collect, for callers that pass the root node.
     */
    public static void collectTexts(LayoutNode node, List<String> texts) {
        collect(node, texts);
    }

    public static void collectTexts(ComposeModifier modifier, List<String> texts) {
        if (modifier instanceof CombinedModifier) {
            // Outer before inner keeps the chain in its written order.
            collectTexts(((CombinedModifier) modifier).outer, texts);
            collectTexts(((CombinedModifier) modifier).inner, texts);
        } else if (modifier instanceof TextElement) {
            // Only text elements add texts; any other modifier is passed over.
            texts.add(((TextElement) modifier).text.text);
        }
    }

    /** Touches down and up in the middle of the node that shows text, then lets the screen recompose and lay out. */
    public static void touch(ComposeView view, String text) {
        press(view, text, MotionEvent.ACTION_DOWN);
        press(view, text, MotionEvent.ACTION_UP);
    }

    /** One touch event (down, up) in the middle of the node that shows text, then lets the screen settle. */
    public static void press(ComposeView view, String text, int action) {
        LayoutNode node = nodeShowing(view.root, text);
        assertNotNull(text + " not shown in " + texts(view.root), node);
        pressAt(view, node, 0.5f, action);
    }

    /** One touch event at the middle height of node, across (0 to 1) of its width, then lets the screen settle. */
    public static void pressAt(ComposeView view, LayoutNode node, float across, int action) {
        // x is measured from the node's left edge, with 0.5 at its middle; y is always the node's
        // middle.
        int[] at = position(node);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + node.width * across, at[1] + node.height / 2f, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Holds a finger on the middle of node for 600 ms, drags it down by dy px in four moves and
     * lifts it, letting the screen settle after each event.
     */
    public static void drag(ComposeView view, LayoutNode node, float dy) {
        int[] at = position(node);
        float x = at[0] + node.width / 2f;
        float y = at[1] + node.height / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Keeps the finger down for 600 ms of looper time before the first move.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        for (int step = 1; step <= 5; step++) {
            long now = SystemClock.uptimeMillis();
            // Steps 1 to 4 each move a further quarter of dy, and step 5 lifts at the last place.
            // For dy 100 the moves reach 25, 50, 75 and 100 px, and the lift is at 100. Every
            // event keeps the down time as its gesture start.
            view.dispatchTouchEvent(MotionEvent.obtain(down, now, step < 5 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y + dy * Math.min(step, 4) / 4, 0));
            ShadowLooper.idleMainLooper();
        }
    }

    /** The text element that shows text under node, or null. */
    public static TextElement element(LayoutNode node, String text) {
        List<ComposeModifier> chain = new ArrayList<>();
        // The node's own chain is searched before its children, so the first match in tree order
        // wins.
        flatten(node.modifier, chain);
        for (ComposeModifier modifier : chain) {
            if (modifier instanceof TextElement && text.equals(((TextElement) modifier).text.text)) {
                return (TextElement) modifier;
            }
        }
        for (int i = 0; i < node.children.size; i++) {
            TextElement found = element((LayoutNode) node.children.content[i], text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Where node's top left corner lies in the view, as x and y. */
    public static int[] position(LayoutNode node) {
        int[] at = {0, 0};
        // Sums each node's offset up to the root. The root's own x and y are not added, so the
        // result is relative to the root.
        for (LayoutNode n = node; n.parent != null; n = n.parent) {
            at[0] += n.x;
            at[1] += n.y;
        }
        return at;
    }

    public static LayoutNode nodeShowing(LayoutNode node, String text) {
        List<String> own = new ArrayList<>();
        collectTexts(node.modifier, own);
        // A node matches when its own chain shows the text. The first match in tree order is
        // returned, so for a text shown twice the earlier node is found.
        if (own.contains(text)) {
            return node;
        }
        for (int i = 0; i < node.children.size; i++) {
            LayoutNode found = nodeShowing((LayoutNode) node.children.content[i], text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the click handler nearest above the node showing text when it is enabled, as a tap on it does, then lets the screen settle. */
    public static void click(ComposeView view, String text) {
        ClickableElement clickable = clickableAbove(view.root, text, null);
        assertNotNull(text + " not shown in " + texts(view.root), clickable);
        // A disabled handler is left alone, as a tap on it would be, but the screen still settles.
        if (clickable.enabled) {
            clickable.onClick.getValue();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the first enabled click handler after the node showing text, in tree order: a button beside it that shows no text. */
    public static void clickAfter(ComposeView view, String text) {
        Object[] found = {null, null};
        clickableAfter(view.root, text, found);
        // Fails when the text is absent or no enabled handler follows it.
        assertNotNull("nothing to click after " + text + " in " + texts(view.root), found[1]);
        ((ClickableElement) found[1]).onClick.getValue();
        ShadowLooper.idleMainLooper();
    }

    private static void clickableAfter(LayoutNode node, String text, Object[] found) {
        List<ComposeModifier> chain = new ArrayList<>();
        flatten(node.modifier, chain);
        for (ComposeModifier modifier : chain) {
            // found[0] is the text seen and found[1] the handler. Within one chain a handler
            // counts only after the text has been seen, and once one is found, found[1] stays
            // fixed.
            if (found[0] != null && found[1] == null && modifier instanceof ClickableElement && ((ClickableElement) modifier).enabled) {
                found[1] = modifier;
            } else if (modifier instanceof TextElement && text.equals(((TextElement) modifier).text.text)) {
                found[0] = modifier;
            }
        }
        // Stops descending as soon as a handler is found, so later subtrees are not searched.
        for (int i = 0; i < node.children.size && found[1] == null; i++) {
            clickableAfter((LayoutNode) node.children.content[i], text, found);
        }
    }

    private static void flatten(ComposeModifier modifier, List<ComposeModifier> chain) {
        if (modifier instanceof CombinedModifier) {
            flatten(((CombinedModifier) modifier).outer, chain);
            flatten(((CombinedModifier) modifier).inner, chain);
        } else {
            chain.add(modifier);
        }
    }

    /** Lets the screen recompose until it shows text, for up to 5 seconds; fails when it does not. */
    public static void waitFor(ComposeView view, String text) throws InterruptedException {
        // Up to 250 rounds of 20 ms, five seconds in all, each idling the looper so pending work
        // can change the screen.
        for (int i = 0; i < 250 && !texts(view.root).contains(text); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(texts(view.root).toString(), texts(view.root).contains(text));
    }

    /** The screen of the dialog shown last. */
    public static ComposeView dialog() {
        // The dialog's content view holds the dialog's ComposeView as its first child.
        return (ComposeView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    private static ClickableElement clickableAbove(LayoutNode node, String text, ClickableElement above) {
        // found[0] carries the nearest handler on the path from the root, and found[1] the
        // matching text element.
        Object[] found = {above, null};
        scan(node.modifier, text, found);
        if (found[1] != null) {
            // Returns the last handler in this node's chain, or the one inherited from an
            // ancestor. It is null when no handler lies above the text, and click then fails.
            return (ClickableElement) found[0];
        }
        for (int i = 0; i < node.children.size; i++) {
            // Each child starts from this node's handler, so a handler in an earlier sibling never
            // counts as above.
            ClickableElement hit = clickableAbove((LayoutNode) node.children.content[i], text, (ClickableElement) found[0]);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static void scan(ComposeModifier modifier, String text, Object[] found) {
        if (modifier instanceof CombinedModifier) {
            scan(((CombinedModifier) modifier).outer, text, found);
            scan(((CombinedModifier) modifier).inner, text, found);
        } else if (modifier instanceof ClickableElement) {
            // Each handler in the chain overwrites the one before, including a handler after the
            // text, so the last handler in the chain wins.
            found[0] = modifier;
        } else if (modifier instanceof TextElement && text.equals(((TextElement) modifier).text.text)) {
            found[1] = modifier;
        }
    }
}
