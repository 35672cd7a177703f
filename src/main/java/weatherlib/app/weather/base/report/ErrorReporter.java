package weatherlib.app.weather.base.report;

import shared.app.weather.base.AppConfig;

/**
 * Reports caught errors of the older screens.
 */
public abstract class ErrorReporter {

    /**
     * Sends the error to the crash reports.
     */
    public static void report(Throwable throwable) {
        AppConfig.Logger.error(throwable);
    }
}
