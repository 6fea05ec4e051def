/*
 * Screen event carrying an index range and a title string, compared by value as a data class.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.event

import kotlin.ranges.IntRange
import ru.valvonex.client.arch.event.ScreenEvent

data class BroadcastsItemsVisibleEvent(
    val range: IntRange,
    val title: String,
) : ScreenEvent()
