/*
 * Bookkeeping for one observed callback: b writes to both the per-scope map of reads and the
 * reverse index, which keeps the two in step.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * The state reads observed for one callback. b is the scope running now and d the token of its
 * run; c holds the values that scope has read, each with the token of the run that last read it,
 * and f keeps those maps by scope; valueToScopes gives, for each value read, the scopes that read
 * it, so that a change of the value finds the scopes to run again.
 */
public final class a72 {
    public Object b;
    public int d;
    public c91 c;
    public final ValueStore f = new ValueStore();
    public final HashMap valueToScopes = new HashMap();

    /** Records that scope read value in the run of token; reads are the values scope has read. */
    public void b(Object value, int token, Object scope, c91 reads) {
        int previous = reads.put(value, token, -1);
        // put returns -1 only when reads lacked value, so a scope is added to the index once. For
        // example, a first read at token 3 registers the scope, and a later read at token 4
        // returns 3 and only updates the token.
        if (previous == -1) {
            LinkedHashSet scopes = (LinkedHashSet) valueToScopes.get(value);
            if (scopes == null) {
                scopes = new LinkedHashSet();
                valueToScopes.put(value, scopes);
            }
            scopes.add(scope);
        }
    }
}
