/*
 * One name and value string pair, held in the details array of ButtonGrootParamsV2.
 */
package ru.valvonex.models.homerv2

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonGrootParamsDetailV2 : BaseValue() {
    @JvmField
    @Value
    var name: String? = null

    @JvmField
    @Value
    var value: String? = null
}
