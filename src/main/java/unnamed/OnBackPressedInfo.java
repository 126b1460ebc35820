/*
 * Pairs a back-press callback with an optional lifecycle owner. The constructor rejects a null
 * callback through getClass, while owner may be null. equals compares both, and hashCode counts a
 * null owner as 0, so equal pairs hash alike.
 */
package unnamed;

public final class OnBackPressedInfo extends CommonBase {
    public final CancellableHandler callback;
    public final LifecycleHost owner;

    public OnBackPressedInfo(LifecycleHost owner, CancellableHandler callback) {
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof OnBackPressedInfo)) {
            return false;
        } else {
            OnBackPressedInfo info = (OnBackPressedInfo)other;
            if(!EqualsUtil.areEqual(this.callback, info.callback)) {
                return false;
            } else {
                return !EqualsUtil.areEqual(this.owner, info.owner)?false:true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int callbackHash = this.callback.hashCode();
        LifecycleHost owner = this.owner;
        int ownerHash = 0;
        if(owner != null) {
            ownerHash = owner.hashCode();
        }

        // For example, callback hash 2 with no owner gives 2*31 + 0 = 62.
        return callbackHash * 31 + ownerHash;
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
