/*
 * Holds a tab block's PersonsItemState groups in an array that starts empty, so callers can
 * iterate it without a null check.
 */
package ru.valvonex.models.screen.state.contentcard.persons

import androidx.compose.runtime.Immutable
import ru.valvonex.models.screen.state.contentcard.PapirusTabBlockState
import ru.valvonex.processor.Value

@Immutable
class PersonsBlockState : PapirusTabBlockState() {
    @Value
    var states: Array<PersonsItemState> = emptyArray()
}
