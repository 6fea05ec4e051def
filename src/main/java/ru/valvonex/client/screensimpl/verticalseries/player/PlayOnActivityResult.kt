/*
 * Resumes playback by calling play on the PlayerScope's player.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

internal suspend fun VerticalSeriesPlayerScreenPresenter.PlayerScope.playOnActivityResult() {
    player.play()
}
