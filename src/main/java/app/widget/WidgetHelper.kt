package app.widget

import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.activity.SystemBarStyle

import data.AlertData
import app.city.CityDataManager
import app.city.CityListManager
import app.forecast.AdPaidEventListener

import com.bumptech.glide.load.Option

import fenvaro.app.weather.weather_01.MainActivity
import fenvaro.lib.weather.base.WeatherAppBase

import java.security.MessageDigest
import java.util.ArrayList

/**
 * The home-screen widget module's helper (intents and data for the widgets, and drawing a widget
 * layout into a bitmap); the same class also serves as a cache-key updater that adds nothing to
 * the key. `kind` tells apart the instances the app creates.
 */
class WidgetHelper(val kind: Int) : WidgetSupport, Option.CacheKeyUpdater<Any> {

    companion object {

        /** Passes the default dark-mode detector along with both scrims. */
        @JvmStatic
        fun createSystemBarStyle(lightScrim: Int, darkScrim: Int): SystemBarStyle {
            return SystemBarStyle.auto(lightScrim, darkScrim)
        }

        /** Measures the view at exactly width × height pixels. */
        @JvmStatic
        fun measure(view: View, width: Int, height: Int) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
        }

        /**
         * Lays the view out at the top-left corner with the given size, measured again first: the
         * content bound since the last measure (texts set after it) takes its own size.
         */
        @JvmStatic
        fun layout(view: View, width: Int, height: Int) {
            measure(view, width, height)
            view.layout(0, 0, width, height)
        }

        /** Draws the laid-out view into a new ARGB bitmap of its size. */
        @JvmStatic
        fun toBitmap(view: View): Bitmap {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }
    }

    private fun discard(value: Any?) {}

    override fun update(bytes: ByteArray, value: Any, digest: MessageDigest) {}

    override fun createManagementIntents(): Array<Intent> {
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

    override fun createMainIntents(cityId: Int): Array<Intent> {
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
    override fun getNextCityId(cityId: Int): Int {
        val cities = CityListManager.getCities() as List<CityDataManager>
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
    override fun buildWeatherData(cityId: Int): AdPaidEventListener? {
        val city: CityDataManager? = CityListManager.findCityById(cityId)
        if (city == null) {
            return null
        }
        val data = AdPaidEventListener()
        data.request = city.request
        data.favoriteData = AdPaidEventListener.fromList(city.getFavoriteCopy(), 0)
        data.cityData = AdPaidEventListener.fromList(city.getCityCopy(), 0)
        val alertDataList = ArrayList<AlertData?>()
        val locationCities = city.getLocationCities() as ArrayList<AlertData>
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

    override fun createWidgetsIntents(): Array<Intent> {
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
}
