package overlay;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;

/**
 * Views of the JMA report page (_base_view_jma_report_page): the report list, the web view that
 * shows one report, and the progress bar.
 */
public final class OverlayPermissionViewHolder {
    public final _HelperRootView rootView;
    public final _JmaReportWebView webView;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView recyclerView;

    public OverlayPermissionViewHolder(_HelperRootView rootView, _JmaReportWebView webView,
                                       ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.webView = webView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
