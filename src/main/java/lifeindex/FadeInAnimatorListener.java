package lifeindex;

import android.view.View;

import java.util.HashSet;

import app.callback.LayerCallback;
import app.weather.scene.LifeIndexAlertSceneHelper;
import scenes.BaseSlideCallback;

/**
 * The life index page's switch between its list and the detail of one index: the detail texts
 * and icon fade in while the list fades out. Run backwards, it returns to the list. Which views
 * stay visible at the end is settled by the animator's listener.
 */
public final class FadeInAnimatorListener extends BaseSlideCallback {
    public final LifeIndexAlertSceneHelper helper;

    public FadeInAnimatorListener(LifeIndexAlertSceneHelper helper) {
        this.helper = helper;
    }

    @Override
    public void applySlideOffset(float value) {
        androidx.appcompat.widget.d0_2 views = (androidx.appcompat.widget.d0_2) helper.views;
        // The detail texts are kept in the LayerCallback held in dateFormat.
        for (View text : (HashSet<View>) ((LayerCallback) helper.dateFormat).views) {
            text.setAlpha(value);
        }
        ((View) views.a).setAlpha(value);
        ((View) views.f).setAlpha(1f - value);
    }
}
