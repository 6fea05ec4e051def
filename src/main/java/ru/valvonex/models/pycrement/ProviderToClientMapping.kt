/*
 * Carries one @Value-marked map from String keys to Long values, empty by default.
 */
package ru.valvonex.models.pycrement

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ProviderToClientMapping : BaseValue() {
    @Value
    var errors_mapping: Map<String, Long> = emptyMap()
}
