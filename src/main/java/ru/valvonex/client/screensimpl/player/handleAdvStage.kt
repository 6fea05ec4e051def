/*
 * Enters an ad stage: it stores the ad, applies the view mode, then tells the marathon controller
 * that state changed.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.models.adv.Adv
import ru.valvonex.player.view.IPlayerView

internal suspend fun PlayerScreenControllerDelegate.ReadyScope.handleAdvStage(delegate: PlayerScreenControllerDelegate, adv: Adv, viewMode: IPlayerView.ViewMode, video: Boolean) {
    // onSubscriptionButton reads this later to report a VAST error.
    delegate.currentAdv = adv
    delegate.applyViewMode(
        state = presenter,
        mode = viewMode,
        isPlaying = video,
    )
    delegate.marathonController.onExternalStateChanged()
}
