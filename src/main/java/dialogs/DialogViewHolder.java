/*
 * Bundles the bound views of one report card so callers reach the progress bar and every row
 * through a single object. Each reference is set once in the constructor and never changes
 * afterwards.
 */
package dialogs;

import androidx.core.widget.ContentLoadingProgressBar;

import app.weather.binding.JmaDetailBinding;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;

/**
 * Views of the JMA report card (_base_view_jma_report_card): the progress bar and the four report
 * rows.
 */
public final class DialogViewHolder {
    public final _HelperRootView rootView;
    public final ContentLoadingProgressBar progressBar;
    /**
     * The four rows share one binding type, so a caller can fill each of them with the same code.
     */
    public final JmaDetailBinding firstItem;
    public final JmaDetailBinding secondItem;
    public final JmaDetailBinding thirdItem;
    public final JmaDetailBinding fourthItem;

    /**
     * Takes the views in the same order as the fields and checks none of them for null, so a
     * missing view only shows up when a caller uses it.
     */
    public DialogViewHolder(_HelperRootView rootView, ContentLoadingProgressBar progressBar, JmaDetailBinding firstItem,
                            JmaDetailBinding secondItem, JmaDetailBinding thirdItem, JmaDetailBinding fourthItem) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
    }
}
