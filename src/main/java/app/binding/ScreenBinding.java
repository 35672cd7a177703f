package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import fenvaro.lib.weather.base.cos_view.WindDirectionCompassView;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.navigator.TitleNavigatorView;
import fenvaro.lib.weather.ui_component.cos_view.nest_scroll.SwipeRefreshConstrainLayout;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

/**
 * Holds the views of one of two layouts; the fields of the other stay null. A city page of the
 * main screen (fragment_main_page): its refresh root, the "drag up" bar, the card list, the
 * preview button and the update status bar with its icon and text. The wind direction dialog
 * (_base_dialog_wind_direction): the time strip, the three value texts, the
 * pager and the compass.
 */
public final class ScreenBinding {
    public final Object root;
    public final Object refreshLayout;
    public final Object headerLayout;
    public final Object recyclerView;
    public final Object previewButton;
    public final Object statusBar;
    public final Object iconView;
    public final Object textView;

    public final Object titleNavigator;
    public final Object tvDeg;
    public final Object tvDir;
    public final Object tvSpd;
    public final Object viewPager;
    public final Object compass;

    /**
     * A city page; root and refreshLayout are the same SwipeRefreshConstrainLayout.
     */
    public ScreenBinding(SwipeRefreshConstrainLayout root, ConstraintLayout headerLayout, RecyclerView recyclerView,
                         SwipeRefreshConstrainLayout refreshLayout, ConstraintLayout previewButton, ConstraintLayout statusBar,
                         CachedImageView iconView, FontScaleTextView textView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.previewButton = previewButton;
        this.statusBar = statusBar;
        this.iconView = iconView;
        this.textView = textView;
        this.titleNavigator = null;
        this.tvDeg = null;
        this.tvDir = null;
        this.tvSpd = null;
        this.viewPager = null;
        this.compass = null;
    }

    /**
     * The wind direction dialog; its arrow buttons get their listeners from the dialog and are
     * not kept.
     */
    public ScreenBinding(View nextButton, View previousButton, TitleNavigatorView titleNavigator, FontScaleTextView tvDeg,
                         FontScaleTextView tvDir, FontScaleTextView tvSpd, ViewPager2 viewPager, WindDirectionCompassView compass) {
        this.root = null;
        this.refreshLayout = null;
        this.headerLayout = null;
        this.recyclerView = null;
        this.previewButton = null;
        this.statusBar = null;
        this.iconView = null;
        this.textView = null;
        this.titleNavigator = titleNavigator;
        this.tvDeg = tvDeg;
        this.tvDir = tvDir;
        this.tvSpd = tvSpd;
        this.viewPager = viewPager;
        this.compass = compass;
    }
}
