package adsconfig;

/**
 * Implemented by an application that loads the app-open ad itself, so the startup consent flow
 * does not load one for it.
 */
public interface AdsApplication {
}
