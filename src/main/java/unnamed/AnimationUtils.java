package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers, among them those of image locations.
 */
public class AnimationUtils {
    protected AnimationUtils() {
    }

    /** Runs the task a subclass stands for; the bare holder has nothing to run. */
    public void execute() {
    }

    public static ImageLocation fromUri(String text) {
        return ImageLocation.parse(text);
    }

    /** The location of a file by its path: scheme file, the path as given. */
    public static ImageLocation toFileUri(String path) {
        return new ImageLocation("file://" + path, "file", "", path, null, null);
    }

    /** The non-empty parts of the location's path, in order. */
    public static List pathSegments(ImageLocation location) {
        ArrayList segments = new ArrayList();
        if (location.path != null) {
            for (String segment : location.path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
        }
        return segments;
    }

    public static String path(ImageLocation location) {
        return location.path;
    }

    /**
     * The whole value as the input method's extracted text: all of the text, no partial change,
     * the selection, and the single-line flag when it has no line break.
     */
    public static android.view.inputmethod.ExtractedText toExtractedText(TextFieldValue value) {
        android.view.inputmethod.ExtractedText extracted = new android.view.inputmethod.ExtractedText();
        String text = value.getText();
        extracted.text = text;
        extracted.startOffset = 0;
        extracted.partialEndOffset = text.length();
        extracted.partialStartOffset = -1;
        extracted.selectionStart = TextRange.start(value.selection);
        extracted.selectionEnd = TextRange.end(value.selection);
        extracted.flags = text.indexOf('\n') < 0 ? android.view.inputmethod.ExtractedText.FLAG_SINGLE_LINE : 0;
        return extracted;
    }
}
