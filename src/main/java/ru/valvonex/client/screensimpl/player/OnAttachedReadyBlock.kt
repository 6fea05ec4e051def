/*
 * Resumes the player after attachment according to payment, auth and pin results. A result that
 * doesn't count as successful puts the controller into restricted settings and reinitializes. A
 * successful one reloads the current video if restricted, or else starts the last selected video
 * or reinitializes. Then the playback type is applied and a PlayerModeState is fired with whatever
 * view mode these branches left.
 */
package ru.valvonex.client.screensimpl.player

import ru.valvonex.models.screen.state.player.PlayerModeState
import ru.valvonex.player.flow.InitializedContentData
import ru.valvonex.player.service.PlaybackData
import ru.valvonex.player.view.IPlayerView

internal class OnAttachedReadyBlock(
    private val initializedContentData: InitializedContentData,
    private val successfulPayment: Any?,
    private val delegate: PlayerScreenControllerDelegate,
    private val playbackData: PlaybackData,
    private val successfulAuth: Boolean?,
    private val successfulPin: Boolean?,
) : suspend (PlayerScreenControllerDelegate.ReadyScope) -> Unit {
    // An extension function type can't be a supertype; runIfReady takes this value as its
    // suspend ReadyScope.() -> Unit handler, which the plain form is interchangeable with.
    override suspend fun invoke(readyScope: PlayerScreenControllerDelegate.ReadyScope) {
        with(readyScope) {
            // A playlist is loaded only when content hasn't started yet and no payment result is
            // present.
            val needLoadPlaylist = !initializedContentData.mIsStarted && successfulPayment == null
            val hasSubscription = delegate.subscriptionController.hasAnyIviActiveSubscription()
            // Since && binds tighter than ||, payment or auth success needs an active
            // subscription, while any non-null pin result is enough on its own. For example, auth
            // true without a subscription and no pin gives false, and pin false gives true.
            val isSuccessful = (successfulPayment != null || successfulAuth == true) && hasSubscription || successfulPin != null
            var currentViewMode = playbackData.viewMode
            if (!isSuccessful) {
                controller.setRestrictedSettingsState()
                delegate.onInitialize(initializedContentData, needLoadPlaylist, false)
            }  else if (controller.isInRestrictSettingsState()) {
                delegate.runIfReady(null, ReloadCurrentVideoAction(false))
            } else {
                val lastSelectedVideo = controller.lastSelectedVideo
                if (lastSelectedVideo != null) {
                    // Switching to NONE makes isStageMode false in the state fired below.
                    currentViewMode = IPlayerView.ViewMode.NONE
                    val videoForPlayer = initializedContentData.videoForPlayer
                    // A pin result for the same video overrides its watch time with the
                    // initialized start position, so playback resumes there.
                    if (successfulPin != null && videoForPlayer != null && lastSelectedVideo.id == videoForPlayer.id) {
                        lastSelectedVideo.watch_time = initializedContentData.mStartPositionSec
                    }
                    delegate.onStartWatchApproved(lastSelectedVideo)
                } else {
                    delegate.onInitialize(initializedContentData, needLoadPlaylist, true)
                }
            }
            // init PlaybackHolder Type:
            delegate.applyPlaybackType(
                presenter,
                initializedContentData.mPlaybackType,
                currentViewMode,
                initializedContentData.hasEpisodes(),
                !initializedContentData.isTrailer(),
            )
            // Update Player UI state:
            val isVideo = playbackData.isVideo()
            val isPlay = currentViewMode !== IPlayerView.ViewMode.NONE
            // This is false when the view mode is null or not an ad mode.
            delegate.isAdvPlaying = currentViewMode?.isAdv() == true
            presenter.fireState(
                state = PlayerModeState(
                    viewMode = currentViewMode,
                    isVideo = isVideo,
                    isStageMode = isPlay,
                )
            )
        }
    }

}
