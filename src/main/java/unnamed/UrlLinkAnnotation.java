/*
 * Link annotation that carries a URL and optional TextLinkStyles. It is compared and hashed by
 * both fields, while its string form shows only the URL.
 */
package unnamed;

public final class UrlLinkAnnotation extends LinkAnnotation {

    public final String url;
    public final TextLinkStyles style;

    public UrlLinkAnnotation(String url, TextLinkStyles styles) {
        this.url = url;
        this.style = styles;
    }

    @Override
    public final TextLinkStyles getStyle() {
        return style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkAnnotation)) {
            return false;
        }
        String url = ((UrlLinkAnnotation) obj).url;
        UrlLinkAnnotation ura = (UrlLinkAnnotation) obj;
        // The url is compared before the style, both through EqualsUtil.equalsSafe.
        if (!EqualsUtil.equalsSafe(this.url, url)) {
            return false;
        }
        return EqualsUtil.equalsSafe(this.style, ura.style);
    }

    @Override
    public final int hashCode() {
        // url must be non-null here or hashCode throws NullPointerException, while a null style
        // adds 0. The result is (31·h(url) + h(style))·31; for example, hashes 1 and 2 give 1023.
        int hashCode = this.url.hashCode() * 31;
        TextLinkStyles textLinkStyles = this.style;
        return (hashCode + (textLinkStyles != null ? textLinkStyles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // Style is left out, so two unequal annotations with the same URL print alike.
        return ConcatFormatter.join("LinkAnnotation.Url(url=", this.url, ")");
    }
}
