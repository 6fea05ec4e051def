/*
 * A screen event that carries the position of a clicked FAQ item, and defaults to zero when no
 * position is given.
 */
package ru.valvonex.client.screensimpl.faq.event

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class FaqItemClickEvent(position: Int = 0) : ScreenEvent() {
    @Value
    @JvmField
    var position: Int = position
}
