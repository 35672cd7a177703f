package com.bytedance.sdk.openadsdk.bcc;

import android.content.Context;
import android.content.pm.ShortcutInfo;

/**
 * Builders of the app's launcher shortcuts (API 25 and later), one per shortcut id. The caller adds the labels, icon and intent.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * The hourly forecast shortcut.
     */
    public static ShortcutInfo.Builder d(Context context) {
        return new ShortcutInfo.Builder(context, "shortcut_hourly");
    }

    /**
     * The daily forecast shortcut.
     */
    public static ShortcutInfo.Builder l(Context context) {
        return new ShortcutInfo.Builder(context, "shortcut_daily");
    }

    /**
     * The current weather shortcut.
     */
    public static ShortcutInfo.Builder m(Context context) {
        return new ShortcutInfo.Builder(context, "shortcut_today");
    }

    /**
     * The widgets shortcut.
     */
    public static ShortcutInfo.Builder n(Context context) {
        return new ShortcutInfo.Builder(context, "shortcut_widget");
    }
}
