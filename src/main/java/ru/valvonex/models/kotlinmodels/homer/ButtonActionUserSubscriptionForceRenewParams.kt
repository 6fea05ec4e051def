/*
 * Carries the Int subscription_id for a forced subscription renewal action, starting at 0.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ButtonActionUserSubscriptionForceRenewParams : BaseValue() {
    @JvmField @Value var subscription_id = 0
}
