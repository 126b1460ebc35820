package unnamed;

public interface SessionFactory {
   /**
    * Implementations build a session from the offer and the options.
    */
   Session createSession(SessionSettings offer, ImageRequestOptions cipherSettings);
}
