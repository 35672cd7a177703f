/*
 * Wraps Google Play Billing behind suspend functions that connect on demand, load product details,
 * start purchase and subscription flows, report completed purchases to Firebase Analytics, and
 * keep a stored VIP flag in sync. Every query and launch first goes through ensureClient, which
 * serializes reconnects with a mutex and falls back to connectWithRetry and startConnection when
 * the cached client is not ready. Callback APIs are turned into suspending calls by completing a
 * CompletableDeferred in the listener and awaiting it. Subscription purchases are tagged with a
 * profile identifier of the form "productId-basePlanId", which reportPurchase and
 * querySubscriptionProducts later match to find the plan that was bought.
 */
package fenvaro.iab.lib.vip

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import app.earthquake.CachePathHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.firebase.analytics.FirebaseAnalytics

import app.billing.PurchaseUpdateHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

import purchase.PurchaseWrapper
import setup.SetupListener
import wrapper.ProductDetailsWrapper
import wrapper.SubscriptionOfferWrapper

import java.util.UUID

class BillingManager(
    val repository: KuxunVipApi,
    context: Context
) {

    /**
     * Only the application context is kept, so this manager does not hold a reference to an
     * Activity.
     */
    val context = context.applicationContext

    /**
     * Cached connection, replaced only inside ensureClient while the mutex is held; null means no
     * connected client exists yet or the last connection attempt failed.
     */
    var billingClient: BillingClient? = null

    /**
     * Kotlin's Mutex is not reentrant, so no code that runs while ensureClient holds it may call
     * ensureClient again, or it suspends forever.
     */
    val mutex = Mutex()

    /**
     * Returns a ready client, reconnecting first when needed, or null when every connection
     * attempt failed. Concurrent callers queue on the mutex, so only one reconnect runs at a time,
     * and later callers reuse the client it produced.
     */
    suspend fun ensureClient(): BillingClient? {
        mutex.lock()
        try {
            if (billingClient?.isReady != true) {
                // 关闭旧连接
                billingClient?.let { CachePathHelper.release(it) }
                billingClient = null
                // 创建新连接
                billingClient = connectWithRetry()
            }
            return billingClient
        } finally {
            mutex.unlock()
        }
    }

    /**
     * 启动应用内购买流程。
     *
     * @param activity Activity上下文
     * @param productDetails 要购买的产品详情
     */
    suspend fun launchBillingFlow(activity: FragmentActivity, productDetails: ProductDetailsWrapper) {
        // One-time purchase: a single ProductDetailsParams carries the product and no offer token
        // is set.
        val m = BillingFlowParams.newBuilder()

        val list = BillingFlowParams.ProductDetailsParams.newBuilder()

        val details = productDetails.product
        list.setProductDetails(details)
        m.setProductDetailsParamsList(listOf(list.build()))
        // 构建并启动购买流程
        val params = m.build()

        // The client is fetched and the flow launched on the main thread; when no client can be
        // obtained the call silently does nothing.
        withContext(Dispatchers.Main) {
            ensureClient()?.launchBillingFlow(activity, params)
        }
    }

    /**
     * 启动订阅购买流程。
     */
    suspend fun launchSubscriptionFlow(
        activity: FragmentActivity,
        details: SubscriptionOfferWrapper,
        vararg planNames: String // 用于匹配旧订阅的商品 ID
    ) {
        // --- 第一阶段：查询已有订阅的账户 ID ---
        var oldObfuscatedId: String? = null

        // A failed query yields null here, and that case is treated like having no subscriptions:
        // a new account identifier is generated and no replacement is attempted.
        val subscriptions = queryPurchases("subs")
        if (subscriptions != null) {
            // 查找包含当前商品的订阅
            val current = subscriptions.firstOrNull { p -> p.hasProduct(details.productId) }
            if (current != null) {
                // Reusing the account identifier of an existing purchase of the same product keeps
                // renewals and plan changes under one account identifier.
                oldObfuscatedId = current.purchase.accountIdentifiers?.obfuscatedAccountId // 获取用于归属的账户ID
            }
        }

        // 如果没有已有的账户 ID，生成一个新的
        if (oldObfuscatedId.isNullOrEmpty()) {
            // A fresh random UUID is the fallback when no earlier purchase supplied an account
            // identifier or it was empty.
            oldObfuscatedId = withContext(Dispatchers.IO) { UUID.randomUUID().toString() }
        }

        // --- 第二阶段：构建购买参数 ---
        val planName = details.productId
        val offer = details.offer
        val offerId = offer.basePlanId
        // Example: product "premium" with base plan "yearly" gives "premium-yearly";
        // reportPurchase and querySubscriptionProducts compare against exactly this format.
        val oldPlan = "$planName-$offerId"

        val m = BillingFlowParams.newBuilder()

        // 1. 设置产品详情
        val list = BillingFlowParams.ProductDetailsParams.newBuilder()
        val productDetails = details.product
        list.setProductDetails(productDetails)

        // 2. 使用所选方案的 offerToken
        val offerToken = offer.offerToken
        // Subscriptions cannot be bought without an offer token, so an empty token throws
        // IllegalArgumentException before any flow starts.
        require(!TextUtils.isEmpty(offerToken)) { "offerToken can not be empty" }
        list.setOfferToken(offerToken)

        // 3. 构建并加入参数
        m.setProductDetailsParamsList(listOf(list.build()))

        // 设置混淆 ID
        m.setObfuscatedAccountId(oldObfuscatedId!!)
        m.setObfuscatedProfileId(oldPlan)

        // 查找包含旧方案或当前方案的订阅（结果未使用）
        subscriptions?.firstOrNull { p -> p.hasProduct(*planNames, details.productId) }

        // --- 第三阶段：处理升降级逻辑 (Replace Existing Subscription) ---
        if (planNames.isNotEmpty() && !planNames.contains(details.productId)) {
            val purchaseToken = subscriptions
                ?.firstOrNull { p -> p.hasProduct(*planNames) }
                ?.purchase
                ?.purchaseToken

            if (purchaseToken != null) {
                val params = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(purchaseToken)
                m.setSubscriptionUpdateParams(params.build())
            }
        }

        // --- 第四阶段：启动支付界面 ---
        withContext(Dispatchers.Main) {
            ensureClient()?.launchBillingFlow(activity, m.build())
        }
    }

    /**
     * 使用重试机制连接到 BillingClient。
     * @param maxRetries 最大重试次数。
     * @return 如果连接成功，返回已连接的 BillingClient 实例；否则返回 null。
     */
    suspend fun connectWithRetry(maxRetries: Int = 4): BillingClient? {
        // 第一次尝试
        startConnection()?.let { return it }

        // 第一次失败后才开始记录重试索引
        repeat(maxRetries) { retryIndex ->
            delay(retryIndex * 100L + 100L)
            startConnection()?.let { return it }
        }

        return null
    }

    /**
     * Builds a new client every call, waits for the setup callback, and returns the client only if
     * it reports ready. A client that failed to connect is handed to CachePathHelper.release and
     * null is returned, which lets connectWithRetry try again.
     */
    suspend fun startConnection(): BillingClient? {
        // 1. 准备 BillingClient 所需参数
        val purchaseListener = PurchaseUpdateHandler(this)
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }

        // 2. 创建 BillingClient 实例
        val client = BillingClient.newBuilder(context)
            .setListener(purchaseListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()

        // 异步回调工具
        val callbackWrapper = CompletableDeferred<BillingResult>()
        val setupListener = SetupListener(callbackWrapper)

        // 3. 开始连接（设备上没有 Play 商店时立即以 BILLING_UNAVAILABLE 结束）
        client.startConnection(setupListener)

        // 4. 等待回调结果
        callbackWrapper.await()

        // 5. 检查最终状态
        return if (client.isReady) {
            client
        } else {
            CachePathHelper.release(client)
            null
        }
    }

    /**
     * 报告购买项到 Firebase Analytics。
     * @param purchase 已完成的购买。
     */
    suspend fun reportPurchase(purchase: PurchaseWrapper) {
        val productId = purchase.purchase.products.firstOrNull() ?: return
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, purchase.purchase.purchaseToken)
        }

        if (productId != repository.getString2(R.string.kuxun_iab_vip_product_id_subs)) {
            // 一次性购买商品
            val products = repository.getDetailsOfLife() ?: return
            val product = products.firstOrNull { productId == it.details.productId } ?: return
            params.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            val details = product.details
            // Prices come in micros, so 4990000 becomes 4.99.
            params.putDouble(FirebaseAnalytics.Param.VALUE, details.priceMicros / 1E06)
            // Falls back to "USD" when the product has no one-time offer details.
            val currency = details.product.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "USD"
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            val firebase = FirebaseAnalytics.getInstance(repository.context)
            firebase.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
            return
        }

        // 订阅商品：按 "商品ID-基础方案ID" 匹配混淆的 profile ID
        val subscriptions = repository.querySubscriptionDetails() ?: return
        val subscription = subscriptions.firstOrNull { item ->
            val offer = item.details
            purchase.purchase.accountIdentifiers?.obfuscatedProfileId == offer.productId + "-" + offer.offer.basePlanId
        } ?: return

        val itemId = purchase.purchase.accountIdentifiers?.obfuscatedProfileId
        // Cannot throw here, because a null profile identifier never equals the built string, so a
        // matched subscription always has one.
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId!!)
        val offer = subscription.details
        params.putDouble(FirebaseAnalytics.Param.VALUE, offer.priceMicros / 1E06)
        // The currency is taken from the last pricing phase, which for offers with an introductory
        // price is the regular recurring phase.
        params.putString(FirebaseAnalytics.Param.CURRENCY, offer.pricingPhases.last().priceCurrencyCode)
        val firebase = FirebaseAnalytics.getInstance(repository.context)
        firebase.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    /**
     * Returns null only when the product details query fails. It returns an empty list for no IDs
     * or no details found. Each detail is paired with the first one-time purchase that contains
     * its product, and a failed purchase query counts as no purchases.
     */
    suspend fun queryInAppProducts(vararg list: String): List<ProductDetailsWrapper>? {
        if (list.isEmpty()) {
            return emptyList()
        }
        val productList = ArrayList<QueryProductDetailsParams.Product>(list.size)
        for (id in list) {
            val builder = QueryProductDetailsParams.Product.newBuilder()
            builder.setProductId(id)
            builder.setProductType("inapp")
            productList.add(builder.build())
        }
        val productDetails = queryProductDetails(productList) ?: return null

        if (productDetails.isEmpty()) {
            return emptyList()
        }

        // 查询一次性商品的购买记录
        val products = queryPurchases("inapp") ?: emptyList()

        return productDetails.map { detail ->
            val purchase = products.firstOrNull { purchase ->
                purchase.hasProduct(detail.productId)
            }
            ProductDetailsWrapper(detail, purchase)
        }
    }

    /**
     * 查询产品详情。
     * @param productList 产品列表。
     * @return 产品详情列表，可能为 null。
     */
    suspend fun queryProductDetails(productList: ArrayList<QueryProductDetailsParams.Product>): List<ProductDetails>? {
        // An empty list throws here, which is why both callers return early for empty input.
        require(productList.isNotEmpty()) { "示例内购:产品列表为empty" }
        val builder = QueryProductDetailsParams.newBuilder()
        builder.setProductList(productList)

        val bVar = builder.build()
        // Yields null when no client is available, otherwise the result code and list from the
        // async callback.
        val q = withContext(Dispatchers.IO) {
            ensureClient()?.let { client ->
                val deferred = CompletableDeferred<Pair<BillingResult, List<ProductDetails>>>()
                client.queryProductDetailsAsync(bVar) { result, list -> deferred.complete(result to list) }
                deferred.await()
            }
        }

        if (q != null) {
            val result = q.first
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Any response other than OK, including a missing client, makes the method return
                // null, and callers treat that as a failed lookup.
                return q.second
            }
        }
        return null
    }

    /**
     * Returns null when no client is available or the query does not return OK. Otherwise it
     * returns every non-pending purchase of the given type ("inapp" or "subs") and first
     * acknowledges each one that is not yet acknowledged.
     */
    suspend fun queryPurchases(type: String): List<PurchaseWrapper>? {
        val paramsBuilder = QueryPurchasesParams.newBuilder()
        paramsBuilder.setProductType(type)
        val queryParams = paramsBuilder.build()

        val client = ensureClient()
        val result: Pair<BillingResult, List<Purchase>>? = if (client == null) {
            null
        } else {
            val deferred = CompletableDeferred<Pair<BillingResult, List<Purchase>>>()
            client.queryPurchasesAsync(queryParams) { billingResult, purchases -> deferred.complete(billingResult to purchases) }
            deferred.await()
        }

        val billingResult = result?.first
        if (result == null || billingResult == null || billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return null
        }

        val records = result.second.map { PurchaseWrapper(it) }
        // 排除待处理 (PENDING) 的购买
        val active = records.filter { k ->
            k.purchase.purchaseState != Purchase.PurchaseState.PENDING
        }
        val unacknowledged = active.filter { k ->
            !k.purchase.isAcknowledged
        }
        // 确认尚未确认的购买
        for (record in unacknowledged) {
            val token = record.purchase.purchaseToken
            val ackParams = AcknowledgePurchaseParams.newBuilder()
            ackParams.setPurchaseToken(token)
            // Each acknowledgement is awaited one after another. Its result is not checked, so a
            // failed acknowledgement is not retried until the next query.
            withContext(Dispatchers.IO) {
                ensureClient()?.let { client ->
                    val done = CompletableDeferred<BillingResult>()
                    client.acknowledgePurchase(ackParams.build()) { done.complete(it) }
                    done.await()
                }
            }
        }
        // Purchases acknowledged in the loop above are still part of the returned list.
        return active
    }

    /**
     * 查询订阅产品的产品详情和购买记录。
     * @param productIdList 要查询的产品 ID 列表。
     * @return 每个订阅方案及其是否已购买的列表。
     */
    suspend fun querySubscriptionProducts(vararg productIdList: String): List<SubscriptionOfferWrapper>? {
        if (productIdList.isEmpty()) {
            return emptyList()
        }
        val productList = ArrayList<QueryProductDetailsParams.Product>(productIdList.size)
        for (id in productIdList) {
            val builder = QueryProductDetailsParams.Product.newBuilder()
            builder.setProductId(id)
            builder.setProductType("subs")
            productList.add(builder.build())
        }
        val productDetails = queryProductDetails(productList) ?: return null

        if (productDetails.isEmpty()) {
            return emptyList()
        }

        val purchases = queryPurchases("subs") ?: emptyList()

        val result = ArrayList<SubscriptionOfferWrapper>()
        for (detail in productDetails) {
            val offers = detail.subscriptionOfferDetails
            val wrappers = if (offers != null) {
                val list = ArrayList<SubscriptionOfferWrapper>()
                for (offer in offers) {
                    val productId = detail.productId
                    val basePlanId = offer.basePlanId
                    // 购买记录没有 profile ID，或 profile ID 与该方案一致时视为已购买
                    val owned = purchases.firstOrNull { record ->
                        if (!record.hasProduct(productId)) {
                            return@firstOrNull false
                        }
                        val profileId = record.purchase.accountIdentifiers?.obfuscatedProfileId
                        // A purchase without a profile identifier marks every base plan of its
                        // product as owned. With one, only the plan it names is owned. For
                        // example, "premium-yearly" matches the yearly plan but not
                        // "premium-monthly".
                        profileId.isNullOrEmpty() || profileId == "$productId-$basePlanId"
                    }
                    list.add(SubscriptionOfferWrapper(detail, offer, owned != null))
                }
                list
            } else {
                emptyList()
            }
            result.addAll(wrappers)
        }
        return result
    }

    /**
     * Both purchase queries must succeed. If either returns null, the stored flags stay unchanged.
     */
    suspend fun refreshVipStatus() {
        val subRecords = queryPurchases("subs") ?: return
        val inAppRecords = queryPurchases("inapp") ?: return
        val all = subRecords + inAppRecords
        val isVip = repository.hasAnyProduct(ArrayList(all))

        val prefs = repository.preferences
        val editor = prefs.edit()

        // 比较布尔值
        if (isVip != (prefs.getBoolean("isVipNow", false))) {
            // "isVipNow" follows the current result in both directions.
            editor.putBoolean("isVipNow", isVip)
        }

        if (isVip && !(prefs.getBoolean("isVipBefore", false))) {
            // "isVipBefore" is only ever set to true here and is never cleared by this method.
            editor.putBoolean("isVipBefore", true)
        }

        // apply writes the changes asynchronously, so a read right after this call in another
        // process may still see the old values.
        editor.apply()

        val productIds = ArrayList<String>()
        for (record in all) {
            productIds.addAll(record.purchase.products)
        }
        productIds.toString()
    }

}
