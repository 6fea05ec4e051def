/*
 * Binds ShareContentControllerImpl as ShareContentController with singleton scope, so every
 * injection within the component receives the same shared instance.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.ShareContentController
import ru.valvonex.client.appcore.entity.ShareContentControllerImpl

@Module
interface ShareContentControllerModule {

    @Binds
    @Singleton
    fun provideShareContentController(impl: ShareContentControllerImpl): ShareContentController
}
