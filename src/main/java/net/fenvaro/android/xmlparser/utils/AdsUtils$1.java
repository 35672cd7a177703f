/*
 * Lifecycle observer that overrides only the destroy callback; other lifecycle events keep the
 * interface's empty default methods.
 */
package net.fenvaro.android.xmlparser.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

class AdsUtils$1 implements DefaultLifecycleObserver {

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        throw null;
    }
}
