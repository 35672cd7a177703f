package fenvaro.lib.weather.base.base_settings;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.settings.click.SwitchCheckedListener;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * A settings row with a title and an on/off switch. The switch shows the stored setting each time
 * the row is attached, and every change by the user goes to onSwitchCheckedChanged.
 */
public abstract class SwitchSettingsItem extends LinearLayout {
    public final FontScaleTextView mTvTitle;
    public final SwitchCompat mSwitch;
    private final SwitchCheckedListener mCheckedListener = new SwitchCheckedListener(this);

    public SwitchSettingsItem(Context context) {
        this(context, null);
    }

    public SwitchSettingsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchSettingsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public SwitchSettingsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int horizontal = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f,
                getResources().getDisplayMetrics()));
        int vertical = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                getResources().getDisplayMetrics()));
        setPadding(horizontal, vertical, horizontal, vertical);

        mTvTitle = new FontScaleTextView(context);
        mTvTitle.setTextColor(0xFFFFFFFF);
        addView(mTvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        mSwitch = new SwitchCompat(context);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSwitch.setOnCheckedChangeListener(mCheckedListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        onLoadSettingsInfo();
    }

    /**
     * Sets the switch without reporting it as a change, so showing the stored value writes
     * nothing back.
     */
    protected final void setCheckedSilently(boolean checked) {
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked(checked);
        mSwitch.setOnCheckedChangeListener(mCheckedListener);
    }

    /**
     * Shows the title and the stored state of the setting.
     */
    public abstract void onLoadSettingsInfo();

    /**
     * Stores the switch's new state; called for every change the user makes.
     */
    public abstract void onSwitchCheckedChanged();
}
