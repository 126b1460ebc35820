/*
 * Runs file-transfer commands over a command connection and moves file bytes over separate data
 * sockets. Each request draws a return-code token from requestCounter and is registered in
 * pendingRequests with its callback and a future. It is then sent, and sendCommand waits up to 15
 * seconds on that future. Uploads and downloads first call startTransfer to get a port, a command
 * string and a size. They then open a data socket, write that command string, and stream bytes in
 * chunks of up to 65536, reporting progress and polling for cancellation between chunks.
 * transferLimit lets four transfers run at once, and failPendingRequests fails every waiting
 * request when the connection closes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ChannelRef {

    public final ServerClient connection;
    /**
     * When non-null, this replaces the port from the server's reply in openDataSocket.
     */
    public final Integer port;

    /**
     * Requests waiting for a reply. It is a copy-on-write list, so failPendingRequests iterates a
     * snapshot while sendCommand adds and removes entries.
     */
    public final CopyOnWriteArrayList pendingRequests;
    /**
     * Source of both request ids and return-code tokens, advanced only through nextRequestId.
     */
    public final AtomicInteger requestCounter;
    /**
     * Four permits: at most four downloads or uploads run at once, and further callers block in
     * acquire until one finishes.
     */
    public final Semaphore transferLimit;

    public ChannelRef(ServerClient connection, Integer port) {
        this.connection = connection;
        this.port = port;
        this.pendingRequests = new CopyOnWriteArrayList();
        this.requestCounter = new AtomicInteger(0);
        this.transferLimit = new Semaphore(4);
    }

    /**
     * Returns the (id, message) pair of an error reply whose return_code equals expectedCode, and
     * null for any other command or code. A missing or non-numeric id gives 0 and a missing msg
     * gives an empty string, so an error with id 2050 and no msg yields (2050, "").
     */
    public static Pair parseError(QueryResponse message, String expectedCode) {
        if (!message.command.equals("error")) {
            return null;
        }
        if (!EqualsUtil.areEqual((String) message.params().get("return_code"), expectedCode)) {
            return null;
        }
        Integer code = 0;
        String id = (String) message.params().get("id");
        if (id != null) {
            Integer parsed = IntParser.parseIntOrNull(id);
            if (parsed != null) {
                code = parsed.intValue();
            }
        }
        String msg = (String) message.params().get("msg");
        if (msg == null) {
            msg = "";
        }
        return new Pair(code, msg);
    }

    /**
     * Downloads remotePath into output and returns the size the server announced. Bits of flags
     * override arguments: 16 drops the size limit, 32 swaps progress for a no-op, and 64 swaps
     * isCancelled for a StateInitializer built from 0. Any throwable, checked or not, leaves
     * unchanged through sneakyThrow.
     */
    public static long download(ChannelRef channel, int hid, String remotePath, OutputStream output, String hpw, long sizeLimit, ComposableLambda onProgress, StateInitializer isCancelled, int flags) {
        try {
            boolean noLimit = (flags & 16) != 0;
            long limit = noLimit ? Long.MAX_VALUE : sizeLimit;
            boolean noProgress = (flags & 32) != 0;
            ComposableLambda progress = noProgress ? new NoopProgress((byte) 15) : onProgress;
            boolean neverCancel = (flags & 64) != 0;
            ValueProvider cancelCheck = neverCancel ? new StateInitializer((byte) 0) : isCancelled;

            channel.getClass();
            remotePath.getClass();
            Semaphore sem = channel.transferLimit;
            // Acquired before startTransfer and released in the finally below, so a permit covers
            // both the request and the socket transfer and is returned on failure too.
            sem.acquire();
            try {
                TransferInfo transfer = channel.startTransfer(
                    "ftinitdownload",
                    ChannelUtils.listOf(
                        new Pair("name", remotePath),
                        new Pair("cid", Integer.valueOf(hid)),
                        new Pair("cpw", hpw),
                        new Pair("seekpos", 0)
                    ),
                    "notifystartdownload"
                );
                long total = transfer.size;
                // An oversized file is stopped on the server before the throw, so the server-side
                // transfer is not left open.
                if (total > limit) {
                    cancelTransfer(transfer, channel);
                    throw new CodedException("The file is too big");
                }
                // An empty file returns at once without opening a data socket.
                if (total == 0) {
                    return 0L;
                }
                Socket data = channel.openDataSocket(transfer.port);
                try {
                    OutputStream out = data.getOutputStream();

                    // The transfer's command string goes out and is flushed before any file bytes
                    // are read.
                    byte[] bytes = transfer.command.getBytes(Charsets.UTF_8);
                    bytes.getClass();
                    out.write(bytes);
                    out.flush();

                    InputStream in = data.getInputStream();
                    byte[] buffer = new byte[65536];
                    long received = 0;

                    // Progress is reported as (bytes so far, total): first (0, total), then once
                    // after each chunk.
                    progress.invoke(0L, total);

                    while (received < total) {
                        // Cancellation is checked once per chunk, so it takes effect between
                        // reads, and a cancelled download is stopped on the server before
                        // CancelException.
                        boolean cancelled = (Boolean) cancelCheck.getValue();

                        if (cancelled) {
                            cancelTransfer(transfer, channel);
                            throw new CancelException();
                        }

                        int room = 65536;
                        long remaining = total - received;
                        // The read never goes past the announced size: with total 100000 and 65536
                        // received, remaining is 34464, so at most 34464 bytes are asked for.
                        int maxRead = (int) Math.min((long) room, remaining);
                        int n = in.read(buffer, 0, maxRead);

                        // If the stream ends before total bytes have arrived, that counts as an
                        // error, not a short file.
                        if (n < 0) {
                            throw new CodedException("The download connection closed early");
                        }

                        output.write(buffer, 0, n);
                        received += n;

                        progress.invoke(received, total);
                    }

                } catch (Throwable t) {
                    // closeFinally closes the socket with the pending throwable, then the original
                    // throwable propagates.
                    Closeables.closeFinally(data, t);
                    throw t;
                }
                data.close();
                return total;
            } finally {
                sem.release();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Asks the server to stop a transfer by its server-side id without waiting for a reply. An
     * empty ftId means there is no server id, and then nothing is sent.
     */
    public static final void cancelTransfer(
        TransferInfo transfer, ChannelRef channel) {
        String fileId = transfer.ftId;
        boolean hasFileId = fileId.length() > 0;
        if (!hasFileId) {
            return;
        }
        ServerClient conn = channel.connection;
        String command = CommandCodec.encode(
            "ftstop",
            new Pair("serverftfid", fileId),
            new Pair("delete", 0)
        );
        conn.sendCommandAsync(command);
    }

    /**
     * Uploads an in-memory array with an empty password, no-op progress and a StateInitializer
     * built from 0 as the cancel check. overwrite is true unless bit 16 of flags is set.
     */
    public static void uploadBytes(ChannelRef channel, int hid, String remotePath, byte[] data, int flags) {
        boolean overwrite = (flags & 16) == 0;
        channel.getClass();
        data.getClass();
        InputStream stream = new ByteArrayInputStream(data);
        int length = data.length;
        channel.upload(hid, remotePath, stream, length, "", overwrite, new NoopProgress((byte) 14), new StateInitializer((byte) 0));
    }

    /**
     * The request is added to pendingRequests before the command is sent, so its handler is in
     * place before any reply can arrive. A timeout becomes a CodedException. An ExecutionException
     * is unwrapped to its CodedException cause, or else wrapped into one with the cause message,
     * or "failed" when there is none. The finally removes the request in every case.
     */
    public final Object sendCommand(String command, ActionCallback2 handler) {
        try {
            CompletableFuture future = new CompletableFuture();
            PendingRequest2 request = new PendingRequest2(handler, future);
            CopyOnWriteArrayList pending = this.pendingRequests;
            pending.add(request);
            try {
                this.connection.sendCommandAsync(command);
                return future.get(15000, TimeUnit.MILLISECONDS);
            } catch (TimeoutException e) {
                throw new CodedException("TeamSpeak didn't answer");
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (!(cause instanceof CodedException)) cause = null;
                CodedException ex = (CodedException) cause;
                if (ex == null) {
                    String msg = "failed";
                    Throwable c = e.getCause();
                    if (c != null) {
                        msg = c.getMessage();
                        if (msg == null) msg = "failed";
                    }
                    ex = new CodedException(msg);
                }
                throw ex;
            } finally {
                pending.remove(request);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Creates a directory. The reply is read as a (code, message) pair, and codes 0 and 2050 both
     * count as success. Any other code throws with the server message, or "refused" when that
     * message is empty.
     */
    public final void createDirectory(int hid, String name, String hpw) {
        try {
            String token = ConcatFormatter.concat(this.nextRequestId(), "ft-");
            String command = CommandCodec.encode(
                "ftcreatedir",
                new Pair("cid", Integer.valueOf(hid)),
                new Pair("cpw", hpw),
                new Pair("dirname", name),
                new Pair("return_code", token)
            );
            ActionCallback2 callback = new ResponseCallback(this, token, (byte) 3);
            Object result = this.sendCommand(command, callback);
            Pair pair = (Pair) result;
            int code = ((Number) pair.first).intValue();
            String message = (String) pair.second;
            if (code != 0 && code != 2050) {
                if (message.length() == 0) {
                    message = "refused";
                }
                throw new CodedException(message, code);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The same list object is given to FileListCallback and returned once sendCommand comes back.
     * The value that sendCommand yields is ignored.
     */
    public final ArrayList listFiles(int hid, String remotePath, String hpw) {
        String token = ConcatFormatter.concat(this.nextRequestId(), "ft-");
        ArrayList files = new ArrayList();
        FileListHolder completed = new FileListHolder();
        String command = CommandCodec.encode(
            "ftgetfilelist",
            new Pair("cid", Integer.valueOf(hid)),
            new Pair("cpw", hpw),
            new Pair("path", remotePath),
            new Pair("return_code", token)
        );
        ActionCallback2 callback = new FileListCallback(completed, hid, remotePath, this, token, files);
        this.sendCommand(command, callback);
        return files;
    }

    /**
     * Atomically advances requestCounter with the rule in RequestIdGenerator and returns the new
     * value, so concurrent callers get distinct results.
     */
    public final int nextRequestId() {
        RequestIdGenerator generator = new RequestIdGenerator();
        return this.requestCounter.updateAndGet(generator);
    }

    /**
     * Completes every pending future exceptionally with "The connection closed", so each waiting
     * sendCommand throws that CodedException. Entries stay in the list, because each sendCommand
     * removes its own entry in its finally.
     */
    public final void failPendingRequests() {
        CopyOnWriteArrayList snapshot = this.pendingRequests;
        Iterator iterator = snapshot.iterator();
        iterator.getClass();
        while (iterator.hasNext()) {
            PendingRequest2 item = (PendingRequest2) iterator.next();
            CodedException error = new CodedException("The connection closed");
            item.future.completeExceptionally(error);
        }
    }

    /**
     * Connects to the command connection's host on serverPort, or on this.port when that is set.
     * For example, server port 5000 with port null connects to 5000. A null address or unresolved
     * host throws "Not connected". The connect waits up to 10 seconds and each later read up to
     * 120 seconds.
     */
    public final Socket openDataSocket(int serverPort) throws IOException, CodedException {
        InetSocketAddress address = this.connection.serverAddress;
        InetAddress host = null;
        if (address != null) {
            host = address.getAddress();
        }
        if (host == null) {
            throw new CodedException("Not connected");
        }
        Socket socket = new Socket();
        Integer overridePort = this.port;
        int port = serverPort;
        if (overridePort != null) {
            port = overridePort.intValue();
        }
        InetSocketAddress target = new InetSocketAddress(host, port);
        socket.connect(target, 10000);
        socket.setSoTimeout(120000);
        return socket;
    }

    /**
     * Builds the fields in the order clientftfid, then extraFields, then return_code, and returns
     * the TransferInfo the reply yields. Two ids are drawn: the first becomes clientftfid and goes
     * to StartTransferCallback with completedCommand, and the second forms the token, so the two
     * always differ.
     */
    public final TransferInfo startTransfer(String command, List extraFields, String completedCommand) {
        int id = this.nextRequestId();
        String token = ConcatFormatter.concat(this.nextRequestId(), "ft-");
        List fields = Lists.plus(Lists.plus(ChannelUtils.listOf(new Pair("clientftfid", Integer.valueOf(id))), extraFields), new Pair("return_code", token));
        Pair[] array = (Pair[]) fields.toArray(new Pair[0]);
        String request = CommandCodec.encode(command, Arrays.copyOf(array, array.length));
        ActionCallback2 callback = new StartTransferCallback(completedCommand, id, this, token);
        Object result = this.sendCommand(request, callback);
        TransferInfo info = (TransferInfo) result;
        return info;
    }

    /**
     * Streams exactly size bytes from data. If data holds fewer, "The file ended early" is thrown,
     * and any bytes beyond size are never read. A transferLimit permit is held for the whole call.
     */
    public final void upload(int hid, String remotePath, InputStream data, long size, String hpw, boolean overwrite, ComposableLambda onProgress, ValueProvider isCancelled) {
        try {
            Semaphore sem = this.transferLimit;
            sem.acquire();
            try {
                TransferInfo transfer = this.startTransfer(
                    "ftinitupload",
                    ChannelUtils.listOf(
                        new Pair("name", remotePath),
                        new Pair("cid", Integer.valueOf(hid)),
                        new Pair("cpw", hpw),
                        new Pair("size", Long.valueOf(size)),
                        new Pair("overwrite", overwrite ? 1 : 0),
                        new Pair("resume", 0)
                    ),
                    "notifystartupload"
                );
                int port = transfer.port;
                String fileId = transfer.ftId;
                Socket socket = this.openDataSocket(port);
                try {
                    OutputStream out = socket.getOutputStream();

                    byte[] bytes = transfer.command.getBytes(Charsets.UTF_8);
                    bytes.getClass();
                    out.write(bytes);

                    byte[] buffer = new byte[65536];
                    long sent = 0;

                    onProgress.invoke(0L, size);

                    while (sent < size) {
                        Boolean cancelled = (Boolean) isCancelled.getValue();
                        boolean isTrue = cancelled;

                        if (isTrue) {
                            boolean hasFileId = fileId.length() > 0;
                            if (hasFileId) {
                                ServerClient conn = this.connection;
                                // Unlike cancelTransfer, a cancelled upload is stopped with delete
                                // set to 1.
                                String command = CommandCodec.encode(
                                    "ftstop",
                                    new Pair("serverftfid", fileId),
                                    new Pair("delete", 1));
                                conn.sendCommandAsync(command);
                            }
                            throw new CancelException();
                        }

                        int chunkMax = 65536;
                        long remainingSize = size - sent;
                        // Each read is capped by the bytes still owed; for example, size 70000
                        // after 65536 sent asks for 4464.
                        int toRead = (int) Math.min((long) chunkMax, remainingSize);
                        int read = data.read(buffer, 0, toRead);

                        if (read < 0) {
                            throw new CodedException("The file ended early");
                        }

                        out.write(buffer, 0, read);
                        sent += (long) read;

                        onProgress.invoke(sent, size);
                    }

                    out.flush();

                    // Half-closing tells the server that no more bytes follow, while the input
                    // side stays open for the drain below.
                    socket.shutdownOutput();

                    try {
                        InputStream sin = socket.getInputStream();
                        int then;
                        // Reads until end of stream, so upload returns only after the server has
                        // closed its side.
                        do {
                            then = sin.read();
                        } while (then >= 0);
                    } catch (Exception e) {
                        // waiting for the server to close its side; read errors are ignored
                    }

                } catch (Throwable t) {
                    Closeables.closeFinally(socket, t);
                    throw t;
                }
                socket.close();
            } finally {
                sem.release();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without wrapping, because the cast to T is
     * unchecked. The return type lets callers write throw sneakyThrow(t), and the method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
