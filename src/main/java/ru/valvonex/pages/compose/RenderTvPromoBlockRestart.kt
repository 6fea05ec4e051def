/*
 * Stores the arguments for RenderTvPromoBlockWithMenu and forwards them unchanged when Content is
 * composed.
 */
package ru.valvonex.pages.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.client.arch.state.OnStartStopScreenState
import ru.valvonex.models.screen.state.BlockState

/**
 * The block arrives as a lambda, so the forwarded call receives the getter itself, not a
 * BlockState taken at construction.
 */
private class RenderTvPromoBlockRestart(
    private val block: () -> BlockState,
    private val pagesBlockRenderer: PagesBlockRenderer,
    private val rowPos: Int,
    private val startScreenState: State<OnStartStopScreenState>,
    private val header: (@Composable () -> Unit)?,
    private val page: Int,
    private val modifier: Modifier
) {

    @Composable
    fun Content() {
        // rowPos and page are plain Ints fixed when this object is built, so changing them needs a
        // new instance.
        RenderTvPromoBlockWithMenu(
            block = block,
            pagesBlockRenderer = pagesBlockRenderer,
            rowPos = rowPos,
            startScreenState = startScreenState,
            header = header,
            page = page,
            modifier = modifier,
        )
    }
}
