/*
 * Handles a share click. It closes any visible informer and logs a share click for the video at
 * currentIndex. It then passes the event to navigation, pauses the player and publishes a
 * non-playing state.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.R

import ru.valvonex.client.screens.state.PlayPauseState
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun VerticalSeriesPlayerScreenPresenter.onShareClick(event: VerticalSeriesPlayerScreenEvents.ShareClickEvent) {
    closeCurrentInformerIfVisible()
    val video = dataInteractor.contents.getOrNull(currentIndex)
    // A missing video, content info or compilation falls back to -1 ids, so the click is still
    // logged when currentIndex is out of range.
    val contentId = video?.content_info?.id ?: -1
    val compilationId = video?.content_info?.compilation?.id ?: -1
    rocketInteractor.rocket.click(
            RocketUiFactory.createVerticalSeriesPlayerItem(
                    -1,
                    contentId,
                    rocketInteractor.objectId,
                    compilationId,
                    "share_to_messenger",
                    "share",
                    resourcesWrapper.getString(R.string.content_full_share),
                    rocketInteractor.isTrailer),
            rocketInteractor.getRocketDetails(),
            rocketInteractor.getPlayerSection())
    navigationInteractor.doBusinessLogic(event)
    // The flag is set so playback can restart after resume.
    needToPlayAfterResume = true
    runInMainScopeWithPlayer {
        player.pause()
    }
    // wasPausedByUser is false because the pause comes from sharing, not from the user's pause
    // control.
    fireState(PlayPauseState().apply {
        this.isPlaying = false
        this.wasPausedByUser = false
        this.index = currentIndex
    }, PlayPauseState::class.java)
}
