/*
 * Screen event with an item index and a title that stays null until it is assigned after
 * construction.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event

import kotlin.jvm.JvmField
import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.processor.Value

class FlowOpenContentCardEvent(@field:Value val itemIndex: Int) : ScreenEvent() {

    @Value
    @JvmField
    var title: String? = null
}
