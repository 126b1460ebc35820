/*
 * Works out and applies kind bitmasks for nodes. e derives a node's bits from the interfaces it
 * implements and caches them per class in a. f ORs those bits over a delegation chain, and d
 * builds the same kind of mask for modifier elements. a splits a requested mask between a
 * delegating node and its delegates. b acts on each set bit for the node's type and the phase:
 * remeasure and draw calls, pending update counts, and focus target and event invalidations. c
 * applies every bit to an attached node.
 */
package unnamed;

public abstract class lc1 {
    /**
     * Class-to-bits cache that e fills; it is shared by all callers, so each class is computed
     * once.
     */
    public static final c91 a;

    static {
        c91 initial = fd1.a;
        a = new c91();
    }

    /**
     * A delegating node handles the bits in its own selfKindSet, and only the remaining bits go
     * down to each delegate, recursively. Example: own bits 0x6 and requested 0xF give 0x6 to the
     * node and 0x9 to every delegate. A plain node receives only the requested bits that its
     * kindSet holds.
     */
    public static final void a(FocusNode node, int kinds, int phase) {
        if (node instanceof DelegatingNode) {
            DelegatingNode delegating = (DelegatingNode) node;
            int ownKinds = delegating.selfKindSet;
            b(node, ownKinds & kinds, phase);
            int childKinds = ~ownKinds & kinds;
            for (FocusNode delegate = delegating.delegate; delegate != null; delegate = delegate.child) {
                a(delegate, childKinds, phase);
            }
            return;
        }
        b(node, kinds & node.kindSet, phase);
    }

    // Invalidates whatever the given kind bits of the node cover.
    public static final void b(FocusNode node, int kinds, int phase) {
        // Phase 0 runs only when F0 returns true; any non-zero phase always goes ahead.
        if (phase != 0 || node.F0()) {
            // Bit 2 on a MeasurePolicy2 calls requestRemeasure on the layout node from qe1.K;
            // phase 2 also calls k1 on qe1.I(node, 2).
            if ((kinds & 2) != 0 && node instanceof MeasurePolicy2) {
                qe1.K(node).requestRemeasure();
                if (phase == 2) {
                    qe1.I(node, 2).k1();
                }
            }
            // Bits 0x80 and 0x400000 act in every phase except 2.
            if ((kinds & 0x80) != 0 && phase != 2) {
                qe1.K(node).F();
            }
            if ((0x400000 & kinds) != 0 && phase != 2) {
                qe1.K(node).V(false);
            }
            // Bit 0x100 on a RemeasureModifier: phase 1 adds one to pendingUpdateCount and phase 2
            // takes one away, so matching calls cancel out; phase 0 leaves the count as it is.
            if ((kinds & 0x100) != 0 && node instanceof RemeasureModifier) {
                if (phase != 1) {
                    if (phase == 2) {
                        LayoutNode layoutNode = qe1.K(node);
                        layoutNode.setPendingUpdateCount(layoutNode.pendingUpdateCount - 1);
                    }
                } else {
                    LayoutNode layoutNode = qe1.K(node);
                    layoutNode.setPendingUpdateCount(layoutNode.pendingUpdateCount + 1);
                }
                // Outside phase 2, a layout node with a non-zero count and none of measurePending,
                // layoutPending or needsUpdate set is added to the owner's positioned vector only
                // when the count is positive. Setting needsUpdate keeps it from being added twice,
                // and owner.D(null) runs in both cases.
                if (phase != 2) {
                    LayoutNode layoutNode = qe1.K(node);
                    if (layoutNode.pendingUpdateCount != 0 && !layoutNode.measurePending && !layoutNode.layoutDelegate.layoutPending && !layoutNode.needsUpdate) {
                        e6 owner = (e6) ww0.a(layoutNode);
                        ObjectVector pending = owner.positioned;
                        if (layoutNode.pendingUpdateCount > 0) {
                            pending.b(layoutNode);
                            layoutNode.needsUpdate = true;
                        }
                        owner.D(null);
                    }
                }
            }
            // Bits 4 and 8 act on the layout node of a DrawNode and of a SemanticsModifier
            // respectively.
            if ((kinds & 4) != 0 && node instanceof DrawNode) {
                qe1.K(node).invalidateDraw();
            }
            if ((kinds & 8) != 0 && node instanceof SemanticsModifier) {
                qe1.K(node).v = true;
            }
            // Bit 0x40 sets flag u on the layout delegate's p, and also flag A on the lookahead q
            // when q is not null.
            if ((kinds & 0x40) != 0 && node instanceof ParentDataModifierNode) {
                xw0 layoutDelegate = qe1.K((ParentDataModifierNode) node).K;
                layoutDelegate.p.u = true;
                f31 lookahead = layoutDelegate.q;
                if (lookahead != null) {
                    lookahead.A = true;
                }
            }
            // Bit 0x800: hn.b is cleared, V runs with hn.a, and the focus targets beneath the node
            // are handled only if that run leaves hn.b non-null.
            if ((kinds & 0x800) != 0 && node instanceof FocusPropertiesModifierNode) {
                FocusPropertiesModifierNode propertiesNode = (FocusPropertiesModifierNode) node;
                hn.b = null;
                propertiesNode.V(hn.a);
                if (hn.b != null) {
                    FocusNode root = (FocusNode) propertiesNode;
                    // Visiting children needs an attached node; otherwise Checks.illegalState is
                    // called before the walk.
                    if (!root.node.attached) {
                        Checks.illegalState("visitChildren called on an unattached node");
                    }
                    // Depth-first walk on an explicit stack that starts with room for 16 entries.
                    // It is seeded with the node's child, or, when there is none, with what qe1.m
                    // pushes for head.
                    ObjectVector stack = new ObjectVector(new FocusNode[16]);
                    FocusNode head = root.node;
                    FocusNode child = head.child;
                    if (child == null) {
                        qe1.m(stack, head);
                    } else {
                        stack.b(child);
                    }
                    while (true) {
                        int size = stack.size;
                        if (size == 0) {
                            break;
                        }
                        size--;
                        FocusNode current = (FocusNode) stack.removeAt(size);
                        // A subtree whose aggregateChildKindSet lacks bit 0x400 is expanded only
                        // through qe1.m. Otherwise the child chain is followed to the first node
                        // with bit 0x400, and after handling it the walk goes no further down that
                        // branch.
                        if ((current.aggregateChildKindSet & 0x400) == 0) {
                            qe1.m(stack, current);
                            continue;
                        }
                        for (; current != null; current = current.child) {
                            if ((current.kindSet & 0x400) != 0) {
                                ObjectVector branches = null;
                                while (current != null) {
                                    // Each FocusTargetModifierNode is added to the focus owner's
                                    // set c, and invalidations.a runs only when c.a returns true.
                                    if (current instanceof FocusTargetModifierNode) {
                                        FocusTargetModifierNode target = (FocusTargetModifierNode) current;
                                        ag0 invalidations = ((fg0) ((e6) qe1.L(target)).getFocusOwner()).d;
                                        if (invalidations.c.a(target)) {
                                            invalidations.a();
                                        }
                                    } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                        // One matching delegate becomes the next node to check.
                                        // With several, all of them go into branches and current
                                        // is taken from qe1.G(branches). Example: if delegates D1
                                        // and D2 both have bit 0x400, branches holds D1 then D2.
                                        FocusNode delegate = ((DelegatingNode) current).delegate;
                                        int matches = 0;
                                        for (; delegate != null; delegate = delegate.child) {
                                            if ((delegate.kindSet & 0x400) != 0) {
                                                if (++matches == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (branches == null) {
                                                        branches = new ObjectVector(new FocusNode[16]);
                                                    }
                                                    if (current != null) {
                                                        branches.b(current);
                                                        current = null;
                                                    }
                                                    branches.b(delegate);
                                                }
                                            }
                                        }
                                        if (matches == 1) {
                                            continue;
                                        }
                                    }
                                    current = qe1.G(branches);
                                }
                                break;
                            }
                        }
                    }
                }
            }
            // Bit 0x1000 adds the event node to the owner's set d, calling invalidations.a only
            // when d.a returns true.
            if ((kinds & 0x1000) != 0 && node instanceof FocusEventModifierNode) {
                FocusEventModifierNode eventNode = (FocusEventModifierNode) node;
                ag0 invalidations = ((fg0) ((e6) qe1.L(eventNode)).getFocusOwner()).d;
                if (invalidations.d.a(eventNode)) {
                    invalidations.a();
                }
            }
            // Bit 0x200000 acts only in phase 2.
            if ((kinds & 0x200000) != 0 && node instanceof yq0 && phase == 2) {
                ((yq0) node).D();
            }
        }
    }

    /**
     * Applies every bit (mask -1) in phase 0; an unattached node is first reported through
     * Checks.illegalState.
     */
    public static final void c(FocusNode node) {
        if (!node.attached) {
            Checks.illegalState("autoInvalidateUpdatedNode called on unattached node");
        }
        a(node, -1, 0);
    }

    /**
     * Bit 1 is always set, and jw0 adds bit 2. Example: an element that is both DrawModifier and d02 gives
     * 1|4|8 = 13.
     */
    public static final int d(VisitableValue element) {
        int kinds;
        if (element instanceof LayoutMeasurerFactory) {
            kinds = 3;
        } else {
            kinds = 1;
        }
        if (element instanceof DrawModifier) {
            kinds |= 4;
        }
        if (element instanceof d02) {
            kinds |= 8;
        }
        if (element instanceof PointerInputModifier) {
            kinds |= 0x10;
        }
        if (element instanceof ParentDataModifier) {
            kinds |= 0x40;
        }
        // A ck element returns here with 0x80000 added, so any kind tested after this point would
        // never reach ck elements.
        if (element instanceof ck) {
            return 0x80000 | kinds;
        }
        return kinds;
    }

    // Computes the kind bits of a node once per class and caches them.
    public static final int e(FocusNode node) {
        // A non-zero kindSet already on the node is returned as it is, ahead of both the cache and
        // recomputing.
        int known = node.kindSet;
        if (known != 0) {
            return known;
        }
        Class type = node.getClass();
        c91 cache = lc1.a;
        // A non-negative index is a cache hit, and the bits are read from the cache's c array at
        // that index.
        int index = cache.d(type);
        if (index >= 0) {
            return cache.c[index];
        }
        int kinds;
        if (node instanceof MeasurePolicy2) {
            kinds = 3;
        } else {
            kinds = 1;
        }
        if (node instanceof DrawNode) {
            kinds |= 4;
        }
        if (node instanceof SemanticsModifier) {
            kinds |= 8;
        }
        if (node instanceof Playable) {
            kinds |= 0x10;
        }
        if (node instanceof ModifierLocalModifierNode) {
            kinds |= 0x20;
        }
        if (node instanceof ParentDataModifierNode) {
            kinds |= 0x40;
        }
        // aw0 nodes get 0x400000 together with 0x80 and skip the ListenerNode test, so g is true
        // for both kinds of node.
        if (node instanceof aw0) {
            kinds |= 0x400080;
        } else if (node instanceof ListenerNode) {
            kinds |= 0x80;
        }
        if (node instanceof RemeasureModifier) {
            kinds |= 0x100;
        }
        if (node instanceof FocusTargetModifierNode) {
            kinds |= 0x400;
        }
        if (node instanceof FocusPropertiesModifierNode) {
            kinds |= 0x800;
        }
        if (node instanceof FocusEventModifierNode) {
            kinds |= 0x1000;
        }
        if (node instanceof KeyEventHandler) {
            kinds |= 0x2000;
        }
        if (node instanceof RotaryInputModifierNode) {
            kinds |= 0x4000;
        }
        if (node instanceof CompositionLocalConsumerModifierNode) {
            kinds |= 0x8000;
        }
        if (node instanceof TraversalNode) {
            kinds |= 0x40000;
        }
        if (node instanceof ck) {
            kinds |= 0x80000;
        }
        // FocusTargetModifierNode also got 0x400 above, so these nodes carry both bits.
        if (node instanceof FocusTargetModifierNode) {
            kinds |= 0x100000;
        }
        if (node instanceof yq0) {
            kinds |= 0x200000;
        }
        if (node instanceof qx0) {
            kinds |= 0x800000;
        }
        // Stored under the node's class, so later instances of that class are served from the
        // cache.
        cache.g(kinds, type);
        return kinds;
    }

    /**
     * ORs selfKindSet with the full bits of each delegate, recursively, so nested delegates count
     * too; a node that does not delegate uses e.
     */
    public static final int f(FocusNode node) {
        if (node instanceof DelegatingNode) {
            DelegatingNode delegating = (DelegatingNode) node;
            int kinds = delegating.selfKindSet;
            for (FocusNode delegate = delegating.delegate; delegate != null; delegate = delegate.child) {
                kinds |= f(delegate);
            }
            return kinds;
        }
        return e(node);
    }

    /**
     * True when either 0x80 or 0x400000 is set; the non-short-circuit | evaluates both tests and
     * gives the same result as ||.
     */
    public static final boolean g(int kinds) {
        return (kinds & 0x80) != 0 | (kinds & 0x400000) != 0;
    }
}
