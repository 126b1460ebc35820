/*
 * For the scope in argument slot 0, removes that scope's entry from root.holder and restores
 * root.top from the last frame popped off root.stack. Nothing happens when holder is null or has
 * no entry for the scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class StackPopStep extends LayoutNode2 {
  public static final StackPopStep DEFAULT = new StackPopStep(0, 1, 1);

  public StackPopStep(int x, int key, int level) {
    super(x, key, level);
  }

  @Override
  public final void execute(OperationArgs node, Applier layoutInfo, Composer metadata, RememberTracker root) {
    RecomposeScope anchor = (RecomposeScope) node.getObject(0);
    HashMap acc = root.holder;
    if (acc == null) return;
    DisposableGroup last = (DisposableGroup) acc.get(anchor);
    if (last != null) {
      ArrayList stack = root.stack;
      if (stack != null) {
        ArrayList frame = (ArrayList)
                stack.remove(stack.size() - 1);
        // A null frame is still popped, but it leaves top unchanged.
        if (frame != null) root.top = frame;
      }

      acc.remove(anchor);
    }
  }
}
