package unnamed;

/**
 * The sign-in page's action (kind 4, the only one): signs in to the account service in the
 * background through the cloud sync, which then loads and syncs the new account.
 */
public final class LoginLambda implements LoginCallback {
    public final CloudSyncManager cloudSync;
    public final byte kind;

    public LoginLambda(CloudSyncManager cloudSync, byte kind) {
        this.cloudSync = cloudSync;
        this.kind = kind;
    }

    @Override
    public void login(String username, String password, String token) {
        cloudSync.launch(new LoginAction(cloudSync, username, password, token, null), false, false);
    }
}
