/*
 * Option text plus a nullable correct flag, null until assigned.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkOptions : BaseValue() {

    @JvmField
    @Value
    var text: String? = null

    @JvmField
    @Value
    var correct: Boolean? = null

}
