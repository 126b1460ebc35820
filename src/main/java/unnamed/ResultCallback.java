package unnamed;

/**
 * Declares the callback that receives a launched request's result, plus static helpers: a
 * composable state that mirrors a MutableStateFlow, a comparison of server addresses, index bound
 * checks and a painter factory for images. The helpers share no state. collectState must be called
 * from inside a composition, because it uses the composer's remembered slot.
 */
public interface ResultCallback {
    /** Receives the result of a launched request. */
    void onResult(Object result);

    /**
     * A state that holds flow's value and follows it while the caller stays in the composition:
     * each value the flow takes is written into the state.
     */
    public static MutableState collectState(MutableStateFlow flow, Composer composer) {
        Object remembered = composer.rememberedValue();
        // SharedHolder.defaultStyle marks an empty remembered slot. Only the first composition
        // creates the state, seeded with the flow's current value, so later recompositions keep
        // the same state object.
        if (remembered == SharedHolder.defaultStyle) {
            remembered = StateFactoryKt.mutableStateOf(flow.getValue());
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        // The effect is keyed on flow, so passing a different flow starts a new collection into
        // the same state.
        EffectsUtil.launchedEffect(new StateCollectBlock(flow, state, null), composer, flow);
        return state;
    }

    /**
     * Whether two server addresses name the same server: blanks around them, the case, trailing
     * dots of the host and the default port 9987 make no difference. Example: "Example.COM.:9987"
     * and "example.com" are the same.
     */
    public static boolean sameAddress(String first, String second) {
        String[] addresses = {first, second};
        for (int i = 0; i < 2; i++) {
            String address = addresses[i] == null ? "" : addresses[i].trim().toLowerCase(java.util.Locale.ROOT);
            // The port is stripped before the trailing dots, so "host.:9987" loses the port and
            // then the dot. A null or blank address becomes "" and equals only another null or
            // blank one.
            if (address.endsWith(":9987")) {
                address = address.substring(0, address.length() - 5);
            }
            while (address.endsWith(".")) {
                address = address.substring(0, address.length() - 1);
            }
            addresses[i] = address;
        }
        return addresses[0].equals(addresses[1]);
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index <= size. */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** The painter that draws image; the context is the request's, for images that need one. */
    public static kh1 toImageBitmap(ImageRef image, android.content.Context context) {
        return new ImagePainter(image);
    }
}
