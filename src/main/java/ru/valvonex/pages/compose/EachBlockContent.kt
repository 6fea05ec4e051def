/*
 * Keeps one block's rendering arguments and exposes them as a parameterless composable that calls
 * `EachBlock`. `block`, `rowPos` and `page` are plain values captured at construction. `header` is
 * forwarded as a slot and is not called here.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.BlockState

// Restarts `EachBlock` with the arguments it was first composed with.

internal class EachBlockContent(
    private val block: BlockState,
    private val useAlpha: Boolean,
    private val alphaByRow: AnimatableAlphasHolder,
    private val rowPos: Int,
    private val isTv: Boolean,
    private val pagesBlockRenderer: PagesBlockRenderer,
    private val startScreenState: State<OnStartStopScreenState>,
    private val page: Int,
    private val header: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new `block` or `rowPos` needs a new instance, because the fields cannot be reassigned.
        EachBlock(
            block = block,
            useAlpha = useAlpha,
            alphaByRow = alphaByRow,
            rowPos = rowPos,
            isTv = isTv,
            pagesBlockRenderer = pagesBlockRenderer,
            startScreenState = startScreenState,
            page = page,
            header = header,
        )
    }
}
