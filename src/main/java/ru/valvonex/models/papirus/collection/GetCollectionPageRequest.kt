/*
 * Holds a non-nullable collection id and a hydra_logic string, both with defaults before mapping
 * fills them.
 */
package ru.valvonex.models.papirus.collection

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class GetCollectionPageRequest : BaseValue() {
    @JvmField
    @Value
    var id: Int = 0

    @JvmField
    @Value(jsonKey = "hydra_logic")
    var hydraLogic: String = ""
}
