/*
 * Wraps a Boolean flow so that each value it emits, true or false, becomes one fresh default
 * ScreenState sent downstream in the same order.
 */
package ru.valvonex.client.screensimpl.contextmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.ScreenState

internal class DeleteFromUnfinishedFlow(private val source: Flow<Boolean>) :
    Flow<ScreenState> {
    override suspend fun collect(collector: FlowCollector<ScreenState>) {
        source.collect { collector.emit(ScreenState() as ScreenState) }
    }
}
