/*
 * Serves the weather proxy's endpoint paths on a loopback port, answering each request from a
 * fixed formula of place and time rather than from observations or forecasts, so two requests for
 * the same place in the same hour get the same numbers. handle routes the satellite image, the JMA
 * press pages and the JMA press list itself, and hands every other path to answer. The gazetteer
 * files are read once, in the constructor, before the server starts; places never changes after
 * that. Any runtime or I/O failure while building an answer becomes an empty 404 reply rather than
 * an error body.
 */
package weatherproxy;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's weather proxy (the real one can't be had): a small HTTP server on
 * localhost that answers the proxy's endpoints in the JSON shapes the app's parsers read. Every
 * answer is computed from the request: the weather from the place's latitude and longitude and
 * the current time (a climate model: season by latitude and hemisphere, a daily cycle by local
 * solar time, clouds, rain and wind from a smooth function of place and hour), the places from a
 * gazetteer (the app's raw city lists), days from midnight in the place's time zone (as the
 * lists give it). Units are metric (degrees Celsius, m/s, hPa, mm, km). The satellite images that
 * its answers name are drawn and served here too, and the JMA site's press list and earthquake
 * list, which {@link #startJmaTunnel()} leads that site's host to.
 *
 * Start: {@code WeatherProxyServer.start(gazetteer...)}, or {@code main} (prints its base URL);
 * the app's preference "ProxyUpdateHost" points at {@link #baseUrl()}.
 */
public final class WeatherProxyServer {
    private static final long HOUR = 3600L;
    private static final DateTimeFormatter WWO_TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    private final HttpServer server;
    private final List<JsonObject> places = new ArrayList<>();

    private WeatherProxyServer(HttpServer server, List<Path> gazetteers) throws IOException {
        this.server = server;
        for (Path gazetteer : gazetteers) {
            if (Files.exists(gazetteer)) {
                for (JsonElement place : JsonParser.parseString(Files.readString(gazetteer)).getAsJsonArray()) {
                    places.add(place.getAsJsonObject());
                }
            }
        }
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free localhost port, with the places of the given city lists. */
    public static WeatherProxyServer start(Path... gazetteers) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        return new WeatherProxyServer(server, List.of(gazetteers));
    }

    /** Starts with the app's own city lists, from the project's root. */
    public static WeatherProxyServer startWithAppCities() throws IOException {
        return start(Paths.get("src/main/res/raw/top_city_list.json"), Paths.get("src/main/res/raw/japan_city_list.json"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(startWithAppCities().baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.equals("/satellite/image.png")) {
                body = satelliteImage(lat(query), lon(query), Long.parseLong(query.get("t")));
                type = "image/png";
            } else if (path.startsWith("/jma/press/")) {
                body = jmaReport(path, Instant.now().getEpochSecond());
                type = "text/html; charset=utf-8";
            } else if (path.equals("/jma/press_list.js")) {
                body = ("var pressList = " + jmaPressList(Instant.now().getEpochSecond()) + ";").getBytes(StandardCharsets.UTF_8);
                type = "application/javascript; charset=utf-8";
            } else {
                JsonElement answer = answer(path, query, Instant.now().getEpochSecond());
                body = answer == null ? null : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException | IOException badRequest) {
            body = null;
        }
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body == null ? new byte[0] : body);
        }
    }

    /** The answer to one endpoint, or null for an unknown one. */
    JsonElement answer(String path, Map<String, String> query, long now) {
        switch (path) {
            case "/openweather/aio":
            case "/openweather/aio_nc":
                return openWeatherOneCall(lat(query), lon(query), now);
            case "/openweather/daily":
            case "/openweather/daily_nc":
                return openWeatherDaily(lat(query), lon(query), now);
            case "/openweather/hourly":
            case "/openweather/hourly_nc":
                return openWeatherHourly(lat(query), lon(query), now);
            case "/weatherbit/daily":
            case "/weatherbit/daily_nc":
                return weatherBitDaily(lat(query), lon(query), now);
            case "/weatherbit/hourly":
            case "/weatherbit/hourly_nc":
                return weatherBitHourly(lat(query), lon(query), now);
            case "/worldweatheronline/aio":
            case "/worldweatheronline/aio_nc": {
                double[] latlon = latlon(query.get("latlon"));
                return worldWeatherOnline(latlon[0], latlon[1], now);
            }
            case "/worldweatheronline/latlon":
                return locationSearch(query.get("latlon"), now);
            case "/accuweather/search":
                return citySearch(query.get("query"), now);
            case "/accuweather/alert":
                return alerts(place(query.get("citykey")), now);
            case "/accuweather/lifeindex":
                return lifeIndexes(place(query.get("citykey")), now);
            case "/accuweather/airquality":
                return airQuality(place(query.get("citykey")), now);
            case "/airquality/stations":
                return airQualityStations(lat(query), lon(query), now);
            case "/accuweather/satellite":
                return satellite(place(query.get("citykey")), now);
            case "/usgs/earthquakes":
                return earthquakes(lat(query), lon(query), now);
            case "/bosai/quake/data/list.json":
                return jmaQuakeList(now);
            default:
                return null;
        }
    }

    // ---- the climate model ----

    /** Air temperature in degrees Celsius at a place and a Unix time. */
    static double temperature(double lat, double lon, long time) {
        ZonedDateTime utc = Instant.ofEpochSecond(time).atZone(ZoneOffset.UTC);
        double yearAngle = 2 * Math.PI * (utc.getDayOfYear() - (lat >= 0 ? 200 : 18)) / 365.0;
        double annualMean = 27 - 0.45 * Math.abs(lat);
        double seasonal = 0.32 * Math.abs(lat) * Math.cos(yearAngle);
        double daily = 5 * Math.cos(2 * Math.PI * (solarHour(lon, time) - 15) / 24);
        return round1(annualMean + seasonal + daily + 2 * wave(lat, lon, time / (6 * HOUR)));
    }

    /** Cloud cover in percent. */
    static double clouds(double lat, double lon, long time) {
        return Math.round(50 + 50 * wave(lat * 1.7, lon * 0.9, time / (5 * HOUR)));
    }

    /** Chance of precipitation, 0 to 1: rises with the clouds above 60 percent. */
    static double pop(double lat, double lon, long time) {
        return round2(Math.max(0, (clouds(lat, lon, time) - 60) / 40));
    }

    /** Precipitation in mm within the hour. */
    static double precipitation(double lat, double lon, long time) {
        return round1(pop(lat, lon, time) > 0.5 ? 4 * (pop(lat, lon, time) - 0.5) : 0);
    }

    static double humidity(double lat, double lon, long time) {
        return Math.round(40 + 0.5 * clouds(lat, lon, time));
    }

    static double windSpeed(double lat, double lon, long time) {
        return round1(4 + 3.5 * wave(lon * 1.3, lat * 0.7, time / (4 * HOUR)));
    }

    static double windDegree(double lat, double lon, long time) {
        return Math.round(180 + 179 * wave(lat * 0.5, lon * 2.1, time / (8 * HOUR)));
    }

    static double pressure(double lat, double lon, long time) {
        return Math.round(1013 - 0.2 * clouds(lat, lon, time) + 8 * wave(lat, lon * 0.3, time / (12 * HOUR)));
    }

    /** Weather condition id in the OpenWeather scheme: 800 clear, 801-804 clouds, 500s rain, 600s snow. */
    static int conditionId(double lat, double lon, long time) {
        double clouds = clouds(lat, lon, time);
        if (pop(lat, lon, time) > 0.5) {
            return temperature(lat, lon, time) <= 0 ? 601 : 501;
        }
        return clouds < 12 ? 800 : clouds < 25 ? 801 : clouds < 50 ? 802 : clouds < 85 ? 803 : 804;
    }

    static String conditionText(int id) {
        switch (id) {
            case 800: return "clear sky";
            case 801: return "few clouds";
            case 802: return "scattered clouds";
            case 803: return "broken clouds";
            case 804: return "overcast clouds";
            case 601: return "snow";
            default: return "moderate rain";
        }
    }

    /** World Weather Online code for the same condition. */
    static int wwoCode(int id) {
        switch (id) {
            case 800: return 113;
            case 801: case 802: return 116;
            case 803: return 119;
            case 804: return 122;
            case 601: return 332;
            default: return 302;
        }
    }

    /** Sunrise and sunset (Unix seconds) of the solar day (by longitude) that holds {@code time}; a day's noon gives that day's. */
    static long[] sunTimes(double lat, double lon, long time) {
        long noon = startOfDay(time + Math.round(lon / 15 * HOUR)) + Math.round((12 - lon / 15) * HOUR);
        int dayOfYear = Instant.ofEpochSecond(noon).atZone(ZoneOffset.UTC).getDayOfYear();
        double declination = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (dayOfYear + 10) / 365.0));
        // The hour angle is taken for the sun's centre on the horizon, with no allowance for
        // refraction or the sun's radius. So the day runs a few minutes shorter than the sunrise
        // and sunset that weather services publish. Near the poles the clamp turns polar night
        // into sunrise equal to sunset, and midnight sun into a 24-hour day.
        double cosHourAngle = -Math.tan(Math.toRadians(lat)) * Math.tan(declination);
        double hourAngle = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHourAngle))));
        long half = Math.round(hourAngle / 15 * HOUR);
        return new long[]{noon - half, noon + half};
    }

    /** Moonrise and moonset: the moon runs about 50 minutes later each day of its 29.5-day cycle. */
    static long[] moonTimes(double lat, double lon, long day) {
        long[] sun = sunTimes(lat, lon, day);
        double age = ((day / 86400.0) - 10.0) % 29.53;
        // Moonrise and moonset are just that day's sunrise and sunset shifted by the moon's age,
        // so the moon is always up exactly as long as the sun on that day, which the real moon is
        // not. For example, an age of 14.77 days gives a shift of about 12 hours.
        long shift = Math.round(age / 29.53 * 24 * HOUR);
        return new long[]{sun[0] + shift, sun[1] + shift};
    }

    private static double solarHour(double lon, long time) {
        double hour = (time % 86400) / 3600.0 + lon / 15;
        return ((hour % 24) + 24) % 24;
    }

    /** A smooth value in -1..1 that varies with place and with the time step. */
    private static double wave(double a, double b, long step) {
        return Math.sin(a * 0.37 + step * 0.9) * Math.cos(b * 0.23 + step * 0.4);
    }

    private static long startOfDay(long time) {
        return time - Math.floorMod(time, 86400L);
    }

    /** The local midnight (Unix seconds) that starts the i-th day in the zone from the day holding {@code now}. */
    private static long localDay(ZoneId zone, long now, int i) {
        return Instant.ofEpochSecond(now).atZone(zone).toLocalDate().plusDays(i).atStartOfDay(zone).toEpochSecond();
    }

    /** One pollutant of an air quality answer: its type and its concentration. */
    private static JsonObject pollutant(String type, JsonObject concentration) {
        JsonObject pollutant = new JsonObject();
        pollutant.addProperty("type", type);
        pollutant.add("concentration", concentration);
        return pollutant;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- the answers ----

    private static JsonArray openWeatherCondition(int id) {
        JsonObject weather = new JsonObject();
        weather.addProperty("id", id);
        weather.addProperty("description", conditionText(id));
        JsonArray list = new JsonArray();
        list.add(weather);
        return list;
    }

    private static JsonObject volume(double mm) {
        JsonObject volume = new JsonObject();
        volume.addProperty("1h", mm);
        return volume;
    }

    private static JsonObject openWeatherHour(double lat, double lon, long t, boolean oneCall) {
        int id = conditionId(lat, lon, t);
        double temp = temperature(lat, lon, t);
        double rain = id == 601 ? 0 : precipitation(lat, lon, t);
        double snow = id == 601 ? precipitation(lat, lon, t) : 0;
        JsonObject hour = new JsonObject();
        hour.addProperty("dt", t);
        hour.add("weather", openWeatherCondition(id));
        hour.addProperty("pop", pop(lat, lon, t));
        // Visibility takes only two values here: 4000 m when the chance of rain is above 0.5,
        // otherwise 10000 m. A real forecast gives a visibility for each hour.
        hour.addProperty("visibility", pop(lat, lon, t) > 0.5 ? 4000 : 10000);
        hour.add("rain", volume(rain));
        hour.add("snow", volume(snow));
        if (oneCall) {
            hour.addProperty("temp", temp);
            hour.addProperty("feels_like", round1(temp - windSpeed(lat, lon, t) / 3));
            hour.addProperty("pressure", pressure(lat, lon, t));
            hour.addProperty("humidity", humidity(lat, lon, t));
            hour.addProperty("dew_point", round1(temp - (100 - humidity(lat, lon, t)) / 5));
            hour.addProperty("wind_speed", windSpeed(lat, lon, t));
            hour.addProperty("wind_gust", round1(windSpeed(lat, lon, t) * 1.5));
            hour.addProperty("wind_deg", windDegree(lat, lon, t));
            hour.addProperty("uvi", round1(Math.max(0, 10 * Math.sin(Math.PI * (solarHour(lon, t) - 6) / 12)) * (1 - clouds(lat, lon, t) / 200)));
            hour.addProperty("clouds", clouds(lat, lon, t));
        } else {
            JsonObject sys = new JsonObject();
            long[] sun = sunTimes(lat, lon, t);
            sys.addProperty("pod", t >= sun[0] && t < sun[1] ? "d" : "n");
            hour.add("sys", sys);
            JsonObject main = new JsonObject();
            main.addProperty("temp", temp);
            main.addProperty("feels_like", round1(temp - windSpeed(lat, lon, t) / 3));
            main.addProperty("pressure", pressure(lat, lon, t));
            main.addProperty("humidity", humidity(lat, lon, t));
            hour.add("main", main);
            JsonObject wind = new JsonObject();
            wind.addProperty("speed", windSpeed(lat, lon, t));
            wind.addProperty("gust", round1(windSpeed(lat, lon, t) * 1.5));
            wind.addProperty("deg", windDegree(lat, lon, t));
            hour.add("wind", wind);
            JsonObject cloud = new JsonObject();
            cloud.addProperty("all", clouds(lat, lon, t));
            hour.add("cloud", cloud);
        }
        return hour;
    }

    /** Minimum, maximum and the day/night/morning/evening temperatures of the day from the local midnight {@code day}. */
    private static double[] dayTemperatures(double lat, double lon, long day) {
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (long t = day; t < day + 86400; t += HOUR) {
            double temp = temperature(lat, lon, t);
            min = Math.min(min, temp);
            max = Math.max(max, temp);
        }
        return new double[]{min, max, temperature(lat, lon, day + 14 * HOUR),
                temperature(lat, lon, day + 2 * HOUR), temperature(lat, lon, day + 8 * HOUR),
                temperature(lat, lon, day + 20 * HOUR)};
    }

    private static JsonObject openWeatherDay(double lat, double lon, long day, boolean oneCall) {
        long noon = day + 12 * HOUR;
        double[] temps = dayTemperatures(lat, lon, day);
        long[] sun = sunTimes(lat, lon, noon);
        int id = conditionId(lat, lon, noon);
        JsonObject temp = new JsonObject();
        temp.addProperty("min", temps[0]);
        temp.addProperty("max", temps[1]);
        temp.addProperty("day", temps[2]);
        temp.addProperty("night", temps[3]);
        temp.addProperty("morn", temps[4]);
        temp.addProperty("eve", temps[5]);
        JsonObject feels = new JsonObject();
        double chill = windSpeed(lat, lon, noon) / 3;
        feels.addProperty("day", round1(temps[2] - chill));
        feels.addProperty("night", round1(temps[3] - chill));
        feels.addProperty("morn", round1(temps[4] - chill));
        feels.addProperty("eve", round1(temps[5] - chill));
        JsonObject json = new JsonObject();
        json.addProperty("dt", day);
        json.addProperty("sunrise", sun[0]);
        json.addProperty("sunset", sun[1]);
        json.add("temp", temp);
        json.add("feels_like", feels);
        json.add("weather", openWeatherCondition(id));
        json.addProperty("pop", pop(lat, lon, noon));
        json.addProperty("pressure", pressure(lat, lon, noon));
        json.addProperty("humidity", humidity(lat, lon, noon));
        json.addProperty("clouds", clouds(lat, lon, noon));
        json.addProperty("rain", id == 601 ? 0 : round1(precipitation(lat, lon, noon) * 6));
        json.addProperty("snow", id == 601 ? round1(precipitation(lat, lon, noon) * 6) : 0);
        if (oneCall) {
            long[] moon = moonTimes(lat, lon, noon);
            json.addProperty("moonrise", moon[0]);
            json.addProperty("moonset", moon[1]);
            json.addProperty("dew_point", round1(temps[2] - (100 - humidity(lat, lon, noon)) / 5));
            json.addProperty("wind_speed", windSpeed(lat, lon, noon));
            json.addProperty("wind_gust", round1(windSpeed(lat, lon, noon) * 1.5));
            json.addProperty("wind_deg", windDegree(lat, lon, noon));
            // The daily UV index ignores latitude and season. It is 10 scaled down by the noon
            // cloud cover, so it always falls between 5 (overcast) and 10 (clear). At the equator
            // and near the poles alike, 40 percent cloud gives 8.0.
            json.addProperty("uvi", round1(10 * (1 - clouds(lat, lon, noon) / 200)));
        } else {
            json.addProperty("speed", windSpeed(lat, lon, noon));
            json.addProperty("gust", round1(windSpeed(lat, lon, noon) * 1.5));
            json.addProperty("deg", windDegree(lat, lon, noon));
        }
        return json;
    }

    JsonObject openWeatherOneCall(double lat, double lon, long now) {
        JsonObject json = new JsonObject();
        json.add("hourly", hours(lat, lon, now, 48, true));
        json.add("daily", days(lat, lon, zone(nearest(lat, lon), lon), now, 8, true));
        return json;
    }

    JsonObject openWeatherHourly(double lat, double lon, long now) {
        JsonObject json = new JsonObject();
        json.add("list", hours(lat, lon, now, 96, false));
        return json;
    }

    JsonObject openWeatherDaily(double lat, double lon, long now) {
        JsonObject json = new JsonObject();
        json.add("list", days(lat, lon, zone(nearest(lat, lon), lon), now, 16, false));
        return json;
    }

    private static JsonArray hours(double lat, double lon, long now, int count, boolean oneCall) {
        JsonArray list = new JsonArray();
        long first = now - Math.floorMod(now, HOUR);
        for (int i = 0; i < count; i++) {
            list.add(openWeatherHour(lat, lon, first + i * HOUR, oneCall));
        }
        return list;
    }

    private static JsonArray days(double lat, double lon, ZoneId zone, long now, int count, boolean oneCall) {
        JsonArray list = new JsonArray();
        for (int i = 0; i < count; i++) {
            list.add(openWeatherDay(lat, lon, localDay(zone, now, i), oneCall));
        }
        return list;
    }

    private static JsonObject weatherBitCondition(int id) {
        JsonObject weather = new JsonObject();
        // Weatherbit codes the conditions as OpenWeather does (800 clear ... 804, 501 rain, 601 snow).
        weather.addProperty("code", id);
        weather.addProperty("description", conditionText(id));
        return weather;
    }

    JsonObject weatherBitHourly(double lat, double lon, long now) {
        JsonArray data = new JsonArray();
        long first = now - Math.floorMod(now, HOUR);
        for (int i = 0; i < 120; i++) {
            long t = first + i * HOUR;
            long[] sun = sunTimes(lat, lon, t);
            int id = conditionId(lat, lon, t);
            double temp = temperature(lat, lon, t);
            JsonObject hour = new JsonObject();
            hour.addProperty("ts", t);
            hour.addProperty("pod", t >= sun[0] && t < sun[1] ? "d" : "n");
            hour.add("weather", weatherBitCondition(id));
            hour.addProperty("temp", temp);
            hour.addProperty("app_temp", round1(temp - windSpeed(lat, lon, t) / 3));
            hour.addProperty("pop", Math.round(pop(lat, lon, t) * 100));
            hour.addProperty("pres", pressure(lat, lon, t));
            hour.addProperty("rh", humidity(lat, lon, t));
            hour.addProperty("dewpt", round1(temp - (100 - humidity(lat, lon, t)) / 5));
            hour.addProperty("wind_spd", windSpeed(lat, lon, t));
            hour.addProperty("wind_gust_spd", round1(windSpeed(lat, lon, t) * 1.5));
            hour.addProperty("wind_dir", windDegree(lat, lon, t));
            hour.addProperty("uv", round1(Math.max(0, 10 * Math.sin(Math.PI * (solarHour(lon, t) - 6) / 12))));
            hour.addProperty("clouds", clouds(lat, lon, t));
            hour.addProperty("vis", pop(lat, lon, t) > 0.5 ? 4 : 10);
            hour.addProperty("precip", id == 601 ? 0 : precipitation(lat, lon, t));
            hour.addProperty("snow", id == 601 ? precipitation(lat, lon, t) : 0);
            data.add(hour);
        }
        JsonObject json = new JsonObject();
        json.add("data", data);
        return json;
    }

    JsonObject weatherBitDaily(double lat, double lon, long now) {
        JsonArray data = new JsonArray();
        ZoneId zone = zone(nearest(lat, lon), lon);
        for (int i = 0; i < 16; i++) {
            long day = localDay(zone, now, i);
            long noon = day + 12 * HOUR;
            double[] temps = dayTemperatures(lat, lon, day);
            long[] sun = sunTimes(lat, lon, noon);
            long[] moon = moonTimes(lat, lon, noon);
            int id = conditionId(lat, lon, noon);
            double chill = windSpeed(lat, lon, noon) / 3;
            JsonObject json = new JsonObject();
            json.addProperty("ts", day);
            json.addProperty("sunrise_ts", sun[0]);
            json.addProperty("sunset_ts", sun[1]);
            json.addProperty("moonrise_ts", moon[0]);
            json.addProperty("moonset_ts", moon[1]);
            json.addProperty("min_temp", temps[0]);
            json.addProperty("max_temp", temps[1]);
            json.addProperty("app_min_temp", round1(temps[0] - chill));
            json.addProperty("app_max_temp", round1(temps[1] - chill));
            json.add("weather", weatherBitCondition(id));
            json.addProperty("pop", Math.round(pop(lat, lon, noon) * 100));
            json.addProperty("pres", pressure(lat, lon, noon));
            json.addProperty("rh", humidity(lat, lon, noon));
            json.addProperty("dewpt", round1(temps[2] - (100 - humidity(lat, lon, noon)) / 5));
            json.addProperty("wind_spd", windSpeed(lat, lon, noon));
            json.addProperty("wind_gust_spd", round1(windSpeed(lat, lon, noon) * 1.5));
            json.addProperty("wind_dir", windDegree(lat, lon, noon));
            json.addProperty("uv", round1(10 * (1 - clouds(lat, lon, noon) / 200)));
            json.addProperty("clouds", clouds(lat, lon, noon));
            json.addProperty("vis", pop(lat, lon, noon) > 0.5 ? 4 : 10);
            json.addProperty("precip", id == 601 ? 0 : round1(precipitation(lat, lon, noon) * 6));
            json.addProperty("snow", id == 601 ? round1(precipitation(lat, lon, noon) * 6) : 0);
            data.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("data", data);
        return json;
    }

    private static JsonArray valueList(String value) {
        JsonObject wrapped = new JsonObject();
        wrapped.addProperty("value", value);
        JsonArray list = new JsonArray();
        list.add(wrapped);
        return list;
    }

    private static String str(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    /** The clock time of an instant in a time zone, as "07:05 PM". */
    private static String localClock(long time, ZoneId zone) {
        return Instant.ofEpochSecond(time).atZone(zone).format(WWO_TIME);
    }

    JsonObject worldWeatherOnline(double lat, double lon, long now) {
        JsonArray weather = new JsonArray();
        ZoneId zone = zone(nearest(lat, lon), lon);
        for (int i = 0; i < 14; i++) {
            long day = localDay(zone, now, i);
            double[] temps = dayTemperatures(lat, lon, day);
            long[] sun = sunTimes(lat, lon, day + 12 * HOUR);
            long[] moon = moonTimes(lat, lon, day + 12 * HOUR);
            JsonObject astronomy = new JsonObject();
            astronomy.addProperty("sunrise", localClock(sun[0], zone));
            astronomy.addProperty("sunset", localClock(sun[1], zone));
            astronomy.addProperty("moonrise", localClock(moon[0], zone));
            astronomy.addProperty("moonset", localClock(moon[1], zone));
            JsonArray astronomies = new JsonArray();
            astronomies.add(astronomy);
            JsonArray hourly = new JsonArray();
            for (int h = 0; h < 24; h += 3) {
                long t = day + h * HOUR;
                int id = conditionId(lat, lon, t);
                double temp = temperature(lat, lon, t);
                JsonObject hour = new JsonObject();
                hour.addProperty("time", String.valueOf(h * 100));
                hour.addProperty("tempC", str(temp));
                hour.addProperty("tempF", str(round1(temp * 1.8 + 32)));
                hour.addProperty("FeelsLikeC", str(round1(temp - windSpeed(lat, lon, t) / 3)));
                // HeatIndexC repeats the air temperature, and no humidity correction is applied.
                // World Weather Online works the heat index out from temperature and humidity.
                hour.addProperty("HeatIndexC", str(temp));
                hour.addProperty("DewPointC", str(round1(temp - (100 - humidity(lat, lon, t)) / 5)));
                hour.addProperty("WindChillC", str(round1(temp - windSpeed(lat, lon, t) / 3)));
                hour.addProperty("WindGustKmph", str(Math.round(windSpeed(lat, lon, t) * 1.5 * 3.6)));
                hour.addProperty("weatherCode", String.valueOf(wwoCode(id)));
                hour.add("weatherDesc", valueList(conditionText(id)));
                hour.addProperty("windspeedKmph", str(Math.round(windSpeed(lat, lon, t) * 3.6)));
                hour.addProperty("winddirDegree", str(windDegree(lat, lon, t)));
                hour.addProperty("winddir16Point", compass(windDegree(lat, lon, t)));
                hour.addProperty("precipMM", str(precipitation(lat, lon, t)));
                hour.addProperty("humidity", str(humidity(lat, lon, t)));
                hour.addProperty("visibility", pop(lat, lon, t) > 0.5 ? "4" : "10");
                hour.addProperty("pressure", str(pressure(lat, lon, t)));
                hour.addProperty("cloudcover", str(clouds(lat, lon, t)));
                hour.addProperty("chanceofrain", str(id == 601 ? 0 : Math.round(pop(lat, lon, t) * 100)));
                hour.addProperty("chanceofsnow", str(id == 601 ? Math.round(pop(lat, lon, t) * 100) : 0));
                // chanceofwindy is only ever 0 or 60, switched at a wind speed of 7 m/s. The real
                // feed gives a graded percentage.
                hour.addProperty("chanceofwindy", str(windSpeed(lat, lon, t) > 7 ? 60 : 0));
                hour.addProperty("chanceofovercast", str(clouds(lat, lon, t)));
                hour.addProperty("chanceofsunshine", str(100 - clouds(lat, lon, t)));
                hour.addProperty("chanceoffrost", str(temp <= 0 ? 80 : 0));
                hour.addProperty("chanceofhightemp", str(temp >= 30 ? 80 : 0));
                // chanceoffog and chanceofthunder are "0" in every hour. World Weather Online
                // gives an hourly percentage for each of them.
                hour.addProperty("chanceoffog", "0");
                hour.addProperty("chanceofthunder", "0");
                hourly.add(hour);
            }
            JsonObject json = new JsonObject();
            json.addProperty("date", Instant.ofEpochSecond(day).atZone(zone).toLocalDate().toString());
            json.add("astronomy", astronomies);
            json.addProperty("maxtempC", str(temps[1]));
            json.addProperty("mintempC", str(temps[0]));
            json.addProperty("maxtempF", str(round1(temps[1] * 1.8 + 32)));
            json.addProperty("mintempF", str(round1(temps[0] * 1.8 + 32)));
            json.addProperty("sunHour", str(round1((sun[1] - sun[0]) / 3600.0 * (1 - clouds(lat, lon, day + 12 * HOUR) / 100))));
            json.addProperty("uvIndex", str(Math.round(10 * (1 - clouds(lat, lon, day + 12 * HOUR) / 200))));
            json.add("hourly", hourly);
            weather.add(json);
        }
        JsonObject data = new JsonObject();
        data.add("weather", weather);
        JsonObject json = new JsonObject();
        json.add("data", data);
        return json;
    }

    private static String compass(double degree) {
        String[] points = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE", "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
        return points[(int) Math.round(degree / 22.5) % 16];
    }

    // ---- the city-key answers: alerts, life indexes, air quality, satellite images ----

    /** /accuweather/alert: one alert per kind of weather that the next 24 hours bring, from its first hour to its last. */
    JsonArray alerts(JsonObject place, long now) {
        double lat = place.get("lat").getAsDouble();
        double lon = place.get("lon").getAsDouble();
        String[] names = {"Wind Advisory", "Heavy Rain Advisory", "Heat Advisory", "Extreme Cold Warning"};
        int[][] colors = {{255, 255, 0}, {255, 165, 0}, {255, 0, 0}, {0, 0, 255}};
        long first = now - Math.floorMod(now, HOUR);
        ZoneId zone = zone(place, lon);
        JsonArray result = new JsonArray();
        for (int kind = 0; kind < names.length; kind++) {
            long start = -1;
            long end = -1;
            for (long t = first; t < first + 24 * HOUR; t += HOUR) {
                boolean hazard = kind == 0 ? windSpeed(lat, lon, t) >= 7 : kind == 1 ? precipitation(lat, lon, t) >= 1.5
                        : kind == 2 ? temperature(lat, lon, t) >= 32 : temperature(lat, lon, t) <= -10;
                if (hazard) {
                    start = start < 0 ? t : start;
                    end = t + HOUR;
                }
            }
            if (start >= 0) {
                String name = place.get("name").getAsString();
                JsonObject area = new JsonObject();
                area.addProperty("Name", name);
                area.addProperty("EpochStartTime", start);
                area.addProperty("EpochEndTime", end);
                area.addProperty("Summary", names[kind] + " until " + localClock(end, zone));
                area.addProperty("Text", names[kind] + " for " + name + " from " + localClock(start, zone) + " to " + localClock(end, zone) + ".");
                JsonArray areas = new JsonArray();
                areas.add(area);
                JsonObject description = new JsonObject();
                description.addProperty("Localized", names[kind]);
                description.addProperty("English", names[kind]);
                JsonObject color = new JsonObject();
                color.addProperty("Red", colors[kind][0]);
                color.addProperty("Green", colors[kind][1]);
                color.addProperty("Blue", colors[kind][2]);
                JsonObject alert = new JsonObject();
                alert.addProperty("AlertID", kind + "-" + start);
                alert.add("Description", description);
                // Every alert names the same source, whatever the country of the place.
                // AccuWeather names the issuing agency of each alert.
                alert.addProperty("Source", "National Weather Service");
                alert.add("Color", color);
                alert.add("Area", areas);
                result.add(alert);
            }
        }
        return result;
    }

    /** /accuweather/lifeindex: five days of indexes from the place's local midnight, each 0 to 10 by how far the day's noon is from the activity's ideal. */
    JsonArray lifeIndexes(JsonObject place, long now) {
        double lat = place.get("lat").getAsDouble();
        double lon = place.get("lon").getAsDouble();
        int[] ids = {1, 3, 4, 5, 10, 24};
        String[] names = {"Running", "Hiking", "Bicycling", "Golf", "Beach & Pool", "Outdoor Barbecue"};
        double[] ideals = {12, 16, 18, 21, 28, 22};
        String[] bands = {"Poor", "Fair", "Good", "Very Good", "Excellent"};
        ZoneId zone = zone(place, lon);
        JsonArray result = new JsonArray();
        for (int d = 0; d < 5; d++) {
            long day = localDay(zone, now, d);
            long noon = day + 12 * HOUR;
            double temp = temperature(lat, lon, noon);
            for (int i = 0; i < ids.length; i++) {
                double value = round1(Math.max(0, Math.min(10, 10 - Math.abs(temp - ideals[i]) / 2 - 6 * pop(lat, lon, noon)
                        - Math.max(0, windSpeed(lat, lon, noon) - 6))));
                String band = bands[(int) Math.min(4, value / 2)];
                JsonObject index = new JsonObject();
                index.addProperty("ID", ids[i]);
                index.addProperty("Name", names[i]);
                index.addProperty("EpochDateTime", day);
                index.addProperty("Value", value);
                index.addProperty("Category", band);
                index.addProperty("Text", band + " conditions for " + names[i].toLowerCase(Locale.ROOT) + ": about "
                        + Math.round(temp) + " °C at noon, " + (pop(lat, lon, noon) > 0.5 ? "rain likely." : "mostly dry."));
                result.add(index);
            }
        }
        return result;
    }

    /**
     * The concentrations (µg/m³) of CO, NO2, O3, PM10, PM2.5 and SO2 at a place and a time: PM2.5
     * from a smooth function of place and time, thinned by the wind, the others from it but O3,
     * which follows the sun and thins under clouds.
     */
    private static double[] pollutants(double lat, double lon, long time) {
        double pm25 = round1(Math.max(2, 22 + 14 * wave(lat * 0.8, lon * 0.6, time / (3 * HOUR)) - 1.5 * windSpeed(lat, lon, time)));
        return new double[]{round1(300 + pm25 * 10), round1(8 + pm25 * 0.9),
                round1((30 + 40 * Math.max(0, Math.sin(Math.PI * (solarHour(lon, time) - 6) / 12))) * (1 - clouds(lat, lon, time) / 200)),
                round1(pm25 * 1.7), pm25, round1(1 + pm25 * 0.15)};
    }

    /**
     * /accuweather/airquality: the pollutants now, the index (the US index of PM2.5), and for 7
     * days from the place's local midnight the lowest, mean ("value") and highest hourly O3, PM10
     * and PM2.5 of each day.
     */
    JsonObject airQuality(JsonObject place, long now) {
        double lat = place.get("lat").getAsDouble();
        double lon = place.get("lon").getAsDouble();
        double[] values = pollutants(lat, lon, now);
        double pm25 = values[4];
        double[][] bands = {{0, 12, 0, 50}, {12, 35.4, 50, 100}, {35.4, 55.4, 100, 150}, {55.4, 150.4, 150, 200}};
        String[] categories = {"Good", "Moderate", "Unhealthy for Sensitive Groups", "Unhealthy"};
        String[] statements = {"Air quality is ideal for most individuals.",
                "Air quality is acceptable; unusually sensitive people should limit long outdoor exertion.",
                "Sensitive groups should reduce outdoor exertion.", "Everyone should reduce outdoor exertion."};
        int band = 0;
        while (band < 3 && pm25 > bands[band][1]) {
            band++;
        }
        double[] b = bands[band];
        double index = Math.round(b[2] + (Math.min(pm25, b[1]) - b[0]) / (b[1] - b[0]) * (b[3] - b[2]));
        String[] types = {"CO", "NO2", "O3", "PM10", "PM2_5", "SO2"};
        JsonArray pollutants = new JsonArray();
        for (int i = 0; i < types.length; i++) {
            JsonObject concentration = new JsonObject();
            concentration.addProperty("value", values[i]);
            pollutants.add(pollutant(types[i], concentration));
        }
        JsonObject json = new JsonObject();
        json.addProperty("index", index);
        json.addProperty("category", categories[band]);
        json.addProperty("hazardStatement", statements[band]);
        json.add("pollutants", pollutants);
        ZoneId zone = zone(place, lon);
        JsonArray daily = new JsonArray();
        for (int d = 0; d < 7; d++) {
            long day = localDay(zone, now, d);
            JsonArray dayPollutants = new JsonArray();
            for (int i = 2; i <= 4; i++) {
                double min = Double.MAX_VALUE;
                double max = 0;
                double sum = 0;
                for (int h = 0; h < 24; h++) {
                    double value = pollutants(lat, lon, day + h * HOUR)[i];
                    min = Math.min(min, value);
                    max = Math.max(max, value);
                    sum += value;
                }
                JsonObject concentration = new JsonObject();
                concentration.addProperty("value", round1(sum / 24));
                concentration.addProperty("min", min);
                concentration.addProperty("max", max);
                dayPollutants.add(pollutant(types[i], concentration));
            }
            JsonObject forecast = new JsonObject();
            forecast.addProperty("epochDate", day);
            forecast.add("pollutants", dayPollutants);
            daily.add(forecast);
        }
        json.add("daily", daily);
        return json;
    }

    /**
     * /airquality/stations: a station at the place and eight around it, 6 to 30 km out, named by
     * the gazetteer's place nearest to the place asked (and their bearing and distance from it),
     * each reading the index of the air where it stands.
     */
    JsonArray airQualityStations(double lat, double lon, long now) {
        JsonObject near = nearest(lat, lon);
        String name = near == null ? String.format(Locale.US, "%.2f,%.2f", lat, lon) : near.get("name").getAsString();
        JsonArray result = new JsonArray();
        for (int i = 0; i <= 8; i++) {
            double km = i == 0 ? 0 : Math.round(18 + 12 * wave(lat + i, lon, now / (6 * HOUR)));
            double bearing = 45 * (i - 1);
            JsonObject station = new JsonObject();
            station.addProperty("lat", round2(lat + km / 111.2 * Math.cos(Math.toRadians(bearing))));
            station.addProperty("lon", round2(lon + km / (111.2 * Math.max(0.1, Math.cos(Math.toRadians(lat)))) * Math.sin(Math.toRadians(bearing))));
            station.addProperty("name", i == 0 ? name : name + " " + compass(bearing) + " " + (long) km + " km");
            station.addProperty("aqi", airQuality(station, now).get("index").getAsDouble());
            result.add(station);
        }
        return result;
    }

    /** /accuweather/satellite: the last three hours' half-hourly images of the place, oldest first, served by this server. */
    JsonObject satellite(JsonObject place, long now) {
        long last = now - Math.floorMod(now, 1800L);
        JsonArray images = new JsonArray();
        // The loop runs from five half-hour steps before the latest half-hour mark up to that mark
        // itself. It yields six images spanning two and a half hours, oldest first. With now at
        // 10:47, the images are stamped 08:00, 08:30 and so on through 10:30.
        for (long t = last - 5 * 1800L; t <= last; t += 1800L) {
            JsonObject image = new JsonObject();
            image.addProperty("EpochDate", t);
            image.addProperty("Url", String.format(Locale.US, "%s/satellite/image.png?lat=%.2f&lon=%.2f&t=%d",
                    baseUrl(), place.get("lat").getAsDouble(), place.get("lon").getAsDouble(), t));
            images.add(image);
        }
        JsonObject imagery = new JsonObject();
        // Size is a fixed label that matches the 480 x 480 images satelliteImage draws. It is not
        // read from the images.
        imagery.addProperty("Size", "480x480");
        imagery.add("Images", images);
        JsonObject json = new JsonObject();
        json.add("Satellite", imagery);
        return json;
    }

    /**
     * /satellite/image.png: a 480 x 480 PNG of the cloud cover 8 degrees around a place at a time,
     * in 16-pixel cells from dark ground (clear) to white (overcast), the place a red dot in the
     * middle.
     */
    static byte[] satelliteImage(double lat, double lon, long time) throws IOException {
        BufferedImage image = new BufferedImage(480, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        for (int y = 0; y < 480; y += 16) {
            for (int x = 0; x < 480; x += 16) {
                double cover = clouds(lat + (240 - y) / 60.0, lon + (x - 240) / 60.0, time) / 100;
                g.setColor(new Color((int) (40 + 215 * cover), (int) (70 + 185 * cover), (int) (50 + 205 * cover)));
                g.fillRect(x, y, 16, 16);
            }
        }
        g.setColor(Color.RED);
        g.fillOval(234, 234, 12, 12);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** /usgs/earthquakes: one earthquake in each of the last 24 hours within 950 km of the place; strength, distance, bearing and depth a smooth function of place and hour. */
    JsonObject earthquakes(double lat, double lon, long now) {
        JsonObject near = nearest(lat, lon);
        String name = near == null ? String.format(Locale.US, "%.2f,%.2f", lat, lon) : near.get("name").getAsString();
        JsonArray features = new JsonArray();
        long first = now - Math.floorMod(now, HOUR);
        for (int i = 0; i < 24; i++) {
            long t = first - i * HOUR;
            // There is exactly one quake for each of the last 24 whole hours, whereas the USGS
            // feed lists only the quakes that happened. Because wave stays within -1..1, the
            // magnitude lies between 3.0 and 6.2, and the distance from the place between 50 and
            // 950 km.
            double mag = round2(4.6 + 1.6 * wave(lat + i, lon, t / HOUR));
            double km = Math.round(50 + 900 * Math.abs(wave(lon - i, lat, t / HOUR + 3)));
            double bearing = 180 + 179 * wave(lat * 2 + i, lon, t / HOUR + 5);
            double quakeLat = lat + km / 111.2 * Math.cos(Math.toRadians(bearing));
            double quakeLon = lon + km / (111.2 * Math.max(0.1, Math.cos(Math.toRadians(lat)))) * Math.sin(Math.toRadians(bearing));
            JsonObject properties = new JsonObject();
            properties.addProperty("title", String.format(Locale.US, "M %.1f - %d km %s of %s", mag, (long) km, compass(bearing), name));
            properties.addProperty("mag", mag);
            // The magnitude type is always "mb". The USGS feed gives each event its own type, such
            // as ml, md or mww.
            properties.addProperty("magType", "mb");
            properties.addProperty("time", t * 1000);
            JsonArray coordinates = new JsonArray();
            // Wraps the longitude back into -180..180, for quakes placed across the antimeridian.
            // For example, 185 becomes (185 + 540) % 360 - 180 = -175.
            coordinates.add(round2((quakeLon + 540) % 360 - 180));
            coordinates.add(round2(Math.max(-90, Math.min(90, quakeLat))));
            coordinates.add(round1(10 + 90 * Math.abs(wave(lat, lon + i, t / HOUR + 7))));
            JsonObject geometry = new JsonObject();
            geometry.add("coordinates", coordinates);
            JsonObject feature = new JsonObject();
            feature.addProperty("id", "px" + t);
            feature.add("properties", properties);
            feature.add("geometry", geometry);
            features.add(feature);
        }
        JsonObject json = new JsonObject();
        json.add("features", features);
        return json;
    }

    // ---- the JMA site's lists ----

    /** /jma/press_list.js: the alerts of the Japanese places as the JMA's press reports of this hour, dated as the app shows them. */
    JsonArray jmaPressList(long now) {
        JsonArray reports = new JsonArray();
        for (JsonObject place : places) {
            // Only places whose countryCode is "JP" produce press reports. A gazetteer with no
            // Japanese places gives an empty press list.
            if ("JP".equals(text(place, "countryCode"))) {
                for (JsonElement alert : alerts(place, now)) {
                    JsonObject area = alert.getAsJsonObject().getAsJsonArray("Area").get(0).getAsJsonObject();
                    JsonObject report = new JsonObject();
                    report.addProperty("title", area.get("Summary").getAsString() + " (" + area.get("Name").getAsString() + ")");
                    // Every report carries the start of the current hour as its date, in Japan's
                    // time zone, rather than the time the alert was issued.
                    report.addProperty("date", Instant.ofEpochSecond(now - Math.floorMod(now, HOUR)).atZone(ZoneId.of("Asia/Tokyo"))
                            .format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", Locale.US)));
                    report.addProperty("url", "/jma/press/" + text(place, "key") + "/" + alert.getAsJsonObject().get("AlertID").getAsString() + ".html");
                    report.addProperty("description", area.get("Text").getAsString());
                    reports.add(report);
                }
            }
        }
        return reports;
    }

    /** /jma/press/{city key}/{alert id}.html: the report of one alert of the press list, or null once it has passed. */
    byte[] jmaReport(String path, long now) {
        String[] parts = path.split("/");
        for (JsonElement alert : alerts(place(parts[3]), now)) {
            if ((alert.getAsJsonObject().get("AlertID").getAsString() + ".html").equals(parts[4])) {
                JsonObject area = alert.getAsJsonObject().getAsJsonArray("Area").get(0).getAsJsonObject();
                return ("<html><body><h1>" + area.get("Summary").getAsString() + "</h1><p>" + area.get("Text").getAsString()
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * /bosai/quake/data/list.json: the earthquake model around the middle of the Japanese places,
     * newest first: the place nearest to each epicentre, the magnitude and the time.
     */
    JsonArray jmaQuakeList(long now) {
        double lat = 0;
        double lon = 0;
        int count = 0;
        for (JsonObject place : places) {
            if ("JP".equals(text(place, "countryCode"))) {
                lat += place.get("lat").getAsDouble();
                lon += place.get("lon").getAsDouble();
                count++;
            }
        }
        JsonArray list = new JsonArray();
        if (count == 0) {
            return list;
        }
        for (JsonElement feature : earthquakes(lat / count, lon / count, now).getAsJsonArray("features")) {
            JsonObject properties = feature.getAsJsonObject().getAsJsonObject("properties");
            JsonArray position = feature.getAsJsonObject().getAsJsonObject("geometry").getAsJsonArray("coordinates");
            JsonObject quake = new JsonObject();
            // nearest is called over all gazetteer places, not only the Japanese ones. An
            // epicentre far out at sea can therefore be named after a place in another country.
            quake.addProperty("anm", nearest(position.get(1).getAsDouble(), position.get(0).getAsDouble()).get("name").getAsString());
            quake.addProperty("mag", String.format(Locale.US, "%.1f", properties.get("mag").getAsDouble()));
            quake.addProperty("at", jmaTime(properties.get("time").getAsLong() / 1000));
            // Every entry carries the same English title. The JMA list gives each entry its own
            // information title.
            quake.addProperty("ttl", "Earthquake information");
            list.add(quake);
        }
        return list;
    }

    /** A time as the JMA writes it, in Japan's time zone: "2024-01-01T16:10:00+09:00". */
    private static String jmaTime(long time) {
        return Instant.ofEpochSecond(time).atZone(ZoneId.of("Asia/Tokyo")).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * Answers the JMA site's host too, as a network that leads it here: an HTTPS face of this
     * server with the default SSL context (javax.net.ssl.keyStore holds a certificate for that
     * host), and an HTTP proxy that tunnels CONNECT requests for that host to it and refuses the
     * others. Returns the proxy's port.
     */
    public int startJmaTunnel() throws IOException, GeneralSecurityException {
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        https.createContext("/", this::handle);
        https.start();
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    new Thread(() -> tunnel(client, https.getAddress().getPort())).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return proxy.getLocalPort();
    }

    private static void tunnel(Socket client, int port) {
        try (Socket in = client) {
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int c = in.getInputStream().read();
                if (c < 0) {
                    return;
                }
                head.append((char) c);
            }
            if (!head.toString().startsWith("CONNECT www.jma.go.jp:443 ")) {
                in.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            try (Socket out = new Socket(InetAddress.getLoopbackAddress(), port)) {
                in.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                Thread upload = new Thread(() -> {
                    try {
                        // The upload thread copies the client's bytes to the HTTPS face while this
                        // thread copies the replies back. Closing either socket ends both copies,
                        // and their IOExceptions are dropped.
                        in.getInputStream().transferTo(out.getOutputStream());
                    } catch (IOException ignored) {
                    }
                });
                upload.start();
                out.getInputStream().transferTo(in.getOutputStream());
            }
        } catch (IOException ignored) {
        }
    }

    // ---- places ----

    /** The place a city key names: the gazetteer's place with that key, else the "lat,lon" after the key's first '-' ("Wwo-35.69,139.69"). */
    JsonObject place(String cityKey) {
        for (JsonObject place : places) {
            if (cityKey.equals(text(place, "key"))) {
                return place;
            }
        }
        double[] latlon = latlon(cityKey.substring(cityKey.indexOf('-') + 1));
        JsonObject place = new JsonObject();
        place.addProperty("name", String.format(Locale.US, "%.2f,%.2f", latlon[0], latlon[1]));
        place.addProperty("lat", latlon[0]);
        place.addProperty("lon", latlon[1]);
        return place;
    }

    /**
     * The time zone of a place as the app's city lists give it (a place found by position is the
     * nearest one of the lists, as the app's own location search finds it); without one the
     * offset of its longitude, 15 degrees an hour in whole quarter hours.
     */
    private static ZoneId zone(JsonObject place, double lon) {
        String id = place == null ? "" : text(place, "timeZone");
        return id.isEmpty() ? ZoneOffset.ofTotalSeconds((int) Math.round(lon / 15 * 3600) / 900 * 900) : ZoneId.of(id);
    }

    /** The gazetteer's place nearest to a position, or null when it has none. */
    private JsonObject nearest(double lat, double lon) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject place : places) {
            double d = distance(lat, lon, place.get("lat").getAsDouble(), place.get("lon").getAsDouble());
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        return nearest;
    }

    /** /worldweatheronline/latlon: "lat,lon" gives the nearest place, a name the places that match. */
    JsonObject locationSearch(String keyword, long now) {
        List<JsonObject> found = new ArrayList<>();
        double[] latlon = keyword == null ? null : parseLatLon(keyword);
        if (latlon != null) {
            JsonObject nearest = nearest(latlon[0], latlon[1]);
            if (nearest != null) {
                found.add(nearest);
            }
        } else if (keyword != null) {
            found.addAll(matching(keyword));
        }
        JsonArray result = new JsonArray();
        for (JsonObject place : found) {
            JsonObject json = new JsonObject();
            json.add("areaName", valueList(place.get("name").getAsString()));
            json.add("region", valueList(text(place, "adminArea")));
            json.add("country", valueList(text(place, "country")));
            json.addProperty("latitude", place.get("lat").getAsString());
            json.addProperty("longitude", place.get("lon").getAsString());
            JsonObject timezone = new JsonObject();
            timezone.addProperty("zone", text(place, "timeZone"));
            timezone.addProperty("offset", str(offsetHours(text(place, "timeZone"), now)));
            json.add("timezone", timezone);
            result.add(json);
        }
        JsonObject search = new JsonObject();
        search.add("result", result);
        JsonObject json = new JsonObject();
        json.add("search_api", search);
        return json;
    }

    /** /accuweather/search: the places whose name starts with the query. */
    JsonArray citySearch(String query, long now) {
        JsonArray result = new JsonArray();
        for (JsonObject place : matching(query == null ? "" : query)) {
            JsonObject json = new JsonObject();
            json.addProperty("Key", text(place, "key"));
            json.addProperty("LocalizedName", place.get("name").getAsString());
            json.addProperty("EnglishName", place.get("name").getAsString());
            json.add("Country", named(text(place, "countryCode"), text(place, "country")));
            json.add("AdministrativeArea", named("", text(place, "adminArea")));
            JsonObject timeZone = new JsonObject();
            timeZone.addProperty("Name", text(place, "timeZone"));
            timeZone.addProperty("GmtOffset", offsetHours(text(place, "timeZone"), now));
            json.add("TimeZone", timeZone);
            JsonObject position = new JsonObject();
            position.addProperty("Latitude", place.get("lat").getAsDouble());
            position.addProperty("Longitude", place.get("lon").getAsDouble());
            json.add("GeoPosition", position);
            result.add(json);
        }
        return result;
    }

    private List<JsonObject> matching(String query) {
        String wanted = query.replace('+', ' ').trim().toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : places) {
            if (!wanted.isEmpty() && place.get("name").getAsString().toLowerCase(Locale.ROOT).startsWith(wanted)) {
                found.add(place);
            }
        }
        return found;
    }

    private static JsonObject named(String id, String name) {
        JsonObject json = new JsonObject();
        json.addProperty("ID", id);
        json.addProperty("LocalizedName", name);
        json.addProperty("EnglishName", name);
        return json;
    }

    private static String text(JsonObject place, String key) {
        return place.has(key) && !place.get(key).isJsonNull() ? place.get(key).getAsString() : "";
    }

    private static double offsetHours(String zone, long now) {
        try {
            return java.time.ZoneId.of(zone).getRules().getOffset(Instant.ofEpochSecond(now)).getTotalSeconds() / 3600.0;
        } catch (RuntimeException unknownZone) {
            return 0;
        }
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * Math.asin(Math.sqrt(a));
    }

    // ---- requests ----

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static double lat(Map<String, String> query) {
        return Double.parseDouble(query.get("lat"));
    }

    private static double lon(Map<String, String> query) {
        return Double.parseDouble(query.get("lon"));
    }

    private static double[] latlon(String value) {
        double[] latlon = parseLatLon(value);
        if (latlon == null) {
            throw new IllegalArgumentException("latlon: " + value);
        }
        return latlon;
    }

    private static double[] parseLatLon(String value) {
        String[] parts = value.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException name) {
            return null;
        }
    }
}
