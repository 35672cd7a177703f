/*
 * Hosts the weather app's pages by overriding the base activity's factory methods, each of which
 * builds a fragment or scene, binds it to this activity and passes a Bundle with the city id,
 * timestamp or index it needs. onCreate finds the fragment container and the two background views,
 * shows either the picture background or the window background depending on hasBackground, and
 * registers fragment lifecycle callbacks and a VIP preference listener. onDestroy removes both
 * registrations, using the same key to find the listener. When the fragment tagged "splash" is
 * destroyed, the callback applies selectedPage and backgroundAlpha to the background views.
 */
package fenvaro.app.weather.weather_01

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseBooleanArray
import android.view.View

import app.weather.ui.MainThreadTask
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import app.widget.WidgetHelper
import app.startup.AdsPurchaseManager
import app.ui.handler.MultiTypeHandler
import app.guide.GuideFragment
import holder.CityManager
import app.storage.PreferenceStore
import app.weather.holder.MainFragment
import app.weather.preview.PreviewFragment
import app.settings.ui.RemoteViewThemeFragment
import app.settings.ui.SettingsFragment
import app.daily.CurrentWeatherFragment
import app.daily.DailyDetailsFragment
import app.daily.HourlyDetailsFragment
import app.dispatch.CityManagementFragment
import app.dispatch.LocationWizardFragment
import forecast.ForecastScene
import weather.scene.AirQualityScene
import weather.scene.LifeIndexScene
import weather.scene.SevereAlertScene
import background.settings.BackgroundTheme

import fenvaro.app.weather.weather_01.cos_view.PicBackgroundLomoView
import fenvaro.iab.lib.vip.VipListenerRegistry
import fenvaro.iab.lib.vip.VipStatusListener
import fenvaro.iab.lib.vip.activity.KuxunVipBillingActivity
import fenvaro.lib.weather.base.base_activity.WeatherActivityBase
import fenvaro.lib.weather.ui_helper.base_view.background.PicBackgroundView

class MainActivity() : WeatherActivityBase() {
    @JvmField
    var splashShown = false
    @JvmField
    var fragmentContainer: View? = null
    @JvmField
    var backgroundView: PicBackgroundView? = null
    @JvmField
    var lomoBackgroundView: PicBackgroundLomoView? = null
    /**
     * onCreate stores the VIP listener in VipListenerRegistry under this key, and onDestroy uses
     * the same instance to find and remove it.
     */
    @JvmField
    val prefListenerKey = WidgetHelper(25)

    companion object {
        // This value sits in the companion, so every MainActivity in the process shares it.
        @JvmField
        var isFirstLaunch = true
    }

    /**
     * Runs at construction, before onCreate looks up the background views, and writes static
     * defaults shared by every PicBackgroundView.
     */
    init {
        PicBackgroundView.DEFAULT_IMG_ID = R.drawable.default_bg_sunny
        PicBackgroundView.THEME_DEFAULT = BackgroundTheme.COLOR
    }

    /**
     * If this runs before onCreate has found backgroundView, it only sets the flag, and onCreate
     * then acts on it.
     */
    override fun showBackground() {
        hasBackground = true
        if (backgroundView != null) {
            window.setBackgroundDrawable(null)
            backgroundView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Like the other create methods, this only builds and binds the scene, and showing it is left
     * to the caller.
     */
    override fun createAlertScene(cityId: Int): SevereAlertScene {
        val severeAlertFragment = SevereAlertScene()
        val bundle: Bundle = Bundle()
        bundle.putInt("cityId", cityId)
        severeAlertFragment.bind(this, bundle)
        return severeAlertFragment
    }

    override fun createManagementFragment(): CityManagementFragment {
        val cityFragment = CityManagementFragment()
        cityFragment.bind(this, null)
        return cityFragment
    }

    override fun createCurrentFragment(cityId: Int): CurrentWeatherFragment {
        val currentWeatherFragment = CurrentWeatherFragment()
        val bundle: Bundle = Bundle()
        bundle.putInt("cityId", cityId)
        currentWeatherFragment.bind(this, bundle)
        return currentWeatherFragment
    }

    override fun createDailyFragment(cityId: Int, time: Long): DailyDetailsFragment {
        val dailyFragment = DailyDetailsFragment()
        Bundle().run {
            putInt("cityId", cityId)
            putLong("timestamp", time)
            dailyFragment.bind(this@MainActivity, this)
        }
        return dailyFragment
    }

    override fun createHourlyFragment(cityId: Int, time: Long): HourlyDetailsFragment {
        val hourlyFragment = HourlyDetailsFragment()
        Bundle().run {
            putInt("cityId", cityId)
            putLong("timestamp", time)
            hourlyFragment.bind(this@MainActivity, this)
        }
        return hourlyFragment
    }

    override fun createLifeIndexScene(cityId: Int): LifeIndexScene {
        val lifeIndexFragment = LifeIndexScene()
        val bundle: Bundle = Bundle()
        bundle.putInt("cityId", cityId)
        lifeIndexFragment.bind(this, bundle)
        return lifeIndexFragment
    }

    override fun createLocationWizard(): LocationWizardFragment {
        val locationWizardFragment = LocationWizardFragment()
        locationWizardFragment.bind(this, null)
        return locationWizardFragment
    }

    override fun createMainFragment(): MainFragment {
        return MainFragment().apply { bind(this@MainActivity, null) }
    }

    override fun createPreviewFragment(cityId: Int): PreviewFragment {
        return PreviewFragment().apply {
            bind(this@MainActivity, Bundle().apply { putInt("cityId", cityId) })
        }
    }

    override fun createRemoteViewFragment(index: Int): RemoteViewThemeFragment {
        return RemoteViewThemeFragment().apply {
            bind(this@MainActivity, Bundle().apply { putInt("index", index) })
        }
    }

    override fun createSettingsFragment(): SettingsFragment {
        return SettingsFragment().apply { bind(this@MainActivity, null) }
    }

    /**
     * Unlike the other factories, the splash scene is returned without bind and without a Bundle.
     */
    override fun createSplashFragment(): ForecastScene {
        return ForecastScene()
    }

    fun createAirQualityScene(cityId: Int): AirQualityScene {
        return AirQualityScene().apply {
            bind(this@MainActivity, Bundle().apply { putInt("cityId", cityId) })
        }
    }

    /**
     * Unlike the create methods, this navigates to the guide right away.
     */
    override fun showGuide() {
        val guideFragment = GuideFragment()
        guideFragment.bind(this, null)
        navigateTo(guideFragment)
    }

    override fun startCityManager() {
        CityManager(this).start()
    }

    /**
     * Returns true while "showGuide" is missing or false, so the guide stays wanted until that key
     * is stored as true.
     */
    override fun shouldShowGuide(): Boolean {
        return !PreferenceStore.getInstance().getBoolean("showGuide", false)
    }

    fun showVipBilling() {
        val intent = Intent(this, KuxunVipBillingActivity::class.java)
            .apply {
                putExtra(
                    "background_p",
                    R.drawable.drawable_vip_bg
                )
            }
        startActivity(intent);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentContainer = findViewById(R.id._base_ac_weather_div_fragment)
        backgroundView = findViewById(R.id.ac_main_PicBackgroundView)
        lomoBackgroundView = findViewById(R.id.ac_main_PicBackgroundLomoView)
        // The test blur view is always hidden, and the layout must contain it because the lookup
        // is dereferenced with !!.
        findViewById<View>(R.id.ac_main_test_blur)!!.visibility = View.GONE
        // While hasBackground is false the picture view is hidden and the window background
        // remains, and if showBackground ran first the window background is cleared instead.
        backgroundView!!.run {
            setSceneDrawable(-3, R.drawable.drawable_splash_background)
            if (!hasBackground) {
                visibility = View.GONE
            } else {
                window?.setBackgroundDrawable(null)
            }
        }
        // With recursive set to false, only fragments added directly to supportFragmentManager
        // reach the callback, so the "splash" fragment must be added there.
        supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, false)

        // SharedPreferences holds change listeners only weakly, so the registry entry keeps this
        // listener alive until onDestroy removes it.
        MultiTypeHandler.instance.target.let {
            val listener = VipStatusListener(prefListenerKey)
            (it as SharedPreferences).registerOnSharedPreferenceChangeListener(listener)
            VipListenerRegistry.listeners.put(prefListenerKey, listener)
        }

        /* 更新广告服务状态，与 Vip 联动 */
        AdsPurchaseManager.setPurchased(
            (MultiTypeHandler.instance.target as SharedPreferences).getBoolean("isVipNow", false)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallback)
        MultiTypeHandler.instance.run {
            // The lookup returns null if onCreate never registered a listener, and in that case
            // nothing is unregistered.
            val listener = VipListenerRegistry.listeners.remove(prefListenerKey)
            if (listener != null) {
                (target as SharedPreferences).unregisterOnSharedPreferenceChangeListener(listener)
            }
        }
    }

    /**
     * Gives the page whose scene the background switches to once the splash is destroyed.
     */
    @JvmField
    var selectedPage = 0

    @JvmField
    val pageStates = SparseBooleanArray()
    /**
     * Holds the value passed to setBlur and setScrollSch after the splash is gone, and stays 0f
     * until it is set elsewhere.
     */
    @JvmField
    var backgroundAlpha = 0f
    /**
     * Set true by showBackground and read by onCreate to choose between the picture background and
     * the window background.
     */
    @JvmField
    var hasBackground = false
    /**
     * Bound to the main looper, so refreshRunnable and any other work posted here runs on the UI
     * thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Refreshes the city the main screen shows; a pull to refresh posts it on mainHandler.
     */
    @JvmField
    val refreshRunnable = MainThreadTask(this, 26)
    @JvmField
    val fragmentCallback = object : FragmentManager.FragmentLifecycleCallbacks() {
        /**
         * Once the splash page is gone the background follows the main page: the selected city
         * page's scene, with the blur that the page's scrolling asked for meanwhile.
         */
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            if (f.tag == "splash") {
                splashShown = true
                backgroundView?.setCurrentScene(selectedPage)
                backgroundView?.setBlur(backgroundAlpha, false)
                lomoBackgroundView?.setScrollSch(backgroundAlpha)
            }
        }
    }
}
