/*
 * Fragment that shows a loading root and later swaps in its content view. bind or onAttach stores
 * the activity once, under a lock, and queues RunnableTask(this, 3) on AppContext.executor.
 * onCreateView inflates the root once and marks the fragment visible. Both onCreateView and
 * onDestroyView call updateContent. Once ready is set, updateContent attaches contentView, removes
 * the progress bar and alternates onShow and onHide. If contentView is still null, it pops the
 * parent back stack, deferring the pop to onResume while paused.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fenvaro.lib.weather.base.WeatherAppBase;
import fenvaro.lib.weather.ui_component.activity.BaseFragmentActivity;

import java.util.HashMap;
import java.util.Objects;

import app.weather.holder.ActionClickListener;

import v7.AppContext;
import app.layoutids.LayoutIds;
import app.layoutids.ViewIds;

import app.radar.RunnableTask;

public abstract class BaseLoadingFragment<T extends BaseFragmentActivity> extends Fragment {
    public static final HashMap instances = new HashMap();
    public BaseFragmentActivity activity;
    public long createdTime = System.currentTimeMillis();
    public View contentView;
    public final Handler handler = new Handler();
    /**
     * Guards the one-time assignment of activity in bind and onAttach, so whichever runs first
     * wins and the executor task is queued once.
     */
    public final Object lock = new Object();
    public boolean ready = false;
    public FrameLayout rootView;
    public boolean visible = false;
    public boolean started = false;
    public boolean pendingRefresh = false;
    public boolean resumed = false;

    public final void updateContent() {
        Objects.toString(this.contentView);
        FrameLayout frameLayout = this.rootView;
        if (frameLayout != null && this.ready) {
            View view = this.contentView;
            // With no content view, a resumed fragment pops its back stack now. Otherwise
            // pendingRefresh makes onResume do the pop.
            if (view == null) {
                if (this.resumed) {
                    FragmentManager parentFragmentManager = getParentFragmentManager();
                    parentFragmentManager.getClass();
                    parentFragmentManager.popBackStack();
                    return;
                }
                this.pendingRefresh = true;
                return;
            }
            // The parent check makes the attach happen only once. Adding a view that already has a
            // parent would throw IllegalStateException. The two -1 arguments are MATCH_PARENT
            // width and height.
            if (view.getParent() == null) {
                System.nanoTime();
                this.rootView.addView(this.contentView, -1, -1);
                View viewWithId = this.rootView.findViewById(ViewIds._base_fg_loading_ProgressBar);
                // A null result, as in a root without that id, is skipped.
                if (viewWithId != null) {
                    this.rootView.removeView(viewWithId);
                }
                System.nanoTime();
            }
            // started records whether onShow was the last callback. Repeated calls with unchanged
            // visibility fire nothing, so onShow and onHide strictly alternate.
            if (this.visible && !this.started) {
                this.started = true;
                onShow();
            }
            if (!this.visible && this.started) {
                this.started = false;
                onHide();
            }
        }
    }

    public final void bindRetryButton(AppCompatImageView appCompatImageView) {
        appCompatImageView.setOnClickListener(new ActionClickListener(this, 11));
    }

    /**
     * Same as bindRetryButton: the toolbar's back button, the name the settings pages use.
     */
    public final void bindBackground(AppCompatImageView appCompatImageView) {
        bindRetryButton(appCompatImageView);
    }

    public abstract View createContentView(LayoutInflater layoutInflater, BaseFrameLayout baseFrameLayout);

    /**
     * Returning false selects the no-progress root layout in onCreateView.
     */
    public boolean hasProgress() {
        return true;
    }

    public final void bind(BaseFragmentActivity baseFragmentActivity, Bundle bundle) {
        synchronized (this.lock) {
            // Once an activity is set, a later bind is ignored entirely, bundle included.
            if (this.activity == null) {
                setArguments(bundle);
                this.activity = baseFragmentActivity;
                AppContext.executor.execute(new RunnableTask(this, 3));
            }
        }
    }

    public abstract void onHide();

    public void onLoad() {
    }

    /**
     * Receives the activity results that BaseFragmentActivity does not handle itself, as request
     * code and result code, when this fragment is the top one.
     */
    public void onLayoutChanged(int i, int i2) {
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            FragmentManager parentFragmentManager = getParentFragmentManager();
            parentFragmentManager.getClass();
            parentFragmentManager.popBackStack();
        }
    }

    public abstract void onShow();

    public void onVisible() {
    }

    public boolean shouldRetry() {
        return false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        synchronized (this.lock) {
            if (this.activity == null) {
                WeatherAppBase weatherAppBase = AppContext.app;
                // The host context must be a BaseFragmentActivity, or the cast throws
                // ClassCastException.
                this.activity = (BaseFragmentActivity) context;
                AppContext.executor.execute(new RunnableTask(this, 3));
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // rootView survives onDestroyView, so a recreated view reuses the same root and content
        // instead of inflating again.
        if (this.rootView == null) {
            this.rootView = (FrameLayout) layoutInflater.inflate(hasProgress() ? LayoutIds._base_fragment_loading : LayoutIds._base_fragment_loading_no_progress, viewGroup, false);
            WeatherAppBase weatherAppBase = AppContext.app;
        }
        this.visible = true;
        updateContent();
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Clearing visible first lets a started fragment get onHide while its views still exist.
        this.visible = false;
        updateContent();
        super.onDestroyView();
    }
}
