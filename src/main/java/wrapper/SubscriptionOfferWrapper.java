package wrapper;

import com.android.billingclient.api.ProductDetails;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One offer (base plan or offer) of a subscription product and whether the user owns it. Price and
 * billing period are those of the offer's last pricing phase, the one that recurs.
 */
public final class SubscriptionOfferWrapper {

    private static final Pattern PERIOD = Pattern.compile("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?");

    public final ProductDetails product;
    public final ProductDetails.SubscriptionOfferDetails offer;
    /** Whether the user's subscription is on this offer's base plan. */
    public final boolean owned;
    public final String productId;
    public final List<ProductDetails.PricingPhase> pricingPhases;
    /** ISO 8601 billing period, e.g. "P1M" or "P1Y". */
    public final String billingPeriod;
    /** The price in micros of the currency (1,000,000 = 1 unit). */
    public final long priceMicros;
    /** The price as the store formats it for the user, e.g. "$4.99". */
    public final String formattedPrice;
    /** Length of the billing period in days (a month counts 30, a year 365): shorter periods first. */
    public final Integer sortOrder;

    public SubscriptionOfferWrapper(ProductDetails product, ProductDetails.SubscriptionOfferDetails offer, boolean owned) {
        this.product = product;
        this.offer = offer;
        this.owned = owned;
        this.productId = product.getProductId();
        this.pricingPhases = offer.getPricingPhases().getPricingPhaseList();
        ProductDetails.PricingPhase phase = pricingPhases.get(pricingPhases.size() - 1);
        this.billingPeriod = phase.getBillingPeriod();
        this.priceMicros = phase.getPriceAmountMicros();
        this.formattedPrice = phase.getFormattedPrice();
        this.sortOrder = periodDays(billingPeriod);
    }

    /**
     * Days of an ISO 8601 period such as "P1W", "P3M" or "P1Y"; 0 for a text that is no period.
     */
    private static int periodDays(String period) {
        Matcher m = PERIOD.matcher(period == null ? "" : period);
        if (!m.matches()) {
            return 0;
        }
        return part(m, 1) * 365 + part(m, 2) * 30 + part(m, 3) * 7 + part(m, 4);
    }

    private static int part(Matcher m, int group) {
        String s = m.group(group);
        return s == null ? 0 : Integer.parseInt(s);
    }
}
