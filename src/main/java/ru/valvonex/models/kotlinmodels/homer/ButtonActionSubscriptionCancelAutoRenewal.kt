/*
 * Carries the Long purchase_id for an auto-renewal cancel action, starting at 0L.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonActionSubscriptionCancelAutoRenewal : BaseValue() {
    @JvmField @Value var purchase_id = 0L
}
