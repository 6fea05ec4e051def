/*
 * Turns the pager's current page offset into an overlay opacity and writes it to the shared float
 * state that the layer blocks read.
 */
package ru.valvonex.client.screensimpl.flow

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlin.math.abs

private suspend fun observeOverlayAlpha(
    pagerState: PagerState,
    overlayAlphaState: MutableFloatState,
    rememberedCurrentPage: Int
) {
    snapshotFlow(block = { pagerState.currentPageOffset })
        .distinctUntilChanged()
        .collect {
            // On the remembered page the overlay fades as the offset grows (0.3 gives 0.7); on the
            // next page it uses the offset's magnitude (-0.4 gives 0.4); any other page hides it.
            val alpha = when (pagerState.currentPage) {
                rememberedCurrentPage -> 1 - it
                rememberedCurrentPage + 1 -> abs(x = it)
                else -> 0f
            }
            overlayAlphaState.floatValue = alpha.coerceIn(0f, 1f)
        }
}
