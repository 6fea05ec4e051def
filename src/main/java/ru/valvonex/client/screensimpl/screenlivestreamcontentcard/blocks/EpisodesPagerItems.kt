/*
 * Adds one lazy-list item per episode in the current block state, each drawing Episode with its
 * index, the shared grid config and a plain Modifier.
 */
package ru.valvonex.client.screensimpl.screenlivestreamcontentcard.blocks

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.contentcard.EpisodesBlockState
import ru.valvonex.uikit.compose.GridConfig

private class EpisodesPagerItems(
    private val episodesBlockState: State<EpisodesBlockState>,
    private val gridConfig: GridConfig,
): (LazyListScope) -> Unit{
    override fun invoke(scope: LazyListScope) {
        // Read once per invoke, so the key and content lambdas index into this list rather than
        // the live state.
        val episodes = episodesBlockState.value.episodes
        scope.items(
            count = episodes.size,
            key = { index ->
                val episode = episodes[index]
                "EpisodesPager_${episode.title}_${index}_${episode.progress}"
            },
            contentType = { null }
        ) { index ->
            Episode(
                item = episodes[index],
                index = index,
                gridConfig = gridConfig,
                modifier = Modifier,
            )
        }
    }
}
