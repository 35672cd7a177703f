/*
 * Tab adapter tied to one WeatherPagerFragment, which passes itself in when it creates its
 * tabListener field.
 */
package app.weather.ui;

import app.adapter.TabAdapter;

public final class PagerFragmentCallback extends  TabAdapter {
    
    public final WeatherPagerFragment fragment;

    public PagerFragmentCallback(WeatherPagerFragment fragment) {
        this.fragment = fragment;
    }
}
