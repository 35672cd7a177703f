package fenvaro.iab.lib.vip

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import billingparams.BillingRequest
import billingparams.PurchaseParamsBuilder
import app.earthquake.CachePathHelper
import com.android.billingclient.api.a_2
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.b_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.e
import com.android.billingclient.api.m_2
import com.android.billingclient.api.o_2
import com.android.billingclient.api.p_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.r_2
import com.android.billingclient.api.t_2
import com.android.billingclient.api.w_2
import com.android.billingclient.api.x_2
import com.android.billingclient.api.z_2
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.firebase.analytics.FirebaseAnalytics

import app.billing.PurchaseUpdateHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

import productparams.ProductParamsBuilder
import purchase.PurchaseWrapper
import radar.RadarPresenter
import setup.SetupListener
import app.widget.WidgetHelper
import wrapper.ProductDetailsWrapper
import wrapper.SubscriptionOfferWrapper

import java.util.UUID

class BillingManager(
    val repository: VipApi,
    context: Context
) {

    val context = context.applicationContext

    var billingClient: b_2? = null

    val mutex = Mutex()

    suspend fun ensureClient(): b_2? {
        mutex.lock()
        try {
            if (billingClient?.a() != true) {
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
        val m = androidx.work.impl.model.n_2()
        val j = d_2().apply { a = true }
        m.d = j

        val list = androidx.work.impl.model.c_2(4, false)

        val details = productDetails.product
        list.b = details
        if (details.a() != null) {
            val offerToken = details.a()!!.d
            if (offerToken != null) {
                list.c = offerToken
            }
        }
        zzaa.zzc(list.b as m_2, "ProductDetails is required for constructing ProductDetailsParams.")
        if ((list.b as m_2).h != null) {
            zzaa.zzc(list.c as String?, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }
        m.c = ArrayList(listOf(c_2(list)))
        // 构建并启动购买流程
        val params = m.a()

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
        planNames: Array<String> // 用于匹配旧订阅的商品 ID
    ) {
        // --- 第一阶段：查询已有订阅的账户 ID ---
        var oldObfuscatedId: String? = null

        val subscriptions = queryPurchases("subs")
        if (subscriptions != null) {
            // 查找包含当前商品的订阅
            val current = subscriptions.firstOrNull { p -> p.hasProduct(details.productId) }
            if (current != null) {
                val json = current.purchase.c
                val newObfuscatedId = json.optString("obfuscatedAccountId")
                val newObfuscatedProfileId = json.optString("obfuscatedProfileId")
                val l = if (newObfuscatedId != null || newObfuscatedProfileId != null) {
                    androidx.work.impl.model.l_2(newObfuscatedId, 3, newObfuscatedProfileId, false)
                } else {
                    null
                }
                oldObfuscatedId = l?.b as String? // 获取用于归属的账户ID
            }
        }

        // 如果没有已有的账户 ID，生成一个新的
        if (oldObfuscatedId.isNullOrEmpty()) {
            oldObfuscatedId = withContext(Dispatchers.IO) { UUID.randomUUID().toString() }
        }

        // --- 第二阶段：构建购买参数 ---
        val planName = details.productId
        val offer = details.offerDetails
        val offerId = offer.a
        val oldPlan = "$planName-$offerId"

        val m = androidx.work.impl.model.n_2()

        // 1. 设置产品详情
        val j = d_2().apply { a = true }
        m.d = j

        val list = androidx.work.impl.model.c_2(4, false)
        val productDetails = details.product
        list.b = productDetails
        // 如果有一次性购买优惠
        if (productDetails.a() != null) {
            val token = productDetails.a()!!.d
            if (token != null) {
                list.c = token
            }
        }

        // 2. 使用所选方案的 offerToken
        val offerToken = offer.c
        require(!TextUtils.isEmpty(offerToken)) { "offerToken can not be empty" }
        list.c = offerToken

        // 3. 构建并加入参数
        zzaa.zzc(list.b as m_2, "ProductDetails is required for constructing ProductDetailsParams.")
        if ((list.b as m_2).h != null) {
            zzaa.zzc(list.c as String?, "offerToken is required for constructing ProductDetailsParams for subscriptions.")
        }

        m.c = ArrayList(listOf(c_2(list)))

        // 设置混淆 ID
        m.a = oldObfuscatedId
        m.b = oldPlan

        // 查找包含旧方案或当前方案的订阅（结果未使用）
        subscriptions?.firstOrNull { p -> p.hasProduct(*planNames, details.productId) }

        // --- 第三阶段：处理升降级逻辑 (Replace Existing Subscription) ---
        if (planNames.isNotEmpty() && !planNames.contains(details.productId)) {
            val purchaseToken = subscriptions
                ?.firstOrNull { p -> p.hasProduct(*planNames) }
                ?.purchase
                ?.b()

            if (purchaseToken != null) {
                val hasOldPurchase = !TextUtils.isEmpty(purchaseToken) || !TextUtils.isEmpty(null)
                val noExternalId = TextUtils.isEmpty(null)
                if (hasOldPurchase && !noExternalId) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                if (!hasOldPurchase && noExternalId) {
                    throw IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                }
                val params = e().apply {
                    b = purchaseToken
                }
                val j = d_2().apply {
                    b = params.b
                }
                m.d = j
            }
        }

        // --- 第四阶段：启动支付界面 ---
        withContext(Dispatchers.Main) {
            ensureClient()?.launchBillingFlow(activity, m.a())
        }
    }

    /**
     * 使用重试机制连接到 BillingClient。
     * @param maxRetries 最大重试次数。
     * @return 如果连接成功，返回已连接的 BillingClient 实例；否则返回 null。
     */
    suspend fun connectWithRetry(maxRetries: Int = 4): b_2? {
        // 第一次尝试
        startConnection()?.let { return it }

        // 第一次失败后才开始记录重试索引
        repeat(maxRetries) { retryIndex ->
            delay(retryIndex * 100L + 100L)
            startConnection()?.let { return it }
        }

        return null
    }

    suspend fun startConnection(): b_2? {
        // 1. 准备 BillingClient 所需参数
        val deferred = WidgetHelper(16)
        val purchaseListener = PurchaseUpdateHandler(this)
        val secondListener = PurchaseUpdateHandler(this)
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }

        // 2. 创建 BillingClient 实例
        val client = b_2(
            deferred,
            context,
            purchaseListener,
            secondListener
        )

        // 异步回调工具
        val callbackWrapper = RadarPresenter(6)
        val setupListener = SetupListener(callbackWrapper, 17)

        // 3. 开始连接
        if (client.a()) {
            zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.h(x_2.c(6))
            setupListener.onSetupFinished(z_2.i)
        } else if (client.a == 1) {
            zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
            val failure = z_2.d
            client.g(x_2.a(37, 6, failure))
            setupListener.onSetupFinished(failure)
        } else if (client.a == 3) {
            zzb.zzk("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            val failure = z_2.j
            client.g(x_2.a(38, 6, failure))
            setupListener.onSetupFinished(failure)
        } else {
            client.a = 1
            zzb.zzj("BillingClient", "Starting in-app billing setup.")

            client.h = w_2(
                client,
                setupListener
            )

            val intent = Intent("com.android.vending.billing.InAppBillingService.BIND").apply {
                setPackage("com.android.vending")
            }

            val resolveInfos = client.e.packageManager.queryIntentServices(intent, 0)
            var responseCode = 41
            var isStarted = false

            if (!resolveInfos.isNullOrEmpty()) {
                val serviceInfo = resolveInfos[0].serviceInfo
                if (serviceInfo != null) {
                    val pkgName = serviceInfo.packageName
                    val className = serviceInfo.name
                    if ("com.android.vending" == pkgName && className != null) {
                        val component = ComponentName(pkgName, className)
                        val serviceIntent = Intent(intent).apply {
                            setComponent(component)
                            putExtra("playBillingLibraryVersion", client.b)
                        }

                        if (client.e.bindService(serviceIntent, client.h, 1)) {
                            zzb.zzj("BillingClient", "Service was bonded successfully.")
                            isStarted = true
                        } else {
                            zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                            responseCode = 39
                        }
                    } else {
                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                        responseCode = 40
                    }
                } else {
                    responseCode = 1
                }
            }

            if (!isStarted) {
                client.a = 0
                zzb.zzj("BillingClient", "Billing service unavailable on device.")
                val failure = z_2.c
                client.g(x_2.a(responseCode, 6, failure))
                setupListener.onSetupFinished(failure)
            }
        }

        // 4. 等待回调结果
        callbackWrapper.await()

        // 5. 检查最终状态
        return if (client.a()) {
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
        val productId = purchase.purchase.a().firstOrNull() ?: return
        val params = Bundle().apply {
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, purchase.purchase.b())
        }

        if (productId != repository.getString(R.string.kuxun_iab_vip_product_id_subs)) {
            // 一次性购买商品
            val products = repository.queryInAppProducts() ?: return
            val product = products.firstOrNull { productId == it.product.productId } ?: return
            params.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            val details = product.product
            params.putDouble(FirebaseAnalytics.Param.VALUE, details.priceMicros / 1E06)
            val currency = details.product.a()?.c ?: "USD"
            params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            val firebase = FirebaseAnalytics.getInstance(repository.context)
            firebase.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
            return
        }

        // 订阅商品：按 "商品ID-基础方案ID" 匹配混淆的 profile ID
        val subscriptions = repository.querySubscriptionProducts() ?: return
        val subscription = subscriptions.firstOrNull { item ->
            val json = purchase.purchase.c
            val newObfuscatedId = json.optString("obfuscatedAccountId")
            val newObfuscatedProfileId = json.optString("obfuscatedProfileId")
            val l = if (newObfuscatedId != null || newObfuscatedProfileId != null) {
                androidx.work.impl.model.l_2(newObfuscatedId, 3, newObfuscatedProfileId, false)
            } else {
                null
            }
            val offer = item.product
            l?.c as String? == offer.productId + "-" + offer.offerDetails.a
        } ?: return

        val json = purchase.purchase.c
        val newObfuscatedId = json.optString("obfuscatedAccountId")
        val newObfuscatedProfileId = json.optString("obfuscatedProfileId")
        val l = if (newObfuscatedId != null || newObfuscatedProfileId != null) {
            androidx.work.impl.model.l_2(newObfuscatedId, 3, newObfuscatedProfileId, false)
        } else {
            null
        }
        val itemId = l?.c as String?
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId!!)
        val offer = subscription.product
        params.putDouble(FirebaseAnalytics.Param.VALUE, offer.priceMicros / 1E06)
        params.putString(FirebaseAnalytics.Param.CURRENCY, offer.pricingPhases.last().c)
        val firebase = FirebaseAnalytics.getInstance(repository.context)
        firebase.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    suspend fun queryInAppProducts(list: Array<String>): List<ProductDetailsWrapper>? {
        if (list.isEmpty()) {
            return emptyList()
        }
        val productList = ArrayList<q_2>(list.size)
        for (id in list) {
            val builder = p_2(0)
            builder.b = id
            builder.c = "inapp"
            productList.add(builder.a())
        }
        val productDetails = queryProductDetails(productList) ?: return null

        if (productDetails.isEmpty()) {
            return emptyList()
        }

        // 查询一次性商品的购买记录
        val products = queryPurchases("inapp") ?: emptyList()

        return productDetails.map { detail ->
            val purchase = products.firstOrNull { purchase ->
                purchase.hasProduct(detail.c)
            }
            ProductDetailsWrapper(detail, purchase)
        }
    }

    /**
     * 查询产品详情。
     * @param productList 产品列表。
     * @return 产品详情列表，可能为 null。
     */
    suspend fun queryProductDetails(productList: ArrayList<q_2>): List<m_2>? {
        require(productList.isNotEmpty()) { "示例内购:产品列表为empty" }
        val builder = ProductParamsBuilder(16, false)
        require(productList.isNotEmpty()) { "Product list cannot be empty." }

        val allProductsTypeSet = HashSet<String>()
        for (product in productList) {
            if ("play_pass_subs" != product.b) {
                allProductsTypeSet.add(product.b)
            }
        }
        require(allProductsTypeSet.size <= 1) { "All products should be of the same product type." }
        builder.productList = zzai.zzj(productList)

        val bVar = BillingRequest(builder)
        val q = withContext(Dispatchers.IO) {
            ensureClient()?.queryProductDetails(bVar)
        }

        if (q != null) {
            val result = q.a
            if (result != null && result.a == 0) {
                return q.b
            }
        }
        return null
    }

    suspend fun queryPurchases(type: String): List<PurchaseWrapper>? {
        val paramsBuilder = PurchaseParamsBuilder(13)
        paramsBuilder.productType = type
        if (type == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val queryParams = r_2(paramsBuilder)

        val client = ensureClient()
        val result: o_2? = if (client == null) {
            null
        } else {
            val deferred = CompletableDeferred<o_2>()
            val callback = BillingRequest(15, false)
            callback.deferred = deferred
            val productType = queryParams.a
            if (!client.a()) {
                val failure = z_2.j
                client.g(x_2.a(2, 9, failure))
                callback.onResult(failure, zzai.zzk())
            } else if (TextUtils.isEmpty(productType)) {
                zzb.zzk("BillingClient", "Please provide a valid product type.")
                val failure = z_2.e
                client.g(x_2.a(50, 9, failure))
                callback.onResult(failure, zzai.zzk())
            } else if (client.f(
                    t_2(client, productType, callback, 1),
                    30000L,
                    androidx.work.f0_2(client, 2, callback, false),
                    client.c()
                ) == null
            ) {
                val failure = client.e()
                client.g(x_2.a(25, 9, failure))
                callback.onResult(failure, zzai.zzk())
            }
            deferred.await()
        }

        val billingResult = result?.a
        if (result == null || billingResult == null || billingResult.a != 0) {
            return null
        }

        val records = result.b.map { PurchaseWrapper(it) }
        // 排除待处理 (PENDING) 的购买
        val active = records.filter { k ->
            k.purchase.c.optInt("purchaseState", 1) != 4
        }
        val unacknowledged = active.filter { k ->
            !k.purchase.c.optBoolean("acknowledged", true)
        }
        // 确认尚未确认的购买
        for (record in unacknowledged) {
            val token = record.purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
            val ackParams = a_2()
            ackParams.b = token
            withContext(Dispatchers.IO) {
                ensureClient()?.acknowledgePurchase(ackParams)
            }
        }
        return active
    }

    /**
     * 查询订阅产品的产品详情和购买记录。
     * @param productIdList 要查询的产品 ID 列表。
     * @return 每个订阅方案及其是否已购买的列表。
     */
    suspend fun querySubscriptionProducts(productIdList: Array<String>): List<SubscriptionOfferWrapper>? {
        if (productIdList.isEmpty()) {
            return emptyList()
        }
        val productList = ArrayList<q_2>(productIdList.size)
        for (id in productIdList) {
            val builder = p_2(0)
            builder.b = id
            builder.c = "subs"
            productList.add(builder.a())
        }
        val productDetails = queryProductDetails(productList) ?: return null

        if (productDetails.isEmpty()) {
            return emptyList()
        }

        val purchases = queryPurchases("subs") ?: emptyList()

        val result = ArrayList<SubscriptionOfferWrapper>()
        for (detail in productDetails) {
            val offers = detail.h
            val wrappers = if (offers != null) {
                val list = ArrayList<SubscriptionOfferWrapper>()
                for (offer in offers) {
                    val productId = detail.c
                    val basePlanId = offer.a
                    // 购买记录没有 profile ID，或 profile ID 与该方案一致时视为已购买
                    val owned = purchases.firstOrNull { record ->
                        if (!record.hasProduct(productId)) {
                            return@firstOrNull false
                        }
                        val json = record.purchase.c
                        val newObfuscatedId = json.optString("obfuscatedAccountId")
                        val newObfuscatedProfileId = json.optString("obfuscatedProfileId")
                        val l = if (newObfuscatedId != null || newObfuscatedProfileId != null) {
                            androidx.work.impl.model.l_2(newObfuscatedId, 3, newObfuscatedProfileId, false)
                        } else {
                            null
                        }
                        val profileId = l?.c as String?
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

    suspend fun refreshVipStatus() {
        val subRecords = queryPurchases("subs") ?: return
        val inAppRecords = queryPurchases("inapp") ?: return
        val all = subRecords + inAppRecords
        val isVip = repository.isVip(all)

        val prefs = repository.prefsHolder.preferences as SharedPreferences
        val editor = prefs.edit()

        // 比较布尔值
        if (isVip != (prefs.getBoolean("isVipNow", false))) {
            editor.putBoolean("isVipNow", isVip)
        }

        if (isVip && !(prefs.getBoolean("isVipBefore", false))) {
            editor.putBoolean("isVipBefore", true)
        }

        editor.apply()

        val productIds = ArrayList<String>()
        for (record in all) {
            productIds.addAll(record.purchase.a())
        }
        productIds.toString()
    }

}
