/*
 * Binds FlavorProviderImpl as FlavorProvider with singleton scope, so one shared instance serves
 * every injection in the component.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.FlavorProvider
import ru.valvonex.client.appcore.entity.FlavorProviderImpl

@Module
interface FlavorProviderModule {
    @Binds
    @Singleton
    fun provideFlavor(flavorProvider: FlavorProviderImpl): FlavorProvider
}
