/*
 * Immutable pair of a font's Uri and its variation settings, as FontProvider.loadFont takes. It is
 * not the android.provider.FontRequest that FontRequestHolder fetches with.
 */
package unnamed;

import android.net.Uri;

/**
 * A font asked for by location (for a system font, systemfont://family), with the variation
 * settings to apply, such as "'wght' 700", or null for none.
 */
public final class FontRequest {
    public final Uri uri;
    public final String variationSettings;

    public FontRequest(Uri uri, String variationSettings) {
        this.uri = uri;
        this.variationSettings = variationSettings;
    }
}
