/*
 * Groups a node's original text, the text shown instead, the active flag and the substituted
 * layout cache as a mutable record compared by all four fields.
 */
package unnamed;

/**
 * The substitution of a text node: the original text, the text shown instead, whether it is
 * showing (active), and the layout cache of the substituted text.
 */
public final class TextFieldHolder {
    public final String original;
    public String text;
    public boolean active;
    public LayoutCache layoutCache;

    public TextFieldHolder(String original, String text) {
        this.original = original;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFieldHolder)) {
            return false;
        }
        TextFieldHolder that = (TextFieldHolder) other;
        return EqualsUtil.areEqual(this.original, that.original) && EqualsUtil.areEqual(this.text, that.text)
                && this.active == that.active && EqualsUtil.areEqual(this.layoutCache, that.layoutCache);
    }

    @Override
    public final int hashCode() {
        // original and text are read directly here, so both must be non-null when the hash is
        // taken; a null layoutCache hashes as 0.
        int result = (this.original.hashCode() * 31 + this.text.hashCode()) * 31 + Boolean.hashCode(this.active);
        return result * 31 + (this.layoutCache == null ? 0 : this.layoutCache.hashCode());
    }

    @Override
    public final String toString() {
        return "TextSubstitutionValue(original=" + this.original + ", substitution=" + this.text + ", isShowingSubstitution=" + this.active + ", layoutCache=" + this.layoutCache + ")";
    }
}
