/*
 * Carries the Long purchase_id of the preorder to cancel, which starts at 0.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonActionPreorderCancelParams : BaseValue() {
    @JvmField @Value var purchase_id: Long = 0
}
