/*
 * Pairs a selector with style options and a kind code; toString labels kind 1 "Document", kind 2
 * "RenderOptions" and anything else "null".
 */
package unnamed;

public final class RenderSource {
    public CssSelector document;
    public SvgStyle renderOptions;
    public int kind;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.document);
        sb.append(" {...} (src=");
        sb.append(this.kind != 1 ? this.kind != 2 ? "null" : "RenderOptions" : "Document");
        sb.append(")");
        return sb.toString();
    }
}
