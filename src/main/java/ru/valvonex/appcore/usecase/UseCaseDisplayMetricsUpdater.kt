/*
 * Keeps ImageValidator.actualDisplayMetrics in step with the context's display metrics. It sets
 * the value once at construction and again on each configuration change reported to the registered
 * activity listener. The listener unregisters itself in onDestroy, so later changes no longer
 * update it.
 */
package ru.valvonex.appcore.usecase

import android.content.Context
import android.content.res.Configuration
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.ActivityCallbacksProvider
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener
import ru.valvonex.utils.ImageValidator

@Singleton
class UseCaseDisplayMetricsUpdater @Inject constructor(
    val context: Context,
    val activityCallbacksProvider: ActivityCallbacksProvider,
) : BaseUseCase() {
    init {
        activityCallbacksProvider.register(object : SimpleActivityLifecycleListener() {
            override fun onConfigurationChanged(newConfig: Configuration) {
                super.onConfigurationChanged(newConfig)
                ImageValidator.actualDisplayMetrics = context.resources.displayMetrics
            }

            override fun onDestroy() {
                activityCallbacksProvider.unregister(this)
            }
        })
        ImageValidator.actualDisplayMetrics = context.resources.displayMetrics
    }
}
