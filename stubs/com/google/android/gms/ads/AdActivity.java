package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the AdMob SDK's activity that hosts full-screen ads. This build shows no ad, so
 * the activity closes as soon as it is started.
 */
public final class AdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
