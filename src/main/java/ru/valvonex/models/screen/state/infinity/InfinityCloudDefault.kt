/*
 * Plain cloud block: a heading over an array of cards, both empty by default.
 */
package ru.valvonex.models.screen.state.infinity

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class InfinityCloudDefault : InfinityCloudBlockState() {

    @Value
    var blockTitle: String = ""

    @Value
    var items: Array<InfinityCloudCardState> = emptyArray()
}
