package fenvaro.iab.lib.vip;

import kotlin.comparisons.ComparisonsKt;

import product.SubsProduct;

import java.util.Comparator;

/**
 * 产品排序比较器
 */
public final class OfferComparator implements Comparator {
    /**
     * Orders offers by details.sortOrder. Because the Comparator is raw, both arguments must be
     * SubsProduct, or the casts throw ClassCastException.
     */
    @Override
    public int compare(Object o1, Object o2) {
        SubsProduct offer1 = (SubsProduct) o1;
        SubsProduct offer2 = (SubsProduct) o2;
        return ComparisonsKt.compareValues(offer1.details.sortOrder, offer2.details.sortOrder);
    }
}
