package admodel;

/**
 * A loaded ad that a placement shows; destroying it frees the ad and its view.
 */
public interface LoadedAd {
    void destroy();
}
