/*
 * Binds GdprControllerImpl as GdprController with singleton scope, so every class that injects it
 * gets the same instance.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.GdprController
import ru.valvonex.client.appcore.entity.GdprControllerImpl

@Module
interface GdprDialogsControllerModule{
    @Binds
    @Singleton
    fun provideGdprDialogsController(gdprControllerImpl: GdprControllerImpl): GdprController
}
