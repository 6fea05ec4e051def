/*
 * Wraps a flow answer as a nullable array of FlowResponseItem under result.
 */
package ru.valvonex.models.kotlinmodels.flow.response

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class Response : BaseValue() {
    @Value @JvmField var result: Array<FlowResponseItem>? = null
}
