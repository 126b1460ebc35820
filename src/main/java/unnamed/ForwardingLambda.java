/*
 * Passes the given composable lambda straight up to g4's constructor.
 */
package unnamed;

public final class ForwardingLambda extends g4 {

    public ForwardingLambda(ComposableLambda provider) {
        super(provider);
    }
}
