package unnamed;

public interface RequestFactory {
    /**
     * Builds a request specification from the given input.
     */
    RequestSpec createRequest(RequestInput input);
}
