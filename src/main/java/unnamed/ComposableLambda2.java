package unnamed;

/**
 * Captures every argument to renderField so the same call can run again through f.
 */
public final class ComposableLambda2 implements si0 {

    public final int changed;
    public final int defaults;

    public final si0 leading;
    public final ComposableFunction3 transform;
    public final si0 startIcon;
    public final si0 endIcon;
    public final si0 label;
    public final si0 prefix;
    public final si0 suffix;
    public final boolean enabled;
    public final FieldColors colors;
    public final FieldShape shape;
    public final ActionCallback2 onChange;
    public final TrackedComposable content;
    public final si0 trailing;
    public final FieldDensity density;

    public ComposableLambda2(
        si0 leading,
        ComposableFunction3 transform,
        si0 startIcon,
        si0 endIcon,
        si0 label,
        si0 prefix,
        si0 suffix,
        boolean enabled,
        FieldColors colors,
        FieldShape shape,
        ActionCallback2 onChange,
        TrackedComposable content,
        si0 trailing,
        FieldDensity density,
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

    /**
     * The incoming changed argument is only null-checked. The stored changed value is used with
     * bit 1 forced on, and both masks pass through normalizeFlags first.
     */
    @Override
    public final Object f(Object composer, Object changed) {
        lj0 c = (lj0) composer;
        ((Integer) changed).getClass();
        int changedRepresentation = ComposerUtils.normalizeFlags(this.changed | 1);
        int defaultsRepresentation = ComposerUtils.normalizeFlags(defaults);

        // The argument order must match renderField's parameter order exactly, since several
        // neighbouring parameters share the type si0.
        StateFactoryKt.renderField(leading, transform, startIcon, endIcon, label, prefix, suffix, enabled, colors, shape, onChange, content, trailing, density, c, changedRepresentation, defaultsRepresentation);

        return dm2.a;
    }
}
