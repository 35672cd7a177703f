/*
 * Supplies three theme preview pages. Each page is a full-size CachedImageView with a 32dp margin
 * on both horizontal sides, and onBindViewHolder picks the preview drawable by position.
 */
package app.settings.ui;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;

import app.layoutids.DrawableIds;
import app.ui.holder.ClickableViewHolder;

public final class ThemeAdapter extends RecyclerView.Adapter {
    public final int itemMargin;

    public ThemeAdapter(ThemeSettingsFragment settingsFragment) {
        int indexOffset = ThemeSettingsFragment.DEFAULT_INDEX;
        // 32dp is turned into pixels with the host activity's screen metrics and then truncated,
        // so at density 2.0 the margin is 64 pixels.
        this.itemMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, settingsFragment.activity.getScreenMetrics());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CachedImageView cachedImageView = new CachedImageView(parent.getContext());
        // Pages hosted by ViewPager2 must fill the pager, so both dimensions are MATCH_PARENT.
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginStart(itemMargin);
        layoutParams.setMarginEnd(itemMargin);
        cachedImageView.setLayoutParams(layoutParams);
        cachedImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ClickableViewHolder(cachedImageView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AppCompatImageView cachedImageView = (AppCompatImageView) ((ClickableViewHolder) holder).itemView;
        // Positions 0 to 2 map to the three theme drawables in order. Because getItemCount returns
        // 3, no other position occurs.
        switch (position) {
            case 0:
                cachedImageView.setImageResource(DrawableIds.img_theme_01);
                break;
            case 1:
                cachedImageView.setImageResource(DrawableIds.img_theme_02);
                break;
            case 2:
                cachedImageView.setImageResource(DrawableIds.img_theme_03);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        return 3;
    }

}
