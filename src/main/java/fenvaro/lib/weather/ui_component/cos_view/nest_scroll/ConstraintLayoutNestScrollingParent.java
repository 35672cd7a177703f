/*
 * Turns nested vertical scrolling of a child list into a pull-to-drag offset that is held on the
 * callback's owner layout. When a callback is set, onStartNestedScroll accepts only the owner's
 * targetRecyclerView and cancels any running rebound. onNestedPreScroll then takes back touch
 * scroll that moves the offset toward zero, and both onNestedScroll overloads pass leftover
 * vertical distance to the delegate's onScrollDrag. onStopNestedScroll animates the offset back to
 * zero and may fire a trigger. With no callback, every nested scroll is accepted, flings go to
 * ConstraintLayout and scroll events are ignored.
 */
package fenvaro.lib.weather.ui_component.cos_view.nest_scroll;

import animation.NestScrollCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;

import app.bridge.TaggedDelegate;

public class ConstraintLayoutNestScrollingParent extends ConstraintLayout implements NestedScrollingParent3 {

    private static final String TAG = "ConstraintLayoutNestScrollingParent";


    /**
     * Records the axes accepted in onNestedScrollAccepted and clears them in onStopNestedScroll,
     * which is what getNestedScrollAxes reports.
     */
    private NestedScrollingParentHelper mNestedScrollingParentHelper = new NestedScrollingParentHelper(this);
    private NestScrollCallback mCallback;
    private final int[] consumed = new int[2];


    public ConstraintLayoutNestScrollingParent(Context context) {
        super(context);
        init();
    }

    public ConstraintLayoutNestScrollingParent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConstraintLayoutNestScrollingParent(Context context, AttributeSet attrs,
                                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init() {

    }




    @Override
    public int getNestedScrollAxes() {
        return mNestedScrollingParentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        if (mCallback != null) {
            // The callback never consumes flings
            return false;
        }else{
            return super.onNestedFling(target,velocityX, velocityY, consumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {

        if (mCallback != null) {
            // The callback never consumes flings
            return false;
        }else{
            return super.onNestedPreFling(target,velocityX, velocityY);
        }
    }



    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {

        if (mCallback!=null){
            // The callback must be a TaggedDelegate whose owner is a SwipeRefreshConstrainLayout,
            // or this cast throws; SwipeRefreshConstrainLayout.init registers exactly such a
            // delegate.
            SwipeRefreshConstrainLayout layout = (SwipeRefreshConstrainLayout) ((TaggedDelegate) mCallback).owner;
            // Consume a touch scroll that moves the dragged list back towards its rest position
            if (target == layout.targetRecyclerView && type == 0
                    && (layout.mDragUpEnable && layout.dragDownDistance < 0 && dy < 0 || layout.dragDownDistance > 0 && dy > 0)) {
                // Clamps dy so the offset stops at zero instead of overshooting: with
                // dragDownDistance 30 and dy 50, dy becomes 30, 30 is consumed and the offset ends
                // at 0; with -20 and dy -50 it becomes -20 and likewise ends at 0.
                if (Math.abs(layout.dragDownDistance) < Math.abs(dy)) {
                    dy = layout.dragDownDistance;
                }
                // Adding rather than assigning keeps any amount already recorded in the shared
                // consumed array, and the child scrolls only by whatever is left.
                consumed[1] += dy;
                layout.dragDownDistance -= dy;
                layout.handleDragDownUi();
            }
        }

    }

    @Override
    public void onNestedScroll(
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type,
            int[] consumed
    ) {

        // Only unconsumed vertical distance is forwarded, so the drag grows only once the list can
        // no longer scroll itself; the consumed array is left unchanged.
        if (mCallback!=null){
            ((TaggedDelegate) mCallback).onScrollDrag(target,dyUnconsumed,type);
        }

    }

    @Override
    public void onNestedScroll(
            View target,
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int type
    ) {

        // Same forwarding as the overload that takes a consumed array, for callers that use the
        // older signature.
        if (mCallback!=null){
            ((TaggedDelegate) mCallback).onScrollDrag(target,dyUnconsumed,type);
        }

    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        mNestedScrollingParentHelper.onNestedScrollAccepted(child, target, axes, type);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type) {
        if (mCallback!=null){
            SwipeRefreshConstrainLayout layout = (SwipeRefreshConstrainLayout) ((TaggedDelegate) mCallback).owner;
            // Rejecting other targets keeps unrelated scrolling children from moving the drag
            // offset. Cancelling the rebound first stops the animator from overwriting
            // dragDownDistance while a new drag changes it.
            if (target == layout.targetRecyclerView) {
                layout.reboundAnimator.cancel();
                return true;
            }
            return false;
        }else{
            return true;
        }
    }


    @Override
    public void onStopNestedScroll(View target, int type) {
        mNestedScrollingParentHelper.onStopNestedScroll(target, type);
        if (mCallback!=null){
            SwipeRefreshConstrainLayout layout = (SwipeRefreshConstrainLayout) ((TaggedDelegate) mCallback).owner;
            // Animate the dragged list back to its rest position
            if (layout.dragDownDistance != 0) {
                layout.reboundAnimator.setDuration(350L);
                layout.reboundAnimator.setIntValues(layout.dragDownDistance, 0);
                layout.reboundAnimator.start();
                if (type == 0) {
                    layout.handleTriggerIfNeed();
                }
            }
        }


    }

    /**
     * Must be set before scrolling starts, because every scroll handler branches on whether a
     * callback is present.
     */
    public void setCallback(NestScrollCallback mCallback) {
        this.mCallback=mCallback;
    }
}
