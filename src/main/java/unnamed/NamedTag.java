/*
 * LabeledValue subtype that passes its name and type byte straight up.
 */
package unnamed;

public final class NamedTag extends LabeledValue {
   public NamedTag(String name, byte type) {
      super(name, type);
   }
}
