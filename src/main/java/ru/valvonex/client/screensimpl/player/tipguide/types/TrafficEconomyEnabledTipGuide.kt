/*
 * Describes the player tip tied to traffic economy mode, anchored to the settings source. Unlike
 * the other tips, its gate is activatedTrafficEconomyMode rather than a "watched" flag, so what
 * hides it is that mode's activation, not an earlier showing. Recording marks the informer
 * unavailable and then runs the all-watched check. Drawing is done by TipGuidePopup, with title
 * and extra text from string resources.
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
 * A data object, so there is one instance and its toString is the object's name.
 */
internal data object TrafficEconomyEnabledTipGuide : PlayerTipGuide {

    override val type = PlayerTipGuideType.TRAFFIC_ECONOMY_MODE_ENABLED
    override val source: TipGuideSourceAnchor = SettingsTipGuideSourceAnchor
    /**
     * It stays for 10_000 ms, ten seconds, after a 2_000 ms wait, matching the other tips.
     */
    override val displayDurationMs = 10_000L
    override val delayBeforeShowMs = 2_000L

    /**
     * Gives false as soon as activatedTrafficEconomyMode is true, so the tip never appears once
     * that mode is recorded as activated.
     */
    override val showTipGuideStrategy: ShowTipGuideStrategy = ShowTipGuideStrategy {
        !it.playerControlsInformers.activatedTrafficEconomyMode
    }

    /**
     * Availability is cleared first and the all-watched check comes second, so the check sees the
     * cleared state.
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
        // isTabletMode() picks LEFT alignment for tablets and CENTER for every other layout,
        // evaluated again on each recomposition.
        TipGuidePopup(
            type = type,
            title = stringResource(R.string.traffic_economy_enabled_tip_guide_title),
            extra = stringResource(R.string.traffic_economy_enabled_tip_guide_extra),
            state = state,
            anchor = anchor,
            onClose = onClose,
            onCloseRequested = onCloseRequested,
            alignment = if (isTabletMode()) TipGuideAlignment.LEFT else TipGuideAlignment.CENTER,
        )
    }
}
