package unnamed;

public final class ApiResponseItem {
    public final int key;
    public final Long value;
    public final byte[] type;
    /** The bytes of a length-delimited field: type, under the name the cloud clients read it by. */
    public final byte[] payload;

    /**
     * Example: mask 2 drops value but keeps type, and mask 6 drops both.
     */
    public ApiResponseItem(int key, Long value, byte[] type, int mask) {
        // bits 2 and 4 of the mask leave the optional arguments unset
        Long actualValue = (mask & 2) != 0 ? null : value;
        byte[] actualType = (mask & 4) != 0 ? null : type;
        this.key = key;
        this.value = actualValue;
        this.type = actualType;
        this.payload = actualType;
    }
}
