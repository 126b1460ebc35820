/*
 * Value type pairing a tag with link styles; equality and hashing use both fields, while the text
 * form shows the tag alone.
 */
package unnamed;

/**
 * A clickable link annotation identified by a tag.
 */
public final class LinkClickable extends LinkAnnotation {
    public final String tag;
    public final TextLinkStyles link;

    public LinkClickable(String tag, TextLinkStyles link) {
        this.tag = tag;
        this.link = link;
    }

    @Override
    public TextLinkStyles getStyle() {
        return this.link;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LinkClickable == false) {
            return false;
        }
        LinkClickable that = (LinkClickable) obj;
        String thisTag = this.tag;
        String thatTag = that.tag;

        // Both fields go through Objects2.equal, so two annotations with the same tag but
        // different styles are unequal.
        if (!Objects2.equal(thisTag, thatTag)) {
            return false;
        }
        if (!Objects2.equal(this.link, that.link)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds tag then link with multiplier 31 and multiplies by 31 once more; a null link adds
        // 0, e.g. tag hash 1 and a null link give (1*31+0)*31 = 961.
        int result = this.tag.hashCode();
        int hash = ((result * 31) + ((Object) this.link == null ? 0 : this.link.hashCode())) * 31;
        return hash;
    }

    @Override
    public String toString() {
        // Styles are left out of the text, so annotations that differ only in styles print the
        // same.
        return HashUtil.join("LinkAnnotation.Clickable(tag=", this.tag, ")");
    }
}
