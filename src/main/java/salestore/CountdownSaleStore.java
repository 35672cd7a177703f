package salestore;

import java.util.List;
import java.util.Locale;

import product.VipProduct;

/**
 * The offers to buy: one subscription offer per billing period and the lifetime product, with the
 * time the current sale ends and the string id of its title. A sale without a title (the normal
 * prices) has no countdown.
 */
public final class CountdownSaleStore extends SaleStore {

    /** The offers shown to the user, in display order. */
    public final List<VipProduct> options;
    /** Every product the store returned, lifetime products first. */
    public final List<VipProduct> allProducts;
    /** When the sale ends, in epoch milliseconds; null when it has no end. */
    public final Long endTime;
    /** String id of the sale's title; null for the normal prices. */
    public final Integer titleId;

    public CountdownSaleStore(List<VipProduct> options, List<VipProduct> allProducts, Long endTime, Integer titleId) {
        this.options = options;
        this.allProducts = allProducts;
        this.endTime = endTime;
        this.titleId = titleId;
    }

    /**
     * A sale with a title (new user, returning user, New Year, Christmas) counts down to its end.
     */
    public boolean isCountingDown() {
        return titleId != null;
    }

    /**
     * The largest discount among the offers against their base prices, e.g. "-50%"; an empty text
     * when no offer is cheaper than its base.
     */
    public String discountText() {
        int best = 0;
        for (VipProduct option : options) {
            best = Math.max(best, option.getDiscountPercent());
        }
        return best > 0 ? String.format(Locale.US, "-%d%%", best) : "";
    }
}
