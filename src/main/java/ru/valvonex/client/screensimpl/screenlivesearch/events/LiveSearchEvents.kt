/*
 * Groups the live search screen events: carousel and item clicks, visible position ranges, a long
 * click and a filter button press. Only the long click event is a data class, and it carries the
 * item, its poster type and the view's geometry.
 */
package ru.valvonex.client.screensimpl.screenlivesearch.events

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.models.ViewProperties
import ru.valvonex.models.screen.initdata.LongClickContentScreenInitData
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.uikit.compose.ComposeViewProperties

object LiveSearchEvents {
    class CarouselItemClickEvent(val pos:Int) : ScreenEvent()
    class CarouselVisibleEvent(val fromPosition:Int, val toPosition:Int) : ScreenEvent()
    class SearchVisibleEvent(val fromPosition:Int, val toPosition:Int) : ScreenEvent()

    class ItemClickEvent(val item: LiveSearchHorizontalItemState) : ScreenEvent()

    data class LongClickItemEvent(
        val item: LiveSearchHorizontalItemState,
        val posterType: LongClickContentScreenInitData.PosterType,
        val viewProperties: ViewProperties,
    ) : ScreenEvent() {
        /**
         * Converts left and top to Int, which truncates toward zero, and uses them as the position
         * array. Width and height pass through unchanged, and the last two ViewProperties
         * arguments are 0. For example, left 12.7 and top 40.2 give the position [12, 40].
         */
        constructor(item: LiveSearchHorizontalItemState, posterType: LongClickContentScreenInitData.PosterType, composeViewProperties: ComposeViewProperties) :
                this(item, posterType, ViewProperties(intArrayOf(composeViewProperties.left.toInt(), composeViewProperties.top.toInt()), composeViewProperties.width, composeViewProperties.height, 0, 0))
    }

    class FilterButtonEvent : ScreenEvent()
}
