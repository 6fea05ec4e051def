/*
 * Pairs a bought flag with purchase records; they start as false and an empty array.
 */
package ru.valvonex.models.profit

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class IsBoughtResult : BaseValue() {
    @Value(jsonKey = "is_bought")
    var isBought: Boolean = false
    @Value(jsonKey = "purchases")
    var purchases: Array<IsBoughtPurchase> = arrayOf()
}
