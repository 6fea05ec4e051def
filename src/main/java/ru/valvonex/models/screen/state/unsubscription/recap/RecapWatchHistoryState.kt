/*
 * Holds two parallel lists for the recap watch history: the watched content items and their poster
 * strings. Both start empty, not null.
 */
package ru.valvonex.models.screen.state.unsubscription.recap

import androidx.compose.runtime.Stable

import ru.valvonex.models.content.WatchHistoryContent
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class RecapWatchHistoryState : ScreenState() {
    @Value
    var recentlyWatchedMovies: Array<WatchHistoryContent> = emptyArray()

    /**
     * Nothing in this class keeps this array the same length as recentlyWatchedMovies.
     */
    @Value
    var recentlyWatchedMoviesPosters: Array<String> = emptyArray()
}
