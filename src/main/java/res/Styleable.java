package res;

import weather.forecast.alert.storm.radar.R;

/**
 * Attributes of the base module's custom views. Each field copies the R.styleable field of the same name; the fields are static but not
 * final, so callers read the value at run time.
 */
public final class Styleable {

    private Styleable() {
    }

    public static int[] FontScaleTextView = R.styleable.FontScaleTextView;

    public static int FontScaleTextView_android_textSize = R.styleable.FontScaleTextView_android_textSize;

    public static int FontScaleTextView_debugMsg = R.styleable.FontScaleTextView_debugMsg;

    public static int FontScaleTextView_textSizeL = R.styleable.FontScaleTextView_textSizeL;

    public static int FontScaleTextView_textSizeXL = R.styleable.FontScaleTextView_textSizeXL;

    public static int FontScaleTextView_textSizeXXL = R.styleable.FontScaleTextView_textSizeXXL;
}
