/*
 * Dagger module that adds RocketEventUserComponent to the multibound set of
 * RocketEventEnrichmentComponent, so anything injecting that set receives it.
 */
package ru.valvonex.appcore.providermodule

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import ru.valvonex.appcore.rocket.RocketEventUserComponent
import ru.valvonex.rocket.RocketEventEnrichmentComponent

@Module
interface RocketComponentsModule {

    @Binds
    @IntoSet
    fun userEnrichmentComponent(component: RocketEventUserComponent): RocketEventEnrichmentComponent

}
