package unnamed;

/**
 * Value holder compared field by field, with dataSource compared by reference.
 */
public final class ExecuteResult {
    public final ImageRef image;
    public final boolean isSampled;
    public final DataSource dataSource;
    public final String diskCacheKey;

    public ExecuteResult(ImageRef image, boolean isSampled, DataSource dataSource, String diskCacheKey) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
        this.diskCacheKey = diskCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExecuteResult)) {
            return false;
        }
        ExecuteResult that = (ExecuteResult) obj;
        if (!EqualsUtil.equal(this.image, that.image)) return false;
        if (this.isSampled != that.isSampled) return false;
        if (this.dataSource != that.dataSource) return false;
        if (!EqualsUtil.equal(this.diskCacheKey, that.diskCacheKey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = ConcatFormatter.mix(image.hashCode() * 31, 31, isSampled);
        result = 31 * (result + dataSource.hashCode());
        result = result + (diskCacheKey != null ? diskCacheKey.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ExecuteResult(image=" + image + ", isSampled=" + isSampled + ", dataSource=" + dataSource + ", diskCacheKey=" + diskCacheKey + ")";
    }
}
