package setup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Hands the outcome of BillingClient.startConnection to a waiting coroutine. A lost connection
 * completes it too, as SERVICE_DISCONNECTED, so the wait always ends.
 */
public final class SetupListener implements BillingClientStateListener {

    public final CompletableDeferred<BillingResult> deferred;

    public SetupListener(CompletableDeferred<BillingResult> deferred) {
        this.deferred = deferred;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        deferred.complete(result);
    }

    @Override
    public void onBillingServiceDisconnected() {
        deferred.complete(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
                .build());
    }
}
