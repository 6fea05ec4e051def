/*
 * Query for profile buttons, listing by id the subscriptions to ask about.
 */
package ru.valvonex.models.kotlinmodels.homer

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ProfileButtonsV1Query : BaseValue() {
    @JvmField @Value var subscriptions: Array<ProfileButtonsV1QuerySubscription>? = null
}
