package ru.valvonex.uikit.compose.custom.customtopbar

import androidx.compose.material3.TopAppBarScrollBehavior

/**
 * Settles the app bar after a drag ends, using the drag's final velocity.
 */
private suspend fun settleAfterDrag(
    velocity: Float,
    scrollBehavior: TopAppBarScrollBehavior,
) {
    // Passes the scroll behavior's own fling and snap specs along with the drag's final velocity.
    settleAppBar(
        state = scrollBehavior.state,
        velocity = velocity,
        flingAnimationSpec = scrollBehavior.flingAnimationSpec,
        snapAnimationSpec = scrollBehavior.snapAnimationSpec,
    )
}
