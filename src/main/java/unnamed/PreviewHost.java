/*
 * Implementations receive the new frame width and height in each onPreviewSize call.
 */
package unnamed;

/**
 * Told the size of the frames a PreviewTextureView shows, whenever it changes, on the UI thread.
 */
public interface PreviewHost {
    void onPreviewSize(int width, int height);
}
