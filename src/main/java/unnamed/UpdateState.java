/*
 * Holds an immutable snapshot of an update flow: the release found, check and download flags,
 * bytes received, readiness, an error message, an automatic flag and a dismissed value. copy
 * builds a new snapshot in which each mask bit keeps one field of the old state. equals, hashCode
 * and toString cover all nine fields.
 */
package unnamed;

public final class UpdateState {
    public final boolean automatic;
    public final boolean checked;
    public final boolean checking;
    public final long dismissed;
    public final boolean downloading;
    public final String error;
    public final boolean ready;
    public final long received;
    public final UpdateInfo release;

    public UpdateState(UpdateInfo release, boolean checking, boolean checked, boolean downloading, long received, boolean ready, String error, boolean automatic, long dismissed) {
        this.release = release;
        this.checking = checking;
        this.checked = checked;
        this.downloading = downloading;
        this.received = received;
        this.ready = ready;
        this.error = error;
        this.automatic = automatic;
        this.dismissed = dismissed;
    }

    // Each set bit in mask keeps the value of the given state; "checked" becomes true unless kept.
    public static UpdateState copy(UpdateState state, UpdateInfo release, boolean checking, boolean downloading, long received, boolean ready, String error, boolean automatic, long dismissed, int mask) {
        // Bits go in parameter order from 1 for release up to 256 for dismissed. For example, mask
        // 1 keeps only the release, and mask 511 sets every bit and returns a snapshot equal to
        // state.
        UpdateInfo newRelease = (mask & 1) != 0 ? state.release : release;
        boolean newChecking = (mask & 2) != 0 ? state.checking : checking;
        boolean newChecked = (mask & 4) != 0 ? state.checked : true;
        boolean newDownloading = (mask & 8) != 0 ? state.downloading : downloading;
        long newReceived = (mask & 16) != 0 ? state.received : received;
        boolean newReady = (mask & 32) != 0 ? state.ready : ready;
        String newError = (mask & 64) != 0 ? state.error : error;
        boolean newAutomatic = (mask & 128) != 0 ? state.automatic : automatic;
        long newDismissed = (mask & 256) != 0 ? state.dismissed : dismissed;
        // Throws on a null state even when mask is 0 and no field of state was read.
        state.getClass();
        return new UpdateState(newRelease, newChecking, newChecked, newDownloading, newReceived, newReady, newError, newAutomatic, newDismissed);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof UpdateState)) {
            return false;
        } else {
            UpdateState state = (UpdateState)other;
            if(!EqualsUtil.areEqual(this.release, state.release)) {
                return false;
            } else if(this.checking != state.checking) {
                return false;
            } else if(this.checked != state.checked) {
                return false;
            } else if(this.downloading != state.downloading) {
                return false;
            } else if(this.received != state.received) {
                return false;
            } else if(this.ready != state.ready) {
                return false;
            } else if(!EqualsUtil.areEqual(this.error, state.error)) {
                return false;
            } else if(this.automatic != state.automatic) {
                return false;
            } else {
                // received and dismissed are compared as primitive values.
                return this.dismissed != state.dismissed?false:true;
            }
        }
    }

    @Override
    public final int hashCode() {
        UpdateInfo release = this.release;
        int releaseHash;
        if(release == null) {
            releaseHash = 0;
        } else {
            releaseHash = release.hashCode();
        }

        // Starts from the release hash times 31 (0 for a null release), then mixes in the flags in
        // field order, with received mixed through mixLong.
        int hash = ConcatFormatter.mix(ConcatFormatter.mix(ConcatFormatter.mix(releaseHash * 31, 31, this.checking), 31, this.checked), 31, this.downloading);
        hash = ConcatFormatter.mix(ConcatFormatter.mixLong(this.received, hash, 31), 31, this.ready);
        String error = this.error;
        int errorHash;
        if(error == null) {
            errorHash = 0;
        } else {
            errorHash = error.hashCode();
        }

        // dismissed is added last, without another *31; Long.hashCode folds its high and low 32
        // bits together, so a dismissed value of 5 contributes 5.
        return Long.hashCode(this.dismissed) + ConcatFormatter.mix((hash + errorHash) * 31, 31, this.automatic);
    }

    @Override
    public final String toString() {
        return "State(release=" + this.release + ", checking=" + this.checking + ", checked=" + this.checked + ", downloading=" + this.downloading + ", received=" + this.received + ", ready=" + this.ready + ", error=" + this.error + ", automatic=" + this.automatic + ", dismissed=" + this.dismissed + ")";
    }
}
