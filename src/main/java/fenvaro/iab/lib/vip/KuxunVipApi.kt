/*
 * Works out a user's VIP standing and purchase choices from a billing manager's lifetime (in-app)
 * and subscription product queries. queryVipInfo is the central path. It loads lifetime and
 * subscription details, each paired with a base product, and looks for owned items under compat
 * product ids. It returns VipActive only when a lifetime product carries a purchase, NoProducts
 * when nothing is on sale, and otherwise a PurchaseOptions list. vipFlow reruns its transform
 * whenever vipState changes, and purchase routes a chosen product to the subscription or one-time
 * billing flow.
 */
package fenvaro.iab.lib.vip

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ui.handler.MultiTypeHandler as AppHolder
import wrapper.ProductDetailsWrapper as LifetimeDetails
import wrapper.SubscriptionOfferWrapper as SubsDetails
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.transformLatest
import product.LifetimeProduct
import product.SubsProduct
import product.VipProduct
import purchase.PurchaseWrapper as PurchaseInfo
import salestore.CountdownSaleStore as PurchaseOptions
import salestore.SaleStore
import state.NoProducts
import state.VipActive

class KuxunVipApi(context: Context) {

    /*
    * 计费器客户端
    * */
    val context: Context
    /**
     * Created in init with this instance and the context; every product query and purchase flow in
     * this class goes through it.
     */
    private val billing: BillingManager
    /**
     * Source of vipFlow; its initial value is 0.
     */
    private val vipState: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Each collector gets its own transformLatest chain, and a change in vipState cancels the
     * running block before the new value is handled.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val vipFlow: Flow<Any?>
        get() = vipState.transformLatest(KuxunVipApiFlatMapLatest1(this))


    init {
        // The context is assigned before BillingManager is built, so the instance handed to it
        // already has its context set.
        this.context = context
        this.billing = BillingManager(this, context)
    }

    fun getString2(resource: Int): String {
        return this.context.getString(resource)
    }

    private fun appHolder(): AppHolder {
        return AppHolder.instance
    }

    /**
     * This module's preferences ("isVipNow", "isVipBefore", "firstInstallTime", "oldUserStartTime"),
     * held by the holder that KuxunVipInitializer sets up.
     */
    val preferences: SharedPreferences
        get() = appHolder().target as SharedPreferences

    // userType: 1 = new user, 2 = old user, anything else = normal
    internal suspend fun queryVipInfo(userType: Int, timeMillis: Long?, code: Int?): SaleStore? {
        // A null from either query makes the whole result null; empty lists still continue.
        val subsDetails = querySubscriptionDetails() ?: return null
        val lifetimeDetails = getDetailsOfLife() ?: return null

        // Legacy compat subscription ids: the first owned one is wrapped with itself as both
        // details and base.
        var currentSubs: SubsProduct? = this.billing.querySubscriptionProducts(
            *this.context.getResources().getStringArray(R.array.kuxun_iab_vip_compat_subs_product_ids)
        )?.firstOrNull { it.owned }?.let { SubsProduct(it, it) }

        // Legacy compat lifetime ids: the first one with a non-null purchase is used, also paired
        // with itself.
        var currentLifetime: LifetimeProduct? = this.billing.queryInAppProducts(
            *this.context.getResources().getStringArray(R.array.kuxun_iab_vip_compat_lifetime_product_ids)
        )?.firstOrNull { it.purchase != null }?.let { LifetimeProduct(it, it) }

        val lifetimeId = when (userType) {
            1 -> this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_new_user)
            2 -> this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_old_user)
            else -> this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_normal)
        }

        // Without a compat purchase, the lifetime product is picked in this order: any one already
        // purchased, then the id for this userType, then the normal id, then the highest
        // priceMicros. The result is null only when lifetimeDetails is empty.
        if (currentLifetime == null) {
            currentLifetime = lifetimeDetails.firstOrNull { it.details.purchase != null }
                ?: lifetimeDetails.firstOrNull { it.details.productId == lifetimeId }
                ?: lifetimeDetails.firstOrNull {
                    it.details.productId == this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_normal)
                }
                ?: lifetimeDetails.maxByOrNull { it.details.priceMicros }
        }

        // Only a purchased lifetime product yields VipActive. An owned subscription alone falls
        // through to the options list. The subscription passed along may be the compat one, the
        // first owned main one, or null.
        if (currentLifetime != null && currentLifetime.details.purchase != null) {
            if (currentSubs == null) {
                currentSubs = subsDetails.firstOrNull { it.details.owned }
            }
            return VipActive(currentSubs)
        }

        val allDetails: List<VipProduct> = lifetimeDetails + subsDetails
        // Empty only when both the lifetime and subscription lists came back empty.
        if (allDetails.isEmpty()) return NoProducts

        // The offer tag that matches userType. For example, userType 1 with monthly and yearly
        // periods, each having a "newuser" offer and none owned, yields those two "newuser"
        // offers.
        val tag = when (userType) {
            1 -> "newuser"
            2 -> "olduser"
            else -> "normal"
        }

        // one offer per billing period: owned first, then the user's tag, then "normal", then the highest price
        val subsOptions = subsDetails.groupBy { it.details.billingPeriod }.map { (_, group) ->
            group.firstOrNull { it.details.owned }
                ?: group.firstOrNull { it.details.offer.offerTags.contains(tag) }
                ?: group.firstOrNull { it.details.offer.offerTags.contains("normal") }
                ?: group.maxBy { it.details.priceMicros }
        }.sortedWith(OfferComparator())

        // Option order is the owned compat subscription, then one offer per period sorted by
        // OfferComparator, then the chosen lifetime product.
        val options = ArrayList<VipProduct>()
        if (currentSubs != null) {
            options.add(currentSubs)
        }
        options.addAll(subsOptions)
        if (currentLifetime != null) {
            options.add(currentLifetime)
        }
        // timeMillis and code are passed through unchanged.
        return PurchaseOptions(options, allDetails, timeMillis, code)
    }

    suspend fun purchase(activity: FragmentActivity, info: VipProduct) {
        // Any VipProduct that is neither SubsProduct nor LifetimeProduct starts no flow.
        when (info) {
            is SubsProduct -> {
                val compatSubs = this.context.getResources().getStringArray(R.array.kuxun_iab_vip_compat_subs_product_ids)
                // The compat subscription ids are handed to the billing manager along with the
                // chosen offer.
                this.billing.launchSubscriptionFlow(activity, info.details, *compatSubs)
            }
            is LifetimeProduct -> {
                this.billing.launchBillingFlow(activity, info.details)
            }
        }
    }

    /*
    * 查询终身会员参数
    * */
    suspend fun getDetailsOfLife(): MutableList<LifetimeProduct>? {
        // Queries the base, normal, new-user and old-user lifetime ids together; a null answer
        // returns null.
        val ForeverDetails: List<LifetimeDetails> = this.billing.queryInAppProducts(
            this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_base),
            this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_normal),
            this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_new_user),
            this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_old_user)
        ) ?: return null
        var BasicGoods: LifetimeDetails? = null


        //终身计费的基本属性
        for (h in ForeverDetails) {
            // The first product whose id equals the base id becomes the base for every lifetime
            // product.
            if ((h.productId == this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_base))) {
                BasicGoods = h
                break
            }
        }

        val ForeverList: MutableList<LifetimeProduct> = ArrayList<LifetimeProduct>()
        //遍历终身商品列表信息，并添加基础属性
        for (h in ForeverDetails) {
            // A product is paired with itself when the base id was not returned.
            val vipLifetimeDetails: LifetimeProduct = LifetimeProduct(h, if (BasicGoods != null) BasicGoods else h)
            ForeverList.add(vipLifetimeDetails)
        }
        return ForeverList
    }

    suspend fun querySubscriptionDetails(): MutableList<SubsProduct>? {
        val list = this.billing.querySubscriptionProducts(this.getString2(R.string.kuxun_iab_vip_product_id_subs))
            ?: return null

        // Offers tagged "base" serve as reference offers for their billing period.
        val baseList = list.filter { it.offer.offerTags.contains("base") }

        val result: MutableList<SubsProduct> = ArrayList<SubsProduct>()

        for (product in list) {
            //循环判断并找出对应的基本商品
            val baseOfSubs: SubsDetails? =
                baseList.find { b -> (b.billingPeriod == product.billingPeriod) }
            result.add(
                SubsProduct(
                    product,
                    if (baseOfSubs != null) baseOfSubs else product
                )
            )
        }

        return result
    }

    suspend fun refreshVip() {
        this.billing.refreshVipStatus()
    }


    @Suppress("unused")
    fun asLiveData(): LiveData<Any?> {
        return vipFlow.asLiveData()
    }

    /*
    * 当前设备是否拥有应用内任一会员商品
    * */
    fun hasAnyProduct(list: ArrayList<PurchaseInfo>): Boolean {
        // An empty purchase list is never treated as owning anything.
        if (list.isEmpty()) return false

        for (purchase in list) {
            // The id list is rebuilt for each purchase. The method returns true at the first
            // purchase holding any main or compat id.
            val productIds: ArrayList<String> = ArrayList<String>()
            productIds.add(this.getString2(R.string.kuxun_iab_vip_product_id_subs))
            productIds.add(this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_base))
            productIds.add(this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_normal))
            productIds.add(this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_new_user))
            productIds.add(this.getString2(R.string.kuxun_iab_vip_product_id_lifetime_old_user))
            productIds.addAll(context.getResources().getStringArray(R.array.kuxun_iab_vip_compat_subs_product_ids))
            productIds.addAll(context.getResources().getStringArray(R.array.kuxun_iab_vip_compat_lifetime_product_ids))
            if (purchase.hasProduct(*productIds.toTypedArray())) {
                return true
            }
        }
        return false
    }


    companion object {
        /**
         * Must be assigned before use; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: KuxunVipApi

        /**
         * 打开应用中心的订阅管理页。
         *
         * @param activity     上下文
         */
        fun openSubscriptionManagement(activity: FragmentActivity, iapMedia: SubsProduct?) {
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)

            // Builds the store's subscriptions page URL for this package. When a subscription is
            // given, its productId is added as the sku parameter.
            val sb = StringBuilder()
            sb.append("http://play.google.com/store/account/subscriptions?package")
            sb.append("=")
            sb.append(activity.packageName)
            if (iapMedia != null) {
                sb.append("&sku")
                sb.append("=")
                sb.append(iapMedia.details.productId)
            }

            intent.setData(Uri.parse(sb.toString()))
            activity.startActivity(intent)
        }
    }
}
