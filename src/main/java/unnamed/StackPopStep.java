package unnamed;

import java.util.ArrayList;

public final class StackPopStep extends LayoutNode2 {
  public static final StackPopStep DEFAULT = new StackPopStep(0, 1, 1);

  public StackPopStep(int x, int key, int level) {
    super(x, key, level);
  }

  @Override
  public final void onExit(NodeScope node, LayoutContext layoutInfo, NodeState metadata, LayoutState root, PassState store) {
    rp1 anchor = (rp1) node.objectAt(0);
    ModifierHolder acc = root.holder;
    if (acc == null) return;
    DisposableGroup last = (DisposableGroup) acc.get(anchor);
    if (last != null) {
      ArrayList stack = root.stack;
      if (stack != null) {
        LayoutFrame frame = (LayoutFrame)
                stack.remove(stack.size() - 1);
        if (frame != null) root.top = frame;
      }

      acc.remove(anchor);
    }
  }
}
