package adsource;

import android.content.Context;
import android.text.TextUtils;

import app.adbase.AdProvider;
import app.adcore.AdLoadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Called with the error text of a failed full-screen load. Kind 0 (app open) has a single ad
 * unit id, so its failure ends the load; kinds 1 and 2 (interstitial, rewarded) load again with
 * the source's next configured id. When no id is left the source stops loading and the listener
 * hears the failure.
 */
public final class RetryLoader implements Function1<Object, Unit> {
    public final AdProvider provider;
    public final Context context;
    public final AdLoadListener listener;
    public final int kind;
    /** Position (0 to 2) of the id whose load is running. */
    public int position = 0;

    public RetryLoader(AdProvider provider, Context context, AdLoadListener listener, int kind) {
        this.provider = provider;
        this.context = context;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object error) {
        if (kind != 0) {
            for (int next = position + 1; next <= 2; next++) {
                String unitId = provider.getUnitIdAt(context, next);
                if (!TextUtils.isEmpty(unitId)) {
                    position = next;
                    provider.loadAd(context, unitId, listener, this);
                    return Unit.INSTANCE;
                }
            }
        }
        provider.isLoading = false;
        if (listener != null) {
            listener.onAdFailedToLoad(String.valueOf(error));
        }
        return Unit.INSTANCE;
    }
}
