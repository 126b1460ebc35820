package unnamed;

/**
 * Supplies an async image's content in a preview or inspection host instead of loading it; a
 * running app has none, and the image is loaded by its ImageLoaderWrapper.
 */
public interface PreviewHandler {
}
