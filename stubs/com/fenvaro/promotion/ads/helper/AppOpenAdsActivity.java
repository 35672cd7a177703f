package com.fenvaro.promotion.ads.helper;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the promotion SDK's activity that shows an app-open ad. This build loads no ad, so
 * the activity closes at once with RESULT_CANCELED.
 */
public final class AppOpenAdsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
