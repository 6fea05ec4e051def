/*
 * Groups creator states under one optional role string: the states array starts empty and
 * personRole starts null.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.SectionItemScreenState
import ru.valvonex.processor.Value

@Immutable
class CreatorsBlockItemState : SectionItemScreenState() {
    @Value var states: Array<CreatorsItemState> = emptyArray()

    @Value var personRole: String? = null
}
