/*
 * Declares a five-argument function, k, that returns an Object.
 */
package unnamed;

public interface SubmitFunction extends LambdaBase {
    Object k(Object first, Object itemSlot, Object third, Object channelSlot, Object fifth);
}
