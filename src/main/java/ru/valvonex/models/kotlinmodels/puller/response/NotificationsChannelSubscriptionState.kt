/*
 * Lists the three states a channel subscription can have, numbered from -1 for UNAVAILABLE up to 1
 * for AVAILABLE_SUBSCRIBED. The token property turns numValue into text, so UNAVAILABLE gives
 * "-1".
 */
package ru.valvonex.models.kotlinmodels.puller.response

import ru.valvonex.mapping.value.ProtoEnum
import ru.valvonex.mapping.value.TokenizedEnum

enum class NotificationsChannelSubscriptionState(
    override val numValue: Int,
) : ProtoEnum<NotificationsChannelSubscriptionState>,
    TokenizedEnum<NotificationsChannelSubscriptionState> {
        UNAVAILABLE(-1),
        AVAILABLE_NOT_SUBSCRIBED(0),
        AVAILABLE_SUBSCRIBED(1);

        @Deprecated("")
        override val default: Enum<*>? get() = null

        override val token: String
            get() = numValue.toString()
    }
