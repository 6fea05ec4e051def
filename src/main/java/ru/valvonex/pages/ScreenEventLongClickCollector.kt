/*
 * Narrows an untyped flow to long-click events by casting each value and passing it downstream
 * unchanged.
 */
package ru.valvonex.pages

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.pages.event.BlockItemLongClickEvent

class ScreenEventLongClickCollector(private val collector: FlowCollector<BlockItemLongClickEvent>,
                                    private val presenter: BasePagesScreenPresenter<ScreenInitData>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A value of any other type makes this cast throw and stops collection.
        value as BlockItemLongClickEvent
        collector.emit(value)
    }
}
