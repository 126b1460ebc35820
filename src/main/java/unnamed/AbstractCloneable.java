/*
 * Empty abstract base; subclasses inherit the Cloneable marker, so Object.clone works on them.
 */
package unnamed;

public abstract class AbstractCloneable implements Cloneable {
   public AbstractCloneable() {
   }
}
