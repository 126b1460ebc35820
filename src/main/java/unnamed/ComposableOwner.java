package unnamed;

/**
 * Defaults report a visible owner that can be neither dismissed nor cancelled unless overridden.
 */
public interface ComposableOwner extends ComposableOwner2 {
   
       default public boolean isVisible() { return true; }
       
       default public boolean isDismissable() { return false; }
       
       default public boolean isCancelable() { return false; }
       
       public void registerCallback(Callback c);
   
}
