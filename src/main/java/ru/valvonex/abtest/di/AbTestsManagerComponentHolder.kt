/*
 * Builds AbTestsManagerComponent in LazyComponentHolder's initialize hook. It waits for the
 * declared Dependencies and then for the preferences, app context and user controller components,
 * each obtained through the extraction site.
 */
package ru.valvonex.abtest.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import ru.valvonex.appcontext.AppContextComponentHolder
import ru.valvonex.auth.di.UserControllerComponentHolder
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.client.di.ProvideMe
import ru.valvonex.preference.di.PreferencesComponentHolder

object AbTestsManagerComponentHolder : LazyComponentHolder<AbTestsManagerComponent>() {

    /**
     * Slot under the key "dependencies" for the Dependencies implementation, which initialize
     * reads with site.extract.
     */
    val dependencies = ProvideMe<AbTestsManagerComponent.Dependencies>(this, "dependencies")

    /**
     * Arguments are evaluated in the order written, so each await ends before the next extraction
     * is requested. Each call also creates a new Dispatchers.IO scope that has no parent job.
     */
    override suspend fun initialize(site: ExtractionSite): AbTestsManagerComponent {
        return AbTestsManagerComponent(
            dependencies = site.extract(dependencies).await(),
            coroutineScope = CoroutineScope(Dispatchers.IO),
            preferencesManager = site.asyncExtract(PreferencesComponentHolder).await().preferencesManager(),
            context = site.asyncExtract(AppContextComponentHolder).await().context,
            userController = site.asyncExtract(UserControllerComponentHolder).await().controller,
        )
    }
}
