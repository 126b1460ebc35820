package unnamed;

/**
 * Where the scopes of ScopeHolders come from; each holder names one by its index.
 */
public interface ScopeSource {
}
