/*
 * Wraps the FontLoaderScope that styled text resolves its span fonts with.
 */
package unnamed;

/**
 * What styled text is built with: the font loader (a FontLoaderScope) that its spans' fonts are
 * resolved by.
 */
public final class FontHolder {
    /**
     * Declared as Object, but the constructor only ever stores a FontLoaderScope.
     */
    public final Object resolver;

    public FontHolder(FontLoaderScope resolver) {
        this.resolver = resolver;
    }
}
