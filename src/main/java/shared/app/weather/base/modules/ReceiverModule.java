package shared.app.weather.base.modules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import fenvaro.app.weather.app_base.service.WeatherServiceBase;

/**
 * Listens, while the service lives, for changes of the clock, time zone, date and language, and
 * then restarts all modules: the push time, the notification texts and the widgets depend on
 * them.
 */
public class ReceiverModule extends ServiceModule {
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            service.stopModules();
            service.startModules();
        }
    };

    public ReceiverModule(WeatherServiceBase service) {
        super(service);
    }

    @Override
    public void onCreate() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        ContextCompat.registerReceiver(service, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        service.unregisterReceiver(receiver);
        super.onDestroy();
    }
}
