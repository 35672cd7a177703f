package atreides.app.weather.base.entities;

import model.DailyIndexInfo;

/**
 * One life index of a city as the older screens read it, over the program's DailyIndexInfo.
 */
public class LifeIndexEntity {
    public final DailyIndexInfo index;

    public LifeIndexEntity(DailyIndexInfo index) {
        this.index = index;
    }

    /**
     * Name of the index, for example "UV Index".
     */
    public String getTitle() {
        return index.name;
    }

    /**
     * Level or value of the index, for example "High".
     */
    public String getValue() {
        return index.value;
    }

    public int getIconRes() {
        return index.iconResId;
    }

    /**
     * Start of the day the index is for.
     */
    public long getDate() {
        return index.date;
    }
}
