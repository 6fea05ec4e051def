/*
 * Names the two states a subscription can be set to, each with a fixed numValue. The token
 * property returns that number as text, so SUBSCRIBED gives "1" and UNSUBSCRIBED gives "0".
 */
package ru.valvonex.models.kotlinmodels.puller.request

import ru.valvonex.mapping.value.ProtoEnum
import ru.valvonex.mapping.value.TokenizedEnum

enum class NotificationsSubscriptionState(
    override val numValue: Int,
) : ProtoEnum<NotificationsSubscriptionState>, TokenizedEnum<NotificationsSubscriptionState> {
    SUBSCRIBED(1),
    UNSUBSCRIBED(0);

    /**
     * The default property always returns null.
     */
    @Deprecated("")
    override val default: Enum<*>? get() {
        return null
    }

    override val token: String
        get() = numValue.toString()
}
