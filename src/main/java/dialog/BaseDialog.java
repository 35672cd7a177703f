package dialog;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import animation.ActionAnimatorListener;
import animation.ViewAnimatorUpdateListener;

/**
 * A dialog drawn inside the activity's own content view: a dimming mask over the screen and a
 * content column that subclasses fill through {@link #inflater} and {@link #container}. Showing
 * fades the mask in and slides the content up from its own height; dismissing runs the same
 * animation backwards and then removes the views. A tap on the mask or Back dismisses.
 */
public class BaseDialog {
    /**
     * Mask colour, black at 60%.
     */
    private static final int MASK_COLOR = 0x99000000;

    public final Activity activity;
    public final LayoutInflater inflater;
    /**
     * Holds the mask and the content; added to the activity's content view while shown.
     */
    public final FrameLayout rootView;
    public final View maskView;
    /**
     * The column the subclass adds its views to.
     */
    public final LinearLayout container;
    /**
     * The view the show and dismiss animation moves; the container itself.
     */
    public final View contentView;
    /**
     * Runs from 0 (hidden) to 1 (shown); dismissing reverses it.
     */
    public final ValueAnimator animator;
    /**
     * True from showDialog until dismiss.
     */
    public boolean active = false;
    /**
     * True while the dismiss animation runs.
     */
    public boolean closing = false;
    /**
     * True once the views have been removed after a dismiss.
     */
    public boolean dismissed = false;
    /**
     * Told (r) once the dialog has been dismissed and its views removed; may be null.
     */
    public com.bumptech.glide.c_2 requestManager;
    /**
     * Told when the dismiss animation has ended: removes the views.
     */
    public final CloseCallback closeCallback = this::removeViews;

    /**
     * Told when the dismiss animation has ended.
     */
    public interface CloseCallback {
        void onClosed();
    }

    /**
     * A full-width dialog at the bottom of the screen.
     */
    public BaseDialog(Activity activity) {
        this(activity, 1, 1f);
    }

    /**
     * position 0 centres the content, any other value puts it at the bottom; widthRatio is the
     * content width as part of the screen width.
     */
    public BaseDialog(Activity activity, int position, float widthRatio) {
        this.activity = activity;
        this.inflater = activity.getLayoutInflater();
        rootView = new FrameLayout(activity);
        // While shown the dialog holds the focus, so Back reaches it before the activity.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        maskView = new View(activity);
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setOnClickListener(v -> dismiss());
        rootView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        // Taps on the content must not reach the mask.
        container.setClickable(true);
        contentView = container;
        int width = widthRatio >= 1f ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (activity.getResources().getDisplayMetrics().widthPixels * widthRatio);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = position == 0 ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        rootView.addView(container, params);

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(250);
        // Kind 13 is the dialog branch: mask alpha and content slide follow the fraction.
        animator.addUpdateListener(new ViewAnimatorUpdateListener(this, 13));
        animator.addListener(new ActionAnimatorListener(this, 10));
    }

    /**
     * Shows the dialog; the name most callers use for showDialog.
     */
    public void show() {
        showDialog();
    }

    /**
     * Adds the dialog over the activity's content and animates it in. Does nothing while shown.
     */
    public void showDialog() {
        if (active) {
            return;
        }
        active = true;
        closing = false;
        dismissed = false;
        if (rootView.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(rootView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        rootView.requestFocus();
        maskView.setAlpha(0f);
        contentView.setAlpha(0f);
        onShow();
        animator.start();
    }

    /**
     * Called when the dialog is shown, before the animation starts.
     */
    public void onShow() {
    }

    /**
     * Animates the dialog out; the views are removed, onDismiss runs and requestManager is told
     * when the animation ends. Does nothing when the dialog is not shown.
     */
    public void dismiss() {
        if (!active) {
            return;
        }
        active = false;
        closing = true;
        animator.reverse();
    }

    /**
     * Called once the dialog's views have been removed after a dismiss.
     */
    public void onDismiss() {
    }

    private void removeViews() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        dismissed = true;
        onDismiss();
    }
}
