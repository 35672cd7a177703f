/*
 * Keeps an unscaled base text size and applies its own scale factor, chosen from the app's
 * font-size setting instead of the system font scale. Sizes given in sp are converted as dp and
 * then multiplied by one of four per-view factors (normal, large, extra large, largest) read from
 * XML attributes; sizes in other units stay unscaled. While attached, a view is registered in
 * FontScaleUtils.scaledViews and recomputes its size on attach and in onTextScaleSettingChange.
 * When auto-size is on, sizes pass straight to TextView and no scaling is done.
 */
package fenvaro.lib.weather.ui_component.cos_view.text_view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import app.prefs.DisplaySettings;

import res.Styleable;

public class FontScaleTextView extends AppCompatTextView implements TextScaleListener {
    private static final String TAG = "FontScaleTextView";
    /**
     * 缩放比例
     */
    float scaleN = 1f;
    /**
     * Factors for settings 2, 3 and 4; setFontScale keeps them ordered so that scaleN <= scaleL <=
     * scaleXL <= scaleXXL.
     */
    float scaleL;
    float scaleXL;
    float scaleXXL;

    /**
     * 原始字体大小
     */
    float originTextSize;
    /**
     * The size in px actually applied, read back from getTextSize after each change.
     */
    float realTextSize;

    /**
     * False when the size came in a unit other than sp; computeRealTextSize then ignores the
     * scale.
     */
    boolean isSp = true;

    private boolean debugMsg = false;

    public FontScaleTextView(Context context) {
        super(context);
        init(context, null);
    }

    public FontScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public FontScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public float computeRealTextSize(float scale, float originTextSize) {
        return isSp ? (scale * originTextSize) : originTextSize;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is registered only while attached, and recomputing here picks up a setting
        // change made while it was detached.
        FontScaleUtils.scaledViews.add(this);
        onTextScaleSettingChange();
    }

    @Override
    public void onDetachedFromWindow() {
        FontScaleUtils.scaledViews.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTextScaleSettingChange() {
        convertScaledTextSize();
    }

    /**
     * Raises any factor that is below the one before it: (1.05, 1.0, 1.2) becomes 1.05, 1.05, 1.2,
     * and (0.9, 1.1, 1.2) becomes 1.0, 1.1, 1.2.
     */
    public void setFontScale(float scaleL, float scaleXL, float scaleXXL) {
        if (scaleL < scaleN) {
            scaleL = scaleN;
        }
        if (scaleXL < scaleL) {
            scaleXL = scaleL;
        }
        if (scaleXXL < scaleXL) {
            scaleXXL = scaleXL;
        }
        this.scaleL = scaleL;
        this.scaleXL = scaleXL;
        this.scaleXXL = scaleXXL;
        //转换字号
        convertScaledTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        isSp = unit == TypedValue.COMPLEX_UNIT_SP;
        // Sp is converted as dp, so the system font scale is not applied on top of the view's own
        // factor; convertScaledTextSize does the scaling. Example: 15sp at density 2 gives an
        // origin of 30 px, and a factor of 1.1 then yields 33 px.
        float px = TypedValue.applyDimension(isSp ? TypedValue.COMPLEX_UNIT_DIP : unit, size, getResources().getDisplayMetrics());
        this.originTextSize = px;
        // With auto-size on, the size is passed through unchanged and only recorded.
        if (isAutoSizeEnabled()) {
            super.setTextSize(unit, size);
            realTextSize = getTextSize();
        } else {
            convertScaledTextSize();
        }
    }

    /**
     * 根据系统设置转换字号
     */
    private void convertScaledTextSize() {
        if (isAutoSizeEnabled()) {
            return;
        }
        float scale = getTextScale();
        realTextSize = computeRealTextSize(scale, originTextSize);
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, realTextSize);
        // Read back so realTextSize holds the value TextView really stored.
        realTextSize = getTextSize();
    }

    /**
     * Setting 0 follows the system font scale, capped at scaleXXL (a system scale of 1.3 with
     * scaleXXL 1.2 gives 1.2). Settings 1 to 4 pick the fixed factors, and any other value falls
     * back to scaleN. In the layout editor the setting is not read and 0 is used.
     */
    private float getTextScale() {
        int fontScaleConfig = 0;
        if (isInEditMode()) {
            fontScaleConfig = 0;
        } else {
            fontScaleConfig = DisplaySettings.getFontScale();
        }
        switch (fontScaleConfig) {
            case 0://跟随系统
                float min = Resources.getSystem().getConfiguration().fontScale;
                min = Math.min(min, scaleXXL);
                return min;
            default:
            case 1://标准
                return scaleN;
            case 2://大
                return scaleL;
            case 3://超大
                return scaleXL;
            case 4://最大
                return scaleXXL;
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // Defaults without attributes are 1.10, 1.15 and 1.20. With attributes, a missing XL or
        // XXL defaults to 0.05 above the loaded L or XL value.
        float textSizeL = 1.10f;
        float textSizeXL = 1.15f;
        float textSizeXXL = textSizeXL + 0.05f;
        String textSizeS = "15sp";
        if (attrs != null) {
            //加载配置
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.FontScaleTextView);
            textSizeL = typedArray.getFloat(Styleable.FontScaleTextView_textSizeL, textSizeL);
            textSizeXL = typedArray.getFloat(Styleable.FontScaleTextView_textSizeXL, textSizeL + 0.05f);
            textSizeXXL = typedArray.getFloat(Styleable.FontScaleTextView_textSizeXXL, textSizeXL + 0.05f);
            // The XML size is read as its raw string so that an sp value can be parsed into a
            // number; a missing value falls back to 15sp.
            textSizeS = typedArray.getString(Styleable.FontScaleTextView_android_textSize);
            if (TextUtils.isEmpty(textSizeS)) {
                textSizeS = "15sp";
            }
            debugMsg = typedArray.getBoolean(Styleable.FontScaleTextView_debugMsg, false);
            typedArray.recycle();
        }

        if (textSizeS.endsWith("sp")) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(textSizeS.replace("sp", "")));
            //默认为true
        } else {
            // Non-sp sizes keep whatever TextView applied and are marked as unscaled.
            realTextSize = originTextSize = getTextSize();
            isSp = false;
        }
        // Runs after the base size is known, so its final conversion uses the loaded factors.
        setFontScale(textSizeL, textSizeXL, textSizeXXL);

        setTextDirection(TEXT_DIRECTION_LOCALE);
    }

    private boolean isAutoSizeEnabled() {
        int autoSizeTextType;
        // Before API 27 the AppCompatTextView method is used instead of TextViewCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            autoSizeTextType = TextViewCompat.getAutoSizeTextType(this);
        } else {
            autoSizeTextType = getAutoSizeTextType();
        }
        // 0: auto-size disabled
        return autoSizeTextType != 0;
    }
}
