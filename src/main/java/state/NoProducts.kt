package state

import salestore.SaleStore

/**
 * The store answered but returned none of the VIP products.
 */
object NoProducts : SaleStore()
