/*
 * Wraps the screen and dismiss state as content for an animated visibility block that draws the
 * screen's start informer.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.DismissState
import androidx.compose.runtime.Composable

internal class FlowScreenStartInformerLambda(
    private val screen: FlowScreen,
    private val dismissState: DismissState,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Runs in the screen's scope so that StartFlowInformer resolves against FlowScreen.
        with(screen) {
            StartFlowInformer(dismissState = dismissState)
        }
    }

}
