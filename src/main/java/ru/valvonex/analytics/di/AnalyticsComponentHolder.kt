/*
 * Builds the analytics component after awaiting the app-context component and then the
 * build-config component from the extraction site.
 */
package ru.valvonex.analytics.di

import ru.valvonex.appcontext.AppContextComponentHolder
import ru.valvonex.buildconfig.BuildConfigComponentHolder
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder

object AnalyticsComponentHolder : LazyComponentHolder<AnalyticsComponent>() {

    override suspend fun initialize(site: ExtractionSite): AnalyticsComponent {
        val context = site.asyncExtract(AppContextComponentHolder).await().context
        val buildConfigProvider = site.asyncExtract(BuildConfigComponentHolder).await().buildConfigProvider
        // Only the application context is kept, so the long-lived analytics object does not hold a
        // shorter-lived context.
        return AnalyticsComponent(context.applicationContext, buildConfigProvider)
    }

}
