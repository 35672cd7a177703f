package app.weather.preview;

import android.view.View;

import app.util.ClickGuard;

/**
 * Buttons of the preview screen. Kind 0 is OK: it leaves the screen the way back does, which
 * applies the chosen source. Any other kind opens the forecast type menu.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewFragment fragment;
    public final int kind;

    public PreviewClickListener(PreviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isFastClick()) {
            return;
        }
        switch (kind) {
            case 0:
                fragment.activity.onBackPressed();
                break;
            default:
                fragment.typeDialog.showDialog();
                break;
        }
    }
}
