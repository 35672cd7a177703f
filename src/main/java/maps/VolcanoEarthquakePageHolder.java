package maps;

import androidx.viewbinding.ViewBindings;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ItemViewPool;
import app.runner.TaskRunner;
import app.weather.binding.JmaDetailBinding;
import app.weather.scene2.EarthquakeListRefresher;
import app.weather.scene2.JmaReportPageHolder;
import app.weather.ui.LiveDataDispatcher;
import background.settings.ThemeAdapter;
import cards.BaseCardHolder;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.weather.ui.LayoutIds;
import app.layoutids.ViewIds;
import presenters.CallbackInterface;

import java.util.HashSet;

/**
 * JMA volcano and earthquake page: the full list behind the two-row card, built like
 * JmaReportPageHolder without its detail web view. The list comes from the shared
 * EarthquakeListRefresher through dataLoader and adapterCallback, and ThemeAdapter (kind 2) binds
 * and styles the rows from the colours and scale kept here.
 */
public final class VolcanoEarthquakePageHolder extends BaseCardHolder {
    public final LiveDataDispatcher adapterCallback;
    public final ThemeAdapter adapter;
    public final CallbackInterface dataLoader;
    public final Lifecycle lifecycleOwner;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ItemViewPool itemAdapter;
    /**
     * Bound rows; ThemeAdapter adds a row when it binds it and removes it when it is recycled.
     */
    public final HashSet holders = new HashSet();
    public int textColor;
    public int secondaryTextColor;
    public float slideOffset;

    public VolcanoEarthquakePageHolder(ViewGroup parent, Lifecycle lifecycleOwner) {
        super();
        // Opaque black at full size until the first applyTextStyle, as on the report page.
        this.textColor = -16777216;
        this.secondaryTextColor = -16777216;
        this.slideOffset = 1.0F;
        // Kinds outside 0 to 11 take LiveDataDispatcher's last branch, the list page one.
        this.adapterCallback = new LiveDataDispatcher(this, 12);
        this.adapter = new ThemeAdapter(this, 2);
        this.dataLoader = new CallbackInterface(this);
        View contentView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds._base_view_jma_earthquake_page, parent, false);
        parent.addView(contentView);
        // viewId always holds the last id tried, so the exception names the first missing view.
        int viewId = ViewIds.base_jma_ProgressBar;
        ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(contentView, viewId);
        if (progressBar != null) {
            viewId = ViewIds.base_jma_RecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(contentView, viewId);
            if (recyclerView != null) {
                this.progressBar = progressBar;
                this.recyclerView = recyclerView;
                this.lifecycleOwner = lifecycleOwner;
                setRootView((_HelperRootView) contentView);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
                this.itemAdapter = new ItemViewPool(LayoutIds._base_view_jma_earthquake_item, recyclerView, 10);
                recyclerView.setAdapter(this.adapter);
                // Observing starts directly on the main thread or is posted to the main looper
                // when constructed elsewhere.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    this.dataLoader.observe(lifecycleOwner);
                } else {
                    new Handler(Looper.getMainLooper()).post(new TaskRunner(this, 28));
                }
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(viewId));
    }

    /**
     * Rows are styled like the report page rows.
     */
    public static void applyItemStyle(JmaDetailBinding b, int textColor, int bodyColor, float progress) {
        JmaReportPageHolder.applyItemStyle(b, textColor, bodyColor, progress);
    }

    /**
     * The list follows the shared refresher, not a city's data bits, so nothing happens here.
     */
    @Override
    public final void update(int cityId, int flags, boolean reset) {
    }

    /**
     * cityId is ignored; the page only asks the shared refresher to fetch when its list is stale.
     */
    @Override
    public final void setWeatherData(int cityId) {
        EarthquakeListRefresher.instance.fetchEarthquakeListIfStale();
    }

    /**
     * Keeps the colours and scale for rows bound later and rebinds the rows already shown, so
     * ThemeAdapter restyles them. The progress bar stays white.
     */
    @Override
    public final void applyTextStyle(float fontScale, int mainColor, int subColor) {
        this.textColor = mainColor;
        this.secondaryTextColor = subColor;
        this.slideOffset = fontScale;
        adapter.notifyDataSetChanged();
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(-1));
    }
}
