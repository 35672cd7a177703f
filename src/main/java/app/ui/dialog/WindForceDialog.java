/*
 * Builds one of two dialogs on the base dialog, chosen by the constructor's kind. Kind 1 binds the
 * shared message layout. Every other kind builds a wind force table of thirteen rows for the
 * user's speed unit, each row pairing a wind class label with a speed range from ClickGuard's
 * level arrays. The rows sit in a ForecastItemAdapter shown in a vertical RecyclerView, and the ok
 * text closes the dialog.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.prefs.UnitSettings;
import app.city.StringIds;
import app.task.LayoutIds;
import app.layoutids.ViewIds;
import app.daily.FourViewBinding;

import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import app.weather.ui.ForecastItemAdapter;

import app.util.ClickGuard;
import common.WindForceInfo;

import res.WindClassIds;

import dialog.BaseDialog;

import java.util.ArrayList;

public final class WindForceDialog extends BaseDialog {
    /**
     * Holds a FourViewBinding for kind 1 and the activity's LayoutInflater otherwise, so readers
     * must cast according to kind.
     */
    public final Object binding;
    /**
     * For the table this is the ForecastItemAdapter built in the constructor; in kind 1 the
     * constructor leaves it null.
     */
    public Object adapter;

    /**
     * kind 0 is the wind force list; kind 1 is a message dialog (_base_view_message_dialog) whose
     * binding is a FourViewBinding (kind 7) of the two buttons firstView and secondView and the
     * message thirdView; the caller sets the texts, the buttons (DialogClickListener) and the
     * confirm action in adapter.
     */
    public WindForceDialog(Activity activity, int kind) {
        super(activity, 0, .7f);
        // Every kind other than 1 takes the table path below, not only 0.
        if (kind == 1) {
            View messageRoot = inflater.inflate(app.layoutids.LayoutIds._base_view_message_dialog, container, false);
            container.addView(messageRoot);
            // viewId tracks the view checked last, so the exception names the first missing
            // message view.
            int viewId = ViewIds.base_dialog_btn_off;
            View btnOff = ViewBindings.findChildViewById(messageRoot, viewId);
            if (btnOff != null) {
                viewId = ViewIds.base_dialog_btn_ok;
                View btnOk = ViewBindings.findChildViewById(messageRoot, viewId);
                if (btnOk != null) {
                    viewId = ViewIds.base_dialog_tv_message;
                    View message = ViewBindings.findChildViewById(messageRoot, viewId);
                    if (message != null) {
                        binding = new FourViewBinding((FontScaleTextView) btnOff, 7, (FontScaleTextView) btnOk, (FontScaleTextView) message);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(messageRoot.getResources().getResourceName(viewId)));
        }
        // The adapter is created before inflation, and binding is reused to hold the inflater.
        adapter = new ForecastItemAdapter(this, 2);
        binding = activity.getLayoutInflater();
        // The table layout is inflated without attaching to the container and is then added
        // explicitly.
        View root = ((LayoutInflater) binding).inflate(LayoutIds._base_dialog_wind_force_info, container, false);
        container.addView(root);
        int id;
        id = ViewIds.dialog_wind_force_info_RecyclerView;
        RecyclerView _RecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
        if (_RecyclerView != null) {
            id = ViewIds.dialog_wind_force_info_tv_ok;
            View _tv_ok = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
            if (_tv_ok != null) {
                id = ViewIds.dialog_wind_force_info_tv_title;
                View _tv_title = (FontScaleTextView) ViewBindings.findChildViewById(root, id);
                if (_tv_title != null) {
                    ConstraintLayout rootView = (ConstraintLayout) root;
                    // Unit 1 maps to mph levels, 2 to levels with the suffix ms, 3 to kt, and any
                    // other value to kmh.
                    final int speedUnit = UnitSettings.getSpeedUnit();
                    final float[] thresholds;
                    final String suffix;
                    if (speedUnit == 1) {
                        thresholds = ClickGuard.mphLevels;
                        suffix = "mph";
                    } else if (speedUnit == 2) {
                        thresholds = ClickGuard.msLevels;
                        suffix = "ms";
                    } else if (speedUnit == 3) {
                        thresholds = ClickGuard.ktLevels;
                        suffix = "kt";
                    } else {
                        thresholds = ClickGuard.kmhLevels;
                        suffix = "kmh";
                    }
                    final ArrayList<WindForceInfo> list = new ArrayList<>();
                    // Builds thirteen rows, 0 through 12. Each level array must hold at least 12
                    // entries, because rows 1 to 12 read thresholds[i - 1].
                    for (int i = 0; i <= 12; i++) {
                        final int id_;
                        // Row i gets the label co_wind_class_(i + 1); the default branch shares
                        // case 0, but the loop never reaches it.
                        switch (i) {
                            default:
                            case 0:
                                id_ = WindClassIds.co_wind_class_1;
                                break;
                            case 1:
                                id_ = WindClassIds.co_wind_class_2;
                                break;
                            case 2:
                                id_ = WindClassIds.co_wind_class_3;
                                break;
                            case 3:
                                id_ = WindClassIds.co_wind_class_4;
                                break;
                            case 4:
                                id_ = WindClassIds.co_wind_class_5;
                                break;
                            case 5:
                                id_ = WindClassIds.co_wind_class_6;
                                break;
                            case 6:
                                id_ = WindClassIds.co_wind_class_7;
                                break;
                            case 7:
                                id_ = WindClassIds.co_wind_class_8;
                                break;
                            case 8:
                                id_ = WindClassIds.co_wind_class_9;
                                break;
                            case 9:
                                id_ = WindClassIds.co_wind_class_10;
                                break;
                            case 10:
                                id_ = WindClassIds.co_wind_class_11;
                                break;
                            case 11:
                                id_ = WindClassIds.co_wind_class_12;
                                break;
                            case 12:
                                id_ = WindClassIds.co_wind_class_13;
                                break;
                        }
                        // Row 0 starts at 0, and every later row starts at the previous threshold.
                        final float v0 = i == 0 ? 0 : thresholds[i - 1];
                        final float v1 = i == 12 ? 0 : (thresholds[i] - thresholds[thresholds.length - 1]);
                        // A zero upper value, which row 12 always has, renders as ≥ plus the lower
                        // bound; otherwise the text is lower~upper. The unit suffix follows either
                        // form.
                        final String windText = (v1 == 0 ? "\u2265" + ClickGuard.formatValue(v0) : ClickGuard.formatValue(v0) + "~" + ClickGuard.formatValue(v1)) + suffix;
                        list.add(new WindForceInfo(i, id_, windText));
                    }
                    ((ForecastItemAdapter) adapter).setItems(list);
                    // The row count stays fixed once the list is set, and item animations are off
                    // so rows appear without transitions; orientation 1 means a vertical list that
                    // is not reversed.
                    _RecyclerView.setHasFixedSize(true);
                    _RecyclerView.setItemAnimator(null);
                    _RecyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                    _RecyclerView.setAdapter((ForecastItemAdapter) adapter);
                    ((FontScaleTextView) _tv_title).setText(StringIds.w_Data_WindForce);
                    // The ok text only closes the dialog and passes no result back.
                    _tv_ok.setOnClickListener(p1 -> {
                        dismiss();
                    });
                    return;
                }
            }
        }
        final String msgMissingId = "Missing required view with ID: ";
        final String resname = root.getResources().getResourceName(id);
        // Reached when a table view is missing; the message names the last id tried.
        throw new NullPointerException(msgMissingId.concat(resname));
    }
}
