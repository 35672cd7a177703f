/*
 * Holds configuration state in static fields and lazily builds one shared OkHttpClient.
 */
package config;

import android.content.Context;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public abstract class ConfigHolder {
    public static Context appContext;
    public static OkHttpClient configClient;
    public static String configName;
    public static int retryCount = 1;

    public static OkHttpClient getConfigClient() {
        // Built on the first call and reused after; connect, read and write timeouts are each
        // 10000 ms, that is 10 seconds.
        if (configClient == null) {
            configClient = new OkHttpClient.Builder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .writeTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
        }
        return configClient;
    }
}
