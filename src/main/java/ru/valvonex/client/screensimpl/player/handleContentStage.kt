/*
 * Enters a content stage: it applies the playback type from the evidence flags, then the view
 * mode, then notifies the marathon controller.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.player.model.PlaybackType
import ru.valvonex.player.view.IPlayerView

internal suspend fun PlayerScreenControllerDelegate.ReadyScope.handleContentStage(delegate: PlayerScreenControllerDelegate, contentType: PlaybackType?, viewMode: IPlayerView.ViewMode?, hasEpisodeEvidence: Boolean, hasWatchElseEvidence: Boolean) {
    delegate.applyPlaybackType(presenter, contentType, viewMode, hasEpisodeEvidence, hasWatchElseEvidence)
    // Unlike the ad stage, content is always treated as playing.
    delegate.applyViewMode(
        state = presenter,
        mode = viewMode,
        isPlaying = true,
    )
    delegate.marathonController.onExternalStateChanged()
}
