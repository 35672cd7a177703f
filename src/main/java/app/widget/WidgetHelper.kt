package app.widget

import android.content.ComponentName
import android.content.Context
import android.content.Intent

import androidx.activity.r0
import androidx.activity.s0_2
import androidx.core.widget.NestedScrollView
import androidx.core.widget.m_2
import androidx.customview.widget.c_2
import androidx.customview.widget.d_2

import data.AlertData
import app.cache.DigestUpdater
import app.city.CityDataManager
import app.city.CityListManager
import app.collection.DefaultContainer
import app.dialog.DialogViewHolder
import app.forecast.AdPaidEventListener
import app.report.ReportCallback
import app.report.ReportListener
import app.sdk.AdSdkInstance
import app.sdk.AdSdkRegistry

import com.bykv.vk.openvk.uef.uef.uef.yo.yo
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.play_billing.zzhe

import fenvaro.app.weather.weather_01.MainActivity
import fenvaro.lib.weather.base.WeatherAppBase

import java.security.MessageDigest
import java.util.ArrayList

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.r_2
import kotlin.reflect.jvm.internal.impl.protobuf.s_2

/**
 * One class backs several interfaces, and `kind` picks what b and construct return, so pass the
 * kind that matches the interface in use.
 */
class WidgetHelper(val kind: Int) : WidgetSupport, m_2, c_2, d_2, s_2, Transformer<Any?, Any?>,
    DigestUpdater, ReportCallback {

    companion object {

        /** Passes the default dark-mode detector along with both scrims. */
        @JvmStatic
        fun createSystemBarStyle(lightScrim: Int, darkScrim: Int): s0_2 {
            return s0_2(lightScrim, darkScrim, r0.a)
        }
    }

    private fun discard(value: Any?) {}

    override fun a(view: NestedScrollView?) {}

    override fun apply(o: Any?): Any? {
        // Throws ClassCastException unless o is a zzhe.
        return (o as zzhe).zzc()
    }

    /**
     * Kind 13 decodes a member kind, 14 a modality, and any other kind a visibility.
     */
    override fun b(number: Int): r_2? {
        return when (kind) {
            13 -> ProtoBuf.MemberKind.valueOf(number)
            14 -> ProtoBuf.Modality.valueOf(number)
            else -> ProtoBuf.Visibility.valueOf(number)
        }
    }

    override fun update(bytes: ByteArray?, value: Any?, digest: MessageDigest?) {}

    fun createManagementIntents(): Array<Intent> {
        val context = WeatherAppBase.instance
        // With no app instance, the fixed package name and the activity class name still point the
        // intent at MainActivity.
        val intent: Intent = if (context != null) Intent(
            context, MainActivity::class.java
        ) else Intent().setComponent(
            ComponentName(
                "weather.forecast.alert.storm.radar",
                MainActivity::class.java.getName()
            )
        )
        intent.putExtra("startBy", "AppWidget")
        intent.putExtra("launchTo", "management")
        return arrayOf(intent)
    }

    fun createMainIntents(cityId: Int): Array<Intent> {
        val context = WeatherAppBase.instance
        val intent: Intent = if (context != null) Intent(
            context, MainActivity::class.java
        ) else Intent().setComponent(
            ComponentName(
                "weather.forecast.alert.storm.radar",
                MainActivity::class.java.getName()
            )
        )
        intent.putExtra("startBy", "AppWidget")
        intent.putExtra("cityId", cityId)
        intent.putExtra("launchTo", "main")
        return arrayOf(intent)
    }

    /**
     * Returns the id after cityId in list order, wrapping to the first city when cityId is last or
     * absent, and -1 for an empty list. For ids [3, 7, 9]: 3 gives 7, 9 gives 3, 42 gives 3.
     */
    fun getNextCityId(cityId: Int): Int {
        val cities: List<CityDataManager> = CityListManager.getCities()
        if (cities.isEmpty()) {
            return -1
        }
        var i = 0
        // Stops one short of the end so i + 1 stays in range; a match on the last city falls
        // through to the wrap-around.
        while (i < cities.size - 1) {
            if (cities.get(i).request.id == cityId) {
                return cities.get(i + 1).request.id
            }
            ++i
        }
        return cities.get(0).request.id
    }

    /**
     * Null when no city has this id. Otherwise alerts holds at most one entry, and is empty when
     * no alert qualifies.
     */
    fun buildWeatherData(cityId: Int): AdPaidEventListener? {
        val city: CityDataManager? = CityListManager.findCityById(cityId)
        if (city == null) {
            return null
        }
        val data = AdPaidEventListener()
        data.request = city.request
        data.favoriteData = AdPaidEventListener.fromList(city.getFavoriteCopy(), 0)
        data.cityData = AdPaidEventListener.fromList(city.getCityCopy(), 0)
        val alertDataList = ArrayList<AlertData?>()
        val locationCities = city.getLocationCities()
        var currentCity: AlertData? = null
        val now = System.currentTimeMillis()
        // Prefers an alert that hasn't expired, then one that hasn't ended, then one issued less than six hours ago.
        for (locationCity in locationCities) {
            if (locationCity.expiresAt > now) {
                currentCity = locationCity
                break
            }
        }
        if (currentCity == null) {
            var i = 0
            val citiesSize = locationCities.size
            while (i < citiesSize) {
                if (locationCities.get(i).endTime > now) {
                    currentCity = locationCities.get(i)
                    break
                }
                ++i
            }
        }
        if (currentCity == null) {
            for (locationCity in locationCities) {
                // 21600000 ms is six hours (6 × 60 × 60 × 1000).
                if (locationCity.issuedAt + 21600000L > now) {
                    currentCity = locationCity
                    break
                }
            }
        }
        if (currentCity != null) {
            alertDataList.add(currentCity)
        }
        data.alerts = alertDataList
        return data
    }

    fun createWidgetsIntents(): Array<Intent> {
        val context = WeatherAppBase.instance
        val intent: Intent = if (context != null) Intent(
            context, MainActivity::class.java
        ) else Intent().setComponent(
            ComponentName(
                "weather.forecast.alert.storm.radar",
                MainActivity::class.java.getName()
            )
        )
        intent.putExtra("startBy", "AppWidget")
        intent.putExtra("launchTo", "widgets")
        return arrayOf(intent)
    }

    fun initAdSdk(
        context: Context?,
        ruleJson: yo?,
        reportListener: ReportListener?
    ) {
        // Lookup and insertion share one lock on AdSdkRegistry, so two concurrent calls with the
        // same key create only one instance.
        synchronized(AdSdkRegistry::class.java) {
            if (ruleJson != null) {
                val adSdkInstanceMap = AdSdkRegistry.instances
                var adSdkInstance = adSdkInstanceMap.get(ruleJson.bs()) as AdSdkInstance?
                if (adSdkInstance == null) {
                    adSdkInstance = AdSdkInstance(context, ruleJson)
                    adSdkInstanceMap.put(ruleJson.bs(), adSdkInstance)
                    ruleJson.ivm()
                    ruleJson.bs()
                }
                // The listener is registered on every call, whether the instance is new or already
                // existed.
                adSdkInstance.register(reportListener)
                ruleJson.ivm()
                ruleJson.bs()
            }
        }
        // Runs outside the lock, and also when ruleJson is null.
        val viewHolder = com.bumptech.glide.c_2.e
        if (viewHolder != null) {
            (viewHolder as DialogViewHolder).refresh()
        }
    }

    /**
     * Kind 1 yields an ArrayList and any other kind a DefaultContainer.
     */
    override fun construct(): Any {
        return when (kind) {
            1 -> ArrayList<Any?>()
            else -> DefaultContainer()
        }
    }
}
