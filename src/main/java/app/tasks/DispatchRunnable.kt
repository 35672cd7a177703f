/*
 * Runs one of several unrelated jobs chosen by an integer type, reusing three untyped fields
 * (data, client, callback) whose meaning changes per type and which run() recovers by casting. The
 * four-argument constructor lets the caller choose any type. The Processor constructor fixes type
 * 6, and the no-arg constructor fixes type 5. The jobs update a search screen, build overlay
 * dialogs, download and decode a stream, run a Callable and post its result, start work on a
 * Processor, or forward location events. If the field contents do not match the type, the cast in
 * run() fails at run time.
 */
package app.tasks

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
import androidx.core.util.Consumer
import androidx.work.WorkerParameters
import androidx.work.f0_2
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken

import model.CityInfo

import app.city.StringIds

import fenvaro.lib.weather.base.WeatherAppBase
import fenvaro.lib.weather.base.base_worker.DailyPushWorker

import notification.NotificationTask

import app.location.LocationProvider

import listener.SearchHelper
import listener.SearchWatcher
import callbacks.PressListCallback

import okhttp3.Request
import okhttp3.ResponseBody

import res.AppStyles

import fenvaro.weather.ui.AppState

import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.Callable

class DispatchRunnable : Runnable {
    val type: Int
    /**
     * These are var so an instance from the no-arg constructor can have its inputs assigned after
     * construction.
     */
    var data: Any? = null
    var client: Any? = null
    var callback: Any? = null

    constructor(callback: Any?, type: Int, data: Any?, client: Any?) {
        this.type = type
        this.callback = callback
        this.data = data
        this.client = client
    }

    constructor(processor: Processor, startStopToken: StartStopToken, runtimeExtras: WorkerParameters.RuntimeExtras?) {
        type = 6
        data = processor
        client = startStopToken
        callback = runtimeExtras
    }

    /**
     * The fields stay null here, and branch 5 casts callback to Handler and client to Consumer
     * outside its try, so both must be assigned before run() is called.
     */
    constructor() {
        type = 5
    }

    override fun run() {
        when (type) {
            1 -> {
                val searchHelper = callback as SearchHelper
                // Nothing is updated once the search has been flagged cancelled.
                if (!searchHelper.cancelled) {
                    val searchWatcher = data as SearchWatcher
                    val locationInfo = client as androidx.work.impl.model.e
                    // Only the first city's name is used; an empty list leaves name null.
                    val listData = locationInfo.a as ArrayList<*>
                    var name: String? = null
                    if (listData.isNotEmpty()) {
                        name = (listData[0] as CityInfo).name
                    }
                    // TextUtils.isEmpty is true for both null and "", so an empty result list and
                    // a blank name both show the unknown-city string.
                    val isEmpty = TextUtils.isEmpty(name)
                    val searchActivity = searchWatcher.activity
                    if (isEmpty) {
                        searchActivity.cityNameView.setText(StringIds.fenvaro_unknown)
                    } else {
                        searchActivity.cityNameView.setText(name)
                    }
                    searchActivity.layoutHelper = locationInfo
                    // The search button is enabled only after the result has been applied and
                    // stored as layoutHelper.
                    searchActivity.searchButton.isEnabled = true
                }
            }
            2 -> {
                // The dialog is built on the application instance rather than an activity, which
                // is why it needs an overlay window type below.
                val alertDialog = AlertDialog.Builder(WeatherAppBase.instance, AppStyles.AlertDialogTheme).create()
                val alertDialogArr = data as Array<AlertDialog>
                // The dialog is written into slot 0 of the caller's array, so the caller can reach
                // it later. The slot is filled even if show() fails.
                alertDialogArr[0] = alertDialog
                alertDialog.setCancelable(true)
                val window = alertDialog.window
                window!!.setBackgroundDrawable(ColorDrawable(0))
                window.setWindowAnimations(AppStyles.AlertDialogTheme_Anim)
                // From API 26, TYPE_APPLICATION_OVERLAY is required for overlay windows, and older
                // releases use TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= 26) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT)
                }
                // If show() throws, the dialog is dismissed and sizing is skipped. This branch
                // catches any Throwable, while branch 3 catches only BadTokenException.
                try {
                    alertDialog.show()
                } catch (th: Throwable) {
                    alertDialog.dismiss()
                    return
                }
                val pushWorker = callback as DailyPushWorker
                val displayMetrics = pushWorker.applicationContext.resources.displayMetrics
                // The width is 80% of the screen, for example 1080 px gives 864 px, and the height
                // wraps the content.
                val i = (displayMetrics.widthPixels * 0.8f).toInt()
                window.setGravity(Gravity.CENTER)
                window.setLayout(i, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setContentView(client as View)
            }
            3 -> {
                val dialogHost = callback as NotificationTask
                // Same dialog setup as branch 2, but built on the NotificationTask's context, with
                // that context's display size used for the width.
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
                    // data holds the URL, and the call executes synchronously on the thread
                    // running this runnable.
                    val build = Request.Builder().url(data as String).build()
                    responseBody = AppState.client.newCall(build).execute().body
                    if (responseBody != null) {
                        inputStream = responseBody.byteStream()
                        // The decoder is held through a WeakReference; if it has been collected,
                        // nothing is decoded and list stays null.
                        val reference = (client as WeakReference<PressListCallback>).get()
                        if (reference != null) {
                            list = reference.decode(inputStream)
                        }
                    }
                } catch (ex: Exception) {
                    // a failed download posts a null result
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close()
                        } catch (ex: IOException) {
                        }
                    }
                    // Stream and body are closed whatever happened. Afterwards the list, null on
                    // any failure, is posted with this runnable to the Handler cast from
                    // callback's field b.
                    responseBody?.close()
                }
                ((callback as androidx.work.impl.model.e).b as Handler).post(f0_2(14, this, list))
            }
            5 -> {
                var value: Any? = null
                try {
                    // An exception leaves value null, and the result is still posted to the
                    // callback Handler together with the client Consumer.
                    value = (data as Callable<*>).call()
                } catch (e: Exception) {
                    // a failed call posts a null result
                }
                (callback as Handler).post(f0_2(client as Consumer<*>, 16, value, false))
            }
            // Starts the work with the stored token and extras on whichever thread runs this
            // runnable.
            6 -> {
                (data as Processor).startWork(
                    client as StartStopToken,
                    callback as WorkerParameters.RuntimeExtras?
                )
            }
            else -> {
                // Any type outside 1–6 lands here.
                val provider = callback as LocationProvider
                val location = data as Location?
                if (location != null) {
                    provider.listener?.onLocationChanged(provider, location)
                    Objects.toString(client as LocationProvider?)
                    val latitude = location.latitude
                    val longitude: Double = location.longitude
                } else {
                    provider.listener?.onProviderReady(provider)
                }
            }
        }
    }
}
