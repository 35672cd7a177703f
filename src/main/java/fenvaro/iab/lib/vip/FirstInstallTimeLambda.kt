/*
 * Reads the app's first-install time in epoch milliseconds from the package manager, as a suspend
 * function whose coroutine scope argument is not used.
 */
package fenvaro.iab.lib.vip

import kotlinx.coroutines.CoroutineScope

internal class FirstInstallTimeLambda(
    private val outerApi: KuxunVipApi,
) : suspend (CoroutineScope) -> Long {

    override suspend operator fun invoke(scope: CoroutineScope): Long {
        return outerApi.context.let { appContext ->
            @Suppress("Deprecation")
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).run {
                firstInstallTime
            }
        }
    }
}
