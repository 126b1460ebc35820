/*
 * Collects small building blocks for generated code. These are string joins and StringBuilder
 * starts, one hash step for each value type, and thin forwards to the composer that set key
 * hashes, apply values or read a string inside a group. None of them keeps state.
 */
package unnamed;

/**
 * Static helpers for the string concatenations and hash combinations of generated
 * toString/hashCode methods. A hash step returns {@code (acc + hash(value)) * multiplier}.
 */
public class ConcatFormatter {
    protected ConcatFormatter() {
    }

    /** Sets hash as the composite key hash of target's current node, as NodeUpdater.setCompositeKeyHash. */
    public static void setCompositeKeyHash(int hash, Composer composer, ComposableLambda setter, Composer target) {
        NodeUpdater.setCompositeKeyHash(hash, composer, setter, target);
    }

    /** NodeUpdater.setCompositeKeyHash, under the name the voice panels call it by. */
    public static void updateHash(int hash, Composer composer, ComposableLambda setter, Composer target) {
        NodeUpdater.setCompositeKeyHash(hash, composer, setter, target);
    }

    public static StringBuilder concatToBuilder(String a, int b, String c, int d, String e) {
        // Returns the builder unfinished so the caller can append more before toString, with ints
        // appended as decimal text.
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    /** Remembers hash in composer and applies value to the current node through setter. */
    public static void applyHash(int hash, Composer composer, int value, ComposableLambda setter) {
        // The hash is remembered first and the value applied after it, in that order on every
        // call.
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    /** The string resource id, read inside a replace group of key that group opens and closes. */
    public static String groupedString(Composer group, int key, int id, Composer composer, boolean endFlag) {
        // group and composer may be different composers: group opens and ends the replace group,
        // and composer reads the resource.
        group.startReplaceGroup(key);
        String value = StringResources.stringResource(id, composer);
        group.end(endFlag);
        return value;
    }

    public static String concat(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder startBuilder(String a, float b, String c, float d, String e) {
        // Floats are appended in Float.toString form, so 1 appears as "1.0".
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    public static int mixLong(long value, int acc, int multiplier) {
        // Long.hashCode folds the two halves of the long with XOR, and the sum then wraps on int
        // overflow like the other steps.
        return (Long.hashCode(value) + acc) * multiplier;
    }

    public static int hashStep(float value, int acc, int multiplier) {
        return (Float.hashCode(value) + acc) * multiplier;
    }

    public static int hashInt(int value, int acc, int multiplier) {
        // For example, value 3, acc 1 and multiplier 31 give (3 + 1) * 31 = 124.
        return (Integer.hashCode(value) + acc) * multiplier;
    }

    public static int hashString(String value, int acc, int multiplier) {
        return (value.hashCode() + acc) * multiplier;
    }

    public static int mix(int acc, int multiplier, boolean value) {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so acc 0, multiplier 31 and
        // true give 38161.
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    /** prefix followed by value. */
    public static String concat(int value, String prefix) {
        // The argument order is the reverse of the output: concat(5, "x=") gives "x=5".
        return prefix + value;
    }

    /** prefix followed by value. */
    public static String concatLong(long value, String prefix) {
        return prefix + value;
    }

    public static String wrap(int value, String prefix, String suffix) {
        // For example, wrap(5, "[", "]") gives "[5]".
        return prefix + value + suffix;
    }

    /**
     * Ends a transform of target begun with a save of its canvas: restores the canvas. The size
     * the target had then (savedSize) is its size again, which the canvas restore brings back.
     */
    public static void restoreCanvas(DrawTarget target, long savedSize) {
        target.canvas().restore();
    }

    /** An IllegalStateException with message, for the caller to throw. */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** Appends first, label, second and suffix to builder, in that order. */
    public static void appendPair(StringBuilder builder, String first, String label, String second, String suffix) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(suffix);
    }

    public static String concatTo(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        // The returned string holds everything already in builder, not just value and suffix.
        return builder.toString();
    }

    /**
     * Checks that a disappearing item of a lazy layout is an item animation; this program makes
     * none, so any item is refused with a ClassCastException.
     */
    public static void checkItem(Object item) {
        // Always throws, and a null item gives the message "null is not an item animation".
        throw new ClassCastException(String.valueOf(item) + " is not an item animation");
    }
}
