package fenvaro.lib.weather.weather_data_api.bean.fenvaro;

/**
 * Answer of the proxy host lookup: the host to use for the weather endpoints.
 */
public class ProxyHostUpdate {
    public Odata data;

    /**
     * The host's base URL (e.g. "https://host", no trailing slash), its name, and the server time
     * in epoch milliseconds.
     */
    public static class Odata {
        public String url;
        public String name;
        public long timestamp;
    }
}
