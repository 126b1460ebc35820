/*
 * Filters server messages for one transfer start and turns the matching one into a TransferInfo.
 * Each message goes first to ResponseCallback.checkReply with the token, and a message it claims
 * ends here with null. Otherwise only the expected completion command or a status notification is
 * read, and only when its clientftfid equals this request's id. A matching status notification
 * always fails the request, while a completion returns the parsed details. A null result means the
 * message was not for this request.
 */
package unnamed;

import java.util.Map;

/**
 * Waits for the server to open a transfer: the completedCommand notification carrying this
 * request's clientftfid gives the TransferInfo. An error reply to the token, or a failed status
 * for this transfer, fails the request.
 */
public final class StartTransferCallback implements ActionCallback2 {
    public final String completedCommand;
    public final int clientFtId;
    public final ChannelRef owner;
    public final String token;

    public StartTransferCallback(String completedCommand, int clientFtId, ChannelRef owner, String token) {
        this.completedCommand = completedCommand;
        this.clientFtId = clientFtId;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final Object invoke(Object event) {
        QueryResponse message = (QueryResponse) event;
        if (ResponseCallback.checkReply(message, this.token)) {
            return null;
        }
        boolean started = message.command.equals(this.completedCommand);
        if (!started && !message.command.equals("notifystatusfiletransfer")) {
            return null;
        }
        Map params = message.params();
        // The id is compared as text, so clientFtId 7 matches the parameter "7" but not "07".
        if (!String.valueOf(this.clientFtId).equals(params.get("clientftfid"))) {
            return null;
        }
        if (!started) {
            Integer status = IntParser.parseIntOrNull((String) params.get("status"));
            String text = (String) params.get("msg");
            // An absent or empty msg gets a generic text, and a missing or unparsable status
            // becomes code 0.
            throw ResponseCallback.<RuntimeException>fail(new CodedException(text == null || text.length() == 0 ? "The transfer failed" : text, status != null ? status.intValue() : 0));
        }
        String ftId = (String) params.get("serverftfid");
        Integer port = IntParser.parseIntOrNull((String) params.get("port"));
        Long size = IntParser.parseLongOrNull((String) params.get("size"));
        String key = (String) params.get("ftkey");
        // Missing or unparsable fields become an empty string or 0 instead of failing the request.
        return new TransferInfo(ftId != null ? ftId : "", port != null ? port.intValue() : 0, size != null ? size.longValue() : 0L, key != null ? key : "");
    }
}
