/*
 * One block of a buttons response: an optional informer, its buttons, and a position used for
 * lookups.
 */
package ru.valvonex.models.homerv2

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class BlockV2 : BaseValue() {
    @Value
    var informer: InformerV2? = null

    @Value
    var buttons: Array<ButtonV2> = emptyArray()

    @Value
    var position: PositionV2? = PositionV2.MAIN
}
