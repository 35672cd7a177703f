package listener;

/**
 * Told when a banner ads view has created its banner.
 */
public interface OnBannerCreatedListener {
    void onBannerCreated();
}
