/*
 * Carries out one editing command from a hardware key on a text field. invoke receives the field's
 * EditBuffer, reads its packed selection and text length once, then switches on command. Cursor
 * and selection moves change the buffer directly, while deletions, new lines, tabs and pastes go
 * as edit lists to handler.applyCommands. Commands the field cannot serve set handled.value to
 * false so the key event travels on. Only up and down keep the buffer's pending state.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;

import java.util.Arrays;

/**
 * Runs one hardware key command of handler's text field on an EditBuffer: moves move the buffer's
 * selection, edits go to handler.applyCommands. A command the field cannot run clears handled, so
 * the key event passes on. kind is the body (25, the only one).
 */
public final class LambdaAction implements ActionCallback2 {
    public final EditCommand command;
    public final InputHandler handler;
    /**
     * Shared with the caller; this class only ever sets it to false.
     */
    public final BooleanHolder handled;
    public final byte kind;

    public LambdaAction(EditCommand command, InputHandler handler, BooleanHolder handled, byte kind) {
        this.command = command;
        this.handler = handler;
        this.handled = handled;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        EditBuffer buffer = (EditBuffer) arg;
        // A packed range of the selection's two ends, read before any move so that every case
        // starts from the state the key found.
        long selection = buffer.f;
        // Collapsed means a bare cursor with no text selected.
        boolean collapsed = TextRange.isCollapsed(selection);
        int length = buffer.g.length();
        // Set only by the up and down cases, so that the pending state survives them.
        boolean vertical = false;
        switch (this.command) {
            case LEFT_CHAR:
                // A selection collapses to its start instead of moving, so 2..5 becomes a cursor
                // at 2; a bare cursor goes to charOffset(-1).
                buffer.moveTo(collapsed ? buffer.charOffset(-1) : TextRange.min(selection), false);
                break;
            case RIGHT_CHAR:
                // Mirrors the left case: a selection of 2..5 becomes a cursor at 5.
                buffer.moveTo(collapsed ? buffer.charOffset(1) : TextRange.max(selection), false);
                break;
            case LEFT_WORD:
            case SELECT_LEFT_WORD:
                // Plain and SELECT_ variants share one target; moveTo decides by the command's
                // name whether to extend the selection.
                moveTo(buffer, buffer.e());
                break;
            case RIGHT_WORD:
            case SELECT_RIGHT_WORD:
                moveTo(buffer, buffer.d());
                break;
            case PREV_PARAGRAPH:
            case SELECT_PREV_PARAGRAPH:
                moveTo(buffer, buffer.paragraphOffset(-1));
                break;
            case NEXT_PARAGRAPH:
            case SELECT_NEXT_PARAGRAPH:
                moveTo(buffer, buffer.paragraphOffset(1));
                break;
            case LINE_START:
            case LINE_LEFT:
            case SELECT_LINE_START:
            case SELECT_LINE_LEFT:
                moveTo(buffer, buffer.c());
                break;
            case LINE_END:
            case LINE_RIGHT:
            case SELECT_LINE_END:
            case SELECT_LINE_RIGHT:
                moveTo(buffer, buffer.b());
                break;
            case UP:
            case SELECT_UP:
                vertical = true;
                moveTo(buffer, buffer.lineOffset(-1));
                break;
            case DOWN:
            case SELECT_DOWN:
                vertical = true;
                moveTo(buffer, buffer.lineOffset(1));
                break;
            case HOME:
            case PAGE_UP:
            case SELECT_HOME:
            case SELECT_PAGE_UP:
                // Page keys go all the way to offset 0, or to length in the case below, rather
                // than by one page.
                moveTo(buffer, 0);
                break;
            case END:
            case PAGE_DOWN:
            case SELECT_END:
            case SELECT_PAGE_DOWN:
                moveTo(buffer, length);
                break;
            case SELECT_LEFT_CHAR:
                buffer.moveTo(buffer.charOffset(-1), true);
                break;
            case SELECT_RIGHT_CHAR:
                buffer.moveTo(buffer.charOffset(1), true);
                break;
            case SELECT_ALL:
                // Writes the range directly, so the selection runs from 0 to the full length.
                buffer.f = TextRange.pack(0, length);
                break;
            case DESELECT:
                // Collapses the selection to a cursor at its end offset, so 2..5 becomes 5.
                buffer.moveTo(TextRange.end(selection), false);
                break;
            case DELETE_PREV_CHAR:
                // The number picks the ValueMapper body that builds the deletion when nothing is
                // selected; a selection is deleted whole, whatever the body.
                delete(buffer, collapsed, 22);
                break;
            case DELETE_NEXT_CHAR:
                delete(buffer, collapsed, 23);
                break;
            case DELETE_PREV_WORD:
                delete(buffer, collapsed, 24);
                break;
            case DELETE_NEXT_WORD:
                delete(buffer, collapsed, 25);
                break;
            case DELETE_FROM_LINE_START:
                delete(buffer, collapsed, 26);
                break;
            case DELETE_TO_LINE_END:
                delete(buffer, collapsed, 27);
                break;
            case NEW_LINE:
            case TAB:
                // A single-line field leaves Enter and Tab to the keys' other uses.
                if (this.handler.singleLine) {
                    this.handled.value = false;
                } else {
                    this.handler.applyCommands(ChannelUtils.listOf(new CommitTextCommand(this.command == EditCommand.TAB ? "\t" : "\n", 1)));
                }
                break;
            case COPY:
            case CUT:
            case PASTE:
                clipboard(buffer, selection, collapsed);
                break;
            default:
                // Undo, redo and the centre key have nothing to run on here.
                this.handled.value = false;
                break;
        }
        // Every command other than up and down drops the pending state, so the state lasts only
        // through a run of vertical moves.
        if (!vertical) {
            buffer.state.pending = null;
        }
        return Unit.INSTANCE;
    }

    /** Moves the cursor, or for a SELECT_ command the selection's end, to offset when known. */
    private void moveTo(EditBuffer buffer, Integer offset) {
        // A null target leaves the buffer as it was, and the command still counts as handled.
        if (offset != null) {
            // The SELECT_ prefix of the constant's name decides whether the selection grows or the
            // cursor moves alone.
            buffer.moveTo(offset, this.command.name().startsWith("SELECT_"));
        }
    }

    /** Deletes the selection, or when there is none what the ValueMapper body deletes. */
    private void delete(EditBuffer buffer, boolean collapsed, int body) {
        // With text selected, body is ignored: the selection is replaced by empty text and
        // followed by an InputEdit at its start, so 3..7 leads to an edit at 3..3.
        if (!collapsed) {
            int min = TextRange.min(buffer.f);
            this.handler.applyCommands(Arrays.asList(new CommitTextCommand("", 0), new InputEdit(min, min, (byte) 1)));
            return;
        }
        Object edit = new ValueMapper((byte) body).invoke(buffer);
        // A null edit means the body produced nothing to delete; nothing is applied and handled
        // stays as it was.
        if (edit != null) {
            this.handler.applyCommands(ChannelUtils.listOf(edit));
        }
    }

    private void clipboard(EditBuffer buffer, long selection, boolean collapsed) {
        ClipboardManager clipboard = this.handler.clipboard;
        // Without a ClipboardManager, copy, cut and paste cannot run, so the key is passed on.
        if (clipboard == null) {
            this.handled.value = false;
            return;
        }
        if (this.command == EditCommand.PASTE) {
            ClipData clip = clipboard.getPrimaryClip();
            // Only the first clip item's text is pasted; an empty clip or an item with no text
            // pastes nothing but still counts as handled.
            CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
            if (text != null) {
                this.handler.applyCommands(ChannelUtils.listOf(new CommitTextCommand(text.toString(), 1)));
            }
            return;
        }
        // Copy and cut need selected text; with a bare cursor they do nothing yet count as
        // handled.
        if (collapsed) {
            return;
        }
        // Copies, as plain text with no label, the part of the text between the selection's
        // smaller and larger ends as they were when invoke began.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, buffer.g.text.substring(TextRange.min(selection), TextRange.max(selection))));
        if (this.command == EditCommand.CUT) {
            // Reuses the selection branch of delete, which never reads the body 0.
            delete(buffer, false, 0);
        }
    }
}
