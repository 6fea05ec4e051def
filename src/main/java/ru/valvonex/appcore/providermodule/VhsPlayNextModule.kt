/*
 * Lets consumers inject VhsPlayNextController while Dagger builds VhsPlayNextControllerImpl and
 * keeps a single instance per component.
 */
package ru.valvonex.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.VhsPlayNextController
import ru.valvonex.client.appcore.entity.VhsPlayNextControllerImpl

@Module
interface VhsPlayNextModule {

    @Binds
    @Singleton
    fun provide(impl: VhsPlayNextControllerImpl): VhsPlayNextController

}
