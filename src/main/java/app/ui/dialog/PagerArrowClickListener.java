/*
 * Handles the two arrow buttons of the wind direction dialog: kind 0 moves its pager one page
 * forward, and any other kind moves it one page back, with a smooth scroll.
 */
package app.ui.dialog;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.util.ClickGuard;

public final class PagerArrowClickListener implements View.OnClickListener {
    public final int kind;
    public final WindDirectionDialog dialog;

    public PagerArrowClickListener(WindDirectionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Clicks that ClickGuard.isFastClick reports as too quick are ignored, so rapid
                // taps do not skip several pages.
                if (!ClickGuard.isFastClick())
                    ((ViewPager2) dialog.views.viewPager).setCurrentItem(((ViewPager2) dialog.views.viewPager).getCurrentItem() + 1, true);
                break;
            default:
                if (!ClickGuard.isFastClick())
                    ((ViewPager2) dialog.views.viewPager).setCurrentItem(((ViewPager2) dialog.views.viewPager).getCurrentItem() - 1, true);
                break;
        }
    }
}
