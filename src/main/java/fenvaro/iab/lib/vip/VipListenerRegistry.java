package fenvaro.iab.lib.vip;

import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Holds the VIP preference listeners that activities register, each under a key its activity
 * keeps. SharedPreferences holds its listeners only weakly, so the entry here keeps a listener
 * alive until the owner removes it with the same key.
 */
public final class VipListenerRegistry {
    public static final HashMap<Object, SharedPreferences.OnSharedPreferenceChangeListener> listeners = new HashMap<>();

    private VipListenerRegistry() {
    }
}
