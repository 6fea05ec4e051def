/*
 * ScreenEvent subclass whose constructor takes an IntRange and exposes no public properties.
 */
package ru.valvonex.client.screensimpl.contentcard.event.visibility

import kotlin.ranges.IntRange
import ru.valvonex.client.arch.event.ScreenEvent

class BroadcastsItemsVisibleEvent(
    range: IntRange,
) : ScreenEvent()
