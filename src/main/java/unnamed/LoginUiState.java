package unnamed;

import java.util.List;

/**
 * What the account screen shows: the saved account bookmarks, and whether the account avatar is
 * being refreshed.
 */
public final class LoginUiState {
    public final List accounts;
    public final boolean refreshing;

    public LoginUiState(List accounts, boolean refreshing) {
        this.accounts = accounts;
        this.refreshing = refreshing;
    }
}
