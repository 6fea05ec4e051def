/*
 * Picks the active tip guide out of the screen state and hands drawing to that tip's own
 * RenderContent. Both Showing and Hiding yield the tip, so it stays composed while hiding, and
 * only Idle draws nothing. Before rendering, it makes sure the registry holds an anchor for the
 * tip's source.
 */
package ru.valvonex.client.screensimpl.player.tipguide.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuide
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideScreenState
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchorRegistry
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideState
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideClosedBy
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideType
import ru.valvonex.compose.debug.recomposeTrafficLight

/**
 * Renders the active player tip-guide.
 *
 * Renders nothing if no tip-guide is currently active.
 * The anchor for the tip-guide source is created in the registry if it is missing.
 */
@Composable
fun PlayerTipGuidePopup(
    state: State<PlayerTipGuideScreenState>,
    registry: TipGuideAnchorRegistry,
    onTipGuideDismissed: () -> Unit,
    onTipGuideAction: (TipGuideClosedBy, PlayerTipGuideType) -> Unit,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
) {
    val tipGuideState = state.value.tipGuideState
    val activeTip: PlayerTipGuide? = when (tipGuideState) {
        is TipGuideState.Showing -> tipGuideState.tipGuide
        is TipGuideState.Hiding -> tipGuideState.tipGuide
        is TipGuideState.Idle -> null
    }
    // Leaves the composable early when the state is Idle, so nothing is drawn and the registry is
    // left untouched.
    val tip = activeTip ?: return
    // computeIfAbsent stores a fresh anchor only the first time a source is seen. Later
    // recompositions and other readers of the registry then get the same anchor object for that
    // source.
    val anchor = registry.anchors.computeIfAbsent(tip.source) { TipGuideAnchor() }

    tip.RenderContent(
        modifier,
        anchor,
        tipGuideState,
        onTipGuideAction,
        onTipGuideDismissed,
    )
}
