/*
 * Builds the user controller component on first extraction, taking the preferences manager and a
 * coroutine scope from other holders and passing both to the component's constructor.
 */
package ru.valvonex.auth.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.client.di.get
import ru.valvonex.di.LifecycleComponentHolder
import ru.valvonex.preference.di.PreferencesComponentHolder

public object UserControllerComponentHolder : LazyComponentHolder<UserControllerComponent>() {
    override suspend fun initialize(site: ExtractionSite): UserControllerComponent {
        val preferencesManager = get(PreferencesComponentHolder).preferencesManager()
        // The scope comes from the lifecycle holder's alive runner and is confined to a single
        // thread.
        val coroutineScope = get(LifecycleComponentHolder)
            .aliveRunner()
            .newSingleThreadCoroutineScope()

        return UserControllerComponent(
            preferencesManager = preferencesManager,
            coroutineScope = coroutineScope,
        )
    }
}
