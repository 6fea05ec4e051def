/*
 * Builds the DevModeControllerComponent once the user controller and the preferences manager have
 * been extracted from the given site.
 */
package ru.valvonex.client.devmode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import ru.valvonex.auth.di.UserControllerComponentHolder
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.preference.di.PreferencesComponentHolder

object DevModeControllerComponentHolder : LazyComponentHolder<DevModeControllerComponent>() {
    /**
     * The two extractions are awaited one after the other, user controller first, before the
     * component is built.
     */
    override suspend fun initialize(site: ExtractionSite): DevModeControllerComponent {
        return DevModeControllerComponent(
            coroutineScope = CoroutineScope(context = Dispatchers.Main),
            userController = site.asyncExtract(UserControllerComponentHolder).await().controller,
            preferencesManager = site.asyncExtract(PreferencesComponentHolder).await().preferencesManager(),
        )
    }
}
