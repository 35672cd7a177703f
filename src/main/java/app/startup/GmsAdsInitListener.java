package app.startup;

/**
 * An ads view waiting in AdsPurchaseManager.handlers for the ads to be started; once they are,
 * the view creates its ads (TaskRunner kind 6).
 */
public interface GmsAdsInitListener {
}
