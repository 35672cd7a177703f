package app.promo;

import android.content.Context;
import android.view.ViewGroup;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

/**
 * How a native ad is laid out: its layout, its texts (from the promotion SDK's configuration), the
 * number of columns of its content and its layout parameters in the container.
 */
public abstract class LayoutStyle {

    public abstract String getTitle(Context context);

    public abstract String getSubtitle(Context context);

    public abstract String getButtonText(Context context);

    /** The layout for a native ad whose media has this width-to-height ratio (0 when unknown). */
    public abstract int getLayoutResId(float aspectRatio);

    /** Columns of the ad's content; two unless a style says otherwise. */
    public int getColumnCount() {
        return 2;
    }

    /** Parameters of the ad view in its container: full width, own height. */
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Entry key of group in the promotion SDK's configuration; empty without the SDK's application. */
    public String resolveString(Context context, int group, int key) {
        Context app = context.getApplicationContext();
        if (app instanceof AbstractApplication) {
            return ((AbstractApplication) app).getConfigString(group, key);
        }
        return "";
    }
}
