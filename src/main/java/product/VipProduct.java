package product;

/**
 * One VIP offer shown to the user: a subscription offer (SubsProduct) or a lifetime product
 * (LifetimeProduct), each paired with the base product whose price it is compared against.
 */
public abstract class VipProduct {

    /** The price in micros of the currency. */
    public abstract long getPriceMicros();

    /** The base product's price in micros of the currency. */
    public abstract long getBasePriceMicros();

    /** The price as the store formats it for the user. */
    public abstract String getFormattedPrice();

    /** The base product's price as the store formats it for the user. */
    public abstract String getBaseFormattedPrice();

    /** Whether the user already owns this offer. */
    public abstract boolean isOwned();

    /**
     * How much cheaper this offer is than its base, in whole percent, e.g. 50 for 4.99 against
     * 9.99; 0 when it is not cheaper.
     */
    public int getDiscountPercent() {
        long base = getBasePriceMicros();
        long price = getPriceMicros();
        if (base <= 0 || price >= base) {
            return 0;
        }
        return (int) Math.round((base - price) * 100.0 / base);
    }
}
