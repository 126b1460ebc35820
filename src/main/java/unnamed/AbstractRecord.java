/*
 * A continuation record whose getKind result is fixed at 2.
 */
package unnamed;

public abstract class AbstractRecord extends ContinuationBase implements KindProvider {
    @Override // unnamed.KindProvider
    public final int getKind() {
        return 2;
    }

    public AbstractRecord(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final String toString() {
        // Without a completion, ToStringHelper.describe builds the text; otherwise the inherited
        // form is used.
        return this.completion == null ? ToStringHelper.describe(this) : super.toString();
    }
}
