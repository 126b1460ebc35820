package unnamed;

/** The companion of AccountIdentity; its parser is SessionCoroutine.parseAccount. */
public final class AccountIdentityCompanion {
}
