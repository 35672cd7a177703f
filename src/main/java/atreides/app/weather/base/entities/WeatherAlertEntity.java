package atreides.app.weather.base.entities;

import android.text.TextUtils;

import data.AlertData;

import java.util.Locale;

/**
 * One weather alert of a city as the older screens read it, over the program's AlertData.
 */
public class WeatherAlertEntity {
    public final int cityId;
    public final AlertData alert;
    /**
     * Whether the user has seen the alert; filled in by City.getAlerts.
     */
    public boolean read;

    public WeatherAlertEntity(int cityId, AlertData alert) {
        this.cityId = cityId;
        this.alert = alert;
    }

    /**
     * Number standing for the alert: the hash of its source id, or of its title and start time
     * when the source gives no id.
     */
    public int getId() {
        String key = alert.id != null ? alert.id : alert.title + "@" + alert.startTime;
        return key.hashCode();
    }

    public int getCityId() {
        return cityId;
    }

    public String getTitle() {
        return alert.title;
    }

    /**
     * Severity colour as "#AARRGGBB"; null when the source gives none.
     */
    public String getColor() {
        return alert.color == 0 ? null : String.format(Locale.US, "#%08X", alert.color);
    }

    public String getArea() {
        return alert.area;
    }

    public long getStartTime() {
        return alert.startTime;
    }

    public long getEndTime() {
        return alert.endTime;
    }

    public String getSource() {
        return alert.source;
    }

    public String getSummary() {
        return alert.summary;
    }

    public String getDescription() {
        return alert.description;
    }

    /**
     * The full text, or the description when there is none.
     */
    public String getAlertText() {
        return TextUtils.isEmpty(alert.text) ? alert.description : alert.text;
    }

    public boolean isRead() {
        return read;
    }
}
