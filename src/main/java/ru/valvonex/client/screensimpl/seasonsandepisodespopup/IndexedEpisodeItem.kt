/*
 * Renders the episode at a lazy list index by casting that entry of items to
 * EpisodeItemScreenState and calling the screen's Episode with a full-width modifier. Dirty flags
 * built from the scope and the index decide whether the body runs or the group is skipped.
 */
package ru.valvonex.client.screensimpl.seasonsandepisodespopup

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ru.valvonex.compose.debug.recomposeTrafficLight
import ru.valvonex.models.screen.state.EpisodeItemScreenState

internal class IndexedEpisodeItem(
    private val items: Array<out Any?>,
    private val screen: SeasonsAndEpisodesPopupScreen,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Recompose only when the scope or the index changed
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed 128 and neither the scope nor the index changed, dirty is 128, 2 and 16
        // combined, which is 146, so the composer may skip. With changed 0, dirty is 18 and the
        // body runs.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            // Throws if the entry is not an EpisodeItemScreenState or if the index is past the end
            // of the array.
            val episode = items[index] as EpisodeItemScreenState
            composer.startReplaceGroup(107109742)
            val modifier = Modifier.recomposeTrafficLight().fillMaxWidth(fraction = 1.0f)
            with(receiver = this.screen) {
                // Only the index bits of dirty, masked with 0x70, are forwarded to Episode.
                Episode(episode, index, modifier, composer, dirty and 0x70)
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
