/*
 * Dagger module that exposes one class, AudioPlaybackDataMediatorImpl, under two interfaces: the
 * active-playback checker and the playback data mediator.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module

import ru.valvonex.client.player.audio.AudioPlaybackActiveChecker
import ru.valvonex.client.player.audio.AudioPlaybackDataMediator
import ru.valvonex.client.player.audio.AudioPlaybackDataMediatorImpl

/**
 * Neither binding is scoped here, so whether both share one instance depends on how the
 * implementation class itself is scoped.
 */
@Module
internal interface AudioPlaybackProviderModule {
    @Binds
    fun provideAudioPlaybackActiveChecker(
        mediator: AudioPlaybackDataMediatorImpl,
    ): AudioPlaybackActiveChecker

    @Binds
    fun provideAudioPlaybackDataMediator(
        mediator: AudioPlaybackDataMediatorImpl,
    ): AudioPlaybackDataMediator
}
