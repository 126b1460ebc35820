/*
 * One release artifact held as a value. Two artifacts are equal only when ABI, URL, size and
 * checksum all match.
 */
package unnamed;

/** One installable package of a release: its ABI, download URL, size in bytes and SHA-256 (lowercase hex). */
public final class ArtifactInfo {
    public final String abi;
    public final String url;
    public final long bytes;
    public final String sha256;

    public ArtifactInfo(String abi, String url, long bytes, String sha256) {
        this.abi = abi;
        this.url = url;
        this.bytes = bytes;
        this.sha256 = sha256;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArtifactInfo)) {
            return false;
        }
        ArtifactInfo info = (ArtifactInfo) other;
        // All four fields are compared, and equals is called on the three strings, so none of them
        // may be null.
        return this.abi.equals(info.abi) && this.url.equals(info.url) && this.bytes == info.bytes
                && this.sha256.equals(info.sha256);
    }

    @Override
    public final int hashCode() {
        // Mixes abi, url and bytes in that order with factor 31, then adds the hash of sha256, so
        // exactly the fields equals compares feed the hash.
        return this.sha256.hashCode() + ConcatFormatter.mixLong(this.bytes, ConcatFormatter.hashString(this.url, this.abi.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ArtifactInfo(abi=" + this.abi + ", url=" + this.url + ", bytes=" + this.bytes + ", sha256=" + this.sha256 + ")";
    }
}
