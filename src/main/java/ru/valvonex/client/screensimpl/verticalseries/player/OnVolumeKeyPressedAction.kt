/*
 * Unmutes the scope's player whenever a volume key is pressed.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

class OnVolumeKeyPressedAction {
    suspend operator fun invoke(scope: VerticalSeriesPlayerScreenPresenter.PlayerScope) {
        scope.player.setMuted(false)
    }
}
