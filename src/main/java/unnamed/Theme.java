package unnamed;

public abstract class Theme {
	public static final MainHandlerDispatcher defaultScheme;

	static {
		// Loading this dispatcher here is only for its class loading, because the local value is
		// never used.
		BackgroundDispatcher background = BackgroundDispatchers.defaultDispatcher;
		defaultScheme = MainDispatchers.mainDispatcher;
	}

	/** The colours of the app's one dark theme, which every screen uses. */
	private static final ThemeColors colors = new ThemeColors();

	/** The colours of the app's one theme, for code outside a composition. */
	public static final ThemeColors DEFAULT = colors;

	/** The colours of the theme the composition is in: the app has only the one. */
	public static ThemeColors of(Composer composer) {
		return colors;
	}
}
