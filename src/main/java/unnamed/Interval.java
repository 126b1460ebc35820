/*
 * Immutable pair of int offsets, validated on construction, with value equality on both ends.
 */
package unnamed;

public final class Interval {
  public final int end;
  public final int start;

  public Interval(int start, int end) {
    this.start = start;
    this.end = end;
    boolean endValid = true;
    // Each violated rule is reported through PreconditionUtils.require with its own message: start
    // -1 reports the first, start 5 with end 3 reports the second, and start 3 with end 3 passes.
    boolean startValid = start >= 0;
    if (!startValid) {
      PreconditionUtils.require("negative start index");
    }
    if (end < start) {
      endValid = false;
    }
    if (!endValid) {
      PreconditionUtils.require("end index greater than start");
    }
  }

  @Override // java.lang.Object
  public final String toString() {
    return ConcatFormatter.concat("Interval(start=", this.start, ", end=", this.end, ")");
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Interval)) {
      return false;
    }
    Interval interval = (Interval) obj;
    return this.start == interval.start && this.end == interval.end;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    // Combines the ends as 31 * start + end, so Interval(2, 5) hashes to 67.
    return Integer.hashCode(this.end) + ((Integer.hashCode(this.start) + 0) * 31);
  }
}
