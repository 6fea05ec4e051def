package ru.valvonex.uikit.compose.custom.customtopbar

import androidx.compose.material3.TopAppBarScrollBehavior

/**
 * Drag handler that shifts the app bar height offset by the dragged amount.
 */
private class TwoRowsTopAppBarDragModifier(
    private val scrollBehavior: TopAppBarScrollBehavior,
) : (Float) -> Unit {
    /**
     * The Material3 state setter clamps the sum to heightOffsetLimit..0, so an overshooting drag
     * stops at the bounds.
     */
    override fun invoke(delta: Float) {
        scrollBehavior.state.heightOffset = scrollBehavior.state.heightOffset + delta
    }
}
