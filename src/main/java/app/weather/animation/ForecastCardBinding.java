/*
 * Holds the views of one hourly or daily forecast card and builds them from an inflated card with
 * bind. bind looks up five child views in a fixed order, each step reached only if the one before
 * found its view, and either returns a binding holding all five with the given root or throws. The
 * fields are final and set once.
 */
package app.weather.animation;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_component.cos_view.radio.TickRadioButtonTickVer;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import app.layoutids.ViewIds;

/**
 * An hourly or daily card of the data source preview (fragment_preview_rv): the source's tick and
 * the area that selects it, the source name, the list and the progress shown while it is empty.
 */
public final class ForecastCardBinding {
    /**
     * The card's own root, as passed to bind; it is stored, not looked up.
     */
    public final View root;
    public final TickRadioButtonTickVer tickButton;
    public final View selectArea;
    public final FontScaleTextView sourceText;
    public final RecyclerView recyclerView;
    public final ContentLoadingProgressBar progressBar;

    public ForecastCardBinding(View root, TickRadioButtonTickVer tickButton, View selectArea,
                               FontScaleTextView sourceText, RecyclerView recyclerView,
                               ContentLoadingProgressBar progressBar) {
        this.root = root;
        this.tickButton = tickButton;
        this.selectArea = selectArea;
        this.sourceText = sourceText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    /**
     * Throws naming the first view that is missing.
     */
    public static ForecastCardBinding bind(View root) {
        // id always holds the last ID tried, so when a lookup returns null the throw below reports
        // that ID. For example, if the tick is found but the select area is not, id is
        // fg_preview_rv_div_select when the code reaches the throw.
        int id = ViewIds.fg_preview_rv_TickRadioButtonTickVer;
        // A view found under this ID but of another class fails the cast with ClassCastException
        // rather than with the missing-view error.
        TickRadioButtonTickVer tick = (TickRadioButtonTickVer) ChildViewFinder.findChildViewById(id, root);
        if (tick != null) {
            id = ViewIds.fg_preview_rv_div_select;
            View select = ChildViewFinder.findChildViewById(id, root);
            if (select != null) {
                id = ViewIds.fg_preview_rv_tv_source;
                FontScaleTextView source = (FontScaleTextView) ChildViewFinder.findChildViewById(id, root);
                if (source != null) {
                    id = ViewIds.fg_preview_rv_RecyclerView;
                    RecyclerView list = (RecyclerView) ChildViewFinder.findChildViewById(id, root);
                    if (list != null) {
                        id = ViewIds.fg_preview_rv_ProgressBar;
                        ContentLoadingProgressBar progress = (ContentLoadingProgressBar) ChildViewFinder.findChildViewById(id, root);
                        if (progress != null) {
                            return new ForecastCardBinding(root, tick, select, source, list, progress);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
