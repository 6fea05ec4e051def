/*
 * Holds the creators list for a content-card block, which is empty by default.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class CreatorsBlockState : PapirusBlockState() {
    @Value var states: Array<CreatorsItemState> = emptyArray()
}
