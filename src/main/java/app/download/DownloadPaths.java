package app.download;

import app.widget.WidgetHelper;

import fenvaro.lib.weather.base.WeatherAppBase;

import java.io.File;

/**
 * Where downloads are stored: a file name is kept under the app's files directory, an absolute
 * path stays as it is.
 */
public abstract class DownloadPaths {
    public static WidgetHelper helper;

    public static String resolve(String path) {
        File file = new File(path);
        if (file.isAbsolute()) {
            return path;
        }
        return new File(WeatherAppBase.instance.getFilesDir(), path).getPath();
    }
}
