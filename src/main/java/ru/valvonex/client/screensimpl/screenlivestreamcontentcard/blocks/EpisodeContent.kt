/*
 * Holds one episode's state, its index, grid config and modifier as a composable lambda that, when
 * invoked, renders Episode with those same four values.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockItemState
import ru.valvonex.uikit.compose.GridConfig

private class EpisodeContent(
    private val episode: EpisodesBlockItemState,
    private val episodeIndex: Int,
    private val gridConfig: GridConfig,
    private val modifier: Modifier,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
       // Values are fixed when the object is built, so showing a different episode needs a new
       // instance.
       Episode(
           item = episode,
           index = episodeIndex,
           gridConfig = gridConfig,
           modifier = modifier
       )
    }
}
