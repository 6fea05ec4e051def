/*
 * Returns a swipe-to-dismiss state to its default, undismissed value at once, with no animation.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue

private suspend fun favoriteInformerReset(
    dismissState: DismissState,
) {
    dismissState.snapTo(DismissValue.Default)
}
