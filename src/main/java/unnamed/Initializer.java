/*
 * Creates a value on demand: getValue casts owner to AuthRepository and its primary to View, then
 * asks that view's context for the input method service on each call.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Builds a lazily made value of its owner; kind 20 is the input method manager of the view an
 * AuthRepository of kind 0 holds.
 */
public final class Initializer implements ValueProvider {
    public final Object owner;
    public final byte kind;

    public Initializer(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        View view = (View) ((AuthRepository) owner).primary;
        return view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
