/*
 * Text and color strings of a block's informer; GetButtonsV2Response reads the first block's
 * informer.
 */
package ru.valvonex.models.homerv2

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class InformerV2 : BaseValue() {
    @JvmField
    @Value
    var color: String? = null

    @JvmField
    @Value
    var text: String? = null
}
