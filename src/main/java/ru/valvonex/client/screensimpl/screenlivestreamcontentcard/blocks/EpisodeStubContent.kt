/*
 * A composable lambda that holds a grid config and modifier and, when invoked, renders EpisodeStub
 * with them; unlike the episode content, it carries no item or index.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.uikit.compose.GridConfig

private class EpisodeStubContent(
    private val gridConfig: GridConfig,
    private val modifier: Modifier,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EpisodeStub(
            gridConfig = gridConfig,
            modifier = modifier
        )
    }
}
