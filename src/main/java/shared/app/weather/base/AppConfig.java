package shared.app.weather.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import v7.AppContext;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide configuration of the older version: the build flag, the application, a background
 * executor, error reports and analytics events.
 */
public abstract class AppConfig {

    /**
     * Whether this is a debug build; release behaviour throughout.
     */
    public static final boolean DEBUG = false;

    /**
     * The application; set by the first component that needs it.
     */
    public static Application application;

    /**
     * Runs background work such as city searches, several tasks at a time.
     */
    public static final Executor executor = Executors.newCachedThreadPool();

    /**
     * The application, or the program's application while none was set here.
     */
    public static Context getContext() {
        return application != null ? application : AppContext.app;
    }

    /**
     * Sends caught errors to the crash reports.
     */
    public static final class Logger {

        public static void error(Throwable throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }

        /**
         * The same as error.
         */
        public static void logError(Throwable throwable) {
            error(throwable);
        }
    }

    /**
     * Sends analytics events.
     */
    public static final class Events {

        /**
         * Logs the event with one parameter.
         */
        public static void log(String event, String key, String value) {
            Context context = getContext();
            if (context == null) {
                return;
            }
            Bundle params = new Bundle();
            params.putString(key, value);
            FirebaseAnalytics.getInstance(context).logEvent(event, params);
        }
    }
}
