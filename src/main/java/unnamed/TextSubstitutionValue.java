/*
 * Value holder pairing an original text with a substitution, a flag for which of the two is shown
 * and an optional cached paragraph layout; all but original are mutable.
 */
package unnamed;

public final class TextSubstitutionValue {
    public final TextContent original;
    public TextContent substitution;
    public boolean isShowingSubstitution;
    public ParagraphCache layoutCache;

    public TextSubstitutionValue(TextContent original, TextContent substitution) {
        this.original = original;
        this.substitution = substitution;
        this.isShowingSubstitution = false;
        this.layoutCache = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextSubstitutionValue)) return false;
        TextSubstitutionValue that = (TextSubstitutionValue) other;
        // All four fields take part in equality, the cache included, so two values differing only
        // in cached layout are unequal.
        if (!EqualsUtil.areEqual(this.original, that.original)) return false;
        if (!EqualsUtil.areEqual(this.substitution, that.substitution)) return false;
        if (this.isShowingSubstitution != that.isShowingSubstitution) return false;
        if (!EqualsUtil.areEqual(this.layoutCache, that.layoutCache)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // original and substitution are hashed directly and must be non-null here, while a null
        // layoutCache adds 0. Because the hash reads mutable fields, changing one while the value
        // sits in a hash-based collection makes it unfindable there.
        int result = this.original.hashCode() * 31;
        result = HashUtil.mix((this.substitution.hashCode() + result) * 31, 31, this.isShowingSubstitution);
        return result + (this.layoutCache == null ? 0 : this.layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.substitution + ", isShowingSubstitution=" + this.isShowingSubstitution + ", layoutCache=" + this.layoutCache + ")";
    }
}
