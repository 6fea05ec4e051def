/*
 * Describes one episode row: id, texts, lock and now-watching flags, URL, an optional text badge
 * and an overlay.
 */
package ru.valvonex.models.screen.state

import ru.valvonex.processor.Value

class EpisodeItemScreenState : ScreenState() {

    @Value
    var id: Int = 0

    @Value
    var title: String = ""

    @Value
    var subtitle: String = ""

    @Value
    var isLocked: Boolean = false

    @Value
    var url: String = ""

    @Value
    var textBadge: String? = null

    @Value
    var isNowWatching: Boolean = false

    var overlay: Overlay = Overlay.None

    sealed interface Overlay {
        data class Upcoming(val title: String) : Overlay
        object None : Overlay
        data class Completed(val title: String) : Overlay
        data class Progress(val progress: Int) : Overlay
    }
}
