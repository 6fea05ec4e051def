/*
 * Wraps InfinityCloudCard items in a non-null array that starts empty.
 */
package ru.valvonex.models.papirus.infinity

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InfinityCloudData : BaseValue() {

    @Value()
    var cards: Array<InfinityCloudCard> = arrayOf()

}
