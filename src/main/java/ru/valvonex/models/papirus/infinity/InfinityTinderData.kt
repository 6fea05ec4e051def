/*
 * Holds a nullable array of InfinityTinderItem, left null by default.
 */
package ru.valvonex.models.papirus.infinity

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InfinityTinderData : BaseValue() {

    @JvmField
    @Value
    var items: Array<InfinityTinderItem>? = null

}
