/*
 * Holds UTF-8 byte patterns for "<svg" and "<", both built once at class load.
 */
package unnamed;

public abstract class SvgTags {

    static {
        Pattern2 shared = Pattern2.shared;
    }
    
    public static final Pattern2 svgStart = EmptyMarker2.encodeUtf8("<svg");
    
    public static final Pattern2 tagStart = EmptyMarker2.encodeUtf8("<");
    
}
