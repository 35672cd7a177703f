package app.radar;

/**
 * One layer button that a radar web page reported (temperature, precipitation, wind ...). index
 * is the button's position on the page, so a script can click it again; key is the layer type in
 * lower case, as saved for the next load.
 */
public final class RadarLayerItem {
    public final int index;
    public final String name;
    public final String key;
    /**
     * Address of the button's thumbnail image.
     */
    public final String iconUrl;

    public RadarLayerItem(int index, String name, String key, String iconUrl) {
        this.index = index;
        this.name = name;
        this.key = key;
        this.iconUrl = iconUrl;
    }
}
