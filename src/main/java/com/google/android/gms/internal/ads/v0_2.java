package com.google.android.gms.internal.ads;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.View;

/**
 * API 31 calls of the app's background view; callers
 * check the API level first.
 */
public final class v0_2 {

    private v0_2() {
    }

    /**
     * A Gaussian blur with the given radii in pixels, clamped at the edges.
     */
    public static RenderEffect b(float radiusX, float radiusY) {
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.CLAMP);
    }

    /**
     * Removes the view's render effect.
     */
    public static void i(View view) {
        view.setRenderEffect(null);
    }
}
