/*
 * One class plays two roles: the page's callback has no action, and login builds a second instance
 * carrying a LoginAction, which is then launched. invoke needs a non-null action, so only such
 * launched instances may run it.
 */
package unnamed;

/**
 * The sign-in page's action (kind 4, the only one): signs in to the account service in the
 * background through the cloud sync, which then loads and syncs the new account. As the launched
 * block it runs that sign-in (action); a sign-in the service refuses leaves its code as the
 * state's error, which the sign-in page shows.
 */
public final class LoginLambda implements LoginCallback, ActionCallback2 {
    public final CloudSyncManager cloudSync;
    public final LoginAction action;
    public final byte kind;

    public LoginLambda(CloudSyncManager cloudSync, byte kind) {
        this(cloudSync, null, kind);
    }

    public LoginLambda(CloudSyncManager cloudSync, LoginAction action, byte kind) {
        this.cloudSync = cloudSync;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void login(String username, String password, String token) {
        cloudSync.launch(new LoginLambda(cloudSync, new LoginAction(cloudSync, username, password, token, null), kind), false, false);
    }

    @Override
    public Object invoke(Object continuation) {
        // Only ServerException is caught; any other failure propagates out of invoke.
        try {
            return action.invoke(continuation);
        } catch (ServerException refused) {
            MutableStateFlow state = cloudSync.stateFlow;
            Object value;
            // The loop retries until compareAndSet wins, so a concurrent update is never lost. The
            // mask is 2^26 − 1 minus 2^19, which keeps every field but error, and error takes
            // refused.code.
            while (!state.compareAndSet(value = state.getValue(), LoginUiState.copy((LoginUiState) value, null, false, null, null, null, null, false, null, 0, null, null,
                    null, refused.code, false, null, null, false, null, false, 66584575))) {
            }
            return Unit.INSTANCE;
        }
    }
}
