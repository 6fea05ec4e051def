/*
 * Wraps the start informer in SwipeToDismiss so it can be swiped away.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.material.DismissState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Dismissable informer shown at the start of the flow.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun FlowScreen.StartFlowInformer(
    dismissState: DismissState,
    modifier: Modifier = Modifier,
) {
    // The empty background means nothing is drawn behind the card while it slides away.
    SwipeToDismiss(
        state = dismissState,
        modifier = modifier,
        background = {},
    ) {
        // The card receives the same DismissState, so its close button and the swipe gesture share
        // one dismissal state.
        FlowScreenStartFlowInformer2(
            screen = this@StartFlowInformer,
            dismissState = dismissState,
        ).invoke(this)
    }
}
