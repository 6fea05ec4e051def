/*
 * Groups CreatorsItemState entries under one optional title. The persons array starts empty, and
 * the title starts as null.
 */
package ru.valvonex.models.screen.state.contentcard.persons

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.contentcard.CreatorsItemState
import ru.valvonex.processor.Value

class PersonsItemState : ScreenState() {
    @Value
    var title: String? = null

    @Value
    var persons: Array<CreatorsItemState> = emptyArray()
}
