/*
 * Holds one legacy stored city as read during migration: its details, id, sort position and
 * default flag.
 */
package app.city;

public final class CityRecord {
    public model.CityInfo city;

    public int cityId;
    public int sortIndex;
    public boolean isDefault;

    @Override
    public String toString() {
        String text = "unit:" + this.cityId + "-" + this.city.name;
        return text;
    }
}
