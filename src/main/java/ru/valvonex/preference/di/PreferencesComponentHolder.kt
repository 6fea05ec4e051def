/*
 * Builds PreferencesComponent after the app context component becomes available, suspending until
 * that extraction completes.
 */
package ru.valvonex.preference.di

import ru.valvonex.appcontext.AppContextComponentHolder
import ru.valvonex.appcontext.ContextComponent
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder

object PreferencesComponentHolder : LazyComponentHolder<PreferencesComponent>() {
    override suspend fun initialize(site: ExtractionSite): PreferencesComponent {
        val contextComponent = site.asyncExtract(AppContextComponentHolder).await()

        // The application context is passed instead of the extracted context itself, so the
        // component holds the application-wide Context.
        return PreferencesComponent(contextComponent.context.applicationContext)
    }
}
