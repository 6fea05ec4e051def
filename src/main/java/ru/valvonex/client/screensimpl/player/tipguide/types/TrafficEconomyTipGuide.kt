/*
 * Declares the traffic economy mode tip guide as a single stateless object. It is anchored to the
 * settings source, waits two seconds before showing and then stays on screen for ten seconds. Both
 * of its strategies always answer true. RenderContent resolves the title and description from
 * string resources and hands them, with the caller's state, anchor and close callbacks, to
 * TipGuidePopup, which does the drawing.
 */
package ru.valvonex.client.screensimpl.player.tipguide.types

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.valvonex.client.R
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuide
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideType
import ru.valvonex.client.screensimpl.player.tipguide.RecordTipGuideShownStrategy
import ru.valvonex.client.screensimpl.player.tipguide.SettingsTipGuideSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.ShowTipGuideStrategy
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideClosedBy
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideState
import ru.valvonex.client.screensimpl.player.tipguide.ui.TipGuideAlignment
import ru.valvonex.client.screensimpl.player.tipguide.ui.TipGuidePopup
import ru.valvonex.uikit.compose.isTabletMode

data object TrafficEconomyTipGuide : PlayerTipGuide {
    override val type: PlayerTipGuideType = PlayerTipGuideType.TRAFFIC_ECONOMY_MODE

    override val source: TipGuideSourceAnchor = SettingsTipGuideSourceAnchor

    /**
     * 10000 ms is ten seconds on screen.
     */
    override val displayDurationMs: Long = 10000L

    /**
     * 2000 ms is a two-second wait before the tip appears.
     */
    override val delayBeforeShowMs: Long = 2000L

    /**
     * The lambda ignores its input and returns true, so this guide's own rule never blocks it from
     * showing.
     */
    override val showTipGuideStrategy: ShowTipGuideStrategy =
        ShowTipGuideStrategy { true }

    /**
     * The lambda also returns true unconditionally, so each showing qualifies to be recorded.
     */
    override val recordTipGuideShownStrategy: RecordTipGuideShownStrategy =
        RecordTipGuideShownStrategy { true }

    @Composable
    override fun RenderContent(
        modifier: Modifier,
        anchor: TipGuideAnchor,
        state: TipGuideState,
        onCloseRequested: (TipGuideClosedBy, PlayerTipGuideType) -> Unit,
        onClose: () -> Unit,
    ) {

        val title = stringResource(R.string.player_tip_guide_traffic_economy_title)
        val description = stringResource(R.string.player_tip_guide_traffic_economy_description)

        // The type passed is this object's TRAFFIC_ECONOMY_MODE, so the close callbacks report
        // that type. The popup is aligned left in tablet mode and centered otherwise.
        TipGuidePopup(
            type = type,
            title = title,
            extra = description,
            state = state,
            anchor = anchor,
            onClose = onClose,
            onCloseRequested = onCloseRequested,
            alignment = if (isTabletMode()) TipGuideAlignment.LEFT else TipGuideAlignment.CENTER,
        )
    }
}
