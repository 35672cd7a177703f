/*
 * Handles clicks on the two shortcut areas of a ShortcutHolder: type 0 opens VIP billing, and any
 * other type opens a preview for the holder's bound city. Both paths drop a click that ClickGuard
 * reports as too fast.
 */
package app.weather.holder;

import android.view.View;

import app.startup.AdsPurchaseManager;
import app.weather.preview.PreviewFragment;

import fenvaro.app.weather.weather_01.MainActivity;

import app.util.ClickGuard;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final ShortcutHolder holder;

    public ItemClickListener(ShortcutHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                if (ClickGuard.isFastClick()) return;
                holder.activity.showVipBilling();
                break;
            default:
                if (ClickGuard.isFastClick()) return;
                MainActivity activity = holder.activity;
                // Reads the city stored by ShortcutHolder.bind; the preview fragment is created
                // before the ad call and navigated to after it.
                PreviewFragment previewFragment = activity.createPreviewFragment(holder.weather.request.cityId);
                AdsPurchaseManager.showAdOrJump(activity, null, true);
                activity.navigateTo(previewFragment);
                break;
        }
    }
}
