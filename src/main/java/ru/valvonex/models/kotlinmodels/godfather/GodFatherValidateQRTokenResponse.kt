/*
 * Response giving a free-slot count, defaulting to 0, and a nullable universal link.
 */
package ru.valvonex.models.kotlinmodels.godfather

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GodFatherValidateQRTokenResponse : BaseValue() {

    @Value(jsonKey = "free_slots")
    var freeSlots: Int = 0

    @Value(jsonKey = "universal_link")
    var universalLink: String? = null
}
