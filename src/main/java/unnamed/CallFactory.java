/*
 * Request factory variant whose createRequest returns DefaultFalseFlags for a cl2 input.
 */
package unnamed;

public interface CallFactory extends RequestFactory {

    DefaultFalseFlags createRequest(cl2 input);
}
