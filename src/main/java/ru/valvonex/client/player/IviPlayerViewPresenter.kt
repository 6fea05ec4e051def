package ru.valvonex.client.player

import ru.valvonex.client.dialog.ErrorHelper
import ru.valvonex.client.media.SeekPreviewLoadListener
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.player.model.BottomPanelType
import ru.valvonex.player.view.OtherEpisodesPresenter
import ru.valvonex.player.view.PlayerViewPresenter
import ru.valvonex.player.view.WatchElsePresenter

/**
 * A single implementation serves the player view, watch-else and other-episodes roles, so it must
 * meet all three contracts.
 */
interface IviPlayerViewPresenter : PlayerViewPresenter,
                                         WatchElsePresenter,
                                         OtherEpisodesPresenter {
    /**
     * The listener told when the watch-else list changes (the player's see-also adapter
     * refreshes through it); null removes it.
     */
    fun setWatchElseListener(listener: WatchElsePresenter.WatchElseListener?)
    fun onSettingsOpen()
    fun onSettingsClose(timeout: Int)
    fun onSettingsTabClicked(timeout: Int)
    fun onSettingsSoundsOpen(timeout: Int)
    fun onScale(scaleUp: Boolean)
    val errorHelper : ErrorHelper
    fun isOffline(): Boolean
    fun isRemoteConnected(): Boolean
    fun getCollectionItemStateFromVideo(videoId: Int): CollectionItemState?
    fun onSubscriptionButton()
    /**
     * The parameter type accepts null here and for setMraidView.
     */
    fun setAdvDialogsController(value: PlayerAdvDialogsController?)
    fun setForcedHorizontalOrientation(forced: Boolean)
    fun isForcedHorizontalPlayerOrientation(): Boolean
    fun closeMraidPlayer()
    fun setMraidView(value: IviMASTAdView?)
    fun onRestrictedSettingsSelected(settingsName: String?)
    /**
     * The tip_id parameter name is used as it stands.
     */
    fun onTipGuideClosed(tip_id: String?, type: String?)
    fun onTipGuideShown(tip_id: String?)
    fun onLockClick()
    fun onUnlockClick()
    fun isLoading(): Boolean
    fun showReportProblemDialogIfNeeded(show: Boolean)

    // Implemented by PlayerViewPresenterImpl (and MobilePlayerViewPresenterImpl); the player
    // fragment and its panel controllers call them.
    fun isMarathonActive(): Boolean
    fun isMarathonEnabled(): Boolean
    fun setMarathonActive(active: Boolean, confirmMarathonDisable: Boolean)
    fun onMarathonModeChanged(enabled: Boolean)
    fun onMarathonButtonShowed(showed: Boolean)
    fun onSkipButtonShowed(content: String?)
    fun onSkipButtonClicked(content: String?)
    fun onSkipAdvButton()
    fun onGoToAdvOwnerButton()
    fun onSeekTo(position: Float, finished: Boolean)
    fun getPreviewProgressPosition(progress: Float): Float
    fun hasPreviews(): Boolean
    /** Loads the preview picture at position (a fraction of the duration) for the seek bar. */
    fun loadPreviewImage(position: Float, listener: SeekPreviewLoadListener)
    fun onMarathonEnableButtonClicked()
    fun toggleVolumeMuteUnmute()
    fun onExitPlayerButton()
    fun onPlayPrevButton()
    fun onSubscriptionButtonClick(buttonTitle: String?)
    fun showSubscriptionButtonIfNeeded()
    fun shouldRestrictBySubscription(): Boolean
    fun shouldShowRemoteWarningScreen(): Boolean
    fun showRemoteWarningScreen()
    fun restorePlayingState()
    /** Pauses playback for a panel over the player (the bottom sheet); resumeFromAutoPause undoes it. */
    fun autoPause()
    fun resumeFromAutoPause()
    /** The user closed a bottom panel of this type, titled sectionName. */
    fun onBottomPanelClosedByUser(bottomPanelType: BottomPanelType, sectionName: String?)
    fun setPlaybackSpeed(speed: Float, speedIndex: Int)
    /** The index of the playback speed in use; -1 while no player is connected. */
    val playbackSpeedIndex: Int
    fun changeOrientation(isFullScreenClicked: Boolean)
    fun onPlayerOrientationChanged(autoOrientationPlayer: Boolean)
}
