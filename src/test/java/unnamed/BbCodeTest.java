package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class BbCodeTest {
    static Segment plain(String text) {
        return new Segment(text, false, false, false, false, null);
    }

    @Test
    public void tagsStyleAndLinkTheirTextAndUnknownTagsStayLiteral() {
        assertEquals(Arrays.asList(new Segment("bold", true, false, false, false, null), plain(" plain")),
                BbCodeParser.parse("[b]bold[/b] plain"));
        assertEquals(Arrays.asList(new Segment("xy", true, false, false, false, null), plain("z")),
                BbCodeParser.parse("[b][b]x[/b]y[/b]z"));
        assertEquals(Arrays.asList(new Segment("link", false, false, false, false, "https://e.com"), plain(" t")),
                BbCodeParser.parse("[url=https://e.com]link[/url] t"));
        assertEquals(Arrays.asList(plain("[foo]bar[/foo]")), BbCodeParser.parse("[foo]bar[/foo]"));
    }

    @Test
    public void inlineMarkersNestAndBareLinksLeaveTrailingPunctuation() {
        assertEquals(Arrays.asList(new Segment("a ", true, false, false, false, null),
                new Segment("b", true, false, false, true, null), plain(" c")),
                BbCodeParser.parse("**a ~~b~~** c"));
        assertEquals(Arrays.asList(plain("see "), new Segment("https://x.org/y", false, false, false, false, "https://x.org/y"),
                plain(". ok")), BbCodeParser.parse("see https://x.org/y. ok"));
    }
}
