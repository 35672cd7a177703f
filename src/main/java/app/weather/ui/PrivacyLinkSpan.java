/*
 * Clickable span on the privacy-policy words of the splash clause. A click that is not a fast
 * repeat starts PrivacyActivity from the fragment's activity and passes the policy address in the
 * "privacy_url" extra.
 */
package app.weather.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import net.fenvaro.android.xmlparser.PrivacyActivity;

import utils.ViewUtils;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final SplashFragment fragment;

    public PrivacyLinkSpan(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!ViewUtils.isFastClick()) {
            int i = SplashFragment.DEFAULT_INDEX;
            // The fragment must still be attached here, since its activity is both the Intent's
            // context and the one that starts it.
            Context context = this.fragment.activity;
            int i1 = PrivacyActivity.REQUEST_CODE;
            Intent intent = new Intent(context, PrivacyActivity.class);
            if (!TextUtils.isEmpty("https://privacy.example/policy")) {
                intent.putExtra("privacy_url", "https://privacy.example/policy");
            }
            context.startActivity(intent);
        }
    }
}
