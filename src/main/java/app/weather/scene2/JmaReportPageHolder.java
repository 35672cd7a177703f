/*
 * Runs the JMA report page, which holds a list, a web view and a progress bar in one root. The
 * constructor sets up the list with a vertical LinearLayoutManager and ThemeAdapter and registers
 * the data loader on the main thread. It also builds a two-step animation in which
 * ReportSlideAnimator pushes the list off to the left and brings the web view in from the right.
 * applyTextStyle stores the latest colors and scale and restyles every ReportHolder currently in
 * holders. onStart and onStop attach and detach the back callback in step with the activity
 * lifecycle.
 */
package app.weather.scene2;

import androidx.viewbinding.ViewBindings;

import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.activity.ComponentActivity;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentActivity;
import app.weather.scene.DetailsBackCallback;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.ActionAnimatorListener;
import animator.AnimatorController;
import app.weather.binding.JmaDetailBinding;
import app.weather.ui.LiveDataDispatcher;
import app.runner.TaskRunner;
import app.util.ItemViewPool;
import background.settings.ThemeAdapter;
import cards.BaseCardHolder;
import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import overlay.OverlayPermissionViewHolder;
import presenters.CallbackInterface;
import app.list.ReportHolder;
import fenvaro.weather.ui.LayoutIds;
import app.layoutids.ViewIds;

import java.util.HashSet;

final public class JmaReportPageHolder extends BaseCardHolder {

    /**
     * The same controller carries both ReportSlideAnimator steps and the listener added in the
     * constructor, and onStop ends it.
     */
    public final AnimatorController animator = new AnimatorController(1);
    public final DetailsBackCallback backPressedCallback;
    public final CallbackInterface dataLoader;
    public final FragmentActivity activity;
    public final OverlayPermissionViewHolder viewBinding;
    public final LiveDataDispatcher adapterCallback;
    public final Lifecycle lifecycleOwner;
    /**
     * Set to false as the last step of a successful construction.
     */
    public boolean showingReport;
    public final ItemViewPool itemAdapter;
    public final HashSet holders = new HashSet();
    public final ThemeAdapter adapter;
    /**
     * textColor, secondaryTextColor and slideOffset keep the last values passed to applyTextStyle.
     * Before the first call they are -16777216 (0xFF000000, opaque black) and 1.0.
     */
    public int textColor;
    public int secondaryTextColor;
    public float slideOffset;

    public JmaReportPageHolder(ViewGroup parent, Lifecycle lifecycleOwner) {
        super();
        this.textColor = -16777216;
        this.secondaryTextColor = -16777216;
        this.slideOffset = 1.0F;
        this.adapterCallback = new LiveDataDispatcher(this, 10);
        this.adapter = new ThemeAdapter(this, 1);
        this.backPressedCallback = new DetailsBackCallback(this, 2);
        this.dataLoader = new CallbackInterface(this);
        View contentView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds._base_view_jma_report_page, parent, false);
        parent.addView(contentView);
        // The lookups are nested, so viewId always holds the id of the first view that is missing.
        // The throw after the nested blocks reports that id, and only full success returns early.
        int viewId = ViewIds.base_jma_div_details;
        _JmaReportWebView webView = (_JmaReportWebView) ViewBindings.findChildViewById(contentView, viewId);
        if (webView != null) {
            viewId = ViewIds.base_jma_ProgressBar;
            ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(contentView, viewId);
            if (progressBar != null) {
                viewId = ViewIds.base_jma_RecyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(contentView, viewId);
                if (recyclerView != null) {
                    _HelperRootView rootView = (_HelperRootView) contentView;
                    this.viewBinding = new OverlayPermissionViewHolder(rootView, (_JmaReportWebView) webView, progressBar, recyclerView);
                    this.lifecycleOwner = lifecycleOwner;
                    // The parent's context must be a FragmentActivity, or this cast throws
                    // ClassCastException. onStart later registers the back callback against this
                    // activity.
                    this.activity = (FragmentActivity)parent.getContext();
                    setRootView(rootView);
                    parent.getContext();
                    // Orientation 1 is RecyclerView.VERTICAL and false means not reversed, so rows
                    // stack from top to bottom.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext(), 1, false);
                    recyclerView.setLayoutManager(layoutManager);
                    int itemLayout = LayoutIds._base_view_jma_earthquake_item;
                    // The pool gets the earthquake item layout, the recycler view and the count
                    // 10. The adapter set on the list is ThemeAdapter, not this pool.
                    this.itemAdapter = new ItemViewPool(itemLayout, recyclerView, 10);
                    recyclerView.setAdapter(this.adapter);
                    // dataLoader.observe runs directly only on the main thread. Elsewhere a
                    // TaskRunner is posted to the main looper instead.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        this.dataLoader.observe(lifecycleOwner);
                    } else {
                        Handler h = new Handler(Looper.getMainLooper());
                        h.post(new TaskRunner(this, 25));
                    }

                    // The steps are given the start values 0 and 200, with accelerate and
                    // decelerate interpolators. Step 0 translates the list and step 1 translates
                    // the web view.
                    this.animator.addStep(new ReportSlideAnimator(this, 0), 0, 400, new AccelerateInterpolator());
                    this.animator.addStep(new ReportSlideAnimator(this, 1), 200, 600, new DecelerateInterpolator());
                    ActionAnimatorListener listener = new ActionAnimatorListener(this, 7);
                    this.animator.animator.addListener(listener);
                    this.showingReport = false;
                    return;
                }
            }
        }

        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: " + contentView.getResources().getResourceName(viewId));
    }

    @Override
    public final void update(int position, int state, boolean isIdle) {
    }

    @Override
    public final void onStart() {
        // The back callback is registered against the activity on every onStart. onStop ends the
        // animation and then calls detach() on the same callback.
        ComponentActivity componentActivity = this.activity;
        componentActivity.getOnBackPressedDispatcher().addCallback(componentActivity, this.backPressedCallback);
    }

    @Override
    public final void onStop() {
        this.animator.animator.end();
        this.backPressedCallback.detach();
    }

    /**
     * Matches the card style helpers: progress 1 gives a 16 dp title and 15 dp time and
     * description, and progress 0.5 gives 8 dp and 7.5 dp.
     */
    public static void applyItemStyle(JmaDetailBinding b, int textColor, int bodyColor, float progress) {
        b.tvTitle.setTextColor(textColor);
        b.tvTime.setTextColor(bodyColor);
        b.tvDescription.setTextColor(bodyColor);

        b.tvTitle.setTextSize(1, 16.0F * progress);
        b.tvTime.setTextSize(1, 15.0F * progress);
        b.tvDescription.setTextSize(1, 15.0F * progress);
    }

    @Override
    public final void setWeatherData(int flags) {
        // flags is ignored. Every call goes to the shared press list refresher, which returns at
        // once while a fetch is marked in progress or the last fetch is at most two hours old.
        PressListRefresher.instance.fetchPressListIfStale();
    }

    @Override
    public final void applyTextStyle(float progress, int textColor, int secondaryTextColor) {
        // The values are stored before restyling. After the loop, the progress bar is tinted -1
        // (0xFFFFFFFF, opaque white) whatever colors are passed.
        this.textColor = textColor;
        this.secondaryTextColor = secondaryTextColor;
        this.slideOffset = progress;
        // Only holders present in the set at this moment are restyled. The raw set is cast to
        // HashSet<ReportHolder>, so a foreign element throws ClassCastException during the loop,
        // and each holder.data must be a JmaDetailBinding.
        for (ReportHolder holder : (HashSet<ReportHolder>) this.holders) {
            applyItemStyle((JmaDetailBinding) holder.data, textColor, secondaryTextColor, progress);
        }

        ((ContentLoadingProgressBar)this.viewBinding.progressBar).setIndeterminateTintList(ColorStateList.valueOf(-1));
    }
}
