/*
 * Caches two values read from a LayoutNode's outer coordinator the first time measure runs. It
 * also records float overrides on that node in a growable map built from parallel key, value and
 * state arrays. Density and font scale come straight from the owner node.
 */
package unnamed;

import java.util.Arrays;

public final class CachedMeasurer implements Density {
    public final LayoutNode owner;
    public long cachedSize;
    public long cachedHeight;
    public boolean ended;

    public CachedMeasurer(LayoutNode owner) {
        this.owner = owner;
        // This constant is the "not yet measured" marker that measure compares against.
        this.cachedSize = 9223372034707292159L;
        this.cachedHeight = 0L;
    }

    public final Coordinator measure() {
        // ended is set on every call, even when the cached values already exist.
        this.ended = true;
        LayoutNode node = this.owner;
        Coordinator result = node.outerCoordinator;
        // only compute the cached values the first time
        if (IntOffsets.equal(this.cachedSize, 9223372034707292159L)) {
            this.cachedSize = StateFactoryKt.round(result.localToRoot(0L));
            this.cachedHeight = result.getSize();
        }
        // The invalidation list is cleared on every call, not only the first.
        node.layoutDelegate.invalidations.clear();
        return result;
    }

    @Override
    public final float getDensity() {
        return this.owner.getDensity();
    }

    public final void putValue(PropertyKey key, float value) {
        LayoutNode node = this.owner;
        KeyedFloatMap map = node.overrides;
        if (map == null) {
            map = new KeyedFloatMap();
            node.overrides = map;
        }
        PropertyKey keys[] = (PropertyKey[]) map.keys;
        // A negative index means the key is absent, so it is appended at index size with state 3.
        int i = ByteArrayUtils.indexOf(keys, key);
        if (i < 0) {
            int s = map.size, cap = keys.length;
            // When the arrays are full, all three are copied at double length so they stay
            // index-aligned; for example, size 4 with capacity 4 grows to 8.
            if (s == cap) {
                int n = s * 2;
                map.keys = (PropertyKey[]) Arrays.copyOf(keys, n);
                float values[] = (float[]) map.values;
                values = Arrays.copyOf(values, n);
                map.values = values;
                byte[] states = (byte[]) map.states;
                states = Arrays.copyOf(states, n);
                map.states = states;
            }
            ((PropertyKey[]) map.keys)[map.size] = key;
            ((byte[]) map.states)[map.size] = (byte) 3;
            ((float[]) map.values)[map.size] = value;
            map.size += 1;
        } else {
            // Writing an equal value keeps it and only turns state 2 into 0; a different value is
            // stored and its state becomes 1.
            if (((float[]) map.values)[i] == value) {
                if (((byte[]) map.states)[i] == 2) {
                    ((byte[]) map.states)[i] = (byte) 0;
                }
            } else {
                ((float[]) map.values)[i] = value;
                ((byte[]) map.states)[i] = (byte) 1;
            }
        }
    }

    @Override
    public final float getFontScale() {
        return this.owner.getFontScale();
    }
}
