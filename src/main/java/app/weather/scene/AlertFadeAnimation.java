package app.weather.scene;

import android.view.View;

import app.weather.binding.SceneViews;
import scenes.BaseSlideCallback;

/**
 * The alert page's switch between its list and the details of one alert or earthquake. Kind 0
 * moves the list and its empty text out to the left, from 0 to one page width; any other kind
 * moves the details in from the right, from one page width to 0. Run backwards, the list comes
 * back. Which views stay visible at the end is settled by the animator's listener.
 */
public final class AlertFadeAnimation extends BaseSlideCallback {
    public final LifeIndexAlertSceneHelper helper;
    public final int kind;

    public AlertFadeAnimation(LifeIndexAlertSceneHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void applySlideOffset(float value) {
        SceneViews views = (SceneViews) helper.views;
        int width = helper.rootView.getWidth();
        switch (kind) {
            case 0:
                ((View) views.recyclerView).setTranslationX(-width * value);
                ((View) views.noData).setTranslationX(-width * value);
                break;
            default:
                ((View) views.details).setTranslationX((1f - value) * width);
                break;
        }
    }
}
