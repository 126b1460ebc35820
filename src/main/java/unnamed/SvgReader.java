/*
 * Splits a CSS sheet into rules, each a selector paired with its declarations. read strips
 * comments, then repeatedly takes the selector text up to '{' and the body up to '}'. Each
 * comma-separated group gets its own CssSelector, and all groups share one parsed SvgStyle.
 * Specificity is a plain sum weighted by origin; SvgRenderer sorts rules by it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Reads CSS rules for SVG documents: each rule is a Pair of its CssSelector and SvgStyle.
 * origin tells where the sheet comes from (0 the document, 2 the request), so that later sheets
 * can win over earlier ones.
 */
public final class SvgReader {
    public final int origin;

    public SvgReader(int origin) {
        this.origin = origin;
    }

    /** The rules of the CSS in input, in their order; comments are skipped. */
    public ArrayList read(StringSource input) {
        // (?s) lets a comment span lines, and the lazy .*? ends each comment at its first closing
        // mark.
        String text = input.text.replaceAll("(?s)/\\*.*?\\*/", "");
        StringSource source = new StringSource(text);
        ArrayList rules = new ArrayList();
        while (!source.atEnd()) {
            String selectors = source.readUntil('{').trim();
            source.skip();
            String body = source.readUntil('}');
            source.skip();
            // A body with no selector before its brace is read past and produces no rule.
            if (selectors.isEmpty()) {
                continue;
            }
            SvgStyle style = parseDeclarations(body);
            // All groups share one SvgStyle instance. For example, "a, b {fill:red}" gives two
            // rules pointing at the same style.
            for (String group : selectors.split(",")) {
                CssSelector selector = new CssSelector();
                for (String part : group.trim().split("\\s+")) {
                    if (part.isEmpty()) {
                        continue;
                    }
                    selector.parts.add(part);
                    // Each part adds 100 for an id, 10 for a class and 1 for anything else. For
                    // example, "g .icon #x" scores 111.
                    selector.specificity += part.startsWith("#") ? 100 : part.startsWith(".") ? 10 : 1;
                }
                // Origin adds 1000 per step, so a request-sheet rule (origin 2) outscores any
                // document rule whose own score stays under 2000.
                selector.specificity += origin * 1000;
                rules.add(new Pair(selector, style));
            }
        }
        return rules;
    }

    /** The declarations of "name: value; ..." text. */
    public static SvgStyle parseDeclarations(String body) {
        SvgStyle style = new SvgStyle();
        for (String declaration : body.split(";")) {
            int colon = declaration.indexOf(':');
            // colon > 0 skips declarations with no name. Values keep any further colons, and a
            // repeated name keeps its last value.
            if (colon > 0) {
                style.properties.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
            }
        }
        return style;
    }
}
