package app.adcore;

/**
 * Receives the outcome of one ad source's load: the loaded ad, or the reason it failed.
 */
public interface AdLoadListener {

    void onAdLoaded(Object ad);

    void onAdFailedToLoad(String error);
}
