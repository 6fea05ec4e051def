/*
 * Resumes playback of the scope's player; being a stateless object, one shared instance serves
 * every call.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.verticalseries.player.VerticalSeriesPlayerScreenPresenter.PlayerScope

internal object ResumePlayerAction : suspend (PlayerScope) -> Unit {
    override suspend fun invoke(playerScope: PlayerScope) {
        playerScope.player.resume()
    }
}
