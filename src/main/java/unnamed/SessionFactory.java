/*
 * Creates a DecodeJob from a SourceRequest and image request options.
 */
package unnamed;

public interface SessionFactory {
   DecodeJob createSession(SourceRequest offer, ImageRequestOptions cipherSettings);
}
