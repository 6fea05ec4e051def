/*
 * Builds the SoundManagerComponent after awaiting the app context and preferences components one
 * after another. Unlike ImageComponentHolder, it passes the app context component's context as is,
 * not its applicationContext.
 */
package ru.valvonex.tools.di

import ru.valvonex.appcontext.AppContextComponentHolder
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.preference.di.PreferencesComponentHolder

object SoundManagerComponentHolder : LazyComponentHolder<SoundManagerComponent>() {

    override suspend fun initialize(site: ExtractionSite): SoundManagerComponent {
        val applicationContext = site.asyncExtract(AppContextComponentHolder)
            .await()
            .context

        val preferencesManager = site.asyncExtract(PreferencesComponentHolder)
            .await()
            .preferencesManager()

        return SoundManagerComponent(
            context = applicationContext,
            preferencesManager = preferencesManager,
        )
    }
}
