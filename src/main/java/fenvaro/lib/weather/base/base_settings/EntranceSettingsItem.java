package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import fenvaro.lib.weather.base.base_activity.WeatherActivityBase;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * One settings row: a title on the left and the current value on the right. The two text views
 * are built here, so the row needs no layout of its own. Subclasses fill in the texts and decide
 * what a click opens.
 */
public class EntranceSettingsItem extends LinearLayout {
    /**
     * The activity the row was inflated in; dialogs opened from the row are attached to it.
     */
    public final WeatherActivityBase mActivity;
    public final FontScaleTextView mTvTitle;
    public final FontScaleTextView mTvValue;

    public EntranceSettingsItem(Context context) {
        this(context, null);
    }

    public EntranceSettingsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EntranceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public EntranceSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mActivity = (WeatherActivityBase) context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int horizontal = dp(16);
        int vertical = dp(14);
        setPadding(horizontal, vertical, horizontal, vertical);

        // The title takes the free width, so a long value never pushes it out of the row.
        mTvTitle = new FontScaleTextView(context);
        mTvTitle.setTextColor(0xFFFFFFFF);
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mTvValue = new FontScaleTextView(context);
        mTvValue.setTextColor(0xB3FFFFFF);
        mTvValue.setGravity(Gravity.END);
        LayoutParams valueParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        valueParams.setMarginStart(horizontal);
        addView(mTvValue, valueParams);
    }

    /**
     * Shows the title and the value, both given as string resources.
     */
    public void setText(int titleRes, int valueRes) {
        mTvTitle.setText(titleRes);
        mTvValue.setText(valueRes);
    }

    /**
     * Shows the title resource and a value that is already text; an empty value leaves the value
     * side blank.
     */
    public void setText(int titleRes, String value) {
        mTvTitle.setText(titleRes);
        mTvValue.setText(value);
    }

    /**
     * Converts dp to whole pixels for this row's padding and margins.
     */
    protected final int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
