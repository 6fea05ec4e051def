/*
 * Recomputes prev/next availability whenever the episodes block reports an update, launching on
 * the ready scope's main scope to query the next video and fire the resulting state.
 */
package ru.valvonex.client.screensimpl.player

import kotlinx.coroutines.launch
import ru.valvonex.player.flow.EpisodesBlockHolder

class EpisodesUpdatedListener(
    private val scope: PlayerScreenControllerDelegate.ReadyScope,
    private val delegate: PlayerScreenControllerDelegate,
    private val hasEpisodes: Boolean,
) : EpisodesBlockHolder.OnEpisodesUpdatedListener {
    override fun onEpisodesUpdated(blockPosition: Int) {
        scope.mainScope.launch {
            val next = scope.controller.getNextVideo()
            // Next counts as available only for a non-null next video from a compilation, and
            // blockPosition is not used.
            val nextVideoAvailable = next != null && next.isVideoFromCompilation()
            scope.presenter.fireState(
                state = delegate.getPrevNextAvailableState(hasEpisodes, nextVideoAvailable)
            )
        }
    }
}
