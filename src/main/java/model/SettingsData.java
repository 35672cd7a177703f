package model;

/**
 * The satellite cloud images around a city, the data a city keeps under flag 128
 * (CityDataManager.settingsCache): oldest first, each image's time in epoch milliseconds and its
 * address.
 */
public class SettingsData {
    public final long[] times;
    public final String[] urls;

    public SettingsData(long[] times, String[] urls) {
        this.times = times;
        this.urls = urls;
    }
}
