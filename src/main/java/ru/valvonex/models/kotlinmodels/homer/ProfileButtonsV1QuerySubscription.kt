/*
 * One subscription in a profile buttons query, given by an Int id that starts at 0.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ProfileButtonsV1QuerySubscription : BaseValue() {
    @JvmField @Value var id = 0
}
