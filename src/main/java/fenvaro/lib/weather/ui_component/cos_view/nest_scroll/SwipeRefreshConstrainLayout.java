/*
 * Shows a pull of the target RecyclerView past its ends as a vertical translation and fires
 * refresh or load-more once the pull is far enough. dragDownDistance is the shared state: the
 * parent's nested-scroll handlers change it, handleDragDownUi applies it as translationY and
 * reports progress to the trigger listener, and reboundAnimator animates it back.
 * setTargetRecyclerView must be called before any scroll or UI update, because the maximum
 * distance is derived from that view's height.
 */
package fenvaro.lib.weather.ui_component.cos_view.nest_scroll;

import animation.NestScrollCallback;
import animation.TriggerUpdateListener;
import animation.ViewAnimatorUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import app.weather.ui.MainThreadTask;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.TaggedDelegate;

import app.modelloader.DispatchHolder;

import app.startup.AdsPurchaseManager;

import app.weather.holder.ForecastListController;
import app.weather.holder.MainFragment;

import fenvaro.app.weather.weather_01.MainActivity;

import java.util.HashSet;

public class SwipeRefreshConstrainLayout extends ConstraintLayoutNestScrollingParent {

    private static final String TAG = "SwipeRefreshConstrainLayout";

    public RecyclerView targetRecyclerView;
    public boolean mDragUpEnable = false;
    private TriggerUpdateListener mOnTriggerUpdateListener;
    /**
     * Field initializers run after the superclass constructor returns, so this delegate exists by
     * the time init registers it; its owner is this layout, which the parent's casts rely on.
     */
    private final NestScrollCallback mNestScrollingParentCallback =new TaggedDelegate(this,1);
    ValueAnimator reboundAnimator;
    /**
     * Positive means the list is pulled down toward refresh and negative means pulled up toward
     * load-more.
     */
    public int dragDownDistance=0;

    public SwipeRefreshConstrainLayout(Context context) {
        super(context);
        init();
    }

    public SwipeRefreshConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeRefreshConstrainLayout(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init(){
        setCallback(mNestScrollingParentCallback);

        // Both values start at 0 and are replaced with the current offset and 0 each time
        // onStopNestedScroll starts a rebound.
        reboundAnimator=ValueAnimator.ofInt(0,0);
        reboundAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this,0));
    }


    final void handleTriggerIfNeed(){
        if (mOnTriggerUpdateListener!=null){
            // The threshold is 90% of the maximum: with a list height of 1000, the maximum is 100
            // and refresh fires at 90 or more. Removing the runnable before posting it again
            // leaves a single pending refresh, run 1000 ms later.
            if (dragDownDistance>=getMaxDragDownDistance()*0.9f){
                MainFragment fragment = ((ForecastListController) ((DispatchHolder) mOnTriggerUpdateListener).target).screen;
                fragment.refreshIndicator.showState(8);
                MainActivity activity = (MainActivity) fragment.activity;
                Handler mainHandler = activity.mainHandler;
                MainThreadTask refreshRunnable = activity.refreshRunnable;
                mainHandler.removeCallbacks(refreshRunnable);
                mainHandler.postDelayed(refreshRunnable, 1000L);
            }
            if (mDragUpEnable){
                // Mirrors the refresh check for upward pulls, but only when drag-up is enabled;
                // with a height of 1000 it fires at -90 or less and then scrolls the list by 250
                // pixels.
                if (dragDownDistance<=-getMaxDragDownDistance()*0.9f){
                    MainFragment fragment = ((ForecastListController) ((DispatchHolder) mOnTriggerUpdateListener).target).screen;
                    fragment.onLoadMoreRequested();
                    RecyclerView recyclerView = targetRecyclerView;
                    recyclerView.scrollBy(0, (int) (recyclerView.getHeight() * 0.25F));
                    AdsPurchaseManager.showAdOrJump(fragment.activity, null, true);
                }
            }

        }
    }

    /**
     * 10% of the list height, truncated to an int, so a height of 1000 gives 100.
     */
    public final int getMaxDragDownDistance(){
        return (int) (targetRecyclerView.getHeight()*0.1f);
    }


    public final void reboundDragDown(int value) {
        this.dragDownDistance =value;
        handleDragDownUi();
    }

    /**
     * progress is the offset over the maximum and can exceed 1 in either direction. With a maximum
     * of 100, an offset of 50 gives animation progress 0.5 with fade 0, and -30 gives animation
     * progress 0 with fade 0.3.
     */
    public final void handleDragDownUi(){
        float progress = 0;
        float max = getMaxDragDownDistance();
        progress = dragDownDistance / max;

        targetRecyclerView.setTranslationY(dragDownDistance);
        if (mOnTriggerUpdateListener!=null){
            if (progress==0){
                ((DispatchHolder) mOnTriggerUpdateListener).setAnimationProgress(0);
                ((DispatchHolder) mOnTriggerUpdateListener).applyFadeOffset(0);
            }else if (progress>0){
                ((DispatchHolder) mOnTriggerUpdateListener).setAnimationProgress(progress);
                ((DispatchHolder) mOnTriggerUpdateListener).applyFadeOffset(0);
            }else{
                ((DispatchHolder) mOnTriggerUpdateListener).setAnimationProgress(0);
                ((DispatchHolder) mOnTriggerUpdateListener).applyFadeOffset(-progress);
            }
        }


    }

    public void setDragUpEnable(boolean mDragUpEnable) {
        this.mDragUpEnable = mDragUpEnable;
    }

    public void setOnTriggerUpdateListener(TriggerUpdateListener mOnTriggerUpdateListener) {
        this.mOnTriggerUpdateListener = mOnTriggerUpdateListener;
    }

    public void setTargetRecyclerView(RecyclerView targetRecyclerView) {
        this.targetRecyclerView = targetRecyclerView;
    }
}
