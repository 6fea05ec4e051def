package ru.valvonex.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.ZenvirenChatController
import ru.valvonex.client.appcore.entity.zenviren.ZenvirenChatControllerImpl

/**
 * Binds the chat controller interface to ZenvirenChatControllerImpl, shared once per component.
 */
@Module
interface ZenvirenChatControllerModule {
    @Binds
    @Singleton
    fun provideZenvirenChatController(impl: ZenvirenChatControllerImpl): ZenvirenChatController
}
