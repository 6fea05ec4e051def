/*
 * Posts an analytics event that identifies this SDK and its type each time the poster is invoked
 * as a no-argument function.
 */
package ru.rustore.sdk.appupdate.manager.factory

import android.content.Context
import ru.rustore.sdk.analytics.AnalyticsEventProvider
import ru.rustore.sdk.analytics.event.common.SdkInfoAnalyticsEvent
import ru.rustore.sdk.core.config.RuStoreInternalConfig

internal class SdkInfoEventPoster(
    private val context: Context,
    private val configParams: Map<String, Any>,
) : () -> Unit {

    override fun invoke() {
        val packageName = context.packageName
        // The config is rebuilt from the constructor's map on every call, so the reported sdk type
        // always comes from the params given at construction.
        val internalConfig = RuStoreInternalConfig.create(configParams)
        val sdkType = internalConfig.sdkType.value
        val event = SdkInfoAnalyticsEvent("ru.rustore.sdk:appupdate", "10.0.0", sdkType)
        // The event is tagged with the host app's package name from the context.
        AnalyticsEventProvider.postAnalyticsEvent(context, packageName, event)
    }
}
