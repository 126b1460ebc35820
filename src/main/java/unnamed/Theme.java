package unnamed;

public abstract class Theme {
	public static final MainHandlerDispatcher defaultScheme;

	static {
		// Loading this dispatcher here is only for its class loading, because the local value is
		// never used.
		BackgroundDispatcher background = BackgroundDispatchers.defaultDispatcher;
		defaultScheme = MainDispatchers.mainDispatcher;
	}
}
