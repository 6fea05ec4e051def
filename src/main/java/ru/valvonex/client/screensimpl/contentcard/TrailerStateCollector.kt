/*
 * Collector that maps each received trailer flag to a screen event.
 */
package ru.valvonex.client.screensimpl.contentcard

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.arch.ScreenLocals
import ru.valvonex.client.screensimpl.contentcard.event.click.TrailerCollapsed
import ru.valvonex.client.screensimpl.contentcard.event.click.TrailerExpanded

internal class TrailerStateCollector(
    private val screen: ScreenLocals,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A true value sends TrailerExpanded and false sends TrailerCollapsed; repeated values are
        // not filtered here.
        screen.event(if (value) TrailerExpanded else TrailerCollapsed)
    }
}
