/*
 * Builds the icon-controller component from two sources: the context comes from
 * AppContextComponentHolder through the extraction site, and the preferences manager comes from
 * PreferencesComponentHolder.
 */
package ru.valvonex.di

import ru.valvonex.appcontext.AppContextComponentHolder
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.client.di.get
import ru.valvonex.preference.di.PreferencesComponentHolder

/**
 * `object` для [AppIconControllerComponent].
 *
 * Зависит от [AppContextComponentHolder] и [PreferencesComponentHolder].
 */
object AppIconControllerComponentHolder : LazyComponentHolder<AppIconControllerComponent>() {

    override suspend fun initialize(site: ExtractionSite): AppIconControllerComponent {
        val contextInstance = site.asyncExtract(AppContextComponentHolder)

        // This suspends until the context extraction started above completes, so the preferences
        // lookup on the next line always runs after the context is available.
        val context = contextInstance.await().context
        val preferencesManager = PreferencesComponentHolder.get().preferencesManager()

        return AppIconControllerComponent(
            context = context,
            preferencesManager = preferencesManager,
        )
    }
}
