/*
 * Creates the RequesterDependenciesComponent: initialize suspends until the Dependencies
 * registered under the "dependencies" key are extracted from the site, and only then takes the
 * PreferencesManager from the preferences component holder.
 */
package ru.valvonex.mapi.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.client.di.ProvideMe
import ru.valvonex.client.di.get
import ru.valvonex.preference.di.PreferencesComponentHolder

object RequesterDependenciesComponentHolder :
    LazyComponentHolder<RequesterDependenciesComponent>() {
    val dependencies: ProvideMe<RequesterDependenciesComponent.Dependencies> = ProvideMe(this, "dependencies")
    override suspend fun initialize(site: ExtractionSite): RequesterDependenciesComponent =
        RequesterDependenciesComponent(
            site.extract(dependencies.value).await(),
            PreferencesComponentHolder.get().preferencesManager()
        )
}
