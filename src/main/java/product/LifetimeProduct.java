/*
 * Prices a lifetime offer against the base lifetime product. The getters read details for the
 * offer and base for the comparison, which VipProduct.getDiscountPercent turns into a percentage.
 */
package product;

import wrapper.ProductDetailsWrapper;

/**
 * A lifetime product and the base lifetime product.
 */
public final class LifetimeProduct extends VipProduct {

    public final ProductDetailsWrapper details;
    public final ProductDetailsWrapper base;

    public LifetimeProduct(ProductDetailsWrapper details, ProductDetailsWrapper base) {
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
        // Ownership comes from details alone; a purchase on base is not checked.
        return details.purchase != null;
    }
}
