/*
 * Describes the player tip tied to playback speed, anchored to the settings source. It may appear
 * only while watchedPlaybackSpeed is false, and showing it runs the same bookkeeping as the
 * settings tips: the informer is marked unavailable, then the all-watched check runs. Rendering
 * uses TipGuidePopup, and both texts come from string resources.
 */
package ru.valvonex.client.screensimpl.player.tipguide.types

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuide
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideClosedBy
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideType
import ru.valvonex.client.screensimpl.player.tipguide.RecordTipGuideShownStrategy
import ru.valvonex.client.screensimpl.player.tipguide.SettingsTipGuideSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.ShowTipGuideStrategy
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideState
import ru.valvonex.client.screensimpl.player.tipguide.ui.TipGuideAlignment
import ru.valvonex.client.screensimpl.player.tipguide.ui.TipGuidePopup
import ru.valvonex.uikit.compose.isTabletMode

/**
 * A data object, so the machinery can compare guides by identity and log them by name.
 */
internal data object PlaybackSpeedTipGuide : PlayerTipGuide {

    override val type = PlayerTipGuideType.PLAYBACK_SPEED
    override val source: TipGuideSourceAnchor = SettingsTipGuideSourceAnchor
    /**
     * The tip shows for 10_000 ms once a 2_000 ms delay has passed.
     */
    override val displayDurationMs = 10_000L
    override val delayBeforeShowMs = 2_000L

    /**
     * This tip is gated on watchedPlaybackSpeed alone; the other informer flags have no effect on
     * it.
     */
    override val showTipGuideStrategy: ShowTipGuideStrategy = ShowTipGuideStrategy {
        !it.playerControlsInformers.watchedPlaybackSpeed
    }

    /**
     * The order matters: the all-watched check runs after availability is cleared, so its result
     * reflects that change.
     */
    override val recordTipGuideShownStrategy: RecordTipGuideShownStrategy = RecordTipGuideShownStrategy {
        setPlayerControlsInformer(available = false)
        setAllPlayerControlsInformersAvailableIfAllWatched()
    }

    @Composable
    override fun RenderContent(
        modifier: Modifier,
        anchor: TipGuideAnchor,
        state: TipGuideState,
        onCloseRequested: (TipGuideClosedBy, PlayerTipGuideType) -> Unit,
        onClose: () -> Unit,
    ) {
        // Alignment is LEFT on tablets and CENTER otherwise, so the popup's position differs by
        // device mode, not by anchor.
        TipGuidePopup(
            type = type,
            title = stringResource(2131954635),
            extra = stringResource(2131954634),
            state = state,
            anchor = anchor,
            onClose = onClose,
            onCloseRequested = onCloseRequested,
            alignment = if (isTabletMode()) TipGuideAlignment.LEFT else TipGuideAlignment.CENTER,
        )
    }
}
