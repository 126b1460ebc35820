/*
 * The tests check that BbCodeParser splits chat text into Segments, each with four style flags and
 * an optional link, and that ImageLinkUtils pulls picture links and file messages out of messages.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class ChatTextTest {
    static Segment plain(String text) {
        // A plain segment has all four flags false and no link.
        return new Segment(text, false, false, false, false, null);
    }

    @Test
    public void tagsStyleAndLinkTheirTextAndUnknownTagsStayLiteral() {
        assertEquals(Arrays.asList(new Segment("bold", true, false, false, false, null), plain(" plain")),
                BbCodeParser.parse("[b]bold[/b] plain"));
        // The nested inner [/b] does not end the bold early, and the adjacent bold text x and y
        // merges into one segment.
        assertEquals(Arrays.asList(new Segment("xy", true, false, false, false, null), plain("z")),
                BbCodeParser.parse("[b][b]x[/b]y[/b]z"));
        assertEquals(Arrays.asList(new Segment("link", false, false, false, false, "https://e.com"), plain(" t")),
                BbCodeParser.parse("[url=https://e.com]link[/url] t"));
        assertEquals(Arrays.asList(plain("[foo]bar[/foo]")), BbCodeParser.parse("[foo]bar[/foo]"));
    }

    @Test
    public void inlineMarkersNestAndBareLinksLeaveTrailingPunctuation() {
        // Inside **, ~~ turns on the fourth flag while bold stays on, so "b" carries both.
        assertEquals(Arrays.asList(new Segment("a ", true, false, false, false, null),
                new Segment("b", true, false, false, true, null), plain(" c")),
                BbCodeParser.parse("**a ~~b~~** c"));
        // The trailing period stays out of the link and falls into the plain text that follows.
        assertEquals(Arrays.asList(plain("see "), new Segment("https://x.org/y", false, false, false, false, "https://x.org/y"),
                plain(". ok")), BbCodeParser.parse("see https://x.org/y. ok"));
    }

    @Test
    public void pictureLinksAreTakenOutOfTheTextAndFileMessagesKnowTheirPictures() {
        // %20 is decoded to a space, and the text left once the link is removed is trimmed to
        // "look".
        Pair parsed = ImageLinkUtils.parseLinks("[img]ts3image://cat%20pic.png?channel=7&path=/photos[/img] look");
        assertEquals(Arrays.asList(new ImageLink(7, "/photos", "cat pic.png")), parsed.first);
        assertEquals("look", parsed.second);
        // A link from buildImageLink with its tags removed parses back to the same channel and
        // name, with /PocketTS as its path.
        assertEquals(new ImageLink(3, "/PocketTS", "a.png"),
                ImageLinkUtils.parseFirstImage(ImageLinkUtils.buildImageLink(3, "a.png").replace("[img]", "").replace("[/img]", "")));

        FileItem file = ImageLinkUtils.parseFileMessage("{\"msg_type\":\"ts.file.v1\",\"file_name\":\"PHOTO.JPG\"}");
        assertEquals("PHOTO.JPG", file.name);
        // The upper-case .JPG extension still counts as an image.
        assertEquals(true, file.isImage);
        // Any text after the JSON makes it no file message, so the result is null.
        assertEquals(null, ImageLinkUtils.parseFileMessage("{\"msg_type\":\"ts.file.v1\",\"file_name\":\"a.png\"} x"));
    }
}
