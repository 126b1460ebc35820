/*
 * ChannelFlags subtype that passes its value and both flags straight up.
 */
package unnamed;

public final class ConfigPreset extends ChannelFlags {
   public ConfigPreset(int value, boolean enabled, boolean required) {
      super(value, enabled, required);
   }
}
