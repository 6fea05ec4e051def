/*
 * Wraps tip-guide content in one fade-and-slide animation, driven by whether the state is Showing.
 * A MutableTransitionState follows that flag, and a LaunchedEffect reports to the caller once the
 * hide animation has finished.
 */
package ru.valvonex.client.screensimpl.player.tipguide.ui

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import ru.valvonex.client.screensimpl.player.tipguide.TipGuideState
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.uikit.compose.AnimatedVisibilityIfSupported
import ru.valvonex.uikit.compose.tweenIfSupported

/**
 * A shared animation container for all tip-guide variants.
 *
 * Handles the common show/hide animation (fade + vertical slide)
 * and invokes [onHidden] once the container is idle and hidden.
 */
@Composable
fun TipGuideAnimatedContainer(
    state: TipGuideState,
    onHidden: () -> Unit,
    modifier: Modifier = Modifier.recomposeTrafficLight(),
    content: @Composable () -> Unit,
) {
    val localDensity = LocalDensity.current
    // Converts 16dp to whole pixels and recomputes only when density changes. At density 2.0 this
    // is 32 px, so content enters from 32 px below and exits 32 px downward.
    val animationOffset = remember(localDensity) { with(localDensity) { ANIMATION_OFFSET.toPx() }.toInt() }

    // Starting at false means the first Showing state animates in instead of appearing already
    // visible.
    val visibleState = remember { MutableTransitionState(false) }
    // Reassigned on every recomposition, so Hiding and Idle both drive the container toward
    // hidden.
    visibleState.targetState = state is TipGuideState.Showing

    // Notify the caller when the container has settled in the hidden state.
    LaunchedEffect(visibleState.isIdle, visibleState.currentState) {
        // If the first state is not Showing, the container is already idle and hidden, so onHidden
        // runs straight away. Otherwise it runs once the exit transition ends.
        if (visibleState.isIdle && !visibleState.currentState) {
            onHidden()
        }
    }

    // The enter and exit transitions both combine a 300 ms fade with a vertical slide.
    AnimatedVisibilityIfSupported(
        state = visibleState,
        modifier = modifier,
        enter = fadeIn(tweenIfSupported(300, easing = EaseIn))
            .plus(slideInVertically(tween(300, easing = EaseIn)) { animationOffset }),
        exit = fadeOut(tweenIfSupported(300, easing = EaseOut))
            .plus(slideOutVertically(tween(300, easing = EaseOut)) { animationOffset }),
        content = content,
    )
}

private val ANIMATION_OFFSET = 16.dp
