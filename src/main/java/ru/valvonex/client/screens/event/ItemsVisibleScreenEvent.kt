/*
 * Screen event carrying a position range, which is checked on construction to be non-negative and
 * ordered.
 */
package ru.valvonex.client.screens.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.utils.Assert

open class ItemsVisibleScreenEvent(
    val fromPosition: Int,
    val toPosition: Int
) : ScreenEvent() {
    init {
        Assert.assertTrue(fromPosition >= 0)
        Assert.assertTrue(toPosition >= 0)
        // Equal positions pass this check, so a range such as 4..4 is accepted.
        Assert.assertTrue(fromPosition <= toPosition)
    }
}
