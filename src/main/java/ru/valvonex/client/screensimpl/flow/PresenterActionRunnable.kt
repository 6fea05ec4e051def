/*
 * Runs one of four player actions on the presenter's embedded player, chosen by classId. The event
 * handlers in this package post it to the UI thread. Play/pause and seek-to-start read presenter
 * state first, and play/pause also reports the tap through mRocket.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.player.model.PlaybackEvent
import ru.valvonex.rocket.RocketDetailsCreator

// classId picks the action: 0 play/pause, 1 seek to start, 2 retry, otherwise stop resources
class PresenterActionRunnable(private val presenter: FlowScreenPresenter, private val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            // mIsPlaying picks the branch. Pausing sets mIsPausedByUser, but starting leaves that
            // flag unchanged.
            0 -> if (presenter.mIsPlaying) {
                presenter.mIsPausedByUser = true
                with(presenter.mRocketInteractor) {
                    mRocket.playerPauseClick(playerSection, getPage(), RocketDetailsCreator.createForFlow(mMarkId, mWatchId))
                }
                presenter.embeddedPlayer.pause()
            } else {
                with(presenter.mRocketInteractor) {
                    mRocket.playerPlayClick(playerSection, getPage(), RocketDetailsCreator.createForFlow(mMarkId, mWatchId))
                }
                presenter.embeddedPlayer.start()
            }
            // Seeks only past 3000 ms of playback and while mIsTvOnVideoEndedTriggered is unset.
            // At 2500 ms nothing happens.
            1 -> if (presenter.embeddedPlayer.currentPlayingMs > 3000 && !presenter.mIsTvOnVideoEndedTriggered.get()) {
                presenter.embeddedPlayerStatisticsController.mPlaybackContext =
                    PlaybackEvent.PlaybackContext.SEEK
                presenter.embeddedPlayer.seekTo(0)
                presenter.flowPlayerController.updateTimelinePlayerPosition(true)
            }
            2 -> presenter.embeddedPlayer.retryLast()
            else -> presenter.embeddedPlayer.stopResources()
        }
    }
}
