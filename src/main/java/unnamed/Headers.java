/*
 * Stores name/value headers in one flat array of alternating names and values, so pair i sits at
 * indexes 2i and 2i+1. Lookup, iteration, equality, hashing and printing all index into that
 * array. Iteration builds a Pair snapshot for each entry, and newBuilder copies the raw array into
 * a PathBuilder's values list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class Headers implements Iterable, KotlinIterMarker {
    public final String[] namesAndValues;

    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public final String getValue(String name) {
        name.getClass();
        String[] strArr = this.namesAndValues;
        // Scans pairs from the last one back with a case-insensitive match, so a repeated name
        // returns its last value: for {"A","1","a","2"}, getValue("A") gives "2"; an absent name
        // gives null.
        for (int length = strArr.length - 2; length >= 0; length -= 2) {
            if (name.equalsIgnoreCase(strArr[length])) {
                return strArr[length + 1];
            }
        }
        return null;
    }

    public final String name(int i) {
        return this.namesAndValues[i * 2];
    }

    public final PathBuilder newBuilder() {
        PathBuilder pathBuilder = new PathBuilder((byte) 1);
        ArrayList arrayList = pathBuilder.values;
        String[] strArr = this.namesAndValues;
        arrayList.addAll(Arrays.asList(strArr));
        return pathBuilder;
    }

    public final String value(int i) {
        return this.namesAndValues[(i * 2) + 1];
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is case-sensitive and order-sensitive, unlike getValue.
        return (obj instanceof Headers) && Arrays.equals(this.namesAndValues, ((Headers) obj).namesAndValues);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final Iterator iterator() {
        int size = size();
        Pair[] cameraPairArr = new Pair[size];
        for (int i = 0; i < size; i++) {
            cameraPairArr[i] = new Pair(name(i), value(i));
        }
        return new ArrayIterator(cameraPairArr);
    }

    public final int size() {
        // Integer division drops an unpaired trailing element from the count.
        return this.namesAndValues.length / 2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size(); i++) {
            String strName = name(i);
            String strValue = value(i);
            sb.append(strName);
            sb.append(": ");
            // Values of names HeaderUtils flags as sensitive are masked in the printed output.
            if (HeaderUtils.isSensitive(strName)) {
                strValue = "██";
            }
            sb.append(strValue);
            sb.append("\n");
        }
        return sb.toString();
    }
}
