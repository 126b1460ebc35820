/*
 * Derives cache keys for image locations in one of three ways picked by mode, where null means
 * this keyer offers no key. Mode 0 keys android.resource locations by night mode, mode 1 keys
 * local files by their last modification time, and any other mode uses the location's own key.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;

public final class CacheKeyFactory implements CacheKeyer {

    public final byte mode;
    public CacheKeyFactory(byte mode) {this.mode = mode;}

    @Override
    public final String buildKey(Object thing, ImageRequestOptions options) {
        switch(mode) {
            case 0: {
                ImageLocation location = (ImageLocation) thing;
                if(!EqualsUtil.equal(location.scheme, "android.resource")) return null;

                Configuration config = options.context.getResources().getConfiguration();
                Bitmap.Config[] configs = ImageUtils.bitmapConfigs;
                // NIGHT_YES | NIGHT_NO equals the night-mode mask, so day and night resources get
                // different keys; in night mode the key ends in ":32".
                return location + ":" + (config.uiMode & (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_NIGHT_NO));
            }
            case 1: {
                ImageLocation location = (ImageLocation) thing;
                String schema = location.scheme;
                // A null scheme counts as a file, while a location with another scheme or with no
                // path gets no key.
                if((schema != null && !schema.equals("file")) || location.path == null) return null;
                Bitmap.Config[] configs = ImageUtils.bitmapConfigs;
                if(EqualsUtil.equal(location.scheme, "file") && EqualsUtil.equal(Lists.firstOrNull(AnimationUtils.pathSegments(location)), "android_asset")) return null;
                // Files are keyed only when the disk option is on; asset files are excluded just
                // above.
                if(!((Boolean) Traversal.option(options, CacheKeys.diskEnabled))) return null;
                String path = AnimationUtils.path(location);
                if(path == null) return null;
                String separator = Paths.separator;
                Long modifiedAt = options.fileSystem.metadata(PathParser.parse(path)).lastModifiedAtMillis;

                // Appending the modification time makes the key change whenever the file is modified.
                return location + "-" + modifiedAt;
            }
            default: return ((ImageLocation) thing).key;
        }
    }
}
