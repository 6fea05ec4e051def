/*
 * Screen event reporting which index range of collection items is visible.
 */
package ru.valvonex.client.screensimpl.contentcard.event.visibility

import kotlin.ranges.IntRange

import ru.valvonex.client.arch.event.ScreenEvent

class CollectionsItemsVisibleEvent(
    val range: IntRange,
) : ScreenEvent()
