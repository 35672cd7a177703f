package wrapper;

import com.android.billingclient.api.ProductDetails;

import purchase.PurchaseWrapper;

/**
 * A one-time product (a lifetime VIP) and the user's purchase of it, if any.
 */
public final class ProductDetailsWrapper {

    public final ProductDetails product;
    /** The user's purchase of this product; null when not bought. */
    public final PurchaseWrapper purchase;
    public final String productId;
    /** The price in micros of the currency (1,000,000 = 1 unit); 0 when the store gave none. */
    public final long priceMicros;
    /** The price as the store formats it for the user, e.g. "$9.99". */
    public final String formattedPrice;

    public ProductDetailsWrapper(ProductDetails product, PurchaseWrapper purchase) {
        this.product = product;
        this.purchase = purchase;
        this.productId = product.getProductId();
        ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
        this.priceMicros = offer != null ? offer.getPriceAmountMicros() : 0L;
        this.formattedPrice = offer != null ? offer.getFormattedPrice() : "";
    }
}
