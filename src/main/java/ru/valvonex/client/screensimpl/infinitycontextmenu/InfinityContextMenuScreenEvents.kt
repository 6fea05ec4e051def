/*
 * Groups the screen events raised by the context-menu actions; only the watch-later and dislike
 * events carry a flag.
 */
package ru.valvonex.client.screensimpl.infinitycontextmenu

import ru.valvonex.client.arch.event.ScreenEvent

object InfinityContextMenuScreenEvents {
    class ContextMenuSimilarEvent : ScreenEvent()
    class ContextMenuShareEvent : ScreenEvent()
    class ContextMenuRateEvent : ScreenEvent()
    data class ContextMenuWatchLaterEvent(val inWatchLater: Boolean) : ScreenEvent()
    data class ContextMenuDislikeEvent(val inBadAdvice: Boolean) : ScreenEvent()
}
