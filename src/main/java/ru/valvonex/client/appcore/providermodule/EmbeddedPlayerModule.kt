/*
 * Binds EmbeddedPlayerImpl to EmbeddedPlayer; this binding adds no scope of its own.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import ru.valvonex.client.player.EmbeddedPlayer
import ru.valvonex.client.player.EmbeddedPlayerImpl

@Module
interface EmbeddedPlayerModule {

    @Binds
    fun provideEmbeddedPlayer(impl: EmbeddedPlayerImpl): EmbeddedPlayer
}
