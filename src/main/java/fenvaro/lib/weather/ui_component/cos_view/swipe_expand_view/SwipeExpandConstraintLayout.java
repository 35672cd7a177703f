/*
 * Drives a layout that opens and closes along one swipe direction, tracked as a current distance
 * out of a maximum distance. Nested swipe deltas arrive in handleSwipe, which moves the current
 * distance and writes back into consumed the part of the move it did not apply. A fling then goes
 * to startFlipping, which snaps fully open or closed with one shared ValueAnimator.
 * setDoExpandOrCollapse and setExpandSch set the same distance from code. When the maximum
 * distance is zero, swipes and setExpandSch reset the current distance to zero, and flings and
 * setDoExpandOrCollapse start no animation.
 */
package fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import animation.ViewAnimatorUpdateListener;

public class SwipeExpandConstraintLayout extends SwipeConstraintLayoutBase {

    private static final String TAG = "SwipeExpandConstraintLayout";

    /**
     * Vertical directions are negative and horizontal ones positive, so canSwipeVertically and
     * canSwipeHorizontally only need to test the sign.
     */
    public static final int EXPAND_SWIPE_DIRECTION_UP = -1;
    public static final int EXPAND_SWIPE_DIRECTION_DOWN = -2;
    /**
     * START and END are never stored: setExpandDirection turns them into LEFT or RIGHT according
     * to the layout direction.
     */
    public static final int EXPAND_SWIPE_DIRECTION_START = 1;
    public static final int EXPAND_SWIPE_DIRECTION_END = 2;
    public static final int EXPAND_SWIPE_DIRECTION_LEFT = 3;
    public static final int EXPAND_SWIPE_DIRECTION_RIGHT = 4;

    public static final int EXPAND_STATE_COLLAPSED = 0;
    public static final int EXPAND_STATE_EXPANDED = 1;
    public static final int EXPAND_STATE_EXPANDING = 2;
    public static final int EXPAND_STATE_COLLAPSING = 3;

    /**
     * Snap length in milliseconds, as the ValueAnimator takes it; startFlipping also uses it as
     * the time base for its minimum fling velocity.
     */
    public static final int SNAP_DURATION = 500;

    private ValueAnimator mSnapAnimator;

    private int mExpandDirection;

    private float mMaxDistance;
    /**
     * How far the layout is open, from 0 up to mMaxDistance; when over-expansion is allowed it can
     * pass the maximum by a damped amount.
     */
    public float mCurrentDistance;

    int mExpandState = EXPAND_STATE_COLLAPSED;

    protected OnExpandChangeListener mOnExpandChangeListener;
    protected CalculateExpandDistanceCallback mCalculateExpandDistanceCallback;

    /**
     * Marks the layout direction as not yet read; setExpandDirection reads it from the
     * configuration on its first call and reuses it after that.
     */
    private int layoutDirection = -1000;

    public SwipeExpandConstraintLayout(Context context) {
        super(context);
        init();
    }

    public SwipeExpandConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeExpandConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With the default START direction, a left-to-right layout expands LEFT and a
        // right-to-left layout expands RIGHT.
        setExpandDirection(EXPAND_SWIPE_DIRECTION_START);
    }

    /**
     * The animator is built once and then reused: later callers only change its values and
     * duration. The cancel stops a running snap, so a new swipe or fling carries on from the
     * current distance instead of fighting the animation.
     */
    private void resetSnapAnimator() {
        if (null == mSnapAnimator) {
            mSnapAnimator = ValueAnimator.ofFloat(mCurrentDistance, mMaxDistance);
            mSnapAnimator.setDuration(SNAP_DURATION);
            mSnapAnimator.setInterpolator(new DecelerateInterpolator(2.0f));
            mSnapAnimator.addUpdateListener(new ViewAnimatorUpdateListener(this, 3));
        }
        mSnapAnimator.cancel();
    }

    @Override
    public boolean canSwipeHorizontally() {
        return mExpandDirection > 0;
    }

    @Override
    public boolean canSwipeVertically() {
        return mExpandDirection < 0;
    }

    @Override
    public void handleSwipe(int dx, int dy, int[] consumed) {
        resetSnapAnimator();
        float currentPullProgress;
        // The progress fraction is taken before the maximum is recomputed, so the open fraction is
        // kept if the maximum changes: 50 of 100 is 0.5, and a new maximum of 200 gives 100.
        if (mMaxDistance > 0) {
            currentPullProgress = mCurrentDistance / mMaxDistance;
        } else {
            currentPullProgress = 0;
        }
        mMaxDistance = 0;
        if (0 == mMaxDistance) {
            mCurrentDistance = 0;
            callback();
            return;
        }
        mCurrentDistance = currentPullProgress * mMaxDistance;

        // Without over-expansion the threshold is 0, so any overshoot past the maximum is clamped
        // away.
        final float threshold = canOverExpand() ? mMaxDistance * 0.5f : 0;

        if (canSwipeVertically()) {
            final int distance;
            final float delta;
            // distance is the finger movement in the expand direction: dy as it is for UP, negated
            // for DOWN.
            if (mExpandDirection == EXPAND_SWIPE_DIRECTION_UP) {
                distance = dy;
            } else {
                distance = -dy;
            }
            float maxDistanceDelta;
            float over;
            // Only the room left before the maximum is applied in full, and the rest counts as
            // overshoot. With a maximum of 100, a current distance of 90, a distance of 30 and a
            // threshold of 50, the applied part is 10 and the overshoot is 20.
            if (mCurrentDistance + distance > mMaxDistance) {
                maxDistanceDelta = currentPullProgress < 1 ? (mMaxDistance - mCurrentDistance) : 0;
                over = distance - maxDistanceDelta;
                over = over > threshold ? threshold : over;
            } else {
                over = 0;
                maxDistanceDelta = distance;
            }
            if (mCurrentDistance + distance < 0) {
                maxDistanceDelta = currentPullProgress > 0 ? mCurrentDistance : 0;
                over = distance - maxDistanceDelta;
                over = over < -threshold ? -threshold : over;
            }

            // Only a fifth of the overshoot moves the view
            mCurrentDistance = 0.2f * over + (mCurrentDistance + maxDistanceDelta);
            // In the example above the current distance becomes 0.2 × 20 + 100 = 104, and delta is
            // the full 30.
            delta = maxDistanceDelta + over;

            if (mExpandDirection == EXPAND_SWIPE_DIRECTION_UP) {
                // When the whole move is applied, delta equals ±dy and this writes 0. With a
                // threshold of 0 the example applies only 10 of dy = 30, which leaves 20.
                consumed[1] = (int) (dy - delta);
            } else {
                consumed[1] = (int) (dy + delta);
            }
        } else {
            final int distance;
            final float delta;
            // Same clamping as the vertical branch, with dx and the LEFT/RIGHT directions in place
            // of dy and UP/DOWN.
            if (mExpandDirection == EXPAND_SWIPE_DIRECTION_LEFT) {
                distance = dx;
            } else {
                distance = -dx;
            }
            float maxDistanceDelta;
            float over;
            if (mCurrentDistance + distance > mMaxDistance) {
                maxDistanceDelta = currentPullProgress < 1 ? (mMaxDistance - mCurrentDistance) : 0;
                over = distance - maxDistanceDelta;
                over = over > threshold ? threshold : over;
            } else {
                over = 0;
                maxDistanceDelta = distance;
            }

            if (mCurrentDistance + distance < 0) {
                maxDistanceDelta = currentPullProgress > 0 ? mCurrentDistance : 0;
                over = distance - maxDistanceDelta;
                over = over < -threshold ? -threshold : over;
            }

            mCurrentDistance = 0.2f * over + (mCurrentDistance + maxDistanceDelta);
            delta = maxDistanceDelta + over;

            if (mExpandDirection == EXPAND_SWIPE_DIRECTION_LEFT) {
                consumed[0] = (int) (dx - delta);
            } else {
                consumed[0] = (int) (dx + delta);
            }
        }
        callback();
    }

    @Override
    public void startFlipping(float dx, float dy) {
        float currentPullProgress;
        if (mMaxDistance > 0) {
            currentPullProgress = mCurrentDistance / mMaxDistance;
        } else {
            currentPullProgress = 0;
        }
        mMaxDistance = 0;
        if (0 == mMaxDistance) {
            return;
        }
        mCurrentDistance = currentPullProgress * mMaxDistance;

        // The velocity is in pixels per millisecond, set so that a full travel takes
        // SNAP_DURATION. With a maximum of 500 it is 1 px/ms, and the low cutoff is 0.2 px/ms.
        float minimumVelocity = mMaxDistance / SNAP_DURATION;
        float lowVelocity = minimumVelocity / 5;
        // A near-still release gets its sign from progress alone: positive when at least half
        // open. A slow but real fling keeps its sign and is raised to the minimum velocity, so the
        // snap never takes longer than SNAP_DURATION.
        if (Math.abs(dx) < lowVelocity) {
            if (currentPullProgress >= 0.5f) {
                dx = minimumVelocity;
            } else {
                dx = -minimumVelocity;
            }
        } else if (Math.abs(dx) < minimumVelocity) {
            if (dx > 0) {
                dx = minimumVelocity;
            } else {
                dx = -minimumVelocity;
            }
        }

        if (Math.abs(dy) < lowVelocity) {
            if (currentPullProgress >= 0.5f) {
                dy = minimumVelocity;
            } else {
                dy = -minimumVelocity;
            }
        } else if (Math.abs(dy) < minimumVelocity) {
            if (dy > 0) {
                dy = minimumVelocity;
            } else {
                dy = -minimumVelocity;
            }
        }

        int duration;
        float target;
        if (canSwipeVertically()) {
            if (mExpandDirection == EXPAND_SWIPE_DIRECTION_UP) {
                if (dy > 0) {
                    target = mMaxDistance;
                } else {
                    target = 0;
                }
            } else {
                if (dy < 0) {
                    target = mMaxDistance;
                } else {
                    target = 0;
                }
            }
            // The duration is the remaining distance divided by the velocity, rounded. Going from
            // 300 to 500 at 2 px/ms gives 100 ms.
            duration = (int) (Math.abs((target - mCurrentDistance) / dy) + 0.5f);
        } else {
            if (mExpandDirection == EXPAND_SWIPE_DIRECTION_LEFT) {
                if (dx > 0) {
                    target = mMaxDistance;
                } else {
                    target = 0;
                }
            } else {
                if (dx < 0) {
                    target = mMaxDistance;
                } else {
                    target = 0;
                }
            }
            duration = (int) (Math.abs((target - mCurrentDistance) / dx) + 0.5f);
        }
        // The animator is reset only after the target is known, so the snap starts from the
        // distance as it was when the fling came in.
        resetSnapAnimator();
        mSnapAnimator.setFloatValues(mCurrentDistance, target);
        mSnapAnimator.setDuration(duration);
        mSnapAnimator.start();
    }

    public void setDoExpandOrCollapse(boolean doExpand) {
        float maxDistance = 0;
        mMaxDistance = maxDistance;
        if (0 != mMaxDistance) {
            float currentProgress = 0;
            if (0 > 0) {
                currentProgress = mCurrentDistance / 0;
            }
            // The snap runs only if the layout is not already at the requested end.
            if ((doExpand && currentProgress != 1) || (!doExpand && currentProgress != 0)) {
                mCurrentDistance = currentProgress * mMaxDistance;
                int duration;
                if (doExpand) {
                    // The duration is scaled by the distance left to travel, so expanding from a
                    // quarter open takes 500 × 0.75 = 375 ms.
                    duration = (int) (SNAP_DURATION * (1 - currentProgress));
                } else {
                    duration = (int) (SNAP_DURATION * currentProgress);
                }

                resetSnapAnimator();
                mSnapAnimator.setFloatValues(mCurrentDistance, doExpand ? mMaxDistance : 0);
                mSnapAnimator.setDuration(duration);
                mSnapAnimator.start();
            }
        }
    }

    public void setCalculateExpandDistanceCallback(CalculateExpandDistanceCallback calculateExpandDistanceCallback) {
    }

    public void setOnExpandChangeListener(OnExpandChangeListener onExpandChangeListener) {
    }

    /**
     * Any value other than START or END is stored as given.
     */
    public void setExpandDirection(int direction) {
        if (layoutDirection == -1000) {
            layoutDirection = getResources().getConfiguration().getLayoutDirection();
        }
        if (direction == EXPAND_SWIPE_DIRECTION_START) {
            // LAYOUT_DIRECTION_RTL is inherited from View. END is the mirror of START: RIGHT in
            // left-to-right layouts and LEFT in right-to-left ones.
            if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                direction = EXPAND_SWIPE_DIRECTION_RIGHT;
            } else {
                direction = EXPAND_SWIPE_DIRECTION_LEFT;
            }
        } else if (direction == EXPAND_SWIPE_DIRECTION_END) {
            if (layoutDirection != LAYOUT_DIRECTION_RTL) {
                direction = EXPAND_SWIPE_DIRECTION_RIGHT;
            } else {
                direction = EXPAND_SWIPE_DIRECTION_LEFT;
            }
        }
        mExpandDirection = direction;
    }

    public final void callback() {

    }

    /**
     * sch is the open fraction: 0.5 of a maximum of 200 gives a current distance of 100. The
     * current distance is set at once, with no animation.
     */
    public void setExpandSch(float sch) {
        mMaxDistance = 0;
        if (0 == mMaxDistance) {
            mCurrentDistance = 0;
        } else {
            mCurrentDistance = sch * mMaxDistance;
        }
        callback();
    }

    public boolean canOverExpand() {
        return false;
    }
}
