/*
 * Dagger module that binds CastController to CastControllerImpl as a singleton, so the component
 * shares one instance.
 */
package ru.valvonex.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.CastController
import ru.valvonex.client.appcore.entity.CastControllerImpl

@Module
interface CastControllerModule {

    @Binds
    @Singleton
    fun provide(castControllerImpl: CastControllerImpl): CastController
}
