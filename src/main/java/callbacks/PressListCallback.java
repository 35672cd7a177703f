package callbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import aqidata.StationReading;
import app.weather.jma.ReportItem;
import app.weather.scene2.EarthquakeListRefresher;
import app.weather.scene2.PressListRefresher;

/**
 * Callback of one download made through the shared request queue (androidx.work.impl.model.e).
 * The queue holds it weakly, calls decode on its worker thread and reports the result, or
 * onFailure, on the main thread. kind says what is downloaded and what owner is: 0 and 1 the air
 * quality stations around a place for AirQualityMapActivity and AirQualityMapCard, 2 the JMA press
 * list for PressListRefresher, 3 the JMA earthquake list for EarthquakeListRefresher, and any
 * other kind plain text for a TextCard.
 */
public final class PressListCallback {
    /**
     * Base of the relative report addresses in the press list.
     */
    private static final String JMA_HOST = "https://www.jma.go.jp";

    public final Object owner;
    public final int kind;

    public PressListCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Turns the downloaded body into the result for this kind: a list of StationReading for kinds
     * 0 and 1, of ReportItem for kinds 2 and 3 (each empty when nothing could be read), the text
     * otherwise.
     */
    public Object decode(InputStream in) throws IOException {
        String text = readText(in);
        switch (kind) {
            case 0:
            case 1:
                return decodeStations(text);
            case 2:
                return decodePressList(text);
            case 3:
                return decodeEarthquakeList(text);
            default:
                return text;
        }
    }

    /**
     * The download failed or gave nothing: a refresher may fetch again on its next request.
     */
    public void onFailure() {
        switch (kind) {
            case 2:
                ((PressListRefresher) owner).fetching = false;
                break;
            case 3:
                ((EarthquakeListRefresher) owner).fetching = false;
                break;
            default:
                break;
        }
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * The station list is a JSON array of stations: name, lat, lon and aqi, the station's index.
     */
    private static ArrayList decodeStations(String text) {
        ArrayList list = new ArrayList();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject station = array.getJSONObject(i);
                list.add(new StationReading(station.getString("name"), station.getDouble("lat"),
                        station.getDouble("lon"), station.getDouble("aqi")));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    /**
     * The press list script holds one array of report objects (title, date, url); the array is
     * cut out of the script and read as JSON. Relative addresses are made absolute.
     */
    private static ArrayList decodePressList(String text) {
        ArrayList list = new ArrayList();
        int start = text.indexOf('[');
        int end = text.lastIndexOf(']');
        if (start < 0 || end <= start) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(text.substring(start, end + 1));
            for (int i = 0; i < array.length(); i++) {
                JSONObject report = array.optJSONObject(i);
                if (report == null) {
                    continue;
                }
                String url = report.optString("url", null);
                if (url != null && url.startsWith("/")) {
                    url = JMA_HOST + url;
                }
                list.add(new ReportItem(report.optString("title"), report.optString("date"), url,
                        report.optString("description")));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }

    /**
     * The earthquake list (bosai/quake/data/list.json) is a JSON array, newest first. Each row
     * shows the epicentre area with the magnitude, the time of the event and the kind of report.
     */
    private static ArrayList decodeEarthquakeList(String text) {
        ArrayList list = new ArrayList();
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) {
                JSONObject quake = array.optJSONObject(i);
                if (quake == null) {
                    continue;
                }
                String area = quake.optString("anm");
                String magnitude = quake.optString("mag");
                String title = magnitude.isEmpty() ? area : area + " M" + magnitude;
                list.add(new ReportItem(title, quake.optString("at"), null, quake.optString("ttl")));
            }
        } catch (JSONException e) {
            list.clear();
        }
        return list;
    }
}
