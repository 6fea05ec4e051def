/*
 * Carries one content_id for a request, which defaults to 0 rather than null.
 */
package ru.valvonex.models.kotlinmodels.profit

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class IsBoughtRequest : BaseValue() {

    @JvmField
    @Value
    var content_id: Int = 0
}
