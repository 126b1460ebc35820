/*
 * Abstract pairing of a Command listener with a Channel, where subclasses supply the describe()
 * text.
 */
package unnamed;

public abstract class ChannelBinding {
   public Command listener;
   public Channel channel;

   public abstract String describe();
}
