/*
 * It is single-method, so a lambda or a LoginLambda can be the callback.
 */
package unnamed;

/**
 * What the sign-in page does with the account name, password and one-time code the user entered.
 */
public interface LoginCallback {
    void login(String username, String password, String token);
}
