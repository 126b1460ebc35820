package unnamed;

/**
 * Another name for the CertificateCleaner holder (its coroutine builders).
 */
public abstract class Coroutines extends CertificateCleaner {
}
