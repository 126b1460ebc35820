/*
 * Callback contract that a loader calls at the start and the end of one load, each time with an
 * image that may be null.
 */
package unnamed;

/**
 * Receives the images of one load: the placeholder when it starts, then the result or the error
 * image; each may be null when the request names none.
 */
public interface ImageTarget {
    void onStart(ImageRef placeholder);

    void onError(ImageRef error);

    void onSuccess(ImageRef result);
}
