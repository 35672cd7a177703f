package app.startup;

/**
 * Told when the purchase state changes; registered in AdsPurchaseManager.observers.
 */
public interface PurchaseObserver {
    void onPurchaseChanged(boolean purchased);
}
