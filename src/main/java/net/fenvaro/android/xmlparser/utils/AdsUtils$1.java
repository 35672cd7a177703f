package net.fenvaro.android.xmlparser.utils;

import androidx.lifecycle.c_2;
import androidx.lifecycle.m_2;

class AdsUtils$1 implements c_2 {

    @Override
    public final void onDestroy(m_2 owner) {
        // Every call ends by throwing a NullPointerException to the caller.
        throw null;
    }
}
