/*
 * Mixes layout arrangement constants, an abstract certificate-chain hook, coroutine builders,
 * composable-lambda caching and a small Protocol Buffers encoder and decoder. In the coroutine
 * helpers, a context without an interceptor runs on the default background dispatcher. Each
 * encoded field is a varint tag (the field number shifted left 3, ORed with the wire type)
 * followed by its value. decodeFields reverses this, and the get helpers scan its result for the
 * first field with a given number.
 */
package unnamed;

/**
 * Static helpers, among them the coroutine builders: launch, withContext and delay.
 */
public abstract class CertificateCleaner {
    /** Children packed at the start of a row. */
    public static final SpacedArrangement rowStart = new SpacedArrangement(0.0F, new TransferCurve((byte) 1));
    /** Children spread over a row, the first at the start and the last at the end. */
    public static final SpaceBetweenArrangement rowArrangement = new SpaceBetweenArrangement();
    /** Children packed at the end of a row. */
    public static final SpacedArrangement rowEnd = new SpacedArrangement(0.0F, new TransferCurve((byte) 2));
    /** Children packed at the top of a column. */
    public static final SpacedArrangement columnTop = new SpacedArrangement(0.0F, null);

    /** The outcome of a load that failed: never ready. */
    public static final ReadyState notReady = new ReadyState(false);

    protected CertificateCleaner() {
    }

    /**
     * As a TLS certificate chain cleaner: the server's chain ordered from its leaf to a trusted
     * root, without the certificates that are not part of it.
     */
    public abstract java.util.List cleanChain(String hostName, java.util.List chain);

    /**
     * Starts block in a new coroutine, a child of the scope's job, on the scope's dispatcher (the
     * default background one if it has none). Bit 0 of flags means context was not given.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, SuspendLambda block, int flags) {
        // Bit 0 wins even when context is non-null; in either case only the scope's context is
        // used.
        if ((flags & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineContext newContext = scope.getCoroutineContext().plus(context);
        // The default dispatcher is added only when neither the scope nor context names an
        // interceptor; an interceptor given in context overrides the scope's, since plus lets its
        // right side win.
        if (newContext.get(ContinuationInterceptor.KEY) == null) {
            newContext = newContext.plus(BackgroundDispatchers.defaultDispatcher);
        }
        StandaloneCoroutine coroutine = new StandaloneCoroutine(newContext, true);
        // The block is started before the Job is returned, so it may already be running when the
        // caller gets it.
        coroutine.start(block);
        return coroutine;
    }

    /**
     * Runs block with the caller's context plus context, suspending the caller until it is done;
     * the caller resumes on its own dispatcher.
     */
    public static Object withContext(CoroutineContext context, SuspendLambda block, Continuation continuation) {
        CoroutineContext newContext = continuation.getContext().plus(context);
        Job job = (Job) newContext.get(Job.KEY);
        // An already inactive job fails fast with its cancellation exception, before the block is
        // started.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
        ContinuationResumer coroutine = new ContinuationResumer(continuation, newContext);
        coroutine.start(block);
        // Decision 0 -> 1 marks the caller as suspended; 2 means the block has already finished.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(coroutine, ContinuationResumer.decisionOffset, 0, 1)) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // Reached only when the compare-and-swap failed, meaning the block finished first; its
        // result is read directly and a failure is rethrown.
        Object state = MutableSharedFlowKt.recoverResult(coroutine.getState());
        ComposerUtils.throwOnFailure(state);
        return state;
    }

    /**
     * Runs block in a new scope whose job is a child of the caller's, suspending the caller until
     * the block and every coroutine it launched are done.
     */
    public static Object withScope(SuspendLambda block, Continuation continuation) {
        return withContext(EmptyCoroutineContext.INSTANCE, block, continuation);
    }

    /** Suspends the caller for timeMillis, on its dispatcher's timer; cancelling its job ends it early. */
    public static Object delay(long timeMillis, Continuation continuation) {
        // Zero or negative times return Unit at once, without suspending.
        if (timeMillis <= 0L) {
            return Unit.INSTANCE;
        }
        SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
        call.initCancellability();
        ContinuationInterceptor interceptor = (ContinuationInterceptor) continuation.getContext().get(ContinuationInterceptor.KEY);
        // If the interceptor is missing or is not a CoroutineDispatcher, the default background
        // dispatcher's timer is used.
        CoroutineDispatcher dispatcher = interceptor instanceof CoroutineDispatcher
                ? (CoroutineDispatcher) interceptor : BackgroundDispatchers.defaultDispatcher;
        Disposable timer = dispatcher.schedule(timeMillis, new ResumeTask(call, Unit.INSTANCE));
        // The timer handle is wrapped in a JobHandler and registered with the call's cancellation.
        call.onCancellation(new JobHandler(timer, (byte) 2));
        return call.getResult();
    }

    /**
     * The composable lambda remembered at this point of the composition, holding block: made on
     * the first call; later calls hand it the new block and, when that differs, invalidate the
     * scopes that called it.
     */
    public static TrackedComposable composableLambda(int key, Object block, Composer composer) {
        Object slot = composer.rememberedValue();
        // A slot equal to SharedHolder.defaultStyle is treated as unfilled, so the lambda is
        // created and stored on this first pass.
        if (slot == SharedHolder.defaultStyle) {
            TrackedComposable created = new TrackedComposable(key, true, block);
            composer.updateRememberedValue(created);
            return created;
        }
        TrackedComposable lambda = (TrackedComposable) slot;
        // Blocks are compared by identity, so a new but equivalent lambda object still counts as a
        // change.
        if (lambda.block != block) {
            boolean hadBlock = lambda.block != null;
            lambda.block = block;
            // Scopes are invalidated only when a non-null block is replaced on a tracked lambda;
            // filling a null block invalidates nothing.
            if (hadBlock && lambda.tracked) {
                if (lambda.scope != null) {
                    lambda.scope.invalidate();
                    lambda.scope = null;
                }
                if (lambda.scopes != null) {
                    for (int i = 0; i < lambda.scopes.size(); i++) {
                        ((RecomposeScope) lambda.scopes.get(i)).invalidate();
                    }
                    lambda.scopes.clear();
                }
            }
        }
        return lambda;
    }

    /**
     * The changed flags bits of parameter slot: 3 bits a parameter after the force bit 0.
     */
    public static int i(int bits, int slot) {
        // Ten 3-bit slots fit after bit 0, so slot wraps modulo 10. For example, bits 1 at slot 2
        // shift left by 7 to give 0x80, and slot 12 gives the same.
        return bits << (slot % 10 * 3 + 1);
    }

    /** value as a varint: seven bits a byte, lowest first, the top bit set on all but the last. */
    public static byte[] encodeLength(long value) {
        // Ten bytes hold any 64-bit value at seven bits per byte.
        byte[] out = new byte[10];
        int size = 0;
        // For example, 300 first writes 0xAC (low seven bits 0x2C plus the continuation bit),
        // shifts down to 2, and ends with 0x02.
        while ((value & ~0x7FL) != 0) {
            out[size++] = (byte) ((value & 0x7F) | 0x80);
            // The unsigned shift makes negative values finish too, using all ten bytes.
            value >>>= 7;
        }
        out[size++] = (byte) value;
        return java.util.Arrays.copyOf(out, size);
    }

    /** A length-delimited message field (wire type 2): its tag, the length, then bytes. */
    public static byte[] encodeBytesField(int field, byte[] bytes) {
        // For example, field 1 with the bytes of "hi" gives 0x0A, 0x02, then the two bytes.
        return ByteArrayUtils.concat(ByteArrayUtils.concat(encodeLength((long) field << 3 | 2), encodeLength(bytes.length)), bytes);
    }

    /** A text field in UTF-8; a null value (an optional field left out, such as a missing two-step code) encodes nothing. */
    public static byte[] encodeStringField(int field, String value) {
        if (value == null) {
            // An empty array adds nothing when concatenated, so the field is left out of the
            // message entirely.
            return new byte[0];
        }
        return encodeBytesField(field, value.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** A varint message field (wire type 0). */
    public static byte[] encodeLongField(int field, long value) {
        // Wire type 0 adds nothing to the tag; for example, field 2 with value 5 gives 0x10, 0x05.
        return ByteArrayUtils.concat(encodeLength((long) field << 3), encodeLength(value));
    }

    /**
     * The fields of an encoded message, in order: a varint or fixed-size field as an item with its
     * number in value, a length-delimited one with its bytes in type. Malformed input throws.
     */
    public static java.util.ArrayList decodeFields(byte[] message) {
        java.util.ArrayList fields = new java.util.ArrayList();
        // The one-element array lets readVarint advance the shared position in place.
        int[] position = {0};
        while (position[0] < message.length) {
            long tag = readVarint(message, position);
            // The low three bits of the tag are the wire type and the rest is the field number;
            // 0x0A gives field 1, type 2.
            int key = (int) (tag >>> 3);
            int wireType = (int) (tag & 7);
            if (wireType == 0) {
                fields.add(new ApiResponseItem(key, readVarint(message, position), null, 4));
            } else if (wireType == 1 || wireType == 5) {
                // Fixed 64- and 32-bit values are little-endian.
                int size = wireType == 1 ? 8 : 4;
                // Checked before reading, so a short message throws instead of indexing past its
                // end.
                checkAvailable(message, position[0], size);
                long value = 0L;
                // Reading from the highest byte down builds a little-endian number; the bytes 01
                // 00 00 00 give 1.
                for (int i = size - 1; i >= 0; i--) {
                    value = value << 8 | (message[position[0] + i] & 0xFFL);
                }
                position[0] += size;
                fields.add(new ApiResponseItem(key, value, null, 4));
            } else if (wireType == 2) {
                long length = readVarint(message, position);
                // This also rejects a negative length, and because length is at most the bytes
                // left, the int casts below lose nothing.
                checkAvailable(message, position[0], length);
                fields.add(new ApiResponseItem(key, null, java.util.Arrays.copyOfRange(message, position[0], position[0] + (int) length), 2));
                position[0] += (int) length;
            } else {
                // Wire types 3, 4, 6 and 7 are all rejected.
                throw new IllegalArgumentException("Unsupported wire type " + wireType);
            }
        }
        return fields;
    }

    private static long readVarint(byte[] message, int[] position) {
        long value = 0L;
        // At most ten bytes are read, at shifts 0 through 63; a continuation bit on the tenth byte
        // makes the varint malformed.
        for (int shift = 0; shift < 64; shift += 7) {
            checkAvailable(message, position[0], 1);
            byte b = message[position[0]++];
            value |= (long) (b & 0x7F) << shift;
            // A non-negative signed byte has its top bit clear, which marks the last byte.
            if (b >= 0) {
                return value;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }

    private static void checkAvailable(byte[] message, int position, long size) {
        // Comparing size with the bytes left avoids the overflow that position plus size could
        // cause.
        if (size < 0 || size > message.length - position) {
            throw new IllegalArgumentException("Truncated message");
        }
    }

    /** The number held by the first field numbered field, or null when there is none. */
    public static Long getLongField(int field, java.util.List fields) {
        // Only the first match counts; later fields with the same number are never read.
        for (Object item : fields) {
            if (((ApiResponseItem) item).key == field) {
                return ((ApiResponseItem) item).value;
            }
        }
        return null;
    }

    /** The first field numbered field as UTF-8 text, or null when there is none. */
    public static String getStringField(int field, java.util.List fields) {
        for (Object item : fields) {
            if (((ApiResponseItem) item).key == field) {
                byte[] bytes = ((ApiResponseItem) item).type;
                // If the first match holds no bytes, as a varint field does, the result is null;
                // the search does not go on to later fields.
                return bytes != null ? new String(bytes, java.nio.charset.StandardCharsets.UTF_8) : null;
            }
        }
        return null;
    }

    /** getStringField under the name the account code reads credentials by. */
    public static String readString(int field, java.util.List fields) {
        return getStringField(field, fields);
    }
}
