/*
 * Turns an SVG stream into an element tree plus its CSS rules. A pull parser walks the events with
 * a stack of open elements. Each start tag becomes an SvgRoot holding its attributes and is added
 * under the element on top of the stack; the end tag pops it. Text inside style elements is
 * collected and, once the whole document is read, handed to SvgReader with origin 0. The first
 * top-level svg element becomes the root and gets its width, height and viewBox read.
 */
package unnamed;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayDeque;

/** Parses SVG documents into SvgRoot trees. */
public final class SvgParser {
    public static final SvgParser INSTANCE = new SvgParser();

    private SvgParser() {
    }

    /**
     * Reads source to its end into a document that also holds the rules of its style elements.
     */
    public SvgResult parse(BufferedSource source) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // Namespace processing is off, so prefixed names arrive as written, for example
        // "svg:rect".
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // With a null encoding, the parser works out the encoding from the stream.
        parser.setInput(source.inputStream(), null);
        ArrayDeque open = new ArrayDeque();
        SvgRoot root = null;
        StringBuilder css = new StringBuilder();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                int colon = name.indexOf(':');
                // The prefix before the colon is dropped, so "svg:rect" becomes the tag "rect".
                SvgRoot element = new SvgRoot(colon >= 0 ? name.substring(colon + 1) : name);
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    element.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                // A top-level element that is not the first svg is still pushed but hangs under no
                // parent, so its subtree is parsed and then left out of the tree.
                if (open.isEmpty()) {
                    if (root == null && "svg".equals(element.tag)) {
                        root = element;
                        readBox(element);
                    }
                } else {
                    ((SvgRoot) open.peek()).children.add(element);
                }
                // The element is pushed in every case, so the pop at its END_TAG keeps the stack
                // balanced.
                open.push(element);
            } else if (event == XmlPullParser.END_TAG) {
                // Each end tag pops the element that its own start tag pushed.
                open.pop();
            } else if (event == XmlPullParser.TEXT && !open.isEmpty() && "style".equals(((SvgRoot) open.peek()).tag)) {
                css.append(parser.getText()).append('\n');
            }
        }
        // root stays null when no top-level svg element was found.
        SvgResult document = new SvgResult(root);
        if (css.length() > 0) {
            // All collected CSS is read once, as a single sheet.
            StringSource input = new StringSource(css.toString());
            input.open();
            document.rules.addAll(new SvgReader(0).read(input));
        }
        return document;
    }

    private static void readBox(SvgRoot svg) {
        svg.width = SvgLength.parse(svg.attribute("width"));
        svg.height = SvgLength.parse(svg.attribute("height"));
        String box = svg.attribute("viewBox");
        if (box != null) {
            // viewBox numbers may be separated by spaces, commas or both. For example, "0, 0 24
            // 24" splits into four parts.
            String[] parts = box.trim().split("[\\s,]+");
            // Any count other than four leaves viewBox unset by this method.
            if (parts.length == 4) {
                try {
                    svg.viewBox = new ViewBox(Float.parseFloat(parts[0]), Float.parseFloat(parts[1]),
                            Float.parseFloat(parts[2]), Float.parseFloat(parts[3]));
                } catch (NumberFormatException e) {
                    // A single unreadable number discards the whole viewBox.
                    svg.viewBox = null;
                }
            }
        }
    }
}
