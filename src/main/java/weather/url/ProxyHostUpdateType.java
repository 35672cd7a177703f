package weather.url;

import com.google.gson.reflect.TypeToken;

import fenvaro.lib.weather.weather_data_api.bean.fenvaro.ProxyHostUpdate;

/**
 * Gson reads this subclass's type argument as the target of the proxy host answer.
 */
public class ProxyHostUpdateType extends TypeToken<ProxyHostUpdate> {
    public ProxyHostUpdateType() {
    }
}
