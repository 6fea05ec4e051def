/*
 * Lets a flow of any item type feed a ScreenState collector, emitting one new default ScreenState
 * for every upstream item.
 */
package ru.valvonex.client.screensimpl.screencreateprofile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ScreenState

class ChangeAvatarStateCollector<T>(private val collector: FlowCollector<ScreenState>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(ScreenState())
    }
}
