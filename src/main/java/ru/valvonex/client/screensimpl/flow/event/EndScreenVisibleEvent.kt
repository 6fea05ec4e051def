/*
 * A screen event carrying an optional page index and title, both null until set.
 */
package ru.valvonex.client.screensimpl.flow.event

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class EndScreenVisibleEvent : ScreenEvent() {

    @Value
    var pageIndex: Int? = null

    @Value
    var title: String? = null
}
