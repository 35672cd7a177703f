package adcallbacks;

/**
 * Told when an ad could not be created or loaded.
 */
public interface AdErrorListener {

    /** Receives the error message of the failed ad. */
    void checkError(String errorMsg);
}
