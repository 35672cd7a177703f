package toolapps.promotion.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for the tool-app promotion SDK. The SDK's app list and artwork are not available, so
 * it loads no apps and shows no promotion; the back key closes the screen as the SDK's exit
 * prompt would after the user confirmed.
 */
public abstract class ToolAppManager {

    /**
     * The descriptions handed over by setAppInfoList.
     */
    public static final ArrayList<ToolAppInfo> appInfoList = new ArrayList<>();
    /**
     * Set by onAppInfoReady, cleared by release.
     */
    public static boolean ready;

    /**
     * Reads the list of promoted apps from the asset path; the stand-in has none.
     */
    public static void loadAppList(Context context, String assetPath) {
        appInfoList.clear();
    }

    /**
     * Answers on the main thread with the loaded descriptions (none).
     */
    public static void requestAppInfo(Context context, final OnAppInfoLoadedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAppInfoLoaded(new ArrayList<ToolAppInfo>());
            }
        });
    }

    public static void setAppInfoList(ArrayList<ToolAppInfo> tools) {
        appInfoList.clear();
        if (tools != null) {
            appInfoList.addAll(tools);
        }
    }

    public static void onAppInfoReady(Activity activity) {
        ready = true;
    }

    /**
     * Results of the SDK's own screens; the stand-in starts none.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode) {
    }

    /**
     * Closes the screen.
     */
    public static void onBackPressed(Activity activity, boolean showExitPrompt) {
        activity.finish();
    }

    /**
     * A promotion is shown on resume only when apps were loaded; the stand-in has none.
     */
    public static boolean shouldShowOnResume() {
        return ready && !appInfoList.isEmpty();
    }

    public static void showOnResume(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void release() {
        ready = false;
        appInfoList.clear();
    }
}
