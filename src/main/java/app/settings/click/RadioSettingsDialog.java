/*
 * Builds a single-choice dialog from a RadioDialogEntranceSettingsItem. It inflates one radio row
 * per option in mSettingsItemList and binds each row to a RadioGroupController preset to the
 * item's current value. The item can supply an extra sub-scene view, added hidden below the list.
 * When any option is recommended, an AnimatorController runs on show and is ended on dismiss.
 * Dismissing while the animating flag is set also runs hideTask at once and clears the item's
 * mRadioDialog reference when it still points here.
 */
package app.settings.click;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import app.weather.ui.MainThreadTask;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.DialogViewHolder;
import animator.AnimatorController;
import dialog.BaseDialog;
import app.task.LayoutIds;
import app.layoutids.ViewIds;
import app.weather.preview.RadioGroupController;
import app.weather.ui.SplashAnimator;

import fenvaro.lib.weather.base.base_settings.RadioDialogEntranceSettingsItem;
import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.radio.TickRadioButtonTickVer;
import fenvaro.lib.weather.ui_component.cos_view.text_view.MarqueeTextView;

import java.util.ArrayList;

public final class RadioSettingsDialog extends BaseDialog {
    public final RadioDialogEntranceSettingsItem settingsItem;
    /**
     * Removed from the settings item's queue and run directly on dismiss, when the animating flag
     * is set.
     */
    public final MainThreadTask hideTask;
    public final ConstraintLayout headerLayout;
    /**
     * Collects the recommend icons of recommended rows. Its emptiness decides whether an animator
     * is created.
     */
    public final ArrayList<View> recommendViews;
    /**
     * Null when no option is recommended. onShow and dismiss both check for null.
     */
    public final AnimatorController animator;
    public final View subSceneView;
    public boolean animating;
    public final RadioGroupController radioController;

    public RadioSettingsDialog(RadioDialogEntranceSettingsItem item) {
        super(item.mActivity);
        recommendViews = new ArrayList<>();
        hideTask = new MainThreadTask(this, 25);
        animating = false;
        radioController = new RadioGroupController(this, 3);
        settingsItem = item;

        DialogViewHolder layout = DialogViewHolder.create(inflater, container);
        headerLayout = layout.rootLayout;
        container.addView(headerLayout, -1, -2);

        CharSequence priorTitle = item.mTvTitle.getText();
        layout.titleView.setText(priorTitle);

        androidx.appcompat.app.c_2 dismissAction = new androidx.appcompat.app.c_2(this, 9);
        // The confirm button gets a c_2 built with this dialog. The clear button is hidden, so
        // confirm is the only footer action.
        layout.confirmButton.setOnClickListener(dismissAction);
        layout.clearButton.setVisibility(View.GONE);

        // Selects the item's current value in the controller; bindOption then attaches each row to
        // the controller.
        radioController.setSelectedValue(item.currentItem.value);

        for (RadioOption option : item.mSettingsItemList) {
            ViewGroup contentContainer = layout.contentContainer;
            View itemView = inflater.inflate(LayoutIds._base_view_settings_dialog_radio_item, contentContainer, false);
            // missingId tracks the view being looked up, so a failed lookup names the first
            // missing child of the row.
            int missingId = ViewIds.base_settings_dialog_iv_recommend;
            CachedImageView iconView = (CachedImageView) ViewBindings.findChildViewById(itemView, missingId);
            if (iconView != null) {
                missingId = ViewIds.base_settings_dialog_TickRadioButtonTickVer;
                TickRadioButtonTickVer radioButton = (TickRadioButtonTickVer) ViewBindings.findChildViewById(itemView, missingId);
                if (radioButton != null) {
                    missingId = ViewIds.base_settings_dialog_tv_radio_title;
                    MarqueeTextView titleView = (MarqueeTextView) ViewBindings.findChildViewById(itemView, missingId);
                    if (titleView != null) {
                        ConstraintLayout rowLayout = (ConstraintLayout) itemView;
                        contentContainer.addView(rowLayout, -1, -2);

                        titleView.setText(option.title);
                        // Ties the radio button and the whole row to option.value, so the
                        // controller can resolve a selection back to its value.
                        radioController.bindOption(option.value, radioButton, rowLayout);
                        if (option.recommended) {
                            iconView.setImageResource(option.iconResId);
                            recommendViews.add(iconView);
                        }
                        continue;
                    }
                }
            }
            // Reached only when a row layout lacks one of its three required children. The loop
            // stops at the first such row.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Optional and may be null. It starts hidden, and the LayoutTransition is installed only
        // when the view exists.
        subSceneView = settingsItem.getDialogSubScene(inflater, container);
        if (subSceneView != null) {
            subSceneView.setVisibility(View.GONE);
            container.addView(subSceneView, -1, -2);
            container.setLayoutTransition(new LayoutTransition());
        }

        if (!recommendViews.isEmpty()) {
            animator = new AnimatorController(0);
            // A single SplashAnimator step with timing values 350 and 700 and a linear
            // interpolator.
            animator.addStep(new SplashAnimator(this, 2), 350, 700, new LinearInterpolator());
        } else {
            animator = null;
        }
    }

    @Override
    public final void onShow() {
        super.onShow();
        // Starts the recommend animation only when an animator exists, that is, when at least one
        // option is recommended.
        if (animator != null) animator.animator.start();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Ending the animator on every dismiss keeps it from running after the dialog is closed.
        if (animating) {
            settingsItem.removeCallbacks(hideTask);
            hideTask.run();
            if (settingsItem.mRadioDialog == this) settingsItem.mRadioDialog = null;
        }
        if (animator != null) animator.animator.end();
    }
}
