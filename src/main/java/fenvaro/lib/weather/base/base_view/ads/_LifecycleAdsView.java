/*
 * An abstract FrameLayout that, on attach, ties itself to a Lifecycle: that of the Fragment whose
 * view contains it, or of its FragmentActivity when no such fragment is found. A stored observer
 * is added to that Lifecycle and removed on unbind. Unbinding always calls the subclass's
 * destroyAdsInternal. Only one Lifecycle is bound at a time, and a view whose context is not a
 * FragmentActivity binds nothing.
 */
package fenvaro.lib.weather.base.base_view.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.Observer;

import app.weather.ui.LiveDataDispatcher;

import java.util.List;

import app.lifecycle.PicLifecycleObserver;

import app.ui.BaseLoadingFragment;

public abstract class _LifecycleAdsView extends FrameLayout {
    public static final String TAG = "_LifecycleAdsView";
    /**
     * The observer is kept in a field so removeObserver receives the same object that addObserver
     * was given.
     */
    private final LifecycleEventObserver lifecycleEventObserver = new PicLifecycleObserver(this, 4);
    private final Observer otherAdsObserver = new LiveDataDispatcher(this, 5);

    public abstract void createAdsInternal();
    public abstract void destroyAdsInternal();

    private Lifecycle currentBindLifecycle;

    public _LifecycleAdsView(@NonNull Context context) {
        super(context);
    }

    public _LifecycleAdsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public _LifecycleAdsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public _LifecycleAdsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void bindLifecycleImplicit() {
        // Binding happens only while nothing is bound. A later re-attach keeps the earlier
        // binding, since nothing here clears it on detach.
        if (currentBindLifecycle == null) {
            Lifecycle attachObserver = findAttachObserver();
            bindLifecycle(attachObserver);
        }
    }

    private Lifecycle findAttachObserver() {
        if (!(getContext() instanceof FragmentActivity))
            return null;

        FragmentActivity activity = (FragmentActivity) getContext();
        Fragment attachFragment = findFragment(activity, this);

        // The Lifecycle is chosen in this order: the activity's when no fragment contains the
        // view; the fragment's own when it has no view or is a BaseLoadingFragment; otherwise the
        // fragment's view lifecycle, which ends when that view is destroyed.
        return attachFragment == null ?
                activity.getLifecycle() :
                attachFragment.getView() == null ||
                        attachFragment instanceof BaseLoadingFragment ?
                attachFragment.getLifecycle() :
                attachFragment.getViewLifecycleOwner().getLifecycle();
    }

    private static Fragment findFragment(FragmentActivity activity, View view) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        // Only fragments in the activity's own manager are searched, not nested child fragments,
        // and the first whose view is an ancestor wins.
        for (Fragment fragment : fragments) {
            if (fragment.getView() != null) {
                if (isContainedByParent(view, fragment.getView()))
                    return fragment;
            }
        }
        return null;
    }

    private static boolean isContainedByParent(View view, View parentView) {
        // The walk goes up the parents recursively. The view itself is never compared, only its
        // ancestors, and a parent that is null or not a View ends the walk with false.
        if (!(view.getParent() instanceof View))
            return false;

        View viewParent = (View) view.getParent();
        return viewParent == parentView || isContainedByParent(viewParent, parentView);
    }

    public final void unbindLifecycle() {
        if (currentBindLifecycle != null) {
            // The observer is removed before the field is cleared, so the old Lifecycle stops
            // delivering events to it.
            currentBindLifecycle.removeObserver(lifecycleEventObserver);
            currentBindLifecycle = null;
        }

        // This runs even when no Lifecycle was bound, so unbindLifecycle always tears ads down.
        destroyAdsInternal();
    }

    public void bindLifecycle(Lifecycle lifecycleOwner) {
        // Binding the same Lifecycle again does nothing. A different one, including null, first
        // unbinds and so destroys any current ads.
        if (currentBindLifecycle != lifecycleOwner) {
            unbindLifecycle();

            if (lifecycleOwner != null) {
                currentBindLifecycle = lifecycleOwner;
                // An androidx Lifecycle replays events up to its current state to a new observer,
                // so the observer catches up immediately on registration.
                currentBindLifecycle.addObserver(lifecycleEventObserver);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        bindLifecycleImplicit();
    }
}
