package fenvaro.lib.weather.ui_component.cos_view.image_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import v7.HourlyAdapter;

/**
 * An image view whose image resources come from the shared drawable cache, so that the same icon
 * shown in many rows is loaded once.
 */
public class CachedImageView extends AppCompatImageView {

    public CachedImageView(Context context) {
        super(context);
    }

    public CachedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CachedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageResource(int resId) {
        setImageDrawable(resId == 0 ? null : HourlyAdapter.getDrawable(resId));
    }
}
