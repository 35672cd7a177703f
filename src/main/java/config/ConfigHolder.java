package config;

import android.content.Context;

import com.bytedance.sdk.component.oa.uef.dj;

import java.util.concurrent.TimeUnit;

public abstract class ConfigHolder {
    public static Context appContext;
    public static dj configClient;
    public static String configName;
    /**
     * Starts at 1.
     */
    public static int retryCount = 1;

    /**
     * Built on the first call and reused after that; each of the three builder steps gets 10000
     * ms, that is 10 s.
     */
    public static dj getConfigClient() {
        if (configClient == null) {
            configClient = new dj.uef("v_config")
                    .uef(10000L, TimeUnit.MILLISECONDS)
                    .oa(10000L, TimeUnit.MILLISECONDS)
                    .yo(10000L, TimeUnit.MILLISECONDS)
                    .uef();
        }
        return configClient;
    }
}
