package fenvaro.iab.lib.vip;

import util.ComparisonUtils;

import model.OfferItem;

import java.util.Comparator;

/**
 * 产品排序比较器
 */
public final class OfferComparator implements Comparator {
    /**
     * Orders offers by product.sortOrder. Because the Comparator is raw, both arguments must be
     * OfferItem, or the casts throw ClassCastException.
     */
    @Override
    public int compare(Object o1, Object o2) {
        OfferItem offer1 = (OfferItem) o1;
        OfferItem offer2 = (OfferItem) o2;
        return ComparisonUtils.compare(offer1.product.sortOrder, offer2.product.sortOrder);
    }
}
