/*
 * Stores every argument of one renderField call and replays that call when invoked with a
 * composer. invoke only type-checks the incoming changed value and ignores it otherwise. It passes
 * the stored flags through updateChangedFlags instead, with bit 0 of changed forced on, and
 * returns Unit.
 */
package unnamed;

public final class ComposableLambda2 implements ComposableLambda {

    public final int changed;
    public final int defaults;

    public final ComposableLambda leading;
    public final ComposableFunction3 transform;
    public final ComposableLambda startIcon;
    public final ComposableLambda endIcon;
    public final ComposableLambda label;
    public final ComposableLambda prefix;
    public final ComposableLambda suffix;
    public final boolean enabled;
    public final ColorScheme colors;
    public final Shape shape;
    public final ActionCallback2 onChange;
    public final TrackedComposable content;
    public final ComposableLambda trailing;
    public final Padding density;

    public ComposableLambda2(
        ComposableLambda leading,
        ComposableFunction3 transform,
        ComposableLambda startIcon,
        ComposableLambda endIcon,
        ComposableLambda label,
        ComposableLambda prefix,
        ComposableLambda suffix,
        boolean enabled,
        ColorScheme colors,
        Shape shape,
        ActionCallback2 onChange,
        TrackedComposable content,
        ComposableLambda trailing,
        Padding density,
        int changed,
        int defaults
    ) {
        this.leading = leading;
        this.transform = transform;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.label = label;
        this.prefix = prefix;
        this.suffix = suffix;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.onChange = onChange;
        this.content = content;
        this.trailing = trailing;
        this.density = density;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is set before the conversion: a stored changed of 4 is passed to
        // updateChangedFlags as 5, and an odd value stays unchanged.
        int changedRepresentation = ComposerUtils.updateChangedFlags(this.changed | 1);
        int defaultsRepresentation = ComposerUtils.updateChangedFlags(defaults);

        // The argument order must match renderField's parameter order exactly, since several
        // neighbouring parameters share the type ComposableLambda.
        StateFactoryKt.renderField(leading, transform, startIcon, endIcon, label, prefix, suffix, enabled, colors, shape, onChange, content, trailing, density, c, changedRepresentation, defaultsRepresentation);

        // The shared Unit value is the lambda's result, since the call only has effects on the
        // composer.
        return Unit.a;
    }
}
