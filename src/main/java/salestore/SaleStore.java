package salestore;

/**
 * One state of the VIP offers, as emitted by KuxunVipApi.vipFlow: the user is already VIP
 * (state.VipActive), the store has no products (state.NoProducts), or there are offers to buy
 * (CountdownSaleStore).
 */
public abstract class SaleStore {

    protected SaleStore() {
    }
}
