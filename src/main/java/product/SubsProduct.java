/*
 * Prices a subscription offer against the base offer of its billing period. The getters read
 * details for the offer and base for the comparison, which VipProduct.getDiscountPercent turns
 * into a percentage.
 */
package product;

import wrapper.SubscriptionOfferWrapper;

/**
 * A subscription offer and the base offer of the same billing period.
 */
public final class SubsProduct extends VipProduct {

    public final SubscriptionOfferWrapper details;
    public final SubscriptionOfferWrapper base;

    public SubsProduct(SubscriptionOfferWrapper details, SubscriptionOfferWrapper base) {
        this.details = details;
        this.base = base;
    }

    @Override
    public long getPriceMicros() {
        return details.priceMicros;
    }

    @Override
    public long getBasePriceMicros() {
        return base.priceMicros;
    }

    @Override
    public String getFormattedPrice() {
        return details.formattedPrice;
    }

    @Override
    public String getBaseFormattedPrice() {
        return base.formattedPrice;
    }

    @Override
    public boolean isOwned() {
        // Ownership is the owned flag of details alone; the flag of base is not checked.
        return details.owned;
    }
}
