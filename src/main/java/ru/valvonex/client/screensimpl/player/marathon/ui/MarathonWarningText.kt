/*
 * Shows a fading warning text over the marathon player while the UI state holds a warning string,
 * and hides it once that string is null. A keyed effect hides the player controls when the warning
 * appears, then notifies the screen after a delay.
 */
package ru.valvonex.client.screensimpl.player.marathon.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.delay
import ru.valvonex.client.arch.LocalScreen
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.player.marathon.controller.MarathonUiEvent
import ru.valvonex.client.screensimpl.player.marathon.controller.PlayerMarathonUiState
import ru.valvonex.dskt.generated.atom.DsColor
import ru.valvonex.dskt.generated.atom.DsTypo
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.conditional
import ru.valvonex.uikit.compose.isLandscape
import ru.valvonex.uikit.compose.tweenIfSupported
import ru.valvonex.uikit.compose.ds.DsKitTextView

@Composable
fun MarathonWarningText(
    state: State<PlayerMarathonUiState>,
    onHideControls: () -> Unit,
    modifier: Modifier
) {
    val screen: ScreenLocals = LocalScreen.current
    val uiState = state.value
    val fadeTweenSpec = tweenIfSupported<Float>(400)
    val isVisible = uiState.marathonWarningText != null
    val isLandscape = isLandscape()
    // Reports the warning as shown once it has stayed on screen for five seconds
    LaunchedEffect(isVisible) {
        // The effect restarts on every visibility change, so the warning turning null within five
        // seconds cancels the pending shown event.
        if (isVisible) {
            onHideControls()
            delay(5_000L)
            screen.event(MarathonUiEvent.MarathonWarningShown)
        }
    }

    AnimatedVisibilityIfSupported(
        isVisible,
        modifier
            .conditional(!isLandscape) {
                padding(horizontal = 24.dp)
            }
            .padding(top = 16.dp)
            .wrapContentSize()
            .zIndex(10f),
        enter = fadeIn(fadeTweenSpec),
        exit = fadeOut(fadeTweenSpec)
    ) {

        DsKitTextView(
            typography = DsTypo.clymenti,
            color = DsColor.sofia.color,
            testTag = screen.format("MarathonWarningText"),
            text = uiState.marathonWarningText.orEmpty(),
        )
    }
}
