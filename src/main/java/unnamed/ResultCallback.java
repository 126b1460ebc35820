package unnamed;

public interface ResultCallback {
    /** Receives the result of a launched request. */
    void onResult(Object result);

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
