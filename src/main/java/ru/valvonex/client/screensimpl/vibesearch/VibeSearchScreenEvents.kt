/*
 * Declares the events the vibe search screen sends, as ScreenEvent subclasses grouped in one
 * object so callers write VibeSearchScreenEvents.X. Most are empty classes that only signal an
 * action. The rest carry the typed query, a search query with a flag for whether it came from
 * input, a button action with its caption, clicked positions with a global index, a
 * SurfaceTexture, or from/to position pairs for the vibe, live search and suggestion lists.
 */
package ru.valvonex.client.screensimpl.vibesearch

import android.graphics.SurfaceTexture

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.vibesearch.VibeButtonAction

object VibeSearchScreenEvents {
    class RetryVibeSearch : ScreenEvent()
    class LoadNewData : ScreenEvent()
    class Expand: ScreenEvent()
    class ShowCatalog: ScreenEvent()
    class ShowSearchRecommendations: ScreenEvent()
    class InputChanged(val query: String? = null) : ScreenEvent()
    class CloseSearch : ScreenEvent()
    class GoToVibeSearch(val customQuery: String? = null, val fromInput: Boolean = false): ScreenEvent()
    class ActionButtonClick(val action: VibeButtonAction?, val caption: String): ScreenEvent()
    class VibeAddToFavouriteClick(val position: Int, val globalIndex: Int, val isFavourite: Boolean) : ScreenEvent()
    class VibePosterClick(val position: Int, val globalIndex: Int) : ScreenEvent()
    class SearchPosterClick(val position: Int) : ScreenEvent()
    class SurfaceEvent(val surface: SurfaceTexture? = null) : ScreenEvent()
    class VibeSearchVisibleEvent(val fromPosition: Int, val toPosition: Int) : ScreenEvent()
    class LiveSearchVisibleEvent(val fromPosition: Int, val toPosition: Int) : ScreenEvent()
    class SuggestVisibleEvent(val fromPosition: Int, val toPosition: Int) : ScreenEvent()
}
