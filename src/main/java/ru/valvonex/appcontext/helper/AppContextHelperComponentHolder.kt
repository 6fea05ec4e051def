/*
 * Creates the helper component from the awaited app-context component and passes that context on
 * as it is, not its application context.
 */
package ru.valvonex.appcontext.helper

import ru.valvonex.appcontext.AppContextComponentHolder
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder

object AppContextHelperComponentHolder : LazyComponentHolder<AppContextHelperComponent>() {

    override suspend fun initialize(site: ExtractionSite): AppContextHelperComponent {
        val context = site.asyncExtract(AppContextComponentHolder).await().context
        return AppContextHelperComponent(context)
    }
}
