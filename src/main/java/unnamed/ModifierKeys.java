/*
 * Keys for composition locals. Each key pairs a CompositionLocal with a named LocalDefault. Nodes
 * and composables read the value provided to them, for example through
 * ModifierNodeKt.readCompositionLocal or Composer.consume. MinSizeNode reads styleResolver on
 * attach to pick the typeface it measures with. CONTEXT is the very same object as localContext,
 * not a second key, so providing either one supplies both.
 */
package unnamed;

/**
 * Composition locals the host view provides to the UI and its modifier nodes.
 */
public class ModifierKeys {
    /**
     * Density used to turn dp and sp values into pixels.
     */
    public static final CompositionLocal localDensity = new CompositionLocal(new LocalDefault("LocalDensity", true));
    /**
     * Direction of the layout the UI runs in.
     */
    public static final CompositionLocal localLayoutDirection = new CompositionLocal(new LocalDefault("LocalLayoutDirection", true));
    /** Resolves text styles into typefaces (a StyleResolver); null gives the default typeface. */
    public static final CompositionLocal styleResolver = new CompositionLocal(new LocalDefault("LocalFontFamilyResolver", false));
    /** The software keyboard controller (a ModifierNodeRef), null when there is none. */
    public static final CompositionLocal textInputKey = new CompositionLocal(new LocalDefault("LocalSoftwareKeyboardController", false));

    /** The android.content.Context the UI runs in. */
    public static final CompositionLocal localContext = new CompositionLocal(new LocalDefault("LocalContext", true));
    /** The android.content.res.Resources of that Context. */
    public static final CompositionLocal RESOURCES = new CompositionLocal(new LocalDefault("LocalResources", true));
    /** localContext under the name the profile views use. */
    public static final CompositionLocal CONTEXT = localContext;
    /** The android.view.View that hosts the composition. */
    public static final CompositionLocal localView = new CompositionLocal(new LocalDefault("LocalView", true));
    /** The text toolbar (a ScrollAnchor) that shows the text actions over the content; null when none is provided. */
    public static final CompositionLocal localTextToolbar = new CompositionLocal(new LocalDefault("LocalTextToolbar", false));

    /** The owner (a StateOwner) of the lifecycle the UI runs in. */
    public static final CompositionLocal localLifecycleOwner = new CompositionLocal(new LocalDefault("LocalLifecycleOwner", true));

    /**
     * A holder of keys only; the constructor is kept for subclasses.
     */
    protected ModifierKeys() {
    }
}
