/*
 * An immutable value of one offered release, compared and hashed over all four fields.
 */
package unnamed;

/**
 * A release offered by the update manifest: its version code and name, its notes and the package
 * chosen for this device.
 */
public final class UpdateInfo {
    public final long versionCode;
    public final String version;
    public final String notes;
    public final ArtifactInfo asset;

    public UpdateInfo(long versionCode, String version, String notes, ArtifactInfo asset) {
        this.versionCode = versionCode;
        this.version = version;
        this.notes = notes;
        this.asset = asset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateInfo)) {
            return false;
        }
        UpdateInfo info = (UpdateInfo) other;
        // version, notes and asset are compared with equals on this instance, so they must be
        // non-null here; a null field in other just makes the result false.
        return this.versionCode == info.versionCode && this.version.equals(info.version)
                && this.notes.equals(info.notes) && this.asset.equals(info.asset);
    }

    @Override
    public final int hashCode() {
        // Folds in the fields in the same order as equals: versionCode's hash times 31, then
        // version and notes through ConcatFormatter.hashString with factor 31, then asset's hash
        // added.
        return this.asset.hashCode() + ConcatFormatter.hashString(this.notes, ConcatFormatter.hashString(this.version, Long.hashCode(this.versionCode) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "UpdateInfo(versionCode=" + this.versionCode + ", version=" + this.version + ", notes=" + this.notes + ", asset=" + this.asset + ")";
    }
}
