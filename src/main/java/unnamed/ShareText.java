/*
 * Holds the five share strings as a value, with equality, hashing and printing taken field by
 * field and null allowed in every field.
 */
package unnamed;

/**
 * The texts of one share: subject and body go into the send intent, chooserTitle heads the
 * chooser, clipLabel labels the clip that carries the body, and extraText is added after the body
 * when the share asks for it.
 */
public final class ShareText {
    public final String subject;
    public final String body;
    public final String chooserTitle;
    public final String clipLabel;
    public final String extraText;

    public ShareText(String subject, String body, String chooserTitle, String clipLabel, String extraText) {
        this.subject = subject;
        this.body = body;
        this.chooserTitle = chooserTitle;
        this.clipLabel = clipLabel;
        this.extraText = extraText;
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance short-circuits to true; any other type, null included, is unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareText)) {
            return false;
        }
        ShareText that = (ShareText) other;
        return EqualsUtil.areEqual(this.subject, that.subject) && EqualsUtil.areEqual(this.body, that.body)
                && EqualsUtil.areEqual(this.chooserTitle, that.chooserTitle)
                && EqualsUtil.areEqual(this.clipLabel, that.clipLabel)
                && EqualsUtil.areEqual(this.extraText, that.extraText);
    }

    @Override
    public final int hashCode() {
        // Each field contributes its hash, or 0 when null, folded in as result*31. All-null fields
        // give 0, and a set subject alone gives subject.hashCode() times 31^4.
        int result = this.subject == null ? 0 : this.subject.hashCode();
        result = result * 31 + (this.body == null ? 0 : this.body.hashCode());
        result = result * 31 + (this.chooserTitle == null ? 0 : this.chooserTitle.hashCode());
        result = result * 31 + (this.clipLabel == null ? 0 : this.clipLabel.hashCode());
        return result * 31 + (this.extraText == null ? 0 : this.extraText.hashCode());
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, with null shown as "null".
        return "ShareText(subject=" + this.subject + ", body=" + this.body + ", chooserTitle=" + this.chooserTitle
                + ", clipLabel=" + this.clipLabel + ", extraText=" + this.extraText + ")";
    }
}
