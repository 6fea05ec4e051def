/*
 * Dagger module binding CastMessageControllerImpl as CastMessageController; @Singleton makes every
 * injection point in the component receive the same controller instance.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.valvonex.client.appcore.entity.CastMessageController
import ru.valvonex.client.appcore.entity.CastMessageControllerImpl

@Module
internal interface CastMessageControllerModule {
    @Binds
    @Singleton
    fun castMessageController(
        castMessageController: CastMessageControllerImpl,
    ): CastMessageController
}
