/*
 * Names one subscription by its object id and title, which start as zero and empty.
 */
package ru.valvonex.models.profit

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ProfitSubscriptionInfo : BaseValue() {
    @Value(jsonKey = "object_id")
    var objectId: Int = 0

    @Value(jsonKey = "title")
    var title: String = ""
}
