/*
 * Drives a location-permission and location-service flow for activities, and gives subclasses
 * permission, overlay and network checks. ensureLocationEnabled is the entry point. Without
 * permission it shows either an in-page explanation dialog or the system request. With permission
 * it checks for an enabled GPS or network provider and then for internet access before calling
 * onLocationServiceReady. Answers come back through onRequestPermissionsResult and
 * onActivityResult, which re-enter ensureLocationEnabled or call onLocationPermissionDenied, so
 * subclasses see only the three abstract callbacks. Overlay permission keeps a weakly held
 * callback between requestOverlayPermission and the matching activity result.
 */
package fenvaro.lib.weather.ui_component.activity;

import androidx.viewbinding.ViewBindings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.weather.ui.CallbackDispatcher;

import fenvaro.lib.weather.ui_component.cos_view.image_view.CachedImageView;
import fenvaro.lib.weather.ui_component.cos_view.text_view.FontScaleTextView;

import dialog.DelegateClickListener;

import app.dispatch.DispatchHolder;

import java.lang.ref.WeakReference;
import java.util.List;

import app.weather.preview.ActivityDelegate;

import app.layoutids.LayoutIds;
import app.city.StringIds;
import app.layoutids.ViewIds;

import app.ui.BaseLoadingFragment;

import math.FloatLerp;

public abstract class BaseFragmentActivity extends AppCompatActivity {
    /**
     * 101 and 102 are runtime permission request codes and come back in
     * onRequestPermissionsResult. The 22xx codes below are startActivityForResult codes and come
     * back in onActivityResult. Codes within each group must stay distinct for the switches to
     * route them.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 101;
    private static final int REQUEST_NOTIFICATION_PERMISSION = 102;
    private static final int REQUEST_LOCATION_PERMISSION_CHECK = 2201;
    private static final int REQUEST_LOCATION_SERVICE = 2202;
    private static final int REQUEST_NETWORK_SETTING = 2203;
    private static final int REQUEST_APP_OVERLAY = 2204;

    /**
     * Stamped just before the system location request is sent; onRequestPermissionsResult measures
     * how quickly the answer arrived against it.
     */
    public long lastPermissionRequestTime;
    /**
     * Either entry counts as granted in hasLocationPermission, so coarse-only access is enough for
     * the flow to continue.
     */
    public static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Location services count as on when at least one of these providers is enabled.
     */
    public static final String[] LOCATION_PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /**
     * Held weakly, so if nothing else keeps the Runnable alive it may be gone when the overlay
     * settings page returns, and then nothing runs.
     */
    public WeakReference<Runnable> pendingOverlayCallback;

    /**
     * Final so subclasses cannot change the routing. Cases that return handle their request fully.
     * The location-service and network-settings codes break out of the switch to reach the
     * re-check below.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION_CHECK:
                // After the app settings page opened from the quick-refusal dialog, permission is
                // read afresh rather than taken from resultCode.
                if (hasLocationPermission()) {
                    ensureLocationEnabled(true, false);
                } else {
                    onLocationPermissionDenied();
                }
                return;
            case REQUEST_LOCATION_SERVICE:
            case REQUEST_NETWORK_SETTING:
                break;
            case REQUEST_APP_OVERLAY:
                // The reference is cleared only after the callback has run; if the Runnable was
                // collected, the stale reference stays until the next request replaces it.
                if (pendingOverlayCallback != null) {
                    Runnable r = pendingOverlayCallback.get();
                    if (r != null) {
                        r.run();
                        pendingOverlayCallback = null;
                    }
                }
                return;
            default:
                // Any other request code is passed to the fragment that FloatLerp.fromEnd picks
                // with offset 1, but only when it is a BaseLoadingFragment; with no fragments the
                // result is dropped.
                final List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (!fragments.isEmpty()) {
                    final Fragment fragment = (Fragment) FloatLerp.fromEnd(1, fragments);
                    if (fragment instanceof BaseLoadingFragment) {
                        final BaseLoadingFragment baseLoadingFragment = (BaseLoadingFragment) fragment;
                        baseLoadingFragment.onLayoutChanged(requestCode, resultCode);
                    }
                }
                return;
        }
        // Returning from the permission page or a settings page re-runs the location check
        ensureLocationEnabled(true, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        // The layout flags plus transparent bar colors let content extend under the status and
        // navigation bars.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    /**
     * Only REQUEST_LOCATION_PERMISSION and REQUEST_NOTIFICATION_PERMISSION get handling here;
     * other codes only reach super.
     */
    @Override
    final public void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Granting either location permission moves on to the provider and network checks.
            if (hasLocationPermission()) {
                ensureLocationEnabled(true, false);
            } else {
                // showAsk becomes true when the system would still show a rationale for at least
                // one location permission; that case is reported as a plain refusal.
                boolean showAsk = false;
                for (String s : PERMISSIONS_LOCATION) {
                    if (shouldShowRequestPermissionRationale(s)) {
                        showAsk = true;
                        break;
                    }
                }

                // When showAsk is false, a result under 1000 ms after lastPermissionRequestTime
                // opens the settings dialog. For example, sent at t and denied at t+300 ms gives
                // 300 < 1000. A slower denial with no rationale falls through with no dialog and
                // no callback.
                if (showAsk) {
                    onLocationPermissionDenied();
                } else if (System.currentTimeMillis() - lastPermissionRequestTime < 1000) {
                    // The system refused at once without asking, so point the user to the app settings
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(StringIds.app_base_permission_msg_allow_location_explain_jump);
                    builder.setCancelable(true);
                    builder.setPositiveButton(
                            android.R.string.yes,
                            (dialog, id) -> {
                                final Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                i.setData(Uri.parse("package:" + getPackageName()));
                                // The settings page returns under
                                // REQUEST_LOCATION_PERMISSION_CHECK, so onActivityResult re-reads
                                // the permission on the way back.
                                startActivityForResult(i, REQUEST_LOCATION_PERMISSION_CHECK);
                            }
                    );
                    // Cancel goes through dialog.cancel so the cancel listener below reports the
                    // refusal, the same as a back press or an outside touch.
                    builder.setNegativeButton(android.R.string.cancel, (dialog, id) -> {
                        dialog.cancel();
                    });
                    builder.setOnCancelListener((dialog) -> {
                        onLocationPermissionDenied();
                    });
                    builder.show();
                }
            }
        }

        if (requestCode == REQUEST_NOTIFICATION_PERMISSION) {
            // The result is only queried; nothing reacts to it here
            hasNotificationPermission();
            hasNotificationPermission();
        }
    }

    /**
     * Returns true as soon as one of the location permissions is granted.
     */
    public final boolean hasLocationPermission() {
        for (String s : PERMISSIONS_LOCATION) {
            if (checkSelfPermission(s) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasNotificationPermission() {
        // Below Android 13 there is no runtime notification permission, so it counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    public final DisplayMetrics getScreenMetrics() {
        return getResources().getDisplayMetrics();
    }

    public final boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(getApplicationContext());
    }

    /**
     * Reports unavailable when the service, an active network or its capabilities are missing, or
     * when the active network does not declare internet capability.
     */
    public final boolean isNetworkUnavailable() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return true;
        }

        final Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return true;
        }

        final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        return networkCapabilities == null ||
                !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * The callback runs at once if the settings intent cannot be started. Otherwise it waits for
     * REQUEST_APP_OVERLAY in onActivityResult, whatever the user chose on that page.
     */
    public final void requestOverlayPermission(Runnable callback) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.setData(android.net.Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, REQUEST_APP_OVERLAY);
            // Fires right after the settings page is launched, before the user answers and before
            // the callback is stored.
            onOverlayPermissionResult();
            pendingOverlayCallback = new WeakReference<>(callback);
        } catch (Exception e) {
            callback.run();
        }
    }

    /**
     * With auto false the method only inspects: no dialog or request is shown, and
     * onLocationServiceReady runs only when permission, a provider and internet are all present.
     * When permission is missing, isFromPage picks the in-page explanation dialog over the direct
     * system request.
     */
    public final void ensureLocationEnabled(boolean auto, boolean isFromPage) {
        final boolean hasLocationPermission = hasLocationPermission();
        boolean hasLocationService = false;

        if (!hasLocationPermission) {
            if (auto) {
                if (isFromPage) {
                    // The delegate supplies the inflater, and the container the dialog layout is
                    // added to.
                    final ActivityDelegate delegate = new ActivityDelegate(this, 0);
                    final LayoutInflater inflater = delegate.inflater;
                    final ViewGroup container = delegate.container;
                    final View view = inflater.inflate(LayoutIds._base_view_request_location_permissions_dialog, container, false);
                    container.addView(view);

                    // Every view of the layout is required; the id of a missing one is reported below
                    int id = ViewIds.base_dialog_btn_allow;
                    final FontScaleTextView allowTxtView = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                    if (allowTxtView != null) {
                        id = ViewIds.base_dialog_btn_deny;
                        final FontScaleTextView denyTxtView = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                        if (denyTxtView != null) {
                            id = ViewIds.base_dialog_divider1;
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = ViewIds.base_dialog_divider2;
                                if (ViewBindings.findChildViewById(view, id) != null) {
                                    id = ViewIds.base_dialog_iv_icon;
                                    if ((CachedImageView) ViewBindings.findChildViewById(view, id) != null) {
                                        id = ViewIds.base_dialog_tv_message;
                                        final FontScaleTextView messageTxtView = (FontScaleTextView) ViewBindings.findChildViewById(view, id);
                                        if (messageTxtView != null) {
                                            // The layout's root must be a ConstraintLayout
                                            final ConstraintLayout root = (ConstraintLayout) view;
                                            // Allow and deny get listeners on the same delegate
                                            // with different index arguments; the action for each
                                            // is decided in DelegateClickListener.
                                            allowTxtView.setOnClickListener(new DelegateClickListener(delegate, 0));
                                            denyTxtView.setOnClickListener(new DelegateClickListener(delegate, 1));
                                            delegate.dialogCallback = new DispatchHolder(delegate, 4);
                                            // A fixed name inside the explanation string is
                                            // swapped for the app_name string before display.
                                            messageTxtView.setText(getResources()
                                                    .getString(StringIds.app_base_permission_msg_allow_location_explain)
                                                    .replace("AccuWeather", getResources().getString(StringIds.app_name)));
                                            delegate.requestManager = new CallbackDispatcher(this, 23);
                                            delegate.show();
                                            // Returning here skips the exception below, which is
                                            // reached only when a view lookup returned null.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // id still holds the first view that was not found, so the message names it.
                    final String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                    // Stamped before the request so onRequestPermissionsResult can tell an instant
                    // system refusal from a user answer.
                    lastPermissionRequestTime = System.currentTimeMillis();
                    androidx.core.app.ActivityCompat.requestPermissions(
                            this,
                            PERMISSIONS_LOCATION,
                            REQUEST_LOCATION_PERMISSION
                    );
                }
            }
        } else {
            // With no LocationManager, hasLocationService stays false and the
            // open-location-service dialog follows.
            final LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                for (final String provider : LOCATION_PROVIDERS) {
                    if (locationManager.isProviderEnabled(provider)) {
                        hasLocationService = true;
                        break;
                    }
                }
            }

            if (hasLocationService) {
                // Providers are on but there is no internet. With auto, the user is offered system
                // settings, and returning with REQUEST_NETWORK_SETTING runs the whole check again.
                if (isNetworkUnavailable()) {
                    if (auto) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(getString(StringIds.app_base_permission_msg_network_unavailable));
                        builder.setCancelable(true);
                        builder.setPositiveButton(
                                android.R.string.yes,
                                (dialog, id) -> {
                                    final Intent i = new Intent(android.provider.Settings.ACTION_SETTINGS);
                                    startActivityForResult(i, REQUEST_NETWORK_SETTING);
                                }
                        );
                        // This dialog has no negative button, so only back or an outside touch
                        // reports denial; the positive button leaves the rest to the settings
                        // round trip.
                        builder.setOnCancelListener((dialog) -> {
                            onLocationPermissionDenied();
                        });
                        builder.show();
                    }
                } else {
                    onLocationServiceReady();
                }
            } else {
                // No provider is enabled. With auto, the user is offered location source settings,
                // and the REQUEST_LOCATION_SERVICE result re-runs the check.
                if (auto) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(StringIds.app_base_permission_msg_open_location_service);
                    builder.setCancelable(true);
                    builder.setPositiveButton(
                            android.R.string.yes,
                            (dialog, id) -> {
                                final Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(i, REQUEST_LOCATION_SERVICE);
                            }
                    );
                    builder.setOnCancelListener((dialog) -> {
                        onLocationPermissionDenied();
                    });
                    builder.show();
                }
            }
        }
    }

    /**
     * Called as soon as the overlay settings page is launched, not when it returns.
     */
    public abstract void onOverlayPermissionResult();

    /**
     * Called on each refusal or cancel along the location flow. That covers a permission refused
     * with a rationale, any of the three dialogs cancelled, and a permission still missing after
     * the app settings page.
     */
    public abstract void onLocationPermissionDenied();

    /**
     * Reached only from ensureLocationEnabled once permission, an enabled provider and an
     * internet-capable network are all present.
     */
    public abstract void onLocationServiceReady();
}
