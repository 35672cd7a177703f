/*
 * Base activity that, on creation, makes the status and navigation bars transparent and lets
 * content draw behind them. It also holds a static slot for a chosen city, which
 * CitySearchActivityBase reads back after a result returns.
 */
package fenvaro.lib.weather.base.base_activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import model.CityInfo;

public abstract class CityFolderActivityBase extends AppCompatActivity {
    /**
     * Static, so it outlives this activity; CitySearchActivityBase.onActivityResult takes it on
     * request 101 with RESULT_OK and resets it to null.
     */
    public static CityInfo pendingCityResult = null;

    public Toast toast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏透明
        Window window = getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // These flags lay the content out under both bars, so the transparent colours above
        // actually show the content beneath.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    }

}
