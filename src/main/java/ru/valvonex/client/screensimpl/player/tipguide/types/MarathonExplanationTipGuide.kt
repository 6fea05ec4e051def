/*
 * Describes a player tip anchored to MarathonExplanationSourceAnchor rather than to the settings
 * source. Apart from that anchor, its type and its title and extra text, it matches
 * MarathonEnabledTipGuide: the same timings, the same gate on watchedMarathon, the same two-step
 * record strategy and the same popup rendering. The machinery checks the show strategy, records
 * the showing through the receiver-based strategy, and has RenderContent compose the popup.
 */
package ru.valvonex.client.screensimpl.player.tipguide.types

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.valvonex.client.screensimpl.R
import ru.valvonex.client.screensimpl.player.tipguide.MarathonExplanationSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuide
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideClosedBy
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideType
import ru.valvonex.client.screensimpl.player.tipguide.RecordTipGuideShownStrategy
import ru.valvonex.client.screensimpl.player.tipguide.ShowTipGuideStrategy
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideState
import ru.valvonex.client.screensimpl.player.tipguide.ui.TipGuideAlignment
import ru.valvonex.client.screensimpl.player.tipguide.ui.TipGuidePopup
import ru.valvonex.uikit.compose.isTabletMode

/**
 * A singleton, so every reference to this guide is the same instance and equality comes from its
 * type.
 */
internal data object MarathonExplanationTipGuide : PlayerTipGuide {

    override val type = PlayerTipGuideType.MARATHON_EXPLANATION
    override val source: TipGuideSourceAnchor = MarathonExplanationSourceAnchor
    /**
     * Waits 2_000 ms before appearing and then shows for 10_000 ms, the same timings as the other
     * popup tips here.
     */
    override val displayDurationMs = 10_000L
    override val delayBeforeShowMs = 2_000L

    /**
     * Both marathon tips depend on this one flag, so they are eligible, or blocked, together.
     */
    override val showTipGuideStrategy: ShowTipGuideStrategy = ShowTipGuideStrategy {
        !it.playerControlsInformers.watchedMarathon
    }

    /**
     * Marks the informer unavailable before running the all-watched check. In this order, the
     * check sees the new availability.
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
        // The close callbacks are forwarded unchanged, so the caller decides what a close request
        // with its TipGuideClosedBy reason and this type leads to.
        TipGuidePopup(
            type = type,
            title = stringResource(2131954632),
            extra = stringResource(R.string.marathon_explanation_tip_guide_extra),
            state = state,
            anchor = anchor,
            onClose = onClose,
            onCloseRequested = onCloseRequested,
            alignment = if (isTabletMode()) TipGuideAlignment.LEFT else TipGuideAlignment.CENTER,
        )
    }
}
