/*
 * Builds a kn2 request from a cl2 input.
 */
package unnamed;

public interface RequestFactory {
    kn2 createRequest(cl2 input);
}
