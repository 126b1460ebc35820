/*
 * Builds a semantics view over a layout tree. Each NodeChain wraps a layout node with its config
 * and works out children, ancestors, merged configs and bounds on demand. Children are found by
 * walking layout children through nodes that lack mask bit 8. Ancestors are found by walking
 * layout parents; when shouldSearch is set, a merging ancestor is looked for first. Chains made by
 * createFakeChild have parent set, which makes them leaves that take their coordinates and
 * ancestry from that parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NodeChain {
   /**
    * Set only on chains made by createFakeChild. When non-null, the chain has no children of its
    * own, and parent is returned as its ancestor.
    */
   public NodeChain parent;
   public final FocusNode node;
   /**
    * Turns on merge-aware behaviour: isMerging requires it, and getNearestAncestor uses it to look
    * for a merging ancestor first.
    */
   public final boolean shouldSearch;
   public final LayoutNode layoutNode;
   public final SemanticsConfig config;
   public final int depth;
   /** Stays the same for every chain of one layout node. */
   public final int id;

   public NodeChain(FocusNode nodeChainInput, boolean includeReplacedSemantics, LayoutNode layoutNode, SemanticsConfig unmergedConfig) {
      this.node = nodeChainInput;
      this.shouldSearch = includeReplacedSemantics;
      this.layoutNode = layoutNode;
      this.config = unmergedConfig;
      this.depth = layoutNode.depth;
      this.id = System.identityHashCode(layoutNode);
   }

   public static List getChildren$default(int mask, NodeChain chain) {
      // Mask bit 1 asks for mergingEnabled = !shouldSearch (otherwise false), and mask bit 2 turns
      // includeImportant off. With mask 0 this is collectChildren(false, true).
      return chain.collectChildren((mask & 1) != 0 ? !chain.shouldSearch : false, (mask & 2) == 0);
   }

   public final Bounds boundsInParent(Coordinator coordinates) {
      // Bounds come from the nearest ancestor that has an active semantics modifier. With no
      // ancestor at all, the result is EMPTY.
      NodeChain ancestor = this.getNearestAncestor();
      if (ancestor == null) {
         return Bounds.EMPTY;
      }

      FocusNode head = ancestor.layoutNode.head;
      Coordinator ancestorCoordinates = null;
      FocusNode found;
      search: {
         // The aggregate bits tell whether any node from here down the chain carries bit 8. Once
         // they don't, the scan stops early.
         if ((head.aggregateChildKindSet & 8) != 0) {
            for(; head != null; head = head.child) {
               if ((head.kindSet & 8) != 0) {
                  found = head;
                  ObjectVector stack = null;
                  // Depth-first over the node and its delegates, looking for active semantics.
                  while(found != null) {
                     if (found instanceof SemanticsModifier) {
                        if (((SemanticsModifier)found).isActive()) {
                           break search;
                        }
                     } else if ((found.kindSet & 8) != 0 && found instanceof DelegatingNode) {
                        FocusNode delegate = ((DelegatingNode)found).delegate;
                        int count = 0;
                        // A single matching delegate is followed directly, with no stack
                        // allocated. Only when a second one appears are the current node and the
                        // new delegate pushed.
                        for(; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 8) != 0) {
                              if (++count == 1) {
                                 found = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new ObjectVector(new FocusNode[16]);
                                 }

                                 if (found != null) {
                                    stack.add(found);
                                    found = null;
                                 }

                                 stack.add(delegate);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     found = ModifierNodeKt.pop(stack);
                  }
               }

               if ((head.aggregateChildKindSet & 8) == 0) {
                  break;
               }
            }
         }

         // Reached only when the search finds no active modifier.
         found = null;
      }

      SemanticsModifier modifier = (SemanticsModifier)found;
      if (modifier != null) {
         ancestorCoordinates = ModifierNodeKt.findCoordinator(modifier, 8);
      }

      if (ancestorCoordinates == null) {
         // The ancestor has no active modifier, so the method recurses one level higher. Bounds
         // then come from the first ancestor that has one, or EMPTY at the top.
         return ancestor.boundsInParent(coordinates);
      } else {
         return ancestorCoordinates.boundsIn(coordinates, true);
      }
   }

   public final NodeChain createFakeChild(KeyPolicy role, ActionCallback2 properties) {
      SemanticsConfig fakeConfig = new SemanticsConfig();
      fakeConfig.merging = false;
      fakeConfig.skipChildren = false;
      properties.invoke(fakeConfig);
      // Role children get depth + 1,000,000,000 and description children get depth +
      // 2,000,000,000, which keeps the two kinds apart.
      NodeChain child = new NodeChain(new CallbackNode(properties, false, false), false, new LayoutNode(this.depth + (role != null ? 1000000000 : 2000000000), true), fakeConfig);
      // Setting parent makes the child a leaf: collectChildrenInto returns empty, and
      // getCoordinator and getNearestAncestor defer to this chain.
      child.parent = this;
      return child;
   }

   public final void collectFromLayout(LayoutNode layout, ArrayList list) {
      ObjectVector children = layout.getChildren();
      Object[] content = children.content;
      int size = children.size;

      for(int i = 0; i < size; ++i) {
         LayoutNode child = (LayoutNode)content[i];
         // Detached or deactivated children are left out, together with their whole subtrees.
         if (child.isAttached() && !child.deactivated) {
            if (child.hasMask(8)) {
               // A flagged child becomes a chain and is not descended into. Unflagged children are
               // transparent and searched through.
               list.add(NodeChainFactory.create(child, this.shouldSearch));
            } else {
               this.collectFromLayout(child, list);
            }
         }
      }
   }

   public final Coordinator getCoordinator() {
      // Chains with a parent use the ancestor's coordinator. Other chains use their semantics
      // modifier's coordinator, or fall back to the layout's outer one.
      if (this.hasParent()) {
         NodeChain var1 = this.getNearestAncestor();
         if (var1 != null) {
            return var1.getCoordinator();
         } else {
            return null;
         }
      } else {
         SemanticsModifier var2 = this.findModifierNode();
         if (var2 != null) {
            return ModifierNodeKt.findCoordinator(var2, 8);
         } else {
            return this.layoutNode.outerCoordinator;
         }
      }
   }

   public final void collectAggregates(ArrayList node, ArrayList nodeChain) {
      // Appends direct children to the shared list, then visits only the slice it added. Recursive
      // calls append past end and handle their own slice. Merging children are collected whole;
      // non-merging ones are expanded unless they skip children.
      int v1 = node.size();
      this.collectChildrenInto(node, false);
      int end = node.size();

      for(; v1 < end; ++v1) {
         NodeChain var6 = (NodeChain)node.get(v1);
         if (var6.isMerging()) {
            nodeChain.add(var6);
         } else if (!var6.config.skipChildren) {
            var6.collectAggregates(node, nodeChain);
         }
      }
   }

   public final SemanticsModifier findModifierNode() {
      boolean merging = this.config.merging;
      LayoutNode layout = this.layoutNode;
      if (!merging) {
         FocusNode head = layout.head;
         if ((head.aggregateChildKindSet & 8) != 0) {
            for(; head != null; head = head.child) {
               if ((head.kindSet & 8) != 0) {
                  FocusNode current = head;
                  ObjectVector stack = null;
                  while(current != null) {
                     if (current instanceof SemanticsModifier) {
                        if (((SemanticsModifier)current).isActive()) {
                           return (SemanticsModifier)current;
                        }
                     } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                        FocusNode delegate = ((DelegatingNode)current).delegate;
                        int count = 0;
                        for(; delegate != null; delegate = delegate.child) {
                           if ((delegate.kindSet & 8) != 0) {
                              if (++count == 1) {
                                 current = delegate;
                              } else {
                                 if (stack == null) {
                                    stack = new ObjectVector(new FocusNode[16]);
                                 }

                                 if (current != null) {
                                    stack.add(current);
                                    current = null;
                                 }

                                 stack.add(delegate);
                              }
                           }
                        }

                        if (count == 1) {
                           continue;
                        }
                     }

                     current = ModifierNodeKt.pop(stack);
                  }
               }

               if ((head.aggregateChildKindSet & 8) == 0) {
                  break;
               }
            }
         }

         return null;
      }

      FocusNode head = layout.head;
      if ((head.aggregateChildKindSet & 8) == 0) {
         return null;
      }

      // Prefer a node that merges its descendants, else the first active one.
      SemanticsModifier fallback = null;
      for(; head != null; head = head.child) {
         if ((head.kindSet & 8) != 0) {
            FocusNode current = head;
            ObjectVector stack = null;
            while(current != null) {
               if (current instanceof SemanticsModifier) {
                  SemanticsModifier semantics = (SemanticsModifier)current;
                  if (semantics.isActive()) {
                     // A modifier that merges descendants is returned at once, even if an earlier
                     // active one was seen. Otherwise the earliest active one is returned at the
                     // end.
                     if (semantics.isMergingDescendants()) {
                        return semantics;
                     }

                     if (fallback == null) {
                        fallback = semantics;
                     }
                  }
               } else if ((current.kindSet & 8) != 0 && current instanceof DelegatingNode) {
                  FocusNode delegate = ((DelegatingNode)current).delegate;
                  int count = 0;
                  for(; delegate != null; delegate = delegate.child) {
                     if ((delegate.kindSet & 8) != 0) {
                        if (++count == 1) {
                           current = delegate;
                        } else {
                           if (stack == null) {
                              stack = new ObjectVector(new FocusNode[16]);
                           }

                           if (current != null) {
                              stack.add(current);
                              current = null;
                           }

                           stack.add(delegate);
                        }
                     }
                  }

                  if (count == 1) {
                     continue;
                  }
               }

               current = ModifierNodeKt.pop(stack);
            }
         }

         if ((head.aggregateChildKindSet & 8) == 0) {
            break;
         }
      }

      return fallback;
   }

   public final Bounds getPositionInRoot() {
      Coordinator var2 = this.getCoordinator();
      if (var2 != null) {
         Coordinator var1;
         // A coordinator whose layout node is detached gives EMPTY, the same as having no
         // coordinator.
         if (var2.getLayoutNode().attached) {
            var1 = var2;
         } else {
            var1 = null;
         }

         if (var1 != null) {
            return BoundsHelper.childBounds(var1).boundsIn(var1, true);
         }
      }

      return Bounds.EMPTY;
   }

   public final Bounds getBoundsInRoot() {
      Coordinator var2 = this.getCoordinator();
      if (var2 != null) {
         Coordinator var1;
         if (var2.getLayoutNode().attached) {
            var1 = var2;
         } else {
            var1 = null;
         }

         if (var1 != null) {
            return BoundsHelper.boundsInRoot(var1, true);
         }
      }

      return Bounds.EMPTY;
   }

   public final List collectChildren(boolean mergingEnabled, boolean includeImportant) {
      // mergingEnabled only overrides skipChildren. Whether the merging path is taken depends on
      // isMerging alone.
      if (!mergingEnabled && this.config.skipChildren) {
         return EmptyList.INSTANCE;
      }

      ArrayList var4 = new ArrayList<>();
      if (this.isMerging()) {
         ArrayList var6 = new ArrayList<>();
         this.collectAggregates(var4, var6);
         return var6;
      } else {
         return this.collectChildrenInto(var4, includeImportant);
      }
   }

   public final SemanticsConfig getMergedConfig() {
      boolean merging = this.isMerging();
      SemanticsConfig config = this.config;
      if (merging) {
         // The config is copied first, so folding in descendants never changes this chain's own
         // config. Non-merging chains return their config itself.
         SemanticsConfig var2 = config.copy();
         this.collectMergedConfig(new ArrayList<>(), var2);
         return var2;
      }

      return config;
   }

   public final NodeChain getNearestAncestor() {
      NodeChain var2 = this.parent;
      if (var2 != null) {
         return var2;
      }

      LayoutNode layout = this.layoutNode;
      boolean var1 = this.shouldSearch;
      LayoutNode var4;
      found: {
         // With shouldSearch, the nearest layout ancestor whose config merges wins, even over
         // closer flagged ancestors. If none merges, or search is off, the nearest flagged
         // ancestor is used.
         if (var1) {
            for(var4 = layout.getParent(); var4 != null; var4 = var4.getParent()) {
               SemanticsConfig var6 = var4.getConfig();
               if (var6 != null && var6.merging) {
                  break found;
               }
            }
         }

         var4 = null;
      }

      if (var4 == null) {
         var4 = layout.getParent();
         while(var4 != null && !var4.hasMask(8)) {
            var4 = var4.getParent();
         }
      }

      if (var4 == null) {
         return null;
      } else {
         // A new chain is created on each call, so ancestors are not cached.
         return NodeChainFactory.create(var4, var1);
      }
   }

   public final Bounds getNodeCoordinates() {
      SemanticsModifier var3 = this.findModifierNode();
      if (var3 == null) {
         return this.layoutNode.outerCoordinator.localBounds();
      } else {
         Coordinator var2 = ((FocusNode)var3).coordinator;
         AccessibilityKey var1 = SemanticsKeys.key;
         Object value = this.config.values.get(var1);
         return BoundsHelper.boundsOfNode(var2, value != null, true);
      }
   }

   public final boolean hasParent() {
      return this.parent != null;
   }

   public final boolean isMerging() {
      return this.shouldSearch && this.config.merging;
   }

   public final void collectMergedConfig(ArrayList node, SemanticsConfig nodeChain) {
      // skipChildren stops the fold at this chain, so none of its descendants are merged in.
      if (!this.config.skipChildren) {
         int var4 = node.size();
         this.collectChildrenInto(node, false);
         int end = node.size();

         for(; var4 < end; ++var4) {
            NodeChain var12 = (NodeChain)node.get(var4);
            // Merging children keep their own config and are not folded in. Non-merging children
            // are merged and then searched further, depth first.
            if (!var12.isMerging()) {
               nodeChain.merge(var12.config);
               var12.collectMergedConfig(node, nodeChain);
            }
         }
      }
   }

   public final List collectChildrenInto(ArrayList list, boolean includeImportant) {
      if (this.hasParent()) {
         return EmptyList.INSTANCE;
      }

      this.collectFromLayout(this.layoutNode, list);
      if (includeImportant) {
         SemanticsConfig config = this.config;
         PropertyMap values = config.values;
         KeyPolicy role = (KeyPolicy)values.get(SemanticsProperties.ROLE);
         // The role child is added only to a merging chain that already has children, and it goes
         // last.
         if (role != null && config.merging && !list.isEmpty()) {
            list.add(this.createFakeChild(role, new PropertyAction(role, (byte)20)));
         }

         AccessibilityKey descriptionKey = SemanticsProperties.CONTENT_DESCRIPTION;
         if (values.containsKey(descriptionKey) && !list.isEmpty() && config.merging) {
            List descriptions = (List)values.get(descriptionKey);
            String description;
            if (descriptions != null) {
               // Only the first description is used, and its child goes first. For example,
               // children [A, B] with a role and description "x" give [x-child, A, B, role-child].
               description = (String)CollectionsUtil.firstOrNull(descriptions);
            } else {
               description = null;
            }

            if (description != null) {
               list.add(0, this.createFakeChild(null, new StringAction(description, (byte)8)));
            }
         }
      }

      return list;
   }
}
