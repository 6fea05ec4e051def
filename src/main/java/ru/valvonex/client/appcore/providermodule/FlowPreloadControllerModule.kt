/*
 * Binds FlowPreloadControllerImpl as FlowPreloadController with singleton scope, so all injections
 * within the component share one instance.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.player.FlowPreloadController
import ru.valvonex.client.player.FlowPreloadControllerImpl

@Module
interface FlowPreloadControllerModule {

    @Binds
    @Singleton
    fun provideFlowPreloadController(impl: FlowPreloadControllerImpl): FlowPreloadController
}
