/*
 * Wraps a nullable array of Exposure entries under the items key.
 */
package ru.valvonex.models.kotlinmodels.sabacc

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Exposures : BaseValue() {
    @Value(jsonKey = "items")
    @JvmField
    var items: Array<Exposure>? = null
}
