/*
 * Paints a darkening overlay: a vertical gradient that is dark at the top, clear through the
 * middle and darker at the bottom, plus a uniform dark tint whose strength follows a scroll
 * fraction. The gradient is built lazily in onDraw and dropped on every size change. Where its
 * first clear stop lands depends on lomoTop. A layout listener stays attached to whichever toolbar
 * was last passed to setToolbar.
 */
package fenvaro.app.weather.weather_01.cos_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.e;

import color.ColorBlender;

import app.runner.FitsInsetsListener;

//暗
public class PicBackgroundLomoView extends View {

    private static final String TAG = "PicBackgroundLomoView";
    //暗
    public static final int DARK_TOP = 0x19000000;
    public static final int TRANSPARENT = 0x00000000;
    public static final int DARK_BOTTOM = 0x4d000000;
    private final Paint paint;
    private View toolbar;
    private final View.OnLayoutChangeListener onLayoutChangeListener = new FitsInsetsListener(1, this);
    /**
     * Offset for the first clear gradient stop; the gradient is rebuilt only when null, so a
     * change here needs gradient cleared to take effect.
     */
    public int lomoTop;
    public LinearGradient gradient;
    /**
     * Strength of the uniform tint; at 0 no tint is drawn.
     */
    private float lomoSch = 0;

    public PicBackgroundLomoView(Context context) {
        super(context);
        paint = new Paint();
        init();
    }

    public PicBackgroundLomoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        init();
    }

    public PicBackgroundLomoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        init();
    }

    public PicBackgroundLomoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint();
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
    }

    private void onUpdateGradient() {
        int height = getHeight();
        gradient = new LinearGradient(0, 0, 0, height
                , new int[]{DARK_TOP, TRANSPARENT, TRANSPARENT, DARK_BOTTOM}
                , new float[]{0, lomoTop * 1.5f / getHeight(), .5f, 1f}
                , Shader.TileMode.CLAMP);
        paint.setShader(gradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (gradient == null) {
            onUpdateGradient();
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        if (lomoSch > 0) {
            // The tint is ColorBlender.blend of TRANSPARENT and DARK_BOTTOM at lomoSch, drawn over
            // the whole canvas on top of the gradient.
            canvas.drawColor(ColorBlender.blend(TRANSPARENT, DARK_BOTTOM, lomoSch));
        }
    }

    @Override
    public void onLayout(boolean changed, int L, int T, int R, int B) {
        super.onLayout(changed, L, T, R, B);
        if (changed) {
            // The old gradient was sized to the old height; clearing it makes the next onDraw
            // rebuild it.
            gradient = null;
            invalidate();
        }
    }

    public void setScrollSch(float sch) {
        // The result of e.e with bounds 0 and 1 becomes the tint strength.
        lomoSch = e.e(sch, 0f, 1f);
        invalidate();
    }

    public void setToolbar(View toolbar) {
        // Moves the listener from the previous toolbar to the new one so only one toolbar holds
        // it; the new toolbar must be non-null, and passing the current one does nothing.
        if (this.toolbar != toolbar) {
            if (this.toolbar != null) {
                this.toolbar.removeOnLayoutChangeListener(onLayoutChangeListener);
            }
            toolbar.addOnLayoutChangeListener(onLayoutChangeListener);
            this.toolbar = toolbar;
        }
    }

}
