/*
 * One button: its action, captions, type, product id and groot parameters, plus a disabled flag
 * that starts false.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class HomerButton : BaseValue() {
    @JvmField @Value var action: ButtonAction? = null
    @JvmField @Value var captions: ButtonCaptions? = null
    @JvmField @Value var type: String? = null
    @JvmField @Value var product_id: String? = null
    @JvmField @Value var groot_params: ButtonGrootParams? = null
    @JvmField @Value var disabled = false
}
