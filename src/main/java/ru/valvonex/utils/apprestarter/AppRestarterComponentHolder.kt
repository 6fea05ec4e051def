/*
 * Creates the restarter component when asked. Initialization suspends until the app context
 * component has been extracted from the given site, and then passes it to
 * AppRestarterComponentImpl.
 */
package ru.valvonex.utils.apprestarter

import ru.valvonex.appcontext.AppContextComponentHolder
import ru.valvonex.appcontext.ContextComponent
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder

object AppRestarterComponentHolder : LazyComponentHolder<AppRestarterComponent>() {
    override suspend fun initialize(site: ExtractionSite): AppRestarterComponent {
        return AppRestarterComponentImpl(
            contextComponent = site.asyncExtract(AppContextComponentHolder).await(),
        )
    }
}
