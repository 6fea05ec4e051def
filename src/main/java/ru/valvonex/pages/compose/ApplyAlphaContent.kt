/*
 * Keeps the four arguments of the ApplyAlpha composable and passes them on unchanged, in the same
 * order, when Content() is composed.
 */
package ru.valvonex.pages.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import java.util.concurrent.atomic.AtomicBoolean

private class ApplyAlphaContent(
    private val listState: () -> LazyListState,
    private val alphaByRow: AnimatableAlphasHolder,
    private val isFast: () -> AtomicBoolean,
    private val focusedBlockPreviewSupported: () -> AtomicBoolean,
) {

    @Composable
    fun Content() {
        ApplyAlpha(listState, alphaByRow, isFast, focusedBlockPreviewSupported)
    }
}
