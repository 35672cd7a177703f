package app.startup;

/**
 * A purchase observer of AdsPurchaseManager under the name the ad-showing parts use: each
 * purchase change reaches onAdsStateChanged, whose flag is the new purchase state (true once the
 * ads are bought off).
 */
public interface AdsStateCallback extends PurchaseObserver {

    /**
     * The purchase state changed; purchased is the new state.
     */
    void onAdsStateChanged(boolean purchased);

    @Override
    default void onPurchaseChanged(boolean purchased) {
        onAdsStateChanged(purchased);
    }
}
