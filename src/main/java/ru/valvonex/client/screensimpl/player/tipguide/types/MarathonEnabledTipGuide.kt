/*
 * Describes one player tip that is anchored to the settings source, waits before it appears and
 * then stays on screen for a fixed time. The tip-guide machinery uses this singleton in three
 * ways: it asks showTipGuideStrategy whether the tip may appear, it runs
 * recordTipGuideShownStrategy to update informer bookkeeping, and it calls RenderContent to draw
 * the tip. Drawing is handed to the shared TipGuidePopup with fixed title and extra strings.
 */
package ru.valvonex.client.screensimpl.player.tipguide.types

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.valvonex.client.screensimpl.R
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
 * Being a data object, it has exactly one instance, and its toString prints the object's name.
 */
internal data object MarathonEnabledTipGuide : PlayerTipGuide {

    override val type = PlayerTipGuideType.MARATHON_ENABLED
    override val source: TipGuideSourceAnchor = SettingsTipGuideSourceAnchor
    /**
     * Read as milliseconds, as the Ms suffix says, the tip stays for 10 seconds after a 2-second
     * wait.
     */
    override val displayDurationMs = 10_000L
    override val delayBeforeShowMs = 2_000L

    /**
     * Gives true only while watchedMarathon is false. MarathonExplanationTipGuide checks the same
     * flag, so once it is set, neither tip is offered.
     */
    override val showTipGuideStrategy: ShowTipGuideStrategy = ShowTipGuideStrategy {
        !it.playerControlsInformers.watchedMarathon
    }

    /**
     * Runs with a receiver that holds the informer state. The all-watched check runs second, so it
     * sees whatever setPlayerControlsInformer just changed.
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
        // isTabletMode() is read during composition, so alignment switches between LEFT (tablet)
        // and CENTER when the mode changes and the content recomposes.
        TipGuidePopup(
            type = type,
            title = stringResource(R.string.marathon_enabled_tip_guide_title),
            extra = stringResource(R.string.marathon_enabled_tip_guide_extra),
            state = state,
            anchor = anchor,
            onClose = onClose,
            onCloseRequested = onCloseRequested,
            alignment = if (isTabletMode()) TipGuideAlignment.LEFT else TipGuideAlignment.CENTER,
        )
    }
}
