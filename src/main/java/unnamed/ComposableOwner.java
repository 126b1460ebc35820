package unnamed;

/**
 * Defaults report a visible owner that can be neither dismissed nor cancelled unless overridden.
 */
public interface ComposableOwner extends ComposableOwner2, SemanticsModifier {
   
       default public boolean isVisible() { return true; }
       
       default public boolean isDismissable() { return false; }
       
       default public boolean isCancelable() { return false; }
       
       public void registerCallback(SemanticsReceiver c);

       /** Contributes its properties while it is visible. */
       @Override
       default boolean isActive() { return isVisible(); }

       @Override
       default boolean isMergingDescendants() { return isDismissable(); }

       /** The layout node collects semantics through here; it lands in registerCallback. */
       @Override
       default void applySemantics(SemanticsConfig config) {
           config.merging |= isMergingDescendants();
           config.skipChildren |= isCancelable();
           registerCallback(config);
       }
   
}
