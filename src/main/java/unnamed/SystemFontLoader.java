/*
 * Resolves font requests whose URI uses the "systemfont" scheme, treating the URI authority as a
 * family name for Typeface.create. A typeface equal to the default one counts as not found. The
 * Font behind a found typeface is returned as is, or rebuilt with the request's variation settings
 * when those are non-empty.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class SystemFontLoader extends FontProvider {
    @Override
    public final Font loadFont(FontRequest request) {
        Uri uri = request.uri;
        Typeface typeface = null;

        String string = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        String str = request.variationSettings;
        if (string != null) {
            Typeface typefaceCreate = Typeface.create(string, 0);
            Typeface typefaceCreate2 = Typeface.create(Typeface.DEFAULT, 0);
            // Typeface.create falls back to the default typeface for unknown families, so this
            // comparison tells a real match from that fallback.
            if (typefaceCreate != null && !typefaceCreate.equals(typefaceCreate2)) {
                typeface = typefaceCreate;
            }
            if (typeface != null) {
                Font fontB = FontCompat.getFont(typeface);
                if (fontB != null) {
                    if (TextUtils.isEmpty(str)) {
                        return fontB;
                    }
                    try {
                        return new Font.Builder(fontB)
                            .setFontVariationSettings(str)
                            .build();
                    } catch (IOException unused) {
                        // A failed rebuild is logged and falls through to return null rather than
                        // the unmodified font.
                        Log.e("TypefaceCompatApi31Impl", "Failed to clone Font instance. Fall back to provider font.");
                    }
                }
            }
            return null;
        }
        return null;
    }
}
