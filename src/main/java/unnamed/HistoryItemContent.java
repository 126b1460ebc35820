/*
 * Composes one row of the chat history list for a given index: it reads the message from items,
 * and skips the work when the composer reports that nothing changed. A date label is built from
 * dateFormat and, for messages from earlier days, extended by a weekday or a short date. Messages
 * with segments go to MessageText; the others go to ChatMessageItem with the sender's ClientInfo,
 * the own nickname and the shared handler, so every row reports to the same callback.
 */
package unnamed;

import java.text.DateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class HistoryItemContent implements ComposableFunction4 {
    public final List items;
    public final DateFormat dateFormat;
    public final UiState state;
    public final ActionCallback2 handler;

    public HistoryItemContent(List items, DateFormat dateFormat, UiState state, ActionCallback2 handler) {
        this.items = items;
        this.dateFormat = dateFormat;
        this.state = state;
        this.handler = handler;
    }

    @Override
    public final Object n(Object scope, Object index, Object composerArg, Object changedArg) {
        Object itemScope = scope;
        int position = ((Number) index).intValue();
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // When the caller has not already settled whether the scope changed, the composer is
        // asked: 4 marks changed and 2 unchanged, and bits 32 and 16 do the same for the position
        // below.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(position) ? 32 : 16;
        }
        // The row can be skipped only when the masked dirty bits equal 146 (0x92); otherwise it is
        // emitted again, and composer.skipToGroupEnd() handles the skip path.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ChatMessage message = (ChatMessage) this.items.get(position);
            composer.startReplaceGroup(-1921671331);
            long time = message.time;
            int clientId = message.clientId;
            List segments = message.segments;
            // The current time comes from a shared lambda rather than straight from the clock, so
            // the day comparison uses whatever that returns.
            long now = ((Number) ChatScreenKt.placeholderLambda.now()).longValue();
            Date date = new Date(message.time);
            String dateStr = dateFormat.format(date);
            ZoneId zone = ZoneId.systemDefault();
            Locale locale = Locale.getDefault();
            // Days are compared as calendar dates in the system zone, not by elapsed hours: a
            // message six days back still shows its weekday, one seven days back shows day and
            // month, and one from today gets no suffix.
            LocalDate day = Instant.ofEpochMilli(time).atZone(zone).toLocalDate();
            LocalDate today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
            if (day.isBefore(today)) {
                // within the last week the weekday is shown, older messages get the date
                dateStr = ConcatFormatter.join(dateStr, " - ",
                        day.format(DateTimeFormatter.ofPattern(!day.isBefore(today.minusDays(6L)) ? "EEE" : "d MMM",
                        locale)));
            }
            if (segments != null) {
                composer.startReplaceGroup(-1921583819);
                ChatScreenKt.MessageText(dateStr, segments, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1921508923);
                String sender = message.sender;
                UiState uiState = this.state;
                // An unknown sender name falls back to a lookup by id, using ownId for an outgoing
                // message stored with clientId 0.
                ClientInfo contact = ComposerUtils.findClientNamed(uiState.tree, sender);
                ChatScreenKt.ChatMessageItem(dateStr, message,
                        contact == null
                                ? uiState.findTreeNode(message.outgoing && clientId == 0 ? uiState.ownId : clientId)
                                : contact,
                        uiState.getOwnNickname(), handler, composer, 24576);
                composer.end(false);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
