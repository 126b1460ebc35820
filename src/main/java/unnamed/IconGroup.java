/*
 * A value type for a vector group. Two groups are equal when their names match and their children
 * lists are equal element by element. hashCode combines the same two parts, so equal groups hash
 * alike.
 */
package unnamed;

import java.util.List;

/**
 * A group of a vector image: its name and its children, paths (VectorPath) and groups, drawn in
 * order. An image's root group holds all its paths.
 */
public final class IconGroup {
    public final String name;
    public final List children;

    public IconGroup(String name, List children) {
        this.name = name;
        this.children = children;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IconGroup && EqualsUtil.areEqual(((IconGroup) other).name, this.name)
                && ((IconGroup) other).children.equals(this.children);
    }

    @Override
    public final int hashCode() {
        // A null name throws NullPointerException here. Worked example: a name hash of 5 and a
        // children hash of 2 give 5 * 31 + 2 = 157.
        return this.name.hashCode() * 31 + this.children.hashCode();
    }
}
