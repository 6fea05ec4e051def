/*
 * Holds one optional icon string as a public Java field.
 */
package ru.valvonex.models.popupnotification

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VpkIcon : BaseValue() {

    @JvmField
    @Value
    var icon: String? = null

}
