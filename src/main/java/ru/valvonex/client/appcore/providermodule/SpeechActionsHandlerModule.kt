/*
 * Dagger module that satisfies SpeechActionsHandler with SpeechActionsHandlerStub; it is unscoped,
 * so instance sharing depends on the stub class's own scope.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module

import ru.valvonex.client.appcore.entity.SpeechActionsHandler
import ru.valvonex.client.appcore.entity.SpeechActionsHandlerStub

@Module
internal interface SpeechActionsHandlerModule {
    @Binds
    fun provideSpeechActionsHandlerModule(
        speechActionsHandler: SpeechActionsHandlerStub,
    ): SpeechActionsHandler
}
