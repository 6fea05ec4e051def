/*
 * Binds ShareReceiptControllerImpl as ShareReceiptController with singleton scope, so every
 * injection within the component receives the same shared instance.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.ShareReceiptController
import ru.valvonex.client.appcore.entity.ShareReceiptControllerImpl

@Module
interface ShareReceiptControllerModule {
    @Binds
    @Singleton
    fun provideShareReceiptController(impl: ShareReceiptControllerImpl): ShareReceiptController
}
