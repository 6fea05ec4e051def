/*
 * Holds a titled list of collection items along with loading and stub flags.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import ru.valvonex.processor.Value

@Immutable
class HydraScreenState : ScreenState() {
    @Value
    var title: String = ""

    @Value
    var isLoading: Boolean = false

    @Value
    var addStub: Boolean = false

    @Value
    var items: Array<CollectionItemState> = emptyArray()

    /**
     * Counts as empty only when there are no items and no stub; a stub alone, or a single item,
     * makes it non-empty.
     */
    override fun isEmpty(): Boolean {
        return !addStub && items.isEmpty()
    }
}
