/*
 * A WorkManager job that calls refreshVip on the KuxunVipApi instance set up at startup, and
 * reports success once that call returns.
 */
package fenvaro.iab.lib.vip.utils.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import fenvaro.iab.lib.vip.KuxunVipApi

class KuxunVipWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        KuxunVipApi.instance.refreshVip()
        return Result.success()
    }
}
