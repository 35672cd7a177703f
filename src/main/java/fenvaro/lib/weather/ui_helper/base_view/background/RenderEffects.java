package fenvaro.lib.weather.ui_helper.base_view.background;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.View;

/**
 * API 31 calls of the app's background view; callers
 * check the API level first.
 */
public final class RenderEffects {

    private RenderEffects() {
    }

    /**
     * A Gaussian blur with the given radii in pixels, clamped at the edges.
     */
    public static RenderEffect blurEffect(float radiusX, float radiusY) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.CLAMP);
    }

    /**
     * Removes the view's render effect.
     */
    public static void removeRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
