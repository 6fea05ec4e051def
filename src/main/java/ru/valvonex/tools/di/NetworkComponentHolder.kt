/*
 * Creates the NetworkComponent without a debug configurer provider, so its client factory gets the
 * no-op configurer.
 */
package ru.valvonex.tools.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder

object NetworkComponentHolder : LazyComponentHolder<NetworkComponent>() {
    override suspend fun initialize(site: ExtractionSite): NetworkComponent {
        return NetworkComponent(
            debugConfigurerProvider = null,
        )
    }
}
