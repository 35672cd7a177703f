/*
 * A promotion screen configured entirely by intent extras: a package name, resource ids for the
 * background, foreground image, icon, purchase button background and back button images, a
 * light-background flag and an optional icon aspect ratio. The window draws behind transparent
 * status and navigation bars. Two buttons share PlatinumPromoteClickListener, with mode 0 for the
 * store button and mode 1 for the back button.
 */
package fenvaro.lib.weather.ui_helper.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import listener.PlatinumPromoteClickListener;

import fenvaro.weather.ui.LayoutIds;
import app.layoutids.ViewIds;

public class PlatinumPromoteActivity extends AppCompatActivity {
    public String platinumPkgName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        platinumPkgName = extras.getString("platinumPkgName");
        // Without a package name the activity closes before any layout is set.
        if (TextUtils.isEmpty(platinumPkgName)) {
            finish();
            return;
        }
        Window window = getWindow();
        View decorView = window.getDecorView();
        int flag = 0;
        // The layout extends under both the status bar and the navigation bar.
        flag |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flag |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        flag |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(flag);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Resource-id extras that are missing read as 0.
        window.setBackgroundDrawableResource(extras.getInt("bgId"));
        // Read back so the light flags are added to the flags just set rather than replacing them.
        flag = decorView.getSystemUiVisibility();
        if (extras.getBoolean("bgLight")) {
            // The light navigation bar flag exists only from API 26, so older devices get dark
            // icons on the status bar only.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flag);
        }
        setContentView(LayoutIds._base_activity_platinum_promote);
        AppCompatImageView fg = (AppCompatImageView) findViewById(ViewIds.base_platinum_fg);
        fg.setImageResource(extras.getInt("fgId"));
        AppCompatImageView purchase_icon = (AppCompatImageView) findViewById(ViewIds.base_platinum_iv_platinum_icon);
        purchase_icon.setImageResource(extras.getInt("platinumIcon"));
        if (extras.containsKey("platinumIconRatio")) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) purchase_icon.getLayoutParams();
            params.dimensionRatio = extras.getString("platinumIconRatio");
            // A height of 0 means match-constraint, so the icon's height follows its width and the
            // ratio string.
            params.height = 0;
            purchase_icon.setLayoutParams(params);
        }
        View purchase_button = findViewById(ViewIds.base_platinum_btn_goto_play_store);
        purchase_button.setBackgroundResource(extras.getInt("purchaseBg"));
        purchase_button.setOnClickListener(new PlatinumPromoteClickListener(this, 0));
        AppCompatImageView backBtn = (AppCompatImageView) findViewById(ViewIds.base_platinum_btn_back);
        backBtn.setImageResource(extras.getInt("backIcon"));
        backBtn.setBackgroundResource(extras.getInt("backBg"));
        // The back button uses mode 1 of the same listener class as the purchase button.
        backBtn.setOnClickListener(new PlatinumPromoteClickListener(this, 1));
    }
}
