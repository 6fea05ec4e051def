/*
 * Stops the PlayerScope's player by calling stopPlayer with false.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

internal suspend fun VerticalSeriesPlayerScreenPresenter.PlayerScope.stopPlayerOnTerminate() {
    stopPlayer(false)
}
