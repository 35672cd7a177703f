/*
 * Switches full-screen mode as fragments attach. A fragment tagged "splash" puts the window into
 * full screen with the navigation bar hidden. The first attach of any other fragment restores the
 * system UI, shows the activity background and unregisters the listener, so later attaches no
 * longer reach it.
 */
package app.weather.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;

// splash 页显示时进入全屏，其它页面出现后恢复并移除自身
public final class FullscreenToggleListener implements androidx.fragment.app.FragmentOnAttachListener {

    public final WeatherActivityBase activity;

    public FullscreenToggleListener(WeatherActivityBase weatherActivityBase) {
        this.activity = weatherActivityBase;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        boolean isSplash = "splash".equals(fragment.getTag());
        WeatherActivityBase weatherActivityBase = this.activity;
        if (isSplash) {
            weatherActivityBase.getWindow().addFlags(1024);
            View decorView = weatherActivityBase.getWindow().getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 隐藏导航栏 | 全屏 | 沉浸式粘性
            int i = systemUiVisibility | 4102;
            // Writes only when the OR added a bit. This branch returns without unregistering, so
            // the listener keeps waiting for a non-splash fragment.
            if (systemUiVisibility != i) {
                decorView.setSystemUiVisibility(i);
                return;
            }
            return;
        }
        weatherActivityBase.getWindow().clearFlags(1024);
        View decorView = weatherActivityBase.getWindow().getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        // -7 is ~6 and -4097 is ~4096, so together they clear exactly the three bits that 4102 set
        // and leave the other visibility bits as they were.
        int i = (systemUiVisibility & (-7)) & (-4097);
        if (systemUiVisibility != i) {
            decorView.setSystemUiVisibility(i);
        }
        weatherActivityBase.showBackground();
        weatherActivityBase.fragmentManager.removeFragmentOnAttachListener(this);
    }
}
