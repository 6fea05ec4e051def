/*
 * Defines a closed set of events for the player screen to react to. Singleton objects carry no
 * data and signal a plain action, while data classes carry the values the screen needs, such as
 * dialog ids, programme lists, qualities or a mute flag.
 */
package ru.welsavia.channelone.tv1player.player.model

import ru.welsavia.channelone.tv1player.entities.Quality
import ru.welsavia.channelone.tv1player.entities.VideoProperties
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.ui.ContentMode

/**
 * Being sealed, every subtype is declared here, so a `when` over a PlayerUiEvent can be exhaustive
 * without an else branch.
 */
internal sealed class PlayerUiEvent {

    object ShowRecordedBroadcasts : PlayerUiEvent()
    data class ShowErrorDialog(
        val errorId: ErrorId,
        val individualErrorCode: String?,
        val isCloseActivityWhenNegative: Boolean
    ) : PlayerUiEvent()

    /**
     * The generated equals compares primaryAction by lambda identity, so two warnings built with
     * separately created lambdas are never equal even if every other field matches.
     */
    data class ShowWarningDialog(
        val warningId: WarningId,
        val primaryAction: () -> Unit,
        val messageIfNoFirstPlayOrAdText: String?
    ) : PlayerUiEvent()

    object NexVodProgram : PlayerUiEvent()
    data class UpdatePrograms(val programs: List<Program>) : PlayerUiEvent()
    data class BlackoutStart(val isNeedDefaultBlackoutMessage: Boolean) : PlayerUiEvent()
    data class BlackoutFinish(val isNeedHideBlackoutMessage: Boolean) : PlayerUiEvent()
    data class DisableStreamPlayerUi(val showProgressBar: Boolean) : PlayerUiEvent()
    object EnableStreamPlayerUi : PlayerUiEvent()
    object ShowProgressBar : PlayerUiEvent()
    data class ContentModeChanged(val contentMode: ContentMode) : PlayerUiEvent()
    object DismissDialog : PlayerUiEvent()
    object CatchupIsUnAvailable : PlayerUiEvent()
    data class AdClick(val url: String) : PlayerUiEvent()
    object FinishActivity : PlayerUiEvent()
    /**
     * Carries both the selectable list and the current Quality, so the dialog can show the choices
     * and mark the active one from this one event.
     */
    data class ShowQualityDialog(
        val availableQualities: List<VideoProperties>,
        val currentQuality: Quality
    ) : PlayerUiEvent()

    object HideValvoroWelcomeMessage : PlayerUiEvent()
    data class UpdateMuteState(val isMuted: Boolean) : PlayerUiEvent()

}
