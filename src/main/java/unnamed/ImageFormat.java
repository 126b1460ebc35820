/*
 * Lists five fixed picture formats, each carrying its file extension and MIME type as public final
 * strings that the constructor sets once.
 */
package unnamed;

/**
 * Picture formats that the chat recognises, each with its file extension and MIME type.
 */
public enum ImageFormat {
    JPG("jpg", "image/jpeg"),
    PNG("png", "image/png"),
    GIF("gif", "image/gif"),
    WEBP("webp", "image/webp"),
    SVG("svg", "image/svg+xml");

    public final String extension;
    public final String mimeType;

    ImageFormat(String extension, String mimeType) {
        this.extension = extension;
        this.mimeType = mimeType;
    }
}
