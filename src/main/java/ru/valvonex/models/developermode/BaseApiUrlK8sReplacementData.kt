/*
 * Carries two mapped URL values: baseUrl may be null, while customBaseUrl is never null.
 */
package ru.valvonex.models.developermode

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class BaseApiUrlK8sReplacementData : BaseValue() {
    @Value
    @JvmField
    var baseUrl: String? = null

    @Value
    @JvmField
    var customBaseUrl: String = ""
}
