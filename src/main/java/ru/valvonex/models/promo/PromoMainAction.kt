/*
 * Pairs a caption with a PromoAction; without @JvmField, both fields use generated accessors.
 */
package ru.valvonex.models.promo

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PromoMainAction : BaseValue() {
    @Value
    var caption: String? = null

    @Value
    var action: PromoAction? = null
}
