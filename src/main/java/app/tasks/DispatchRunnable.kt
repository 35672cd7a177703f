package app.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.work.Logger
import androidx.work.f0_2
import androidx.work.impl.background.systemalarm.ConstraintProxy
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver
import androidx.work.impl.model.v_2

import model.CityInfo

import fenvaro.weather.ui.AppState
import app.city.StringIds

import fenvaro.lib.weather.base.WeatherAppBase
import fenvaro.lib.weather.base.base_worker.DailyPushWorker

import dialog.DialogHost

import geolocation.BaseLocationProvider
import app.location.LocationProvider

import mapsearch.HourlyItemDecoration
import mapsearch.PressListCallback
import mapsearch.SearchHolder

import okhttp3.Request
import okhttp3.ResponseBody

import provider.CallableTask
import provider.ResultConsumer

import res.AppStyles

import utils.ComponentUtil

import work.Processor
import work.StartRequest

import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * Runs one of several unrelated actions chosen by type. The untyped fields are cast differently in
 * each branch, so they must match what that branch expects.
 */
class DispatchRunnable : Runnable {
    val type: Int
    var data: Any? = null
    var client: Any? = null
    var callback: Any? = null

    /**
     * General form: the caller picks the type and must pass data, client and callback of the types
     * that branch casts them to.
     */
    constructor(callback: Any?, type: Int, data: Any?, client: Any?) {
        this.type = type
        this.callback = callback
        this.data = data
        this.client = client
    }

    constructor(processor: Processor, startRequest: StartRequest, mainThreadProcessor: v_2) {
        type = 6
        data = processor
        client = startRequest
        callback = mainThreadProcessor
    }

    /**
     * Type 0: the pending result is always finished, so the broadcast is not left open.
     */
    constructor(intent: Intent, applicationContext: Context, pendingResult: BroadcastReceiver.PendingResult) {
        type = 0
        data = intent
        client = applicationContext
        callback = pendingResult
    }

    /**
     * Type 5 leaves data, client and callback null. They must be assigned before run(), because
     * branch 5 casts them to non-null types.
     */
    constructor() {
        type = 5
    }

    override fun run() {
        when (type) {
            0 -> {
                val pendingResult = callback as BroadcastReceiver.PendingResult
                val context = client as Context
                val intent = data as Intent
                try {
                    // A missing extra reads as false, so that proxy component is disabled.
                    val batteryNotLowProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
                    val batteryChargingProxyEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
                    val storageNotLowProxyEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
                    val networkStateProxyEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
                    Logger.get()
                    ConstraintProxyUpdateReceiver.a
                    ComponentUtil.setComponentEnabled(context, ConstraintProxy.BatteryNotLowProxy::class.java, batteryNotLowProxyEnabled)
                    ComponentUtil.setComponentEnabled(context, ConstraintProxy.BatteryChargingProxy::class.java, batteryChargingProxyEnabled)
                    ComponentUtil.setComponentEnabled(context, ConstraintProxy.StorageNotLowProxy::class.java, storageNotLowProxyEnabled)
                    ComponentUtil.setComponentEnabled(context, ConstraintProxy.NetworkStateProxy::class.java, networkStateProxyEnabled)
                    return
                } finally {
                    pendingResult.finish()
                }
            }
            1 -> {
                val itemDecoration = callback as HourlyItemDecoration
                // Nothing is updated while the decoration's flag is set.
                if (!itemDecoration.flag) {
                    val searchHolder = data as SearchHolder
                    val locationInfo = client as androidx.work.impl.model.e
                    // Only the first CityInfo is used. An empty list leaves name null, and that
                    // shows the unknown label.
                    val listData = locationInfo.a as ArrayList<*>
                    var name: String? = null
                    if (listData.isNotEmpty()) {
                        name = (listData[0] as CityInfo).name
                    }
                    val isEmpty = TextUtils.isEmpty(name)
                    val searchActivity = searchHolder.activity
                    if (isEmpty) {
                        searchActivity.cityNameView.setText(StringIds.fenvaro_unknown)
                    } else {
                        searchActivity.cityNameView.setText(name)
                    }
                    // The location info is stored and search re-enabled only after the name is
                    // shown.
                    searchActivity.layoutHelper = locationInfo
                    searchActivity.searchButton.isEnabled = true
                }
            }
            2 -> {
                // The dialog is built on the application context, not an activity, so the window
                // needs an overlay type below. Type 26 and later use TYPE_APPLICATION_OVERLAY;
                // older levels use TYPE_SYSTEM_ALERT.
                val alertDialog = AlertDialog.Builder(WeatherAppBase.instance, AppStyles.AlertDialogTheme).create()
                val alertDialogArr = data as Array<AlertDialog>
                // The one-slot array hands the dialog back to the caller before show() is
                // attempted.
                alertDialogArr[0] = alertDialog
                alertDialog.setCancelable(true)
                val window = alertDialog.window
                // Color 0 is fully transparent, so only the content view draws a background.
                window!!.setBackgroundDrawable(ColorDrawable(0))
                window.setWindowAnimations(AppStyles.AlertDialogTheme_Anim)
                if (Build.VERSION.SDK_INT >= 26) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                }
                // If show() throws, the dialog is dismissed and no layout or content is applied.
                try {
                    alertDialog.show()
                } catch (th: Throwable) {
                    alertDialog.dismiss()
                    return
                }
                val pushWorker = callback as DailyPushWorker
                val displayMetrics = pushWorker.applicationContext.resources.displayMetrics
                // The dialog is 80% of the screen width, e.g. 1080 px gives 864 px.
                val i = (displayMetrics.widthPixels * 0.8f).toInt()
                window.setGravity(Gravity.CENTER)
                window.setLayout(i, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setContentView(client as View)
            }
            // Same as type 2 but on the host's context. Only BadTokenException is caught here;
            // other failures from show() propagate.
            3 -> {
                val dialogHost = callback as DialogHost
                val alertDialog = AlertDialog.Builder(dialogHost.context, AppStyles.AlertDialogTheme).create()
                (data as Array<AlertDialog>)[0] = alertDialog
                alertDialog.setCancelable(true)
                val window = alertDialog.window
                window!!.setBackgroundDrawable(ColorDrawable(0))
                window.setWindowAnimations(AppStyles.AlertDialogTheme_Anim)
                if (Build.VERSION.SDK_INT >= 26) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                }
                try {
                    alertDialog.show()
                } catch (badTokenException: WindowManager.BadTokenException) {
                    alertDialog.dismiss()
                    return
                }
                val displayMetrics = dialogHost.context.resources.displayMetrics
                val j = (displayMetrics.widthPixels * 0.8f).toInt()
                window.setGravity(Gravity.CENTER)
                window.setLayout(j, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setContentView(client as View)
            }
            4 -> {
                var inputStream: InputStream? = null
                var responseBody: ResponseBody? = null
                var list: Any? = null
                try {
                    // execute() blocks until the response arrives, so this branch must not run on
                    // the main thread.
                    val build = Request.Builder().url(data as String).build()
                    responseBody = AppState.client.newCall(build).execute().body
                    if (responseBody != null) {
                        inputStream = responseBody.byteStream()
                        // The callback is held weakly. If it has been collected, nothing is
                        // decoded and null is posted.
                        val reference = (client as WeakReference<PressListCallback>).get()
                        if (reference != null) {
                            list = reference.decode(inputStream)
                        }
                    }
                } catch (ex: Exception) {
                    // a failed download posts a null result
                } finally {
                    // The stream and the body are both closed on every path. Errors while closing
                    // the stream are ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (ex: IOException) {
                        }
                    }
                    responseBody?.close()
                }
                ((callback as androidx.work.impl.model.e).b as Handler).post(f0_2(14, this, list))
            }
            5 -> {
                var value: Any? = null
                try {
                    // The result is posted to the handler in every case, null when the call
                    // throws.
                    value = (data as CallableTask).call()
                } catch (e: Exception) {
                    // a failed call posts a null result
                }
                (callback as Handler).post(f0_2(client as ResultConsumer, 16, value, false))
            }
            // Processing happens on whichever thread runs this runnable.
            6 -> {
                (data as Processor).process(
                    client as StartRequest,
                    callback as v_2
                )
            }
            else -> {
                // Any type not listed above lands here. A null location reports the provider ready
                // instead of a location change.
                val provider = callback as LocationProvider
                val location = data as Location?
                if (location != null) {
                    provider.listener?.onLocationChanged(provider, location)
                    Objects.toString(client as BaseLocationProvider?)
                    val latitude = location.latitude
                    val longitude: Double = location.longitude
                } else {
                    provider.listener?.onProviderReady(provider)
                }
            }
        }
    }
}
