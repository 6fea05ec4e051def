/*
 * Renders the body of the seasons-and-episodes bottom sheet inside a ColumnScope supplied by the
 * caller. It draws a small rounded bar centered at the top, then the screen's PopupContent filling
 * the remaining space. The screen state is read as a value during composition. The start/stop
 * State is handed over unread, so PopupContent decides when to observe it.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.models.screen.state.SeasonsAndEpisodesScreenState
import ru.valvonex.uikit.compose.alpha
import ru.valvonex.uikit.compose.statusBarHeightDp

@OptIn(ExperimentalMaterialApi::class)
internal class ScreenContentLambda(
    private val screen: SeasonsAndEpisodesPopupScreen,
    private val state: State<SeasonsAndEpisodesScreenState>,
    private val startStopState: State<OnStartStopScreenState>,
) {
    /**
     * Declared as an operator so an instance can be called like a function. The body runs in
     * with(scope) because align(CenterHorizontally) is available only inside ColumnScope. The
     * bar's top padding is the status bar height but never less than 64dp: a 24dp bar gives 64dp,
     * while an 80dp bar gives 80dp.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        // Drag handle of the bottom sheet
        Box(
            modifier = Modifier
                .recomposeTrafficLight()
                .padding(
                    top = statusBarHeightDp().coerceAtLeast(64f).dp,
                    bottom = 8.dp,
                )
                .width(32.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(DsColor.sofia.color.alpha(0.48f), RectangleShape)
                .align(alignment = Alignment.CenterHorizontally),
        )

        // Reading state.value here makes this composable recompose whenever the screen state
        // changes.
        screen.PopupContent(
            state = state.value,
            visibleState = startStopState,
            modifier = Modifier.recomposeTrafficLight().fillMaxSize(),
        )
    }
}
