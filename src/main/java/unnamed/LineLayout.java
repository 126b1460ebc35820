package unnamed;

import android.graphics.Canvas;

import java.util.Collections;
import java.util.List;

/**
 * Text laid out into lines within constraints: as wide as the widest line allows up to the
 * maximum width, at most maxLines lines; overflow 2 ends the last line shown in an ellipsis.
 */
public final class LineLayout {
    public final TextLayout intrinsics;
    public final int maxLines;
    public final float width;
    public final float height;
    public final boolean didExceedMaxLines;
    public final List paragraphInfos;

    public LineLayout(TextLayout intrinsics, long constraints, int maxLines, int overflow) {
        this.intrinsics = intrinsics;
        this.maxLines = maxLines;
        int maxWidth = Constraints.maxWidth(constraints);
        // Wrapping text lays out at the maximum width. Without soft wrap, or with unbounded width,
        // it uses the max intrinsic width rounded up, and paragraph gets a single line.
        int layoutWidth = intrinsics.softWrap && maxWidth != Constraints.INFINITY
                ? maxWidth : (int) Math.ceil(intrinsics.getMaxIntrinsicWidth());
        ParagraphText paragraph = new ParagraphText(intrinsics.styled, intrinsics.paint, layoutWidth,
                intrinsics.softWrap ? maxLines : 1, overflow == 2);
        int lineCount = paragraph.getLineCount();
        // width is the narrower of the layout width and the intrinsic width: a max width of 200
        // with intrinsic 350.2 gives 200, and intrinsic 120.4 gives 121.
        this.width = Math.min(layoutWidth, (float) Math.ceil(intrinsics.getMaxIntrinsicWidth()));
        this.height = paragraph.getHeight();
        // Lines were cut off when the last line ends before the text does, or when that line was
        // ellipsized.
        this.didExceedMaxLines = paragraph.layout.getLineEnd(lineCount - 1) < intrinsics.text.length()
                || paragraph.layout.getEllipsisCount(lineCount - 1) > 0;
        this.paragraphInfos = Collections.singletonList(
                new ParagraphInfo(paragraph, 0, intrinsics.text.length(), 0, lineCount, 0.0F, this.height));
    }

    /** The paragraph that holds offset; an offset past the end falls in the last one. */
    public final ParagraphInfo paragraphFor(int offset) {
        for (Object info : this.paragraphInfos) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) info;
            // endIndex is exclusive, so an offset equal to it moves on to the next paragraph, or
            // past all of them to the last.
            if (offset < paragraphInfo.endIndex) {
                return paragraphInfo;
            }
        }
        return (ParagraphInfo) this.paragraphInfos.get(this.paragraphInfos.size() - 1);
    }

    /** The index, over all paragraphs, of the line that holds the character at offset. */
    public final int lineForOffset(int offset) {
        ParagraphInfo info = paragraphFor(offset);
        return info.startLineIndex + info.paragraph.layout.getLineForOffset(offset - info.startIndex);
    }

    public final void paint(Canvas canvas) {
        for (Object info : this.paragraphInfos) {
            ParagraphInfo paragraphInfo = (ParagraphInfo) info;
            // Saving and restoring around each paragraph keeps one translate from shifting the
            // next paragraph.
            int count = canvas.save();
            canvas.translate(0.0F, paragraphInfo.top);
            paragraphInfo.paragraph.paint(canvas);
            canvas.restoreToCount(count);
        }
    }
}
